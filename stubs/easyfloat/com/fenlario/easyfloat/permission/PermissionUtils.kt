// Stand-in for the EasyFloat floating-window library (outside code under this package name): a small working replacement.
package com.fenlario.easyfloat.permission

import android.content.Context
import android.provider.Settings

/** The overlay permission an app-wide float needs. */
object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)
}
