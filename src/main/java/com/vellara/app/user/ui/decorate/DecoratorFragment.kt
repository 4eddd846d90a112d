/*
 * Shows one tab of decoration items as a grid and lets the user pick one. dressType is read from
 * the arguments in onAttach, before setView starts the first queryData. queryData fetches a
 * DecorateResponse through ProtocolRequester and fills either the prop adapter (dressType 6000) or
 * the dress adapter. A click stores the item id in selectedId, highlights it, binds it into
 * bottomView and posts a header-switch event on EventBus. Later reloads and updateHeaderIndex use
 * the kept response and selectedId to show the same selection again.
 */
package com.vellara.app.user.ui.decorate

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mall.event.DecorateHeaderSwitchEvent
import com.vellara.app.user.ui.mall.event.PropHeaderSwitchEvent
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.recyclerview.EdgeSpacingItemDecoration
import com.vellara.service.protocol.suspends.ProtocolRequester
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.EventBus
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import kotlinx.android.synthetic.main.fragment_decorator.*
import proto.user.dress.DecorateResponse
import proto.user.dress.DressItem
import proto.user.dress.PropItem

class DecoratorFragment : MvpFragment<DecorateHeaderView, DecorateHeaderPresenter>(), DecorateHeaderView {
    override fun createPresenter(): DecorateHeaderPresenter {
        return newPresenter()
    }

    protected fun newPresenter(): DecorateHeaderPresenter {
        return DecorateHeaderPresenter()
    }

    /**
     * The tab index this fragment serves. It is compared with the index passed to updateDataIndex
     * and updateHeaderIndex, and it picks the prop branch when it is 6000 and the dress branch
     * otherwise.
     */
    private var dressType: Int = 0

    private var dressAdapter: DecorateMallAdapter? = null

    private var propAdapter: DecoratePropAdapter? = null

    private var layoutManager: GridLayoutManager? = null

    /**
     * The last successful response, cached so updateHeaderIndex can find the selected item without
     * a new request.
     */
    private var response: DecorateResponse? = null

    /**
     * -1 means nothing is picked. It is set only by item clicks and is never reset on reload, so a
     * reload rebinds the same id if that id is still listed.
     */
    private var selectedId: Int = -1

    override fun getContentViewId(): Int {
        return R.layout.fragment_decorator
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both a null arguments bundle and a missing key give 0.
        dressType = arguments?.getInt("dressType") ?: 0
    }

    override fun setView() {
        super.setView()

        layoutEmpty.setEmptyIcon(drawable.icon_empty_view)
        layoutEmpty.setEmptyText(context?.getString(string.decorator_empty))

        recyclerView?.addItemDecoration(
            EdgeSpacingItemDecoration(
                10, 0, 10, 20
            )
        )

        // The first load runs here, which relies on onAttach having already set dressType.
        queryData()
    }

    override fun updateDataIndex(index: Int) {
        // Only the fragment whose dressType equals index reloads. For example, index 3 refreshes
        // only the fragment created with dressType 3.
        if (dressType == index) {
            queryData()
        }
    }

    override fun updateHeaderIndex(index: Int) {

        // Nothing is posted until both a selection and a response exist. If the selected id is no
        // longer in the list, the event carries a null item.
        if (dressType == index && selectedId != -1) {
            val temResponse = response ?: return
            // 6000 is the prop tab
            if (index == 6000) {
                EventBus.post(PropHeaderSwitchEvent(index, findPropById(temResponse.propList)))
            } else {
                EventBus.post(DecorateHeaderSwitchEvent(index, findDressById(temResponse.myDressList), true))
            }
        }

    }

    private fun queryData() {
        launch {
            val req = ProtocolRequester.queryDecorate(dressType, this@DecoratorFragment)
            // On a failed request or a null result nothing changes, and response keeps its earlier
            // value.
            if (req.isSuccess && null != req.res) {

                response = req.res as DecorateResponse

                if (dressType == 6000) {
                    //道具

                    val tem = response?.propList ?: arrayOf()

                    if (tem.isEmpty()) {
                        layoutEmpty?.visibility = View.VISIBLE
                        recyclerView?.visibility = View.GONE
                        // Only the prop branch hides bottomView on an empty list. The return also
                        // skips the visibility reset and the adapter binding further down.
                        bottomView?.hide()
                        return@launch
                    }

                    // The adapter and its listener are built once. Later reloads reuse them and
                    // only replace the items.
                    if (propAdapter == null) {
                        propAdapter = DecoratePropAdapter(context)
                        propAdapter?.onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<PropItem>() {
                            override fun onItemClick(item: PropItem?, position: Int, view: View?) {
                                if (item == null) {
                                    ToastUtil.show(context?.getString(string.tips_date_error))
                                    return
                                }

                                // The selected id is set before notifyDataSetChanged so the redraw
                                // moves the highlight. Then the bottom view and the header are
                                // updated with the same item.
                                propAdapter?.setSelectedId(item.id)
                                selectedId = item.id
                                propAdapter?.notifyDataSetChanged()

                                bottomView?.bindStoreItem(item, dressType)

                                EventBus.post(PropHeaderSwitchEvent(dressType, item))
                            }
                        }
                    }
                } else {
                    //装扮

                    val list = (response?.myDressList) ?: arrayOf()

                    if (list.isEmpty()) {
                        layoutEmpty?.visibility = View.VISIBLE
                        recyclerView?.visibility = View.GONE
                        return@launch
                    }
                    if (dressAdapter == null) {
                        // The response type is captured only when the adapter is created, so a
                        // later response with a different type does not reach the adapter.
                        dressAdapter = DecorateMallAdapter(context, (response?.type) ?: -1)
                        dressAdapter?.apply {
                            onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<DressItem>() {
                                override fun onItemClick(item: DressItem?, position: Int, view: View?) {
                                    if (item == null) {
                                        ToastUtil.show(context?.getString(string.tips_date_error))
                                        return
                                    }

                                    dressAdapter?.setSelectedId(item.id)
                                    selectedId = item.id
                                    dressAdapter?.notifyDataSetChanged()

                                    bottomView?.bindDressItem(item, dressType)

                                    EventBus.post(DecorateHeaderSwitchEvent(dressType, item, true))
                                }
                            }
                        }
                    }
                }

                layoutEmpty?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE

                // Types 2 and 4 give two columns and every other type gives three. For example,
                // type 4 makes a two-column grid.
                var spanCount = 3
                response?.let {
                    if (it.type == 2 || it.type == 4) {
                        spanCount = 2
                    }
                }
                layoutManager = GridLayoutManager(context, spanCount)
                recyclerView?.setLayoutManager(layoutManager)
                // dressType never changes after onAttach, so only one branch ever creates its
                // adapter. The Elvis operator therefore attaches whichever adapter exists.
                recyclerView?.setAdapter(propAdapter ?: dressAdapter)
                // Both calls run on every load, and the call on the adapter that was never created
                // is skipped by the safe call.
                dressAdapter?.setItems(response?.myDressList?.toList())
                propAdapter?.setItems(response?.propList?.toList())

                // This restores the bottom view for the kept selection after a reload. If the id
                // has disappeared, a null item is passed.
                if (selectedId != -1) {
                    if (dressType == 6000) {
                        bottomView?.bindStoreItem(findPropById(response?.propList), dressType)
                    } else {
                        bottomView?.bindDressItem(findDressById(response?.myDressList), dressType)
                    }
                }
            }
        }
    }

    /**
     * Returns the first item whose id equals selectedId, or null for a null list or no match. The
     * return inside forEach leaves the whole function because run and forEach are inline.
     */
    private fun findDressById(dressList: Array<DressItem>?): DressItem? {
        dressList?.run {
            forEach {
                if (it.id == selectedId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Works like findDressById for prop items, with the same first-match and null rules.
     */
    private fun findPropById(propList: Array<PropItem>?): PropItem? {
        propList?.run {
            forEach {
                if (it.id == selectedId) {
                    return it
                }
            }
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showDecoratorHeader(event: DecorateHeaderSwitchEvent) {

    }

    override fun showPropHeader(event: PropHeaderSwitchEvent) {

    }


}
