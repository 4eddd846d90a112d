/*
 * Shows a combo gift button whose Lottie countdown and number are driven by a presenter. The
 * presenter is told the view is ready and then pushes remaining seconds through updateLeftSeconds,
 * which either hides the view or replays both Lottie animations from a frame derived from those
 * seconds. A tap runs a short scale pulse on the button and reports the combo to the presenter
 * when the pulse starts. The number shown inside the number animation is drawn as a text bitmap
 * from the presenter's current count.
 */
package com.vellara.app.room.home.sendgifttimes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.modules.room.R
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.app.utils.ImageUtils
import com.vellara.app.utils.ext.gone
import com.vellara.app.utils.ext.useDefaultLottieImages
import com.vellara.app.utils.ext.visible
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.mvp.BaseMvpView
import com.dalvenix.core.util.ClickFilter
import kotlinx.android.synthetic.main.send_gift_times_view.view.*

/**
 * @description 连击送礼
 */
class SendGiftTimesView : BaseMvpView<SendGiftTimesContract, SendGiftTimesPresenter>, SendGiftTimesContract {

    companion object {
        /**
         * Image asset id of the number layer, recorded by fetchBitmap; being in the companion, it
         * is shared by every instance of this view.
         */
        private var numTextPath: String? = null

        fun setNumTextPath(text: String?) {
            numTextPath = text
        }
    }

    val clickUtils by lazy { ClickFilter() }

    private val numEffectPath = "lottie_send_gift_times/num_effect/data.json"
    private val btnEffectPath = "lottie_send_gift_times/btn_effect/data.json"

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    override fun createPresenter(): SendGiftTimesPresenter = newPresenter()

    protected fun newPresenter(): SendGiftTimesPresenter = SendGiftTimesPresenter()

    override fun getContentViewId(): Int = R.layout.send_gift_times_view

    // Runs once the content view is ready, so the presenter can start feeding countdown updates.
    override fun setView() {
        presenter.onViewReady()
    }

    override fun setListener() {
        // Taps caught by the 200 filter are dropped; other taps restart the pulse, which in turn
        // reports the combo.
        setOnClickListener {
            if (clickUtils.isFastClick(200)) {
                return@setOnClickListener
            }
            playClickAnim()
        }
        // When the button countdown plays through to its last frame, the whole view hides itself.
        btnLottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                visibility = GONE
            }
        })
    }

    // Built lazily because it animates btnLottieView, which exists only after the content view is
    // inflated.
    val clickAnim: AnimatorSet by lazy { createScaleAnimator() }

    fun createScaleAnimator(): AnimatorSet {
        val animatorX = ObjectAnimator.ofFloat(
                btnLottieView, "ScaleX",
                1f, 1.2f, 1f
        )
        val animatorY = ObjectAnimator.ofFloat(
                btnLottieView, "ScaleY",
                1f, 1.2f, 1f
        )
        return AnimatorSet().apply {
            // Because the combo is reported on start and not on end, a tap that interrupts a
            // running pulse still counts.
            setCustomAnimationListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    presenter.onComboClick()
                }
            })
            duration = 300
            playTogether(animatorX, animatorY)
        }
    }

    // Cancelling first lets a quick second tap restart the pulse from scale 1.
    fun playClickAnim() = clickAnim.run {
        cancel()
        start()
    }

    // Listeners are removed from both Lottie views so none fire after the view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        btnLottieView.removeAllUpdateListeners()
        btnLottieView?.removeAllAnimatorListeners()
        btnLottieView?.removeAllLottieOnCompositionLoadedListener()
        numLottieView.removeAllUpdateListeners()
        numLottieView?.removeAllAnimatorListeners()
        numLottieView?.removeAllLottieOnCompositionLoadedListener()
    }

    override fun updateLeftSeconds(leftSeconds: Int) {
        Logger.info("SendGiftTimesView", "left seconds -> $leftSeconds")
        // Zero or negative seconds means the combo window is over, so both animations stop and the
        // view hides.
        if (leftSeconds <= 0) {
            numLottieView.cancelAnimation()
            numLottieView.clearAnimation()
            btnLottieView.clearAnimation()
            // 直接隐藏
            this.gone()
            return
        }
        this.visible()

        val times = presenter.getTimes()

        numLottieView.cancelAnimation()
        btnLottieView.cancelAnimation()
        // Maps seconds onto a 300-frame timeline where 10 seconds is frame 0; for example, 4
        // seconds gives 300 - 1200 / 10 = 180, so 120 frames remain.
        val progress = 300 - leftSeconds * 300 / 10

        // Once the layer id is known, the number bitmap is swapped in directly at a 42 by 42 size,
        // with a smaller text size for counts above 99.
        numTextPath?.run {
            numLottieView.updateBitmap(
                    this,
                    ImageUtils.Instance.createTextBitmap(42, 42, if (times > 99) 22 else 26, times.toString(), "#FFFFFF")
            )
        }

        LottieUtils.playAnimation(
                btnLottieView,
                animationPathInAsset = btnEffectPath,
                fromFrame = progress,
                toFrame = 300,
                autoStartByVisibility = true
        )

        LottieUtils.playAnimation(
                numLottieView,
                animationPathInAsset = numEffectPath,
                autoStartByVisibility = true,
                imageDelegate = object : LottieUtils.ImageDelegate {
                    // Holds the loaded composition's info so that fetchBitmap can fall back to its
                    // own image loader.
                    private var lottieDataInfo: LottieManager.LottieDataInfo? = null

                    override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
                        lottieDataInfo = dataInfo
                    }

                    override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
                        var assetDelegate: ImageAssetDelegate? = null
                        // 使用原来的图片加载机制
                        if (context == null || context.useDefaultLottieImages()) {
                            assetDelegate = lottieDataInfo?.imageAssetDelegate
                            return assetDelegate?.fetchBitmap(asset)
                        }
                        return when (asset?.fileName) {
                            // 连击数字图层用当前次数生成图片
                            "lianji_shuziceng.png" -> {
                                // Records this layer's id so that later updates can replace its
                                // bitmap without reloading the animation.
                                setNumTextPath(asset.id)
                                ImageUtils.Instance.createTextBitmap(asset.width, asset.height,
                                        if (times > 99) 22 else 26, times.toString(), "#FFFFFF")
                            }
                            else -> {
                                assetDelegate = lottieDataInfo?.imageAssetDelegate
                                assetDelegate?.fetchBitmap(asset)
                            }
                        }
                    }
                }
        )
    }
}
