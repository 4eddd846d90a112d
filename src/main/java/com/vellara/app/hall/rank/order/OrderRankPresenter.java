/*
 * Passes events on to the order rank view: rank data of type 4 goes to setRankData, and each
 * player room status response triggers a redraw. Both skip when no view is attached.
 */
package com.vellara.app.hall.rank.order;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.serviceapi.hall.event.RankEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRankPresenter extends BasePresenter<RankOrderView> {

    @Override
    public void onDestroyView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvents.RankDataEvent event) {
        if (event != null) {
            // Rank data of other types on this event is ignored here.
            if (event.getRankData().getRankType() == 4 && this.getView() != null) {
                this.getView().setRankData(event.getRankData());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPlayerRoomStatus(RoomEvent.PlayerRoomStatusRsp event) {
        if (this.getView() != null) {
            this.getView().refresh();
        }
    }
}
