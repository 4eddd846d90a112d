package com.vellara.app.utils.ext

import android.os.SystemClock
import android.view.View

/** The last accepted tap per tag, shared by all views that throttle under one tag. */
private val lastTapByTag = HashMap<String, Long>()

/** Runs [block] on a tap, ignoring taps that come within [intervalMs] of the last accepted one. */
fun View.clickThrottled(intervalMs: Long, block: (View) -> Unit) {
    var lastTap = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastTap == 0L || now - lastTap >= intervalMs) {
            lastTap = now
            block(it)
        }
    }
}

/** As [clickThrottled], but the interval runs across every view tapped under the same [tag]. */
fun View.clickThrottledByTag(tag: String, intervalMs: Long, block: (View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastTapByTag[tag]
        if (last == null || now - last >= intervalMs) {
            lastTapByTag[tag] = now
            block(it)
        }
    }
}

/** Runs [block] on this, so that an exception from it (a view already gone) stops only the block. */
inline fun <T> T.runSafely(block: T.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
