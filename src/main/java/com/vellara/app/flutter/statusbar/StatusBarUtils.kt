package com.vellara.app.flutter.statusbar

import android.app.Activity
import android.content.Context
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

    /** In pixels; 0 where the system gives none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
