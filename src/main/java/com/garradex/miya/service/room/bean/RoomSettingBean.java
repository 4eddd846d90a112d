/*
 * A plain mutable holder for the room form, where each field has one getter and one setter and no
 * value is checked, so unset ints read 0, strings null and showChairLimit false.
 */
package com.garradex.miya.service.room.bean;

/**
 * Room settings that SettingCtrl.setRoom sends in a SetRoomReq.
 */
public class RoomSettingBean {
    private String roomName;
    /**
     * Held as an int, so the password is a number here and leading zeros are not kept: "0123"
     * parsed and set reads back as 123.
     */
    private int roomPsw;
    /**
     * roomCategory, roomVoiceMode, roomPattern and roomCharmStatus are ints passed on as they are;
     * this bean gives their numbers no meaning and allows any value, negatives included.
     */
    private int roomCategory;
    private String roomGreeting;
    private int roomVoiceMode;
    private int roomPattern;
    private int roomCharmStatus;
    /**
     * The only flag among the settings; false unless setShowChairLimit(true) is called.
     */
    private boolean showChairLimit;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomPsw() {
        return roomPsw;
    }

    public void setRoomPsw(int roomPsw) {
        this.roomPsw = roomPsw;
    }

    public int getRoomCategory() {
        return roomCategory;
    }

    public void setRoomCategory(int roomCategory) {
        this.roomCategory = roomCategory;
    }

    public String getRoomGreeting() {
        return roomGreeting;
    }

    public void setRoomGreeting(String roomGreeting) {
        this.roomGreeting = roomGreeting;
    }

    public int getRoomVoiceMode() {
        return roomVoiceMode;
    }

    public void setRoomVoiceMode(int roomVoiceMode) {
        this.roomVoiceMode = roomVoiceMode;
    }

    public int getRoomPattern() {
        return roomPattern;
    }

    public void setRoomPattern(int roomPattern) {
        this.roomPattern = roomPattern;
    }

    public int getRoomCharmStatus() {
        return roomCharmStatus;
    }

    public void setRoomCharmStatus(int roomCharmStatus) {
        this.roomCharmStatus = roomCharmStatus;
    }

    public boolean isShowChairLimit() {
        return showChairLimit;
    }

    public void setShowChairLimit(boolean showChairLimit) {
        this.showChairLimit = showChairLimit;
    }
}
