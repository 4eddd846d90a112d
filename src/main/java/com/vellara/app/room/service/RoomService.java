/*
 * Declares the room module's entry points on one interface that also carries RoomEntryNavigator
 * and IRoomModuleService, so looking up this type reaches both. Every enter, jump, greet and hall
 * call takes an EnterRoomCallback last, and the overloads differ in how much follow, tip, mode and
 * source data they pass. The last-gift members keep the most recent gift so it can be read back or
 * sent again.
 */
package com.vellara.app.room.service;

import android.os.Bundle;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.room.api.bean.EnterRoomCallback;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.plugin.cake.CakeManager;

import kotlin.Pair;

/**
 * The room module's service (RoomModuleService), looked up by this interface or by
 * RoomEntryNavigator: entering, switching and leaving rooms, and the last gift sent in the room.
 */
public interface RoomService extends RoomEntryNavigator, IRoomModuleService {
    CakeManager getCakeMgr();

    void enterRoom(long roomId, EnterRoomCallback callback);

    void enterRoom(long roomId, int roomType, EnterRoomCallback callback);

    void enterRoom(long roomId, long showTipsUid, String followName, EnterRoomCallback callback);

    /**
     * With the String roomKey overload below, only the fourth argument's type decides which one
     * runs; a null literal there can only match the String one, since an int cannot be null.
     */
    void enterRoom(long roomId, boolean followed, Bundle bundle, int source, EnterRoomCallback callback);

    /** A hall card's room with the key the card gives it; the enter goes on as the one above. */
    void enterRoom(long roomId, boolean followed, Bundle bundle, String roomKey, EnterRoomCallback callback);

    /**
     * The one-argument jumpRoom without a callback comes from IRoomModuleService.
     */
    void jumpRoom(long roomId, EnterRoomCallback callback);

    void jumpRoom(long roomId, boolean followed, EnterRoomCallback callback);

    void enterGreetRoom(long roomId, long showTipsUid, String followName, int enterType, EnterRoomCallback callback);

    void enterGreetRoom(long roomId, long showTipsUid, String followName, String modeName, int enterType,
                        String followMsg, EnterRoomCallback callback);

    void enterHallRoom(long roomId, long showTipsUid, String showTipsNickname, String modeName, int showTipsEnterType,
                       String followMsg, String jumpParam1, String jumpParam2, int fromType, int source,
                       EnterRoomCallback callback);

    /**
     * Has the same parameter list as the first enterHallRoom overload, so the two are told apart
     * only by name.
     */
    void enterHallRoomFromReq(long roomId, long showTipsUid, String showTipsNickname, String modeName,
                              int showTipsEnterType, String followMsg, String jumpParam1, String jumpParam2,
                              int fromType, int source, EnterRoomCallback callback);

    void enterHallRoom(long roomId, long showTipsUid, String showTipsNickname, int talkMsgId, EnterRoomCallback callback);

    void saveInviteDialogTime();

    Pair<Long, GiftsBean> getLastSendGift();

    void setLastSendGift(GiftsBean giftsBean, int lastSendGiftTimes, long receiverId);

    void sendLastGiftAgain();

    int curGiftSendTimes();
}
