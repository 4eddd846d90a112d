package com.vellara.app.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The soft keyboard around an input field: hide it on a touch outside the field, focus and show it.
 */
object InputUtils {

    /** True when ev falls outside the view's bounds on screen. */
    @JvmStatic
    fun isTouchOutside(view: View?, ev: MotionEvent): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        return ev.rawX < left || ev.rawX > left + view.width || ev.rawY < top || ev.rawY > top + view.height
    }

    /** True for a touch down outside the focused input field, which then hides the keyboard. */
    @JvmStatic
    fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean =
        v is EditText && ev.action == MotionEvent.ACTION_DOWN && isTouchOutside(v, ev)

    @JvmStatic
    fun focusInput(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.setSelection(editText.text?.length ?: 0)
    }

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        focusInput(editText)
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
