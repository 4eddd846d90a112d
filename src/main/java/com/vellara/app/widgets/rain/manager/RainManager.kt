/*
 * Runs one rain at a time on a full-size FrameLayout layer added to the top activity's content
 * view; isRaining is true while that layer is held. startRain builds every drop up front, and
 * remove counts drops down through left. At zero it releases the rain and then calls onDropRemoved
 * and onDropEnded. release cancels pending callbacks and animators and clears all state.
 */
package com.vellara.app.widgets.rain.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DensityUtil
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.rain.model.RainDrop
import java.util.Random

/**
 * Rains drops over the top activity: after delay ms, count drops fall from the top edge to the
 * bottom one after another, each for duration ms, at random places across. A tapped drop is
 * accepted (the listener may pause the rain meanwhile) and taken away; once the last drop is gone
 * the layer is removed and the rain ends, successful when any drop was accepted.
 */
class RainManager {
    interface Listener {
        fun onDropBegin()
        fun onDropEnded(successful: Boolean)
        fun onDropRemoved()
        fun onDropAccepted(drop: RainDrop?)
        fun onDropCancelled()
    }

    interface Binder {
        fun bindDropView(view: LottieAnimationView?)
        fun loadDropHeadImage(view: LottieAnimationView?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val random = Random()
    private val drops = ArrayList<RainDrop>()
    private var layer: FrameLayout? = null
    private var listener: Listener? = null
    private var left = 0L
    private var accepted = false
    private var paused = false

    fun isRaining(): Boolean = layer != null

    fun startRain(delay: Int, duration: Int, imageUrl: String?, count: Long, composition: LottieComposition?, listener: Listener, binder: Binder) {
        val activity = BaseApp.gStack.getTopActivity() ?: return
        if (isRaining() || count <= 0) return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layer = FrameLayout(activity)
        root.addView(layer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        this.layer = layer
        this.listener = listener
        left = count
        accepted = false
        listener.onDropBegin()
        val size = DensityUtil.dp(activity, 60)
        for (i in 0 until count) {
            val view = LottieAnimationView(activity)
            view.id = R.id.cake_drop
            binder.bindDropView(view)
            if (composition == null) ImageLoader.load(activity, imageUrl, view) else binder.loadDropHeadImage(view)
            // Hidden until the first animation frame, so a drop waiting out its start delay is not
            // seen resting at the top of the layer.
            view.visibility = android.view.View.INVISIBLE
            layer.addView(view, FrameLayout.LayoutParams(size, size))
            val fall = ValueAnimator.ofFloat(-size.toFloat(), root.height.toFloat())
            val drop = RainDrop(view, fall)
            fall.duration = duration.toLong()
            // Drops start a third of a duration apart: with delay 500 and duration 3000, drop 0
            // starts at 500 ms, drop 1 at 1500 and drop 2 at 2500.
            fall.startDelay = delay + i * duration / 3L
            fall.interpolator = LinearInterpolator()
            fall.addUpdateListener {
                view.visibility = android.view.View.VISIBLE
                view.translationY = it.animatedValue as Float
            }
            fall.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cancelling a grabbed drop also ends its animator; this check leaves that
                    // drop's removal to the delayed callback in grab.
                    if (!drop.grabbed) remove(drop)
                }
            })
            // Picks a random x within the root's width less one drop; max(1, ...) keeps the bound
            // of nextInt positive when the root is narrower than a drop or not yet measured.
            view.translationX = random.nextInt(Math.max(1, root.width - size)).toFloat()
            view.setOnClickListener { grab(drop, duration) }
            drops.add(drop)
            fall.start()
            if (paused) fall.pause()
        }
    }

    private fun grab(drop: RainDrop, duration: Int) {
        // Taps are ignored while paused and on a drop already grabbed, so each drop is accepted at
        // most once.
        if (drop.grabbed || paused) return
        drop.grabbed = true
        drop.fall.cancel()
        accepted = true
        drop.view.playAnimation()
        listener?.onDropAccepted(drop)
        handler.postDelayed({
            listener?.onDropCancelled()
            remove(drop)
        }, duration.toLong())
    }

    private fun remove(drop: RainDrop) {
        // Only a drop still in the list is counted, so no drop is counted twice. release empties
        // the list before cancelling, which turns the end listeners of those cancels into no-ops.
        if (!drops.remove(drop)) return
        layer?.removeView(drop.view)
        if (--left > 0) return
        // The listener is kept before release sets it to null, so the end callbacks still reach
        // it.
        val ended = listener
        release()
        ended?.onDropRemoved()
        ended?.onDropEnded(accepted)
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        for (drop in drops) if (paused) drop.fall.pause() else drop.fall.resume()
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        val falling = ArrayList(drops)
        drops.clear()
        for (drop in falling) drop.fall.cancel()
        (layer?.parent as? ViewGroup)?.removeView(layer)
        layer = null
        listener = null
    }
}
