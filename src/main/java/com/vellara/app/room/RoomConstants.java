/*
 * Log tag strings for room code; the fields are static but not final.
 */
package com.vellara.app.room;

public class RoomConstants {

    public static String ROOM_TAG = "RoomConstant";

    public static String ENTER_LOG_TAG = "RoomProcessLog_enterRoom";

    public static String CHAIR_STATUS_TAG = "roomChairStatus";

    public static String RECOMMEND_TAG = "RoomRecommend";
}
