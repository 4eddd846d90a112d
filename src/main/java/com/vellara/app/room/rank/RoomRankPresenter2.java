package com.vellara.app.room.rank;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RoomRankView's presenter: asks the rank controller for a type (1 wealth, 2 charm) and a period
 * (2 day, 3 week, 4 total); the answer is a room event every rank panel hears, so only the answer
 * to this panel's own request is passed on.
 */
public class RoomRankPresenter2 extends RoomBaseView<RoomRankMvpView> {
    private boolean pending;

    public void requestRank(int rankType, int rankFlag) {
        pending = true;
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRankCtrl().queryRoomRankList(rankType, rankFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankSuccess(RoomEvent.GetRankSuccess event) {
        if (pending && getView() != null) {
            pending = false;
            getView().updateRank(event.getResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankFail(RoomEvent.GetRankFail event) {
        if (pending) {
            pending = false;
            ToastUtil.show(event.getMessage());
        }
    }
}
