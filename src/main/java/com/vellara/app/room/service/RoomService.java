package com.vellara.app.room.service;

import com.vellara.app.room.api.bean.EnterRoomCallback;

/**
 * The room screens' service, looked up by this interface: entering a room by id.
 */
public interface RoomService {

    void enterRoom(long roomId, EnterRoomCallback callback);
}
