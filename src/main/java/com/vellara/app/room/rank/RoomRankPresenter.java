/*
 * Feeds a RoomRankCallback view its top-three online data and keeps the room's total user count in
 * the session current. On room entry it requests the top-three data, which returns as a
 * GetRankIcon event. A BroadcastRoomNum event writes the new total into the session and then
 * clears the view's ranking, and getTotalUserNum reads that stored total back.
 */
package com.vellara.app.room.rank;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.basicmgr.UserListInfo;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.room.common.RoomBaseView;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomRankPresenter extends RoomBaseView<RoomRankCallback> {

    @Override
    protected void enterRoomSuccess() {
        super.enterRoomSuccess();
        // The base entry handling runs first, then the top-three request goes out.
        this.loadTopThreeOnlineNum();
    }

    private final void loadTopThreeOnlineNum() {
        Object roomService = ServiceLocator.get(IRoomService.class);
        ((IRoomService) roomService).getRoomBasicMgr().getRankCtrl().getTopThreeRoomOnlineNum(1, 3);
    }


    /**
     * Has no null checks, so it expects a session whose user list info is already present.
     */
    public final int getTotalUserNum() {
        Object roomService = ServiceLocator.get(IRoomService.class);
        IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
        UserListInfo userListInfo = roomSession.getUserListInfo();
        return userListInfo.getTotal_num();
    }

    /**
     * Top EventBus priority delivers this before lower-priority main-thread subscribers of the
     * same event.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            priority = 2147483647
    )
    public final void onRoomEventGetRankIcon(RoomEvent.GetRankIcon event) {
        if (getView() != null) {
            RoomRankCallback view = this.getView();
            ChairMessages.GetTopThreeRoomOnlineNumRsp response = event.getResponse();
            view.onRoomRankData(response);
        }

    }

    /**
     * Called by onBroadcastRoomNum as well as through the base class.
     */
    @Override
    protected void userListInit() {
        RoomRankCallback view = this.getView();
        if (view != null) {
            view.onRoomRankClear();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onBroadcastRoomNum(ChairMessages.BroadcastRoomNum event) {
        Object roomService = ServiceLocator.get(IRoomService.class);
        IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
        UserListInfo userListInfo = roomSession.getUserListInfo();
        // The total is stored before the view is cleared, so getTotalUserNum already returns the
        // broadcast number during that clear.
        userListInfo.setTotal_num(event.totalNum);
        this.userListInit();
    }

}
