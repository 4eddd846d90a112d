/*
 * Shows the goods of one dress store, chosen by the dressType argument, as a grid and keeps one
 * item selected across reloads. queryData fetches the store asynchronously, switches between the
 * empty layout and the list, builds the adapter once and picks two or three columns from the
 * response's standard. A click stores the item's id in selectedId, binds the item to bottomView
 * and posts a SwitchHeadEvent. Later reloads and onDressTypeSelected look that id up again in the
 * latest response, which storeResponse keeps so the selection can be replayed without a new
 * request.
 */
package com.vellara.app.user.ui.mall

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.recyclerview.EdgeSpacingItemDecoration
import com.vellara.service.protocol.suspends.DressStoreSuspends
import com.vellara.skin.R as SkinR
import com.dalvenix.core.EventBus
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MvpFragment
import kotlinx.android.synthetic.main.fragment_mall.*
import app.proto.StoreProto

class MallFragment : MvpFragment<MallView, MallPresenter>(), MallView {

    /**
     * Store category shown here, read in onAttach with 0 as the default and compared against the
     * indexes passed to updateDataIndex and onDressTypeSelected.
     */
    private var dressType: Int = 0
    private var adapter: MallAdapter? = null
    private var storeResponse: StoreProto.DressStoreDetailsRsp? = null
    /**
     * -1 means nothing is selected; otherwise it is the id of the last clicked goods, kept across
     * reloads.
     */
    private var selectedId = -1

    override fun createPresenter(): MallPresenter {
        return newPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_mall
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dressType = arguments?.getInt("dressType") ?: 0
    }

    override fun setView() {
        super.setView()
        recyclerView.addItemDecoration(EdgeSpacingItemDecoration(10, 0, 10, 20))
        queryData()
    }

    /** Reloads only when the index names this page's store. */
    override fun updateDataIndex(index: Int) {
        if (dressType == index) queryData()
    }

    private fun queryData() {
        launch {
            val req = DressStoreSuspends.getDressStore(dressType, this@MallFragment)
            // A failed request or a null payload leaves the current list, storeResponse and
            // selection untouched.
            if (!req.isSuccess() || req.res == null) return@launch
            storeResponse = req.res
            val googs = req.res!!.dressStoreList
            // An empty list hides the grid but keeps the adapter and selectedId, so a later
            // non-empty load can restore the selection.
            if (googs.isEmpty()) {
                layoutEmpty?.setEmptyText(getString(SkinR.string.mall_empty))
                layoutEmpty?.setEmptyIcon(SkinR.drawable.icon_empty_view)
                layoutEmpty?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
                return@launch
            }
            // The adapter is created only on the first non-empty load, so it keeps that response's
            // standard, while the layout manager is rebuilt on every load.
            if (adapter == null) {
                adapter = MallAdapter(context, req.res!!.standard)
                adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<StoreProto.StoreGoods>() {
                    override fun onItemClick(data: StoreProto.StoreGoods?, position: Int, type: View?) {

                        if (data == null) {
                            ToastUtil.show(context?.getString(SkinR.string.tips_date_error))
                            return
                        }

                        // Selection is keyed by goods id rather than position, so it still matches
                        // after the list is reloaded or reordered.
                        adapter?.setSelectedPosition(data.id)
                        selectedId = data.id
                        adapter?.notifyDataSetChanged()
                        bottomView?.bind(data, dressType)
                        EventBus.post(MallEvent.SwitchHeadEvent(dressType, data, true))
                    }
                })
            }
            // standards 4 and 2 use two columns, all others three
            val layoutManager: GridLayoutManager = when (req.res!!.standard) {
                4, 2 -> {
                    GridLayoutManager(context, 2)
                }
                else -> {
                    GridLayoutManager(context, 3)
                }
            }
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
            layoutEmpty?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            adapter?.setItems(googs.asList())
            // If the previous selection is still in the new list, bottomView is rebound to the
            // fresh copy; if it is gone, bottomView keeps showing the old item.
            if (selectedId != -1) {
                req.res?.dressStoreList?.forEachIndexed { index, gsitem ->
                    if (gsitem.id == selectedId) bottomView?.bind(findSelectedItem(req.res?.dressStoreList), dressType)
                }
            }
        }
    }

    /**
     * Linear scan that returns the first goods whose id equals selectedId, skipping null entries;
     * a null array or no match gives null.
     */
    private fun findSelectedItem(gs: Array<StoreProto.StoreGoods>?): StoreProto.StoreGoods? {
        gs?.let {
            it.forEach { item ->
                if (item != null && item.id == selectedId) {
                    return item
                }
            }
        }

        return null
    }

    override fun onTick(millis: Long) {}

    override fun onEvent(event: MallEvent.SwitchHeadEvent) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun newPresenter(): MallPresenter {
        return MallPresenter()
    }

    /**
     * Re-announces the current selection when this page's type is chosen, but only after at least
     * one successful load has set storeResponse.
     */
    override fun onDressTypeSelected(type: Int) {
        if (dressType == type && selectedId != -1) {
            storeResponse?.let {
                EventBus.post(MallEvent.SwitchHeadEvent(type, findSelectedItem(it.dressStoreList), true))
            }
        }
    }
}
