/*
 * Defines int event priority levels, numerically LOW 0 < MIDDLE 3 < HIGH 6 < ENTER_ROOM, which is
 * Integer.MAX_VALUE.
 */
package com.garradex.miya.service.app.common;

public final class EventPriorityConstant {
    private EventPriorityConstant() {
    }
    public static final EventPriorityConstant INSTANCE = new EventPriorityConstant();
    public static final int ENTER_ROOM = 2147483647;
    public static final int LOW = 0;
    public static final int MIDDLE = 3;
    public static final int HIGH = 6;
}
