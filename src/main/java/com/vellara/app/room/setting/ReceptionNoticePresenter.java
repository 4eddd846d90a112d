/*
 * Relays reception and notice save results, delivered as event-bus events on the main thread, to
 * the attached view. While no view is attached the events are dropped.
 */
package com.vellara.app.room.setting;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 接待设置和房间公告设置的presenter
 */
public class ReceptionNoticePresenter extends BasePresenter<ReceptionNoticeView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetReceptionSetSuccess(RoomEvent.SetReceptionSuccessEvent setReceptionSuccessEvent) {
        // The view may already be detached when the event arrives, so each handler checks for null
        // first.
        if (getView() != null) {
            getView().onReceptionLoaded(setReceptionSuccessEvent.getReceptionRes());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetNoticeSuccess(RoomEvent.SetNoticeSuccessEvent setReceptionSuccessEvent) {
        if (getView() != null) {
            getView().onRoomNoticeLoaded(setReceptionSuccessEvent.getRoomNoticeRes());
        }
    }

}
