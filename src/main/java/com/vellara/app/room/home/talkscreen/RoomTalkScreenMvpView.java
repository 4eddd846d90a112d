package com.vellara.app.room.home.talkscreen;

import com.garradex.miya.service.room.basicmgr.RoomEvent;

/**
 * What the talk screen's presenter asks of RoomTalkScreenView.
 */
public interface RoomTalkScreenMvpView {
    /** The broadcast tab came or went: the tabs are built again on the tab shown. */
    void saveCurrentTabAndRefresh();

    void onScreenTabEvent(RoomEvent.RoomScreenTabEvent event);

    void onMasterChairChange(RoomEvent.OnMasterChairChangeEvent event);
}
