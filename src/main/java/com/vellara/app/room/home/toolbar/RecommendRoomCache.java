/*
 * Keeps the last RecommendRoomInfoRes together with the time it was stored. It returns that
 * response only while it is at most 60 seconds old, and otherwise returns null.
 */
package com.vellara.app.room.home.toolbar;

import com.vellara.app.room.RoomConstants;
import com.vellara.app.room.RoomPatternHolder;

import com.dalvenix.core.log.LogUtil;

import app.proto.ChairMessages;

/**
 * @desc 房间缓存类，保存超过一分钟后失效
 */
public final class RecommendRoomCache implements RoomPatternHolder {
    private ChairMessages.RecommendRoomInfoRes roomInfo;
    private long saveTime;

    @Override
    public void setRoomPattern(ChairMessages.RecommendRoomInfoRes info) {
        // Each save restarts the 60-second window.
        saveTime = System.currentTimeMillis();
        roomInfo = info;
        LogUtil.debug(RoomConstants.RECOMMEND_TAG, "save RecommendRoomInfoRes   time:%d", new Object[]{saveTime});
    }

    @Override
    public ChairMessages.RecommendRoomInfoRes getRoomPattern() {
        // For a save at time t, a read at t + 60000 still returns the info, while a read at t +
        // 60001 returns null. Before any save, saveTime is 0, so the result is null.
        if (System.currentTimeMillis() - saveTime > 60000) {
            return null;
        }
        return roomInfo;
    }
}
