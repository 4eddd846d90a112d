package com.vellara.app.hall.friend.gift;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.vellara.serviceapi.hall.event.broadcast.ActivityRoomEvent;
import com.vellara.serviceapi.hall.event.broadcast.FragmentRoomEvent;
import com.vellara.serviceapi.hall.event.friend.RoomJoinEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * Turns bus events into view calls on the main thread. Each handler returns early once the view is
 * detached.
 */
public class GiftPresenter extends BasePresenter<GiftCallback> {


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomJoinEvent event) {
        // A non-zero resultCode is treated as a failed request and dropped, so the view keeps what
        // it already shows.
        if (getView() == null || event.resultCode != 0) {
            return;
        }

        getView().showGifts(event.getRoomId());
    }



    /**
     * The two getRoomId overloads are told apart by their event parameter type: ActivityRoomEvent
     * goes to the activity callback, FragmentRoomEvent to the fragment one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRoomId(ActivityRoomEvent event) {
        if (getView() == null) {
            return;
        }

        getView().onActivityRoomClick(event.getRoomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRoomId(FragmentRoomEvent event) {
        if (getView() == null) {
            return;
        }

        getView().onFragmentRoomClick(event.getRoomId());
    }
}
