/*
 * Plays a gift effect from a video file with the animplayer AnimView, whose path is resolved once
 * from the gift id when the view is built. start attaches the view full-size with CENTER_CROP, and
 * does nothing for a null container. setListener starts playback only if the file exists and
 * reports onStart right away. destroy stops playback and detaches the view.
 */
package com.vellara.app.gift.gifteffect

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftAnimBean
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.memory.RamUtil
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class GiftMp4View(context: Context, private val animBean: GiftAnimBean, attrs: AttributeSet?, defStyleAttr: Int) : AnimView(context, attrs, defStyleAttr), GiftEffect {

    /**
     * Resolved once at construction from giftId alone; unlike the other effect views, there is no
     * box-id substitution.
     */
    private val animPath: String =
        ServiceLocator.get(IGiftService::class.java)
            .giftDataManager.getGiftAnimPath(animBean.giftId)

    override fun getView() = this
    override fun getAnimDuration() = animBean.duration
    override fun getAnimBean() = animBean
    fun getBoxCountDown() = animBean.boxCountDown

    override fun start(container: ViewGroup?) {
        if (container == null) {
            return
        }
        val p = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        p.setMargins(0, 0, 0, 0)
        container.layoutParams = p
        setScaleType(ScaleType.CENTER_CROP)
        container.addView(this)
        (this.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
    }

    override fun destroy() {
        stopAndDetach()
    }

    /**
     * onStart fires right after startPlay is called, not when the first frame shows; a missing
     * file only logs a warning.
     */
    override fun setListener(animCallback: GiftEffect.AnimCallback?) {
        val file = File(animPath)
        if (file.exists()) {
            startPlay(file)
            animCallback?.onStart()
        } else {
            LogUtil.warn("file not exists, path:$animPath")
        }
    }

    /**
     * Playback is stopped before the view leaves its parent; detach errors are printed and
     * swallowed, and debug builds log the available memory.
     */
    fun stopAndDetach() {
        stopPlay()
        try {
            val parent = parent
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
            if (ConfigSwitch.isDebug()) {
                LogUtil.debug("可用内存：${RamUtil.getAvailableMemory()}kB")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
