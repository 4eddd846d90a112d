package com.dalsarel.utils

import android.view.View

/**
 * Small view helpers that tolerate a missing view.
 */
object ViewUtils {

    @JvmStatic
    fun setAlpha(view: View?, alpha: Float) {
        view?.alpha = alpha
    }
}
