/*
 * Holds the client-side state of the room the user is currently in, so room controllers can read
 * and update it through one object. Most per-room data sits in the inner Data object, which reset
 * swaps for a fresh one. The constructor calls reset, so Data is never null. The enter flag,
 * half-quit flag, enter response, intimate info and owner-in-room flag are plain fields outside
 * Data. Reset therefore leaves them unchanged, and callers must clear them through their setters.
 */
package com.garradex.miya.service.room;

import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.basicmgr.SettingInfo;
import com.garradex.miya.service.room.basicmgr.UserListInfo;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.garradex.miya.service.room.session.MateInfo;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.room.session.RoomOwnerInfo;
import com.garradex.miya.service.room.session.RoomTicket;
import com.garradex.miya.service.room.session.TalkInfo;
import com.dalvenix.core.rpc.request.NanoRpcRequest;

import app.proto.ChairMessages;

/**
 * Desc:       房间会话数据
 */
public class RoomSession implements IRoomSession{
    /**
     * Replaced wholesale by reset. Any sub-object a caller obtained earlier keeps pointing at the
     * old Data's instance, not the new one.
     */
    private Data mData ;
    private boolean mIsEnterRoom = false;
    private boolean mIsHalfQuitRoom = false;
    private ChairMessages.EnterRoomRsp enterRoomRes;
    private ChairMessages.RoomIntimateInfo roomIntimateInfo;
    private boolean isOwnerInRoom = false;

    public RoomSession(){
        reset();
    }

    @Override
    public boolean isFirstCome() {
        return mData.isFirstCome;
    }

    @Override
    public void setFirstCome(boolean firstCome) {
        mData.isFirstCome = firstCome;
    }

    /**
     * Inner holder for everything that reset clears. Each field starts as a freshly built object,
     * so the getters return non-null until a setter stores null.
     */
    private class Data{
        RoomTicket roomTicket = new RoomTicket();
        RoomBaseInfo roomBaseInfo = new RoomBaseInfo();
        MasterInfo masterInfo = new MasterInfo();
        ChairsInfo  chairsInfo = new ChairsInfo();
        UserListInfo mUserListInfo = new UserListInfo();
        RoomOwnerInfo mRoomOwnerInfo = new RoomOwnerInfo();
        SettingInfo mSettingInfo = new SettingInfo();
        TalkInfo mTalkInfo = new TalkInfo();
        MateInfo mMateInfo = new MateInfo();
        DispatchOrderConfig mDispatchConfig = new DispatchOrderConfig();

        boolean lostConnect = false;
        /**
         * Starts true for each new Data, so every reset makes the next visit count as a first
         * arrival until setFirstCome(false) is called.
         */
        boolean isFirstCome = true;
        int talkScreenTab = 0;
        /**
         * Unlike the other Data fields it starts null, so getEnterRoomFunc returns null after each
         * reset until setEnterRoomFunc stores a request.
         */
        NanoRpcRequest enterRoomFunc;
    }

    /**
     * Builds a new Data rather than clearing fields, which drops every change made through the
     * Data-backed setters in one step.
     */
    public void reset(){
        mData = new Data();
    }

    public void setRoomTicket(RoomTicket roomTicket){
        mData.roomTicket = roomTicket;
    }


    @Override
    public RoomTicket getRoomTicket() {
        return mData.roomTicket;
    }

    @Override
    public RoomBaseInfo getRoomBaseInfo() {
        return mData.roomBaseInfo;
    }

    @Override
    public MasterInfo getMasterInfo() {
        return mData.masterInfo;
    }

    @Override
    public ChairsInfo getChairsInfo() {
        return mData.chairsInfo;
    }

    @Override
    public UserListInfo getUserListInfo() {
        return mData.mUserListInfo;
    }

    @Override
    public RoomOwnerInfo getRoomOwnerInfo() {
        return mData.mRoomOwnerInfo;
    }

    @Override
    public SettingInfo getSettingInfo() {
        return mData.mSettingInfo;
    }

    @Override
    public TalkInfo getTalkInfo() {
        return mData.mTalkInfo;
    }

    @Override
    public MateInfo getMateInfo() {
        return mData.mMateInfo;
    }

    @Override
    public DispatchOrderConfig getDispatchOrderConfig() {
        return mData.mDispatchConfig;
    }

    @Override
    public boolean isSelfRoom() {
        // Compares the local user's id with the owner id, both read from the current Data. Right
        // after a reset the result depends only on the fresh default objects.
        return getMasterInfo().getMyId() == getRoomOwnerInfo().getRoomOwnerId();
    }

    @Override
    public boolean isEnterRoom() {
        return mIsEnterRoom;
    }

    @Override
    public boolean isLostConnect() {
        return mData.lostConnect;
    }

    @Override
    public boolean isRejoin() {
        // Delegates to the ticket, so replacing the ticket with setRoomTicket changes this answer.
        return mData.roomTicket.isRejoin();
    }

    public void setIsEnterRoom(boolean isEnterRoom){
        mIsEnterRoom = isEnterRoom;
    }

    public void setIsLostConnect(boolean lost){
        mData.lostConnect = lost;
    }

    public void setEnterRoomFunc(NanoRpcRequest roomFunc) {
        mData.enterRoomFunc = roomFunc;
    }

    public NanoRpcRequest getEnterRoomFunc() {
        return mData.enterRoomFunc;
    }

    @Override
    public boolean isHalfQuitRoom() {
        return mIsHalfQuitRoom;
    }

    @Override
    public void setEnterRoomRes(ChairMessages.EnterRoomRsp enterRoomRes) {
        this.enterRoomRes = enterRoomRes;
    }

    @Override
    public ChairMessages.EnterRoomRsp getEnterRoomRes() {
        return enterRoomRes;
    }

    @Override
    public void setIsHalfQuitRoom(boolean isHalfQuitRoom) {
        mIsHalfQuitRoom = isHalfQuitRoom;
    }

    public void setDispatchOrderConfig(DispatchOrderConfig config){
        mData.mDispatchConfig = config;
    }

    @Override
    public ChairMessages.RoomIntimateInfo getRoomIntimateInfo() {
        // When no info was set, returns a new empty message on each call without storing it, so
        // edits made to that result are not kept.
        return roomIntimateInfo ==null?new ChairMessages.RoomIntimateInfo():roomIntimateInfo;
    }

    @Override
    public void setRoomIntimateInfo(ChairMessages.RoomIntimateInfo intimateInfo) {
        roomIntimateInfo = intimateInfo;
    }

    @Override
    public void setOwnerInRoom(boolean isInRoom) {
        isOwnerInRoom = isInRoom;
    }

    @Override
    public boolean isRoomOwnerInRoom() {
        return isOwnerInRoom;
    }

    @Override
    public void setTalkScreenTab(int screenTab) {
        mData.talkScreenTab = screenTab;
    }

    @Override
    public int getTalkScreenTab() {
        return mData.talkScreenTab;
    }
}
