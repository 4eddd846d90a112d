/*
 * Builds app dialogs by wrapping the subclass's view in two LinearLayouts. The outer mLlTop fills
 * the screen, or wraps its content in popup style, and closes the dialog on taps around the
 * content. The inner mLlControlHeight is sized from the width and height scales when the window
 * attaches. Show and hide animations play on the inner layout, and while they run the dialog
 * swallows touches and back presses. dismiss() waits for the hide animation and then calls
 * superDismiss(), which does the platform dismiss. The dialog observes a lifecycle owner found in
 * onCreate; when that owner is destroyed, the dialog closes at once and onDestroy releases the
 * handler, coroutines and listener.
 */
package com.vellara.app.widgets.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.vellara.app.widgets.dialog.anim.DialogAnimation
import com.vellara.skin.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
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
import kotlinx.coroutines.launch

/**
 * T is the concrete subclass, so the chaining setters can return this cast to T.
 */
abstract class BaseDialog<T : BaseDialog<T>> : Dialog, LifecycleObserver, CommonDialog {
  private var mTag: String
  var createView: View? = null
    protected set
  /**
   * Fraction of the screen width given to the inner layout; 0 means wrap content.
   */
  private var mWidthScale = 1f // 自定义宽度比例

  /**
   * Fraction of mMaxHeight; 0 means wrap content and 1 means exactly mMaxHeight.
   */
  private var mHeightScale = 0f // 自定义高度比例
  /**
   * Set in onCreate to the screen height minus ScreenUtil's reserved height, and used as the outer
   * layout's height when not in popup style.
   */
  protected var mMaxHeight = 0f
  private var mAutoDismiss: Boolean = false // 自动消失
  /**
   * Used only when mAutoDismiss is on, and a value of 0 or below never schedules the dismiss.
   */
  private var mAutoDismissDelay: Long = 1500 // 自动延时消失时间(ms)
  private var mShowAnim: DialogAnimation? = null// 显示动画
  private var mDismissAnim: DialogAnimation? = null// 隐藏动画
  /**
   * This flag and mIsDismissAnim make dispatchTouchEvent and onBackPressed ignore input while an
   * animation runs.
   */
  private var mIsShowAnim: Boolean = false // true: 正在显示
  private var mIsDismissAnim: Boolean = false // true: 正在隐藏
  /**
   * Becomes null in onDestroy, after which every post through it is skipped.
   */
  private var mHandler: Handler? = Handler(Looper.getMainLooper())
  /**
   * Goes through dismiss() rather than superDismiss(), so the hide animation still plays.
   */
  private val mAutoDismissRunnable = Runnable { dismiss() }
  var dialogCancelCallback: DialogDismissListener? = null
    private set
  var dismissCallback: DialogInterface.OnDismissListener? = null
    private set
  private lateinit var mDisplayMetrics: DisplayMetrics
  @JvmField
  protected var mLlControlHeight: LinearLayout? = null// 设置高度比的layout

  @JvmField
  protected var mLlTop: LinearLayout? = null // 最顶层的layout

  private var mOnDialogListener: OnDialogListener? = null
  /**
   * Mirrors setCanceledOnTouchOutside, while mIsCancelable mirrors setCancelable; the outside-tap
   * close on mLlTop needs both to be true.
   */
  private var mCancel: Boolean = false
  private var mIsCancelable: Boolean = true
  private var mIsPopupStyle = false // 是否是弹窗样式
  private var lifecycleOwner: LifecycleOwner? = null
  /**
   * One instance is reinstalled each time a callback changes, and it is released in onDestroy.
   */
  private var onDismissInnerListener: DismissListener<T>? = DismissListener(this)

  private val mainScope: CoroutineScope by lazy {
    MainScope()
  }
  /**
   * launch adds this job to every context, so cancelling it in onDestroy stops every coroutine
   * started through launch.
   */
  private val job = Job()

  /**
   * The overridden setCanceledOnTouchOutside runs here, so mCancel and mIsCancelable both start as
   * true.
   */
  constructor(context: Context) : super(context) {
      this.setDialogTheme()
      this.mTag = this.javaClass.simpleName
      this.setCanceledOnTouchOutside(true)
      Log.d(this.mTag, "constructor")
  }

  constructor(context: Context, themeResId: Int) : super(context, themeResId) {
      this.setDialogTheme()
      this.mTag = this.javaClass.simpleName
      this.setCanceledOnTouchOutside(true)
      Log.d(this.mTag, "constructor")
  }

  /**
   * The style is stored before onCreate, which reads it to choose the content size.
   */
  constructor(context: Context, popupStyle: Boolean) : this(context) {
      this.mIsPopupStyle = popupStyle
  }

  fun setmIsPopupStyle(mIsPopupStyle: Boolean) {
      this.mIsPopupStyle = mIsPopupStyle
  }

  /**
   * With a delay of 0, block runs directly; otherwise the coroutine first suspends for delay ms.
   * Only exceptions thrown while starting the coroutine are caught, and in that case null is
   * returned.
   */
  protected fun launch(
    context: CoroutineContext = Dispatchers.Main,
    delay: Long = 0L,
    block: suspend CoroutineScope.() -> Unit
  ): Job? {
      try {
          return if (delay == 0L) this.mainScope.launch(context + job, CoroutineStart.DEFAULT, block) else this.mainScope.launch(
            context + job, CoroutineStart.DEFAULT) {
              kotlinx.coroutines.delay(delay)
            block()
          }
      } catch (e: Exception) {
          e.printStackTrace()
      }

      return null
  }

  private fun setDialogTheme() {
      // This must be requested before setContentView, which happens in onCreate. The feature is
      // the no-title window, the background is transparent and FLAG_DIM_BEHIND dims what is behind the
      // dialog.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE)
      this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      this.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      this.window?.setWindowAnimations(R.style.NoAnimationDialog)
  }

  /**
   * mDisplayMetrics is lateinit and must be set here before onAttachedToWindow reads it.
   * onCreateView is called once for each onCreate.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
      Log.d(this.mTag, "onCreate")
      val context = this.context
      this.mDisplayMetrics = context.resources.displayMetrics
      this.mMaxHeight =
          this.mDisplayMetrics.heightPixels - ScreenUtil.getReservedHeight(context)
      this.mLlTop = LinearLayout(this.context)
      this.mLlTop?.gravity = Gravity.CENTER
      this.mLlControlHeight = LinearLayout(this.context)
      // A value of 1 is LinearLayout.VERTICAL.
      this.mLlControlHeight?.orientation = 1
      this.createView = this.onCreateView()
      this.mLlControlHeight?.addView(this.createView)
      this.mLlTop?.addView(this.mLlControlHeight)
      onViewCreated(createView)
      // Popup style wraps the content. Otherwise the outer layout spans the screen width and
      // mMaxHeight, so taps beside the content land on it.
      if (this.mIsPopupStyle) {
          this.setContentView(
              this.mLlTop!!,
              ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          )
      } else {
          this.setContentView(
              this.mLlTop!!,
              ViewGroup.LayoutParams(
                  this.mDisplayMetrics.widthPixels,
                  this.mMaxHeight.toInt()
              )
          )
      }

      // Taps on the area around the content reach mLlTop and dismiss the dialog only when
      // cancel-on-touch-outside is set and the dialog is cancelable.
      this.mLlTop?.setOnClickListener {
          if (mCancel && mIsCancelable) {
              dismiss()
          }
      }
      // A clickable content view consumes its own taps, so they never reach mLlTop's click
      // listener and close the dialog.
      this.createView?.setClickable(true)
      // 如果已知的栈顶页面是LifecycleOwner，优先采用
      val activity = BaseApp.gStack.getTopActivity()
      // The top activity is tried first, then the context itself, then the base context of a
      // ContextWrapper; with none, no lifecycle is observed.
      lifecycleOwner = if (activity != null && activity is LifecycleOwner) {
          activity
      } else if (context is LifecycleOwner) {
          context
      } else if (context is ContextWrapper && context.getBaseContext() is LifecycleOwner) {
          context.getBaseContext() as LifecycleOwner
      } else {
          null
      }
      // This registers onDialogDestroy for the owner's ON_DESTROY event.
      lifecycleOwner?.lifecycle?.addObserver(this)

      setDismissCallback()
  }

  fun onViewCreated(view: View?) {}

  abstract fun onCreateView(): View

  @CallSuper
  override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      Log.d(this.mTag, "onAttachedToWindow")
      this.setUiBeforShow()
      // A value of -2 is WRAP_CONTENT. For example, a 1080 px screen with scale 0.8 gives 864 px.
      val width = if (this.mWidthScale == 0f) -2 else (this.mDisplayMetrics.widthPixels * this.mWidthScale).toInt()
      // For example, with mMaxHeight 1800 and scale 0.5, the height is 900; a scale of 1 uses
      // mMaxHeight unchanged.
      val height = if (this.mHeightScale == 0f) -2 else (if (this.mHeightScale == 1f) this.mMaxHeight else this.mMaxHeight * this.mHeightScale).toInt()
      this.mLlControlHeight?.setLayoutParams(
          LinearLayout.LayoutParams(
              width,
              height
          )
      )
      // When setListener returns an animation, it is started and the auto-dismiss timer waits for
      // onAnimationEnd. Otherwise the layout's animation state is reset and the timer starts at
      // once.
      if (this.mShowAnim != null) {
          val duration = this.mShowAnim?.setListener(object : DialogAnimation.DialogAnimationListener {
              override fun onAnimationStart(animator: Animator) {
                  mIsShowAnim = true
              }

              override fun onAnimationRepeat(animator: Animator) {}

              override fun onAnimationEnd(animator: Animator) {
                  mIsShowAnim = false
                  mLlControlHeight?.post { delayDismiss() }
              }

              override fun onAnimationCancel(animator: Animator) {
                  mIsShowAnim = false
              }
          })
          if (duration != null) {
              duration.start(this.mLlControlHeight)
              return
          }
      }
      DialogAnimation.reset(this.mLlControlHeight)
      this.delayDismiss()
  }

  @CallSuper
  override fun onWindowFocusChanged(hasFocus: Boolean) {
      super.onWindowFocusChanged(hasFocus)
      if (hasFocus) {
          try {
              val decorView = this.window?.getDecorView()
              // A decor view measured at zero width or height is asked to lay out again, and any
              // failure is reported to CrashProxy.
              if (decorView != null && decorView.getHeight() == 0 || decorView != null && decorView.getWidth() == 0) {
                  decorView.requestLayout()
                  Log.d(this.mTag, "布局异常，重新布局")
              }
          } catch (e: Exception) {
              e.printStackTrace()
              CrashProxy.postCatchedException(e)
          }
      }
  }

  abstract fun setUiBeforShow()

  /**
   * This is final because the constructors call it. Enabling it also marks the dialog cancelable,
   * but disabling it leaves mIsCancelable as it was.
   */
  final override fun setCanceledOnTouchOutside(cancel: Boolean) {
      this.mCancel = cancel
      if (cancel) {
          this.mIsCancelable = true
      }
      super.setCanceledOnTouchOutside(cancel)
  }

  override fun setCancelable(flag: Boolean) {
      this.mIsCancelable = flag
      super.setCancelable(flag)
  }

  @CallSuper
  override fun show() {
      Log.d(this.mTag, "show")
      // A failed show reports the dialog as dismissed to DialogManager instead of throwing.
      try {
          super.show()
      } catch (e: Exception) {
          e.printStackTrace()
          DialogManager.INSTANCE.onDialogDismiss(this)
      }

  }

  override fun onStart() {
      super.onStart()
      Log.d(this.mTag, "onStart")
  }

  override fun onStop() {
      super.onStop()
      Log.d(this.mTag, "onStop")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private fun onDialogDestroy() {
      Logger.log("onDialogDestroy()")
      // 取消
      this.mDismissAnim = null
      cancel()
      // A subclass's own hide animation (a slide) also defers the real dismiss; the page is going,
      // so the dialog closes now.
      if (isShowing) {
          superDismiss()
      }
      // onDestroy is posted to the main handler so it runs after this lifecycle callback returns.
      this.mHandler?.post { onDestroy() }
  }

  override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      Log.d(this.mTag, "onDetachedFromWindow")
  }

  override fun dismiss() {
      Log.d(this.mTag, "dismiss")
      // Removing the pending auto-dismiss stops the timer from firing a second dismiss.
      this.mHandler?.removeCallbacks(this.mAutoDismissRunnable)
      if (this.mDismissAnim != null) {
          val duration = this.mDismissAnim?.setListener(object : DialogAnimation.DialogAnimationListener {
              override fun onAnimationStart(animator: Animator) {
                  mIsDismissAnim = true
              }

              override fun onAnimationRepeat(animator: Animator) {}

              override fun onAnimationEnd(animator: Animator) {
                  mIsDismissAnim = false
                  if (mLlControlHeight != null) {
                      // This is skipped if the inner layout is gone, whereas a cancelled animation
                      // closes the dialog at once.
                      mLlControlHeight?.post { superDismiss() }
                  }
              }

              override fun onAnimationCancel(animator: Animator) {
                  this@BaseDialog.mIsDismissAnim = false
                  this@BaseDialog.superDismiss()
              }
          })
          if (duration != null) {
              duration.start(this.mLlControlHeight)
              return
          }
      }
      this.superDismiss()
  }

  /**
   * mOnDialogListener is told even if the platform dismiss threw.
   */
  fun superDismiss() {
      // Subclasses that play their own hide animation reach here without dismiss().
      this.mHandler?.removeCallbacks(this.mAutoDismissRunnable)
      try {
          super.dismiss()
      } catch (e: Exception) {
          e.printStackTrace()
      }

      if (this.mOnDialogListener != null) {
          this.mOnDialogListener?.onDismiss()
      }
  }

  open fun show(@StyleRes windowAnimations: Int) {
      // The window animation has to be set before show() for it to apply.
      this.window?.setWindowAnimations(windowAnimations)
      this.show()
  }

  fun showAtLocation(gravity: Int, x: Int, y: Int) {
      // Gravity and offsets are applied only in popup style; otherwise the dialog just shows.
      if (this.mIsPopupStyle) {
          var wlp = this.window?.attributes
          this.window?.setGravity(gravity)
          wlp?.x = x
          wlp?.y = y
      }
      this.show()
  }

  fun showAtLocation(x: Int, y: Int) {
      this.showAtLocation(8388659, x, y)
  }

  fun dimEnabled(enabled: Boolean): T {
      if (enabled) {
          this.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      } else {
          this.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      }
      return this as T
  }

  /** The window's background, a colour resource. */
  fun bgColor(color: Int): T {
      this.window?.setBackgroundDrawableResource(color)
      return this as T
  }

  fun widthScale(widthScale: Float): T {
      this.mWidthScale = widthScale
      return this as T
  }

  fun heightScale(heightScale: Float): T {
      this.mHeightScale = heightScale
      return this as T
  }

  fun showAnim(showAnim: DialogAnimation?): T {
      this.mShowAnim = showAnim
      return this as T
  }

  fun dismissAnim(dismissAnim: DialogAnimation?): T {
      this.mDismissAnim = dismissAnim
      return this as T
  }

  fun autoDismiss(aotoDismiss: Boolean): T {
      this.mAutoDismiss = aotoDismiss
      return this as T
  }
  fun autoDismissDelay(autoDismissDelay: Long): T {
      this.mAutoDismissDelay = autoDismissDelay
      return this as T
  }

  private fun delayDismiss() {
      // This runs from onAttachedToWindow or the end of the show animation, so the delay counts
      // from when the dialog is visible.
      if (this.mAutoDismiss && this.mAutoDismissDelay > 0L) {
          this.mHandler?.postDelayed(this.mAutoDismissRunnable, this.mAutoDismissDelay)
      }
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
      // Returning true consumes the event, so an auto-dismiss dialog ignores touches for its whole
      // life, not only during animations.
      return if (!this.mIsDismissAnim && !this.mIsShowAnim && !this.mAutoDismiss) super.dispatchTouchEvent(
          ev
      ) else true
  }

  override fun onBackPressed() {
      if (!this.mIsDismissAnim && !this.mIsShowAnim && !this.mAutoDismiss) {
          super.onBackPressed()
      }
  }

  fun setOnDialogListener(listener: OnDialogListener?) {
      this.mOnDialogListener = listener
  }

  protected fun dp2px(dp: Float): Int {
      // Adding 0.5 rounds to the nearest pixel; for example, 16 dp at density 2.75 gives 44.5,
      // which becomes 44.
      return (dp * this.context.resources.displayMetrics.density + 0.5f).toInt()
  }

  override fun showDialog() {
      try {
          this.show()
      } catch (e: Exception) {
          Logger.log("cakeAwardDialog=${e.printStackTrace()}")
          DialogManager.INSTANCE.onDialogDismiss(this)
      }

  }

  /**
   * Both callback setters store the callback and reinstall the inner listener, so the platform
   * never holds the caller's listener directly.
   */
  override fun setOnDismissCallback(callback: DialogDismissListener) {
      this.dialogCancelCallback = callback
      this.setDismissCallback()
  }

  override fun setOnDismissListener(callback: DialogInterface.OnDismissListener?) {
      this.dismissCallback = callback
      setDismissCallback()
  }

  private fun setDismissCallback() {
     super.setOnDismissListener(this.onDismissInnerListener)
  }

  /**
   * The handler is emptied before being nulled, which cancels any pending auto-dismiss. The
   * lifecycle observer, job, scope and inner listener are then released in turn.
   */
  open fun onDestroy() {
      Logger.log("onDestroy()")
      this.mHandler?.removeCallbacksAndMessages(null)
      this.mHandler = null
      lifecycleOwner?.lifecycle?.removeObserver(this)
      this.lifecycleOwner = null
      job.cancel()
      mainScope.cancel()
      onDismissInnerListener?.release()
      onDismissInnerListener = null
      super.setOnDismissListener(null)
  }

  /**
   * The platform dismiss listener: hands the dismissal on to the caller's listener and to the
   * dialog queue's callback. It holds the dialog weakly and lets go of it on release.
   */
  private class DismissListener<T : BaseDialog<T>>(dialog: BaseDialog<T>) : DialogInterface.OnDismissListener {
    private var dialogRef: java.lang.ref.WeakReference<BaseDialog<T>>? = java.lang.ref.WeakReference(dialog)

    override fun onDismiss(dialogInterface: DialogInterface) {
      // Once the dialog is collected or released, dismissals are no longer forwarded.
      val dialog = dialogRef?.get() ?: return
      dialog.dismissCallback?.onDismiss(dialogInterface)
      dialog.dialogCancelCallback?.onDialogDismiss(dialog)
    }

    fun release() {
      dialogRef?.clear()
      dialogRef = null
    }
  }
}
