/*
 * Holds one broadcast entry, filled field by field through setters, and inherits viewType from
 * CommonRecyclerBaseBean so the same object can sit in a mixed hall list. name, player_id, room_id
 * and broadcast_content are public and can be read or written directly as well as through the
 * setters, so a setter is not the only way these four change. No value is checked or defaulted
 * beyond Java's zero, false and null, and gift stays null until setGift is called.
 */
package com.vellara.serviceapi.hall.bean;

import app.proto.ChairMessages;

/**
 * One make-friend broadcast: who sent it, the gift and the text.
 */
public class BroadcastmakeFriendBean extends CommonRecyclerBaseBean {
    private int charm_level;
    private String icon;
    private int sex;
    private long id2;
    public String name;
    public long player_id;
    public long room_id;
    private int wealth_level;
    /**
     * setGift and getGift pass the same reference in and out without copying, so changes made to
     * the returned object show in this bean.
     */
    private ChairMessages.GiftData gift;
    public String broadcast_content;
    private long createTime;
    /**
     * Kept as a String, unlike the long id2 and player_id; getId and setId read and write only
     * this one.
     */
    private String id;
    private int kind;
    private String label;

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(long player_id) {
        this.player_id = player_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public ChairMessages.GiftData getGift() {
        return gift;
    }

    public void setGift(ChairMessages.GiftData gift) {
        this.gift = gift;
    }

    public void setBroadcast_content(String broadcast_content) {
        this.broadcast_content = broadcast_content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
