/*
 * Carries the values of one rank entry through plain private fields and matching accessors, with
 * no validation and no logic. Numbers start at 0, name, icon, the effect list and topUserInfo at
 * null, and pking at false until set. The effect list and topUserInfo are stored and returned by
 * the same reference, so a caller that changes the list from getEffect changes this bean.
 */
package com.vellara.serviceapi.hall.bean;

import app.proto.CommonProtos;
import proto.nano.RankExt;

import java.util.List;

/**
 * One entry of a rank list.
 */
public class RankBean {
    private long id;
    private String name;
    private int sex;
    private int level;
    /**
     * value and gapVal are long, so large totals fit; nothing here computes gapVal from value or
     * from another entry.
     */
    private long value;
    private long resTime;
    private long gapVal;
    private String icon;
    /**
     * giftId is a long while giftNum is an int; they are set separately and not checked against
     * each other.
     */
    private long giftId;
    private int giftNum;
    /**
     * An int position taken as given; nothing here ties it to the entry's index in its list.
     */
    private int ranking;
    private long roomId;
    private List<CommonProtos.PlayerEffect> effect;
    private RankExt.TopUserInfo topUserInfo;
    /**
     * Read through isPking rather than a get-prefixed getter, as Java bean naming does for a
     * boolean.
     */
    private boolean pking;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setResTime(long resTime) {
        this.resTime = resTime;
    }

    public long getGapVal() {
        return gapVal;
    }

    public void setGapVal(long gapVal) {
        this.gapVal = gapVal;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public List<CommonProtos.PlayerEffect> getEffect() {
        return effect;
    }

    public void setEffect(List<CommonProtos.PlayerEffect> effect) {
        this.effect = effect;
    }

    public RankExt.TopUserInfo getTopUserInfo() {
        return topUserInfo;
    }

    public void setTopUserInfo(RankExt.TopUserInfo topUserInfo) {
        this.topUserInfo = topUserInfo;
    }

    public boolean isPking() {
        return pking;
    }

    public void setPking(boolean pking) {
        this.pking = pking;
    }
}
