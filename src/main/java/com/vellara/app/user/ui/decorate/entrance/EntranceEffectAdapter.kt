/*
 * Shows entrance effects as full-width EntranceShowView rows, pairing configs[i] with effects[i]
 * and taking the item count from configs alone, so the two lists must stay equal in length. Taps
 * pass the row's item to onItemClick.
 */
package com.vellara.app.user.ui.decorate.entrance

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.proto.CommonProtos.EffectConfig
import proto.model.HallModels.EffectItem

internal class EntranceEffectAdapter(
    private val configs: List<EffectConfig>,
    private val effects: ArrayList<EffectItem>,
    private val onItemClick: (EffectItem) -> Unit
) : RecyclerView.Adapter<EntranceShowViewHolder>() {

    override fun onBindViewHolder(holder: EntranceShowViewHolder, position: Int) =
        bindEffectHolder(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createEffectHolder(parent, viewType)

    fun bindEffectHolder(holder: EntranceShowViewHolder, position: Int) {
        holder.entranceView.apply {
            bind(configs[position], effects[position])
            tag = effects[position]
        }
    }

    /**
     * viewType is ignored; each view gets one click listener, which reads the EffectItem put in
     * its tag by bindEffectHolder, so a recycled row reports the item it shows now.
     */
    fun createEffectHolder(parent: ViewGroup, viewType: Int) =
        EntranceShowViewHolder(EntranceShowView(parent.context).apply {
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
