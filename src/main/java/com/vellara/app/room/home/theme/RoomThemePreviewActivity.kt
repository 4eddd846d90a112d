/*
 * Shows a full-screen preview of a room theme: either an MP4 animation downloaded into a cache
 * folder and looped, or a still image loaded from its CDN URL, plus an optional looping Lottie
 * animation when a sound-effect URL is set. setView reads themeUrl and soundEffectUrl, so both
 * fields need their values before it runs, and an empty string skips the matching branch.
 * updateProgress shows a percentage label while the theme loads, and the download coroutine hides
 * that label once the download returns. onDestroy stops MP4 playback before the base teardown.
 */
package com.vellara.app.room.home.theme

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.SuspendDownloader
import com.garradex.miya.service.room.util.FileManager
import com.lansabex.utils.StatusBarUtil
import com.lansabex.utils.TextUtil
import com.lansabex.utils.lottie.LottieManager
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.modules.room.R
import com.vellara.app.util.DialogUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R as SkinR
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.ui.mvp.BasePresenter
import com.tencent.qgame.animplayer.AnimView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/room/theme/RoomThemePreviewActivity")
class RoomThemePreviewActivity: SplitSupportMVPActivity<DownloadProgressView, ThemeProgressPresenter>(), DownloadProgressView {

    override fun findView() {
    }

    // filled from the "roomThemeUrl" extra
    @JvmField
    var themeUrl: String = ""

    // filled from the "soundEffectUrl" extra
    @JvmField
    var soundEffectUrl: String = ""

    /**
     * Delegates to newPresenter, so each call builds a new ThemeProgressPresenter.
     */
    override fun createPresenter(): BasePresenter<*> {
        return newPresenter()
    }

    override fun setListener() {
        findViewById<GradientButton>(R.id.gb_close_preview).setOnClickListener {
            finish()
        }
    }

    override fun newPresenter(): ThemeProgressPresenter {
        return ThemeProgressPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_theme_preview_activity
    }

    override fun setView() {
        //透明状态栏
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById<ImageView>(R.id.iv_preview))
        // With an empty themeUrl, neither the MP4 view nor the image view gets any content.
        if(!TextUtils.isEmpty(themeUrl)) {
            val ossUrl = PathData.getOssCdnUrl(themeUrl)
            // The link type is tested on the raw themeUrl, while the download and the image load
            // both use the CDN form.
            if (TextUtil.isMp4Link(themeUrl)) {
                launch {
                    // The file name comes from the CDN URL through the shared file-name generator,
                    // and the mp4_files folder under the external cache dir is the download
                    // target.
                    val fileName = FileManager.getInstance().getFileNameGenerator().generate(ossUrl)
                    val absolutePath = File(application.externalCacheDir, "mp4_files").absolutePath
                    // This is a suspend call, so the lines below run only after it returns a path
                    // or an empty result.
                    val filePath =
                        SuspendDownloader.downloadFileIfNotExist(this@RoomThemePreviewActivity, ossUrl, absolutePath, fileName)
                    val view = findViewById<TextView>(R.id.tvLoadingProgress)
                    // The progress label is hidden whether the download succeeded or not.
                    view.visibility = View.GONE
                    // An empty path and a path whose file is missing both end in the same failure
                    // toast.
                    if (!TextUtils.isEmpty(filePath)) {
                        val file = File(filePath)
                        if (file.exists()) {
                            // An Int.MAX_VALUE loop count keeps the animation replaying for as
                            // long as the screen is open.
                            findViewById<AnimView>(R.id.mp4AnimationView).setLoop(Int.MAX_VALUE)
                            findViewById<AnimView>(R.id.mp4AnimationView).startPlay(file)
                        } else {
                            DialogUtils.showToast(this@RoomThemePreviewActivity, getString(SkinR.string.resource_load_fail))
                        }
                    } else {
                        DialogUtils.showToast(this@RoomThemePreviewActivity, getString(SkinR.string.resource_load_fail))
                    }

                }
            } else {
                // The still image goes into the same iv_preview view that the status bar setup
                // above was given.
                ImageLoaderFactory.getInstance().loadImage(
                    findViewById<ImageView>(
                        R.id.iv_preview
                    ),
                    PathData.getOssCdnUrl(themeUrl)
                )
            }
        }

        // Without a sound-effect URL, the whole chair frame is hidden and no Lottie loading
        // starts.
        if(TextUtils.isEmpty(soundEffectUrl)){
            findViewById<FrameLayout>(R.id.flChairView).visibility = View.GONE
        }else{
            findViewById<FrameLayout>(R.id.flChairView).visibility = View.VISIBLE

            // The composition is loaded on the IO dispatcher, and the views are touched only after
            // switching back to Main.
            launch(Dispatchers.IO) {
                val info: LottieManager.LottieDataInfo? = LottieManager.loadLottieComposition(soundEffectUrl)
                withContext(Dispatchers.Main) {

                    val composition = info?.composition
                    // A null info and an info with no composition are both handled here by
                    // cancelling the animation.
                    if (composition == null) {
                        findViewById<CommonLottieAnimationView>(R.id.soundLottieView)?.cancelAnimation()
                    } else {

                        findViewById<CommonLottieAnimationView>(R.id.soundLottieView)?.setImageAssetDelegate(info?.imageAssetDelegate)
                        findViewById<CommonLottieAnimationView>(R.id.soundLottieView)?.setComposition(composition)
                        // Lottie repeats without end.
                        findViewById<CommonLottieAnimationView>(R.id.soundLottieView)?.repeatCount = LottieDrawable.INFINITE
                        findViewById<CommonLottieAnimationView>(R.id.soundLottieView)?.playAnimation()
                    }
                }
            }
        }
    }


    /**
     * A null url is ignored. Matching uses contains on the raw themeUrl, so any URL that includes
     * it counts, and an empty themeUrl matches every URL. For example, progress 45 shows the
     * loading text with "45%", and 100 or more hides the label.
     */
    override fun updateProgress(url: String?, progress: Int) {
        url?.let {
            if (it.contains(themeUrl)) {
                findViewById<TextView>(R.id.tvLoadingProgress)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvLoadingProgress)?.text =
                    getString(SkinR.string.resource_loading, "${progress}%")
                if (progress >= 100) {
                    findViewById<TextView>(R.id.tvLoadingProgress)?.visibility = View.GONE
                }
            }
        }
    }
    /**
     * The stop and cleanup are wrapped so that a failure there is only printed and super.onDestroy
     * still runs.
     */
    override fun onDestroy() {
        try {
            findViewById<AnimView>(R.id.mp4AnimationView)?.stopPlay()
            findViewById<AnimView>(R.id.mp4AnimationView)?.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()

    }

    companion object
}
