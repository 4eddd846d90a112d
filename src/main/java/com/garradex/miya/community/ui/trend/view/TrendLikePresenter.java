/*
 * Listens on the event bus for trend operation events and forwards them to its view only when the
 * event's trend id equals the view's. Handlers run on the main thread, so view calls happen there.
 * Type 1 calls likeTrend, type 2 calls dislikeTrend, and every other type is ignored.
 */
package com.garradex.miya.community.ui.trend.view;

import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TrendLikePresenter extends MvpPresenter<ITrendLikeView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTrendOperEvent(CommunityEvent.TrendOperEvent event) {

        long trendId = event.getTrendId();
        ITrendLikeView view;
        Object viewTrendId;

        // Without a view the id stays a non-Long value and never matches
        if (getView() == null) {
            viewTrendId = -1;
        } else {
            view = getView();
            viewTrendId = view.getTrendId();
        }

        // viewTrendId is boxed, so the instanceof test rejects the Integer -1 set when no view is
        // attached.
        if (viewTrendId instanceof Long && trendId == ((Long) viewTrendId).longValue()) {
            if (event.getType() == 2) {
                if (getView() != null) {
                    view = getView();
                    view.dislikeTrend();
                }
            } else if (event.getType() == 1 && getView() != null) {
                view = getView();
                view.likeTrend();
            }

        }
    }

}
