/*
 * Builds a hall card showing an auto-scrolling vertical list of order entries, whose visible
 * height comes from a line count. initContentView must run before bindContentData. It finds the
 * LoopInsertRecyclerView, gives it a linear layout, bottom spacing and an adapter, and keeps them
 * in fields that binding relies on. Each bind copies the bean's items into playerList and hands
 * them to that adapter. It then sets the list's height and line size from getLineCount.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.module.hallpage.base.BaseCardItemAdapter
import com.fenlario.module.hallpage.base.BaseCardViewHolder
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemOrderListAdapter
import com.vellara.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView
import com.vellara.app.modules.hall.R
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.WrapContentLinearLayoutManager
import com.vellara.app.widgets.recyclerview.BottomSpacingDecoration
import proto.hall.HallBeans

class HallCardOrderListInsertScrollFactory : CommonOrderFactory {


    /**
     * Null until initContentView has run.
     */
    private var listView: LoopInsertRecyclerView? = null
    private var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Pixel height of one row, computed once when the factory is constructed.
     */
    private val itemHeight: Int = DensityUtils.dp2px(147.0f)
    private val defaultLineCount = 3
    /**
     * In dp. Converted to pixels both for the bottom spacing and for trimming the list height.
     */
    private val itemSpacing = 8.0f
    private val playerList = ArrayList<HallBeans.HallCardItemBean>()

    constructor(context: Context) : super(context)

    constructor(fragment: Fragment) : super(fragment)

    override fun getAdapter(): BaseCardItemAdapter<out BaseCardViewHolder<*>, *> {
        return if (fragment != null) {
            CardItemOrderListAdapter(fragment)
        } else {
            CardItemOrderListAdapter(context)
        }
    }

    /**
     * Layout is set up in initContentView instead, so nothing happens here.
     */
    override fun onRecyvlerAttach(recyclerView: RecyclerView?) {}

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_order_list_insert
    }

    override fun initContentView(itemView: View, holder: CardViewHolder?) {
        listView = itemView.findViewById(R.id.hall_card_order_rv)
        layoutManager = WrapContentLinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        listView?.setLayoutManager(layoutManager)
        listView?.isEnabled = false
        listView?.setAutoScrollTimeInterval(4000L) // 每隔4秒轮播一次
        // This adapter, built from the card view's context, is the one bindContentData fills.
        mAdapter = CardItemOrderListAdapter(itemView.context)
        listView?.setAdapter(mAdapter)
        // Local pixel value that shadows the dp field of the same name.
        val itemSpacing = DensityUtils.dp2px(itemSpacing)
        listView?.addItemDecoration(BottomSpacingDecoration(0, 0, 0, itemSpacing))
    }

    override fun bindContentData(hallModBean: HallModBean, holder: CardViewHolder?) {
        // Rebuilt on every bind. An empty data list clears the adapter's previous items.
        playerList.clear()
        playerList.addAll(hallModBean.getDataList() as List<HallBeans.HallCardItemBean>)
        mAdapter.replaceAll(playerList)
        val lineCount = getLineCount(hallModBean)
        // Relies on initContentView having run; a null listView makes this cast throw.
        val mlp = listView?.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Example: 3 lines × 147dp minus one 8dp gap gives 433dp, dropping the spacing under the
        // last row. A zero line count would go negative, so the height is held at 0.
        val listHeight = (lineCount * itemHeight - DensityUtils.dp2px(itemSpacing)).coerceAtLeast(0)
        mlp.height = listHeight
        listView?.setLayoutParams(mlp)
        // The line size stays at least 1 even when the height was clamped to 0.
        listView?.setLineSize(lineCount.coerceAtLeast(1))

    }

    // Uses the default line count when the bean sets none, otherwise no more lines than items
    private fun getLineCount(hallModBean: HallModBean): Int {
      // Example: a bean line count of 5 with 2 items gives 2, while a count of 0 gives 3 whatever
      // the item count.
      return if (hallModBean.getLineCount() == 0) {
            defaultLineCount
        } else Math.min(hallModBean.getLineCount(), hallModBean.getDataList().size)
    }
}
