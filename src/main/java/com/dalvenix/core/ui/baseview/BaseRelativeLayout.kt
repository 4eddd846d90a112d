/*
 * A RelativeLayout base that passes window focus, attach and detach events to a
 * ViewLifecycleDelegate built with this view, and hands that delegate out through
 * getLifecycleDelegate. Subclasses override the empty lifecycle hooks they need. onDestroy drops
 * every pending callback and message on mHandler. The launch helper starts a coroutine in the
 * lifecycleScope of the owner found for the view's context, optionally after a delay, and falls
 * back to GlobalScope when no owner is found.
 */
package com.dalvenix.core.ui.baseview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.dalvenix.core.log.Logger2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * RelativeLayout的基类
 *
 *
 */
abstract class BaseRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), LifecycleView {

    /**
     * Must stay declared above the init block: property initializers and init blocks run in source
     * order, so init() would otherwise see this field still null.
     */
    private val mViewDelegate: ViewLifecycleDelegate = ViewLifecycleDelegate(this)
    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the view.
     */
    protected var mHandler: Handler = Handler()

    /**
     * Uses the runtime class, so a subclass named CardLayout logs as "CardLayout", and the name is
     * computed only on first use.
     */
    val TAG by lazy { javaClass.simpleName }

    init {
        init()
    }

    private fun init() {
        mViewDelegate.onInit()
    }

    override fun getLifecycleDelegate(): LifecycleView {
        return mViewDelegate
    }

    protected fun launch(
        context: CoroutineContext = Dispatchers.Main,
        l: Long = 0,
        block: suspend CoroutineScope.() -> Unit
    ): Job? {
        // Any exception thrown while finding the owner or launching is printed and turned into a
        // null result. A null context also yields null, because the let block is then skipped.
        return try {
            getContext()?.let { viewContext ->
                val lifecycleOwner = LifecycleOwnerFinder.instance.findLifecycleOwner(viewContext)
                if (lifecycleOwner != null) {
                    // Only l == 0 launches directly. Any other value wraps the block after
                    // delay(l); for example, l = 500 waits 500 ms in the same context, while a
                    // negative l does not wait at all.
                    if (l == 0L) lifecycleOwner.lifecycleScope.launch(context, block = block)
                    else {
                        lifecycleOwner.lifecycleScope.launch(context, block = {
                            delay(l)
                            block()
                        })
                    }
                } else {
                    // A job started here is not tied to any lifecycle, so it keeps running after
                    // the view's screen is gone.
                    launchGlobalScope(l, context, block)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun launchGlobalScope(
        l: Long,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) = if (l == 0L) {
        Logger2.info("using GlobalScope to launch a Coroutine")
        GlobalScope.launch(context, block = block)
    } else {
        Logger2.info("using GlobalScope to launch a Coroutine")
        GlobalScope.launch(context, block = {
            delay(l)
            block()
        })
    }


    /**
     * Each forwarding override calls super first, so the RelativeLayout handling is done before
     * the delegate reacts.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        mViewDelegate.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mViewDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewDelegate.onDetach()
    }

    protected fun getActivity(): SupportActivity? {
        return BaseViewHelper.findActivity(this)
    }

    override fun onCreate() {

    }

    override fun onCreateView() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onStop() {

    }

    open fun onSupportVisible() {

    }

    open fun onSupportInvisible() {

    }

    override fun onDestroyView() {

    }

    /**
     * The null token matches everything, so all posted runnables and messages are removed, not
     * just those with a given token.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onNewIntent(intent: Intent) {

    }

    override fun onPause() {

    }
}
