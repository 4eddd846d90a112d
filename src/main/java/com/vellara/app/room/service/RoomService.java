package com.vellara.app.room.service;

import com.vellara.app.room.api.enter.EnterRoomCallback;

/**
 * The room screens' service: entering a room by id. RoomModuleService implements it.
 */
public interface RoomService {

    void enterRoom(long roomId, EnterRoomCallback callback);
}
