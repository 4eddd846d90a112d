/*
 * Builds a dialog fragment whose content view comes from a fixed sequence of abstract hooks,
 * passes each lifecycle step to a LifecycleViewManager, and forwards every ISupportFragment call
 * to a SupportFragmentDelegate. onCreateView calls initBefore, inflates the layout through a
 * cloned inflater, then calls findView, setView and setListener before telling the manager. The
 * inflated view is kept in mContentView, which getView, findViewById and isViewDestroyed read, and
 * which is cleared when the view or fragment is destroyed. The bundle field is written to the
 * saved state and read back on recreation. showDialog picks a live FragmentActivity to show on,
 * and a failed show is reported to DialogManager as a dismiss.
 */
package com.dalvenix.core.ui.baseview

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.util.CommonDialog
import com.dalvenix.core.util.DialogDismissListener
import com.dalvenix.core.util.DialogManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract class BaseDialogFragment : DialogFragment(), CommonDialog, ISupportFragment {

    @JvmField
    protected var mActivity: Activity? = null
    @JvmField
    protected var mContentView: View? = null
    /**
     * Built with this fragment, and every fragmentation override below simply returns the
     * delegate's answer.
     */
    val mDelegate: SupportFragmentDelegate = SupportFragmentDelegate(this)

    /**
     * The same manager is handed to the inflater factory in onCreateView and receives each
     * lifecycle callback after super has run.
     */
    private val mLifecycleViewMgr = LifecycleViewManager()

    /**
     * Set to true only when onCreate gets a non-null saved state, and never set back to false.
     */
    var isRestoreFromMemory: Boolean = false
        private set
    /**
     * 在onSaveInstanceState中保存，在onCreate方法中恢复
     */
    var bundle: Bundle? = null

    @JvmField
    protected var mHandler: Handler = Handler()

    private var callback: DialogDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isRestoreFromMemory = true
            // 处理onsaveInstanceState后的情况
            if (bundle == null) {
                bundle = savedInstanceState.getBundle(KEY_BUNDLE)
            }
        }
    }

    /**
     * Runs block on viewLifecycleOwner's scope, so the job is cancelled when the view is
     * destroyed; viewLifecycleOwner throws when no view exists, and the code then falls back to
     * the fragment's own lifecycle and reports the exception. A timeout of 500 waits 500 ms before
     * block runs, while 0 or a negative value runs it at once. Returns null if launching throws.
     */
    fun launch(context: CoroutineContext = Dispatchers.Main, timeout: Long = 0, block: suspend CoroutineScope.() -> Unit): Job? {
        val lifecycleOwner: LifecycleOwner = try {
            viewLifecycleOwner
        } catch (ex: Exception) {
            CrashProxy.postCatchedException(ex)
            this
        }
        return try {
            lifecycleOwner.lifecycleScope.launch(context, CoroutineStart.DEFAULT) {
                if (timeout > 0) {
                    delay(timeout)
                }
                block.invoke(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger2.info(TAG, "onCreateView: $this")
        initBefore()
        // This must run before inflate so the factory is already in place when the layout is
        // inflated. Shown in a container, the fragment gets its host's inflater, whose factory is
        // already set, so the lifecycle factory goes on a copy of it.
        val viewInflater = inflater.cloneInContext(inflater.context)
        BaseViewHelper.installLifecycleFactory(viewInflater, mLifecycleViewMgr)

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mContentView = viewInflater.inflate(getContentViewId(), container, false)
        findView()

        setView()
        setListener()
        // The manager is told only after all three hooks have set up the view.
        mLifecycleViewMgr.onCreateView()
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mLifecycleViewMgr.onStart()
    }

    override fun onResume() {
        super.onResume()
        mLifecycleViewMgr.onResume()
    }

    override fun onPause() {
        super.onPause()
        mLifecycleViewMgr.onPause()
    }

    override fun onStop() {
        super.onStop()
        mLifecycleViewMgr.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mLifecycleViewMgr.onDestroyView()
        // Clearing the field makes isViewDestroyed true and getView return null until the next
        // onCreateView.
        mContentView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifecycleViewMgr.onDestroy()
        mContentView = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when bundle is null, so a recreated fragment then keeps bundle as
        // null.
        bundle?.let {
            outState.putBundle(KEY_BUNDLE, it)
        }
    }

    val isViewDestroyed: Boolean
        get() = mContentView == null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.mActivity = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        this.mActivity = null
    }

    /**
     * Returns this class's field instead of the framework's view reference, so it becomes null as
     * soon as onDestroyView has run.
     */
    override fun getView(): View? {
        return mContentView
    }

    val tagText: String
        get() = this.javaClass.simpleName

    /**
     * Returns null when the view has been destroyed or when the id is absent from the layout.
     */
    fun findViewById(id: Int): View? {
        return mContentView?.findViewById(id)
    }

    /**
     * True from onAttach until onDetach, the span during which mActivity is held.
     */
    fun isAttached(): Boolean {
        return mActivity != null
    }


    //===================================================================================================================
    // ~~ fragmentation
    //===================================================================================================================
    override fun getSupportDelegate(): SupportFragmentDelegate {
        return mDelegate
    }

    open fun extraTransaction(): ExtraTransaction = mDelegate.extraTransaction()

    open fun enqueueAction(runnable: Runnable) = mDelegate.enqueueAction(runnable)

    open fun post(runnable: Runnable) = mDelegate.post(runnable)

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) = mDelegate.onEnterAnimationEnd(savedInstanceState)

    override fun onLazyInitView(savedInstanceState: Bundle?) = mDelegate.onLazyInitView(savedInstanceState)

    override fun onSupportVisible() = mDelegate.onSupportVisible()

    override fun onSupportInvisible() = mDelegate.onSupportInvisible()

    override fun isSupportVisible(): Boolean = mDelegate.isSupportVisible()

    override fun onCreateFragmentAnimator(): FragmentAnimator = mDelegate.onCreateFragmentAnimator()

    open fun getFragmentAnimator(): FragmentAnimator = mDelegate.getFragmentAnimator()

    open fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) = mDelegate.setFragmentAnimator(fragmentAnimator)

    open fun setFragmentResult(resultCode: Int, bundle: Bundle) = mDelegate.setFragmentResult(resultCode, bundle)

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) = mDelegate.onFragmentResult(requestCode, resultCode, data)

    override fun onNewBundle(args: Bundle) = mDelegate.onNewBundle(args)

    open fun putNewBundle(newBundle: Bundle) = mDelegate.putNewBundle(newBundle)

    override fun onBackPressedSupport(): Boolean = mDelegate.onBackPressedSupport()
    //===================================================================================================================

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only one listener is held, and it is told after the framework has handled the dismiss.
        callback?.onDialogDismiss(this)
    }

    open fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun showDialog() {
        try {
            // Prefers the host activity; when that is null or not a live FragmentActivity, the top
            // activity from BaseApp.gStack is tried. If neither qualifies, nothing is shown and
            // DialogManager is not told.
            val activity = activity
            if (activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed) {
                toShow(activity)
            } else {
                val stack = BaseApp.gStack
                val activity2 = stack.getTopActivity()
                if (activity2 is FragmentActivity && !activity2.isFinishing && !activity2.isDestroyed) {
                    toShow(activity2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.error("cannot show fragment dialog from not FragmentActivity!")
            DialogManager.INSTANCE.onDialogDismiss(this)
        }

    }

    private fun toShow(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // The tag is the simple class name, so two shown instances of one class share a tag.
        this.show(fragmentManager, javaClass.simpleName)
    }

    /**
     * Exceptions from super.show are printed and swallowed here, so the catch in showDialog never
     * sees them; DialogManager is told of a dismiss from here instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
            DialogManager.INSTANCE.onDialogDismiss(this)
        }
    }

    override fun setOnDismissCallback(callback: DialogDismissListener) {
        // Replaces any listener set earlier.
        this.callback = callback
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    abstract fun getContentViewId(): Int

    /**
     * Runs before inflation, while mContentView is still null.
     */
    abstract fun initBefore()

    /**
     * Runs right after inflation, so findViewById can already reach the layout's views.
     */
    abstract fun findView()

    abstract fun setView()

    abstract fun setListener()

    companion object {
        private const val TAG = "BaseDialogFragment"
        // Key under which bundle is saved in onSaveInstanceState and read in onCreate.
        private const val KEY_BUNDLE = "DIALOG_FRAGMENT_KEY.BUNDLE"
    }

}
