/*
 * Runs a full-screen red-packet rain overlay on the room activity. startRain builds a dimming
 * mask, a TextureView drawn by RedPacketRenderer, a close button and an optional Lottie intro on
 * the activity's decor view, then schedules a timed end. Renderer callbacks and the intro's last
 * frame are posted as bus events, and this same object receives them on the main thread. The start
 * event shows the rain, the stop event reports completion and tears the overlay down, and the
 * intro-end event loads the packet bitmap and starts rendering. isRunning blocks overlapping rains
 * until teardown resets it, and release must be called to unregister from the bus and drop
 * references.
 */
package com.vellara.app.widgets.giftrain.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.dalsarel.DisplayUtil
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.glide.ImageLoader
import com.vellara.app.widgets.flags.Flags
import com.vellara.app.widgets.labels.Label
import com.vellara.skin.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.baseview.SupportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RedPacketViewHelper {
    /**
     * Created only when the top activity at construction is RoomActivity; while null, the timed
     * end is never scheduled or removed.
     */
    private var handler: Handler? = null
    private var hideRunnable: Runnable?
    private var rainView: RedPacketRenderer? = null
    /**
     * Set by startRain and cleared only in onHalt's teardown, so it spans the whole overlay
     * lifetime, unlike isPlaying, which is true only after onRun.
     */
    private var isRunning = false
    private var activity: Activity? = null
    private var giftId = 0
    private var composition: LottieComposition? = null
    private var textureView: TextureView? = null
    private var callback: GiftRainCallback? = null
    private var lottieCallback: LottieViewCallback? = null
    private val tag = "RedPacketViewHelper"
    /**
     * Saved by triggerReward so the renderer's later onBurst callback can hand it to the caller.
     */
    private var label: Label? = null
    private var rootView: ViewGroup? = null
    private var closeButton: ImageView? = null
    private var maskView: View? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * Kept so the intro-end handler can load the same bitmap after the Lottie intro finishes.
     */
    private var imageUrl = ""

    var isPlaying = false
        private set

    interface GiftRainCallback {
        fun onRainStart()
        fun onRainCancel()
        fun onRainPrepared()
        fun onBurstReady(label: Label?)
        fun onRainComplete(zeroReward: Boolean)
    }

    interface LottieViewCallback {
        fun onDetachLottie(lottie: LottieAnimationView?)
        fun onAddLottie(lottie: LottieAnimationView?)
    }

    /**
     * The activity is captured once here, so the helper has to be built while the room screen is
     * on top.
     */
    init {
        val baseEnv = BaseApp.gStack.topActivity
        val activityName: String = baseEnv?.javaClass?.simpleName ?: ""
        // Only the room screen hosts the gift rain
        if ("RoomActivity" == activityName) {
            activity = baseEnv
            handler = Handler(activity?.mainLooper)
        }
        // Ends the rain once the scheduled duration has passed
        hideRunnable = Runnable {
            endGiftRain(false)
        }

        // Registration lasts until release, so every instance needs a matching release call.
        EventBus.register(this)
    }

    /**
     * Stops the renderer while the activity is still held, then cancels the pending timer and
     * detaches the renderer listener so no further stop or burst events reach the bus.
     */
    fun release() {
        endGiftRain(false)
        handler?.let { handler ->
            hideRunnable?.let {
                handler.removeCallbacks(it)
            }
        }
        rainView?.let {
            it.setListener(null);
        }
        hideRunnable = null
        handler = null
        activity = null
        callback = null
        lottieCallback = null
        textureView = null
        isPlaying = false
        EventBus.unregister(this)
    }

    fun startRain(
        giftId: Int, giftCount: Int, imgUrl: String, duration: Long,
        composition: LottieComposition?, callback: GiftRainCallback?, lottieCallback: LottieViewCallback?
    ): Boolean {
        // Returns false with no side effects when a rain is already active or there are no
        // packets.
        if (isRunning || giftCount == 0) {
            return false
        }
        isRunning = true
        this.giftId = giftId
        this.callback = callback
        // Fires before any view is built, so it is reported even if createRainView then bails out
        // on a finishing activity.
        callback?.onRainStart()
        this.lottieCallback = lottieCallback
        this.composition = composition
        createRainView(giftCount, imgUrl)
        // Duration is in seconds: a value of 10 schedules the end 10000 ms later.
        handler?.postDelayed(hideRunnable, duration * 1000)
        return true
    }

    private fun triggerReward(receivedCount: Int, label: Label?) {
        val babelActivity = activity
        // Ignores taps once teardown has nulled the views or the activity is finishing.
        if (textureView == null || rainView == null || babelActivity == null || babelActivity.isFinishing) {
            return
        }
        // Stored before the burst so onBurst can read it.
        this.label = label
        rainView?.burstPacket(receivedCount)

    }

    /**
     * Children are added in order mask, TextureView, close button, then Lottie, so each later view
     * draws above the earlier ones.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createRainView(giftCount: Int, id: String) {
        Log.i("xyz", "gift rain create textureView")
        val tempActivity = activity
        if (tempActivity == null || tempActivity.isFinishing || tempActivity.isDestroyed()) {
            isPlaying = false
            return
        }

        imageUrl = id

        textureView = TextureView(tempActivity)
        textureView?.run {
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // Only ACTION_DOWN is hit-tested. Returning true consumes every touch, so the
                    // screen underneath gets no input while the overlay is up.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        rainView?.apply {
                            hitPacket(event.rawX.toInt(), event.rawY.toInt())?.let {
                                // A negative result means the tap missed. A non-negative one
                                // becomes the received count for the burst.
                                if (it >= 0) {
                                    val label = Label().run {
                                        setCount(5)
                                        setText("中奖啦")
                                        this
                                    }
                                    triggerReward(it, label)
                                }
                            }
                        }

                    }
                    return true
                }
            })
            // Lets the mask show through the areas the renderer leaves empty.
            isOpaque = false
        }

        rootView = tempActivity.window?.decorView as? ViewGroup
        rootView?.let {
            maskView = View(tempActivity)
            maskView?.run {
                setBackgroundColor(ColorUtil.parseColor("#99000000"))
                it.addView(this)
            }

            it.addView(textureView)

            closeButton = ImageView(tempActivity)
            closeButton?.run {
                setImageResource(R.drawable.close_red_packet)
                it.addView(this)

                val params = FrameLayout.LayoutParams(layoutParams)
                val x = DisplayUtil.dp2px(30f)
                params.width = x
                params.height = x
                val offset = 40
                // The button is pinned top-right from the decor width. With a width of 1080 px and
                // a 90 px button, the left margin is 1080 - 90 - 40 = 950 and the top margin is
                // 160 px.
                params.setMargins(it.width - params.width - offset, 160, 0, 0)
                layoutParams = params
            }

        }

        // The renderer has to exist before either branch below can lead to rainView.start().
        initRainView(giftCount)
        closeButton?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Only notifies the caller. It neither stops the renderer nor removes the
                    // views here.
                    onRainEnded();
                }
                return true;
            }
        })
        // With a composition, the intro plays first, and AnimationEndListener's event at fraction
        // 1.0 leads to onAnimatorUpdate, which loads the bitmap. Without one, the bitmap loads
        // right away.
        if (composition != null) {
            lottieView = LottieAnimationView(tempActivity).apply {
                let {
                    this@RedPacketViewHelper.rootView?.addView(this)
                    val params = FrameLayout.LayoutParams(layoutParams)
                    val width = FrameLayout.LayoutParams.MATCH_PARENT
                    params.width = width
                    val height = FrameLayout.LayoutParams.WRAP_CONTENT
                    params.height = height
                    layoutParams = params
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // Hidden during the intro. onRun makes it visible again once the rain starts.
                    closeButton?.visibility = View.GONE
                    lottieCallback?.onAddLottie(this)
                    addAnimatorUpdateListener(AnimationEndListener)
                    playAnimation()
                }
            }

        } else {
            giftBitmap(
                tempActivity, R.drawable.img_red_packet, id, DisplayUtil.dp2px(44f), DisplayUtil.dp2px(44f)
            )
        }

    }


    private fun onRainEnded() {
        callback?.onRainCancel()
    }

    /**
     * The renderer becomes the TextureView's surface listener. Its onStart is handled by onRun and
     * its onStop by onHalt through the bus, while onBurst goes straight to the caller.
     */
    private fun initRainView(giftCount: Int) {
        activity?.run {
            RedPacketRenderer(resources, giftCount).let {
                rainView = it
                it.setListener(object : RedPacketRenderer.Listener {
                    override fun onStart() {
                        EventBus.post(Flags.Marker())
                    }

                    override fun onStop(cancel: Boolean) {
                        EventBus.post(Flags.Flag(cancel))
                    }

                    override fun onBurst() {
                        callback?.onBurstReady(label)
                    }
                })
                textureView?.surfaceTextureListener = it
            }
        }
    }

    /**
     * Does nothing before a renderer exists or after teardown. Failures from stop are reported and
     * swallowed, so callers such as release continue.
     */
    fun endGiftRain(complete: Boolean) {
        try {
            rainView?.let {
                isPlaying = false
                it.stop(complete)
            }
        } catch (e: Exception) {
            CrashProxy.postCatchedException(e)
            LogUtil.error(tag, "蛋糕雨日志 endGiftRain： ${e.printStackTrace()}")
            e.printStackTrace()
        }
    }

    private fun giftBitmap(context: Context, resourceId: Int, url: String?, width: Int, height: Int) {
        val bitmapUrl = url ?: ""
        val activity = activity
        // Nothing loads unless the activity is a SupportActivity. In that case the renderer is
        // never started from here.
        if (activity is SupportActivity) {
            activity.launch(Dispatchers.IO) {
                // Loads the bitmap on the IO dispatcher and then switches to Main before touching
                // the renderer.
                val bitmap = ImageLoader.loadBitmap(context, bitmapUrl, width, height)
                withContext(Dispatchers.Main) {
                    bitmap?.let {
                        rainView?.setBitmap(it)
                        try {
                            rainView?.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            endGiftRain(false)
                        }
                    } ?: try {
                        rainView?.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        endGiftRain(false)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRun(obj: Flags.Marker?) {
        val activity = activity
        // Skips the reveal when teardown has already nulled the TextureView or the activity is
        // finishing.
        if (textureView == null || activity != null && activity.isFinishing()) {
            isPlaying = false
            return
        }
        try {
            textureView?.visibility = View.VISIBLE
            closeButton?.visibility = View.VISIBLE
            // Swaps the intro out for the live rain and marks the overlay as playing.
            lottieView?.visibility = View.GONE
            callback?.onRainPrepared()
            isPlaying = true
        } catch (e: Exception) {
            CrashProxy.postCatchedException(e)
            LogUtil.error(tag, "蛋糕雨日志 onRun： ${e.printStackTrace()}")
            endGiftRain(false)
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHalt(flag: Flags.Flag?) {
        val activity = activity
        if (activity != null && activity.isFinishing()) {
            isPlaying = false
            return
        }
        try {
            if (activity != null && activity.isFinishing()) {
                endGiftRain(false)
            }
            // The completion flag is forwarded only when an event object is present. Teardown
            // below runs either way.
            if (flag != null) {
                callback?.onRainComplete(flag.isEnabled())
            }
            isPlaying = false
            // Guarded so a repeated stop event only repeats the callback and does not remove the
            // views twice.
            if (textureView != null) {
                textureView?.visibility = View.GONE
                // The surface listener is detached before the view leaves the hierarchy, so the
                // renderer gets no more surface callbacks.
                textureView?.surfaceTextureListener = null
                rootView?.removeView(textureView)
                rootView?.removeView(closeButton)
                rootView?.removeView(maskView)
                if (lottieView != null) {
                    lottieView?.clearAnimation()
                    rootView?.removeView(lottieView)
                    lottieCallback?.onDetachLottie(lottieView)
                }
                // Cancels the timed end so it cannot later stop a rain started after this one.
                handler?.removeCallbacks(hideRunnable)
                textureView = null
                rainView = null
                // Clearing this is what allows the next startRain to succeed.
                isRunning = false
                composition = null
            }
        } catch (e: Exception) {
            CrashProxy.postCatchedException(e)
            LogUtil.error(tag, "蛋糕雨日志 onHalt： ${e.printStackTrace()}")
            endGiftRain(false)
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimatorUpdate(obj: Flags.Placeholder?) {
        val activity = activity
        // Ignored once the overlay is torn down or the activity is gone, because the intro event
        // can arrive late.
        if (textureView == null || activity == null || activity.isFinishing()) {
            return
        }
        lottieView?.visibility = View.GONE
        try {
            // Uses the URL stored by createRainView, because the event itself carries no image.
            giftBitmap(
                activity, R.drawable.img_red_packet, imageUrl,
                com.vellara.app.utils.DisplayUtil.dp2px(44f),
                DisplayUtil.dp2px(44f)
            )
        } catch (e: Exception) {
            CrashProxy.postCatchedException(e)
            LogUtil.error(tag, "蛋糕雨日志 animatorUpdateListener： ${e.printStackTrace()}")
            e.printStackTrace()
        }
    }

}
