/*
 * Supplies Handlers bound to the main looper; each call creates a new one.
 */
package com.hs.flutter.plugins

import android.os.Handler
import android.os.Looper

object MainHandlerFactory {
    fun createHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
