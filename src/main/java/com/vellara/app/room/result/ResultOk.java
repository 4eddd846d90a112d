package com.vellara.app.room.result;

/**
 * Posted when a room's bottom bar has finished an action and a page may show its result.
 */
public class ResultOk {
}
