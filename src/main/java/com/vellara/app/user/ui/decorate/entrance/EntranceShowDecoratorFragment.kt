/*
 * Lists the user's owned effects whose config type is 15 in a vertical list. updateEffects
 * rebuilds the parallel effectConfigs and effects lists, posts OnUsingEnterShowUpdate with the
 * in-use config, and then refreshes or creates an EntranceEffectAdapter that reads those lists
 * directly. Tapping an unexpired item asks the presenter to flip its using flag; on success
 * NotifyMyEffectUpdate is posted, and expired items only show a toast.
 */
package com.vellara.app.user.ui.decorate.entrance

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.effect.IEffectEvent
import com.garradex.miya.service.effect.IEffectService
import com.vellara.app.modules.user.R
import com.vellara.skin.R as SkinR
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import app.proto.MoneyProto.EffectResponse as MyEffectList
import app.proto.CommonProtos.EffectConfig
import proto.model.HallModels.EffectItem
import android.widget.TextView

class EntranceShowDecoratorFragment :
    MvpFragment<Any, EntranceShowDecoratorPresenter>() {

    private val effectConfigs = ArrayList<EffectConfig>()
    private val effects = ArrayList<EffectItem>()
    /**
     * Holds the last unexpired in-use item from the most recent non-empty response; a null or
     * empty response leaves it unchanged.
     */
    private var selectedEffect: EffectItem? = null

    override fun getContentViewId(): Int = R.layout.fragment_entrance_show_decortor_layout

    override fun createPresenter(): EntranceShowDecoratorPresenter = EntranceShowDecoratorPresenter()

    fun updateEffects(myEffect: MyEffectList?) {
        effectConfigs.clear()
        effects.clear()
        var config: EffectConfig? = null
        // A null or empty response leaves both lists empty and posts no event.
        if (myEffect != null && !myEffect.effects.isNullOrEmpty()) {
            selectedEffect = null
            myEffect.effects.forEach {
                val effectConfig =
                    ServiceLocator.get(IEffectService::class.java).getEffectById(it.effectId)
                // Dropping an item removes it from both lists together, so index i stays aligned
                // across them.
                if (effectConfig != null && effectConfig.type == 15) {
                    if (it.isUsing) {
                        // an expire time of -1 never runs out
                        if (it.expireTime == -1 || it.expireTime > System.currentTimeMillis() / 1000) {
                            selectedEffect = it
                            config = effectConfig
                        }
                    }
                    effectConfigs.add(effectConfig)
                    effects.add(it)
                }
            }

            // config stays null when no type-15 item is both in use and unexpired.
            EventBus.post(IEffectEvent.OnUsingEnterShowUpdate(config))
        }






        // Returns before touching the UI when the view or recycler is absent; the rebuilt lists
        // are kept.
        if (view?.findViewById<RecyclerView>(R.id.rcvEffects) == null) return
        if (effectConfigs.isEmpty()) {
            view?.findViewById<TextView>(R.id.emptyTip)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.emptyTip)?.visibility = View.GONE
        }
        // An existing adapter already holds these lists, so a notify shows the rebuilt data.
        val adapter = view?.findViewById<RecyclerView>(R.id.rcvEffects)?.adapter as EntranceEffectAdapter?
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            view?.findViewById<RecyclerView>(R.id.rcvEffects)?.apply {
                layoutManager = LinearLayoutManager(activity)
                this.adapter = EntranceEffectAdapter(effectConfigs, effects) {
                    // Expiry is in seconds: currentTimeMillis 9,000,400 gives 9,000, so expireTime
                    // 9,000 is rejected and 9,001 accepted.
                    if (it.expireTime == -1 || it.expireTime > System.currentTimeMillis() / 1000) {
                        launch {
                            if (presenter.updateAvatarDecorate(it)) {
                                EventBus.post(IEffectEvent.NotifyMyEffectUpdate())
                            }
                        }
                    } else {
                        ToastUtil.show(getString(SkinR.string.item_invalid))
                    }
                }
            }
        }
    }
}
