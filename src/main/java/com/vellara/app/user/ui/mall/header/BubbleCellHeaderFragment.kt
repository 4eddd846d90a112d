/*
 * Shows a small and a big bubble preview, styled by a bubble effect of type 17. At activity
 * creation it uses the current user's effect of that type; showEffectById can later swap in any
 * effect by id. showEffect either applies the effect's showUrl to both BubbleLayouts, moving the
 * big bubble's top margin to 0 dp, or clears them, restoring a 27 dp margin and white text. A
 * failed source load in either bubble clears both.
 */
package com.vellara.app.user.ui.mall.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.user.IUserService
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.view.bubble.BubbleLayout
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseFragment
import proto.model.HallModels

class BubbleCellHeaderFragment : BaseFragment() {

    /**
     * Last effect passed to showEffect; set at creation and replaced by showEffectById.
     */
    private var effect: app.proto.CommonProtos.EffectConfig? = null

    override fun getContentViewId() = R.layout.fragment_bubble_cell_header

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bubble_cell_header, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val masterProfile = SC.get(IUserService::class.java).userSession.masterProfile
        val buff = SC.get(IEffectService::class.java).getPlayerEffects(masterProfile.id)
        // Picks the type-17 effect from the player's effects; a null result makes showEffect clear
        // the bubbles.
        effect = SC.get(IEffectService::class.java).getEffect(buff, 17)
        showEffect(effect, true)
    }

    fun showEffectById(effectId: Int, state: Boolean) {
        effect = SC.get(IEffectService::class.java).getEffectById(effectId)
        showEffect(effect, state)
    }

    /**
     * An effect is applied only when state is true, it is non-null, its type is 17 and its showUrl
     * is non-empty. A different type or an empty URL leaves the bubbles unchanged, while state
     * false or a null effect clears them.
     */
    fun showEffect(effect: app.proto.CommonProtos.EffectConfig?, state: Boolean) {
        if (state && effect != null) {
            if (effect.type == 17) {
                if (effect.showUrl.isNotEmpty()) {
                    applyEffect(effect)
                }
            }
        } else {
            clearBubbles()
        }
    }

    private fun clearBubbles() {
        // Undoes applyEffect: the big bubble goes back to a 27 dp top margin and both texts return
        // to white.
        setBubbleMargin(27f)
        view?.findViewById<BubbleLayout>(R.id.smallBubble)?.setLottieUrl("")
        view?.findViewById<TextView>(R.id.smallText)?.setTextColor(ColorUtil.parseColor("#FFFFFF"))
        view?.findViewById<BubbleLayout>(R.id.bigBubble)?.setLottieUrl("")
        view?.findViewById<TextView>(R.id.bigText)?.setTextColor(ColorUtil.parseColor("#FFFFFF"))
    }

    private fun setBubbleMargin(marginDp: Float) {
        // Does nothing before the view exists or without bigBubble. Only the top margin is
        // replaced; left, right and bottom are kept. Reassigning layoutParams makes the view apply
        // the change.
        if (view?.findViewById<BubbleLayout>(R.id.bigBubble) != null) {
            val params = requireView().findViewById<BubbleLayout>(R.id.bigBubble).layoutParams as ViewGroup.MarginLayoutParams
            val curMineLeft = params.leftMargin
            val newMarginLeft = curMineLeft
            val newMarginTop = DisplayUtil.dp2px(marginDp)
            val curMineRight = params.rightMargin
            val newMarginRight = curMineRight
            val curMineBottom = params.bottomMargin
            val newMarginBottom = curMineBottom
            params.setMargins(newMarginLeft, newMarginTop, newMarginRight, newMarginBottom)
            requireView().findViewById<BubbleLayout>(R.id.bigBubble).layoutParams = params
        }
    }

    private fun applyEffect(effect: app.proto.CommonProtos.EffectConfig?) {
        effect?.let {
            setBubbleMargin(0.0f)
            // Both bubbles load the same showUrl.
            it.showUrl.let { showUrl ->
                view?.findViewById<BubbleLayout>(R.id.smallBubble)?.setLottieUrl(showUrl)
            }
            // Each text takes the colour reported by its bubble's source. A failure in either
            // bubble clears both, not just the one that failed.
            view?.findViewById<BubbleLayout>(R.id.smallBubble)?.setLoadSourceListener(object : BubbleLayout.LoadSourceListener {
                override fun onLoadStart() {}
                override fun onLoadFailed() {
                    clearBubbles()
                }

                override fun onTextColorLoaded(colorInt: Int) {
                    view?.findViewById<TextView>(R.id.smallText)?.setTextColor(colorInt)
                }
            })

            it.showUrl.let { bigUrl ->
                view?.findViewById<BubbleLayout>(R.id.bigBubble)?.setLottieUrl(bigUrl)
            }
            // Same handling for the big bubble, tinting bigText instead.
            view?.findViewById<BubbleLayout>(R.id.bigBubble)?.setLoadSourceListener(object : BubbleLayout.LoadSourceListener {

                override fun onLoadStart() {
                }

                override fun onLoadFailed() {
                    clearBubbles()
                }

                override fun onTextColorLoaded(colorInt: Int) {
                    view?.findViewById<TextView>(R.id.bigText)?.setTextColor(colorInt)
                }
            })
        }
    }
}
