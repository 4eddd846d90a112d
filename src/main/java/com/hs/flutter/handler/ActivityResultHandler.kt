package com.hs.flutter.handler

import android.content.Intent
import com.dalvenix.core.log.Logger

/**
 * Receives a Flutter page's activity results. The module calls that would wait for one (taking or
 * picking a photo) come from Dart, which the engine stand-in never runs, so the result is logged.
 */
object ActivityResultHandler {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info("FlutterPage", "activity result $requestCode: $resultCode")
    }
}
