package com.vellara.app.utils

import android.view.View

object RecyclerUtil {

    /** Sets the view's padding in pixels. */
    @JvmStatic
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }
}
