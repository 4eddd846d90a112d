package com.vellara.app.util

import com.dalvenix.core.app.BaseApp

/** Resolves string resources through the application, outside any view's context. */
object StringResolver {
    @JvmStatic
    fun resolve(resId: Int?, vararg args: Any?): String {
        if (resId == null) return ""
        val res = BaseApp.getApplication().resources
        return if (args.isEmpty()) res.getString(resId) else res.getString(resId, *args)
    }
}
