// Stand-in for the Flutter engine's PluginRegistry.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
}
