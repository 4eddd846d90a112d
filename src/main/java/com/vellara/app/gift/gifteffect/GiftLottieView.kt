/*
 * Plays a gift effect from a Lottie JSON file on disk, reading the file's image assets from an
 * images folder next to it. setListener chooses the gift id, opens the file and installs an
 * image-asset delegate. It then parses the composition, wires animator events to the caller's
 * AnimCallback and calls playAnimation. For a gem gift from the current user, the placeholder
 * image is replaced with the gift icon. The delegate records the placeholder's asset id, and an
 * asynchronous icon load scales the icon and pushes it in with updateBitmap; assetBitmap and
 * assetId are the state these two share. initLifecycle detaches the view and recycles assetBitmap.
 */
package com.vellara.app.gift.gifteffect

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftAnimBean
import com.garradex.miya.service.user.IUserService
import com.vellara.app.glide.ImageLoader
import com.vellara.app.utils.BitmapUtil
import com.vellara.app.widgets.CommonLottieAnimationView
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.memory.RamUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class GiftLottieView(context: Context, private var animBean: GiftAnimBean) :
    CommonLottieAnimationView(context), GiftEffect {

    companion object {
        private const val TAG = "RoomGiftLottieAnimation"
    }

    /**
     * Gift icon scaled to the placeholder's size; null until the icon load succeeds, and recycled
     * in initLifecycle.
     */
    private var assetBitmap: Bitmap? = null
    /**
     * Set only by the image delegate, once it has requested the placeholder asset.
     */
    var assetId: String? = null
    private val defaultImageName = "img_1.png"
    /**
     * Non-empty only for a gem gift from the current user; while it is null or empty, the delegate
     * loads every asset from disk.
     */
    private var giftIconUrl: String? = null
    override fun getView() = this
    override fun getAnimDuration() = animBean.duration
    override fun getAnimBean() = animBean
    fun getBoxCountDown() = animBean.boxCountDown

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        scaleType = ImageView.ScaleType.CENTER_CROP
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
        // A gem gift sent by the current user plays the box animation with the gift icon
        if (animBean.isGemAnim) {
            val senderId: Long = animBean.senderId
            if (senderId == ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id) {
                giftId = animBean.boxId
                this.giftIconUrl = animBean.giftIconUrl
            }
        }
        val bigAnimUrl: String = ServiceLocator.get(IGiftService::class.java)
            .giftDataManager.getGiftAnimPath(giftId)
        // The JSON file's directory also holds the images folder that the delegate and the icon
        // size lookup read from.
        val file = File(bigAnimUrl)
        var fileInputStream: FileInputStream? = null
        // If the file is missing, a stack trace is printed and onEnd is posted without playing.
        try {
            fileInputStream = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            post {
                animCallback?.onEnd()
            }
            return
        }
        // The placeholder image is swapped for the loaded gift icon once it is available
        setImageAssetDelegate(
            ImageAssetDelegate { asset ->
                val bitmap: Bitmap?
                if (asset.fileName == defaultImageName && !TextUtils.isEmpty(giftIconUrl)) {
                    // Recording the id lets the icon callback call updateBitmap later if Lottie
                    // asks for the placeholder before the icon has loaded.
                    assetId = asset.id
                }
                // Any other asset, or the placeholder before the icon arrives, is read from disk:
                // e.g. asset img_0.png beside /x/anim.json resolves to /x/images/img_0.png.
                if (asset.fileName == defaultImageName && !TextUtils.isEmpty(giftIconUrl)
                    && assetBitmap != null
                ) {
                    bitmap = assetBitmap
                } else {
                    bitmap =
                        BitmapUtil.instance.loadBitmap(file.parent + File.separator + "images" + File.separator + asset.fileName)
                }
                bitmap
            })
        // Parsing is asynchronous, and a null composition is ignored, so nothing is set.
        LottieComposition.Factory.fromInputStream(fileInputStream) { composition ->
            if (composition != null) {
                setComposition(composition)
            }
        }
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                animCallback?.onStart()
            }

            // onEnd is posted to run after this listener returns; onAnimationCancel below only
            // logs and fires no callback.
            override fun onAnimationEnd(animator: Animator) {
                post {
                    animCallback?.onEnd()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                LogUtil.debug("onAnimationCancel")
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        if (!TextUtils.isEmpty(giftIconUrl)) {
            ImageLoader.loadBitmap(
                context,
                giftIconUrl, object : ImageLoader.BitmapCallback() {
                    override fun onBitmapGet(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            return
                        }
                        // Scaling to the placeholder's pixel size makes the icon fill the same
                        // slot, e.g. a 512x512 icon becomes 200x200 for a 200x200 placeholder; if
                        // the size can't be read, the icon is used as is.
                        val imageSize = BitmapUtil.instance
                            .getImageSize(file.parent + "/images/" + defaultImageName)
                        if (imageSize != null) {
                            assetBitmap = BitmapUtil.instance
                                .scaleBitmap(bitmap, imageSize.x, imageSize.y)
                        } else {
                            assetBitmap = bitmap
                        }
                        // If the delegate has already asked for the placeholder, the icon is
                        // pushed in now; otherwise the delegate picks up assetBitmap when it asks.
                        assetId?.let { updateBitmap(it, assetBitmap) }
                    }
                }
            )
        }
        playAnimation()
        LogUtil.info(
            TAG,
            "StartBigAnim gift id = " + animBean.giftId + " bigAnimUrl= " + bigAnimUrl
        )
    }

    /**
     * Removes the view from its parent and recycles the icon bitmap; any exception is printed and
     * swallowed, and debug builds log the available memory from RamUtil.
     */
    fun initLifecycle() {
        try {
            val parent = parent
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
            assetBitmap?.let {
                it.recycle()
            }
            if (ConfigSwitch.isDebug()) {
                LogUtil.debug("可用内存：${RamUtil.getAvailableMemory()}kB")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun destroy() {
        initLifecycle()
    }
}
