/*
 * Provides an abstract LinearLayout that passes window attach, detach and focus changes to its own
 * ViewLifecycleDelegate. It implements LifecycleView with callbacks that log by default and can be
 * overridden. Its launch helper runs coroutines in the scope of the context's lifecycle owner,
 * with an optional delay. The handler shared with subclasses is emptied in onDestroy. The delegate
 * receives onInit from the constructor, then onAttach and onDetach as the view enters and leaves a
 * window.
 */
package com.dalvenix.core.ui.baseview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.dalvenix.core.log.Logger2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseLinearLayout : LinearLayout, LifecycleView {
    /**
     * Initialized before any constructor body runs, so init() can safely call onInit on it.
     */
    private val mViewDelegate = ViewLifecycleDelegate(this)
    @JvmField
    protected var mHandler: Handler = Handler()
    /**
     * Called only from the three-argument constructor, which the other two chain to, so onInit
     * runs exactly once per instance.
     */
    private fun init() {
        mViewDelegate.onInit()
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    override fun getLifecycleDelegate(): LifecycleView {
        return mViewDelegate
    }

    // Runs in the lifecycle scope of the view's owner, or in GlobalScope when no owner is found.
    protected fun launch(context: CoroutineContext = Dispatchers.Main, delayMillis: Long = 0, block: suspend CoroutineScope.() -> Unit): Job? {
        // Exceptions are printed and end in a null result rather than propagating to the caller.
        try {
            getContext()?.let {
                val lifecycleOwner = LifecycleOwnerFinder.instance.findLifecycleOwner(it)
                if (lifecycleOwner != null) {
                    // With delayMillis 0 the block is launched as is; with, say, 300 it first
                    // suspends 300 ms, and the wait is cancelled along with the owner's
                    // lifecycleScope.
                    return if (delayMillis == 0L) lifecycleOwner.lifecycleScope.launch(context, CoroutineStart.DEFAULT, block)
                    else lifecycleOwner.lifecycleScope.launch(context, CoroutineStart.DEFAULT) {
                        delay(delayMillis)
                        block()
                    }
                }
                // Used only when the context has no lifecycle owner; this job outlives the view
                // unless cancelled through the returned Job.
                return launchGlobalScope(delayMillis, context, block)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a caught exception or when getContext() yields null.
        return null
    }

    private fun launchGlobalScope(delayMillis: Long, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
        Logger2.log("using GlobalScope to launch a Coroutine")
        return if (delayMillis == 0L) GlobalScope.launch(context, CoroutineStart.DEFAULT, block)
        else GlobalScope.launch(context, CoroutineStart.DEFAULT) {
            delay(delayMillis)
            block()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        mViewDelegate.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Here super runs first, and both the log and the delegate notification are skipped in edit
     * mode.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            Logger2.logWithTag(this, "onAttachedToWindow")
            mViewDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        // Detach logs and notifies the delegate without the edit-mode check used on attach.
        Logger2.logWithTag(this, "onDetachedFromWindow")
        super.onDetachedFromWindow()
        mViewDelegate.onDetach()
    }

    /**
     * The result is nullable, so callers must handle the case where no SupportActivity is found.
     */
    protected fun getActivity(): SupportActivity? {
        return BaseViewHelper.findActivity(this)
    }

    override fun onCreate() {
        Logger2.logWithTag(this, "onCreate")
    }

    override fun onCreateView() {
        Logger2.logWithTag(this, "onCreateView")
    }

    override fun onStart() {
        Logger2.logWithTag(this, "onStart")
    }

    override fun onResume() {
        Logger2.logWithTag(this, "onResume")
    }

    override fun onPause() {
        Logger2.logWithTag(this, "onPause")
    }

    override fun onStop() {
        Logger2.logWithTag(this, "onStop")
    }

    /**
     * Empty callbacks here and below are no-op hooks for subclasses to override.
     */
    override fun onDestroyView() {}
    override fun onDestroy() {
        Logger2.logWithTag(this, "onDestroy")
        // Passing null clears all pending callbacks and messages on mHandler, so nothing posted
        // earlier runs after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {}
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onSupportVisible() {}
    open fun onSupportInvisible() {}

    companion object {
        @JvmField
        val TAG = BaseLinearLayout::class.java.simpleName
    }
}
