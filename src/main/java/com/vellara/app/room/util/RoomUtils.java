/*
 * Utility holder with no methods, containing one nested class that has no members.
 */
package com.vellara.app.room.util;

public class RoomUtils {
    public RoomUtils() {
    }

    public static class RoomUtilsStub {
    }
}
