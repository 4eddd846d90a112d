/*
 * When FlutterBoost starts the engine, stores it in MiyaFlutterApplication's static holder, where
 * FlutterPageActivity later reads it, then registers the generated plugins, the custom plugins and
 * the message channel on it, in that order.
 */
package com.hs.flutter

import com.hs.flutter.plugins.FlutterMsgChannel
import com.hs.flutter.plugins.FlutterPlugins
import com.idlefish.flutterboost.FlutterBoost

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class EngineLifecycleCallback : FlutterBoost.Callback {
    override fun onStart(engine: FlutterEngine) {
        MiyaFlutterApplication.setEngine(engine)
        GeneratedPluginRegistrant.registerWith(engine)
        // 注册自定义插件
        FlutterPlugins.register(engine)
        FlutterMsgChannel.attach(engine)
    }

    override fun onEngineCreated(engine: FlutterEngine) {
        // Only reads the plugin registry; the result is not used
        engine.plugins
    }
}
