/*
 * Holds an invite's fields with plain getters and setters and checks none of them, so a field
 * never set reads 0 for type and roomId and null for the strings.
 */
package com.garradex.miya.service.im.imElem;

/**
 * The payload of a chat message inviting the friend into a room (sent as JSON).
 */
public class InviteBean {
    /**
     * Passed through as given; nothing here gives its numbers a meaning.
     */
    private int type;
    private String content;
    private long roomId;
    private String gameName;
    private String nickName;
    /**
     * Set and read on its own, like gameName and nickName, so any one of them may be null while
     * the others are filled.
     */
    private String roomName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
