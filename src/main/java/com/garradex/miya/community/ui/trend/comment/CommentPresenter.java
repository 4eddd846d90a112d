/*
 * Updates the all-comments title count when a count event matches both the trend id and the
 * comment id of the attached view.
 */
package com.garradex.miya.community.ui.trend.comment;

import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentPresenter extends MvpPresenter<ICommentView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateCountEvent(CommunityEvent.CommentCountUpdateEvent event) {
        // Each check reads getView again, so a view detached between checks skips the update; both
        // ids must match before the count is applied.
        if (this.getView() != null) {
            ICommentView view = this.getView();
            if (view != null && view.getTrendId() == event.getTrendId()) {
                view = this.getView();
                if (view != null && view.getCommentId() == event.getCommentId()) {
                    view = this.getView();
                    if (view != null) {
                        view.updateAllCommentTitleCount(event.getCount());
                    }
                }
            }
        }
    }
}
