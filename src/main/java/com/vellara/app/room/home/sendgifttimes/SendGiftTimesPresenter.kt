/*
 * Shows how many seconds remain to resend the last gift, and counts how many times in a row it was
 * resent. update reads RoomService.lastSendGift as a send time and a gift, and reschedules itself
 * every second while time remains.
 */
package com.vellara.app.room.home.sendgifttimes

import android.os.Handler
import android.os.Looper
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.vellara.app.room.service.RoomService
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.time.clock.SystemClock2
import com.dalvenix.core.ui.mvp.MvpPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The combo: for ten seconds after a gift is sent (RoomService.setLastSendGift) the button counts
 * down; each tap sends the same gift again and counts one more.
 */
class SendGiftTimesPresenter : MvpPresenter<SendGiftTimesContract>() {
    private val comboSeconds = 10
    private var times = 1
    private var comboPending = false
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { update() }

    private fun roomService(): RoomService = ServiceLocator2.getService(RoomService::class.java)

    fun getTimes(): Int = times

    fun onViewReady() {
        update()
    }

    fun onComboClick() {
        comboPending = true
        roomService().sendLastGiftAgain()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLastGiftChange(event: RoomEvent.LastGiftChangeEvent) {
        // Grows only when this change follows a combo tap and a gift is still set; any other
        // change restarts at 1. For example, three taps, each answered by an event, give 4.
        times = if (comboPending && roomService().lastSendGift.second != null) times + 1 else 1
        comboPending = false
        update()
    }

    private fun update() {
        // Dropping the pending tick first keeps a single chain of ticks when an event also calls
        // update.
        handler.removeCallbacks(tick)
        val last = roomService().lastSendGift
        // A gift sent 3.7 s ago gives 10 - 3 = 7. Without a gift the result is 0, and after ten
        // seconds it is zero or less, which ends the ticks.
        val left = if (last.second == null) 0 else comboSeconds - ((SystemClock2.now() - last.first) / 1000).toInt()
        getView()?.updateLeftSeconds(left)
        if (left > 0) {
            handler.postDelayed(tick, 1000)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
