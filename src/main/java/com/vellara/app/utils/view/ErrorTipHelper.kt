package com.vellara.app.utils.view

import android.view.View

/** Shows and hides a tip or marker view (an error line, the last-login mark). */
object ErrorTipHelper {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}
