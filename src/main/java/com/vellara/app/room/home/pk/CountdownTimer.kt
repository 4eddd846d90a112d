package com.vellara.app.room.home.pk

import android.os.CountDownTimer

/**
 * The PK panel's countdowns: start(total, interval) arms one, resume runs it, stop ends it. The
 * listener gets the seconds left on each tick (rounded up) and the end.
 */
class CountdownTimer {
    interface Listener {
        fun onTick(time: Long?)

        fun onFinish()
    }

    private var listener: Listener? = null
    private var timer: CountDownTimer? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun start(millisInFuture: Long, countDownInterval: Long) {
        stop()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                listener?.onTick((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                listener?.onFinish()
            }
        }
    }

    fun resume() {
        timer?.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
