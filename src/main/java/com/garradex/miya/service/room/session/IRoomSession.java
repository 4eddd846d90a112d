/*
 * Contract for the current room session. It gives access to the room's state holders: ticket,
 * owner, base info, the user's own info, mate selection, chairs, user list, settings, talk,
 * dispatch order config and intimate info. It also carries the enter-room response and flags for
 * first visit, half quit, rejoin, lost connection, owner presence and the talk screen tab.
 * Implementations decide how these are filled.
 */
package com.garradex.miya.service.room.session;

import com.garradex.miya.service.room.DispatchOrderConfig;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.basicmgr.SettingInfo;
import com.garradex.miya.service.room.basicmgr.UserListInfo;

import app.proto.ChairMessages;

public interface IRoomSession {
    RoomTicket getRoomTicket();

    RoomOwnerInfo getRoomOwnerInfo();

    RoomBaseInfo getRoomBaseInfo();

    MasterInfo getMasterInfo();

    MateInfo getMateInfo();

    void setEnterRoomRes(ChairMessages.EnterRoomRsp res);

    boolean isEnterRoom();

    void setFirstCome(boolean res);

    boolean isFirstCome();

    void setIsHalfQuitRoom(boolean res);

    boolean isHalfQuitRoom();

    ChairsInfo getChairsInfo();

    UserListInfo getUserListInfo();

    ChairMessages.EnterRoomRsp  getEnterRoomRes();

    boolean isSelfRoom();

    SettingInfo getSettingInfo();

    TalkInfo getTalkInfo();

    DispatchOrderConfig getDispatchOrderConfig();

    ChairMessages.RoomIntimateInfo getRoomIntimateInfo();

    void setRoomIntimateInfo(ChairMessages.RoomIntimateInfo roomIntimateInfo);

    boolean isRejoin();

    boolean isRoomOwnerInRoom();

    boolean isLostConnect();

    void setTalkScreenTab(int type);

    int getTalkScreenTab();

    void setOwnerInRoom(boolean is);
}
