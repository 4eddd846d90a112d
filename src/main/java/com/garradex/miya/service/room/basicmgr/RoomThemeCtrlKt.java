/*
 * Holds only a private constant equal to RoomThemeCtrl's inline log tag.
 */
package com.garradex.miya.service.room.basicmgr;

public final class RoomThemeCtrlKt {
    private static final String TAG = "RoomService_RoomThemeCtrl";
}
