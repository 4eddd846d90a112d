/*
 * Shows the user's owned effects whose config type is 5 in a two-column grid, and lets a tap
 * switch an item's in-use state. updateEffects rebuilds two parallel lists from the response,
 * resolving each item's config through IEffectService, and posts the in-use config on the
 * EventBus. The nested adapter reads those same list objects, so later calls only need
 * notifyDataSetChanged. A tap on an unexpired item asks the presenter to flip its using flag and,
 * on success, posts NotifyMyEffectUpdate.
 */
package com.vellara.app.user.ui.decorate.effect

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.effect.IEffectEvent
import com.garradex.miya.service.effect.IEffectService
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.decorate.entrance.EntranceShowDecoratorPresenter
import com.vellara.app.widgets.recyclerview.EdgeSpacingItemDecoration
import com.vellara.skin.R as SkinR
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.DensityUtil
import app.proto.MoneyProto.EffectResponse as MyEffectList
import app.proto.CommonProtos.EffectConfig
import proto.model.HallModels.EffectItem

class MaterialCardFragment : MvpFragment<Any, EntranceShowDecoratorPresenter>() {

    override fun createPresenter(): EntranceShowDecoratorPresenter = EntranceShowDecoratorPresenter()

    /**
     * Parallel to effects: index i of each list describes the same item, and the adapter needs
     * both to have equal length.
     */
    private val effectConfigs = ArrayList<EffectConfig>()
    private val effects = ArrayList<EffectItem>()
    /**
     * Holds the last unexpired in-use item from the most recent non-empty response; a null or
     * empty response leaves it unchanged.
     */
    private var selectedEffect: EffectItem? = null

    override fun getContentViewId(): Int = R.layout.fragment_material_card

    fun updateEffects(myEffect: MyEffectList?) {
        effectConfigs.clear()
        effects.clear()
        var config: EffectConfig? = null
        // A null or empty response leaves both lists empty and posts no update event.
        if (myEffect != null && !myEffect.effects.isNullOrEmpty()) {
            selectedEffect = null
            myEffect.effects.forEach {
                val effectConfig =
                    ServiceLocator.get(IEffectService::class.java).getEffectById(it.effectId)
                // Items with no known config or of another type are dropped from both lists at
                // once, which keeps them aligned.
                if (effectConfig != null && effectConfig.type == 5) {
                    if (it.isUsing) {
                        // an expire time of -1 never runs out
                        if (it.expireTime == -1 || it.expireTime > System.currentTimeMillis() / 1000) {
                            // If several in-use items pass the expiry check, the last one in the
                            // response wins.
                            selectedEffect = it
                            config = effectConfig
                        }
                    }
                    effectConfigs.add(effectConfig)
                    effects.add(it)
                }
            }
            // config is null when no type-5 item is both in use and unexpired.
            EventBus.post(IEffectEvent.OnUsingMaterialCardUpdate(config))
        }






        // Without the recycler there is nothing to refresh; the rebuilt lists stay in place for a
        // later call.
        if (view?.findViewById<RecyclerView>(R.id.layoutRecycler) == null) return
        if (effectConfigs.isEmpty()) {
            view?.findViewById<TextView>(R.id.emptyTip)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.emptyTip)?.visibility = View.GONE
        }
        // The adapter holds references to effectConfigs and effects, so after the in-place rebuild
        // a full notify is enough; a new adapter is built only when none is set yet.
        val adapter = view?.findViewById<RecyclerView>(R.id.layoutRecycler)?.adapter as MaterialCardAdapter?
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            view?.findViewById<RecyclerView>(R.id.layoutRecycler)?.apply {
                layoutManager = GridLayoutManager(activity, 2)
                val margin = DensityUtil.dp2px(activity, 16f)
                addItemDecoration(
                    EdgeSpacingItemDecoration(
                        margin,
                        0,
                        margin,
                        margin
                    )
                )
                this.adapter = MaterialCardAdapter(effectConfigs, effects) {
                    // expireTime is in seconds: with currentTimeMillis 5,000,900 the cutoff is
                    // 5,000, so an expireTime of 5,000 counts as expired and 5,001 as valid.
                    if (it.expireTime == -1 || it.expireTime > System.currentTimeMillis() / 1000) {
                        launch {
                            // On failure nothing is posted, and the presenter toasts any server
                            // message.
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

    /**
     * Binds position i to configs[i] and effects[i], and takes the item count from configs alone.
     */
    class MaterialCardAdapter(
        private val configs: List<EffectConfig>,
        private val effects: ArrayList<EffectItem>,
        private val onItemClick: (EffectItem) -> Unit
    ) : RecyclerView.Adapter<MaterialCardViewHolder>() {

        override fun onBindViewHolder(holder: MaterialCardViewHolder, position: Int) =
            bindEffectHolder(holder, position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            createEffectHolder(parent, viewType)

        fun bindEffectHolder(holder: MaterialCardViewHolder, position: Int) {
            holder.view.apply {
                bind(configs[position], effects[position])
                // The tag lets the one listener set at creation act on whatever item the recycled
                // view currently shows.
                tag = effects[position]
            }
        }

        fun createEffectHolder(parent: ViewGroup, viewType: Int) =
            MaterialCardViewHolder(EffectCardView(parent.context).apply {
                setOnClickListener {
                    onItemClick(it.tag as EffectItem)
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })

        override fun getItemCount(): Int = configs.size
    }

    class MaterialCardViewHolder(val view: EffectCardView): RecyclerView.ViewHolder(view)
}
