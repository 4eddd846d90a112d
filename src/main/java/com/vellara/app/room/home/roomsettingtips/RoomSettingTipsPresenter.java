/*
 * Receives room setting tip events from the event bus on the main thread and hands the talk
 * message they carry to the attached view. If no view is attached, the event is dropped and
 * nothing is kept for later.
 */
package com.vellara.app.room.home.roomsettingtips;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomSettingTipsPresenter extends BasePresenter<RoomSettingTipsContract> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowRoomSettingTipsMessage(RoomEvent.RoomSettingTipsMessage event) {
        RoomSettingTipsContract roomSettingTipsContract = getView();
        if (roomSettingTipsContract != null) {
            roomSettingTipsContract.showSettingTips(event.getTalkMessage());
        }
    }
}
