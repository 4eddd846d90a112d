/*
 * Extension helpers for views and contexts: inflating into a group, reaching an activity's
 * fragment manager, decor view and finishing state, main-thread runs, click listeners that drop
 * rapid repeats, and a start drawable. The context helpers cast the receiver to Activity
 * (AppCompatActivity for the fragment manager), so any other context throws.
 */
@file:JvmName("ViewExtKt")

package com.vellara.app.utils.visibility

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.dalsarel.util.ClickUtils
import com.dalvenix.core.ui.ToastUtil

/**
 * * describe:扩展View相关
 **/

fun ViewGroup.inflate2(layoutId: Int) {
    LayoutInflater.from(context).inflate(layoutId, this, true)
}

fun Context.fragmentManagerOf(): FragmentManager = (this as AppCompatActivity).supportFragmentManager

fun Any.runOnMainThread(block: () -> Unit) {
    // On the main thread the block runs before this returns; from other threads it is posted and
    // runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block.invoke()
    } else {
        Handler(Looper.getMainLooper()).post { block.invoke() }
    }
}

fun Context.decorViewOf(): View = (this as Activity).window.decorView

fun Context.isActivityFinishing(): Boolean = (this as Activity).isFinishing

fun Context.finishActivity() {
    (this as Activity).finish()
}

fun View.setDebounceClickListener(code: String, time: Int = 0, message: String = "", callback: () -> Unit) {
    setOnClickListener {
        // Taps ClickUtils counts as too fast are dropped, toasting message only when non-empty.
        if (!ClickUtils.isFastClick(time.toLong())) {
            callback.invoke()
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message)
        }
    }
}

fun View.setDebounceClickListener(time: Int = 0, message: String = "", callback: () -> Unit) {
    setOnClickListener {
        if (!ClickUtils.isFastClick(time.toLong())) {
            callback.invoke()
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message)
        }
    }
}

fun View.setPreventClickListener(allowTime: Long, callback: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            Log.d("setPreventClickListener", "lastTime:$lastClickTime")
            // lastClickTime moves only on accepted taps: with allowTime 500, taps at 1000 and 1300
            // ms run then drop, and one at 1600 runs as 600 ms have passed.
            if (Math.abs(SystemClock.elapsedRealtime() - lastClickTime) > allowTime) {
                lastClickTime = SystemClock.elapsedRealtime()
                callback.invoke(v)
            }
        }
    })
}

fun TextView.setDrawableLeft(icon: Int): TextView {
    val drawable = context.resources.getDrawable(icon)
    // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's minimum
    // size.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(drawable, null, null, null)
    return this
}
