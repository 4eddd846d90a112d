package com.garradex.miya.service.im.imElem;

import com.dalvenix.core.util.DontProguardClass;

/**
 * Greeting carried in an IM custom message (as JSON) or handed over by the greeting push:
 * the room (or play) it invites to and the greeting content.
 */
@DontProguardClass
public class BroadcastGreet {
    private int type;
    private long roomId;
    private long playId;
    private String playName;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
