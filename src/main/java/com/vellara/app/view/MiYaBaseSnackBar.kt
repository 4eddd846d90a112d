/*
 * An abstract snack bar that shows an inflated layout over an Activity. show(delay) launches work
 * that, if the context is a live Activity, passes the window's root view to createView. createView
 * removes the previous snack view, which is tracked in a companion WeakReference shared by every
 * instance. It then inflates the subclass layout into a FrameLayout host, binds data and attaches
 * the touch listener. show() plays a 300 ms slide-in and may schedule dismiss, and dismiss plays
 * the slide-out and detaches the view when it ends.
 */
package com.vellara.app.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.garradex.miya.service.app.notify.BaseNotificationView
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.skin.R
import com.dalvenix.core.ui.baseview.launch

import java.lang.ref.WeakReference

/**
 * SnackBar基类
 */
abstract class MiYaBaseSnackBar<T>(context: Context) : BaseNotificationView<T>(context) {
    /**
     * Stays null until createView inflates a layout; both animation methods return early while it
     * is null.
     */
    private var view: View? = null

    abstract fun onItemClick(view: View?)

    abstract fun bindData(view: View?)

    /**
     * Raw screen position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a
     * drag.
     */
    private val mFirstP = PointF()

    abstract fun getLayout(): Int

    /**
     * 存在时长
     */
    private var residenceTime: Long = 0

    /**
     * Posted after the entry animation when residenceTime is positive, so the bar dismisses
     * itself.
     */
    private var mRunnable: Runnable = Runnable { dismiss() }

    /**
     * A getter, so every access loads a new Animation from the view's context and each run gets
     * its own listener.
     */
    private val animationInFromTopToDown: Animation
        get() = AnimationUtils.loadAnimation(view?.context, R.anim.snack_in)

    private val animationOutFromTopToDown: Animation
        get() = AnimationUtils.loadAnimation(view?.context, R.anim.snack_out)

    protected fun createView(rootView: View) {
        try {
            // At most one snack view stays attached across all instances, because the one recorded
            // in the shared reference is detached first if it still exists.
            if (oldView != null) {
                val oldView: View? = oldView?.get()
                if (oldView != null) {
                    if (oldView.parent != null) {
                        (oldView.parent as ViewGroup?)?.removeView(oldView)
                    }
                }
            }

            // The lookup walks upward from rootView; if no FrameLayout is found in that chain,
            // nothing is inflated.
            val contentGroup = searchAncestors(rootView)

            if (contentGroup != null) {
                // Inflated with a null parent, so its layout params come from the addView call
                // below: full width, height wrapping the content.
                this.view = LayoutInflater.from(rootView.context).inflate(getLayout(), null)
                if (view != null) {
                    contentGroup.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    bindData(view!!)
                    setListener(view!!)
                    // Recorded so the next createView, on this or any other instance, can remove
                    // this view.
                    oldView = WeakReference(view)
                }
            }
        } catch (e: Exception) {
            // Errors are only printed, which can leave the bar absent or partly set up.
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected fun setListener(b: View?) {
        b?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when {
                    event.action == MotionEvent.ACTION_DOWN -> {
                        mFirstP.set(event.rawX, event.rawY)
                    }
                    event.action == MotionEvent.ACTION_UP -> {
                        // Every lift dismisses the bar, and the click also fires when the finger
                        // moved less than 15 px on both axes. For example, a down at (100,200) and
                        // an up at (110,212) is a click, but an up at (100,216) is not.
                        dismiss()
                        // 抬起时位移小于15像素视为点击
                        if (Math.abs(event.rawX - mFirstP.x) < 15 && Math.abs(event.rawY - mFirstP.y) < 15) {
                            onItemClick(b)
                        }
                    }
                    event.action == MotionEvent.ACTION_CANCEL -> {
                        dismiss()
                    }
                }
                // Consuming every event keeps the rest of the gesture coming to this listener.
                return true
            }
        })
    }

    /**
     * residenceTime = 0,意味着只出现，不会消失，直到上一条消息来了,会顶掉上一条
     * residenceTime >0, 到点后自动消失
     *
     * @param time
     */
    protected fun setDuration(time: Long) {
        // Negative values clamp to 0, which disables automatic dismissal.
        residenceTime = if (time < 0) 0 else time
    }

    fun show() {
        animateViewIn()
    }

    fun dismiss() {
        animateViewOut()
    }

    private fun animateViewIn() {
        if (view == null) return
        val mAnimation = this.animationInFromTopToDown
        mAnimation.interpolator = FastOutSlowInInterpolator()
        mAnimation.duration = 300L
        mAnimation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // A stale auto-dismiss is dropped before a new one is queued. With a residenceTime
                // of 3000, the bar dismisses 3 s after the 300 ms slide-in ends.
                mHandler.removeCallbacksAndMessages(null)
                if (residenceTime > 0) {
                    mHandler.postDelayed(mRunnable, residenceTime)
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        view?.startAnimation(mAnimation)
        // Runs right after the animation starts, so any dismiss queued earlier is cancelled while
        // the bar slides in.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun animateViewOut() {
        if (view == null) return
        val mAnimation = this.animationOutFromTopToDown
        mAnimation.interpolator = FastOutSlowInInterpolator()
        mAnimation.duration = 300L
        mAnimation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                removeSnackBarView()
            }
        })
        view?.startAnimation(mAnimation)
        // Cancels a pending auto-dismiss so it cannot start a second exit animation.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Detaches the view from its parent but keeps the reference, so a later show() would animate a
     * detached view.
     */
    protected fun removeSnackBarView() {
        try {
            if (view != null) {
                if (view?.parent != null) {
                    (view?.parent as ViewGroup?)?.removeView(view)
                    mHandler.removeCallbacksAndMessages(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(delay: Int) {
        // Only builds and attaches the view; the entry animation needs a separate call to show().
        launch {
            if (context is Activity) {
                val activity = context as Activity
                if (!activity.isDestroyed) {
                    val rootView = ((context as Activity).findViewById<View>(android.R.id.content) as ViewGroup).rootView
                    createView(rootView)
                }
            }
        }
    }

    companion object {
        /**
         * Weak, so the shared tracking does not by itself keep a removed snack view alive.
         */
        private var oldView: WeakReference<View>? = null

        /**
         * 向上搜索祖先：优先返回id为android.R.id.content的FrameLayout，
         * 否则返回找到的最上层FrameLayout
         * @param view
         * @return
         */
        private fun searchAncestors(view: View?): ViewGroup? {
            // The search returns at once on a FrameLayout whose id is android.R.id.content.
            // Otherwise each FrameLayout it passes overwrites contentGroup, so the highest one
            // wins, and the walk stops at a parent that is not a View.
            var targetView = view
            var contentGroup: ViewGroup? = null
            do {
                if (targetView is FrameLayout) {
                    if (targetView.id == android.R.id.content) {
                        contentGroup = targetView
                        break
                    } else {
                        contentGroup = targetView
                    }
                }
                targetView = if (targetView?.parent is View) {
                    targetView.parent as View?
                } else null
            } while (targetView != null)
            return contentGroup
        }
    }
}
