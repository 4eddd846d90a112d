/*
 * Lists the user's owned avatar decorations in a three-column grid and lets a tap switch one on or
 * off. updateView filters the server response into two parallel lists, picks the active unexpired
 * item, announces it over EventBus, and then either builds the adapter once over those same list
 * instances or tells the existing adapter to redraw. Taps go through the presenter, and a
 * successful request posts a further update event.
 */
package com.vellara.app.user.ui.decorate.avatar

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garradex.miya.service.effect.IEffectEvent
import com.garradex.miya.service.effect.IEffectService
import com.vellara.app.modules.user.R
import com.vellara.skin.R.string

import com.dalvenix.core.EventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MvpFragment

import app.proto.CommonProtos
import proto.model.HallModels
import app.proto.MoneyProto

class AvatarDecoratorFragment : MvpFragment<Any, AvatarDecoratorPresenter>() {

    private val effectConfigs = ArrayList<CommonProtos.EffectConfig> ()
    private val effects = ArrayList<HallModels.EffectItem> ()
    private var selectedEffect: HallModels.EffectItem? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_avatar_decortor_layout
    }

    override fun createPresenter(): AvatarDecoratorPresenter {
        return AvatarDecoratorPresenter()
    }

    /**
     * Rebuilds both lists in place; with null or empty data they stay empty, the empty tip is
     * shown and no event is posted.
     */
    fun updateView(data: MoneyProto.EffectResponse?) {
        effectConfigs.clear()
        effects.clear()

        var selected: CommonProtos.EffectConfig? = null
        // 数据处理
        if (data != null && !data.effects.isNullOrEmpty()) {

            selectedEffect = null
            val effectService = SC.get(IEffectService::class.java)
            data.effects.forEach {
                val effectId = it.effectId
                var effect = effectService.getEffectById(effectId)
                // Entries that the effect service does not know, or whose type is not 3, are
                // dropped from both lists together, which keeps the two lists index-aligned.
                if (effect != null && effect.type == 3) {
                    if (it.isUsing) {
                        var value: Boolean
                        val expire = it.expireTime
                        // An expireTime of -1 means no expiry; otherwise it is compared in
                        // seconds, so expire 1000 with now 1200 leaves the item listed but not
                        // selected.
                        if (expire == -1) {
                            value = true
                        } else {
                            val now = System.currentTimeMillis () / 1000
                            value = expire > now
                        }

                        if (value) {
                            selectedEffect = it
                            selected = effect
                        }
                    }
                    effectConfigs.add(effect)
                    effects.add(it)
                }
            }

            // Posted even when nothing is in use, in which case it carries a null config.
            EventBus.post(IEffectEvent.OnUsingAvatarDecorateUpdate(selected))
        }

        run {
            // Skips the UI step when the fragment has no view yet; the lists are still updated.
            val rcvEffects = view?.findViewById<RecyclerView?>(R.id.rcvEffects) ?: return@run

            val emptyTip = requireView().findViewById<TextView>(R.id.emptyTip)
            emptyTip.visibility = if (effectConfigs.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val adapter = rcvEffects.adapter as AvatarDecorateAdapter?
            if (adapter == null) {
                val newAdapter = AvatarDecorateAdapter(effectConfigs, effects) {
                    // Same expiry rule as in updateView; an expired item only shows a toast and
                    // sends no request.
                    if (it.expireTime != -1 && it.expireTime <= System.currentTimeMillis() / 1000) {
                        ToastUtil.show(getString(string.item_invalid))
                    } else {
                        launch {
                            if (presenter.updateAvatarDecorate(it)) {
                                EventBus.post(IEffectEvent.NotifyMyEffectUpdate())
                            }
                        }
                    }
                }
                rcvEffects.layoutManager = GridLayoutManager(activity, 3)
                rcvEffects.adapter = newAdapter
                return@run
            }
            adapter?.notifyDataSetChanged()
        }
    }
}
