/*
 * Builds a hall card that lists bounty items vertically and keeps them in step with bounty update
 * events. getAdapter supplies the item adapter and onRecyvlerAttach gives the list a linear layout
 * with a 12dp spacing decoration. handleBountyInfoEvent looks up the adapter's item with the
 * event's bounty id, then removes or replaces it and redraws the whole list.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.vellara.service.bounty.api.event.BountyInfoEvent
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListBountyAdapter
import com.vellara.app.hall.hall.viewholder.viewpool.widget.bountyregisterview.BountyRegisterView
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory
import com.vellara.app.widgets.WrapContentLinearLayoutManager
import com.dalvenix.core.util.DensityUtil
import proto.hall.HallBeans

open class HallCardListBountyFactory : CommonBaseCardFactory {

    constructor(context: Context) : super(context)

    constructor(fragment: Fragment) : super(fragment)

    /**
     * Uses the fragment-bound adapter when the factory was built with a fragment, and the
     * context-bound one otherwise.
     */
    override fun getAdapter(): BaseCardItemAdapter<out BaseCardViewHolder<*>,*> {
        if (fragment != null) {
            return CardItemListBountyAdapter(fragment)
        }
        return CardItemListBountyAdapter(context)
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        val layoutManager = WrapContentLinearLayoutManager(recyclerView.context)
        // The 12dp spacing is converted to pixels for the current screen density before it is
        // handed to the decoration.
        val spaceItemDecoration = SpaceItemDecoration(recyclerView.context, 1, DensityUtil.dp2px(recyclerView.context, 12f), 0)
        spaceItemDecoration.setIncludeEdge(false)
        recyclerView.addItemDecoration(spaceItemDecoration)
        recyclerView.setLayoutManager(layoutManager)
    }

    override fun handleBountyInfoEvent(event: BountyInfoEvent) {
        // Events that arrive before an adapter exists are dropped without effect.
        if(mAdapter == null){
            return
        }
        if(mAdapter is CardItemListBountyAdapter){
            val adapter = mAdapter
            val datas = adapter.getDatas()
            var modifyIndex = -1
            // Linear search by bounty id that stops at the first match, so with duplicate ids only
            // the earliest entry changes. Every item must be a HallBeans.BountyItem, or the cast
            // throws.
            for (data in datas) {
                if((data as HallBeans.BountyItem).bountyId == event.getBountyInfo().id){
                    modifyIndex = datas.indexOf(data)
                    break
                }
            }
            // A miss keeps -1 and leaves both the data and the display untouched.
            if (modifyIndex != -1 && modifyIndex < datas.size){
                // Statuses 5 and 6 take the entry out of the list, any other status replaces it
                when (event.getBountyInfo().status) {
                    5,6 -> datas.removeAt(modifyIndex)
                    else -> datas[modifyIndex] = BountyRegisterView.toBountyItem(event.getBountyInfo())
                }
                // Removal and replacement both trigger a full refresh rather than a per-item
                // notification.
                mAdapter?.notifyDataSetChanged()
            }
        }


    }
}
