/*
 * Shows the current user's vote records as a paged list that requests 10 items per page from the
 * presenter. The presenter's results come back through showVoteRecords, which uses the shared page
 * counter to choose between replacing and appending, and shows an empty-state label when page 1 is
 * empty.
 */
package com.vellara.app.room.plugin.vote

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.room.R
import com.vellara.app.room.plugin.vote.adapter.VoteRecordOwnAdapter
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.refresh.RefreshHeaderView
import com.vellara.skin.R.color
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.mvp.MvpFragment

class VoteRecordOwnFragment : MvpFragment<VoteRecordOwnView, VoteRecordPresenter>(), VoteRecordOwnView {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private var noRecordView: TextView? = null
    private var adapter: VoteRecordOwnAdapter? = null

    /**
     * One-based page number. It is incremented before each load-more request, so it already holds
     * the requested page when results arrive.
     */
    private var page: Int = 1

    override fun getContentViewId(): Int = R.layout.room_vote_own_record_fragment

    override fun getContainerViewId(): Int = 0

    override fun initBefore() {}

    override fun findView() {
        refreshLayout = findViewById(R.id.refreshLayout_lattest) as SmartRefreshLayout
        recyclerView = findViewById(R.id.rv_data) as RecyclerView
        noRecordView = findViewById(R.id.tv_no_vote_record) as TextView
        val tvTip = findViewById(R.id.tv_tip) as TextView
        val colorValue = context?.resources?.getColor(color.COLOR_DT10)
        val tipText = String.format(
            "投票记录仅保存<font color='%s'>最新7日</font>的信息",
            colorValue
        )
        // The colour value is put into the font tag, and Html.fromHtml renders the string as
        // styled text.
        tvTip.setText(Html.fromHtml(tipText))
    }

    override fun setView() {
        initList()
    }

    override fun setListener() {
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            ++page
            loadPage(page)
        }
    }

    fun initList() {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setRefreshHeader(RefreshHeaderView(mActivity).setRefreshEnabled(false))
        refreshLayout.setRefreshFooter(RefreshFooterView(mActivity).setNoMoreData(true))
        refreshLayout.setEnableLoadMore(true)
        // Header and footer each trigger at 30% of their height.
        refreshLayout.setHeaderTriggerRate(0.3f)
        refreshLayout.setFooterTriggerRate(0.3f)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = VoteRecordOwnAdapter()
        recyclerView.adapter = adapter
        loadPage(page)
    }

    private fun loadPage(page: Int) {
        presenter.requestVoteRecord(page, 10)
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    protected fun newPresenter(): VoteRecordPresenter = VoteRecordPresenter()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showVoteRecords(voteList: List<VoteRecordOwnItemBean>) {
        if (voteList.isEmpty()) {
            // Example: an empty page 1 hides the list and shows the no-record label, while an
            // empty page 3 only ends the load-more indicator.
            if (page == 1) {
                refreshLayout.visibility = View.GONE
                noRecordView?.visibility = View.VISIBLE
            }else {  //没有更多数据
                refreshLayout.finishLoadMore()
            }
            return
        }
        noRecordView?.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
        // Page 1 clears the adapter and replaces its items; pages above 1 append.
        if (page == 1) {
            adapter?.clearItems()
            adapter?.setItems(voteList)
        }else {    //加载更多
            adapter?.appendItems(voteList)
        }

        // Both finish calls run, so the indicator stops whichever gesture started the load.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun finishRefreshing() {
        // Stops only the refresh indicator and leaves the list as it is.
        refreshLayout.finishRefresh()
    }

    /**
     * Each call builds a new VoteRecordPresenter through newPresenter.
     */
    override fun createPresenter(): VoteRecordPresenter = newPresenter()
}
