/*
 * Loads Lottie compositions and either plays them on a LottieAnimationView or hands the loaded
 * data to a callback. The path-based playAnimation and playAnimation1 decide whether to play at
 * all, then launch toPlayAnimation. That launch uses the activity's scope when the view's context
 * is a SupportActivity, and otherwise GlobalScope on the main dispatcher. toPlayAnimation loads
 * through LottieManager, then applies the delegate, composition, repeat count and frame range. The
 * asset overload does the same work synchronously on the caller's thread. getEmotinDataInfo and
 * getLottieDataInfo launch on GlobalScope's default dispatcher, so their callbacks run off the
 * main thread.
 */
package com.lansabex.utils.lottie

import android.view.View
import app.proto.ChairMessages
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.lansabex.utils.lottie.LottieManager.LottieDataInfo
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.baseview.SupportActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Scanner
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LottieUtils {
    private const val TAG = "LottieUtils"

    private fun resetLottie(animationView: LottieAnimationView, isNow: Boolean = false) {
        // Leaves the view untouched while isAnimating holds, unless isNow forces the reset. The
        // view keeps its Lottie drawable: Lottie 3.4's setComposition does not put it back.
        if (animationView.isAnimating && !isNow) return
        animationView.cancelAnimation()
    }

    /**
     * A null emotion answers null at once on the caller's thread. Otherwise result is called from
     * the background coroutine, with whatever loadLottieComposition returned, null included.
     */
    fun getEmotinDataInfo(emotion: ChairMessages.EmotionBean?, results: IntArray?, result: (LottieDataInfo?) -> Unit) {
        Logger.info(TAG, "getEmotinDataInfo(),name:${emotion?.name}")
        if (emotion == null) {
            result(null)
            return
        }
        GlobalScope.launch {
            val info = LottieManager.loadLottieComposition(emotion.path)
            val imageAssetDelegate = info?.imageAssetDelegate
            // Only a MyImageAssetDelegate gets the emotion tag and the results array; any other
            // delegate is passed on unchanged.
            if (imageAssetDelegate is LottieManager.MyImageAssetDelegate) {
                imageAssetDelegate.delegateType = "DELEGATE_TYPE_EMOTION"
                imageAssetDelegate.emotionResult = results
            }
            result(info)
        }
    }

    // Skips the request while the view is still animating, unless isNow is set
    fun playAnimation(
            animationView: LottieAnimationView,
            fileUrl: String,
            repeatCount: Int = 0,
            minFrame: Int = -1,
            maxFrame: Int = -1,
            isNow: Boolean = false,
            imageDelegate: ImageDelegate? = null
    ): Job? {
        if (animationView.isAnimating && !isNow) {
            return null
        }
        val context = animationView.context
        // Launching in the activity ties the job to that SupportActivity's own scope; the fallback
        // pins the work to Main because the view is touched there.
        return if (context is SupportActivity)
            context.launch {
                toPlayAnimation(fileUrl, animationView, isNow, imageDelegate, repeatCount, minFrame, maxFrame)
            }
        else GlobalScope.launch(Dispatchers.Main) {
            toPlayAnimation(fileUrl, animationView, isNow, imageDelegate, repeatCount, minFrame, maxFrame)
        }
    }

    /**
     * Plays an animation from the app's assets, from fromFrame to toFrame (-1: its own ends); with
     * autoStartByVisibility it starts only while the view is shown. A missing asset plays nothing.
     */
    fun playAnimation(
            animationView: LottieAnimationView,
            animationPathInAsset: String,
            fromFrame: Int = -1,
            toFrame: Int = -1,
            autoStartByVisibility: Boolean,
            imageDelegate: ImageDelegate? = null
    ) {
        // Parsing happens on the calling thread; result.value is null when the asset is missing or
        // cannot be parsed.
        val result = LottieCompositionFactory.fromAssetSync(animationView.context, animationPathInAsset)
        val composition = result.value
        if (composition == null) {
            Logger.info(TAG, "no animation in assets: $animationPathInAsset")
            return
        }
        if (imageDelegate != null) {
            val info = LottieDataInfo()
            info.composition = composition
            imageDelegate.onComposition(info)
            animationView.setImageAssetDelegate(imageDelegate)
        }
        animationView.setComposition(composition)
        // Both bounds must be set, so fromFrame 10 with toFrame -1 plays the composition's full
        // range.
        if (fromFrame != -1 && toFrame != -1) {
            animationView.setMinAndMaxFrame(fromFrame, toFrame)
        }
        // With autoStartByVisibility true and the view hidden, the composition is set but left
        // paused.
        if (!autoStartByVisibility || animationView.isShown) {
            animationView.playAnimation()
        }
    }

    // Plays only when isNow is set
    fun playAnimation1(
            animationView: LottieAnimationView,
            fileUrl: String,
            repeatCount: Int = 0,
            minFrame: Int = -1,
            maxFrame: Int = -1,
            isNow: Boolean = false,
            imageDelegate: ImageDelegate? = null
    ): Job? {
        if (!isNow) {
            return null
        }
        val context = animationView.context
        return if (context is SupportActivity)
            context.launch {
                toPlayAnimation(fileUrl, animationView, isNow, imageDelegate, repeatCount, minFrame, maxFrame)
            }
        else GlobalScope.launch(Dispatchers.Main) {
            toPlayAnimation(fileUrl, animationView, isNow, imageDelegate, repeatCount, minFrame, maxFrame)
        }
    }

    /**
     * When loading returns null the view is left exactly as it was, visibility included.
     */
    private suspend fun toPlayAnimation(fileUrl: String, animationView: LottieAnimationView, isNow: Boolean, imageDelegate: ImageDelegate?, repeatCount: Int, minFrame: Int, maxFrame: Int) {
        val info = LottieManager.loadLottieComposition(fileUrl)
        if (info != null) {
            // The playAnimation overload passes isNow false only when the view was idle at call
            // time, so the cancel is skipped only if another animation started during loading.
            // playAnimation1 always passes true.
            resetLottie(animationView, isNow)
            animationView.visibility = View.VISIBLE
            if (imageDelegate != null) {
                // onComposition runs before the delegate is installed, so the delegate already has
                // the composition when images are requested.
                imageDelegate.onComposition(info)
                animationView.setImageAssetDelegate(imageDelegate)
            } else {
                animationView.setImageAssetDelegate(info.imageAssetDelegate)
            }
            animationView.setComposition(info.composition!!)
            // A repeatCount of 0 plays the animation once.
            animationView.repeatCount = repeatCount
            if (minFrame != -1 && maxFrame != -1) {
                animationView.setMinAndMaxFrame(minFrame, maxFrame)
            }
            animationView.playAnimation()
        }
    }


    /**
     * Each entry's folder is originalPath, then a separator, then packageName, then a trailing
     * separator; "/fx" with "a" gives "/fx/a/". Entries whose load returns null are dropped, so
     * the list may be shorter than the input or empty. A null input list gives a null callback.
     */
    fun getLottieDataInfo(lottieJson: LottieJson, originalPath: String, callback: (List<EffectLottieWrapper>?) -> Unit) {
        GlobalScope.launch {
            val list = mutableListOf<EffectLottieWrapper>()
            if (lottieJson.list == null) {
                callback(null)
                return@launch
            }
            lottieJson.list?.forEach {
                val dataInfo = LottieManager.loadLottieCompositionFromUnZipJson("$originalPath${File.separator}${it.packageName}${File.separator}")
                if (dataInfo != null) {
                    val effectLottieWrapper = EffectLottieWrapper(it, dataInfo, lottieJson.totalTime)
                    list.add(effectLottieWrapper)
                }
            }
            callback(list)
        }
    }

    fun convertStreamToString(inputStream: InputStream): String? {
        var string: String? = null
        try {
            // The "\\A" delimiter makes the whole stream a single token; an empty stream leaves
            // the result null.
            val s = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
            if (s.hasNext()) string = s.next()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return string
    }

    interface ImageDelegate: ImageAssetDelegate {
        fun onComposition(info: LottieDataInfo)
    }
}
