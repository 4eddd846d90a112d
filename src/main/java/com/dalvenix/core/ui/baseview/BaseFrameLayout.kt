/*
 * Provides an abstract FrameLayout that forwards its window attach, detach and focus events to a
 * ViewLifecycleDelegate built for it. It also implements the LifecycleView callbacks, from
 * onCreate to onDestroy, which mostly just log and are meant to be overridden. The delegate gets
 * onInit at construction, onAttach when the view is attached and onDetach when it is detached. The
 * launch helper starts coroutines tied to the lifecycle owner found for the view's context.
 * onDestroy clears the shared mHandler.
 */
package com.dalvenix.core.ui.baseview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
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

abstract class BaseFrameLayout: FrameLayout, LifecycleView {
    companion object {
        private val TAG = BaseFrameLayout::class.java.simpleName
    }

    /**
     * Kotlin runs this initializer before the constructor body, so the delegate already exists
     * when init() calls onInit.
     */
    private val mViewDelegate = ViewLifecycleDelegate(this)
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, normally the
     * main thread; subclasses post to it, and onDestroy drops whatever is still queued.
     */
    protected var mHandler : Handler = Handler()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain to this one, so init() runs once per instance whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        mViewDelegate.onInit()
    }

    // Runs in the lifecycle scope of the view's owner, or in GlobalScope when no owner is found.
    protected fun launch(context: CoroutineContext = Dispatchers.Main, delayMillis: Long = 0, block: suspend CoroutineScope.() -> Unit): Job? {
        // Any exception while finding the owner or launching is printed and turned into a null
        // return, so callers must handle a null Job.
        try {
            getContext()?.let {
                val lifecycleOwner = LifecycleOwnerFinder.instance.findLifecycleOwner(it)
                if (lifecycleOwner != null) {
                    // A zero delay launches block directly. Any other value, for example 500,
                    // wraps block so it first waits 500 ms; that wait is cancelled with
                    // lifecycleScope when the owner is destroyed.
                    return if (delayMillis == 0L) lifecycleOwner.lifecycleScope.launch(context, CoroutineStart.DEFAULT, block)
                    else lifecycleOwner.lifecycleScope.launch(context, CoroutineStart.DEFAULT) {
                        delay(delayMillis)
                        block()
                    }
                }
                // Reached when no lifecycle owner is found; the GlobalScope job is bound to no
                // lifecycle and runs on after detach unless cancelled through the returned Job.
                return launchGlobalScope(delayMillis, context, block)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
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

    override fun getLifecycleDelegate(): LifecycleView = mViewDelegate

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        mViewDelegate.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onAttachedToWindow() {
        // The log runs before super and the delegate call after it; both are skipped in the layout
        // editor, where isInEditMode is true.
        if (!isInEditMode()) {
            Logger2.logWithTag(this, "onAttachedToWindow")
        }
        super.onAttachedToWindow()
        if (!isInEditMode()) {
            mViewDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        // Unlike attach, detach logs and notifies the delegate even in edit mode.
        Logger2.logWithTag(this, "onDetachedFromWindow")
        super.onDetachedFromWindow()
        mViewDelegate.onDetach()
    }

    protected fun getActivity() = BaseViewHelper.findActivity(this)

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
     * This and the other empty overrides below are no-op hooks for subclasses.
     */
    override fun onDestroyView() {
    }

    override fun onDestroy() {
        Logger2.logWithTag(this, "onDestroy")
        // A null token removes every pending callback and message on mHandler, so delayed posts
        // cannot run after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onSupportVisible() {
    }

    open fun onSupportInvisible() {
    }

}
