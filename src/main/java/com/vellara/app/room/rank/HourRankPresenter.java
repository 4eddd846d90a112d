/*
 * Requests the current room's hourly ranking for a RankDataCallback view and passes on the reply.
 * It also tells the view whether the room has its hour list switched on. fetchMyRoomRankingHour
 * only starts the request; the answer comes back later as a GetMyRoomRankingHour event on the main
 * thread. The hour-list flag is pushed when the presenter is created and again on each
 * RoomJoinSuccess event, so a view made before the join is updated once the join completes.
 */
package com.vellara.app.room.rank;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.ChairMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HourRankPresenter extends BasePresenter<RankDataCallback> {

    @Override
    public void onCreate() {
        super.onCreate();
        // Applies the room's hour-list flag as soon as the view is created (BaseMvpView starts its
        // presenter when its inflation ends; a screen passes onCreateView only to the views it
        // held when its own view was made).
        this.refreshHourListState();
    }

    public final void fetchMyRoomRankingHour() {
        Object roomService = ServiceLocator.get(IRoomService.class);
        ((IRoomService) roomService).getRoomBasicMgr().getRankCtrl().getMyRoomRankingHour();
    }

    private final void refreshHourListState() {
        RankDataCallback view = this.getView();
        if (view != null) {
            Object roomService = ServiceLocator.get(IRoomService.class);
            IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
            RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
            // Does nothing when no view is attached; otherwise it expects the session's base info
            // to exist and passes its hour-list flag straight through.
            view.onRankEmptyState(roomBaseInfo.isIs_hour_list());
        }
    }

    /**
     * Integer.MAX_VALUE is the highest EventBus priority, so this runs before other main-thread
     * subscribers of the same event. Failed events are dropped, and the view is looked up again
     * before each of the two calls, which both receive the same response.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            priority = 2147483647
    )
    public final void onGetMyRoomRankingHourEvent(RoomEvent.GetMyRoomRankingHour event) {
        RankDataCallback view;
        if (event.isSuccess()) {
            view = this.getView();
            if (view != null) {
                ChairMessages.GetMyRoomRankingHourRsp response = event.getResponse();
                view.onRankLoaded(response);
            }

            view = this.getView();
            if (view != null) {
                ChairMessages.GetMyRoomRankingHourRsp response = event.getResponse();
                view.onRankUpdated(response);
            }
        }
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN,
            priority = 0
    )
    public final void onJoinRoomSuccess(RoomEvent.RoomJoinSuccess event) {
        this.refreshHourListState();
    }

}
