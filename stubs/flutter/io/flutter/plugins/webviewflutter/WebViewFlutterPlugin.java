// Stand-in for Flutter's web view plugin (no engine, so never registered).
package io.flutter.plugins.webviewflutter;

public final class WebViewFlutterPlugin {
}
