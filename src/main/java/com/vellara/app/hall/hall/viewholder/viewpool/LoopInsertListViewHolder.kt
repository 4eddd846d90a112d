/*
 * Shows a card's player entries in a fixed-height vertical list that LoopInsertRecyclerView
 * scrolls on its own. initContentView must run first. It sets up the list, a new SkillOrderAdapter
 * in mAdapter, and the spacing decoration. bindContentData then pushes the items into mAdapter,
 * sizes the list to a whole number of rows, and passes that row count to the view.
 */
package com.vellara.app.hall.hall.viewholder.viewpool

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder
import com.fenlario.module.hallpage.adapter.HallCallbackHolder
import com.fenlario.module.hallpage.adapter.HallCardAdapter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.vellara.app.hall.hall.viewholder.viewpool.card.SkillOrderAdapter
import com.vellara.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView
import com.vellara.app.modules.hall.R
import com.vellara.app.utils.DisplayUtil
import com.vellara.app.widgets.WrapContentLinearLayoutManager
import com.vellara.app.widgets.recyclerview.EdgeSpacingItemDecoration
import androidx.recyclerview.widget.RecyclerView
import plugin_pb.nano.PhomeExt.PHomeEntryPlayer

class LoopInsertListViewHolder : ViewPoolBaseCard() {
    private var recyclerView: LoopInsertRecyclerView? = null
    private var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Height of one row in px. Multiplied by the line count, it gives the list's height.
     */
    private val itemHeight = DisplayUtil.dp2px(147f)
    private val defaultLineCount = 3
    private val itemSpacing = 8f

    private val items = ArrayList<PHomeEntryPlayer>()

    override fun getAdapter(context: Context?): HallCardAdapter<out HallBaseViewHolder<*>, *>? {
        return SkillOrderAdapter(context)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_order_list_insert
    }

    override fun initContentView(view: View, cellHolder: HallCallbackHolder.CellHolder?) {
        recyclerView = view.findViewById(R.id.hall_card_order_rv)
        layoutManager = WrapContentLinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

        recyclerView?.layoutManager = layoutManager
        recyclerView?.isEnabled = false
        recyclerView?.setAutoScrollTimeInterval(4000)
        mAdapter = SkillOrderAdapter(view.context)
        recyclerView?.adapter = mAdapter
        val space = DisplayUtil.dp2px(itemSpacing)
        recyclerView?.addItemDecoration(EdgeSpacingItemDecoration(0, 0, 0, space))
    }

    override fun onRecyvlerAttach(view: RecyclerView?) {

    }

    override fun bindContentData(bean: HallModBean, cellHolder: HallCallbackHolder.CellHolder?) {
        items.clear()
        items.addAll(bean.items as List<PHomeEntryPlayer>)

        // An empty payload leaves whatever rows the adapter already holds.
        if (items.size > 0) {
            mAdapter.replaceAll(items)
        }

        var lineCount = calcLineCount(bean)
        val params = recyclerView?.layoutParams as ViewGroup.MarginLayoutParams
        // For example, 3 lines give three 147-dp rows minus one 8-dp spacing, about 433 dp in px.
        params.height = itemHeight*lineCount - DisplayUtil.dp2px(itemSpacing)
        recyclerView?.layoutParams = params
        recyclerView?.setLineSize(lineCount)
    }

    /**
     * Uses 3 when lineCount is 0. Otherwise it caps the configured count at the item count; for
     * example, 5 lines with 2 items gives 2.
     */
    private fun calcLineCount(bean: HallModBean): Int {
        //没有，给默认值
        if (bean.lineCount == 0) {
            return defaultLineCount
        }

        //返回配置里面的，但限制为items数量的最小值
        return bean.lineCount.coerceAtMost(bean.items.size)
    }
}
