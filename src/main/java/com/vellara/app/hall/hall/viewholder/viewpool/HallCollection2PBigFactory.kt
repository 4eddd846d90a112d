/*
 * Builds a hall card that shows a collection of rooms in a two-column grid, preceded by a
 * footprint section. useSubAdapter returns true, so createSubAdapters supplies a footprint adapter
 * followed by a grid room adapter. Both are fed the same HallModBean. onRecyvlerAttach sets the
 * two-column grid with 4dp spacing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.dalvenix.core.util.ScreenUtils
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRoom2PBigAdapter
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.FootPrintSubAdapter
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration

class HallCollection2PBigFactory : CommonBaseCardFactory {
    constructor(context: Context) : super(context)

    constructor(fragment: Fragment) : super(fragment)

    /**
     * Both branches use the same two-column item layout; only the owner passed to the adapter
     * differs.
     */
    public override fun getAdapter(): BaseCardItemAdapter<*, *> {
        return if (null != fragment) {
            CardItemGridRoom2PBigAdapter(fragment, R.layout.hall_card_item_room_collection_2p)
        } else CardItemGridRoom2PBigAdapter(context, R.layout.hall_card_item_room_collection_2p)
    }

    override fun createSubAdapters(data: HallModBean): List<DelegateAdapter.Adapter<*>> {
        val subAdapters = ArrayList<DelegateAdapter.Adapter<*>>()
        val footPrintAdapter = FootPrintSubAdapter()
        footPrintAdapter.setData(data)
        // Clicks on the footprint section are routed to the factory's doClickAction, with the bean
        // the adapter reports.
        footPrintAdapter.setListener(object : FootPrintSubAdapter.FootPrintListener {
            override fun onClick(d: HallModBean?) {
                doClickAction(d)
            }
        })
        // The list is returned footprint adapter first, then the grid adapter.
        subAdapters.add(footPrintAdapter)
        val mAdapter = if (fragment != null) {
            CardItemGridRoom2PBigAdapter(context, R.layout.hall_card_item_room_collection_2p)
        } else {
            CardItemGridRoom2PBigAdapter(context as Context, R.layout.hall_card_item_room_collection_2p)
        }
        // The grid adapter receives the whole bean rather than a plain data list.
        mAdapter.setHallModBean(data)
        subAdapters.add(mAdapter)
        return subAdapters
    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 2)
        // The spacing is 4dp converted to pixels.
        recyclerView.addItemDecoration(SpaceItemDecoration(ScreenUtils.dip2px(4f), false))
        recyclerView.layoutManager = gridLayoutManager
    }

    public override fun useSubAdapter(): Boolean {
        return true
    }
}
