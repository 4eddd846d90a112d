// Stand-in for Flutter's camera plugin (no engine, so never registered).
package io.flutter.plugins.camera;

public final class CameraPlugin {
}
