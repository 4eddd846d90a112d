/*
 * Shows who visited the owner's profile: a header with visit statistics above a paged,
 * pull-to-refresh list of visitors. A refresh asks the presenter for the statistics first.
 * showVisitorStat fills the header, then either shows the empty state or fetches page 1 of the
 * list. Further pages come through loadMoreData, and showVisitorList replaces or appends rows
 * depending on the page. Each row's more dialog sends a visitor operation, and onVisitorOptResult
 * updates or removes the row, using the shared page, refreshing and visible fields.
 */
package com.vellara.app.user.ui.mewo.recentvisitor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.adapter.VisitorListAdapter
import com.vellara.app.user.ui.mewo.view.dialog.VisitorMoreDialog
import com.vellara.app.user.ui.mewo.view.dialog.VisitorWarningDialog
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.service.SC
import proto.message.ConfigProto
import proto.model.HallModels

class VisitorLookMeFragment : RecentVisitorBaseFragment(), VisitorListAdapter.VisitorActionListener {
    /**
     * 1-based page of the visitor list. refreshData2 resets it to 1 and loadMoreData increments
     * it, and showVisitorList reads it to choose between replacing and appending rows.
     */
    private var page: Int = 1
    /**
     * Mirrors support visibility; operation results that arrive while this is false are dropped.
     */
    private var visible: Boolean = false
    /**
     * Set true by refreshData and false by loadMoreData, so the next list response knows whether
     * to finish the refresh or the load-more indicator.
     */
    private var refreshing = false
    private var contentLayout: LinearLayout? = null

    companion object {
        /**
         * The owner id is stored under "myOwnerId" so that onAttach can read it back into the
         * base-class field.
         */
        fun newInstance(ownerUserId: Long): VisitorLookMeFragment {
            val args = Bundle()
            args.putLong("myOwnerId", ownerUserId)
            val fragment = VisitorLookMeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.user_zone_visitor_look_me_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the views and presenter requests, so every later request and the owner check
        // in showVisitorList see this id.
        this.ownerUserId = arguments?.getLong("myOwnerId") as Long
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        reportPageView("1")
        visible = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        visible = false
    }

    override fun findView() {
        super.findView()
        contentLayout = findViewById(R.id.ll_view) as LinearLayout?
        titleView = findViewById(R.id.tv_increase_num) as TextView?
        subtitleView = findViewById(R.id.tv_all_browse) as TextView?
        actionView = findViewById(R.id.tv_browse_people_count) as TextView?
        footerView = findViewById(R.id.tv_browse_count) as TextView?
        refreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        setRecyclerView(findViewById(R.id.rv_data) as RecyclerView)
        // When context is null the adapter stays null, and every later adapter call becomes a
        // no-op through safe calls.
        visitorAdapter = context?.let { VisitorListAdapter(this, 1) }
    }

    override fun setListener() {
        // Retry button: with a network it restores the content area and reloads; without one it
        // reports the failure again.
        refreshButton?.setOnClickListener {
            if (isNetworkAvailable()) {
                contentLayout?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.GONE
                loadInitialData()
            } else {
                onLoadFailed()
            }
        }
    }

    override fun onMoreClick(position: Int, visitor: HallModels.VisitorInfo) {
        reportVisitorAction(0, "1", "4")
        // Status 1 counts as followed, which picks operation code 2 instead of 1 in the request
        // below.
        val followed = visitor.status == 1
        val visitorOptLimit = SC.get(IUserService::class.java).userBasicMgr.profileManager.visitorOptLimit

        val moreDialog = VisitorMoreDialog(context, visitorOptLimit?.text, true, followed, false)
        moreDialog.setListener(object : VisitorMoreDialog.VisitorMoreListener {
            override fun onHideRecord() {
                val hitMsg = visitorOptLimit?.text
                val charmLevel = SC.get(IUserService::class.java).userSession.masterProfile.charmLevel
                val wealthLevel = SC.get(IUserService::class.java).userSession.masterProfile.wealthLevel
                // Limit type: 1 wealth, 2 charm, 3 either, 4 both
                val canFollow = when (visitorOptLimit?.type) {
                    1 -> wealthLevel > visitorOptLimit.minLevel
                    2 -> charmLevel > visitorOptLimit.minLevel
                    3 -> (wealthLevel > visitorOptLimit.minLevel || charmLevel > visitorOptLimit.minLevel)
                    4 -> (wealthLevel > visitorOptLimit.minLevel && charmLevel > visitorOptLimit.minLevel)
                    else -> false
                }
                if (canFollow) {
                    mPresenter?.requestVisitorOpt(ownerUserId, visitor.userId, if (followed) 2 else 1, page, visitor.visitTime, position)
                } else {
                    // A refused action shows the limit's text in a warning dialog instead of
                    // sending a request.
                    VisitorWarningDialog(context, hitMsg).show()
                    reportVisitorAction(0, "1", "6")
                }
            }

            override fun onRemoveRecord() {
                // Removal uses operation code 5 and skips the level check.
                mPresenter?.requestVisitorOpt(ownerUserId, visitor.userId, 5, page, visitor.visitTime, position)
            }

            override fun onCancel() {
                reportVisitorAction(0, "1", "3")
            }
        })
        moreDialog.show()
    }

    override fun refreshData() {
        if (isNetworkAvailable()) {
            refreshing = true
            // Only statistics are requested here; the list request follows from showVisitorStat
            // when the total is non-zero.
            presenter.requestVisitorStat()
        } else {
            onLoadFailed()
        }
    }

    private fun refreshData2() {
        // Re-enables load-more, since an earlier empty page may have marked the list as having no
        // more data.
        page = 1
        refreshLayout?.setNoMoreData(false)
        presenter.requestVisitorList(ownerUserId, page)
    }

    override fun loadMoreData() {
        if (isNetworkAvailable()) {
            refreshing = false
            // The page only advances when a request is actually sent; the offline branch leaves it
            // unchanged.
            page++
            presenter.requestVisitorList(ownerUserId, page)
        } else {
            onLoadFailed()
        }
    }

    override fun loadInitialData() {
        if (isNetworkAvailable()) {
            // Starts the refresh layout's refresh after 300 ms. When offline, the network-error
            // background, text and retry button are shown instead.
            refreshLayout?.autoRefresh(300)
        } else {
            contentLayout?.visibility = View.GONE
            backgroundLayout?.setBackgroundResource(drawable.bg_vistor_net_error)
            tipsView?.text = context?.getString(string.user_zone_network_error)
            emptyLayout?.visibility = View.VISIBLE
            refreshButton?.visibility = View.VISIBLE
        }
    }

    override fun showVisitorStat(visitorStat: ConfigProto.VisitorStatRes?) {
        if (visitorStat != null) {
            val totalCount = visitorStat.totalCount
            val increaseCount = visitorStat.increaseCount
            val browsePeopleCount = visitorStat.browsePeopleCount
            val browseCount = visitorStat.browseCount
            subtitleView?.text = totalCount.toString()
            // The increase count is hidden when it is zero or less.
            titleView?.visibility = if (increaseCount > 0) View.VISIBLE else View.GONE
            titleView?.text = increaseCount.toString()
            actionView?.text = browsePeopleCount.toString()
            footerView?.text = browseCount.toString()

            // With no visits at all, no list request is made, so the refresh indicator has to be
            // finished here.
            if (totalCount==0L){
                contentLayout?.visibility = View.GONE
                emptyLayout?.visibility = View.VISIBLE
                tipsView?.text = context?.getString(string.user_zone_empty)
                refreshButton?.visibility = View.GONE
                backgroundLayout?.setBackgroundResource(drawable.bg_vistor_empty)
                refreshLayout?.finishRefresh()
            }else{
                contentLayout?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.GONE
                refreshData2()
            }
        }
    }

    override fun showVisitorList(visitorList: MutableList<HallModels.VisitorInfo>?, ownerUserId: Long) {
        // A null list, or a response for a different owner id, is ignored and leaves the
        // indicators untouched.
        if (visitorList != null && this.ownerUserId == ownerUserId) {
            if (visitorList.size == 0) {
                // An empty first page ends the refresh. An empty later page marks the end of the
                // list, so load-more stops.
                if (page == 1) {
                    refreshLayout?.finishRefresh()
                    titleView?.visibility = View.GONE
                } else {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (page == 1) {
                    // The id set is cleared on page 1 before it is passed, with the new rows, to
                    // filterUniqueVisitors. Later pages reuse the accumulated set.
                    visitorAdapter?.selectedIds?.clear()
                    visitorAdapter?.setItems((presenter as RecentVisitorPresenter).filterUniqueVisitors(visitorAdapter?.selectedIds, visitorList))
                } else {
                    visitorAdapter?.appendItems((presenter as RecentVisitorPresenter).filterUniqueVisitors(visitorAdapter?.selectedIds, visitorList))
                }
                // The indicator to close follows whichever call started the request. For example,
                // refreshData sets refreshing to true, so this response finishes the refresh.
                if (refreshing) {
                    titleView?.visibility = View.GONE
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }
            }
        }
    }

    override fun onVisitorOptResult(opt: Int, optResult: Int, position: Int) {
        // Results that arrive while the fragment is hidden skip both the toast and the row update.
        if (visible) {
            showOperationToast(opt, optResult)
            // A result of 1 sets the row's status to 1, 2 sets it to 0, and 5 removes the row. Any
            // other value only shows the toast.
            when (optResult) {
                1 -> {
                    updateItemStatus(opt, position, 1)
                }

                2 -> {
                    updateItemStatus(opt, position, 0)
                }

                5 -> {
                    removeItem(opt, position)
                }
            }
        }
    }

    private fun updateItemStatus(opt: Int, position: Int, status: Int) {
        // The row is changed only when opt is 0, but the action is reported for every opt.
        if (opt == 0) {
            visitorAdapter?.dataList?.get(position)?.status = status
            visitorAdapter?.notifyItemChanged(position)
        }
        if (status == 1) {
            reportVisitorAction(opt, "1", "2")
        } else if (status == 0) {
            reportVisitorAction(opt, "1", "5")
        }
    }

    private fun removeItem(opt: Int, position: Int) {
        // As in updateItemStatus, the row is removed only for opt 0, while the report is always
        // sent.
        if (opt == 0) {
            visitorAdapter?.notifyItemRemoved(position)
            visitorAdapter?.dataList?.removeAt(position)
        }
        reportVisitorAction(opt, "1", "1")
    }
}
