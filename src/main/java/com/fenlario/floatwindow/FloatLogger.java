/*
 * Writes the float window's messages to logcat at debug level.
 */
package com.fenlario.floatwindow;

import android.util.Log;

class FloatLogger {
    static void log(String msg) {
        Log.d("FloatWindow", msg);
    }
}
