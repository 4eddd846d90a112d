/*
 * Package-visible delay and lifetime values that RoomStatusCtrl reads to batch requests and expire
 * cached entries.
 */
package com.garradex.miya.service.room.basicmgr;

public final class RoomStatusCtrlKt {


    private final static String TAG = "RoomStatusCtrl";

    /**
     * 多长时间请求一次
     */
    static long TIME_REQ_DELAY = 300L;

    /**
     * 数据有效时长
     */
    static int TIME_TO_LIVE_IN_SECONDS = 1000 * 60;
}
