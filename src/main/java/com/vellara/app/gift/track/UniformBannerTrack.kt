/*
 * Shows one gift-notice banner: it slides in from the right, scrolls a line of HTML text once or
 * more, then slides out to the left and tells the track listener it has finished. bindFlyScreen
 * stores the bean, and loadBanner sizes the Lottie background and starts it, either from an
 * unzipped package with swapped images or from a bundled default. showBanner then starts a chain
 * in which the end of each animation posts the next step: slide-in, startMarquee, slideOut.
 * Replacement images arrive asynchronously into bitmaps, while the Lottie asset delegate records
 * asset ids in assetIds under the same index, so whichever side arrives second applies the
 * picture. Tapping the animation or the marquee opens the banner route.
 */
package com.vellara.app.gift.track

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.GiftProto
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.OnCompositionLoadedListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.FlowBannerBean
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.dalsarel.KerryApp
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.gift.R
import com.vellara.app.glide.ImageLoader
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.app.utils.DensityUtils
import com.vellara.app.utils.ImageUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.view.HtmlSimpleTextView
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.DensityUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * The banner layout is inflated into this view itself, so every findViewById call below looks up
 * children of that layout.
 */
class UniformBannerTrack @JvmOverloads constructor(context: Context) :
    Track(context) {
    private val TAG = "UniformBannerTrack"
    /**
     * Set by bindFlyScreen; loadBanner and showBanner use !! on it and rely on bindFlyScreen
     * having returned early when it is null.
     */
    private var uniformBanner: GiftProto.UniformFlowBanner? = null
    /**
     * Scaled replacement bitmaps keyed by the index into replaceResources and imgs; cleared each
     * time a package is loaded.
     */
    private val bitmaps = SparseArray<Bitmap>()
    /**
     * Lottie asset ids keyed by the same index, filled the first time the delegate is asked for
     * that image, so a late bitmap callback can target the right asset.
     */
    private val assetIds = SparseArray<String>()
    var flyScreenBean: FlyScreenBean? = null

    /**
     * Bundled animation path handed to LottieUtils when no unzipped package with data.json exists.
     */
    var lottieFileUrl =
        "lottie_egg_banner_track/data.json"

    /**
     * Main-looper handler created on first access; in this class it is only touched in onDestroy
     * to drop pending work.
     */
    private val mainHandler: Handler by lazy(mainHandlerProvider)
    /**
     * Set true when showBanner starts and reset after the slide-out finishes.
     */
    private var isShowing = false
    /**
     * Natural width of the banner background, measured in showBanner and used as the slide-out
     * distance so the banner fully leaves the left edge.
     */
    private var trackWidth = 0f
    /**
     * Screen density factor that setStyle multiplies the banner frame values by.
     */
    private var density = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_uniform_track, this)
        findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView).setOnClickListener {
            openRoute()
        }

        findViewById<LinearLayout>(R.id.marqueeLine).setOnClickListener {
            openRoute()
        }
        // The listener always returns true, so the scroll view consumes every touch and cannot be
        // scrolled by hand; the text moves only through the marquee animation.
        findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).setOnTouchListener(
            touchConsumer
        )//拦截滚动事件
        density = DensityUtil.getDensity(context)
    }

    /**
     * Taps are ignored when no banner is bound or its route is empty; otherwise the route string
     * is parsed as a Uri and handed to RouterHelper.
     */
    private fun openRoute() {
        if (uniformBanner == null) return
        if (TextUtils.isEmpty(uniformBanner!!.route)) return
        Logger.d(TAG, " route->%s", uniformBanner?.route)
        uniformBanner?.let {
            RouterHelper.openUri(
                Uri.parse(it.route), context,
                ArrivalCallback()
            )
        }
    }

    /**
     * Supplies the NavCallback that openUri takes; arrival has no follow-up.
     */
    private class ArrivalCallback : NavCallback() {
        override fun onArrival(postcard: Postcard) {}
    }

    /**
     * loadBanner must run before showBanner so the background is sized and playing when the
     * slide-in starts; a bean without a uniform banner returns before onPlay, so the listener is
     * not told to play.
     */
    override fun bindFlyScreen(flyScreenBean: FlyScreenBean) {
        this.flyScreenBean = flyScreenBean
        uniformBanner = flyScreenBean.uniformFlowBanner
        if (uniformBanner == null) return
        loadBanner()
        showBanner()
        this.flyScreenBean?.flyScreenListener?.onPlay()
    }

    /**
     * Removes every pending callback and message on the main handler before the base teardown.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Lazy initializer that builds a Handler bound to the main looper.
     */
    private object mainHandlerProvider : () -> Handler {
        override fun invoke(): Handler = createMainHandler()

        fun createMainHandler(): Handler = Handler(Looper.getMainLooper())
    }

    /**
     * A single shared listener, possible because it keeps no state.
     */
    private object touchConsumer : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }

    }

    //convert to device pixels

    private fun setStyle(originInnerFrame: GiftProto.UniformFlowBanner) {
        // Every frame value is multiplied by density and truncated by toInt, e.g. a width of 120
        // at density 3 gives 360 px and 120 at density 2.75 gives 330 px. The layout params are
        // changed in place.
        val giftTrackLottieFl = findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView)
        val params =
            giftTrackLottieFl.getLayoutParams() as ConstraintLayout.LayoutParams
        params.width = (originInnerFrame.width * density).toInt()
        params.height = (originInnerFrame.height * density).toInt()
        Logger.d(TAG, "width-->%d  height->%d", params.width, params.height)
        val giftScrollView = findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view)
        var scrollViewParams = giftScrollView.layoutParams as ConstraintLayout.LayoutParams
        scrollViewParams.marginStart = (originInnerFrame.marginStart * density).toInt()
        scrollViewParams.marginEnd = (originInnerFrame.marginEnd * density).toInt()
        scrollViewParams.bottomMargin = (originInnerFrame.marginBottom * density).toInt()
        // The scroll height gets 20% more than its density-scaled size, e.g. 40 at density 2 gives
        // 96 px.
        scrollViewParams.height = (originInnerFrame.scrollHeight * density * 1.2).toInt()
    }


    /**
     * Looks up the banner config and the unzip path by the banner id, then takes one of two
     * branches: the bundled default or the packaged animation with image replacement.
     */
    private fun loadBanner() {
        val service =
            ServiceLocator2.get(IGiftService::class.java).bannerConfigManager
        val flowBannerBean = service.getFlowBanner(uniformBanner!!.id)
        // Stops and clears whatever the view showed before, so a reused track never shows the
        // previous banner while the new one loads.
        findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView).cancelAnimation()
        findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView).setImageDrawable(null)
        val bannerSrcUnzipPath =
            ServiceLocator2.get(IGiftService::class.java).bannerConfigManager.getBannerSrcUnzipPath(
                uniformBanner!!.id
            )
        // Without an unzipped package or its data.json the banner uses the default frame and the
        // bundled animation, and the configured background source is requested to download.
        if (bannerSrcUnzipPath == null || !File("${bannerSrcUnzipPath}/data.json").exists()) {
            // 使用默认banner配置
            val originFrame =
                GiftProto.UniformFlowBanner().apply {
                    // Default frame values that setStyle scales by density in the same way as a
                    // packaged banner's values.
                    height = 0.145f
                    width = 0.818f
                    marginBottom = 0.033f
                    marginStart = 0.188f
                    marginEnd = 0.188f
                    scrollHeight = 0.077f
                }
            setStyle(originFrame)
            Logger.w(TAG, "bannerSrcUnzipPath==null  bannerBgSrc-》${flowBannerBean?.toString()}")

            // The download is only requested here, and this call does not wait for it; this
            // showing still uses the bundled animation, and the package only matters on a later
            // bind.
            if (flowBannerBean != null) {
                ServiceLocator2.get(IGiftService::class.java).bannerConfigManager.downloadFlowBannerBgSrc(
                    flowBannerBean.flowBannerBgSrc
                )
            }
            val view = findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView)
            // LottieImageDelegate forwards image requests to whatever data LottieUtils hands it
            // through onComposition.
            LottieUtils.playAnimation(
                view,
                lottieFileUrl,
                100,
                -1,
                -1,
                true,
                LottieImageDelegate()
            )
            return
        }
        //本地最新数据包
        val originFrame = uniformBanner!!
        setStyle(originFrame)
        val jsonFile = File("${bannerSrcUnzipPath}/data.json")
        // If the file cannot be opened, the exception is printed and stream stays null; it is
        // still passed to the composition factory below.
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(jsonFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // Both arrays are cleared together so the indices match this package's imgs, not a
        // previous banner's.
        bitmaps.clear()
        assetIds.clear()
        // Each remote resource is paired with the package image and shape at the same index.
        // Indices past the end of imgs are skipped, e.g. with 3 resources and 2 imgs, index 2 is
        // never replaced.
        originFrame.replaceResources.forEachIndexed { index, s ->
            if (flowBannerBean!!.imgs.size > index) {
                val shape = flowBannerBean.shapes[index]
                val newImg = flowBannerBean.imgs[index]
                // The target size comes from the packaged image, so a replacement takes the pixel
                // size of the image it stands in for.
                val newImgSize =
                    ImageUtils.Instance.getImageSize("${bannerSrcUnzipPath}/images/${newImg}")
                // A missing packaged image skips only this replacement; the remaining
                // replacements and the composition load and play below still run.
                if (newImgSize == null) return@forEachIndexed
                // Loads the remote resource through its CDN path at that size; the extra dp value
                // passed is 50 for shape "circle" and 0 otherwise.
                ImageLoader.loadBitmap(
                    context,
                    PathData.getCdnImagePath(s),
                    newImgSize.x,
                    newImgSize.y,
                    DensityUtil.dp2px(
                        context,
                        if (shape == "circle") 50F else 0F
                    ), BannerBitmapCallback(newImgSize, index, this, flowBannerBean, bannerSrcUnzipPath!!)
                )
            }
        }
        // For a file name listed in imgs, records the asset id at that index and returns the
        // replacement bitmap if it has arrived, else decodes the packaged file. Unlisted names
        // always decode from the package images folder. indexOf picks the first match, so a name
        // listed twice maps to its first index.
        val delegate = object : ImageAssetDelegate {
            override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                if(flowBannerBean!!.imgs.contains(asset.fileName)){
                    val index = flowBannerBean.imgs.indexOf(asset.fileName)
                    val bitmap = bitmaps[index]
                    assetIds.put(index, asset.id) // 保存对应的id
                    if(bitmap==null){
                        // 无可更换图片使用默认图片
                        return BitmapFactory.decodeFile("${bannerSrcUnzipPath}/images/${asset.fileName}")
                    }else{
                        return bitmap
                    }
                }else{
                    return BitmapFactory.decodeFile("${bannerSrcUnzipPath}/images/${asset.fileName}")
                }
            }
        }
        // The listener applies the composition only when it is non-null; the delegate and
        // playAnimation below are set right away, without waiting for it.
        LottieComposition.Factory.fromInputStream(
            stream,
            OnCompositionLoadedListener { composition ->
                if (composition != null) {
                    findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView).setComposition(
                        composition
                    )
                }
            })
        findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView).setImageAssetDelegate(
            delegate
        ) //自定义显示
        findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView).playAnimation()
    }

    /**
     * Holds the track and the replacement index so the result lands in that track's bitmaps and
     * assetIds slot.
     */
    private class BannerBitmapCallback(
        private val point: Point,
        private val index: Int,
        private val backTrack: UniformBannerTrack,
        private val flowBannerBean: FlowBannerBean,
        private val bannerSrcUnzipPath: String
    ) :
        ImageLoader.BitmapCallback() {
        /**
         * A null result is ignored, so that index keeps showing the packaged image.
         */
        override fun onBitmapGet(bitmap: Bitmap?) {
            if (bitmap == null) return
            // Scaled to the packaged image's size read in loadBanner.
            val resizeBitmap = ImageUtils.Instance.scaleBitmap(bitmap, point.x, point.y)
            backTrack.bitmaps.put(
                index,
                resizeBitmap
            )
            // If the delegate has already asked for this image, the playing animation is updated
            // at once; otherwise the stored bitmap is returned when the delegate asks.
            val id = backTrack.assetIds.get(index)
            if (id != null && backTrack.findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView) != null) {
                backTrack.findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView)
                    .updateBitmap(
                        backTrack.assetIds[index],
                        resizeBitmap
                    )
            }
        }
    }


    private fun showBanner() {
        isShowing = true
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).visibility = View.VISIBLE
        // Inline images in the rich text are drawn 17 dp square.
        findViewById<HtmlSimpleTextView>(R.id.rich_text).setImageSize(
            KerryApp.dp2px(17f),
            KerryApp.dp2px(17f)
        )
        findViewById<HtmlSimpleTextView>(R.id.rich_text).setHtmlText(uniformBanner!!.htmlText)
        val screenWidth = DensityUtils.getScreenWidth()
        // measure(0, 0) passes an UNSPECIFIED spec with size 0, so measuredWidth is the content's
        // natural width rather than one limited by the parent.
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measure(
            0,
            0
        ) // 手动测量以获取trackWidth
        trackWidth = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).measuredWidth.toFloat()

        // The banner starts one screen width to the right, fully off screen, and stops 3 dp from
        // its laid-out position.
        val fromX: Float = screenWidth.toFloat()
        val toX: Float = KerryApp.dp2px(3f).toFloat()
        val fromY = 0f
        val toY = 0f
        val slideInAnimation = TranslateAnimation(fromX, toX, fromY, toY)
        // Falls back to 500 ms only when no banner is bound.
        slideInAnimation.duration = uniformBanner?.slideInDuration ?: 500
        slideInAnimation.fillAfter = true
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).startAnimation(slideInAnimation)
        slideInAnimation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Posting lets the marquee start after this callback returns; clearAnimation then
                // drops the fillAfter offset.
                post(Runnable {
                    startMarquee()
                    findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).clearAnimation()
                })
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun startMarquee() {
        // Falls back to one run when no banner is bound, and a zero or negative count is also
        // treated as one run.
        var repeatCount = uniformBanner?.marqueeRepeat?:1
        if (repeatCount <= 0) {
            repeatCount = 1
        }
        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring without limits gives the marquee's full text width, even when that is wider
        // than the scroll view.
        findViewById<LinearLayout>(R.id.marqueeLine).measure(measureSpec, measureSpec)
        val marqueeWidth = findViewById<LinearLayout>(R.id.marqueeLine).measuredWidth
        var scrollViewWidth = findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).measuredWidth
        // When the text is at least as wide as the scroll view, the offset is their difference,
        // which is zero or negative, so the text moves left until its end lines up, e.g. scroll
        // view 600 and text 900 give -300. A narrower text gets 0 and does not move.
        if (scrollViewWidth <= marqueeWidth) scrollViewWidth -= marqueeWidth else scrollViewWidth = 0
        val slideInAnimation = TranslateAnimation(
            0f, scrollViewWidth.toFloat(),
            0f, 0f
        )
        // The total marquee time is split across the runs, e.g. 9000 over 3 runs gives 3000 each;
        // 8 is used only when no banner is bound.
        slideInAnimation.duration = uniformBanner?.let { it.marqueeDuration / repeatCount }?:8
        slideInAnimation.fillAfter = true
        // Animation.repeatCount counts runs after the first, hence one less than the number of
        // runs.
        slideInAnimation.repeatCount = repeatCount - 1
        findViewById<LinearLayout>(R.id.marqueeLine).startAnimation(slideInAnimation)
        slideInAnimation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The marquee offset is cleared before the slide-out starts.
                post(Runnable {
                    findViewById<LinearLayout>(R.id.marqueeLine).clearAnimation()
                    slideOut()
                })
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun slideOut() {
        // Starts at the same 3 dp offset where the slide-in ended, so the banner does not jump,
        // and moves left by its measured width.
        val f = DensityUtil.dp2px(context, 3f)
        val slideOutAnimation = TranslateAnimation(
            f.toFloat(), -trackWidth,
            0f, 0f
        )
        slideOutAnimation.duration = uniformBanner?.slideOutDuration ?: 500
        // With fillAfter off, the banner does not keep the off-screen offset once the animation
        // ends.
        slideOutAnimation.fillAfter = false
        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).startAnimation(slideOutAnimation)
        slideOutAnimation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The banner is hidden at once; clearing the animation, resetting isShowing and
                // notifying the listener run on a post. Any exception here is printed and not
                // rethrown.
                try {
                    if (findViewById<ConstraintLayout>(R.id.gift_track_bg_fl) != null) {
                        findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).visibility = View.GONE
                    }
                    post(Runnable {
                        if (findViewById<ConstraintLayout>(R.id.gift_track_bg_fl) != null) {
                            findViewById<ConstraintLayout>(R.id.gift_track_bg_fl).clearAnimation() //停止动画
                        }
                        isShowing = false
                        if (mTrackListener != null) {
                            // The parent view is passed so the listener knows which container the
                            // finished track belongs to.
                            mTrackListener!!.onTrackFinished(parent)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * With a banner present the top margin is 500 raw pixels, otherwise 30 dp; assigning
     * layoutParams again makes the view lay out with the new margin.
     */
    override fun updateLayoutParams(hasBanner: Boolean) {
        // 调整banner位置
        if (layoutParams != null) {
            val lp = layoutParams as MarginLayoutParams
            if (hasBanner) {
                lp.setMargins(0, 500, 0, 0)
            } else {
                lp.setMargins(0, KerryApp.dip2px(30f), 0, 0)
                // Only the no-banner branch asks the marquee line for a new layout pass.
                findViewById<LinearLayout>(R.id.marqueeLine).requestLayout()
            }
            layoutParams = lp
        }
    }

    /**
     * Keeps the data that LottieUtils passes to onComposition and forwards each image request to
     * its imageAssetDelegate; before onComposition runs it returns null.
     */
    private class LottieImageDelegate : LottieUtils.ImageDelegate {
        private var dataInfo: LottieManager.LottieDataInfo? = null
        override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
            this.dataInfo = dataInfo
        }

        override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
            return dataInfo?.imageAssetDelegate?.fetchBitmap(
                asset
            )
        }

    }
}
