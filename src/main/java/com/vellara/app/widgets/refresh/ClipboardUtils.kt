package com.vellara.app.widgets.refresh

import android.content.ClipboardManager
import android.content.Context

/** The clipboard's text, and the screen's width. */
object ClipboardUtils {
    /** The first clip's text, or null when the clipboard holds none. */
    @JvmStatic
    fun readText(context: Context): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = manager.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }

    @JvmStatic
    fun getClipboardText(context: Context): String? = readText(context)

    /** In pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
