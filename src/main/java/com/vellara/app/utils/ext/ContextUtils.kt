package com.vellara.app.utils.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellara.app.utils.visibility.runOnMainThread
import com.vellara.app.utils.visibility.setDrawableLeft

/**
 * Work that must not touch a screen that is gone: the owner (a view, activity, dialog, fragment
 * or context) is checked before a block runs on the main thread.
 */
object ContextUtils {

    private fun contextOf(owner: Any?): Context? = when (owner) {
        is View -> owner.context
        is Dialog -> owner.context
        is Fragment -> owner.activity
        is Context -> owner
        else -> null
    }

    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** True when the context's activity is finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(context: Context?): Boolean {
        val activity = activityOf(context) ?: return context == null
        return activity.isFinishing || activity.isDestroyed
    }

    @JvmStatic
    fun isContextDestroyed(context: Context?): Boolean = isDestroyed(context)

    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean = isDestroyed(context)

    /** Runs block on the main thread unless the owner's screen is gone (an owner with no screen always runs it). */
    @JvmStatic
    fun runIfAlive(owner: Any, block: () -> Unit) {
        owner.runOnMainThread {
            val context = contextOf(owner)
            if ((context == null && owner !is Fragment) || !isDestroyed(context)) {
                block()
            }
        }
    }

    @JvmStatic
    fun runWhenAlive(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun runSafely(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun safeRun(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun runOnUi(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun postToActivity(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun withContext(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun runWithContext(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun launch(owner: Any, block: () -> Unit) = runIfAlive(owner, block)

    @JvmStatic
    fun finishActivity(context: Context?) {
        activityOf(context)?.finish()
    }

    /** A click runs block only when more than intervalMs have passed since the last one that ran. */
    @JvmStatic
    fun throttleClick(view: View, intervalMs: Long, block: () -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last > intervalMs) {
                last = now
                block()
            }
        }
    }

    @JvmStatic
    fun onClickDebounced(view: View, intervalMs: Long, block: () -> Unit) = throttleClick(view, intervalMs, block)

    /** Inflates layoutId into the group. */
    @JvmStatic
    fun inflateLayout(group: ViewGroup, layoutId: Int): View =
        LayoutInflater.from(group.context).inflate(layoutId, group, true)

    @JvmStatic
    fun inflate(group: ViewGroup, layoutId: Int): View = inflateLayout(group, layoutId)

    /** Shows the drawable at the text's start. */
    @JvmStatic
    fun setDrawableRes(textView: TextView, resId: Int) {
        textView.setDrawableLeft(resId)
    }

    @JvmStatic
    fun setImageRes(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}

/**
 * Whether an animation keeps its own images rather than having its layers drawn by the app (a
 * text drawn into a bitmap): a low-memory device does.
 */
fun Context.useDefaultLottieImages(): Boolean =
    (getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).isLowRamDevice
