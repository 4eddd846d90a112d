/*
 * Adapter that shows community groups as checkable rows and lets the user pick up to chooseLimit
 * of them. setData appends the groups and the ids to pre-check. onBindViewHolder grows checkedList
 * lazily, so each bound position has a MyCheckedGroupItem whose check state outlives row
 * recycling. Clicks toggle the row and store the new state there, and getCheckedList reads those
 * states back.
 */
package com.garradex.miya.community.ui.trend.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.R
import com.vellara.skin.R.string
import com.dalvenix.core.ui.ToastUtils
import proto.community.CommunityMsgProto.CommunityGroup

class MyGroupAdapter(private val chooseLimit: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<CommunityGroup>()
    /**
     * Ids of groups that start checked. They are read only when an item is first created in
     * checkedList.
     */
    private val defaultId = ArrayList<Long>()
    /**
     * Parallel to data by index: entry i holds the check state of data[i].
     */
    private val checkedList = ArrayList<MyCheckedGroupItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.trend_choose_group_item_view, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resid = holder.itemView
        // The inflated layout's root must be a CheckedTextView, or this cast throws.
        val tv = resid as CheckedTextView
        val checkedGroup = data[position]
        tv.text = checkedGroup.name
        // Fills every missing index up to position, so the list stays aligned with data when rows
        // bind out of order. For example, with 1 entry and position 3, items for data[1], data[2]
        // and data[3] are added.
        while (checkedList.size <= position) {
            val item = MyCheckedGroupItem(data[checkedList.size])
            item.isChecked = defaultId.contains(item.myCheckedGroup.id)
            checkedList.add(item)
        }
        tv.isChecked = checkedList[position].isChecked

        tv.setOnClickListener {
            // A chooseLimit of 0 means no limit. Unchecking is always allowed, but checking needs
            // fewer than chooseLimit checked groups. For example, with chooseLimit 2 and two
            // groups checked, tapping a third row only shows the toast.
            if (tv.isChecked || chooseLimit == 0 || getCheckedList().size < chooseLimit) {
                tv.toggle()
                checkedList[position].isChecked = tv.isChecked
            } else {
                ToastUtils.show3(tv.context.getString(string.community_publish_choose_group_limit, chooseLimit))
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Appends to the current lists rather than replacing them.
     */
    fun setData(data: List<CommunityGroup>, defaultData: List<Long>) {
        this.data.addAll(data)
        defaultId.addAll(defaultData)
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each call, in list order.
     */
    fun getCheckedList(): List<CommunityGroup> {
        val list = ArrayList<CommunityGroup>()
        for (item in checkedList) {
            if (item.isChecked) {
                list.add(item.myCheckedGroup)
            }
        }
        return list
    }

    inner class MyGroupViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    inner class MyCheckedGroupItem(checkedItem: CommunityGroup) {
        var isChecked = false
        var myCheckedGroup = checkedItem
    }
}
