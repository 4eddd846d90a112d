/*
 * Bundles a list of HallItemBean rooms with an int type and a content String, each stored as
 * passed.
 */
package com.vellara.serviceapi.hall.event.room;

import com.vellara.serviceapi.hall.bean.HallItemBean;

import java.util.List;

/**
 * Rooms the server invites the player to (push 203002).
 */
public class RoomInviteEvent {
    /**
     * Shared, not copied; null is not rejected, so getRooms may return null.
     */
    private final List<HallItemBean> rooms;
    private final int type;
    private final String content;

    public RoomInviteEvent(List<HallItemBean> rooms, int type, String content) {
        this.rooms = rooms;
        this.type = type;
        this.content = content;
    }

    public List<HallItemBean> getRooms() {
        return rooms;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
