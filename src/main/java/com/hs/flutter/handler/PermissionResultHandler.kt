package com.hs.flutter.handler

import com.dalvenix.core.log.Logger

/**
 * Receives a Flutter page's permission results. The permission module's requests come from Dart,
 * which the engine stand-in never runs, so the result is logged.
 */
object PermissionResultHandler {
    fun handlePermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.info("FlutterPage", "permission result $requestCode: ${permissions.joinToString()}")
    }
}
