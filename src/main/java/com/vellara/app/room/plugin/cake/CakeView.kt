/*
 * Shows a looping Lottie cake animation with the current MVP user's head image drawn into it, and
 * runs a rain of award drops for pending cake awards. reloadAnimations reads each animation
 * folder's data.json and parses it asynchronously. It stores compositions and image delegates in
 * maps keyed by list position plus one, which are then looked up by cake id. Head images arrive
 * through ImageLoader into cakeBitmap or awardBitmaps, and the image providers crop them into the
 * img_1.png (cake) or img_0.png (award) asset, recording that asset's id so a bitmap that arrives
 * later can be pushed with updateBitmap. Drops are taken from the head of presenter.pendingAwards,
 * and startRain refuses to start while rain is running or the award dialog is showing.
 */
package com.vellara.app.room.plugin.cake

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.OnCompositionLoadedListener
import com.garradex.miya.service.app.PathData
import com.vellara.app.common.color.BitmapCropper
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.room.R
import com.vellara.app.room.service.RoomModuleService
import com.vellara.app.widgets.rain.manager.RainManager
import com.vellara.app.widgets.rain.model.RainDrop
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpBaseView
import com.dalvenix.core.util.DensityUtil
import app.proto.CakeProtos
import app.proto.CommonProtos
import kotlinx.android.synthetic.main.cake_view.view.*
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class CakeView : MvpBaseView<CakeViewContract, CakeViewPresenter>, CakeViewContract {
    /**
     * Cake id whose composition refreshCake last installed; 0 means none has been installed yet,
     * and refreshCake compares against it to avoid reinstalling the same animation.
     */
    private var lastCakeId = 0L
    /**
     * Cropped MVP head image that CakeImageProvider hands to Lottie for img_1.png; if it arrives
     * after Lottie has already fetched images, loadHeadImage pushes it with updateBitmap instead.
     */
    private var cakeBitmap: Bitmap? = null
    override fun createPresenter(): CakeViewPresenter {
        return CakeViewPresenter()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var awardDialog: CakeAwardDialog? = null
    private var rainView: RainManager? = null
    override fun getContentViewId(): Int = R.layout.cake_view

    override fun setView() {
        visibility = if (presenter.isCakeEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Start at 5dp but are overwritten by CakeImageProvider with the img_1.png asset's own size,
     * so head images loaded after that are cropped to fit the slot.
     */
    private var imageWidth = DensityUtil.dp(context.applicationContext, 5f)
    private var imageHeight = DensityUtil.dp(context.applicationContext, 5f)
    /**
     * Refreshes the animation without forcing, then loads the MVP head; when the head path is null
     * or empty nothing is loaded and the previous cakeBitmap stays in use.
     */
    override fun loadHeadImage() {
        val roomService = SC.getImpl(RoomModuleService::class.java) as RoomModuleService
        val currentCake = roomService.cakeMgr.currentCake
        refreshCake()
        if (!currentCake?.mvpUser?.headImg.isNullOrEmpty()) {
            Logger.info("叠蛋糕：获取mvp头像：" + PathData.getHeadImgUrl(currentCake?.mvpUser?.headImg, 0))
            ImageLoader.load(
                context,
                PathData.getHeadImgUrl(currentCake?.mvpUser?.headImg, 0),
                imageWidth,
                imageHeight,
                object : ImageLoader.BitmapCallback() {
                    override fun onBitmapGet(bitmap: Bitmap?) {
                        try {
                            // A mutable copy is cropped; if the crop yields null the original
                            // bitmap is used as is.
                            val copy = bitmap?.copy(bitmap.config, true)
                            val cropped = BitmapCropper.crop(copy, imageWidth, imageHeight)
                            cakeBitmap = cropped ?: bitmap
                            // imageAssetId is only set once Lottie has fetched img_1.png; before
                            // that the empty value skips the push and the provider reads
                            // cakeBitmap itself.
                            if (!imageAssetId.isNullOrEmpty() && lottieAnimationView != null) {
                                lottieAnimationView.updateBitmap(imageAssetId, cakeBitmap)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })


        }
    }

    /**
     * Reinstalls only when forced, when there is no current cake, or when the cake id changed.
     * Example: lastCakeId 3 and current cake 3 without update does nothing; current cake 5 with no
     * composition under key 5 clears the view but keeps lastCakeId, so a later call retries.
     */
    private fun refreshCake(update: Boolean = false) {
        val roomService = SC.getImpl(RoomModuleService::class.java) as RoomModuleService
        val currentCake = roomService.cakeMgr.currentCake
        val currentCakeId = lastCakeId
        if (currentCake == null || currentCakeId != currentCake.cakeId || update) {
            lottieAnimationView?.cancelAnimation()
            lottieAnimationView?.clearAnimation()
            lottieAnimationView?.setImageDrawable(null)
            // A missing cake or a non-positive id falls back to key 1, the first path in the cake
            // animation list.
            val cakeId = if (currentCake != null && currentCake.cakeId.toInt() > 0) currentCake.cakeId.toInt() else 1
            if (cakeCompositions[cakeId] != null) {
                lastCakeId = cakeId.toLong()
                // The delegate is attached before the composition so its images resolve through
                // CakeImageProvider.
                lottieAnimationView?.setImageAssetDelegate(cakeImageDelegates[lastCakeId.toInt()])
                lottieAnimationView?.setComposition(cakeCompositions[lastCakeId.toInt()]!!)
                lottieAnimationView?.playAnimation()
            }

        }
    }

    /**
     * Shows only the first award, or an empty dialog for null or empty input; dismissing it is
     * what lets rain start, since startRain returns while the dialog is showing.
     */
    override fun showAwardDialog(awards: Array<CakeProtos.CakeAward>?) {
        if (!presenter.isCakeEnabled) {
            return
        }
        awardDialog =
                if (awards == null || awards.isEmpty()) CakeAwardDialog(null, context) else CakeAwardDialog(awards[0], context)
        awardDialog?.setOnDismissListener {
            try {
                if (presenter.pendingAwards.isNotEmpty()) {
                    startRain(presenter.pendingAwards[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        awardDialog?.show()
    }

    override fun setListener() {
        setOnClickListener { onCakeClicked() }
    }

    /**
     * Overrides the visibility chosen in setView from the enabled flag.
     */
    override fun setIsOpen(isOpen: Boolean) {
        this.visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    fun onCakeClicked() {
        if (!presenter.isCakeEnabled) {
            return
        }
        CoreEventBus.post(CakeEvents.CakeClickEvent())
    }

    /**
     * Starts rain for the head of the queue only; the award leaves the queue in
     * RainDropListener.onDropRemoved.
     */
    override fun showNextDrop() {
        if (presenter.pendingAwards.isNotEmpty()) {
            if (presenter.isCakeEnabled)
                startRain(presenter.pendingAwards[0])
        }
    }

    /**
     * Clears both caches and refills them asynchronously; until a parse finishes, refreshCake and
     * the binders find no composition. A folder whose data.json can't be opened leaves a gap at
     * its key.
     */
    override fun reloadAnimations() {
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.clearAnimation()
        lottieAnimationView.setImageDrawable(null)
        val roomService = SC.getImpl(RoomModuleService::class.java) as RoomModuleService
        val cakeAnimationRes = roomService.cakeMgr.cakeAnimPaths
        cakeCompositions.clear()
        cakeImageDelegates.clear()
        cakeAnimationRes?.forEachIndexed { index, c ->
            if (c != null) {
                val data = File("$c/data.json")
                var input: FileInputStream? = null
                try {
                    input = FileInputStream(data)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    return@forEachIndexed
                }

                val lottieAnimationView = lottieAnimationView
                // Set inside the loop, so the main view loops only when at least one cake path
                // exists and its file opens.
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE)
                // The delegate is stored before parsing starts, so it is present by the time
                // CakeCompositionListener triggers refreshCake.
                cakeImageDelegates[index + 1] = CakeImageProvider(data, c, index, this)
                // The stream is closed by the listener after parsing, not here.
                LottieComposition.Factory.fromInputStream(
                        input,
                        CakeCompositionListener(input, c, index, this))
            }
        }
        // Award animations use the same position-plus-one keys and are matched against
        // award.cake.cakeId in startRain and RainDropBinder.
        val iconAnimationRes = roomService.cakeMgr.awardAnimPaths
        awardCompositions.clear()
        awardImageDelegates.clear()
        iconAnimationRes?.forEachIndexed { index, c ->
            if (c != null) {
                val data = File("$c/data.json")
                var input: FileInputStream? = null
                try {
                    input = FileInputStream(data)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    input?.close()
                    return@forEachIndexed
                }
                awardImageDelegates[index + 1] = AwardImageProvider(data, index, this, iconAnimationRes)
                LottieComposition.Factory.fromInputStream(
                        input,
                        AwardCompositionListener(input, index, this, iconAnimationRes))
            }
        }
    }

    /**
     * Creates the rain manager lazily, then after a 500ms delay checks that the host Activity is
     * not finishing. It starts rain once for every drop config whose cakeId matches the award's
     * cake, using that config's dropUrl image and the award's dropCount.
     */
    override fun startRain(award: CakeProtos.CakeDrop?) {
        if (rainView == null) {
            rainView = RainManager()
        }
        if (rainView!!.isRaining())
            return
        if (awardDialog != null && awardDialog!!.isShowing) {
            return
        }
        launch(delay = 500L) {
            if (context == null || (context as Activity).isFinishing) {
                return@launch
            }
            if (award == null) {
                return@launch
            }

            val roomService = SC.getImpl(RoomModuleService::class.java) as RoomModuleService
            val gifts = roomService.cakeMgr.dropConfigs ?: return@launch
            for (gift in gifts) {
                if (award.cake.cakeId == gift.cakeId) {
                    val image = gift.dropUrl
                    val player = award.cake.mvpUser

                    var compositionId: LottieComposition? = null
                    try {
                        // Example: beginLevel 3, endLevel 8, dropCount 5 attaches the award
                        // animation for this cake id; beginLevel 0 or a differing span leaves it
                        // null.
                        if (award.beginLevel != 0L && award.endLevel - award.beginLevel == award.dropCount) {
                            compositionId = awardCompositions[award.cake.cakeId.toInt()]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    rainView?.startRain(0, 1700, PathData.getCdnImagePath(image), award.dropCount, compositionId, RainDropListener(award), RainDropBinder(player, award))
                }
            }
        }
    }

    /**
     * Keyed by cake id; filled by loadDropHeadImage and read by AwardImageProvider under index +
     * 1, the same key space.
     */
    private var awardBitmaps: HashMap<Int, Bitmap>? = HashMap()
    /**
     * Lottie id of the img_1.png asset, recorded by CakeImageProvider for later updateBitmap
     * calls.
     */
    private var imageAssetId: String? = ""
    //记录动画资源名字
    private val awardImageNames = HashMap<Int, String>()

    /**
     * After this, refreshCake and the drop binders find no compositions until reloadAnimations
     * runs again.
     */
    override fun onDestroy() {
        super.onDestroy()
        rainView?.release()
        rainView = null
        lottieAnimationView?.cancelAnimation()
        lottieAnimationView?.clearAnimation()
        lottieAnimationView?.setImageDrawable(null)
        awardCompositions.clear()
        cakeCompositions.clear()
        awardImageDelegates.clear()
        cakeImageDelegates.clear()
    }

    // Compositions may be stored as null when a file could not be parsed
    private val awardCompositions = HashMap<Int, LottieComposition?>()
    /**
     * Delegates share their composition's key, so a composition and its delegate are looked up
     * with the same cake id.
     */
    private val awardImageDelegates = HashMap<Int, ImageAssetDelegate>()
    private val cakeCompositions = HashMap<Int, LottieComposition?>()
    private val cakeImageDelegates = HashMap<Int, ImageAssetDelegate>()

    /**
     * Reports drop end and grab to the presenter and removes the award from the queue. After an
     * unsuccessful drop it tries the next pending award.
     */
    private inner class RainDropListener(private val award: CakeProtos.CakeDrop) : RainManager.Listener {

        override fun onDropBegin() {
        }

        override fun onDropEnded(successful: Boolean) {
            presenter.reportDropEnded(award.cake.id, award.cake.cakeId)
            if (presenter.pendingAwards.isNotEmpty() && !successful)
                startRain(presenter.pendingAwards[0])
        }

        override fun onDropRemoved() {
            presenter.pendingAwards.remove(award)
        }

        // Rain is paused while a grabbed drop is handled; onDropCancelled resumes it.
        override fun onDropAccepted(drop: RainDrop?) {
            presenter.reportDropGrabbed(award.cake.id, award.cake.cakeId)
            rainView?.setPaused(true)
        }

        override fun onDropCancelled() {
            rainView?.setPaused(false)
        }
    }

    private inner class RainDropBinder(private val player: CommonProtos.UserInfo?,
                                       private val award: CakeProtos.CakeDrop) : RainManager.Binder {

        /**
         * Clears the drop view and attaches this cake's award animation and delegate; if that
         * composition has not loaded, the view stays empty.
         */
        override fun bindDropView(view: LottieAnimationView?) {
            view?.cancelAnimation()
            view?.clearAnimation()
            view?.setImageDrawable(null)
            val composition = awardCompositions[award.cake.cakeId.toInt()]
            if (composition != null) {
                view?.setImageAssetDelegate(awardImageDelegates[award.cake.cakeId.toInt()])
                view?.setComposition(composition)
            }
        }

        /**
         * Loads the player's head at 120x120 into awardBitmaps. If AwardImageProvider has already
         * recorded the img_0.png asset id for this cake, the bitmap is pushed into the view;
         * otherwise the provider picks it up when it fetches that asset.
         */
        override fun loadDropHeadImage(view: LottieAnimationView?) {
            if (!player?.headImg.isNullOrEmpty()) {
                ImageLoader.load(context, PathData.getHeadImgUrl(player?.headImg, 0), 120, 120, object : ImageLoader.BitmapCallback() {
                    override fun onBitmapGet(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            try {
                                var result: Bitmap? = bitmap.copy(bitmap.config, true)
                                result = result ?: bitmap
                                awardBitmaps?.put(award.cake.cakeId.toInt(), result)
                                if (awardImageNames.containsKey(award.cake.cakeId.toInt())) {
                                    if (awardImageNames[award.cake.cakeId.toInt()]?.isNotEmpty() == true && view != null) {
                                        view?.updateBitmap(awardImageNames[award.cake.cakeId.toInt()],
                                                awardBitmaps?.get(award.cake.cakeId.toInt()))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                })


            }
        }
    }

    /**
     * Resolves images from the images folder next to data.json. For img_0.png it records the asset
     * id and returns the player's head cropped to the asset's size, falling back to the file on
     * disk when no bitmap is cached or the crop gives null.
     */
    private class AwardImageProvider(private val file: File, private val index: Int, private val view: CakeView, private val list: ArrayList<String>?) : ImageAssetDelegate {

        override fun fetchBitmap(lottieImageAsset: LottieImageAsset?): Bitmap? {
            val path = file.parent + "/images/" + lottieImageAsset!!.fileName
            return when (lottieImageAsset.fileName) {
                "img_0.png" -> {
                    view.awardImageNames[index + 1] = lottieImageAsset.id
                    if (view.context == null)
                        return BitmapFactory.decodeFile(path)
                    var result: Bitmap? = BitmapCropper.crop(view.awardBitmaps?.get(index + 1), lottieImageAsset.width, lottieImageAsset.height)
                    result = result ?: BitmapFactory.decodeFile(path)
                    result
                }
                else -> BitmapFactory.decodeFile(path)
            }
        }

    }

    /**
     * Stores the parsed composition, which may be null, under index + 1 and closes the stream it
     * was parsed from.
     */
    private class AwardCompositionListener(private val holder: FileInputStream?, private val index: Int, private val view: CakeView, private val list: ArrayList<String>?) : OnCompositionLoadedListener {

        override fun onCompositionLoaded(composition: LottieComposition?) {
            view.awardCompositions[index + 1] = composition
            holder?.close()
        }

    }

    /**
     * For img_1.png it records the asset id and size on the view, then returns cakeBitmap cropped
     * to that size, or the file from the images folder when there is no context or the crop gives
     * null.
     */
    private class CakeImageProvider(private val file: File, private val name: String, private val index: Int, private val view: CakeView) : ImageAssetDelegate {

        override fun fetchBitmap(lottieImageAsset: LottieImageAsset?): Bitmap? {
            return when (lottieImageAsset?.fileName) {
                "img_1.png" -> {
                    view.imageAssetId = lottieImageAsset!!.id
                    view.imageWidth = lottieImageAsset.width
                    view.imageHeight = lottieImageAsset.height
                    if (view.context == null)
                        return BitmapFactory.decodeFile(file.parent + "/images/" + lottieImageAsset.fileName)
                    var result: Bitmap? = BitmapCropper.crop(view?.cakeBitmap, view.imageWidth, view.imageHeight)
                    result = result ?: BitmapFactory.decodeFile(file.parent + "/images/" + lottieImageAsset.fileName)
                    result
                }
                else -> BitmapFactory.decodeFile(file.parent + "/images/" + lottieImageAsset!!.fileName)
            }
        }

    }

    /**
     * Each parsed cake file forces refreshCake, so the current cake's animation is installed as
     * soon as its own file is ready, whatever order parses finish in; callbacks for other ids
     * clear the view until then.
     */
    private class CakeCompositionListener(private val holder: FileInputStream?, private val name: String, private val index: Int, private val view: CakeView) : OnCompositionLoadedListener {

        override fun onCompositionLoaded(composition: LottieComposition?) {
            view.cakeCompositions[index + 1] = composition
            holder?.close()
            view.refreshCake(true)
        }

    }
}
