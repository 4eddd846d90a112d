/*
 * Plays a queue of "user joined" banners, one at a time, inside a bottom-anchored frame. Each
 * entry pairs the member info with an effect URL chosen in showUserJoin. A non-empty URL plays a
 * Lottie entrance whose image slots are filled with the avatar and a bitmap from the offscreen
 * EnterShowTextView. An empty URL, or a composition that fails to load, falls back to a text pill
 * that slides in, pauses and slides out. Completion of either animation reaches onAnimationEnd,
 * which posts playNext, so `playing` stays true from playPair until the queue runs empty.
 */
package com.vellara.app.widgets

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.proto.ChairMessages.ChairNickInfo
import app.proto.CommonProtos.EffectInfo
import com.airbnb.lottie.LottieAnimationView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.effect.IEffectService
import com.lansabex.utils.lottie.LottieManager
import com.vellara.app.common.color.BitmapCropper
import com.vellara.app.glide.ImageLoader
import com.vellara.app.util.launchOnView
import com.vellara.app.utils.DensityUtils
import com.vellara.app.utils.ImageUtils
import com.vellara.app.utils.LevelBadgeUtil
import com.vellara.app.widgets.view.EnterShowTextView
import com.vellara.skin.R
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class UserJoinChannelAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFrameLayout(context, attrs, defStyleAttr), Animator.AnimatorListener {

    /**
     * Pending entries in arrival order; the String is the Lottie showUrl, empty meaning text-only.
     */
    private val queue: ArrayList<Pair<ChairNickInfo, String>> = ArrayList()
    /**
     * True from playPair until playNext finds the queue empty; enqueue only starts playback when
     * this is false.
     */
    private var playing = false
    /**
     * Nulled in onDestroy, so every later myHandler?.post after destruction silently does nothing.
     */
    var myHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Entry now showing, compared by identity in updateNameText to spot a kept queue head.
     */
    private var currentPair: Pair<ChairNickInfo, String>? = null
    val textView = TextView(context)
    val lottieAnimationView = LottieAnimationView(context)
    val enterShowTextView: EnterShowTextView = EnterShowTextView(context)

    private var destroyed = false

    init {
        initViews()
    }

    fun isPlaying(): Boolean {
        return playing
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    open fun show2(chairMemberInfo: ChairNickInfo) {
        showUserJoin(chairMemberInfo, false, false)
    }

    /**
     * When set, playNext leaves a lone queue entry in place, so that entry is replayed after each
     * animation until another arrives.
     */
    private var keepFirst: Boolean = false
    /**
     * clearQueue drops pending entries and pending handler callbacks and hides both children
     * before the new entry is queued. The effect URL comes from the first enabled effect whose
     * type-15 config exists; no match leaves it empty and selects the text path.
     */
    fun showUserJoin(chairMemberInfo: ChairNickInfo, clearQueue: Boolean, keep: Boolean) {
        keepFirst = keep
        if (clearQueue) {
            myHandler?.removeCallbacksAndMessages(null)
            queue.clear()
            playing = false
            textView.visibility = View.GONE
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.visibility = View.GONE
        }
        var effectName = ""
        chairMemberInfo.effects?.let {
            for (effectInfo in it) {
                if (effectInfo.enabled) {
                    val effectConfig =
                        ServiceLocator2.get(IEffectService::class.java).getEffectByType(effectInfo.id, 15)
                    if (effectConfig != null) {
                        effectName = effectConfig.showUrl ?: ""
                        break
                    }
                }
            }
        }
        // Queued with a 500 ms delay argument rather than directly, so enqueue runs later and not
        // inside this call.
        launch(delayMillis = 500L) {
            enqueue(Pair(chairMemberInfo, effectName))
        }
    }

    /**
     * Sets `destroyed` before tearing down listeners, so the handler callback queued by updateView
     * returns without touching the Lottie view.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.d("onDestroy()")

        destroyed = true
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.removeAllUpdateListeners()
        lottieAnimationView.removeAllLottieOnCompositionLoadedListener()

        enterAnimator?.cancel()
        enterAnimator?.setListener(null)

        textView.clearAnimation()
        myHandler?.removeCallbacksAndMessages(null)
        myHandler = null
    }

    /**
     * Only starts playback when idle; while an animation runs, the new entry waits until
     * onAnimationEnd calls playNext.
     */
    open fun enqueue(pair: Pair<ChairNickInfo, String>) {
        queue.add(pair)
        if (!playing) {
            playNext()
        }
    }

    /**
     * Example with keepFirst: queue [A] plays A and keeps it; queue [A, B] removes and plays A,
     * leaving [B]. An empty queue clears `playing` and hides the whole view.
     */
    open fun playNext() {
        try {
            when {
                queue.isNotEmpty() -> {
                    val pair = if (keepFirst) {
                        if (queue.size > 1) queue.removeAt(0) else queue[0]
                    } else {
                        queue.removeAt(0)
                    }

                    playPair(pair)
                }

                else -> {
                    playing = false
                    visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the path by the URL alone; the Lottie path can still drop back to updateNameText if
     * loading fails.
     */
    fun playPair(pair: Pair<ChairNickInfo, String>) {
        playing = true
        currentPair = pair
        if (pair.second.isNotEmpty()) {
            visibility = View.VISIBLE
            textView.visibility = View.GONE
            updateView(pair)
        } else {
            lottieAnimationView.visibility = View.GONE
            updateNameText(pair.first)
        }
    }

    /**
     * Loads the composition and honour icons off the main thread, fills the banner view on Main,
     * then posts the playback to the handler. Without lottieInfo the entry is shown as text
     * instead.
     */
    private fun updateView(pair: Pair<ChairNickInfo, String>) {
        val enterShowUrl = pair.second
        Logger.d("UserJoinChannelAnimationView", "enterShowUrl : $enterShowUrl")
        lottieAnimationView.setImageDrawable(null)
        lottieAnimationView.cancelAnimation()
        launch(Dispatchers.IO) {
            val lottieInfo = LottieManager.loadLottieComposition(enterShowUrl)

            val info = pair.first
            val iconBitmaps = if (info.effects?.isNotEmpty() == true) {
                loadHonourIcons(info.effects!!)
            } else {
                null
            }

            withContext(Dispatchers.Main) {
                enterShowTextView.setShowInfo(
                    info.wealthLevel.toLong(), info.nickName ?: "",
                    lottieInfo?.nameColor ?: "", lottieInfo?.detailColor ?: "", iconBitmaps)
            }

            // Avatar size in pixels, 20 dp passed through the same scale as the banner view; used
            // only when the default avatar has to be resized.
            val containerSize = EnterShowTextView.scale(DensityUtils.dp(20f)).toInt()

            // A failed or null avatar load falls back to the default user drawable, so slot img_0
            // always has a bitmap.
            val headBitmap = try {
                getIcon(info.icon)
            } catch (e: Exception) {
                Logger.e("UserJoinChannelAnimationView", "Exception", e)
                null
            } ?: run {
                val temp = (ContextCompat.getDrawable(context, R.drawable.default_all_user) as BitmapDrawable).bitmap
                ImageUtils.Instance.scaleBitmap(temp, containerSize, containerSize)
            }
            myHandler?.post {
                if (lottieInfo == null) {
                    updateNameText(info)
                    return@post
                }

                if (destroyed) {
                    return@post
                }

                // img_0 is the avatar slot, img_1 the rendered name banner
                lottieAnimationView.setImageAssetDelegate {
                    if (it.fileName == "img_1.png") {
                        if (context == null) {
                            lottieInfo.imageAssetDelegate?.fetchBitmap(it)
                        } else {
                            enterShowTextView.getIconBitmap()
                        }
                    } else if (it.fileName == "img_0.png") {
                        headBitmap
                    } else {
                        lottieInfo.imageAssetDelegate?.fetchBitmap(it)
                    }
                }

                // Playback end is delivered to this view's onAnimationEnd, registered in
                // setupLottieView, which advances the queue.
                lottieAnimationView.setComposition(lottieInfo.composition!!)
                lottieAnimationView.visibility = View.VISIBLE
                lottieAnimationView.playAnimation()
            }
        }
    }

    /**
     * Looks up each effect as type 7 and keeps only icons that have a URL and loaded; missing ones
     * are skipped, so the list can be shorter than the input or empty.
     */
    private suspend fun loadHonourIcons(honourInfoList: Array<out EffectInfo>): ArrayList<Bitmap> {
        val iconBitmaps = ArrayList<Bitmap>()
        for (honourInfo in honourInfoList) {
            val effectConfig =
                ServiceLocator2.get(IEffectService::class.java).getEffectByType(honourInfo.id, 7)
            val url = effectConfig?.url
            if (!url.isNullOrEmpty()) {
                getIcon(url, 50)?.let {
                    iconBitmaps.add(it)
                }
            }
        }
        return iconBitmaps
    }

    /**
     * Returns the image cropped to defaultSize square, or null if loading fails or throws.
     */
    private suspend fun getIcon(icon: String, defaultSize: Int = 60) = try {
        val url = PathData.getBigHeadImgUrl(icon, 0, defaultSize)
        ImageLoader
            .loadBitmap(context, url, defaultSize, defaultSize)?.let {
                BitmapCropper.crop(it, defaultSize, defaultSize)
            }
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.w("UserJoinChannelAnimationView", "getIcon throw Exception")
        null
    }

    /**
     * Text path: nickname, a level badge, then the "coming" string (first-visit variant when
     * isFirst) parsed as HTML.
     */
    private fun updateNameText(info: ChairNickInfo) {
        if (info.nickName.isNullOrEmpty()) {
            myHandler?.post {
                // A kept head that cannot show is dropped, so it is not retried without end.
                if (keepFirst && queue.isNotEmpty() && queue[0] === currentPair) {
                    queue.removeAt(0)
                }
                playNext()
            }
            return
        }

        val builder = SpannableStringBuilder()
        builder.append(info.nickName).append(" ")

        launchOnView({
            LevelBadgeUtil.appendLevel(context, builder, info.wealthLevel)
            val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(context.getString(if (info.isFirst) R.string.float_sb_coming_first else R.string.float_sb_coming),
                    Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(context.getString(if (info.isFirst) R.string.float_sb_coming_first else R.string.float_sb_coming))
            }
            val text = builder.append(html)
            textView.text = text
            textView.visibility = View.VISIBLE
            // INVISIBLE keeps the view in layout so textView gets a width before the posted block
            // measures it; GONE would skip measurement.
            visibility = View.INVISIBLE
            myHandler?.post {
                placeOffscreen()
                animateSlideIn()
                visibility = View.VISIBLE
            }
        })
    }

    /**
     * Text pill 28 dp tall, anchored bottom-end with a 15 dp bottom margin.
     */
    private fun setupTextView() {
        textView.setBackgroundResource(R.drawable.room_user_join_channel_animation_bg)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        textView.setTextColor(ContextCompat.getColor(context, R.color.sb_come))
        val vPadding = resources.getDimensionPixelSize(R.dimen.room_user_join_channel_view_v_padding)
        textView.setPadding(vPadding, 0, vPadding, 0)
        textView.gravity = Gravity.CENTER_VERTICAL
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp(28f))
        layoutParams.bottomMargin = DensityUtils.dp(15f)
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        layoutParams.leftMargin = DensityUtils.dp(26f)
        addView(textView, layoutParams)
    }

    /**
     * This view listens to the Lottie animator so its end advances the queue.
     */
    private fun setupLottieView() {
        lottieAnimationView.addAnimatorListener(this)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        addView(lottieAnimationView, layoutParams)

        val height = EnterShowTextView.scale(DensityUtils.dp(28f)).toInt()
        val enterShowParams = FrameLayout.LayoutParams(EnterShowTextView.scale(DensityUtils.dp(140f)).toInt(),
            height)
        // A negative top margin equal to its height puts the banner view one height above this
        // frame's top, out of the visible area; it serves as the source bitmap for img_1.
        enterShowParams.topMargin = -height
        addView(enterShowTextView, enterShowParams)
    }

    /**
     * Starts hidden; playPair or the slide-in makes it visible.
     */
    fun initViews() {
        visibility = View.GONE
        setupTextView()
        setupLottieView()
    }

    /**
     * Puts half the pill past the right screen edge. Example: screen 1080, width 300 gives x =
     * 930.
     */
    private fun placeOffscreen() {
        textView.x = DensityUtils.screenWidth().toFloat() - textView.width / 2
        textView.alpha = 0f
    }

    private var enterAnimator: ViewPropertyAnimator? = null

    /**
     * Moves left by half the width plus the margin while fading in over 700 ms. Continuing the
     * example with margin 20: x 930 to 760, so the right edge rests 20 px inside the screen.
     */
    private fun animateSlideIn() {
        enterAnimator = textView
            .animate()
            .alpha(1f)
            .translationXBy(-(textView.width.toFloat() / 2 + this.resources.getDimensionPixelSize(R.dimen.room_user_join_channel_view_margin).toFloat()))
            .setDuration(700)
            .setInterpolator(AccelerateInterpolator(2.0f))
            .setStartDelay(0)
        enterAnimator?.setListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Slide-out is posted rather than started inside the end callback.
                post {
                    animateSlideOut()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        enterAnimator?.start()
    }

    /**
     * After a 1000 ms hold, fades out while moving another half width left; its end reaches
     * onAnimationEnd below.
     */
    private fun animateSlideOut() {
        textView
            .animate()
            .alpha(0f)
            .translationXBy(-(textView.width.toFloat() / 2))
            .setDuration(700)
            .setInterpolator(AccelerateInterpolator(2.0f))
            .setListener(this)
            .setStartDelay(1000)
            .start()
    }

    /**
     * Shared by the Lottie view and the slide-out, so both paths end by posting playNext.
     */
    override fun onAnimationEnd(animation: Animator) {
        Logger.i("UserJoinChannelAnimationView", "onAnimationEnd")
        post {
            playNext()
        }
    }

    override fun onAnimationStart(p0: Animator) {
    }

    /**
     * Cancellation only logs; playNext is not called here.
     */
    override fun onAnimationCancel(p0: Animator) {
        Logger.i("UserJoinChannelAnimationView", "onAnimationCancel")
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    companion object

}
