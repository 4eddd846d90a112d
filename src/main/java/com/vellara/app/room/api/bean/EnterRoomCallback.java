package com.vellara.app.room.api.bean;

/**
 * Told how entering a room ends; callers that need no answer pass null.
 */
public interface EnterRoomCallback {
}
