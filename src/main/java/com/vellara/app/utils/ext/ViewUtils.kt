package com.vellara.app.utils.ext

import android.view.View

/** Shows and hides views; a null view is left alone. */
object ViewUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}

/** The name the login pages show and hide their tips and marks by. */
typealias ErrorTipHelper = ViewUtils
