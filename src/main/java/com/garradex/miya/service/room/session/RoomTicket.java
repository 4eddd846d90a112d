/*
 * Holds the state of one room join: room id and password, whether it is a reconnect, follow
 * details, an entry option, a mode name, an extra Bundle and a creation time. Callers fill it
 * through setters after construction, and the constructor only records the time. The string
 * getters turn a null field into "", but getParams can return null.
 */
package com.garradex.miya.service.room.session;

import android.os.Bundle;
import android.os.SystemClock;

/**
 * 房间登陆的主要数据
 * JoinRoom时用于记录房间相关的数据，包括需要记录的跳转来源，关注信息
 */
public class RoomTicket {
    public static final String PARAMS_JOIN_ROOM_FROM = "from";
    public static final String PARAMS_JOIN_ROOM_SOURCE = "source";


    /**
     * Values 1 to 4 name the entry point that started the join. This class only defines them and
     * never reads them itself.
     */
    public static final int JOIN_ROOM_SOURCE_HOME_LIST = 1; //通过大厅房间列表加入
    public static final int JOIN_ROOM_SOURCE_CARD = 2; //通过名片卡片加入
    public static final int JOIN_ROOM_SOURCE_HOME_MY = 3; //通过大厅中"我的"入口加入
    public static final int JOIN_ROOM_SOURCE_INFO_MY = 4; //通过个人信息中"我的"入口加入


    /**
     * 进入房间标记
     */
    public int enterRoomWay;
    /**
     * 需要记录的附加信息
     */
    public String extra;

    /**
     * Defaults to 0 until setFollowId is called. The follow text fields start as "" or null, and
     * their getters report both as "".
     */
    private long mFollowId; //关注人
    private String mFollowName = "";
    private int mFollowType;
    private String mFollowMsg;
    private String modeName;


    public void setFollowType(int followType) {
        this.mFollowType = followType;
    }
    public int getFollowType() {
        return mFollowType;
    }
    public String getFollowMsg() {
        return mFollowMsg == null ? "" : mFollowMsg;
    }
    public void setFollowMsg(String mFollowMsg) {
        this.mFollowMsg = mFollowMsg;
    }
    public String getModeName() {
        return modeName == null ? "" : modeName;
    }
    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    private long mRoomId = 0; //房间ID
    /**
     * Milliseconds since boot, taken from SystemClock.elapsedRealtime. That clock is not moved by
     * wall-clock changes, so a later elapsedRealtime minus this value gives how long the ticket
     * has existed.
     */
    private long mContext; //创建时的系统启动时长，用于计时
    private String mPassword = ""; //房间密码
    private boolean mIsRejoin = false; //用于记录是否断线重连
    private Bundle mParams;

    //是否在麦上
    private int mEnterRoomOpt;

    public RoomTicket() {
        mContext = SystemClock.elapsedRealtime();
    }


    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    public long getContext() {
        return mContext;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public String getPassword() {
        return mPassword == null ? "" : mPassword;
    }

    public void setPassword(String pwd) {
        this.mPassword = pwd;
    }

    public boolean isRejoin() {
        return mIsRejoin;
    }

    public void setIsRejoin(boolean isRejoin) {
        this.mIsRejoin = isRejoin;
    }

    public long getFollowId() {
        return mFollowId;
    }

    public void setFollowId(long followId) {
        this.mFollowId = followId;
    }

    public String getFollowName() {
        return mFollowName == null ? "" : mFollowName;
    }

    public void setFollowName(String followName) {
        this.mFollowName = followName;
    }

    /**
     * Returns the raw value given to setEnterRoomOpt, or 0 if it was never set. toString prints it
     * under the label isSelfOnChair.
     */
    public int getmEnterRoomOpt() {
        return mEnterRoomOpt;
    }

    public void setEnterRoomOpt(int enterRoomOpt) {
        this.mEnterRoomOpt = enterRoomOpt;
    }

    public Bundle getParams() {
        return mParams;
    }

    public void setParams(Bundle params) {
        this.mParams = params;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null password or follow name shows as "null" here, unlike
        // the getters, which return "".
        return "RoomTicket{" +
                "roomId:" + mRoomId +
                ",pwd:" + mPassword +
                ",context:" + mContext +
                ",isRejoin:" + mIsRejoin +
                ",followId:" + mFollowId +
                ",followName:" + mFollowName +
                ",isSelfOnChair" + mEnterRoomOpt +
                '}';
    }
}
