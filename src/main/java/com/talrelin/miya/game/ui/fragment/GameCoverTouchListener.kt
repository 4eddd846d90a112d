/*
 * Posts an ActivityResultHolder.ActivityNone event on the EventBus whenever a touch starts on the
 * attached view, and returns false so the view does not consume the touch.
 */
package com.talrelin.miya.game.ui.fragment

import android.view.MotionEvent
import android.view.View
import com.vellara.app.room.result.ActivityResultHolder
import com.dalvenix.core.EventBus

object GameCoverTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            EventBus.post(ActivityResultHolder.ActivityNone())
        }
        return false // 继续传递事件
    }
}
