package com.vellara.app.utils.view

import android.widget.TextView

object TextViewUtils {
    /** Puts the drawable at the start of the text, at its own size. */
    @JvmStatic
    fun setDrawableRes(textView: TextView, resId: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }
}
