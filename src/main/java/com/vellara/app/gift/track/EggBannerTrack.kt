/*
 * Shows a gift-banner track that slides in from the right, holds, then slides out to the left,
 * behind a Lottie background. bindFlyScreen plays the Lottie file and calls startShow. Three
 * animations then run in a chain, each starting the next from its end callback: startShow's entry,
 * holdTime's pause and overShow's exit. sceneId, isShow and viewWidth are set in startShow and
 * read by later phases and by the click handler. When the exit ends, the background is hidden and
 * mTrackListener is told the track has finished.
 */
package com.vellara.app.gift.track

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieImageAsset
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.data.FlyScreenBean
import com.garradex.miya.service.room.IRoomService
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryApp
import com.vellara.app.gift.R
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.room.service.RoomService
import com.vellara.app.util.setCustomAnimationListener
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.DensityUtil

/**
 * 砸蛋走马灯挂接区
 */
class EggBannerTrack(
    context: Context
) : Track(context) {

    /**
     * Target room for the click handler. Zero means no banner has been bound, so taps are ignored.
     */
    private var sceneId: Long = 0
    /**
     * Set true when startShow begins and reset to false only after the exit animation has
     * finished.
     */
    private var isShow = false
    /**
     * Natural width of the background measured in startShow; overShow slides left by this amount
     * so the banner leaves the screen completely.
     */
    private var viewWidth: Float = 0.toFloat()
    /**
     * Hold duration in milliseconds between entry and exit.
     */
    private var time = 4000
    val lottieFileUrl = "lottie_egg_banner_track/data.json"
    private var horizontalPadding = 0

    init {
        //加载布局
        LayoutInflater.from(context).inflate(
            R.layout.gift_view_notice_egg_track,
            this
        )
        // Side padding of 45 dp, reapplied to marqueeLine each time updateLayoutParams runs.
        horizontalPadding = KerryApp.dp2px(45f)
        val display = DisplayUtils.getScreenWidth(context)
        val dp2px = KerryApp.dp2px(307f)
        // Logs screen width, the 307 dp conversion and density for diagnostics only; none of these
        // values is kept.
        Logger.info("EggBannerTrack", "横幅log ===屏幕宽：" + display + ", px转换：" + dp2px + "，dip：" + context.resources.displayMetrics.density)
        findViewById<LinearLayout>(R.id.marqueeLine).setOnClickListener(object: android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                //点击跳转直播间
                if (sceneId == 0L) {
                    return
                }
                Logger.info("TrackView", " enter room id=%d", sceneId)
                //特权礼物点击进入不是当前直播间
                val currRoomId = (ServiceLocator2.get<IRoomService>(IRoomService::class.java) as IRoomService).getRoomSession()
                    .getRoomBaseInfo().getRoomId()
                // Only switches rooms when the banner's room differs from the current one. For
                // example, if both are 12, a tap does nothing.
                if (currRoomId != sceneId) {
                    (ServiceLocator2.get<RoomService>(RoomService::class.java) as RoomService).enterRoom(sceneId, null)
                }
            }
        })
    }

    /**
     * 播放背景动画并显示走马灯
     */
    override fun bindFlyScreen(flyScreenBean: FlyScreenBean) {
        //加载Lottie动图
        val lottieAnimationView = findViewById<CommonLottieAnimationView>(R.id.lottieAnimationView)
        // LottieDataDelegate is passed so the animation's image assets are fetched through the
        // loaded composition's own delegate.
        LottieUtils.playAnimation(
            lottieAnimationView,
            lottieFileUrl,
            100,
            -1,
            -1,
            true,
            LottieDataDelegate()
        )
        // Starts the slide sequence as soon as playback is requested; it does not wait for the
        // Lottie file to load.
        startShow(flyScreenBean)
    }

    override fun updateLayoutParams(isLongTrack: Boolean) {
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        // A long track sits at a fixed 500 px top margin; a short one uses 30 dp converted to
        // pixels.
        if (isLongTrack) {
            layoutParams.setMargins(0, 500, 0, 0)
        } else {
            layoutParams.setMargins(0, KerryApp.dip2px(30f), 0, 0)
            findViewById<LinearLayout>(R.id.marqueeLine).requestLayout()
        }
        //恢复正常间距
        findViewById<LinearLayout>(R.id.marqueeLine).setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // Reassigning the params makes the parent apply the new margins.
        setLayoutParams(layoutParams)
    }

    /**
     * 显示走马灯
     */
    private fun startShow(flybean: FlyScreenBean) {
        isShow = true
        // Stored before any animation so taps during the whole show open this banner's room.
        sceneId = flybean.sceneId
        //显示内容
        setValueView(flybean)

        //进入动画
        val bgView = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl)
        bgView.visibility = View.VISIBLE
        val px = DensityUtils.getScreenWidth()//屏幕宽度

        // UNSPECIFIED measuring gives the content's natural width regardless of the parent, and it
        // is done before animating so overShow knows how far to slide.
        bgView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        viewWidth = bgView.measuredWidth.toFloat()//bg的宽度
        // Resting offset of 3 dp; overShow starts its exit from the same 3 dp so there is no jump
        // between phases.
        val dpx = KerryApp.dp2px(3f)
        // Enters from one screen width to the right and stops at x = 3 dp after 300 ms; fillAfter
        // keeps it there until the hold begins.
        val translateAnimation = TranslateAnimation(px.toFloat(), dpx.toFloat(), 0f, 0f)
        translateAnimation.duration = 300L
        translateAnimation.fillAfter = true
        bgView.startAnimation(translateAnimation)
        translateAnimation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Posted so the hold starts and the entry animation is cleared outside the
                // animation's own end callback.
                post {
                    holdTime()//启动等待
                    val myView = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl)
                    myView.clearAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * 持续时间
     */
    private fun holdTime() {
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val myView = findViewById<LinearLayout>(R.id.marqueeLine)
        // marqueeLine is measured at natural size before its timed animation starts.
        myView.measure(measureSpec, measureSpec)
        // A zero-distance translation moves nothing; it serves only as a timer whose end callback
        // triggers the exit.
        val animation = TranslateAnimation(0F, 0F, 0F, 0F)
        animation.duration = time.toLong()
        animation.fillAfter = true
        myView.startAnimation(animation)
        animation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                //执行退出动画
                post {
                    val myView = findViewById<LinearLayout>(R.id.marqueeLine)
                    myView.clearAnimation()//清除动画
                    // The exit begins only after the hold has run its full time.
                    overShow()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * 显示结束
     */
    private fun overShow() {
        val xFrom = DensityUtil.dip2px(context, 3f).toFloat()
        // With viewWidth 900, the view moves from 3 dp to -900 px over 500 ms, which puts its
        // right edge just past the left side of the screen.
        val xTo = -viewWidth
        val animation = TranslateAnimation(xFrom, xTo, 0F, 0F)
        animation.duration = 500L
        // Not filled, because the end callback hides the view instead of leaving it at the final
        // offset.
        animation.fillAfter = false
        val bgView = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl)
        bgView.startAnimation(animation)
        animation.setCustomAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                try {
                    var bgView = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl)
                    // Set to GONE at once so the view does not reappear at its layout position
                    // once the unfilled animation ends.
                    bgView?.visibility = View.GONE
                    post {
                        bgView = findViewById<ConstraintLayout>(R.id.gift_track_bg_fl)
                        bgView?.clearAnimation()
                        isShow = false
                        // Reports completion only after isShow is cleared, passing the parent
                        // view.
                        mTrackListener?.onTrackFinished(parent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * 特权刷屏设置文字
     * @param flybean
     */
    private fun setValueView(flybean: FlyScreenBean) {
        ImageLoader.loadImage(context, flybean.giftIcon, findViewById<ImageView>(R.id.ivGiftIcon))
        findViewById<GlideImageView>(R.id.ivPlayerIcon).with(context).load(PathData.getHeadImgUrl(flybean.senderIconUrl, 0))
        findViewById<TextView>(R.id.tvName).text = flybean.fromName
        findViewById<TextView>(R.id.tvGiftNum).text = "x " + flybean.giftNumber
    }

    /**
     * lottie动画图片代理
     */
    class LottieDataDelegate : LottieUtils.ImageDelegate {
        /**
         * Stays null until the composition loads; before that, fetchBitmap returns null.
         */
        private var dataInfo: LottieManager.LottieDataInfo? = null;

        override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
            this.dataInfo = dataInfo
        }

        override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
            // Hands each asset request to the delegate of the loaded composition.
            return dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
        }
    }
}
