package com.vellara.app.room;

/**
 * Declares no methods. Implementing it only tags a type.
 */
public interface RoomMarker {
}
