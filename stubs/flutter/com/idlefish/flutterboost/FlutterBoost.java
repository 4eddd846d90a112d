// Stand-in for flutter_boost: without a Flutter engine nothing starts, so the engine callback is
// never called.
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;

public final class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);

        void onEngineCreated(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback, FlutterBoostSetupOptions options) {
        this.delegate = delegate;
    }
}
