/*
 * Drives the group detail screen and answers its server calls as EventBus events handled on the
 * main thread. Creation requests the group info, and its result updates the header, the info panel
 * and the pending-application badge, then requests the first page of trends. mIsRefresh decides
 * whether a trends page replaces the list or is appended to it. Pages are filtered by trendId
 * through mCacheSet and collected in mGroupTrends, while mIndex holds the cursor for the next
 * page. A trend-removal event shrinks that list and the shown trend count without a reload.
 */
package com.garradex.miya.community.ui.group.info

import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.vellara.skin.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.community.CommunityMsgProto.GroupApplyNum
import proto.community.CommunityMsgProto.GroupInfo
import proto.community.CommunityMsgProto.Trend
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupDetailPresenter(private val groupId: Long) : MvpPresenter<IGroupDetailView>() {
    /**
     * trendIds already shown; a refresh clears it, so a trend that appears again on a later page
     * is dropped.
     */
    private val mCacheSet = HashSet<Long>()
    /**
     * Holds the whole displayed list so optionTrendEvent can re-show it after a removal without
     * asking the server.
     */
    private var mGroupTrends = arrayListOf<Trend>()
    /**
     * Cleared after the first call to upLoadGroupDetailShowEvent, so the show event is reported
     * once per presenter.
     */
    private var mNeedUpLoadGroupDetailShowEvent: Boolean = true
    private var mGroupInfo: GroupInfo? = null
    /**
     * True when the next trends result should replace the list rather than append to it; both
     * result handlers reset it.
     */
    private var mIsRefresh = false
    /**
     * When set, the next group info result skips the trend reload and clears this flag.
     */
    private var mIsOnlyRefreshGroupInfo = false //只刷新群信息
    /**
     * Last hasMore seen, reused when the list is re-shown after a removal.
     */
    private var mHasLoadMore: Boolean = false
    /**
     * Index of the last trend received, sent as the paging cursor; -1 asks for the first page, as
     * refreshData does.
     */
    private var mIndex: Int = -1

    override fun onCreate() {
        super.onCreate()
        getGroupInfo()
    }

    /**
     * Sets mIsRefresh first because refreshData does not, so the trends fetched after
     * getGroupInfoCallback replace the list.
     */
    fun getGroupInfo(showLoading: Boolean = false) {
        mIsRefresh = true
        ServiceLocator2.getService(ICommunitySvr::class.java).groupCtrl.getGroupInfo(groupId)
    }

    private fun refreshData() {
        ServiceLocator2.getService(ICommunitySvr::class.java).groupCtrl.getGroupDetailTrends(groupId, 1, -1)
    }

    fun loadMoreData() {
        mIsRefresh = false
        ServiceLocator2.getService(ICommunitySvr::class.java).groupCtrl.getGroupDetailTrends(groupId, 1, mIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGroupInfoCallback(event: CommunityEvent.GetGroupInfoEvent) {
        getView()?.apply {
            if (event.isSuccess) {
                event.groupInfo?.let {
                    // Stored before showApplyNum, which reads mGroupInfo rather than the event.
                    mGroupInfo = it
                    initTitleView(it)
                    showGroupInfo(it)
                    showApplyNum()
                    if (!mIsOnlyRefreshGroupInfo) {
                        refreshData()
                    } else {
                        mIsOnlyRefreshGroupInfo = false
                    }
                }
            } else {
                upLoadGroupDetailShowEvent(event.errorCode.toString())
                if (!mIsOnlyRefreshGroupInfo) {
                    showDataFail(event.errorMsg, mIsRefresh)
                } else {
                    mIsOnlyRefreshGroupInfo = false
                }
                mIsRefresh = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optionTrendEvent(event: CommunityEvent.TrendOperEvent) {
        getView()?.run {
            // Type 5 removes the trend with the event's trendId from the list; other types are
            // ignored here.
            if (event.type == 5) {
                var groupTrend = mGroupTrends.firstOrNull { event.trendId == it.trendId }
                if (groupTrend != null) {
                    if (mGroupTrends.remove(groupTrend)) {
                        mGroupInfo?.run {
                            // Lowers the local count so the info panel matches the shorter list
                            // without a refetch.
                            trendCount--
                            showGroupInfo(this)
                        }
                        showData(mGroupTrends, mHasLoadMore)
                    }
                }
            }
        }

    }

    private fun showApplyNum() {
        getView()?.apply {
            mGroupInfo?.let {
                // Only role 4 (the owner header in initTitleView) gets the badge; for example 150
                // pending applications show as "99+".
                if (4 == it.group.role) {
                    if (it.applyNum > 0) {
                        showApplyNum(true, getNumStr(it.applyNum))
                    } else {
                        showApplyNum(false)
                    }
                } else {
                    showApplyNum(false)
                }
            } ?: showApplyNum(false)


        }
    }

    private fun getNumStr(num: Int): String {
        // 99 gives "99", 100 gives "99+".
        return if (num > 99) "99+" else num.toString()
    }

    private fun initTitleView(groupInfo: GroupInfo) {
        getView()?.apply {
            // Role 4 gets the owner header, 3 the member header, and any other value the visitor
            // header.
            when (groupInfo.group.role) {
                4 -> {
                    initGroupOwnerView(groupInfo)
                }
                3 -> {
                    initGroupMemberView(groupInfo)
                }
                else -> {
                    initVisitorView(groupInfo)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGroupTrendsCallback(event: CommunityEvent.GetGroupTrendsEvent) {
        // Runs on success as well, reporting the code only if no earlier result already did.
        upLoadGroupDetailShowEvent(event.errorCode.toString())
        getView()?.apply {
            if (event.isSuccess) {
                // Any non-empty page counts as "more", so paging ends only after a request returns
                // an empty page.
                val hasMore = event.groupTrends?.isNotEmpty() == true
                mHasLoadMore = hasMore
                event.groupTrends?.let {
                    val data = filterData(it)
                    if (mIsRefresh) {
                        showData(data, hasMore)
                    } else {
                        showLoadMoreData(data, hasMore)
                    }
                }
            } else {
                showDataFail(event.errorMsg, mIsRefresh)
            }
        }
        // Reset after every result so later pages append unless a refresh sets it again.
        mIsRefresh = false
    }

    /**
     * Example: cache {1, 2} and page [2, 3] returns [3], and mIndex ends at trend 3's index,
     * because every item, repeats included, moves the cursor.
     */
    private fun filterData(newItems: Array<Trend>): MutableList<Trend> {
        if (mIsRefresh) {
            mCacheSet.clear()
            mGroupTrends.clear()
        }
        val needAddItems = mutableListOf<Trend>()
        newItems.forEach {
            mIndex = it.index
            val trendId = it.trendId
            var hasAdd = !mCacheSet.contains(trendId)
            if (hasAdd) {
                mCacheSet.add(trendId)
                mGroupTrends.add(it)
            }
            if (hasAdd) {
                needAddItems.add(it)
            }
        }

        return needAddItems
    }

    /**
     * The outcome arrives in joinGroupCallback.
     */
    fun joinGroup(joinMsg: String) {
        ServiceLocator2.getService(ICommunitySvr::class.java).groupCtrl.applyJoinGroup(groupId, joinMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinGroupCallback(event: CommunityEvent.ApplyJoinGroupEvent) {
        getView()?.run {
            showApplySuccess(event.isSuccess, event.errorMsg)
        }
    }

    /**
     * The callback treats option 0 as collect and any other value as uncollect.
     */
    fun collectGroup(option: Int) {
        ServiceLocator2.getService(ICommunitySvr::class.java).groupCtrl.collectGroup(groupId, option)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectGroupCallback(event: CommunityEvent.CollectGroupEvent) {
        getView()?.apply {
            if (!event.isSuccess) {
                showCollectGroupFail(event.errorMsg)
            } else {
                if (event.option == 0) {
                    ToastUtils.show3(BaseApp.getApplication().getString(R.string.group_collect_success))
                } else {
                    // 取消收藏
                    ToastUtils.show3(BaseApp.getApplication().getString(R.string.group_unCollect_success))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupApplyNumChange(event: GroupApplyNum) {
        mGroupInfo?.run {
            if (group.groupId == event.groupId) {
                applyNum = event.applyNum
                showApplyNum()
            }
        }
    }

    /**
     * Click report carrying the option under key "k3".
     */
    fun upLoadGroupDetailOptionEvent(option: String) {
        // 圈子详情点击事件
        ServiceLocator2.getService(IReportService::class.java).reportEntry(ReportEntry("circleDetail0101").put("k3", option))
    }

    /**
     * The flag is cleared whether or not this call reported, so later calls never report.
     */
    private fun upLoadGroupDetailShowEvent(errorCode: String) {
        // 圈子详情显示事件
        if (mNeedUpLoadGroupDetailShowEvent) {
            ServiceLocator2.getService(IReportService::class.java).reportEntry(ReportEntry("circleDetail01").put("k1", errorCode))
        }
        mNeedUpLoadGroupDetailShowEvent = false
    }
}
