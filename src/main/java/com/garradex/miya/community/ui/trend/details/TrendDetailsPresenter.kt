/*
 * Presenter for one trend's detail screen. On create it asks the trend controller, taken from
 * ServiceLocator2, for the details of the view's trend id. It then reacts to CommunityEvent and
 * AccostEvent events handled on the main thread. The handlers for details, replies and added
 * comments compare the event's trend id with the view's and drop events for other trends. The
 * reply, added-comment and deleted-comment handlers also wait until onResume has set mIsResume.
 */
package com.garradex.miya.community.ui.trend.details

import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.vellara.accost.Accost.AccostEvent
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.community.CommunityMsgProto.TrendDetailResponse
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class TrendDetailsPresenter: MvpPresenter<ITrendDetailsView>() {
    /**
     * Only onResume sets this. Reply and comment events posted before the screen first resumes are
     * dropped.
     */
    private var mIsResume = false

    override fun onCreate() {
        super.onCreate()

        // With no view or no trend id, trend 0 is requested.
        requestTrendDetails(getView()?.getTrendId() ?: 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplyComment(event: CommunityEvent.ReplyCommentEvent) {
        if (!mIsResume) return;
        
        // If the view is gone, the right side is null and the comparison is false, so nothing is
        // shown.
        if (event.trendId == getView()?.getTrendId()) {
            getView()?.showReplyView(event.commentId, event.playerName)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTrendDetails(event: CommunityEvent.TrendDetailsEvent) {
        // A response with no trend, or a trend id of 0, is ignored and leaves the view
        // unchanged.
        val id = event.details?.trend?.id ?: 0L
        if (id != 0L) {
            if (getView()?.getTrendId() == event.details?.trend?.id) {
                getView()?.updateView(event.details ?: TrendDetailResponse())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendOperEvent(event: CommunityEvent.TrendOperEvent) {
        if (event.type == 5) { //删除
            getView()?.deleteTrendDetails()
        } else if (event.type == 4) { //删除评论
            // Unlike the type 5 branch, this branch checks the resume state and the trend id
            // before lowering the count.
            if (!mIsResume) return
            if ( getView() == null) return
            if (event.trendId != getView()?.getTrendId()) return
            getView()?.reduceCommentCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: CommunityEvent.AddCommentEvent) {
        if (!mIsResume) return;
        
        if (event.trendId == getView()?.getTrendId()) {
            getView()?.replyCommentSuccess()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentFailureEvent(event: CommunityEvent.AddCommentFailureEvent) {
        if (!mIsResume) return;
        
        if (event.trendId == getView()?.getTrendId()) {
            getView()?.replyCommentFailure(event.comment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoDetailTrendAccostEvent(event: AccostEvent) {
        // Forwarded with no trend id or resume check.
        getView()?.playAccostAnim(event)
    }

    fun onSendComment(comment: String, atId: Int) {
        // operation 3 posts the comment on this trend
        ServiceLocator2.getService(ICommunitySvr::class.java).getTrendCtrl().doTrendsOperation(3, getView()?.getTrendId() ?: 0L, atId, comment)
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
    }


    fun requestTrendDetails(trendId: Long) {
        ServiceLocator2.getService(ICommunitySvr::class.java).getTrendCtrl().getCommunityTrendsDetail(trendId, true)
    }

    fun reloadDatailsData(trendId: Long) {
        // Same request as requestTrendDetails but without the true argument, so the controller's
        // default for that parameter applies.
        ServiceLocator2.getService(ICommunitySvr::class.java).getTrendCtrl().getCommunityTrendsDetail(trendId)
    }
}
