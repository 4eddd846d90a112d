/*
 * View callback that receives one talk message to display as a setting tip.
 */
package com.vellara.app.room.home.roomsettingtips;

import com.garradex.miya.service.room.bean.TalkMessage;

public interface RoomSettingTipsContract {
    void showSettingTips(TalkMessage talkMessage);
}
