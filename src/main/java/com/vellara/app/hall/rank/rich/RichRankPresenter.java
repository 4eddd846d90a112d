/*
 * Passes rank updates of type 2 to the attached view, and asks the view to redraw its list when a
 * player room status response arrives. Both handlers run on the main thread and do nothing while
 * no view is attached.
 */
package com.vellara.app.hall.rank.rich;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.serviceapi.hall.event.RankEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class RichRankPresenter extends BasePresenter<RichRankView> {
    private int rankType = 2;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvent.RichRankUpdated event) {
        // The fragment also calls this directly with cached data, so both paths pass this type
        // filter.
        if (event.getRankListReq().getRankType() == rankType) {
            if (getView() != null) {
                getView().showRankList(event.getRankListReq());
            }
        }
    }



    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRefreshPlayerRoomStatus(RoomEvent.PlayerRoomStatusRsp rsp) {
        // The response payload is ignored; the adapter just redraws with its current items.
        if (getView() != null) {
            getView().refreshAdapter();
        }
    }
    @Override
    public void onDestroyView() {

    }
}
