/*
 * Shows and hides the soft keyboard for a view through the system InputMethodManager. Showing runs
 * inside the view's launchX block after a short delay; hiding happens at once.
 */
package com.vellara.app.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.vellara.app.ext.launchX
import kotlinx.coroutines.delay

class KeyboardUtils {

    companion object {
        /**
         * 显示键盘
         */
        fun showSoftInput(editText: View, ctx: Context) {
            editText.launchX {
                // Waits 100 ms before the view takes focus and the keyboard is requested.
                delay(100)
                editText.requestFocus()
                editText.requestFocusFromTouch()
                val inputManager = ctx.applicationContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /**
         * 隐藏键盘
         */
        fun hideSoftInput(editText: View, ctx: Context) {
            editText.clearFocus()
            val inputManager = ctx.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
