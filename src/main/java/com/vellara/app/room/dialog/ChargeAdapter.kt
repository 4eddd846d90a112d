package com.vellara.app.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.room.R
import proto.message.ConfigProto

/**
 * The charge options of the room charge dialog: gold and price of each; the recommended one (the
 * first that covers the gold still missing) is marked. A tap hands the option to onClick.
 */
class ChargeAdapter(
    private var data: List<ConfigProto.ChargeItem>,
    private val limit: Long,
    private val left: Long,
    private val recommend: Int,
    private val onClick: (ConfigProto.ChargeItem?) -> Unit
) : RecyclerView.Adapter<ChargeAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val gold: TextView = view.findViewById(R.id.tvChargeGold)
        val price: TextView = view.findViewById(R.id.tvChargePrice)
        val tag: TextView = view.findViewById(R.id.tvChargeRecommend)
    }

    fun setData(list: List<ConfigProto.ChargeItem>) {
        data = list
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.room_charge_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.gold.text = item.gold.toString()
        holder.price.text = "¥" + item.price
        holder.tag.visibility = if (position == recommend) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
