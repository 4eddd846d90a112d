/*
 * Shows one player's trends as a paged list in a RecyclerView inside a SmartRefreshLayout, and
 * swaps to an empty-state panel when there is nothing to show. The player id comes from the
 * fragment arguments. Footer load-more and refreshData both ask the presenter for a page.
 * setTrendData then receives that page together with the index of the following page. The field
 * nextIndex is the shared paging cursor: 0 marks the first page and -1 marks that no further page
 * exists.
 */
package com.garradex.miya.community.ui.trend.othertrend.trend

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.community.R
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.skin.R as SkinR
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import proto.community.CommunityMsgProto

/**
 * 说明：用户的个人帖子
 */
class OtherTrendFragment : MvpFragment<IOtherTrendFragment, OtherTrendFragmentPresenter>(),
        IOtherTrendFragment {

    companion object {
        /**
         * The "playerId" key must match the one read back in onAttach; this is the only shown way
         * the fragment gets its arguments.
         */
        fun newInstance(playerId: Long): OtherTrendFragment {
            val bundle = Bundle()
            bundle.putLong("playerId", playerId)
            val fragment = OtherTrendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var trendDataList: MutableList<CommunityMsgProto.Trend>? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var rvTrendData: RecyclerView? = null
    private var otherTrendAdapter: OtherTrendAdapter? = null
    private var playerId: Long = 0
    /**
     * Holds the index sent with the pending request until setTrendData replaces it with the index
     * the reply supplies.
     */
    private var nextIndex: Int = 0
    private var layoutManager: LinearLayoutManager? = null
    private var llEmpty: LinearLayout? = null
    private var tvEmptyTip: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        // Arguments must be set before attach, because a null bundle fails at the cast; a bundle
        // without the key yields 0.
        playerId = arguments?.getLong("playerId") as Long
    }

    override fun initBefore() {}

    override fun createPresenter(): OtherTrendFragmentPresenter {
        return OtherTrendFragmentPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_trend
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun findView() {
        llEmpty = findViewById(R.id.ll_empty) as LinearLayout
        smartRefreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        rvTrendData = findViewById(R.id.rv_trend_data) as RecyclerView
        tvEmptyTip = findViewById(R.id.tv_empty_tips) as TextView
    }

    override fun setView() {
        // Starts in the empty state with load-more disabled, until the first non-empty page
        // arrives.
        showEmpty()
        initRecyclerView();
    }


    private fun initRecyclerView() {
        if (trendDataList == null) {
            trendDataList = ArrayList()
        }
        trendDataList?.clear()
        // Pull-to-refresh is off, so new pages come only from the footer's load-more.
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setEnableAutoLoadMore(true)
        smartRefreshLayout?.setRefreshFooter(RefreshFooterView(context).setFooterEnabled(true))
        layoutManager = LinearLayoutManager(mActivity)
        rvTrendData?.layoutManager = layoutManager
        otherTrendAdapter = OtherTrendAdapter(playerId)
        rvTrendData?.adapter = otherTrendAdapter
        // nextIndex is still 0 here, so this first request is treated as the first page.
        loadData()
    }

    override fun setListener() {
        smartRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
    }

    override fun refreshData() {
        nextIndex = 0
        // Reopens the footer in case an earlier load ended with no more data.
        smartRefreshLayout?.setNoMoreData(false)
        mPresenter?.getTrendData(playerId, nextIndex)
    }

    private fun loadData() {
        // -1 表示已经没有下一页
        if (nextIndex == -1) {
            // Closes the footer in its no-more state without calling the presenter.
            smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        presenter.getTrendData(playerId, nextIndex)
    }

    /**
     * Compares the cursor that was requested (this.nextIndex) with the one returned (nextIndex).
     * Example: request 0 returns 10 items and index 10, so the list is replaced and the cursor
     * becomes 10. Request 10 then returns an empty list, so the footer shows no more data and the
     * cursor takes the returned value. Null data is ignored, which leaves both the cursor and the
     * footer untouched.
     */
    override fun setTrendData(data: List<CommunityMsgProto.Trend>?, nextIndex: Int) {
        if (data != null) {
            if (this.nextIndex == 0) {
                // Runs for every first-page reply, even an empty one, so each refresh reports
                // again.
                reportShowEvent()
            }
            if (data.isEmpty()){
                // An empty first page shows the empty panel but leaves the cursor at 0.
                if (this.nextIndex == 0) {
                    showEmpty()
                } else {
                    this.nextIndex = nextIndex
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
                return
            }
            smartRefreshLayout?.setEnableLoadMore(true)
            rvTrendData?.visibility = View.VISIBLE
            llEmpty?.visibility = View.GONE
            if (this.nextIndex == 0) {
                // Clearing trendSet first makes the first page's duplicate filtering start fresh;
                // later pages are filtered against the same set.
                otherTrendAdapter?.trendSet?.clear()
                otherTrendAdapter?.setItems(presenter.removeSameTrend(otherTrendAdapter?.trendSet, data))
            } else {
                // Appends after a 1.5 s delay and only then finishes the footer, while the cursor
                // is updated right away below.
                launch(delay = 1500L) {
                    otherTrendAdapter?.appendItems(presenter.removeSameTrend(otherTrendAdapter?.trendSet, data))
                    smartRefreshLayout?.finishLoadMore()
                }
            }
            this.nextIndex = nextIndex
        }
    }

    private fun reportShowEvent() {
        // The event name depends on whether this player is the current user.
        ServiceLocator.getService(IReportService::class.java)
                .reportEntry(ReportEntry(if (presenter.isSelf(playerId)) "selfDynamic01"
                else "selfDynamic02")
                        .put("k1", 0))

    }

    /**
     * Ids of 0 or less are ignored. The index is taken before the row is removed so the adapter
     * can animate that position. The loop goes on after a match, so every entry with the id is
     * removed, and each removal makes the presenter fetch the community state again.
     */
    override fun removeTrendData(trendId: Long) {
        if (trendId > 0) {
            val iterator = otherTrendAdapter?.dataList?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.id == trendId) {
                        val index = otherTrendAdapter?.dataList?.indexOf(item)
                        // Removing the top trend of the user's own list posts an event flagged
                        // true.
                        if (index != null && index == 0) {
                            if (presenter.isSelf(playerId)) {
                                CoreEventBus.post(CommunityEvent.SelfLastedTrendEvent(true))
                            }
                        }
                        if (index != null && index == -1) {
                            continue
                        }
                        iterator.remove()
                        if (index != null) {
                            otherTrendAdapter?.notifyItemRemoved(index)
                        }
                        presenter.getCommunityState(playerId)
                        if (otherTrendAdapter?.dataList?.size == 0) {
                            showEmpty()
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables load-more, and picks the empty-tip text by whether this player is the current user.
     */
    private fun showEmpty() {
        smartRefreshLayout?.setEnableLoadMore(false)
        llEmpty?.visibility = View.VISIBLE
        rvTrendData?.visibility = View.GONE
        tvEmptyTip?.setText(getString(if (presenter.isSelf(playerId)) SkinR.string.trend_mine_empty else SkinR.string.trend_other_empty))
    }
}
