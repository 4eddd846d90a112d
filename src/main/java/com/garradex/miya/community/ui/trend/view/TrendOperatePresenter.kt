/*
 * Sends like and unlike requests for a trend through the community service's trend controller and
 * routes the resulting trend events back to its view. Both handlers run on the main thread and act
 * only when the event's trend id equals the view's getTrendId(), so each presenter reacts only to
 * its own trend.
 */
package com.garradex.miya.community.ui.trend.view

import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrendOperatePresenter : MvpPresenter<ITrendOperateView>() {

    /**
     * 点赞、取消点赞接口
     */
    fun like(trendId: Long, isLike: Boolean) {
        // isLike true sends operation type 2, which onTrendOperEvent turns into dislikeTrend;
        // false sends 1, handled as likeTrend.
        val type = if (isLike) 2 else 1
        (ServiceLocator2.get(ICommunitySvr::class.java) as ICommunitySvr).trendCtrl.doTrendsOperation(type, trendId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendOperEvent(event: CommunityEvent.TrendOperEvent) {
        val trendId = event.getTrendId();
        val currentTrendId = getView()?.getTrendId();
        // The is Long check also fails when getView() returns null; event types other than 1, 2
        // and 6 are ignored.
        if(currentTrendId is Long && trendId == currentTrendId){
            if (event.type == 2) {
                getView()?.dislikeTrend()
            } else if (event.type == 1) {
                getView()?.likeTrend()
            } else if (event.type == 6) {
                getView()?.shareTrend()
            }
        }
    }

    /** A comment posted on the trend (from its detail page) counts in the list's copy too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: CommunityEvent.AddCommentEvent) {
        if (event.trendId == getView()?.getTrendId()) {
            getView()?.addComment()
        }
    }
}
