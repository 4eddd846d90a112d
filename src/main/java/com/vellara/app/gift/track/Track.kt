/*
 * Base class for gift tracks: a frame layout that subclasses fill through bindFlyScreen and place
 * through updateLayoutParams. It registers itself as a lifecycle observer on a LifecycleOwner
 * found in onCreate and unregisters on detach. When that owner pauses, the track reports
 * onTrackFinished to its listener with its parent, the same callback used when a track finishes on
 * its own.
 */
package com.vellara.app.gift.track

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.baseview.BaseFrameLayout

abstract class Track(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseFrameLayout(context, attrs, defStyle), LifecycleObserver {

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set by setTrackListener; subclasses call it when their display ends, and ON_PAUSE calls it
     * too.
     */
    protected var mTrackListener: TrackListener? = null

    override fun onCreate() {
        super.onCreate()
        val act = BaseApp.gStack.getTopActivity()
        // Tries the top activity first, then the view's context, then that context's base context;
        // with none of them a LifecycleOwner, the track observes no lifecycle.
        lifecycleOwner = if (act is LifecycleOwner) act else if (context is LifecycleOwner) context as LifecycleOwner else if (context is ContextWrapper && (context as ContextWrapper).getBaseContext() is LifecycleOwner) (context as ContextWrapper).getBaseContext() as LifecycleOwner else null
        lifecycleOwner?.getLifecycle()?.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again after a detach removed the observer; adding an observer that is already
        // registered changes nothing.
        lifecycleOwner?.getLifecycle()?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        lifecycleOwner?.getLifecycle()?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    fun setTrackListener(trackListener: TrackListener?) {
        mTrackListener = trackListener
    }

    /**
     * 绑定数据
     */
    abstract fun bindFlyScreen(flyScreenInfo: FlyScreenBean)

    /**
     * 更新自己的 LayoutParams，由子类实现
     *
     * @param showTop
     */
    abstract fun updateLayoutParams(showTop: Boolean)

    fun clearTrackAnimation() {
        clearAnimation()
    }

    /**
     * Track退出回调
     */
    interface TrackListener {
        fun onTrackFinished(viewParent: ViewParent)
    }

    override fun dispatchVisibilityChanged(changedView: View, visibility: Int) {
        try {
            // Exceptions from the visibility dispatch are logged and reported to CrashProxy rather
            // than rethrown.
            super.dispatchVisibilityChanged(changedView, visibility)
        } catch (ex: Exception) {
            Logger.logError("Track", "dispatchVisibilityChanged Exception", ex)
            CrashProxy.postCatchedException(ex)

        }

    }

    /**
     * Ending the track on pause lets the listener remove it without waiting for its animations to
     * finish.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onActivityPause() {
        Logger.log("track", "onActivityPause()")
        if (mTrackListener != null) {
            mTrackListener!!.onTrackFinished(parent)
        }
    }
}
