/*
 * Shows the owner's recent visitors as a paged list. The presenter fetches the visitors, and
 * showMyVisitorList replaces the list when page is 1 and appends to it otherwise. The page,
 * isRefresh and isPageVisible fields are shared by the refresh, load-more, retry and result
 * callbacks, so each entry point sets them before it asks for data. Each row's more dialog can
 * hide or remove a record through requestVisitorOpt, and onVisitorOptResult then patches the
 * adapter row and reports the outcome. When offline, the fragment calls onLoadFailed or shows an
 * error panel with a retry button.
 */
package com.vellara.app.user.ui.mewo.recentvisitor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.adapter.VisitorListAdapter
import com.vellara.app.user.ui.mewo.view.dialog.VisitorMoreDialog
import com.vellara.app.user.ui.mewo.view.dialog.VisitorWarningDialog
import com.vellara.skin.R as SkinR
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.service.ServiceLocator
import proto.model.HallModels

/**
 * UserZone Visitor-Look who
 */
class RecentVisitorFragment : RecentVisitorBaseFragment(), VisitorListAdapter.VisitorActionListener {
    /**
     * Page 1 means the next response replaces the list and any higher page means it is appended;
     * the value is also sent with every visitor operation.
     */
    private var page = 1
    /**
     * Tells showMyVisitorList whether to end the pull-to-refresh or the load-more indicator.
     */
    private var isRefresh = false
    /**
     * 标记页面是否可见 - 不可见时收到接口执行的回调直接丢弃不弹提示
     */
    private var isPageVisible = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires arguments written by newInstance under the same key; without a Bundle the cast
        // to Long cannot succeed.
        ownerUserId = arguments?.getLong("myOwnerId") as Long
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Sends a page-view report on every return to visibility, not only on the first.
        reportPageView("2") // 曝光
        isPageVisible = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isPageVisible = false
    }

    override fun getLayoutResId() = R.layout.user_zone_visitor_look_who_layout

    override fun findView() {
        super.findView()
        refreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        setRecyclerView(findViewById(R.id.rv_data) as RecyclerView)
        // The adapter is built only while a context is attached, and it sends row clicks back to
        // this fragment as its action listener.
        visitorAdapter = context?.let { VisitorListAdapter(this, 2) }
    }

    override fun setListener() {
        refreshButton?.setOnClickListener {
            if (isNetworkAvailable) {
                // A retry starts again from the first page, so the response replaces whatever was
                // shown before.
                page = 1
                refreshLayout?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.GONE
                loadInitialData()
            } else {
                onLoadFailed()
            }
        }
    }

    /**
     * 下拉刷新并加载最新数据
     */
    override fun refreshData() {
        if (isNetworkAvailable) {
            isRefresh = true
            page = 1
            // Turns load-more back on after an earlier empty page called
            // finishLoadMoreWithNoMoreData.
            refreshLayout?.setNoMoreData(false)
            presenter.requestMyVisitorList(page)
        } else {
            onLoadFailed()
        }
    }

    /**
     * 上拉加载更多
     */
    override fun loadMoreData() {
        if (isNetworkAvailable) {
            isRefresh = false
            // The page goes up before the request, so moving from 1 to 2 makes the response be
            // appended.
            page++
            presenter.requestMyVisitorList(page)
        } else {
            onLoadFailed()
        }
    }

    /**
     * 初始化数据加载
     */
    override fun loadInitialData() {
        if (isNetworkAvailable) {
            // Uses the current page without resetting it; the retry button sets it to 1 before
            // calling here.
            presenter.requestMyVisitorList(page)
        } else {
            // Offline on first load shows the network-error panel with the retry button, unlike
            // showEmptyState, which hides that button.
            refreshButton?.visibility = View.VISIBLE
            refreshLayout?.visibility = View.GONE
            backgroundLayout?.setBackgroundResource(SkinR.drawable.bg_vistor_net_error)
            tipsView?.text = context?.getString(SkinR.string.user_zone_network_error)
            emptyLayout?.visibility = View.VISIBLE
        }
    }

    override fun onMoreClick(
        position: Int,
        visitorInfo: HallModels.VisitorInfo
    ) {
        reportVisitorAction(0, "2", "4")

        // Status 2 is the value a successful action 3 writes, so hiding a record already in that
        // state sends 4, and success on 4 sets the status back to 0.
        val visitorUserStartKiss = visitorInfo.status == 2
        val visitorOptLimit = ServiceLocator.get(IUserService::class.java)
            .userBasicMgr
            .profileManager
            .visitorOptLimit
        val visitorMoreDialog = VisitorMoreDialog(
            context,
            visitorOptLimit?.tips,
            false,
            false,
            visitorUserStartKiss
        ).also {
            it.setListener(object : VisitorMoreDialog.VisitorMoreListener {
                override fun onHideRecord() {
                    val warning = visitorOptLimit?.tips
                    val charmLevel = ServiceLocator.get(IUserService::class.java)
                        .userSession
                        .masterProfile
                        .charmLevel
                    val wealthLevel = ServiceLocator.get(IUserService::class.java)
                        .userSession
                        .masterProfile
                        .wealthLevel

                    // Decides whether the viewer's levels block the hide. For example, with
                    // limitType 1 and limitLevel 5, a wealthLevel of 5 blocks it and a wealthLevel
                    // of 6 lets the request go. Type 3 blocks only when both levels are at or
                    // below the limit, type 4 blocks when either one is, and a missing limit or
                    // any other type always blocks.
                    val interceptCondition = when (visitorOptLimit?.limitType) {
                        2 -> charmLevel <= visitorOptLimit.limitLevel
                        1 -> wealthLevel <= visitorOptLimit.limitLevel
                        3 -> wealthLevel <= visitorOptLimit.limitLevel && charmLevel <= visitorOptLimit.limitLevel
                        4 -> wealthLevel <= visitorOptLimit.limitLevel || charmLevel <= visitorOptLimit.limitLevel
                        else -> true
                    }
                    if (!interceptCondition) {
                        mPresenter?.requestVisitorOpt(
                            visitorInfo.reportId,
                            visitorInfo.operateId,
                            if (visitorUserStartKiss) 4 else 3, // 拉黑
                            page,
                            visitorInfo.betweenTime,
                            position
                        )
                    } else {
                        // A blocked hide shows the limit's tips text and reports the block instead
                        // of sending a request.
                        VisitorWarningDialog(context, warning).show()
                        reportVisitorAction(0, "2", "6")
                    }
                }

                override fun onRemoveRecord() {
                    // Action 5 removes the row once onVisitorOptResult gets result 0.
                    mPresenter?.requestVisitorOpt(
                        visitorInfo.reportId,
                        visitorInfo.operateId,
                        5, // 访客解禁
                        page,
                        visitorInfo.betweenTime,
                        position
                    )
                }

                override fun onCancel() {
                    reportVisitorAction(0, "2", "3")
                }

            })
        }
        visitorMoreDialog.show()
    }

    /**
     * ===Look who==
     */
    override fun showMyVisitorList(records: List<HallModels.VisitorInfo>?) {
        // A null list is ignored.
        records?.run {
            // An empty first page shows the empty state, while an empty later page marks the end
            // of the data.
            if (this.size == 0) {
                if (page == 1) {
                    showEmptyState()
                } else {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                return
            }
            refreshLayout?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
            // 用 Set 过滤已展示过的访客，避免重复插入
            if (page == 1) { // 刷新数据
                // Clearing the seen-id set on page 1 lets visitors from the earlier list appear
                // again after a refresh.
                visitorAdapter?.selectedIds?.clear()
                visitorAdapter?.setItems(presenter.filterUniqueVisitors(visitorAdapter?.selectedIds, this))
            } else {
                visitorAdapter?.appendItems(presenter.filterUniqueVisitors(visitorAdapter?.selectedIds, this))
            }
            // Only the end of a pull-to-refresh hides the title view.
            if (isRefresh) {
                refreshLayout?.finishRefresh()
                titleView?.visibility = View.GONE
            } else {
                refreshLayout?.finishLoadMore()
            }
        }
    }

    override fun onVisitorOptResult(result: Int, action: Int, position: Int) {
        // When hidden, the adapter is not changed either, so the row keeps its old status.
        if (isPageVisible) { // 当前TAB可见的情况下才弹提示
            showOperationToast(result, action)
            if (action == 3) { // 拉黑
                if (result == 0) {
                    // position is the index given to onMoreClick and passed back through the
                    // presenter.
                    visitorAdapter?.dataList?.get(position)?.status = 2
                    visitorAdapter?.notifyItemChanged(position)
                }
                reportVisitorAction(result, "2", "2")
            } else if (action == 4) { // 取消拉黑
                if (result == 0) {
                    visitorAdapter?.dataList?.get(position)?.status = 0
                    visitorAdapter?.notifyItemChanged(position)
                }
                reportVisitorAction(result, "2", "5")
            } else if (action == 5) { // 访客解封
                if (result == 0) {
                    // If removing the last row leaves the list empty, the empty state is shown.
                    visitorAdapter?.notifyItemRemoved(position)
                    visitorAdapter?.dataList?.removeAt(position)
                    if (visitorAdapter?.dataList?.size == 0) {
                        showEmptyState()
                    }
                }
                reportVisitorAction(result, "2", "1")
            }
        }
    }

    /**
     * Used both for an empty first page and for removal of the last remaining row.
     */
    private fun showEmptyState() {
        // 动态设置内容
        refreshLayout?.visibility = View.GONE
        emptyLayout?.visibility = View.VISIBLE
        tipsView?.text = getString(SkinR.string.user_zone_self_empty)
        backgroundLayout?.setBackgroundResource(SkinR.drawable.bg_vistor_empty)
        refreshButton?.visibility = View.GONE
    }

    companion object {
        fun newInstance(ownerId: Long): RecentVisitorFragment {
            val args = Bundle()
            // Stores the id under the key onAttach reads.
            args.putLong("myOwnerId", ownerId)
            val fragment = RecentVisitorFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
