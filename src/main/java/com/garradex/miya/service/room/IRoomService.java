/*
 * Entry point to the room module: it hands out the basic manager, state manager, session, plugin
 * and template, and sends a few server requests directly; RoomService implements it and creates
 * each part in onStart.
 */
package com.garradex.miya.service.room;

import com.garradex.miya.service.room.plugin.IRoomPlugin;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.template.IRoomTemplate;

public interface IRoomService {

    IRoomBasicMgr getRoomBasicMgr();

    IRoomStateMgr getRoomStateMgr();

    IRoomSession getRoomSession();

    IRoomPlugin getRoomPlugin();

    IRoomTemplate getRoomTemplate();

    void queryChairEmotionInfo();

    void superManagerOperate(int optType, long chairId);

    void acceptInviteSitChair();

    void updateRoomIntimateInfo();
}
