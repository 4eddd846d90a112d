// Stand-in for the Flutter engine's PlatformViewsController.
package io.flutter.plugin.platform;

public class PlatformViewsController {

    public void detachFromView() {
    }

    public void detach() {
    }
}
