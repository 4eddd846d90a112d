/*
 * Shows a player's trend feed with paged load-more, plus a three-column grid of groups, and relays
 * the player's data requests to ZoneTrendPresenter, which answers through the IZoneTrendView
 * callbacks below. findView must bind the views before setView and setListener use them. setView
 * builds both lists, asks for the first pages and requests the community state. The paging cursors
 * nextIndex and groupNextIndex start at 0 and hold the index returned with each page. A value of
 * -1 means there are no more pages to request.
 */
package com.garradex.miya.community.ui.trend.zone

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.R
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.ui.trend.othertrend.group.OtherGroupAdapter
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.skin.R as SkinR
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.garradex.miya.community.constant.CommunityConstant
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.DensityUtil
import proto.community.CommunityMsgProto.Group
import proto.community.CommunityMsgProto.Trend

/**
 * ARouter builds this fragment from the community zone-trend route path, so callers must supply
 * the "playerid" argument.
 */
@Route(path = CommunityConstant.COMMUNITY_ZONE_TREND_PATH)
class ZoneTrendFragment : MvpFragment<IZoneTrendView, ZoneTrendPresenter>(), IZoneTrendView {

    private var trendDataList: MutableList<Trend>? = null
    private var otherTrendAdapter: ZoneTrendAdapter? = null

    /**
     * A cursor of -1 makes loadData end load-more with "no more data" and skip the request.
     */
    private var nextIndex = 0 //下一页index，第一次传0
    private var playerId: Long = 0

    private var layoutManager: LinearLayoutManager? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var rvTrendData: RecyclerView? = null
    private var llEmpty: LinearLayout? = null
    private var tvEmptyTip: TextView? = null
    private var rvGroupData: RecyclerView? = null
    private var groupList: MutableList<Group>? = null
    private var groupsAdapter: OtherGroupAdapter? = null
    private var groupNextIndex = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // playerId is read once here, before setView, and every presenter request below reuses it.
        playerId = arguments?.getLong("playerid") as Long
    }

    private var rlMyGroup: RelativeLayout? = null
    private var tvMyJoinGroupTip: TextView? = null
    private var tvAllGroup: TextView? = null

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_trend
    }

    override fun setView() {
        showEmpty()
        initGroupRecyclerView()
        initTrendRecyclerView()
        // The group heading text depends on whether the shown player is the current user.
        if (presenter.isSelf(playerId)) {
            tvMyJoinGroupTip?.text = getString(SkinR.string.zone_my_join_in_group)
        } else {
            tvMyJoinGroupTip?.text = getString(SkinR.string.zone_other_join_in_group)
        }
        presenter.getCommunityState(playerId)

    }

    private fun initTrendRecyclerView() {
        if (trendDataList == null) trendDataList = ArrayList()
        trendDataList?.clear()

        // Pull-to-refresh is off, so loadData is only called here and on reaching the list bottom
        // through auto load-more.
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setEnableOverScrollDrag(false)
        smartRefreshLayout?.setEnableAutoLoadMore(true)

        smartRefreshLayout?.setRefreshFooter(RefreshFooterView(context).setFooterEnabled(true))
        layoutManager = LinearLayoutManager(mActivity)
        rvTrendData?.layoutManager = layoutManager

        otherTrendAdapter =
                ZoneTrendAdapter(playerId)
        rvTrendData?.adapter = otherTrendAdapter
        rvTrendData?.isNestedScrollingEnabled = false

        loadData()
    }

    private fun initGroupRecyclerView() {
        if (groupList == null) groupList = java.util.ArrayList()
        groupList?.clear()

        val layoutManager = GridLayoutManager(mActivity, 3)
        val space = SpaceItemDecoration(DensityUtil.dip2px(mActivity, 8F), 0, false)
        rvGroupData?.addItemDecoration(space)
        rvGroupData?.layoutManager = layoutManager

        groupsAdapter = OtherGroupAdapter()
        rvGroupData?.adapter = groupsAdapter
        rvGroupData?.isNestedScrollingEnabled = false

        loadGroupData()
    }


    override fun setListener() {
        // Each load-more asks for the page at the current nextIndex, so that cursor must already
        // hold the index returned with the previous page.
        smartRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()

            }

        })

        // Opens the full group list for the same player, passing the id under the key "playerId".
        tvAllGroup?.setOnClickListener {
            ARouter.getInstance()
                .build("/community/group/MyGroupsActivity")
                .withLong("playerId", playerId)
                .navigation()
        }
    }

    override fun refreshData() {
        // Resetting to 0 makes the next setTrendData treat its page as the first one, replacing
        // the list and reporting the show event again. Clearing no-more-data lets the footer load
        // again.
        this.nextIndex = 0
        smartRefreshLayout?.setNoMoreData(false)
    }

    override fun refreshGroupData() {
        this.groupNextIndex = 0
    }

    override fun getPlayerId(): Long {
        return this.playerId
    }

    override fun onBackPressed(): Boolean {
        return false
    }


    //调用接口加载数据
    private fun loadData() {
        // Without this check a -1 cursor would be sent to the presenter as a page index.
        if (nextIndex == -1) {
            smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        presenter.getTrendData(playerId, nextIndex)
    }

    //调用接口加载数据
    private fun loadGroupData() {
        if (groupNextIndex == -1) {
            return
        }
        presenter.getGroupData(1, playerId, groupNextIndex)
    }


    override fun setGroupData(groups: List<Group>?, nextIdx: Int) {
    }

    /**
     * Null trends are ignored and leave nextIndex unchanged. nextIndex is still the cursor of the
     * request being answered, so 0 marks a first page. Example: a first page of 10 items with
     * nextIdx 10 replaces the list and sets nextIndex to 10. A later page with nextIdx -1 is
     * appended, and the next load-more then stops at the -1 check.
     */
    override fun setTrendData(trends: List<Trend>?, nextIdx: Int) {
        if (trends != null) {

            if (this.nextIndex == 0) {
                reportShowEvent()
            }
            // An empty first page shows the empty view. An empty later page stores nextIdx and
            // shows "no more data".
            if (trends.isEmpty()) {
                if (this.nextIndex == 0) {
                    showEmpty()
                } else {
                    this.nextIndex = nextIdx
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
                return
            }
            // Load-more is turned back on here because showEmpty turns it off.
            smartRefreshLayout?.setEnableLoadMore(true)
            rvTrendData?.visibility = View.VISIBLE
            llEmpty?.visibility = View.GONE
            if (this.nextIndex == 0) {
                // The adapter's trend set is emptied before removeSameTrend receives it, so the
                // first page is checked against that empty set, not against older pages.
                otherTrendAdapter?.getTrendSet()?.clear()
                otherTrendAdapter?.setItems(
                    presenter.removeSameTrend(
                        otherTrendAdapter?.getTrendSet(),
                        trends
                    )
                )
            } else {
                // Appended pages reach the adapter only after a 1500 ms delay. finishLoadMore runs
                // inside the delayed block, so the footer keeps loading until the items appear.
                // nextIndex is updated below right away, before this block runs.
                launch(delay = 1500L) {
                    otherTrendAdapter?.let {
                        it.appendItems(
                            presenter.removeSameTrend(
                                it.getTrendSet(),
                                trends
                            )
                        )
                    }

                    smartRefreshLayout?.finishLoadMore()
                }


            }
            this.nextIndex = nextIdx
        }
    }

    /**
     * The report key is "selfDynamic01" for the user's own page and "selfDynamic02" otherwise,
     * always with k1 set to 0.
     */
    private fun reportShowEvent() {
        (ServiceLocator2.getService(IReportService::class.java)).reportEntry(
            ReportEntry(if (presenter.isSelf(playerId)) "selfDynamic01" else "selfDynamic02").put("k1", 0)
        )
    }

    /**
     * Ids of 0 or less are ignored. For each item with the given id, removal goes through the
     * iterator so the walk can continue, and the adapter is told which position changed. The
     * community state is then requested again, and the empty view is shown once the list has no
     * items left.
     */
    override fun removeTrendData(trendId: Long) {
        if (trendId > 0) {
            val iterator = otherTrendAdapter?.dataList?.iterator()
            iterator?.let {
                while (it.hasNext()) {
                    val trendItem = iterator.next()
                    if (trendItem.id == trendId) {
                        val index = otherTrendAdapter?.dataList?.indexOf(trendItem)
                        if (index != null && index == 0 && presenter.isSelf(playerId)) {
                            // 如果删除了第一条，表示进行了删除最新动态操作 当前是自己同步刷新到资料页
                            CoreEventBus.post(CommunityEvent.SelfLastedTrendEvent(true))
                        }
                        if (index == null || index != RecyclerView.NO_POSITION) {
                            iterator.remove()
                            index?.let {
                                otherTrendAdapter?.notifyItemRemoved(it)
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

    }

    override fun needCacheInMemory(): Boolean {
        return false
    }


    override fun findView() {

        // These fields must be set before setView and setListener run. Those methods reach the
        // views only through safe calls, so with null fields they would do nothing.
        llEmpty = findViewById(R.id.ll_empty) as LinearLayout
        smartRefreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        rvTrendData = findViewById(R.id.rv_trend_data) as RecyclerView
        tvEmptyTip = findViewById(R.id.tv_empty_tips) as TextView

        rvGroupData = findViewById(R.id.rv_group_data) as RecyclerView
        tvMyJoinGroupTip = findViewById(R.id.tv_my_group) as TextView
        tvAllGroup = findViewById(R.id.tv_my_all) as TextView
        rlMyGroup = findViewById(R.id.rl_my_group) as RelativeLayout

    }


    override fun initBefore() {

    }

    override fun createPresenter(): ZoneTrendPresenter {
        return ZoneTrendPresenter()
    }


    /**
     * setView calls this first, so the page shows the empty layout until the first non-empty trend
     * page arrives. The tip text depends on whether the page is the user's own.
     */
    private fun showEmpty() {
        smartRefreshLayout?.setEnableLoadMore(false)
        llEmpty?.visibility = View.VISIBLE
        rvTrendData?.visibility = View.GONE
        tvEmptyTip?.text = getString(if (presenter.isSelf(playerId)) SkinR.string.trend_mine_empty else SkinR.string.trend_other_empty)
    }


    override fun getContainerViewId(): Int {
        return 0
    }
}
