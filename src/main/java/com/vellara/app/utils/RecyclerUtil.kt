package com.vellara.app.utils

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

object RecyclerUtil {

    /** Sets the view's padding in pixels. */
    @JvmStatic
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }

    /** Shows a tab title as the selected one: bold. */
    @JvmStatic
    fun applySelectedStyle(view: TextView) {
        view.typeface = Typeface.DEFAULT_BOLD
    }
}
