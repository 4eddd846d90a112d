package com.vellara.app.room.rank;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The room's rank list for one panel (charm or prestige): asks the rank controller for a type
 * (1 prestige, 2 charm) and a period (2 day, 3 week, 4 month, 6 total). The answer comes back as
 * a room event that every panel's presenter hears, so each passes on only the answer to its own
 * pending request.
 */
public class RoomCharmRankPresenter extends RoomBaseView<RoomCharmRankContract> {
    private boolean pending;

    public void requestRank(int rankType, int rankFlag) {
        pending = true;
        ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getRankCtrl().queryRoomRankList(rankType, rankFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankSuccess(RoomEvent.GetRankSuccess event) {
        if (!pending || getView() == null) {
            return;
        }
        pending = false;
        if (event.getResponse().rankList.length == 0 && event.getResponse().ranks.length == 0) {
            getView().onDataEmpty();
        }
        getView().onRankInfoLoaded(event.getResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankFail(RoomEvent.GetRankFail event) {
        if (pending) {
            pending = false;
            ToastUtil.show(event.getMessage());
        }
    }
}
