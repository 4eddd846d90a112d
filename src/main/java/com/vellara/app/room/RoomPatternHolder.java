package com.vellara.app.room;

import app.proto.ChairMessages;

/**
 * Holds the room pattern that RoomPresenter turns into a display strategy.
 */
public interface RoomPatternHolder {

    ChairMessages.RoomPattern getRoomPattern();

    void setRoomPattern(ChairMessages.RoomPattern pattern);
}
