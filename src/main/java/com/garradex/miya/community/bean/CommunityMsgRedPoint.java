package com.garradex.miya.community.bean;

/**
 * Count of unread community messages, set from the red-point response and push, cleared to 0.
 */
public final class CommunityMsgRedPoint {
    private int num;

    public CommunityMsgRedPoint() {
    }

    public final int getNum() {
        return this.num;
    }

    public final void setNum(int num) {
        this.num = num;
    }
}
