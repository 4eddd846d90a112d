package com.vellara.app.gift.gifteffect

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftAnimBean
import com.garradex.miya.service.user.IUserService
import com.vellara.app.glide.ImageLoader
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import java.io.File

/**
 * Plays a gift effect given as a .webp file: the image fills the container, start is reported at
 * once and end after the gift's duration, as the other effects do.
 */
class GiftWebpView(context: Context?, private var animBean: GiftAnimBean) : ImageView(context),
    GiftEffect {

    companion object {
        private const val TAG = "GiftWebpView"
    }

    override fun getView() = this

    override fun getAnimDuration() = animBean.duration
    override fun getAnimBean() = animBean

    override fun start(container: ViewGroup) {
        container.addView(this, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    override fun setListener(animCallback: GiftEffect.AnimCallback?) {
        var giftId: Int = animBean.giftId
        // A gem gift sent by the current user plays the box animation, as in the other effects.
        if (animBean.isGemAnim && animBean.senderId == ServiceLocator.get(IUserService::class.java)
                .userSession.masterProfile.id
        ) {
            giftId = animBean.boxId
        }
        val path: String = ServiceLocator.get(IGiftService::class.java).giftDataManager.getGiftAnimPath(giftId)
        ImageLoader.loadImage(context, File(path), this)
        animCallback?.onStart()
        postDelayed({ animCallback?.onEnd() }, getAnimDuration())
        LogUtil.info(TAG, "StartBigAnim gift id = " + animBean.giftId + " path= " + path)
    }

    override fun destroy() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
