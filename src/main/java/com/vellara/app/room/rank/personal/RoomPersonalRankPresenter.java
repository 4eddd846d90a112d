package com.vellara.app.room.rank.personal;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.room.common.RoomBaseView;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads a personal room's rank list through the room's rank controller; the answer comes back as
 * GetRankSuccess or GetRankFail.
 */
public class RoomPersonalRankPresenter extends RoomBaseView<RankView> {
    /** The personal rank, loaded when no other type is asked for. */
    private static final int PERSONAL_RANK = 7;

    private boolean rankPending;

    @Override
    protected void enterRoomSuccess() {
    }

    public void loadRank() {
        loadRank(PERSONAL_RANK);
    }

    public void loadRank(int type) {
        rankPending = true;
        IRoomService roomService = ServiceLocator.get(IRoomService.class);
        roomService.getRoomBasicMgr().getRankCtrl().queryRoomRankList(type, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankLoaded(RoomEvent.GetRankSuccess event) {
        if (!rankPending) {
            return;
        }
        rankPending = false;
        if (getView() != null) {
            getView().showRank(event.getResponse());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankFailed(RoomEvent.GetRankFail event) {
        rankPending = false;
        if (getView() != null) {
            ToastUtil.show(event.getMessage());
        }
    }
}
