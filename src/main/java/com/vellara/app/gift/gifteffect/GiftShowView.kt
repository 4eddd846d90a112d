/*
 * Shows a gift banner as a Lottie animation whose named image layers are filled with the sender
 * avatar, the gift picture and text bitmaps built from the gift's names. showGift first loads both
 * pictures off the main thread through loadIcons. Back on the main thread it picks an animation
 * asset, refreshes any layers it already knows, swaps the caller's animator listener and starts
 * playback. During playback the asset delegate records each named layer's id in the key fields, so
 * a later call can update those layers directly. release detaches the delegate and destroys the
 * animation view.
 */
package com.vellara.app.gift.gifteffect

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieCompositionFactory
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.data.GiftAnimBean
import com.lansabex.utils.lottie.LottieManager
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.common.color.BitmapScaleUtils
import com.vellara.app.gift.R
import com.vellara.app.glide.ImageLoader
import com.vellara.app.utils.BitmapUtil
import com.vellara.app.utils.visibility.isActivityFinishing
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.skin.R as SkinR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.baseview.BaseCoroutineView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftShowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseCoroutineView(context, attrs, defStyle) {
    /**
     * Each key holds the Lottie asset id last seen for one named layer. All four stay null until a
     * playback's fetchBitmap serves that layer, so on the first showGift call the updateBitmap
     * branches are skipped and layers are painted only through the delegate.
     */
    private var senderNameKey: String? = null
    private var receiverNameKey: String? = null
    private var avatarKey: String? = null
    private var giftImageKey: String? = null

    // Listener attached by the previous showGift call.
    private var lastListener: Animator.AnimatorListener? = null

    /**
     * Inflates the banner layout into this view; fly_gift_bg, looked up by showGift and release,
     * comes from this layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gift_distribute_layout2, this, true)
    }

    /**
     * The listener gets this playback's animation events only, because the next call removes it
     * before adding its own.
     */
    fun showGift(giftItem: GiftAnimBean, listener: Animator.AnimatorListener) {
        val giftNum = giftItem.giftNum
        // The avatar is requested at 100 px square and the gift picture at 180 px square. The
        // callback runs on the main thread with the avatar at index 0 and the gift picture at
        // index 1, and either may be null.
        loadIcons(giftItem.senderIconUrl, giftItem.imgSmallAnimUrl, 100, 180) { bitmaps ->
            if (!bitmaps.isNullOrEmpty()) {
                // Both bitmaps are tagged with the screen density, so their pixel sizes are read
                // at the display's density when drawn.
                bitmaps[0]?.density =
                    (context.resources.displayMetrics.densityDpi)
                bitmaps[1]?.density =
                    (context.resources.displayMetrics.densityDpi)
                val avatarBitmap = bitmaps[0]
                val giftBitmap = bitmaps[1]
                val url: String
                // Asset choice, checked in order: a gift to everyone uses the chair banner, and
                // counts 188, 520, 1314 or 3344 use a banner named after the count, e.g. giftNum
                // 520 gives lottie_gift_banner_count_520/data.json. Otherwise the price decides:
                // 2000 gives price_1314, while exactly 1314 gives price_1313 because the test is
                // strictly greater.
                if (giftItem.isAll) {
                    url = "lottie_gift_banner_all_chair/data.json"
                } else if (giftNum == 188 || giftNum == 520 || giftNum == 1314 || giftNum == 3344) {
                    url = "lottie_gift_banner_count_$giftNum/data.json"
                } else {
                    url = if (giftItem.price > 1314) {
                        "lottie_gift_banner_price_1314/data.json"
                    } else {
                        "lottie_gift_banner_price_1313/data.json"
                    }
                }
                // Clears Lottie's cached compositions before each playback, so the asset is loaded
                // again instead of being taken from the cache.
                LottieCompositionFactory.clearCache(context.applicationContext)
                val giftShowView: CommonLottieAnimationView = findViewById(R.id.fly_gift_bg)
                if (giftShowView != null) {
                    // With ids known from an earlier playback, the layers are rewritten in place
                    // with this gift's data. Here the sender text is fixed at 188 by 32 px, while
                    // fetchBitmap sizes it from the asset plus 20 px of width.
                    if (senderNameKey != null) {
                        giftShowView.updateBitmap(
                            senderNameKey, BitmapUtil.instance.createTextBitmap(
                                188,
                                32,
                                29,
                                ellipsize(giftItem.senderName, 4),
                                "#FFFFFF"
                            )
                        )
                    }
                    if (receiverNameKey != null) {
                        // For a gift to everyone the second name layer shows the gift name in
                        // #00FFC6, cut after 4 characters; otherwise it shows the receiver name in
                        // white, cut after 3.
                        if (giftItem.isAll) {
                            giftShowView.updateBitmap(
                                receiverNameKey, BitmapUtil.instance.createTextBitmap(
                                    111,
                                    30,
                                    28,
                                    ellipsize(giftItem.giftName, 4),
                                    "#00FFC6"
                                )
                            )
                        } else {
                            giftShowView.updateBitmap(
                                receiverNameKey, BitmapUtil.instance.createTextBitmap(
                                    99,
                                    24,
                                    24,
                                    ellipsize(giftItem.receiverName, 3),
                                    "#FFFFFF"
                                )
                            )
                        }
                    }
                    if (avatarKey != null) {
                        giftShowView.updateBitmap(avatarKey, avatarBitmap)
                    }
                    if (giftImageKey != null) {
                        giftShowView.updateBitmap(giftImageKey, giftBitmap)
                    }
                }
                // The listener from the previous call is replaced on each call.
                lastListener?.let { giftShowView.removeAnimatorListener(it) }
                lastListener = listener
                giftShowView.addAnimatorListener(listener)
                LogUtil.info("播放横幅动画" + giftItem.giftId)
                // Starts the chosen asset on the banner view; the delegate below answers each
                // image request of its composition.
                LottieUtils.playAnimation(
                    giftShowView,
                    url,
                    0,
                    -1,
                    -1,
                    true,
                    object : LottieUtils.ImageDelegate {
                        // Set through onComposition; its image delegate supplies the packaged
                        // image for every layer this code does not replace.
                        private var dataInfo: LottieManager.LottieDataInfo? = null

                        override fun onComposition(dataInfo: LottieManager.LottieDataInfo) {
                            this.dataInfo = dataInfo
                        }

                        // Layers are matched by asset file name, and each match stores the asset
                        // id in a key field for later updateBitmap calls. An empty sender, gift or
                        // receiver name falls back to the composition's own image, so that layer
                        // keeps its packaged art.
                        override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                            // While the activity is finishing, no keys are recorded and every
                            // request goes to the composition's own delegate.
                            if (context != null && !context.isActivityFinishing()) {
                                when (asset.fileName) {
                                    "nicheng_1.png" -> {
                                        senderNameKey = asset.id
                                        return if (giftItem.senderName != null && giftItem.senderName.isNotEmpty()) {
                                            BitmapUtil.instance.createTextBitmap(
                                                asset.width + 20,
                                                asset.height,
                                                29,
                                                ellipsize(giftItem.senderName, 4),
                                                "#FFFFFF"
                                            )
                                        } else {
                                            dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                                        }
                                    }
                                    "nicheng_2.png" -> {
                                        receiverNameKey = asset.id
                                        return if (giftItem.isAll) {
                                            if (giftItem.giftName != null && giftItem.giftName.isNotEmpty()) {
                                                BitmapUtil.instance.createTextBitmap(
                                                    asset.width,
                                                    asset.height,
                                                    28,
                                                    ellipsize(giftItem.giftName, 4),
                                                    "#00FFC6"
                                                )
                                            } else {
                                                dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                                            }
                                        } else {
                                            if (giftItem.receiverName != null && giftItem.receiverName.isNotEmpty()) {
                                                BitmapUtil.instance.createTextBitmap(
                                                    asset.width,
                                                    asset.height,
                                                    24,
                                                    ellipsize(giftItem.receiverName, 3),
                                                    "#FFFFFF"
                                                )
                                            } else {
                                                dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                                            }
                                        }
                                    }
                                    "touxiang.png" -> {
                                        // The avatar and gift layers get the loaded bitmaps as
                                        // they are, even when a load produced null.
                                        avatarKey = asset.id
                                        return avatarBitmap
                                    }
                                    "liwu.png" -> {
                                        giftImageKey = asset.id
                                        return giftBitmap
                                    }
                                }
                            }
                            // Unmatched file names and a finishing activity get the packaged
                            // image; the result is null while no composition data has arrived.
                            return dataInfo?.imageAssetDelegate?.fetchBitmap(asset)
                        }
                    })
            }
        }
    }

    /**
     * Longer text is cut to its first length characters plus "...", and null or empty text gives
     * "". For example, ("Alexander", 4) gives "Alex..." and ("Ann", 3) gives "Ann".
     */
    private fun ellipsize(text: String?, length: Int): String {
        var result = ""
        if (!text.isNullOrEmpty()) {
            result = if (text.length > length) {
                text.substring(0, length) + "..."
            } else {
                text
            }
        }
        return result
    }

    /**
     * 加载图片
     */
    private fun loadIcons(
        icon: String?,
        img: String?,
        iconDim: Int,
        imgDim: Int,
        block: ((List<Bitmap?>) -> Unit)
    ) {
        // Both loads run one after the other on the IO dispatcher in this view's coroutine scope.
        // The block always receives a two-element list with the avatar first.
        launch(Dispatchers.IO) {
            val iconBitmap: Bitmap? = try {
                val imageUrl: String = PathData.getHeadImgUrl(icon, 2)
                LogUtil.info("imageUrl=  $imageUrl")

                // A loaded bitmap is scaled to iconDim square. A null load result stays null,
                // because the placeholder is used only when an exception is thrown.
                ImageLoader.loadBitmap(context, imageUrl, iconDim, iconDim)?.let {
                    BitmapScaleUtils.scaleBitmap(it, iconDim, iconDim)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapScaleUtils.decodeResource(BaseApp.getContext(), SkinR.drawable.skin_ic_default_round_dark_placeholder)
            }
            val imgBitmap: Bitmap? = try {
                // The gift picture follows the same pattern: a CDN path, scaling to imgDim square,
                // and the default gift drawable only on an exception.
                ImageLoader.loadBitmap(context, PathData.getCdnImagePath(img), imgDim, imgDim)?.let {
                    BitmapScaleUtils.scaleBitmap(it, imgDim, imgDim)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapScaleUtils.decodeResource(BaseApp.getContext(), SkinR.drawable.skin_ic_default_liwu)
            }
            // block works on views, so it is run on the main dispatcher.
            withContext(Dispatchers.Main) {
                block(listOf(iconBitmap, imgBitmap))
            }
        }
    }

    fun release() {
        val giftShowView: CommonLottieAnimationView? = findViewById(R.id.fly_gift_bg)
        if (giftShowView != null) {
            // Drops the delegate, which captures the gift and its bitmaps, before onDestroy is
            // called on the view.
            giftShowView.setImageAssetDelegate(null)
            giftShowView.onDestroy()
        }

    }

}
