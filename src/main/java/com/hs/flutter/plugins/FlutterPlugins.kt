package com.hs.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

/**
 * The app's own plugins on an engine. The app's only own channel, FlutterMsgChannel, is attached
 * by the engine callback itself, so there is nothing more to add here.
 */
object FlutterPlugins {
    fun register(engine: FlutterEngine) {
    }
}
