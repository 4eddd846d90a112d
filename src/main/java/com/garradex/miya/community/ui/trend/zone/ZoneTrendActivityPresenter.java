/*
 * Requests a player's community statistics from ICommunitySvr. When a CommunityStatEvent arrives
 * on the main thread, it passes the trend count and the joined-group count to the view. It also
 * relays Accost DoAccostEvent and red-point push events to the view. Every handler does nothing
 * when no view is attached.
 */
package com.garradex.miya.community.ui.trend.zone;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.vellara.accost.Accost;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ZoneTrendActivityPresenter extends MvpPresenter<IZoneTrendActivity> {

    /**
     * Returns nothing. The request goes to the trend controller of the service found through SC.
     */
    public final void getCommunityCount(long playerId) {
        ICommunitySvr trendSvr = SC.get(ICommunitySvr.class);
        trendSvr.getTrendCtrl().getCommunityStat(playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetCommunityStat(CommunityEvent.CommunityStatEvent event) {
        if (event == null || getView() == null) {
            return;
        }
        // Counts arrive as nullable boxed values, and a stat missing either one is not shown at
        // all.
        if (event.getTrendNum() == null || event.getJoinGroupNum() == null) {
            return;
        }
        IZoneTrendActivity view = getView();
        if (view != null) {
            // Both counts are unboxed into ints here; the null checks above ensure they are
            // present.
            view.setCommunityCount(
                    event.getTrendNum() == null ? 0 : event.getTrendNum(),
                    event.getJoinGroupNum() == null ? 0 : event.getJoinGroupNum()
            );
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDoAccostEvent(Accost.DoAccostEvent event) {
        IZoneTrendActivity view = getView();
        if (view != null) {
            view.onDoAccostEvent(event);
        }
    }

    /**
     * A red-point push only triggers a refresh on the view; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(CommunityEvent.CommunityMsgRedPointPushEvent event) {
        if (event == null) {
            return;
        }

        IZoneTrendActivity view = getView();
        if (view != null) {
            view.updateCommunityRedPoint();
        }
    }


}
