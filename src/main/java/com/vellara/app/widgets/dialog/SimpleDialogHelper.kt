/*
 * A base class for dialogs tied to an activity. A subclass supplies a view or layout ID and
 * overrides hooks for size, gravity, dim, window animation and cancelability. show() tears down
 * any earlier dialog, builds a new Dialog from those hooks and shows it. While a dialog exists,
 * the helper listens to Application lifecycle callbacks and cancels itself when its own activity
 * is destroyed. onCancel clears the activity, dialog and view, cancels the coroutine scope behind
 * launch and notifies both callbacks. Because activity is left null, a later show() builds nothing
 * unless activity is set again.
 */
package com.vellara.app.widgets.dialog

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellara.skin.R
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.util.CommonDialog
import com.dalvenix.core.util.DialogDismissListener
import com.dalvenix.core.util.DialogManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class SimpleDialogHelper(
    var activity: Activity?
) : Application.ActivityLifecycleCallbacks, DialogInterface.OnCancelListener, CommonDialog {
    /**
     * getAnimationType maps SlideType to this enum with valueOf on the constant name. Both enums
     * must keep identical names, or valueOf throws IllegalArgumentException.
     */
    enum class AnimationType {
        NONE, BOTTOM_SLID, RIGHT_SLID, TOP_SLID
    }

    /** The same animations under the name most dialogs use (getSlideType). */
    enum class SlideType {
        NONE, BOTTOM_SLID, RIGHT_SLID, TOP_SLID
    }

    protected val TAG: String by lazy { javaClass.simpleName }
    /**
     * This scope is cancelled in onCancel and never recreated, so coroutines launched after a
     * cancel are cancelled at once.
     */
    private val scope by lazy { MainScope() }
    private var dialogCancelCallback: DialogDismissListener? = null
    private var cancelable = true

    /**
     * With a nonzero delay, for example 500, the block runs on the given context after 500 ms.
     * Only an exception thrown while launching is caught, printed and turned into null; failures
     * inside the block are not caught here.
     */
    protected fun launch(
        context: CoroutineContext = Dispatchers.Main,
        delay: Long = 0L,
        block: suspend CoroutineScope.() -> Unit
    ): Job? =
        try {
            if (delay == 0L) {
                scope.launch(context, start = CoroutineStart.DEFAULT, block)
            } else {
                scope.launch(context, start = CoroutineStart.DEFAULT) {
                    delay(delay).also {
                        block()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }


    /**
     * Default read by getDimAmount; setDimAmount only affects dialogs built afterwards, since
     * buildDialog reads it once.
     */
    private var dimAmount = 0.4f

    /**
     * Set only in onCancel and never reset, even when a later show builds a new dialog.
     */
    protected var isDestroyed = false
    protected var dialog: Dialog? = null
    protected var contentView: View? = null

    open fun getAnimationType(): AnimationType {
        return AnimationType.valueOf(getSlideType().name)
    }

    open fun getSlideType(): SlideType {
        return SlideType.NONE
    }

    /**
     * Two layers of hooks: a subclass may override either name, and the outer one decides.
     */
    open fun getDialogGravity(): Int {
        return getGravity()
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getDimAmount(): Float {
        return dimAmount
    }

    open fun initViews() {}

    /**
     * 自定义弹窗视图,返回null时按getLayoutID()加载布局
     */
    open fun onCreateDialogView(): View? {
        return null
    }

    fun cancel() {
        // A showing dialog reaches onCancel through the cancel listener; if it is not showing,
        // only the lifecycle callbacks are unregistered and the reference is dropped.
        if (dialog != null) {
            activity?.application?.unregisterActivityLifecycleCallbacks(this)
            if (dialog!!.isShowing) {
                dialog!!.cancel()
            }
        }
        // Clearing the reference lets onCancel's guard tell an old dialog's cancel apart from one
        // for a dialog built later.
        dialog = null
    }

    fun isShowing(): Boolean {
        return if (dialog != null) {
            dialog!!.isShowing
        } else {
            false
        }
    }

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    final override fun onActivityStarted(activity: Activity) {}
    final override fun onActivityResumed(activity: Activity) {}

    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivityStopped(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Callbacks are registered on the Application, so they fire for every activity; only this
     * helper's own activity triggers a cancel.
     */
    final override fun onActivityDestroyed(activity: Activity) {
        if (activity == this.activity) {
            cancel()
        }
    }

    /**
     * If building or showing throws, for example because no layout ID was given, DialogManager is
     * still told this dialog ended.
     */
    override fun showDialog() {
        try {
            show()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log("cakeAwardDialog=$Unit")
            DialogManager.INSTANCE.onDialogDismiss(this)
        }
    }

    /**
     * Invoked last in onCancel, after all state is cleared.
     */
    override fun setOnDismissCallback(callback: DialogDismissListener) {
        dialogCancelCallback = callback
    }

    /**
     * typed contentView
     */
    @JvmName("getContentViewAs")
    fun <T> getContentView(): T = contentView as T


    /**
     * cancel() runs first so any earlier dialog is torn down before a new one is built. If
     * buildDialog returns early because there is no activity or it is finishing, dialog stays null
     * and nothing shows.
     */
    open fun show(): SimpleDialogHelper {
        cancel()
        onDialogCreate()
        if (dialog != null) {
            dialog!!.show()
        }
        return this
    }

    /** Called once the dialog and its views are built, before it shows (a dialog may show itself once its data came). */
    protected open fun onShow() {}

    /** Closes the dialog as cancel() does. */
    open fun dismiss() {
        cancel()
    }

    protected open fun onDialogCreate() {
        buildDialog()
    }

    /** Builds the dialog and its content view (onDialogCreate's work, under the name most dialogs override). */
    protected open fun buildDialog() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        activity!!.application.registerActivityLifecycleCallbacks(this)
        dialog = Dialog(activity!!, R.style.shareDialogStyle)
        val contentView: View? = onCreateDialogView()
        this.contentView =
            contentView ?: LayoutInflater.from(activity).inflate(getLayoutID().takeIf {
                it > 0
            } ?: throw RuntimeException("layout id must be set !"), null)

        dialog?.setContentView(this.contentView!!)
        dialog?.setCancelable(isCancelable())
        dialog?.setOnCancelListener(this)
        val window = dialog?.window
        val wl = window?.attributes
        wl?.width = getWidth()
        wl?.height = getHeight()
        wl?.dimAmount = getDimAmount()
        wl?.gravity = getDialogGravity()
        // Window attributes are read, changed and written back, since changes to the copy do not
        // apply until assigned.
        window?.attributes = wl
        when (getAnimationType()) {
            AnimationType.BOTTOM_SLID -> dialog?.window
                ?.setWindowAnimations(R.style.dialogWindowAnim)

            AnimationType.RIGHT_SLID -> dialog?.window
                ?.setWindowAnimations(R.style.dialogWindowAnimRight)

            AnimationType.TOP_SLID -> dialog?.window
                ?.setWindowAnimations(R.style.dialogWindowAnimTop)

            else -> {}
        }
        // Both hooks run before dialog.show(), which happens in show() after buildDialog returns.
        initViews()
        onShow()
    }

    /**
     * Both finders return null before a dialog is built and after onCancel clears contentView.
     */
    protected fun <V : View> findView(id: Int): V? {
        return contentView?.findViewById(id)
    }

    fun <V : View> findViewById(id: Int): V? {
        return contentView?.findViewById(id)
    }

    open fun getLayoutID(): Int {
        return getLayoutResId()
    }

    open fun getLayoutResId(): Int {
        return 0
    }
    /**
     * 弹窗取消时的回调
     */
    private var onCancelCallback: (() -> Unit)? = null
    /**
     * Returns this so setters can be chained before show().
     */
    fun setOnCancelCallback(onCancelCallback: (() -> Unit)?): SimpleDialogHelper {
        this.onCancelCallback = onCancelCallback
        return this
    }

    /**
     * Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5, which
     * truncates to 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    override fun onCancel(di: DialogInterface?) {
        // Runs on cancel, not on a plain dismiss. Callbacks are unregistered before activity is
        // nulled, since that needs the reference; onCancelCallback is cleared after firing.
        // A cancel from an earlier dialog, replaced by a newer one, is ignored.
        if (dialog != null && di !== dialog) {
            return
        }
        activity?.application?.unregisterActivityLifecycleCallbacks(this)
        activity = null
        isDestroyed = true
        dialog = null
        contentView = null
        onCancelCallback?.invoke()
        // Cancelled after the cancel callback runs, so that callback still runs while launch's
        // scope is active.
        scope.cancel()
        onCancelCallback = null
        dialogCancelCallback?.onDialogDismiss(this)
    }

    /**
     * Read once in buildDialog, so setCancelable changes nothing on a dialog that is already
     * built.
     */
    open fun isCancelable(): Boolean {
        return cancelable
    }

    fun setCancelable(cancelable: Boolean): SimpleDialogHelper {
        this.cancelable = cancelable
        return this
    }

    fun setDimAmount(dimAmount: Float): SimpleDialogHelper {
        this.dimAmount = dimAmount
        return this
    }
}
