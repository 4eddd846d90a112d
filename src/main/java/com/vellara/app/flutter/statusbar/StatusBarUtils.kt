package com.vellara.app.flutter.statusbar

import android.app.Activity
import android.view.View

/** The status bar of a page. */
object StatusBarUtils {
    /** A light status bar has dark icons, for pages with a light background. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
