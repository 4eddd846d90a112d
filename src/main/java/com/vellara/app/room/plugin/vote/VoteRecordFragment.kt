/*
 * Shows the user's vote records in an expandable list that loads 10 records per page through the
 * presenter and adds each new page to the list. setView calls initAdapter, which attaches the
 * adapter and requests the first page. Each result comes back through showVoteList. A load-more
 * gesture increments the shared page counter and requests the next page. Tapping a child row posts
 * an event that enters with that child's playerId.
 */
package com.vellara.app.room.plugin.vote

import android.text.Html
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.vellara.app.modules.room.R
import com.vellara.app.room.entry.RoomEntryModels
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.EventBus
import com.dalvenix.core.ui.mvp.MvpFragment

internal class VoteRecordFragment : MvpFragment<RoomVoteRecordView, RoomVoteRecordPresenter>(), RoomVoteRecordView {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var listView: ExpandableListView
    private var noRecordView: TextView? = null
    private var adapter: VoteExpandAdapter? = null
    /**
     * Number of the last requested page. Load-more increments it before each request and nothing
     * resets it, so showVoteList uses it to tell the first load (1) from later pages.
     */
    private var page = 1

    override fun createPresenter(): RoomVoteRecordPresenter {
        return RoomVoteRecordPresenter()
    }

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.room_vote_room_record_fragment

    override fun initBefore() {}

    override fun findView() {
        val tip = findViewById(R.id.tv_tip) as TextView
        // The color comes back as an Int and is inserted into the font tag through %s, so it
        // appears as a decimal number.
        val color = context?.resources?.getColor(com.vellara.skin.R.color.COLOR_DT10)
        val tipTxt = String.format("投票记录仅保存<font color='%s'>最新7日</font>的信息", color)
        tip.text = Html.fromHtml(tipTxt)
        refreshLayout = findViewById(R.id.refreshLayout_lattest) as SmartRefreshLayout
        listView = findViewById(R.id.ev_view) as ExpandableListView
        noRecordView = findViewById(R.id.tv_no_vote_record) as TextView
        // Refresh layout setup
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setRefreshHeader(RefreshHeaderView(mActivity).setRefreshEnabled(false))
        refreshLayout.setRefreshFooter(RefreshFooterView(mActivity).setNoMoreData(true))
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setHeaderTriggerRate(0.3f)
        refreshLayout.setFooterTriggerRate(0.3f)
        listView.setHeaderDividersEnabled(false)
        listView.setGroupIndicator(null)
    }

    override fun setView() {
        initAdapter()
    }

    override fun setListener() {
        refreshLayout.setOnLoadMoreListener { page++; requestPage(page) }
    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = false

    fun initAdapter() {
        // The adapter is built only once, so calling this method again reuses the groups already
        // loaded.
        if (adapter == null) {
            adapter = VoteExpandAdapter(mActivity)
        }
        // The cast assumes every child is a VoteExpandlistChildBean; returning true marks the
        // click as handled.
        listView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val bean = adapter!!.getChild(groupPosition, childPosition) as VoteExpandlistChildBean
            EventBus.post(RoomEntryModels.EnterOptions(bean.playerId, true))
            true
        }
        listView.setAdapter(adapter)
        requestPage(page)
    }

    private fun requestPage(page: Int) {
        // Page size is fixed at 10 records.
        presenter.loadRoomVoteRecord(page, 10)
    }

    override fun showVoteList(voteList: List<VoteExpandlistGroupBean>) {
        // An empty first page hides the list and shows the no-record text. An empty later page
        // only stops the footer spinner, keeps the earlier rows and leaves page advanced.
        if (voteList.isEmpty()) {
            if (page == 1) {
                refreshLayout.visibility = View.GONE
                noRecordView?.visibility = View.VISIBLE
            } else {
                refreshLayout.finishLoadMore()
            }
            return
        }
        noRecordView?.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
        // New groups are appended to the existing ones, not swapped in.
        adapter?.addGroups(listView, voteList)
        // Both finish calls run because this single callback serves the first load and load-more
        // alike.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun finishRefresh() {
        refreshLayout.finishRefresh()
    }
}
