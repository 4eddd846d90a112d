/*
 * Public static string constants used as log tags and as a lookup key in the room module.
 */
package com.vellara.app.room.constants;

public class RoomConstants {

    /**
     * room 常量的统一打印
     */
    public static String constantTag = "RoomConstant";

    /**
     * Process 流程的日志
     */
    public static String processLogTag = "RoomProcessLog";

    /**
     * 椅子当前状态的key
     */
    public static String chairStatusKey = "roomChairStatus";

}
