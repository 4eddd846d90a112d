/*
 * Shows one player's groups in a three-column grid, paged by an index through load-more rather
 * than pull-to-refresh. Setup runs through setView, which shows the empty view first, then
 * configures the list and requests the page at nextIndex. Each response arrives in setGroupData
 * with the index of the following page, where -1 means there are no more pages. The first page
 * replaces the adapter's items and later pages are appended after a delay. loadGeneration lets
 * refreshData discard any delayed append that was started before it.
 */
package com.garradex.miya.community.ui.trend.othertrend.group

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garradex.miya.community.R
import com.vellara.app.widgets.refresh.RefreshFooterView
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.DensityUtil

import proto.community.CommunityMsgProto

class OtherGroupFragment :
    MvpFragment<IOtherGroupFragment, OtherGroupFragmentPresenter>(),
    IOtherGroupFragment {

    private var llEmpty: LinearLayout? = null
    private var rvGroupData: RecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var tvEmptyTip: TextView? = null

    private var groupsAdapter: OtherGroupAdapter? = null
    private var groupList: MutableList<CommunityMsgProto.PlayerGroup>? = null
    private var nextIndex = 0
    private var playerId: Long = 0
    private var loadGeneration = 0

    companion object {
        fun newInstance(playerId: Long): OtherGroupFragment {
            val bundle = Bundle()
            bundle.putLong("playerId", playerId)
            val trendFragment = OtherGroupFragment()
            trendFragment.arguments = bundle
            return trendFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The id is read on each attach and relies on newInstance having stored it under the same
        // key.
        playerId = arguments?.getLong("playerId") as Long
    }

    override fun createPresenter(): OtherGroupFragmentPresenter {
        return OtherGroupFragmentPresenter()
    }

    override fun initBefore() {

    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.community_fragment_group
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun findView() {
        llEmpty = findViewById(R.id.ll_empty) as LinearLayout
        rvGroupData = findViewById(R.id.rv_group_data) as RecyclerView
        smartRefreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        tvEmptyTip = findViewById(R.id.tv_empty_tips) as TextView
    }

    override fun setView() {
        showEmpty()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        if (groupList == null) groupList = mutableListOf()
        groupList?.clear()
        // Pull-to-refresh is off, so paging happens only through the load-more footer.
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setEnableAutoLoadMore(true)
        smartRefreshLayout?.setRefreshFooter(RefreshFooterView(context).setFooterEnabled(true))

        val layoutManager = GridLayoutManager(mActivity, 3)

        val spaceItemDecoration =
            SpaceItemDecoration(
                DensityUtil.dp2px(
                    mActivity,
                    8f
                ), DensityUtil.dp2px(mActivity, 10f), true
            )
        rvGroupData?.addItemDecoration(spaceItemDecoration)
        rvGroupData?.layoutManager = layoutManager

        groupsAdapter = OtherGroupAdapter()
        rvGroupData?.adapter = groupsAdapter
        loadData()
    }

    override fun onBackPressed(): Boolean {
        return false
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
        // Bumping the generation makes any append still waiting in setGroupData's delayed block
        // skip its stale page.
        loadGeneration++
        smartRefreshLayout?.setNoMoreData(false)
        // Because nextIndex is now 0, the response takes the replacing branch in setGroupData.
        mPresenter?.getGroupData(1, playerId, nextIndex)
    }

    private fun loadData() {
        // -1 means there is no further page
        if (nextIndex == -1) {
            smartRefreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            getPresenter().getGroupData(1, playerId, nextIndex)
        }
    }

    override fun setGroupData(groupList: MutableList<CommunityMsgProto.PlayerGroup>?, nextIndex: Int) {
        // A null list is ignored, leaving nextIndex and the footer state as they were.
        if (groupList == null) {
            return
        }
        if (groupList.isEmpty()) {
            // An empty first page shows the empty view and leaves nextIndex at 0. An empty later
            // page stores the returned index and marks the end of data.
            if (this.nextIndex == 0) {
                showEmpty()
            } else {
                this.nextIndex = nextIndex
                smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
            return
        }
        smartRefreshLayout?.setEnableLoadMore(true)
        rvGroupData?.visibility = View.VISIBLE
        llEmpty?.visibility = View.GONE
        if (this.nextIndex == 0) {
            // Clearing the adapter's group set first means removeSameGroup filters the first page
            // against an empty set rather than against the previously shown groups.
            groupsAdapter?.groupSet?.clear()
            groupsAdapter?.setItems(
                getPresenter().removeSameGroup(
                    groupsAdapter?.groupSet,
                    groupList
                )
            )
        } else {
            // Append the next page after a short delay
            val generation = loadGeneration
            launch(delay = 1500L) {
                // groupList is captured here, while this.nextIndex has already moved on before
                // this block runs. A page from before a refresh is not appended.
                if (generation == loadGeneration) {
                    groupsAdapter?.appendItems(
                        getPresenter().removeSameGroup(
                            groupsAdapter?.groupSet,
                            groupList
                        )
                    )
                }
                // Called whether or not the page was appended, so the footer's loading state
                // always ends.
                smartRefreshLayout?.finishLoadMore()
            }
        }
        // Stored immediately, before the delayed append runs, so a load-more triggered within
        // those 1500 ms already asks for the following page.
        this.nextIndex = nextIndex
    }

    private fun showEmpty() {
        // Load-more stays off while the list is empty and is re-enabled in setGroupData once a
        // non-empty page arrives.
        smartRefreshLayout?.setEnableLoadMore(false)
        llEmpty?.visibility = View.VISIBLE
        rvGroupData?.visibility = View.GONE

        // The tip text depends on whether the presenter's isSelf reports playerId as the current
        // user.
        tvEmptyTip?.text =
            getString(if (getPresenter().isSelf(playerId)) com.vellara.skin.R.string.group_mine_empty else com.vellara.skin.R.string.group_other_empty)
    }

}
