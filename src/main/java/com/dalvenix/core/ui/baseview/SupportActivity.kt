/*
 * Base activity that passes its lifecycle to three helpers: the Fragmentation delegate that
 * manages the fragment stack, a VisibilityTracker read by the isActivity state queries, and a
 * LifecycleViewManager that relays callbacks to views registered through the host interface. On
 * creation it sets class loaders on the restored Bundle, lets the delegate handle creation, then
 * injects routed extras through ARouter. A saved-state flag is raised on save and cleared on
 * resume, restore or activity result. Cleanup runs once through onWillDestroy, reached from
 * onPause when finishing or else from onDestroy. The fragment navigation methods are thin wrappers
 * around the delegate.
 */
package com.dalvenix.core.ui.baseview

import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentationMagician
import androidx.lifecycle.lifecycleScope
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.AppEvent2
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivityDelegate
import me.yokeyword.fragmentation.SupportHelper
import kotlin.coroutines.CoroutineContext

/**
 * 一般Activity类
 * 支持Fragment化容器，也支持普通Fragment容器
 */
abstract class SupportActivity : AppCompatActivity(), ExtendedLifecycleViewHost, ISupportActivity {
    /**
     * Handles fragment transactions, back presses, touch and animations for this activity; it is
     * built with the activity as host and never reassigned in this class, so its safe calls act
     * only as guards.
     */
    private var mDelegate: SupportActivityDelegate? = SupportActivityDelegate(this)
    /**
     * Makes onWillDestroy run its cleanup once, whether it is first reached from onPause or from
     * onDestroy.
     */
    private var mWillDestroyCalled = false    //是否调用了将要结束的回调接口
    /**
     * Holds the state read by isActivityCreated and the other state queries; it is reset during
     * onWillDestroy.
     */
    private var mLifeCycleManager: VisibilityTracker? = VisibilityTracker(this)
    /**
     * Relays intent, start, stop, resume, pause, focus, result and destroy callbacks to the
     * LifecycleViews registered through this host.
     */
    private var mLifecycleViewMgr: LifecycleViewManager? = LifecycleViewManager()

    /**
     * 该Activity是否已经保存了状态信息
     */
    private var mHasStateSaved = false

    /**
     * Main-thread handler for subclasses; cleanup removes its messages and sets it to null, so
     * callers must use safe calls, which then do nothing.
     */
    protected var mHandler: Handler? = Handler(Looper.getMainLooper())

    override fun getSupportDelegate(): SupportActivityDelegate? {
        return mDelegate
    }

    /**
     * 通过Fragmentation Delegate获取事务对象
     */
    open fun extraTransaction(): ExtraTransaction? {
        return this.mDelegate?.extraTransaction()
    }

    /**
     * Runs block in lifecycleScope, so it is cancelled when the activity is destroyed. With time 0
     * the block is launched directly; any other value wraps it in a coroutine that delays first,
     * e.g. time 500 waits 500 ms and then runs block, while a negative time delays nothing.
     * Returns null instead of throwing if launching fails.
     */
    fun launch(
        context: CoroutineContext = Dispatchers.Main,
        time: Long = 0,
        block: suspend CoroutineScope.() -> Unit
    ): Job? {
        return try {
            if (time == 0L) lifecycleScope.launch(
                context,
                CoroutineStart.DEFAULT,
                block
            ) else lifecycleScope.launch(
                context,
                CoroutineStart.DEFAULT
            ) {
                delay(time)
                block()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Order matters: class loaders must be set on the Bundle before super.onCreate reads saved
     * state from it, and ARouter injection comes after the delegate has handled creation.
     */
    override fun onCreate(bundle: Bundle?) {
        this.intercept(bundle)
        super.onCreate(bundle)
        mDelegate?.onCreate(bundle)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
    }

    /**
     * 为恢复的Bundle及其中SavedStateRegistry保存的子Bundle设置应用的ClassLoader
     */
    private fun intercept(bundle: Bundle?) {
        // A fresh start has no restored state to adjust.
        if (bundle == null) {
            return
        }
        try {
            // Lets Parcelable values of app classes in the restored state be unmarshalled with the
            // app's class loader.
            bundle.classLoader = application.classLoader
            val registryBundle: Bundle? =
                bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            if (registryBundle != null) {
                // Each registry entry is its own Bundle and needs the loader too; values that are
                // not Bundles are skipped by the safe cast.
                registryBundle.keySet()?.run {
                    for (key: String in this) {
                        val b: Bundle? = registryBundle[key] as? Bundle
                        b?.classLoader = application.classLoader
                    }
                }
            }
        } catch (e : Exception) {
            // Failures are printed and ignored so that creation continues.
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mLifecycleViewMgr?.onNewIntent(intent)
    }

    protected override fun onStart() {
        super.onStart()
        mLifecycleViewMgr?.onStart()
    }

    protected override fun onStop() {
        super.onStop()
        mLifecycleViewMgr?.onStop()
    }

    protected override fun onResume() {
        super.onResume()
        // Clears the flag raised by onSaveInstanceState once the activity is resumed again.
        mHasStateSaved = false
        mLifecycleViewMgr?.onResume()
        // Posts an app state event with code 3 on every resume.
        CoreEventBus.post(AppEvent2.AppStateEvent(3))
    }

    override fun onPause() {
        super.onPause()
        mLifecycleViewMgr?.onPause()
        // When the activity is finishing, cleanup starts at pause instead of waiting for
        // onDestroy; a pause without finishing does not trigger it, and the flag prevents a second
        // run.
        if (!mWillDestroyCalled && isFinishing) {
            onWillDestroy()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mLifecycleViewMgr?.onWindowFocusChanged(hasFocus)
    }

    /**
     * @param requestCode 被启动的activity返回时传过来的请求的请求码
     * @param resultCode  被启动的activity返回时传过来的结果码
     * @param data  被启动的activity返回时传过来的结果
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive just before onResume, so the saved-state flag is cleared here as well.
        mHasStateSaved = false
        mLifecycleViewMgr?.onActivityResult(requestCode, resultCode, data)
        // Besides the view manager, every active fragment at every nesting depth receives the
        // result.
        handleFragmentActivityResult(
            supportFragmentManager,
            requestCode,
            resultCode,
            data
        )
    }

    // 递归地把结果分发给各Fragment及其子Fragment
    private fun handleFragmentActivityResult(
        fm: androidx.fragment.app.FragmentManager?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (fm != null) {
            try {
                // Walks depth-first: each non-null active fragment receives the result, then its
                // own child manager is walked, so fragment A with child B yields A, then B, before
                // A's next sibling. An exception thrown at one level ends the loop for that level
                // only; it is printed and reported to CrashProxy.
                val fragments = FragmentationMagician.getActiveFragments(fm)
                if (fragments != null && fragments.size > 0) {
                    for (i in 0 until fragments.size) {
                        val fragment = fragments[i]
                        if (fragment == null) {
                            continue
                        }
                        fragment.onActivityResult(requestCode, resultCode, data)
                        this.handleFragmentActivityResult(
                            fragment.childFragmentManager,
                            requestCode,
                            resultCode,
                            data
                        )
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
                CrashProxy.postCatchedException(e)
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // The flag is raised before super saves state, so it already reads true while saving;
            // exceptions from saving are printed and swallowed.
            mHasStateSaved = true
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        mHasStateSaved = false
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mDelegate?.onPostCreate(savedInstanceState)
    }

    protected open fun onWillDestroy() {
        // The flag is set before teardown, so a second call, including one made during cleanup,
        // returns early.
        if (mWillDestroyCalled) {
            return
        }
        Logger2.logWithOwner(this, "onWillDestroy")
        mWillDestroyCalled = true
        // Tears down the delegate, resets the tracker and destroys the registered lifecycle views,
        // then drops the pending handler work.
        this.mDelegate?.onDestroy()
        mLifeCycleManager?.reset()
        mLifecycleViewMgr?.onDestroy()

        // Removes every callback and message, including those posted by subclasses, before the
        // handler is released.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    override fun onDestroy() {
        // The handler is released first; if onWillDestroy runs next, its handler steps find null
        // and do nothing.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        // Covers activities that were not finishing at pause, such as those destroyed by a
        // configuration change.
        if (!mWillDestroyCalled) {
            onWillDestroy()
        }
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Once the activity is destroyed, touches are not handled at all.
        if (isDestroyed) {
            return false
        }
        try {
            // The delegate sees the event first; when it consumes it, super is skipped by
            // short-circuit evaluation.
            if (mDelegate?.dispatchTouchEvent(ev) == true || super.dispatchTouchEvent(ev)) {
                return true
            }
        } catch (e: Exception) {
            // Exceptions go to crashIfDebug, and the event then counts as unhandled.
            CoreEventBus.crashIfDebug(e, "DispatchTouchEvent Exception")
        }
        return false
    }

    //可重写 onBackPressedSupport()
    override fun onBackPressed() {
        // Back presses go to the delegate instead of super, so the fragment stack decides what
        // back does.
        this.mDelegate?.onBackPressed()
    }

    /**
     * 请尽量复写该方法,避免复写onBackPress(),以保证SupportFragment内的onBackPressedSupport()回退事件正常执行
     */
    override fun onBackPressedSupport() {
        this.mDelegate?.onBackPressedSupport()
    }

    //获取Fragment动画
    override fun getFragmentAnimator(): FragmentAnimator? {
        return this.mDelegate?.getFragmentAnimator()
    }

    //设置Fragment内的全局动画
    open fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        this.mDelegate?.setFragmentAnimator(fragmentAnimator)
    }

    //实现Fragmentation库的动画
    override fun onCreateFragmentAnimator(): FragmentAnimator? {
        return this.mDelegate?.onCreateFragmentAnimator()
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        this.mDelegate?.loadRootFragment(containerId, toFragment)
    }

    /**
     * @param addToBackstack 是否需要加入回退栈
     */
    fun loadRootFragment(
        containerId: Int,
        toFragment: ISupportFragment?,
        addToBackstack: Boolean,
        allowAnimation: Boolean
    ) {
        // A null target is logged and ignored rather than passed to the delegate.
        if (toFragment == null) {
            CoreEventBus.logError("loadRootFragment toFragment == null")
            return
        }
        this.mDelegate?.loadRootFragment(containerId, toFragment, addToBackstack, allowAnimation)
    }

    /**
     * 一次加载多个根Fragment
     */
    fun loadMultipleRootFragment(
        containerId: Int,
        showPosition: Int,
        vararg toFragments: ISupportFragment
    ) {
        this.mDelegate?.loadMultipleRootFragment(containerId, showPosition, *toFragments)
    }

    /**
     * 显示隐藏Fragment
     */
    fun showHideFragment(showFragment: ISupportFragment?) {
        if (showFragment == null) {
            CoreEventBus.logError("showHideFragment showFragment == null")
            return
        }
        this.mDelegate?.showHideFragment(showFragment)
    }

    /**
     * Unlike the single-argument form, this passes null arguments straight to the delegate.
     */
    fun showHideFragment(showFragment: ISupportFragment?, hideFragment: ISupportFragment?) {
        this.mDelegate?.showHideFragment(showFragment, hideFragment)
    }

    /**
     * 启动目标Fragment
     */
    fun start(toFragment: ISupportFragment?) {
        // Both start overloads log and drop a null target before reaching the delegate.
        if (toFragment == null) {
            CoreEventBus.logError("start toFragment == null")
            return
        }
        this.mDelegate?.start(toFragment)
    }

    /**
     * 按指定启动模式启动目标Fragment
     */
    fun start(toFragment: ISupportFragment?, launchMode: Int) {
        if (toFragment == null) {
            CoreEventBus.logError("start toFragment == null")
            return
        }
        this.mDelegate?.start(toFragment, launchMode)
    }

    /**
     * 启动目标Fragment并等待结果
     */
    fun startForResult(toFragment: ISupportFragment?, requestCode: Int) {
        // No null check here: this and the following navigation methods pass their arguments to
        // the delegate as given.
        this.mDelegate?.startForResult(toFragment, requestCode)
    }

    fun startWithPop(toFragment: ISupportFragment?) {
        this.mDelegate?.startWithPop(toFragment)
    }

    fun replaceFragment(toFragment: ISupportFragment?, includeCurrent: Boolean) {
        this.mDelegate?.replaceFragment(toFragment, includeCurrent);
    }

    /**
     * 出栈
     */
    fun pop() {
        this.mDelegate?.pop()
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass     目标fragment
     * @param includeTargetFragment   是否包含该fragment
     */
    fun popTo(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean) {
        this.mDelegate?.popTo(targetFragmentClass, includeTargetFragment)
    }

    open fun post(runnable: Runnable) {

    }

    fun popTo(
        targetFragmentClass: Class<*>?,
        includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable?
    ) {
        this.mDelegate?.popTo(
            targetFragmentClass,
            includeTargetFragment,
            afterPopTransactionRunnable
        )
    }

    fun popTo(
        targetFragmentClass: Class<*>?,
        includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable?,
        popAnim: Int
    ) {
        this.mDelegate?.popTo(
            targetFragmentClass,
            includeTargetFragment,
            afterPopTransactionRunnable,
            popAnim
        )
    }

    /**
     * 设置其内所有Fragment的默认背景
     */
    fun setDefaultFragmentBackground(backgroundRes: Int) {
        this.mDelegate?.setDefaultFragmentBackground(backgroundRes)
    }

    /**
     * 得到位于栈顶Fragment
     */
    fun getTopFragment(): ISupportFragment {
        // Reads the support fragment manager directly rather than going through the delegate.
        return SupportHelper.getTopFragment(supportFragmentManager)
    }

    /**
     * 获取栈内的fragment对象
     */
    fun <T : ISupportFragment?> findFragment(fragmentClass: Class<T>?): T {
        val fragmentManager: androidx.fragment.app.FragmentManager = supportFragmentManager
        return SupportHelper.findFragment(fragmentManager, fragmentClass)
    }

    override fun registerLifecycleView(view: LifecycleView) {
        mLifecycleViewMgr?.registerLifecycleView(view)
    }

    override fun unregisterLifecycleView(view: LifecycleView) {
        mLifecycleViewMgr?.unregisterLifecycleView(view)
    }

    /**
     * Makes the framework android.app.FragmentManager public; the other helpers in this class use
     * the support manager.
     */
    public override fun getFragmentManager(): FragmentManager {
        return super.getFragmentManager()
    }

    open fun isActivityCreated(): Boolean {
        // Each tracker-based state query reports false when the tracker is null.
        return mLifeCycleManager?.isInFourRange() ?: false
    }

    open fun isActivityResumed(): Boolean {
        return mLifeCycleManager?.isInOneRange() ?: false
    }

    open fun isActivityStarted(): Boolean {
        return mLifeCycleManager?.isInTwoRange() ?: false
    }

    open fun isActivityPaused(): Boolean {
        return mLifeCycleManager?.isAtMostMinusOne() ?: false
    }

    open fun isActivityStopped(): Boolean {
        return mLifeCycleManager?.isAtMostMinusTwo() ?: false
    }

    open fun isActivityDestroyed(): Boolean {
        // Uses the platform destroyed flag rather than the tracker.
        return isDestroyed
    }

    open fun checkActivityValid(): Boolean {
        if (isFinishing) {
        }
        return false
    }

    open fun hasStateSaved(): Boolean {
        // True from onSaveInstanceState until the next resume, restore or activity result.
        return mHasStateSaved
    }

    /**
     * 所有跟Activity生命周期绑定的消息的生命周期
     */
    protected fun getMessageLifeCycle(): Int {
        return 1
    }
}
