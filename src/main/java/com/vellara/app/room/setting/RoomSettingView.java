/*
 * Callbacks the settings presenter uses to push the room's pattern config, admin answer, rank,
 * charm, gift-animation and talk-duration switches and cover result into the screen, and to ask
 * the screen to reload or close.
 */
package com.vellara.app.room.setting;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.event.EventProfile;

import app.proto.ChairMessages.RoomAdminInformationRsp;

/**
 * The room settings screen as its presenter drives it.
 */
public interface RoomSettingView {
    void bindRoomConfig(RoomEvent.RoomPatternConfig config);

    void showAdminAmount(RoomAdminInformationRsp res);

    void setRoomRankChecked(int rank);

    void setRoomCharmChecked(int charm);

    void setSmallGiftAnimChecked(boolean checked);

    void setTalkDurationChecked(boolean checked);

    void onRoomCoverModified(EventProfile.ModifyRoomCoverRsp rsp);

    void reloadRoomInfo();

    void finish();
}
