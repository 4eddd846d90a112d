package com.vellara.app.utils

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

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

    /** A list whose items are redrawn in place: no flash when an item changes. */
    @JvmStatic
    fun configure(view: RecyclerView) {
        (view.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /** Sets the view's margins in pixels, where its parent gives it margins. */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        (view?.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /** Sets the view's height in pixels. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
