package com.vellara.app.common.color

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of a field. */
object KeyboardUtil {
    /** Hides the keyboard the field brought up; with [keepFocus] false the field also lets go of focus. */
    @JvmStatic
    fun hideKeyboard(view: View, keepFocus: Boolean) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        if (!keepFocus) {
            view.clearFocus()
        }
    }

    /** Brings the keyboard up for the field (focusing it), or takes it down. */
    @JvmStatic
    fun setKeyboardVisible(view: View, visible: Boolean) {
        if (visible) {
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            hideKeyboard(view, true)
        }
    }
}
