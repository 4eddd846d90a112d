/*
 * Plays a gift effect by loading a local HTML animation into a transparent WebView that ignores
 * touches. start makes the container fill its parent and adds this view to it. setListener chooses
 * the gift id, loads the page and wires the callbacks: onStart is tied to the page finishing, and
 * onEnd to a timer of the bean's duration. destroy removes the view from its parent before the
 * WebView's own teardown.
 */
package com.vellara.app.gift.gifteffect

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftAnimBean
import com.garradex.miya.service.user.IUserService
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class GiftHtmlView(context: Context?, private var animBean: GiftAnimBean) : WebView(context),
    GiftEffect {

    companion object {
        private const val TAG = "RoomGiftHtmlAnimation"
    }

    override fun getView() = this

    override fun getAnimDuration() = animBean.duration
    override fun getAnimBean() = animBean
    fun getBoxCountDown() = animBean.boxCountDown

    /**
     * JavaScript has to be on for the page's scripts to run, and the transparent background lets
     * whatever is behind show around the animation.
     */
    init {
        settings.javaScriptEnabled = true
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
        // The cast on the next line only succeeds if addView assigned FrameLayout.LayoutParams, so
        // the container is expected to be a FrameLayout.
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
        loadUrl("file://$bigAnimUrl")
        setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                animCallback?.onStart()
            }
        })
        // The timer starts here rather than at page load, so with a duration of 5000 the callback
        // fires 5000 ms after setListener, however long the page takes.
        postDelayed({
            animCallback?.onEnd()
        }, getAnimDuration())
        LogUtil.info(TAG, "StartBigAnim gift id = " + animBean.giftId + " bigAnimUrl= " + bigAnimUrl)
    }

    fun detachFromParent() {
        try {
            val parent = parent
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun destroy() {
        detachFromParent()
        super.destroy()
    }

    /**
     * Returning false leaves touches unhandled so they reach the views beneath.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
