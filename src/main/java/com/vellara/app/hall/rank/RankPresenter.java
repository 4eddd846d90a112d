/*
 * Passes two main-thread events on to the rank view: the open state of switch 70 and the rank type
 * to show. Both handlers do nothing for a null event or a detached view.
 */
package com.vellara.app.hall.rank;

import com.garradex.miya.service.app.AppEvent;
import com.vellara.serviceapi.hall.event.RankTypeEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RankPresenter extends BasePresenter<RankView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffStatusAction(AppEvent.OnOffEvent event) {
        if (event != null) {
            switch (event.getType()) {
                // Only switch 70 reaches the view; every other switch type is dropped.
                case 70:
                    RankView view = getView();
                    if (view != null) {
                        view.setOnOffStatus(event.isOpen());
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowRankByType(RankTypeEvents.ShowRankEvent event) {
        if (event != null) {
            RankView view = getView();
            if (view != null) {
                view.setRankType(event.getRankType());
            }
        }
    }
}
