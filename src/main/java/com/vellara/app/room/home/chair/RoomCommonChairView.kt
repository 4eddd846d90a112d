/*
 * Base chair view for a room seat that plays a looping effect described by an EffectConfig. It
 * tries a Lottie composition first, loaded off the main thread. If that fails, it falls back to an
 * SVGA file decoded from a local path into one of the subclass-supplied views. The fields
 * magicWand, playing, animatorCancelled and attached are shared between the start path, the
 * asynchronous parse callbacks and SvgaCallback. That callback chains the end of the secondary
 * SVGA into svgaMain, and only after bindCallback has been called. Subclasses assign the view
 * fields and decide canPlay(); detaching from the window cancels every animation.
 */
package com.vellara.app.room.home.chair

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lansabex.utils.lottie.LottieManager
import com.vellara.app.room.plugin.emoji.EmojiView
import com.vellara.app.widgets.view.RippleBackground
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.baseview.BaseCoroutineView
import com.dalvenix.core.util.FileUtils
import app.proto.CommonProtos.EffectConfig
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RoomCommonChairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCoroutineView(context, attrs, defStyleAttr) {
    /**
     * Subclasses assign these views. Each use in this class checks for null first, so any of them
     * may stay unassigned.
     */
    @JvmField var svgaMain: SVGAImageView? = null
    @JvmField var svgaSecondary: SVGAImageView? = null
    @JvmField var staticImage: ImageView? = null
    @JvmField var rippleBackground: RippleBackground? = null
    @JvmField var badgeImage: ImageView? = null
    @JvmField var placeholderImage: ImageView? = null
    @JvmField var emojiView: EmojiView? = null
    @JvmField var lottieView: LottieAnimationView? = null
    @JvmField var secondLottieView: LottieAnimationView? = null

    var isSoundLottie = false
    private var layoutListener: LayoutListener? = null
    /**
     * Last config passed to setMagicWand. SvgaCallback.onFinished reads it again to choose what
     * shows after the secondary SVGA ends.
     */
    private var magicWand: EffectConfig? = null
    /**
     * Set by cancelSvgaAnimator and cleared when a new enter parse starts. While it is true,
     * onFinished stops before touching svgaMain.
     */
    private var animatorCancelled = false
    /**
     * Mirrors window attachment. Parse completions and SvgaCallback check it so they never draw
     * into a detached chair.
     */
    private var attached = false
    /**
     * Passed as isCheckCanPlay for effect parses, so canPlay() is asked again once the
     * asynchronous decode completes.
     */
    protected var mIsCheckHasPlayerSetMagicWand = true
    private val svgaParser = SVGAParser(context.applicationContext)
    private val playing = AtomicBoolean(false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout pass, not only when the bounds changed.
        if (layoutListener != null) layoutListener!!.onLayoutChanged()
    }

    interface LayoutListener {
        fun onLayoutChanged()
    }

    fun setLayoutListener(layoutListener: LayoutListener) {
        this.layoutListener = layoutListener
    }

    /**
     * svg,lottie 兼容处理
     */
    protected fun setMagicWand(
        lottieView: LottieAnimationView?,
        svgaView: SVGAImageView?,
        effectConfig: EffectConfig?,
        isEnter: Boolean
    ) {
        // Stored before loading starts, so the callback sees the newest config even if the load
        // fails.
        magicWand = effectConfig
        launch(Dispatchers.Default) {
            // A null animUrl becomes an empty string. A null result or composition sends control
            // to the SVGA branch.
            val compositionEx = LottieManager.loadLottieComposition(effectConfig?.animUrl ?: "")
            withContext(Dispatchers.Main) {
                compositionEx?.composition?.also { composition ->
                    if (lottieView?.isAnimating == true && !isEnter) return@withContext
                    lottieView?.visibility = VISIBLE
                    svgaView?.visibility = GONE
                    lottieView?.setImageAssetDelegate(compositionEx.imageAssetDelegate)
                    lottieView?.setComposition(composition)
                    lottieView?.repeatCount = LottieDrawable.INFINITE
                    lottieView?.playAnimation()
                } ?: kotlin.run {
                    // Example: an unloadable animUrl cancels and hides the Lottie view, then tries
                    // the svgaUrl as an SVGA file.
                    lottieView?.cancelAnimation()
                    lottieView?.visibility = GONE
                    showSvga(isEnter, effectConfig, svgaView)
                }
            }
        }
    }

    private fun showSvga(isEnter: Boolean, effectConfig: EffectConfig?, svgaView: SVGAImageView?) {
        // Nothing starts if the target is already animating or svgaMain was never assigned, even
        // when svgaView is a different view.
        if (svgaView != null && !svgaView.isAnimating) {
            if (svgaMain != null) {
                if (svgaMain!!.isAnimating) {
                    // A non-enter request yields to a running svgaMain; an enter request hides it
                    // and takes over.
                    if (!isEnter) return
                    svgaMain!!.visibility = View.GONE
                }
                // The playing flag keeps a second enter parse from starting while one is pending.
                // It is cleared in onFinished, when parsing fails, or by cancelSvgaAnimator().
                if (!playing.get() && canPlay()) {
                    playing.set(true)
                    animatorCancelled = false
                    // Plays once with clearsAfterStop false, so the last frame stays until
                    // SvgaCallback decides what follows.
                    parseSVGA(effectConfig?.svgaUrl, svgaView, 1, false, mIsCheckHasPlayerSetMagicWand)
                }
            }
        }
    }

    protected fun parseSVGA(
        url: String?,
        view: SVGAImageView?,
        loopCount: Int = 0,
        clearsAfterStop: Boolean = true,
        isCheckCanPlay: Boolean = false // 解析完成后是否再检查 canPlay()
    ) {
        // A null url does nothing and leaves the playing flag as it was.
        url?.run {
            try {
                // The url is read as a local file path; a missing file is logged and clears the
                // playing flag.
                val fileInputStream = FileInputStream(url)
                svgaParser.decodeFromInputStream(
                    fileInputStream,
                    FileUtils.getFileName(url),
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            LogUtil.logFormat(
                                this,
                                "setMagicEffect onComplete %s ,valid: %b ",
                                this@RoomCommonChairView.hashCode(),
                                isViewAttached(view)
                            )

                            // Decoding is asynchronous, so the chair may no longer be allowed to
                            // play by the time it finishes.
                            if (isCheckCanPlay && !canPlay()) {
                                return
                            }
                            if (isViewAttached(view)) {
                                view?.run {
                                    // Both shared SVGA views are emptied first, so only the new
                                    // effect's frames remain visible.
                                    svgaMain?.setImageDrawable(null)
                                    svgaSecondary?.setImageDrawable(null)

                                    visibility = View.VISIBLE
                                    setImageDrawable(SVGADrawable(videoItem))
                                    loops = loopCount
                                    this.clearsAfterStop = clearsAfterStop
                                    startAnimation()
                                }
                            }
                        }

                        override fun onError() {
                            playing.set(false)
                        }
                    },
                )
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
                playing.set(false)
            }
        }
    }

    protected fun bindCallback() {
        svgaSecondary?.callback = SvgaCallback(this)
    }

    /**
     * Holds the chair weakly. If the chair has been collected or is detached, onFinished does
     * nothing.
     */
    class SvgaCallback(roomCommonChairView: RoomCommonChairView) : SVGACallback {
        private val chairViewRef = WeakReference(roomCommonChairView)

        override fun onFinished() {
            LogUtil.logMessage(RoomCommonChairView::class.java.simpleName, "onFinished  svga anim")
            val chairView = chairViewRef.get()
            // If canPlay() is true, the flag is cleared and a cancelled run stops here. If it is
            // false, every effect view is hidden instead.
            if (chairView != null && chairView.attached) {
                if (chairView.canPlay()) {
                    chairView.playing.set(false)
                    if (chairView.animatorCancelled) {
                        return
                    }
                }else{
                    chairView.hideViews()
                    return
                }
                val effectConfig = chairView.magicWand
                // A non-empty animUrl with an idle svgaMain is parsed into svgaMain. Otherwise
                // svgaMain is only made visible again.
                if (!TextUtils.isEmpty(effectConfig?.animUrl)) {
                    if(chairView.svgaMain != null && !chairView.svgaMain!!.isAnimating){
                        chairView.playSvga(chairView.svgaMain, effectConfig?.animUrl)
                        return
                    }
                    chairView.svgaMain?.visibility = View.VISIBLE
                } else {
                    chairView.svgaMain?.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Per-loop and per-frame events are not used.
         */
        override fun onRepeat() {}

        override fun onStep(i: Int, v: Double) {}
    }

    fun hideViews() {
        staticImage?.visibility = View.GONE
        svgaMain?.visibility = View.GONE
        lottieView?.visibility = View.GONE
        // Stopping sits between the hides, so svgaSecondary is hidden only after its animation has
        // been stopped.
        cancelSvgaAnimator()
        svgaSecondary?.visibility = View.GONE
    }

    fun cancelSvgaAnimator() {
        LogUtil.logMessage(this, "cancleSVGAAnimator " + hashCode())
        animatorCancelled = true
        playing.set(false)
        lottieView?.cancelAnimation()
        // true asks each SVGA view to clear its frames as it stops.
        svgaSecondary?.stopAnimation(true)
        svgaMain?.stopAnimation(true)
    }

    /**
     * Consulted before an effect parse starts, again after decode when isCheckCanPlay is set, and
     * in onFinished.
     */
    protected abstract fun canPlay(): Boolean

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.logFormat(this, "onAttachedToWindow(%s)", hashCode())
        attached = true
    }

    override fun onDetachedFromWindow() {
        LogUtil.logFormat(this, "onDetachedFromWindow(%s)", hashCode())
        attached = false
        rippleBackground?.stopAnimation()
        // Cancelling here clears the playing flag, so a later attach can start a fresh parse.
        cancelSvgaAnimator()
        super.onDetachedFromWindow()
    }

    open fun reset() {
        // Clears the static image first; hideViews then hides it again along with the effect
        // views.
        hideStaticImage()
        hideViews()
    }

    fun hideStaticImage() {
        staticImage?.visibility = View.GONE
    }

    private fun playSvga(view: SVGAImageView?, url: String?) {
        if (isViewAttached(view)) {
            // Uses the parse defaults: no canPlay() re-check after decode, and frames are cleared
            // when the animation stops.
            parseSVGA(url, view, 0, true)
        }
    }

    private fun isViewAttached(view: View?): Boolean {
        // Requires the chair to be attached and the given view to still have a parent.
        return attached && view != null && view.parent != null
    }
}
