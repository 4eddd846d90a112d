package com.vellara.app.room;

import app.proto.ChairMessages;

/**
 * Holds the recommended rooms fetched for the exit dialog, so that reopening it soon shows them
 * again without a new request.
 */
public interface RoomPatternHolder {

    ChairMessages.RecommendRoomInfoRes getRoomPattern();

    void setRoomPattern(ChairMessages.RecommendRoomInfoRes pattern);
}
