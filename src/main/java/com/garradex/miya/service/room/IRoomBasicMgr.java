/*
 * Declares the room operations a caller can ask for (entering and leaving a room, changing chairs,
 * list and admin queries, creating a room, and per-room settings such as password, public chat and
 * chair mode) and the getters for the controllers that each hold one part of the room. RoomService
 * builds the implementation and hands it out through getRoomBasicMgr. Once hall data has loaded,
 * RoomService calls requestRoomModelConfList, requestGameConfList and the theme controller's
 * requestAllDecorateConfig, and its emotion downloads go through getEmotionDataManager.
 */
package com.garradex.miya.service.room;

import com.garradex.miya.service.room.basicmgr.EmotionDataManager;
import com.garradex.miya.service.room.basicmgr.IChairCtrl;
import com.garradex.miya.service.room.basicmgr.IMateCtrl;
import com.garradex.miya.service.room.basicmgr.IPasswordCtrl;
import com.garradex.miya.service.room.basicmgr.IRankCtrl;
import com.garradex.miya.service.room.basicmgr.IRoomBasicConfigManager;
import com.garradex.miya.service.room.basicmgr.IRoomStatusCtrl;
import com.garradex.miya.service.room.basicmgr.IRoomThemeCtrl;
import com.garradex.miya.service.room.basicmgr.ISettingCtrl;
import com.garradex.miya.service.room.basicmgr.ITalkCtrl;
import com.garradex.miya.service.room.basicmgr.ITipsCtrl;
import com.garradex.miya.service.room.basicmgr.IUserListCtrl;
import com.garradex.miya.service.room.session.RoomTicket;

public interface IRoomBasicMgr {

    void enterRoom(RoomTicket roomTicket);

    void leaveRoom(boolean force);

    void changeChair();

    ITalkCtrl getTalkCtrl();

    void getRoomList();

    void getRoomAdminInformation();

    /**
     * There are two overloads: this one takes no arguments, and the next names the room id and an
     * int collect type explicitly.
     */
    public void collectRoom();

    public void collectRoom(long roomId, int collectType);

    void createNewRoom(String roomName, String emotionId);

    void getRoomBlackList();

    void requestGameConfList();

    void requestRewardRoom();

    void kickoutRoom(long userId);

    void setRoomPublicChatStatus(boolean isOperate);

    void setRoomPsw(String pwd);

    /**
     * This setter takes an int, while the sibling setters for public chat, small gift effect, talk
     * duration and home display take a boolean.
     */
    void setRoomChairCharmStatus(int isOpenOperate);

    void setSmallGiftEffectOpen(boolean isOpenOperate);

    void setTalkDurationOpen(boolean isOpenOperate);

    void setNotHomeDisplayStatus(boolean isOpenOperate);

    void setRoomChairMode(int mode);

    IMateCtrl getMateCtrl();

    void requestRoomModelConfList();

    IChairCtrl getChairCtrl();

    IRankCtrl getRankCtrl();

    void pauseRoomMediaIfNeed();

    void resumeRoomMediaIfNeed();

    ISettingCtrl getSettingCtrl();

    IUserListCtrl getUserListCtrl();

    EmotionDataManager getEmotionDataManager();

    IPasswordCtrl getPasswordCtrl();

    IRoomThemeCtrl getRoomThemeCtrl();

    IRoomBasicConfigManager getRoomBasicConfigManager();

    ITipsCtrl getTipsCtrl();

    IRoomStatusCtrl getRoomStatusCtrl();
}
