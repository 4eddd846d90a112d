/*
 * Shows one AvatarDecoratorView per entry, treating configs and effects as parallel lists where
 * the same index means the same item. Binding stores the effect in the view's tag, and the click
 * listener set at creation reads it back, so a recycled view reports whichever item it currently
 * shows.
 */
package com.vellara.app.user.ui.decorate.avatar

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.proto.CommonProtos
import proto.model.HallModels

class AvatarDecorateAdapter(
        private val configs: List<CommonProtos.EffectConfig>,
        private val effects: ArrayList<HallModels.EffectItem>,
        private val onItemClick: (HallModels.EffectItem) -> Unit
) : RecyclerView.Adapter<AvatarDecoratorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarDecoratorViewHolder {

        val view = AvatarDecoratorView(parent.context)
        view.setOnClickListener {
            onItemClick(it.tag as HallModels.EffectItem)
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return AvatarDecoratorViewHolder(view)
    }

    /**
     * Sized by configs alone, so effects must hold an entry at every such index.
     */
    override fun getItemCount() = configs.size

    override fun onBindViewHolder(holder: AvatarDecoratorViewHolder, position: Int) {

        val config = configs[position]
        val effect = effects[position]

        holder.avatarView.bind(config, effect)
        holder.avatarView.tag = effects[position]
    }
}
