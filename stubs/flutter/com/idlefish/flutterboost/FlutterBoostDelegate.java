// Stand-in for flutter_boost's FlutterBoostDelegate (the app's route handler). With no Flutter
// engine no route request ever comes.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
}
