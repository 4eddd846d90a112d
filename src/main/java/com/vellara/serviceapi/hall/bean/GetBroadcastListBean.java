/*
 * Groups one broadcast list result: a status, a time, the list of broadcast entries and a
 * headline, all starting at zero or null. headLine has no setter here, so getHeadLine returns null
 * until the field is filled by other means.
 */
package com.vellara.serviceapi.hall.bean;

import app.proto.ChairMessages;

import java.util.List;

/**
 * A page of make-friend broadcasts.
 */
public class GetBroadcastListBean {
    private int status;
    private long time;
    private List<BroadcastmakeFriendBean> broadcastMakeFriend;
    private ChairMessages.TopLineInfo headLine;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The list is stored and returned by reference; a null list stays null, with no empty list put
     * in its place.
     */
    public List<BroadcastmakeFriendBean> getBroadcastMakeFriend() {
        return broadcastMakeFriend;
    }

    public void setBroadcastMakeFriend(List<BroadcastmakeFriendBean> broadcastMakeFriend) {
        this.broadcastMakeFriend = broadcastMakeFriend;
    }

    public ChairMessages.TopLineInfo getHeadLine() {
        return headLine;
    }
}
