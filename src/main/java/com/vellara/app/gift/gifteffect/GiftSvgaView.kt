/*
 * Plays a gift effect from an SVGA file on disk using SVGAImageView. setListener picks the gift
 * id, using the box id for a gem gift sent by the current user. It then decodes the file
 * asynchronously with SVGAParser. On completion it fires onStart and may switch to CENTER_CROP by
 * comparing screen and video aspect ratios. It then plays the animation once. start attaches the
 * view full-size to the container, and destroy only removes it from its parent.
 */
package com.vellara.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftAnimBean
import com.garradex.miya.service.user.IUserService
import com.fenlario.easyfloat.utils.DisplayUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.FileUtils
import com.dalvenix.core.util.memory.RamUtil
import java.io.FileInputStream

class GiftSvgaView(context: Context, private var animBean: GiftAnimBean) : SVGAImageView(context), GiftEffect {

    companion object {
        private const val TAG = "RoomGiftSVGAAnimation"
    }

    override fun getView() = this

    override fun getAnimDuration() = animBean.duration
    override fun getAnimBean() = animBean
    fun getBoxCountDown() = animBean.boxCountDown

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
    }

    override fun start(container: ViewGroup) {
        val p = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        p.setMargins(0, 0, 0, 0)
        container.layoutParams = p
        container.addView(this)
        (this.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
    }

    override fun setListener(animCallback: GiftEffect.AnimCallback?) {
        var giftId: Int = animBean.giftId
        // A gem gift sent by the current user plays the box animation
        if (animBean.isGemAnim) {
            val senderId: Long = animBean.senderId
            if (senderId == ServiceLocator.get(IUserService::class.java)
                    .userSession.masterProfile.id
            ) {
                giftId = animBean.boxId
            }
        }
        val bigAnimUrl: String = ServiceLocator.get(IGiftService::class.java)
            .giftDataManager.getGiftAnimPath(giftId)
        val appContext: Context = context.applicationContext
        val parser = SVGAParser(appContext)
        try {
            // The trailing true asks SVGAParser to close the stream after decoding, and the file
            // name serves as the cache key.
            parser.decodeFromInputStream(
                FileInputStream(bigAnimUrl),
                FileUtils.getFileName(bigAnimUrl),
                object : SVGAParser.ParseCompletion {
                    // onStart fires once decoding completes, before the scale type is chosen and
                    // playback begins.
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        animCallback?.onStart()
                        val videoSize = videoItem.videoSize
                        LogUtil.debug(
                            TAG, "videoSize:w->%.2f  h->%.2f",
                            videoSize.width,
                            videoSize.height
                        )
                        // Compares the screen's height/width ratio with
                        // videoSize.height/videoSize.width. For example, 2340/1080 ≈ 2.17 is less than
                        // 2.5, so CENTER_CROP is applied. Otherwise the scale type is left as it
                        // was.
                        val vh = DisplayUtils.getScreenHeight(context).toDouble()
                        // Both sides are floating-point: e.g. a 2400x1080 screen (≈2.22) against a
                        // 750x1334 video (≈1.78) fails the test and keeps the current scale type.
                        if (vh / DisplayUtils.getScreenWidth(context) < videoSize.height / videoSize.width) { //宽高比太大
                            LogUtil.info(TAG, "宽高比太大，scaleType=ScaleType.CENTER_CROP")
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        setVideoItem(videoItem)
                        fillMode = SVGAImageView.FillMode.Backward
                        loops = 1
                        startAnimation()
                    }

                    // A parse error runs this empty handler, so nothing reaches animCallback.
                    override fun onError() {}
                }, true
            )
        } catch (e: java.lang.Exception) {
            // A missing or unreadable file throws from FileInputStream, lands here and is only
            // logged, so neither callback fires.
            LogUtil.error(TAG, e.message)
            e.printStackTrace()
        }
        // The log shows the bean's giftId even when the box id was loaded.
        LogUtil.info(TAG, "StartBigAnim gift id = " + animBean.giftId + " bigAnimUrl= " + bigAnimUrl)
    }

    /**
     * Removes this view from its parent, printing and swallowing any exception, and logs the
     * available memory in debug builds.
     */
    fun detachFromParent() {
        try {
            val parent = parent
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
            if (ConfigSwitch.isDebug()) {
                LogUtil.debug("可用内存：${RamUtil.getAvailableMemory()}kB")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun destroy() {
        detachFromParent()
    }

}
