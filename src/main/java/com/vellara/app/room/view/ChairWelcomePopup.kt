/*
 * Shows a small fixed-size welcome bubble below an anchor view that bobs up and down and dismisses
 * itself after four seconds. The constructor inflates the layout, sizes the window and registers a
 * lifecycle callback that tears the popup down when the creating Activity is destroyed.
 * showAsDropDown starts both the timed dismissal on a shared Handler and the bounce animation.
 * release lets the owner stop it early.
 */
package com.vellara.app.room.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.DisplayUtil
import com.vellara.app.modules.room.R
import com.vellara.app.utils.visibility.isActivityFinishing
import com.dalvenix.core.app.BaseApp

/**
 * The passed view, width and height are replaced in initView by the inflated layout and an 82×30
 * dp size.
 */
class ChairWelcomePopup(mContext: Context, view: View, w: Int, h: Int) :
    PopupWindow(view, w, h) {
    private var appContext: Context? = null
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the popup must be
     * created on a thread that has one, normally the main thread.
     */
    private val handler = Handler()
    private var dismissTask: Runnable? = null

    init {
        initView(mContext)
    }

    private fun initView(context: Context) {
        val view =
            (context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.chair_welcome_layout,
                null
            )
        appContext = context
        setContentView(view)
        isFocusable = false
        width = DisplayUtil.dip2px(82f)
        height = DisplayUtil.dip2px(30f)
        isOutsideTouchable = false
        // The checks let a late-firing task skip dismissing a popup that is already hidden or
        // whose Activity is finishing.
        dismissTask = Runnable {
            if (isShowing && contentView != null && !context.isActivityFinishing()) {
                dismiss()
            }
        }
        // Returning true from every touch swallows all taps, so the bubble never reacts to or
        // passes on touches.
        setTouchInterceptor(ConsumingTouchListener.CONSUMER)
        setBackgroundDrawable(null)
        // 宿主 Activity 销毁时关闭弹窗并注销回调
        BaseApp.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity?) {
                // Only the Activity given at construction triggers cleanup, and unregistering
                // keeps the Application from holding this callback afterwards.
                if (activity != null && activity == context) {
                    this@ChairWelcomePopup.dismiss()
                    handler.removeCallbacks(dismissTask)
                    dismissTask = null
                    BaseApp.getApplication().unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityResumed(activity: Activity?) {}

            override fun onActivityPaused(activity: Activity?) {}

            override fun onActivityStopped(activity: Activity?) {}

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

            override fun onActivityStarted(activity: Activity?) {}
        })
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        try {
            // A popup that is already showing is not re-shown, and a null appContext after release
            // makes this a no-op.
            if (!isShowing && appContext != null && contentView != null && anchor != null && !appContext!!.isActivityFinishing()) {
                super.showAsDropDown(anchor, xoff, yoff)
                handler.removeCallbacks(dismissTask)
                // The 4000 ms delay matches the animation duration, so the popup closes as the
                // bounce ends.
                handler.postDelayed(dismissTask, 4000)
                startWelcomeAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startWelcomeAnimation() {
        if (!isShowing || contentView == null) {
            return
        }
        val context = appContext ?: return
        val scale = DisplayUtils.dp2px(context, 5.0f).toFloat()
        // At 2× density, scale is 10 px, so seven keyframes 10,0,10,0,10,0,10 give six segments of
        // about 667 ms each.
        val anim = ObjectAnimator.ofFloat(
            contentView.findViewById<TextView>(R.id.welcomeTv),
            "translationY",
            *floatArrayOf(scale, 0.0f, scale, 0.0f, scale, 0.0f, scale)
        )
        anim.setDuration(4000)
        anim.start()
    }

    /**
     * The lifecycle callback stays registered until the Activity is destroyed.
     */
    fun release() {
        dismiss()
        handler.removeCallbacksAndMessages(null)
        appContext = null
    }

    private class ConsumingTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }

        companion object {
            val CONSUMER = ConsumingTouchListener()
        }
    }
}
