/*
 * Touch listener that consumes every event, so the view it is set on never handles user touches
 * itself.
 */
package com.vellara.app.gift.track

import android.view.MotionEvent
import android.view.View

internal object NoticeBannerTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
