/*
 * Serializable row data shared by several hall lists. One object can hold user fields, room
 * fields, ranking fields and a gift record, and each screen reads only the fields it needs. Any
 * field that is never set keeps its Java default, 0 or null. The class holds only fields with
 * plain getters and setters and does no checking or conversion.
 */
package com.vellara.serviceapi.hall.bean;

import java.io.Serializable;

public class HallUserBean extends CommonRecyclerBaseBean implements Serializable{
    private long userId;        //用户id
    private long score;
    private String nickname;    //用户名称
    private String avatarUrl;   //头像

    private long lastTime;
    private String roomName;    //房间名称
    private String cover;       //房间背景
    private String description;       //签名
    /**
     * Level, coins and rank number are filled for leaderboard-style rows.
     */
    private int level;          //用户等级
    private long coins;
    private int rankNo;
    private int sex;
    /**
     * Count and status describe the room row.
     */
    private int count;      //在线人数
    private int status;     //房间状态

    private long totalValue;

    public void setTotalValue(long totalValue) {
        this.totalValue = totalValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    // A gift record row (我的战绩): who gave what to whom, its gold and time (seconds).
    private int giftId;
    public int getGiftId() { return giftId; }
    public void setGiftId(int giftId) { this.giftId = giftId; }
    private int giftNum;
    public int getGiftNum() { return giftNum; }
    public void setGiftNum(int giftNum) { this.giftNum = giftNum; }
    private long gold;
    public long getGold() { return gold; }
    public void setGold(long gold) { this.gold = gold; }
    private long createTime;
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    /**
     * sendId, sendName, sendIcon and sendSex describe the giver, and the recv fields below mirror
     * them for the receiver.
     */
    private long sendId;
    public long getSendId() { return sendId; }
    public void setSendId(long sendId) { this.sendId = sendId; }
    private long recvId;
    public long getRecvId() { return recvId; }
    public void setRecvId(long recvId) { this.recvId = recvId; }
    private String sendName;
    public String getSendName() { return sendName; }
    public void setSendName(String sendName) { this.sendName = sendName; }
    private String recvName;
    public String getRecvName() { return recvName; }
    public void setRecvName(String recvName) { this.recvName = recvName; }
    private String sendIcon;
    public String getSendIcon() { return sendIcon; }
    public void setSendIcon(String sendIcon) { this.sendIcon = sendIcon; }
    private String recvIcon;
    public String getRecvIcon() { return recvIcon; }
    public void setRecvIcon(String recvIcon) { this.recvIcon = recvIcon; }
    private int sendSex;
    public int getSendSex() { return sendSex; }
    public void setSendSex(int sendSex) { this.sendSex = sendSex; }
    private int recvSex;
    public int getRecvSex() { return recvSex; }
    public void setRecvSex(int recvSex) { this.recvSex = recvSex; }
}
