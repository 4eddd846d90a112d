package com.garradex.miya.service.room.constant;

/**
 * 排麦 0-申请排麦 1-退出排麦 2-跳麦
 */
public interface RankMicType {

    /**
     * 申请排麦
     */
    int RANK_JOIN = 0;
    /**
     * 退出排麦
     */
    int RANK_QUIT = 1;
    /**
     * 跳麦
     */
    int RANK_JUMP = 2;
}
