/*
 * Presenter for the paged list of users who liked trend mTrendId. mIndex is the paging cursor sent
 * to the trend controller: 0 asks for the first page. The index returned in each TrendLikersEvent
 * becomes the next cursor, until it equals mLoadFinishIndex. Results are filtered against mKeySet,
 * so a uid seen on an earlier page is not shown again. They then go to the view as a refresh or an
 * appended page, depending on the cursor before the update.
 */
package com.garradex.miya.community.ui.trend.like

import androidx.collection.ArraySet
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.community.CommunityMsgProto
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class TrendLikeListPresenter(private val mTrendId: Long): MvpPresenter<ITrendLikeListView>() {
    private var mIsResume = false
    private var mIndex: Int = 0
    /**
     * Cursor value for no more pages. loadMoreLikeData does nothing once mIndex reaches it.
     */
    private val mLoadFinishIndex = -1
    private var mKeySet: ArraySet<Long> = ArraySet()

    override fun onCreate() {
        super.onCreate()

        ServiceLocator2.getService(ICommunitySvr::class.java).getTrendCtrl().getCommunityTrendsLikers(mTrendId, mIndex);
    }

    fun reloadLikeData() {
        // Clearing the seen uids and the cursor lets the first page show again in full as a
        // refresh.
        mKeySet.clear()
        mIndex = 0
        ServiceLocator2.getService(ICommunitySvr::class.java).getTrendCtrl().getCommunityTrendsLikers(mTrendId, mIndex);
    }

    fun loadMoreLikeData() {
        if (mIndex == mLoadFinishIndex) return
        ServiceLocator2.getService(ICommunitySvr::class.java).getTrendCtrl().getCommunityTrendsLikers(mTrendId, mIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLikers(event: CommunityEvent.TrendLikersEvent) {
        // Events for other trends, or events arriving before onResume, are dropped without moving
        // the cursor.
        if (mTrendId != event.trendId || !mIsResume) {
            return
        }
        if (!event.isSuccess) return

        val rs = removeSameItem(event.items)

        if (mIndex == 0) {   //header load data
            getView()?.refreshView(rs)
        } else {    //footer load data
            getView()?.loadMoreFinish(rs)
        }

        // Example: a first page with event.index 20 makes the next loadMoreLikeData request index
        // 20, and an event.index of -1 ends paging.
        mIndex = event.index
        if (mIndex == mLoadFinishIndex) {
            getView()?.loadMoreAll()
        }
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
    }

    private fun removeSameItem(rs: Array<CommunityMsgProto.TrendLike>?): Array<CommunityMsgProto.TrendLike>? {
        return rs?.filter {
            // Keeps the first item for each uid across pages. Items with a null user or uid share
            // the null key, so only the first of them is kept. A null array passes through as
            // null.
            if (mKeySet.contains(it.user?.uid)) false else {
                mKeySet.add(it.user?.uid)
                true
            }
        }?.toTypedArray()
    }
}
