package com.vellara.app.room.api.enter;

/**
 * Told how entering a room ends; callers that need no answer pass null.
 */
public interface EnterRoomCallback {
}
