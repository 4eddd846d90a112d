/*
 * A fragment that takes part in the fragmentation library's fragment stack by passing every
 * ISupportFragment call, and its stack operations (start, pop, root loading, extra transactions),
 * to one SupportFragmentDelegate bound to itself. It also starts coroutines through launchIn with
 * itself as the LifecycleOwner, so they run in its lifecycleScope and are cancelled with it.
 */
package com.dalvenix.core.ui.baseview

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * A fragment of the fragment stack (its SupportFragmentDelegate) that starts coroutines in its own
 * lifecycle scope, cancelled when it is destroyed.
 */
abstract class CoroutineLauncher : Fragment(), ISupportFragment {
    /**
     * Built with the fragment at construction, so the delegate exists before any lifecycle or
     * stack call reaches it.
     */
    private val mDelegate: SupportFragmentDelegate = SupportFragmentDelegate(this)

    /**
     * As a member, this wins over the Fragment.launch extension of the same shape, and it goes to
     * the same launchIn. With delay 500 the coroutine first waits 500 ms inside the scope, then
     * runs block. With delay 0 or below there is no wait. It returns null if the start throws.
     */
    fun launch(
        context: CoroutineContext = Dispatchers.Main,
        delay: Long = 0,
        block: suspend CoroutineScope.() -> Unit
    ): Job? = launchIn(this, context, delay, block)

    override fun getSupportDelegate(): SupportFragmentDelegate = mDelegate

    /**
     * Searches only this fragment's child fragment manager, and gives null when no fragment of
     * that class is there.
     */
    fun <T : ISupportFragment> findChildFragment(fragmentClass: Class<T>): T? =
        me.yokeyword.fragmentation.SupportHelper.findFragment(childFragmentManager, fragmentClass)

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) = mDelegate.loadRootFragment(containerId, toFragment)

    fun start(toFragment: ISupportFragment) = mDelegate.start(toFragment)

    fun extraTransaction(): me.yokeyword.fragmentation.ExtraTransaction = mDelegate.extraTransaction()

    fun pop() = mDelegate.pop()

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) = mDelegate.onEnterAnimationEnd(savedInstanceState)

    override fun onLazyInitView(savedInstanceState: Bundle?) = mDelegate.onLazyInitView(savedInstanceState)

    override fun onSupportVisible() = mDelegate.onSupportVisible()

    override fun onSupportInvisible() = mDelegate.onSupportInvisible()

    override fun isSupportVisible(): Boolean = mDelegate.isSupportVisible()

    override fun onCreateFragmentAnimator(): FragmentAnimator = mDelegate.onCreateFragmentAnimator()

    /**
     * Open so that subclasses can supply their own animator; by default the delegate's current one
     * is returned.
     */
    open fun getFragmentAnimator(): FragmentAnimator = mDelegate.getFragmentAnimator()

    open fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) = mDelegate.setFragmentAnimator(fragmentAnimator)

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) = mDelegate.onFragmentResult(requestCode, resultCode, data)

    override fun onNewBundle(args: Bundle) = mDelegate.onNewBundle(args)

    override fun onBackPressedSupport(): Boolean = mDelegate.onBackPressedSupport()
}
