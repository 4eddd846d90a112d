/*
 * Gets and sets one int room state; RoomConstant defines ROOM_STATE_FREE, ROOM_STATE_REQING and
 * ROOM_STATE_ENTERING as such values.
 */
package com.garradex.miya.service.room;

public interface IRoomStateMgr {

    int getState();

    void setState(int roomState);
}
