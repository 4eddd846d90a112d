/*
 * A base MVP presenter that holds its view only through a WeakReference. Because of that, getView
 * and isViewAttached can report no view even without a detachView call. launch picks a coroutine
 * scope by the view's runtime type: SupportActivity and CoroutineLauncher views use their own
 * launch. A plain View uses the lifecycleScope of a LifecycleOwner found by unwrapping its
 * context. Anything else, including no view at all, falls back to GlobalScope. The create hooks
 * register the presenter with CoreEventBus and the destroy hooks unregister it, so subclasses
 * overriding them must call super to keep that pairing.
 */
package com.dalvenix.core.ui.mvp

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.CoroutineLauncher
import com.dalvenix.core.ui.baseview.SupportActivity
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BasePresenter<UIInterface> {

    /**
     * 与View的连接
     */
    protected var mViewRef: Reference<UIInterface>? = null

    /**
     * 与presenter绑定
     */
    open fun attachView(view: UIInterface) {
        // The weak reference does not keep the view alive, so the view can be collected while
        // still attached here.
        mViewRef = WeakReference(view)
    }

    /**
     * 获取view
     */
    fun getView(): UIInterface? {
        return mViewRef?.get()
    }

    /**
     * 是否已经绑定view
     *
     * @return 是否绑定view
     */
    val isViewAttached: Boolean
        get() = if (mViewRef == null) {
            // False both when never attached or already detached and when the referenced view has
            // been collected.
            false
        } else mViewRef!!.get() != null

    open fun detachView() {
        if (mViewRef != null) {
            // The reference is cleared before being dropped, so any other holder of the same
            // Reference object also sees no view.
            mViewRef!!.clear()
            mViewRef = null
        }
    }

    /**
     * 生命周期启动协程
     */
    fun launch(
        context: CoroutineContext = Dispatchers.Main,
        l: Long = 0,
        block: suspend CoroutineScope.() -> Unit
    ): Job? {
        return try {
            val view = getView()
            // The checks run in order, so a view that is both a SupportActivity and a
            // CoroutineLauncher uses the SupportActivity path. A null view matches no branch and
            // ends in GlobalScope.
            if (view is SupportActivity) {
                view.launch(context, l, block = block)
            } else if (view is CoroutineLauncher) {
                view.launch(context, l, block)
            } else if (view is View) {
                // If no owner is found, the safe calls make the result null and nothing is
                // launched.
                val lifecycleOwner = lifecycleOwner(view.context)
                // Unlike the other paths, this one tests l > 0, so a negative l runs the block at
                // once with no delay call.
                if (l > 0) {
                    lifecycleOwner?.lifecycleScope?.launch(context, block = {
                        delay(l)
                        block()
                    })
                } else {
                    lifecycleOwner?.lifecycleScope?.launch(context, block = block)
                }
            } else {
                launchGlobalScope(l, context, block)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Walks down the chain of wrapped contexts. For example, a ContextThemeWrapper around an
     * activity that is a LifecycleOwner fails the first check, recurses into its baseContext and
     * returns the activity. A context that is neither an owner nor a wrapper yields null.
     */
    private fun lifecycleOwner(context: Context): LifecycleOwner? {
        return if (context is LifecycleOwner) {
            context
        } else if (context is ContextWrapper) {
            lifecycleOwner(context.baseContext)
        } else {
            null
        }
    }

    private fun launchGlobalScope(
        l: Long,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Logs once before choosing between the immediate and the delayed launch.
        Logger2.info("using GlobalScope to launch a Coroutine")
        return if (l == 0L) {
            GlobalScope.launch(context, block = block)
        } else {
            GlobalScope.launch(context, block = {
                delay(l)
                block()
            })
        }
    }

    /**
     * activity created
     */
    open fun onCreate() {
        // Registers when the activity is created; onDestroy is the matching unregister.
        CoreEventBus.register(this)
    }

    /**
     * view created
     */
    open fun onCreateView() {
        // Registers when the view is created; onDestroyView is the matching unregister.
        CoreEventBus.register(this)
    }

    /**
     *
     * View destroyed
     */
    open fun onDestroyView() {
        CoreEventBus.unregister(this)
    }

    /**
     *
     * Activity destroyed
     */
    open fun onDestroy() {
        CoreEventBus.unregister(this)
    }


    /**
     * Shows the text of a string resource id through ToastUtils.
     */
    fun toast(resId: Int) {
        ToastUtils.showResId(resId)
    }

    fun toast(msg: String) {
        // Shows a literal message through ToastUtils.show3.
        ToastUtils.show3(msg)
    }

    /**
     * 响应onPause生命周期
     */
    open fun onPause() {

    }

    /**
     * onResume生命周期
     */
    open fun onResume() {

    }

    /**
     * 释放资源
     */
    fun release() {}
}
