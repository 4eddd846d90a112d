// Stand-in for the Flutter engine's MessageCodec.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
