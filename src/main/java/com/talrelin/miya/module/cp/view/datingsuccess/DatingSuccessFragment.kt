/*
 * Shows a full-screen dialog announcing a dating match, built either from a Lottie scene package
 * or from a static background with the two users' avatars, names and heat icons. The usual order
 * is: showMatchResult stores the push and shows the fragment; then the base class's setView reads
 * it back and calls updateUI, which chooses the Lottie path (resource type 2) or the image path.
 * On the Lottie path an ImageAssetDelegate swaps the package's placeholder images for per-user
 * bitmaps, and avatars that load later are pushed into the running animation through bitmapCache
 * and iconPaths. Closing goes through closeScene, which freezes the last frame, asks the presenter
 * to capture and share it, and hands control back to the dating manager. onBitmapReady then opens
 * the share dialog.
 */
package com.talrelin.miya.module.cp.view.datingsuccess

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.OnCompositionLoadedListener
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.cp.ICPService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.dalsarel.image.api.ImageLoader2
import com.dalsarel.date.DateFormatter
import com.vellara.app.avatar.HeadImageLoader
import com.vellara.app.glide.ImageLoader
import com.vellara.app.share.ShareController
import com.vellara.app.utils.ActivityUtil
import com.vellara.app.utils.BitmapUtil
import com.vellara.app.utils.visibility.fragmentManagerOf
import com.vellara.app.utils.visibility.runOnMainThread
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.vellara.skin.R.style
import com.talrelin.miya.module.cp.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.dalvenix.core.util.ObjectUtils

import app.proto.ChairMessages
import app.proto.CpMessages

import java.io.File
import java.io.FileInputStream

/**
 * A dialog fragment that also acts as the presenter's view; the presenter calls onBitmapReady back
 * once a capture is saved.
 */
class DatingSuccessFragment :
    MVPBaseDialogFragment<DatingSuccessView, DatingSuccessPresenter>(), DatingSuccessView {
    /**
     * Set only in showMatchResult, before show. setView does nothing without it, and closeScene
     * skips capturing when it is null.
     */
    private var matchInfo: CpMessages.MatchResultInfoPush? = null
    /**
     * Copied from the push in setView and passed unchanged to presenter.shotAndShare.
     */
    private var duration: Long = 0

    /**
     * Built once by startCountdown; onDestroy cancels it and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true by the share button. While true, the end of the Lottie animation does not close
     * the scene by itself.
     */
    private var sharing = false

    /**
     * Built in playSpecialScene and set again in closeScene, so the reloaded final frame shows the
     * same per-user images as the playing scene.
     */
    private var imageAssetDelegate: ImageAssetDelegate? = null
    /**
     * Opened in playSpecialScene and replaced in closeScene when data.json exists there.
     */
    private var compositionStream: FileInputStream? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Key 0 holds user A's avatar (left) and key 1 holds user B's (right). loadHeadIcon fills it
     * and decodeAssetBitmap reads it.
     */
    private val bitmapCache = SparseArray<Bitmap?>()

    /**
     * Same keys as bitmapCache, mapped to the Lottie asset id of the left or right image. It is
     * recorded when Lottie asks for that image, so an avatar that arrives later can replace it
     * with updateBitmap.
     */
    private val iconPaths = SparseArray<String?>()

    /**
     * Holds 10000 until a composition loads, then the composition's own duration in milliseconds.
     * It sets the delay before the text and share button appear.
     */
    private var animationDuration: Float = 10_000f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme has to be set in onCreate, before the dialog is created from it.
        setStyle(STYLE_NORMAL, style.dating_dialog_theme)
    }

    /**
     * The window exists only once the dialog is created, so it is styled here rather than in
     * onCreate.
     */
    @SuppressLint("WrongConstant")
    override fun onStart() {
        super.onStart()

        // The window is made full-screen, centred and
        // transparent, and FLAG_DIM_BEHIND is cleared, so nothing dims the screen behind the
        // scene.
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setWindowAnimations(style.datingSuccessAnim)
        }

    }


    /**
     *记录匹配结果并显示相亲成功弹窗
     */
    fun showMatchResult(matchResultInfoPush: CpMessages.MatchResultInfoPush) {

        // The dialog is hosted on the top activity of the global stack. With no live activity the
        // push is dropped and the scene flag is never raised.
        val activity: Activity? = BaseApp.gStack.topActivity
        if (activity == null || ActivityUtil.isActivityDead(activity)) {
            return
        }
        try {
            // 避免widget show时，重复Add到fm中
            if (!isAdded) {
                // Raised before show so the dating manager treats a scene as on screen. The catch
                // block lowers it again if show throws.
                ServiceLocator.get(ICPService::class.java).cpDatingManager.setSceneShowing(true)
                matchInfo = matchResultInfoPush
                show(activity.fragmentManagerOf(), TAG)
            } else {
                // An already-added fragment keeps its current matchInfo, so this push is only
                // logged.
                LogUtil.error(TAG, "$TAG  isAdded == ${this.isAdded} ")
            }
        } catch (e: Exception) {
            ServiceLocator.get(ICPService::class.java).cpDatingManager.setSceneShowing(false)
            CrashProxy.postCatchedException(e)
            LogUtil.error(TAG, "showWithAnim() exception happen !!, message:\n" + e.message)
            e.printStackTrace()
            EventBus.reportException(e, "$TAG  show fail")
        }
    }

    /**
     * 不同场景的ui差异
     */
    private fun updateUI(matchResultInfoPush: CpMessages.MatchResultInfoPush) {
        // Any exception while choosing or binding the scene falls back to the default background
        // and the static user layout. The texts are updated in every case afterward.
        try {
            // 2-Lottie场景，其余为图片背景
            val type = ServiceLocator.get(ICPService::class.java).getCpSceneResType(matchResultInfoPush.sceneType)
            // The scene resource folder is looked up by the push's sceneType. A missing entry
            // gives null, which both branches treat as 'use the default'.
            val resPath = ServiceLocator.get(ICPService::class.java).cpScenePathArray.get(matchResultInfoPush.sceneType)
            LogUtil.info(TAG, "相亲场景资源，" + "cpSceneResType == " + type + ",  " + "  resPath == $resPath")
            when (type) {
                2 -> {
                    updateScene(resPath, matchResultInfoPush)

                }
                else -> {
                    loadBackground(resPath, matchResultInfoPush)

                }
            }
        } catch (e: Exception) {
            LogUtil.errorWithCause(TAG, "updateUI Exception ", e)
            requireView().findViewById<ImageView>(R.id.bg_iv).setImageResource(drawable.dating_success_bg_1)
            bindUsers(matchResultInfoPush)
            EventBus.reportException(e, "更新相亲场景crash")
        }
        updateTexts(matchResultInfoPush)
    }


    /**
     *Lottie场景：没有资源时使用默认背景和头像，否则播放特殊场景
     */
    private fun updateScene(resPath: String?, matchResultInfoPush: CpMessages.MatchResultInfoPush) {
        // With no scene folder, the Lottie type gets the static default layout instead of an
        // animation.
        if (resPath.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.bg_iv).setImageResource(drawable.dating_success_bg_1)
            bindUsers(matchResultInfoPush)
        } else {
            playSpecialScene(matchResultInfoPush)
        }
    }

    /**
     *加载相亲场景的背景
     */
    private fun loadBackground(resPath: String?, matchResultInfoPush: CpMessages.MatchResultInfoPush) {
        // No path means the bundled default background. Otherwise the CDN image loads with that
        // same drawable as its placeholder, and the static user views are bound either way.
        if (resPath.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.bg_iv).setImageResource(drawable.dating_success_bg_1)
        } else {
            ImageLoader2.getInstance()
                .loadImage(requireView().findViewById<ImageView>(R.id.bg_iv), PathData.getCdnImagePath(resPath), drawable.dating_success_bg_1)
        }
        bindUsers(matchResultInfoPush)
    }

    /**
     * 更新文案
     */
    private fun updateTexts(matchResultInfoPush: CpMessages.MatchResultInfoPush?) {
        // A null push formats time 0.
        requireView().findViewById<TextView>(R.id.tv_dating_success_time).text = DateFormatter.format(matchResultInfoPush?.matchTime ?: 0L)

        // roomId2 is preferred and roomId is used only when roomId2 is 0. For example, roomId2 0
        // and roomId 123 puts "123" into the content string.
        val roomId = if (ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId2 == 0L)
            ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
        else
            ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId2
        // If the fragment has no context, the text is set to null.
        requireView().findViewById<TextView>(R.id.tv_content).text = context?.getString(string.cp_scene_content, roomId.toString())
    }

    /**
     * 特殊场景
     */
    private fun playSpecialScene(matchResultInfoPush: CpMessages.MatchResultInfoPush) {
        // Hides the static background and user views and shows the Lottie view. The time, content
        // and share button are revealed later by the delayed block in the composition callback.
        requireView().findViewById<ImageView>(R.id.bg_iv).visibility = View.GONE
        setContentVisibility(View.GONE)
        requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).visibility = View.VISIBLE
        val resPath: String? = ServiceLocator.get(ICPService::class.java).cpScenePathArray.get(matchResultInfoPush.sceneType)
        LogUtil.info(TAG, "相亲场景资源，resPath == $resPath")
        if (resPath.isNullOrEmpty()) {
            bindUsers(matchResultInfoPush)
            updateTexts(matchResultInfoPush)
            return
        }
        // The scene folder is expected to hold data.json, with its images under an images
        // subfolder.
        val compositionFile = File("$resPath/data.json")
        // A missing data.json falls back to the default background and the static user layout,
        // which also hides the Lottie view.
        if (!compositionFile.exists()) {
            LogUtil.error(TAG, "file not exit")
            requireView().findViewById<ImageView>(R.id.bg_iv).setImageResource(drawable.dating_success_bg_1)
            bindUsers(matchResultInfoPush)
            return
        }
        // If the file cannot be opened, this only logs and reports, then returns.
        try {
            compositionStream = FileInputStream(compositionFile)
        } catch (e: Exception) {
            LogUtil.errorWithCause(TAG, "updateSpecial Exception  == file not exit", e)
            EventBus.reportException(e, "$TAG file is error")
            return
        }

        //预先加载用户的头像，用于特殊场景替换lottie中的头像
        loadHeadIcon(resPath!!, matchResultInfoPush.userAInfo.userInfo.icon, 0)
        loadHeadIcon(resPath, matchResultInfoPush.userBInfo.userInfo.icon, 1)

        // Maps the scene's placeholder file names to per-user bitmaps: avatars, sex-coloured
        // circles, heat hats and rendered nicknames. Any other name is decoded straight from the
        // images folder.
        imageAssetDelegate = object : ImageAssetDelegate {
            override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                return when (asset.fileName) {
                    "left.png" -> {
                        //加载左侧用户头像
                        decodeAssetBitmap(0, asset, resPath)
                    }
                    "right.png" -> {
                        //加载右侧用户头像
                        decodeAssetBitmap(1, asset, resPath)
                    }
                    "pink_circle.png" -> { //左侧用户的圈，按性别选择颜色
                        decodeCircleBitmap(matchResultInfoPush.userAInfo.userInfo, resPath)
                    }
                    "blue_circle.png" -> { //右侧用户的圈，按性别选择颜色
                        decodeCircleBitmap(matchResultInfoPush.userBInfo.userInfo, resPath)
                    }
                    "layer_left.png" -> { //需要绘制 帽子
                        decodeHatBitmap(matchResultInfoPush.userAInfo, resPath, 0)
                    }
                    "layer_right.png" -> { //需要绘制 帽子
                        decodeHatBitmap(matchResultInfoPush.userBInfo, resPath, 1)
                    }
                    "name_left.png" -> { //左侧的昵称
                        // Falls back to the package's own name image when the template cannot be
                        // decoded to size the text.
                        buildNameBitmap(matchResultInfoPush.userAInfo.userInfo.name, resPath, asset.fileName)
                            ?: BitmapFactory.decodeFile("$resPath/images/" + asset.fileName)
                    }
                    "name_right.png" -> { //右侧的昵称
                        buildNameBitmap(matchResultInfoPush.userBInfo.userInfo.name, resPath, asset.fileName)
                            ?: BitmapFactory.decodeFile("$resPath/images/" + asset.fileName)
                    }
                    else -> {
                        BitmapFactory.decodeFile("$resPath/images/" + asset.fileName)
                    }
                }
            }
        }
        // When the composition loads, it is set on the view and its duration drives when the
        // hidden texts appear. A null composition leaves the view and its timing unchanged.
        LottieComposition.Factory.fromInputStream(compositionStream, object : OnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition?) {
                if (composition != null) {
                    view?.findViewById<CommonLottieAnimationView>(R.id.bg_lottie)?.setComposition(composition)
                    animationDuration = composition.duration

                    LogUtil.info(TAG, "相亲资源  ${matchResultInfoPush.sceneType} 动画时长 == ${composition.duration}   ，animationDuration == $animationDuration")
                    //比动画播放结束早5s 显示文案和分享按钮
                    launch(delay = (animationDuration - 5000).toLong()) {
                        view?.findViewById<TextView>(R.id.tv_dating_success_time)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tv_content)?.visibility = View.VISIBLE
                        view?.findViewById<GradientButton>(R.id.gb_save_share)?.visibility = View.VISIBLE
                    }
                }
            }
        })

        requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).setImageAssetDelegate(imageAssetDelegate)
        this.requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
            }

            // When the user has not pressed share, the end of the animation closes the scene
            // without sharing. Exceptions are swallowed here, for example requireView failing once
            // the view is gone.
            override fun onAnimationEnd(p0: Animator?) {
                LogUtil.info(TAG, "相亲场景动画播放结束 回调 onAnimationEnd")
                try {
                    if (!sharing) {
                        //非分享时动画结束即关闭场景
                        closeScene(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }

        })
        requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).playAnimation()
        LogUtil.info(TAG, "相亲场景动画开始播放  playAnimation start")
    }

    /**
     * The template image is decoded only for its width and height. A white nickname at size 28 is
     * drawn into a bitmap of that size, and null is returned when the template cannot be decoded.
     */
    private fun buildNameBitmap(userName: String, resPath: String?, assetName: String?): Bitmap? {
        val resourceName = resPath + "/images/" + assetName
        val nickBitmap: Bitmap? = BitmapFactory.decodeFile(resourceName)
        if (nickBitmap != null) {
            // Names of 5 or more characters go through ObjectUtils.truncate with 5 and get "..."
            // added, so a name of exactly 5 characters also gets the suffix.
            val name = if (userName.length >= 5) ObjectUtils.truncate(userName, 5) + "..." else userName
            return BitmapUtil.instance.createTextBitmap(nickBitmap.width, nickBitmap.height, 28, name, "#FFFFFF")
        }
        return null
    }


    /**
     * Records which asset id stands for this side, then returns the downloaded avatar if it is
     * already cached. Otherwise it returns the package's placeholder image.
     */
    private fun decodeAssetBitmap(index: Int, asset: LottieImageAsset, resPath: String): Bitmap? {
        iconPaths.put(index, asset.id)
        var bitmap: Bitmap? = bitmapCache.get(index)
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile("$resPath/images/" + asset.fileName)
        }
        return bitmap
    }

    /**
     * 根据用户性别，加载匹配lottie文件中圈
     */
    private fun decodeCircleBitmap(user: ChairMessages.ChairPlayer?, resPath: String?): Bitmap? {
        // sex 1 gets the blue circle. Any other value, or a null user, gets the pink one,
        // whichever asset name asked for it.
        return if (user?.sex == 1) {
            //如果是男生 放蓝色的圈
            BitmapFactory.decodeFile(resPath + "/images/blue_circle.png")
        } else {
            //如果是女生 放粉色的圈
            BitmapFactory.decodeFile("$resPath/images/pink_circle.png")
        }
    }

    /**
     * 加载帽子
     */
    private fun decodeHatBitmap(userLevel: CpMessages.MatchUserInfo, resPath: String?, index: Int): Bitmap? {
        // Heat levels 1 to 3 choose a men_ or women_ hat by sex 1 or not. Any other level keeps
        // the package's original layer image for that side (index 0 is left).
        return when {
            userLevel.heatLevel == 1L -> {
                if (userLevel.userInfo.sex == 1) {
                    BitmapFactory.decodeFile(resPath + "/images/men_hats_1.png")
                } else {
                    BitmapFactory.decodeFile(resPath + "/images/women_hats_1.png")
                }
            }
            userLevel.heatLevel == 2L -> {
                if (userLevel.userInfo.sex == 1) {
                    BitmapFactory.decodeFile(resPath + "/images/men_hats_2.png")
                } else {
                    BitmapFactory.decodeFile(resPath + "/images/women_hats_2.png")
                }
            }
            userLevel.heatLevel == 3L -> {
                if (userLevel.userInfo.sex == 1) {
                    BitmapFactory.decodeFile(resPath + "/images/men_hats_3.png")
                } else {
                    BitmapFactory.decodeFile(resPath + "/images/women_hats_3.png")
                }
            }

            else -> {
                if (index == 0) {
                    BitmapFactory.decodeFile(resPath + "/images/layer_left.png")
                } else {
                    BitmapFactory.decodeFile(resPath + "/images/layer_right.png")
                }
            }
        }
    }

    /**
     * 加载头像
     */
    private fun loadHeadIcon(resPath: String, headIcon: String, index: Int) {
        // The avatar is sized to the package's left or right placeholder. If that size cannot be
        // read, it falls back to 50 by 50.
        val sizeImg = if (index == 0) {
            BitmapUtil.instance.getImageSize(resPath + "/images/left.png")

        } else {
            BitmapUtil.instance.getImageSize(resPath + "/images/right.png")
        } ?: Point(50, 50)

        // The callback builds the avatar from the loaded bitmap, or from the default round
        // placeholder when loading fails. It scales it to the target size and caches it under the
        // side index, then replaces the Lottie asset only if its id is already known and the view
        // still exists.
        ImageLoader.loadBitmap(context, PathData.getHeadImgUrl(headIcon, 0), sizeImg.x, sizeImg.y, 0, object : ImageLoader.BitmapCallback() {
            override fun onBitmapGet(bitmap: Bitmap?) {
                val icon = bitmap ?: BitmapFactory.decodeResource(context?.resources, drawable.skin_ic_default_round_dark_placeholder)
                if (icon == null) {
                    LogUtil.error(TAG, "icon == null")
                    return
                }
                val finalBitmap = BitmapUtil.instance.scaleBitmap(icon, sizeImg.x, sizeImg.y)
                bitmapCache.put(index, finalBitmap)
                val assetPath = iconPaths.get(index)
                val lottie = view?.findViewById<CommonLottieAnimationView>(R.id.bg_lottie)
                if (assetPath != null && lottie != null) {
                    lottie.updateBitmap(assetPath, finalBitmap)
                }
            }
        })
    }

    /**
     * 默认场景：显示双方头像、昵称和热度标识
     */
    private fun bindUsers(matchResultInfoPush: CpMessages.MatchResultInfoPush) {
        // Shows the static user views and hides the Lottie view. The heat icons are then hidden
        // again for users at level 0.
        setContentVisibility(View.VISIBLE)
        requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.bg_iv).visibility = View.VISIBLE
        // sex 1 uses the nan avatar frame; any other value uses the nv frame. The same rule
        // applies to layout2.
        requireView().findViewById<FrameLayout>(R.id.layout1)
            .setBackgroundResource(if (matchResultInfoPush.userAInfo.userInfo.sex == 1) drawable.cp_head_nan_bg else drawable.cp_head_nv_bg)
        requireView().findViewById<FrameLayout>(R.id.layout2)
            .setBackgroundResource(if (matchResultInfoPush.userBInfo.userInfo.sex == 1) drawable.cp_head_nan_bg else drawable.cp_head_nv_bg)

        requireView().findViewById<TextView>(R.id.tv_name_1).text = matchResultInfoPush.userAInfo.userInfo.name
        HeadImageLoader.loadHeadDefault(context, matchResultInfoPush.userAInfo.userInfo.icon, requireView().findViewById<ImageView>(R.id.iv_head_1))
        if (matchResultInfoPush.userAInfo.heatLevel == 0L) {
            requireView().findViewById<ImageView>(R.id.iv_heat_1).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_heat_1).visibility = View.VISIBLE
            setHeatIcon(requireView().findViewById<ImageView>(R.id.iv_heat_1), matchResultInfoPush.userAInfo)
        }

        requireView().findViewById<TextView>(R.id.tv_name_2).text = matchResultInfoPush.userBInfo.userInfo.name
        HeadImageLoader.loadHeadDefault(context, matchResultInfoPush.userBInfo.userInfo.icon, requireView().findViewById<ImageView>(R.id.iv_head_2))
        if (matchResultInfoPush.userBInfo.heatLevel == 0L) {
            requireView().findViewById<ImageView>(R.id.iv_heat_2).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_heat_2).visibility = View.VISIBLE
            setHeatIcon(requireView().findViewById<ImageView>(R.id.iv_heat_2), matchResultInfoPush.userBInfo)
        }
    }


    /**
     * Shows or hides all six per-user views (frame, heat icon and name for each side) together.
     * updateScene and bindUsers rely on this to switch between the Lottie and static layouts.
     */
    private fun setContentVisibility(visibility: Int) {
        requireView().findViewById<FrameLayout>(R.id.layout1).visibility = visibility
        requireView().findViewById<ImageView>(R.id.iv_heat_1).visibility = visibility
        requireView().findViewById<TextView>(R.id.tv_name_1).visibility = visibility

        requireView().findViewById<FrameLayout>(R.id.layout2).visibility = visibility
        requireView().findViewById<ImageView>(R.id.iv_heat_2).visibility = visibility
        requireView().findViewById<TextView>(R.id.tv_name_2).visibility = visibility

    }

    /**
     *根据热度等级和性别设置热度标识
     */
    private fun setHeatIcon(view: ImageView, userLevel: CpMessages.MatchUserInfo) {
        // bindUsers never calls this for level 0, so the else branch covers levels above 3 and
        // negative values.
        val resId = when {
            userLevel.heatLevel == 1L -> {
                if (userLevel.userInfo.sex == 1) drawable.cp_heat_nan_1 else drawable.cp_heat_nv_1
            }
            userLevel.heatLevel == 2L -> {
                if (userLevel.userInfo.sex == 1) drawable.cp_heat_nan_2 else drawable.cp_heat_nv_2
            }
            userLevel.heatLevel == 3L -> {
                if (userLevel.userInfo.sex == 1) drawable.cp_heat_nan_3 else drawable.cp_heat_nv_3
            }
            else -> {
                if (userLevel.userInfo.sex == 1) drawable.cp_heat_nan_3 else drawable.cp_heat_nv_3
            }//默认最高
        }
        view.setImageResource(resId)
    }

    /**
     * A 3000 ms countdown with 1000 ms ticks, started 1000 ms after setView, so it finishes about
     * 4 s after the scene is set up. The timer object is reused if this runs again.
     */
    private fun startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(3000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks that arrive after the fragment is detached or its view is destroyed
                    // are ignored, because requireView would throw.
                    if (isDetached || isViewDestroyed) {
                        LogUtil.error(TAG, "view is destroy")
                        return
                    }
                    // Integer division truncates, so a tick at 2999 ms left shows "2".
                    val second: Int = (millisUntilFinished / 1000).toInt()
                    updateCloseButton(second.toString())
                }

                override fun onFinish() {
                    if (isDetached || isViewDestroyed) {
                        return
                    } else {
                        updateCloseButton("")
                    }
                }

            }
        }

        launch(delay = 1000) {
            countDownTimer?.start()
        }
    }

    private fun updateCloseButton(text: String) {
        if (isDetached || isViewDestroyed) {
            return
        }
        // An empty text restores the plain close label. Any other text is shown as seconds before
        // it.
        runOnMainThread {
            val button = requireView().findViewById<GradientButton>(R.id.gb_close)
            if (!text.isNullOrEmpty())
                button.text = "${text}s 关闭"
            else
                button.text = "关闭"
        }
    }


    /**
     * Cancelling stops ticks after destruction, and clearing the field lets a later startCountdown
     * build a new timer.
     */
    override fun onDestroy() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    override fun getContentViewId(): Int {
        return R.layout.layout_dating_success_fragment
    }

    override fun initBefore() {

    }

    override fun findView() {

    }

    /**
     * Relies on showMatchResult having set matchInfo. After the scene is built and the countdown
     * starts, the close and share buttons are made enabled and clickable after 3000 ms.
     */
    override fun setView() {
        if (matchInfo == null) {
            LogUtil.error(TAG, "$TAG  matchResultInfoPush ==null")
            return
        }
        duration = matchInfo!!.duration
        updateUI(matchInfo!!)
        startCountdown()
        launch(delay = 3000) {
            enableView(view?.findViewById<GradientButton>(R.id.gb_close))
            enableView(view?.findViewById<GradientButton>(R.id.gb_save_share))
        }
    }

    private fun enableView(view: View?) {
        view?.isEnabled = true
        view?.isClickable = true
    }

    override fun setListener() {
        requireView().findViewById<GradientButton>(R.id.gb_close).setOnClickListener {
            closeScene(false)
        }
        requireView().findViewById<GradientButton>(R.id.gb_save_share).setOnClickListener {
            // Set before the permission check so that the animation ending meanwhile cannot close
            // the scene as a non-share.
            sharing = true
            // With permission the scene closes and shares. Without it the scene closes without
            // sharing and a toast asks for storage permission.
            if (ServiceLocator.get(ICPService::class.java).checkPermissions()) {
                closeScene(true)
            } else {
                closeScene(false)
                ToastUtil.show("需要存储权限~")
            }

        }
    }

    /**
     * Uses the same outcomes as the share button's permission check.
     */
    override fun onPermissionResult(result: Boolean) {
        if (result)
            closeScene(true)
        else {
            closeScene(false)
            ToastUtil.show("需要存储权限~")
        }
    }

    /**
     * Pauses the animation. For Lottie scenes it reloads the composition pinned at progress 1 so
     * the capture shows the final frame. Participants are always captured and non-participants
     * only when sharing, then the dialog is dismissed. Only a non-share close lowers the scene
     * flag and starts the next banner, so while sharing the manager still sees a scene showing.
     */
    private fun closeScene(share: Boolean) {
        if (matchInfo != null) {
            //暂停正在播放的动画
            if (requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).isAnimating) {
                requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).pauseAnimation()
            }
            //Lottie场景重新加载，并停在最后一帧用于截图
            if (ServiceLocator.get(ICPService::class.java).getCpSceneResType(matchInfo!!.sceneType) == 2) {
                val sceneFile = File(ServiceLocator.get(ICPService::class.java).cpScenePathArray.get(matchInfo!!.sceneType) + "/data.json")
                if (sceneFile.exists()) {
                    compositionStream = FileInputStream(sceneFile)
                }
                LottieComposition.Factory.fromInputStream(compositionStream, object : OnCompositionLoadedListener {
                    override fun onCompositionLoaded(composition: LottieComposition?) {
                        if (composition != null) {
                            requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie)
                                .setComposition(composition)
                        }
                    }
                })
                requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).setImageAssetDelegate(imageAssetDelegate)
                // Setting both min and max progress to 1 makes playAnimation render only the last
                // frame.
                requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).setMinAndMaxProgress(1f, 1f)
                requireView().findViewById<CommonLottieAnimationView>(R.id.bg_lottie).playAnimation()
            }

            val selfUid = ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id
            // The viewer counts as a participant when their own id matches either user in the
            // match.
            val isRequesterOrOtherSide = selfUid == matchInfo!!.userAInfo.userInfo.id || selfUid == matchInfo!!.userBInfo.userInfo.id
            if (isRequesterOrOtherSide) {
                val v = requireView().findViewById<ConstraintLayout>(R.id.layout_shot)
                // A participant's capture is always requested; the share argument decides whether
                // it is also shared.
                presenter.shotAndShare(v, share, true, duration)
            } else {
                if (share) {
                    val v = requireView().findViewById<ConstraintLayout>(R.id.layout_shot)
                    presenter.shotAndShare(v, share, false, duration)
                }
            }
        }
        //非分享时结束场景，开始播放下一个横幅
        if (!share) {
            ServiceLocator.get(ICPService::class.java).cpDatingManager.setSceneShowing(false)
            LogUtil.info(TAG, "相亲场景消失，非分享的情况下 开始播放下一个横幅（开启下一个匹配信息播放）")
            ServiceLocator.get(ICPService::class.java).cpDatingManager.showBlindDataBanner()
        }

        // dismissAllowingStateLoss does not throw if the activity has already saved its state,
        // which can happen when this runs from an animation callback.
        super.dismissAllowingStateLoss()
    }

    override fun createPresenter() = DatingSuccessPresenter()

    /**
     * Called by the presenter with the captured bitmap and its file path. It opens the share
     * dialog only when the bitmap, path and context are present and the activity is still alive.
     */
    override fun onBitmapReady(bitmap: Bitmap?, path: String?) {
        val context = context
        val activity = activity
        LogUtil.info(
            "DatingSuccessPresenter",
            "DatingSuccessPresenter  bitmap ===" + bitmap + "path ===" + path + "context ===" + context + "activity ===" + activity
        )
        if (bitmap == null || path.isNullOrEmpty() || context == null || ActivityUtil.isActivityDead(activity)) {
            return
        }
        val shareController = ShareController(
            activity
        )
        shareController.showCpShareDialog(bitmap, File(path).absolutePath)
    }

    override fun onDestroyView() {
        // Stops the Lottie animation and drops any pending handler messages before the view is
        // torn down.
        view?.findViewById<CommonLottieAnimationView>(R.id.bg_lottie)?.cancelAnimation()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Used both as the fragment-manager tag in show and as the log tag.
         */
        private const val TAG = "DatingSuccessFragment"
    }
}
