package com.vellara.app.utils.view

import android.view.View
import android.view.ViewGroup

/** Places a view by its margins in its parent. */
object AnimatorUtil {
    /** Moves the view to (left, top) in its parent, with the given right and bottom margins. */
    @JvmStatic
    fun alignViewWith(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }
}
