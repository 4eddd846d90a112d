/*
 * Keeps one trend's comment-details screen in step with community events and passes new replies to
 * the community service. Each event handler acts only after onResume has set mIsResume, and only
 * when the event's trend id equals the trendId given at construction. It then forwards the event
 * to the attached view, if there is one. onSendComment returns nothing, so this class changes the
 * view only through these handlers.
 */
package com.garradex.miya.community.ui.trend.comment;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentDetailsPresenter extends MvpPresenter<ICommentDetailsView> {
    private final long trendId;
    /**
     * Starts false and is set true by onResume; while it is false, every handler below returns
     * without touching the view.
     */
    private boolean mIsResume;

    public CommentDetailsPresenter(long trendId) {
        this.trendId = trendId;
    }

    public final long getTrendId() {
        return this.trendId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReplyComment(CommunityEvent.ReplyCommentEvent event) {
        if (this.mIsResume && this.trendId == event.getTrendId()) {
            ICommentDetailsView view = getView();
            if (view != null) {
                view.showReplyView(event.getCommentId(), event.getPlayerName());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTrendOperEvent(CommunityEvent.TrendOperEvent event) {
        // Only type 4 operations on this trend lower the shown comment count; events of any other
        // type are ignored.
        if (event.getType() == 4 && this.mIsResume && this.getView() != null && event.getTrendId() == this.trendId) {
            ICommentDetailsView view = getView();
            if (view != null) {
                view.reduceCommentCount();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddCommentEvent(CommunityEvent.AddCommentEvent event) {
        if (this.mIsResume && event.getTrendId() == this.trendId) {
            ICommentDetailsView view = getView();
            if (view != null) {
                view.replyCommentSuccess();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddCommentFailureEvent(CommunityEvent.AddCommentFailureEvent event) {
        if (this.mIsResume && event.getTrendId() == this.trendId) {
            ICommentDetailsView view = this.getView();
            if (view != null) {
                view.replyCommentFailure(event.getComment());
            }
        }

    }

    /**
     * Looks up the community service on every call and asks its trend controller for operation 3
     * on this trend, passing the commentId being replied to and the reply text.
     */
    public final void onSendComment(String comment, int commentId) {
        ICommunitySvr trendSvr = ServiceLocator.getService(ICommunitySvr.class);
        trendSvr.getTrendCtrl().doTrendsOperation(3, this.trendId, commentId, comment);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mIsResume = true;
    }
}
