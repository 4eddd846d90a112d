/*
 * Holds the descriptive and configuration state of the room the user is in: ids, name, notice,
 * password, pattern and voice mode, the decoration map, on/off switches and chat flags. Most
 * members are plain accessors, but a few setters normalise their input or have side effects;
 * setRoomPattern, for one, posts an UpdateRoomModelEvent on each call. The on/off switches live in
 * a SparseBooleanArray keyed by int, and isOpenChairCharm combines one switch with the charm
 * status and the pattern. The ownership and super admin checks ignore this object's fields and ask
 * the user and room services on each call.
 */
package com.garradex.miya.service.room.session;

import android.util.SparseBooleanArray;

import android.text.TextUtils;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.CommonProtos;
import app.proto.ChairMessages;

import java.util.HashMap;
import java.util.Map;

public class RoomBaseInfo {
    private String mRoomGreeting;  //房间欢迎语
    private long mRoomId;  //房间显示ID
    private long mRoomId2;  //房间唯一ID
    private String mRoomName;
    private int mViewerNum;
    private long mBgImageId;
    private boolean mIsShowRankButton;
    private int mSdkType;//1-tls 2-agora
    private int mChairCharmStatus;
    private int mChairCharm;
    /**
     * Switch table filled by setRoomOnOffStatus; a key that was never set reads as false.
     */
    private SparseBooleanArray mRoomOnOffArray = new SparseBooleanArray();
    private int mRoomCategory;
    private int mode;
    private boolean isCollect;
    private int mRoomPattern;
    private int mRoomVoiceMode;
    private String mNotice;
    private String mReception;
    private boolean mIsOnline;
    private String mPassword = "";
    private boolean mIsCanPublicChat;
    private String roomBgUrl;
    private boolean isShowSmallGift;
    private CommonProtos.RoomPattern roomPatternCommon;

    private boolean is_hour_list;

    public boolean isIs_hour_list() {
        return is_hour_list;
    }

    public void setIs_hour_list(boolean is_hour_list) {
        this.is_hour_list = is_hour_list;
    }



    public int getRoomMode() {
        return mRoomMode;
    }

    public void setRoomMode(int roomMode) {
        mRoomMode = roomMode;
    }

    private int mRoomMode;//1 微笑模式
    /**
     * Starts as an empty HashMap, and setUsingDecorateListMap never sets it to null.
     */
    private Map<Integer, ChairMessages.DecorateInfo> mUsingDecorateListMap = new HashMap<>();//当前在使用的装饰品

    public Map<Integer, ChairMessages.DecorateInfo> getUsingDecorateListMap() {
        return mUsingDecorateListMap;
    }

    /**
     * A non-null map is kept by reference, so later changes the caller makes show up here; null
     * instead empties the current map in place, which also leaves holders of the old reference
     * with an empty map.
     */
    public void setUsingDecorateListMap(Map<Integer, ChairMessages.DecorateInfo> usingDecorateListMap) {
        if (usingDecorateListMap != null) {
            mUsingDecorateListMap = usingDecorateListMap;
        } else {
            mUsingDecorateListMap.clear();
        }
    }

    public boolean isIsClanChairLimit() {
        return mIsClanChairLimit;
    }

    public void setIsClanChairLimit(boolean mIsClanChairLimit) {
        this.mIsClanChairLimit = mIsClanChairLimit;
    }

    private boolean mIsClanChairLimit;
    public int getRoomVoiceMode() {
        return mRoomVoiceMode;
    }


    // 0 falls back to voice mode 1
    public void setRoomVoiceMode(int roomVoiceMode) {
        mRoomVoiceMode = roomVoiceMode == 0 ? 1 : roomVoiceMode;
    }

    public String getNotice() {
        return mNotice;
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }

    public String getReception() {
        return mReception;
    }

    public void setReception(String reception) {
        mReception = reception;
    }

    public boolean isOnline() {
        return mIsOnline;
    }

    public void setOnline(boolean onLine) {
        mIsOnline = onLine;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getRoomGreeting() {
        return mRoomGreeting;
    }

    public void setRoomGreeting(String roomGreeting) {
        mRoomGreeting = roomGreeting;
    }

    public long getRoomId2() {
        return mRoomId2;
    }

    public void setRoomId2(long roomId2) {
        mRoomId2 = roomId2;
    }

    public int getRoomPattern() {
        return mRoomPattern;
    }

    /**
     * Normalises 0 to 1 like setRoomVoiceMode, then posts an event carrying the stored value on
     * every call, even when the value is unchanged; for example, 0 stores 1 and the event carries
     * 1. The field is assigned before posting, so a listener that reads getRoomPattern sees the
     * new value.
     */
    public void setRoomPattern(int roomPattern) {
        mRoomPattern = roomPattern == 0 ? 1 : roomPattern;
        CoreEventBus.post(new RoomEvent.UpdateRoomModelEvent(mRoomPattern));
    }

    public int getRoomCategory() {
        return mRoomCategory;
    }

    public void setRoomCategory(int roomCategory) {
        mRoomCategory = roomCategory;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    public String getRoomName() {
        // Never returns null; an unset name comes back as an empty string.
        if (mRoomName == null) {
            return "";
        }
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public int getViewerNum() {
        return mViewerNum;
    }

    public void setViewerNum(int viewerNum) {
        mViewerNum = viewerNum;
    }

    public boolean hasPassword() {
        // TextUtils.isEmpty treats both null and a zero-length string as no password.
        return !TextUtils.isEmpty(mPassword);
    }

    public boolean isRoomOwner() {
        // Compares the logged-in user's id with the owner id kept in the room service's session,
        // not with any field of this object; both services are looked up on each call.
        return ServiceLocator2.getService(IUserService.class)
                .getUserSession().getMasterProfile().getId() == ServiceLocator2.getService(IRoomService.class)
                .getRoomSession().getRoomOwnerInfo().getRoomOwnerId();
    }

    public boolean isRoomSupAdmin() {
        // Reads the user's own flags, so the answer does not depend on which room this object
        // describes.
        return ServiceLocator2.getService(IUserService.class)
                .getUserSession().getFlagInfo().isSuperAdmin();
    }

    public long getBgImageId() {
        return mBgImageId;
    }

    public void setBgImageId(long bgImageId) {
        mBgImageId = bgImageId;
    }

    public boolean isShowRankButton() {
        return mIsShowRankButton;
    }

    public void setIsShowRankButton(boolean isShowRankButton) {
        mIsShowRankButton = isShowRankButton;
    }

    /**
     * 0 -- 默认取服务器
     * 1 -- tls
     * 2 -- agora
     */
    public int getSdkType() {
        return mSdkType;
    }

    public void setSdkType(int sdkType) {
        mSdkType = sdkType;
    }

    /**
     * 取值： 0表示不开，1表示开
     */
    public int getChairCharmStatus() {
        return mChairCharmStatus;
    }

    public void setChairCharmStatus(int chairCharmStatus) {
        mChairCharmStatus = chairCharmStatus;
    }

    public boolean isOpenChairCharm() {
        // All three conditions must hold: charm status 1, switch 1 on and a pattern other than 80.
        // Example: status 1, switch 1 set by setRoomOnOffStatus(1, 1) and pattern 1 gives true;
        // the same with pattern 80, or with switch 1 never set, gives false.
        return mChairCharmStatus == 1 && mRoomOnOffArray.get(1) && mRoomPattern != 80;
    }

    public int getChairCharm() {
        return mChairCharm;
    }

    public void setChairCharm(int chairCharm) {
        mChairCharm = chairCharm;
    }

    public void setRoomOnOffStatus(int key, int value) {

        // Turning switch 3 off with value 0 also clears the clan chair limit; any other value for
        // key 3 stores false without clearing it.
        if (key == 3 && value == 0) {
            setIsClanChairLimit(false);
        }

        // Only value 1 counts as on; 0, 2 or any other value is stored as false and replaces any
        // earlier entry for the key.
        mRoomOnOffArray.put(key, value == 1);
    }

    public boolean getOnOffStatus(int key) {
        // A key that was never set returns false, the SparseBooleanArray default.
        return mRoomOnOffArray.get(key);
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    private String roomCover;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isCanPublicChat() {
        return mIsCanPublicChat;
    }

    public void setIsCanPublicChat(boolean canPublicChat) {
        mIsCanPublicChat = canPublicChat;
    }

    public CommonProtos.RoomPattern getRoomPatternCommon() {
        return roomPatternCommon;
    }

    public void setRoomPatternCommon(CommonProtos.RoomPattern pattern) {
        // Logs only when the pattern is non-null, but stores null too, which clears the previous
        // pattern.
        if (pattern != null) {
            Logger.debug("RoomBaseInfo", "room pattern is " + pattern.pattern);
        }
        roomPatternCommon = pattern;
    }


    public String getRoomBgUrl() {
        return roomBgUrl;
    }

    public void setRoomBgUrl(String roomBgUrl) {
        this.roomBgUrl = roomBgUrl;
    }

    public boolean isShowSmallGift() {
        return isShowSmallGift;
    }

    public void setShowSmallGift(boolean showSmallGift) {
        isShowSmallGift = showSmallGift;
    }

    private boolean isSetTalkInterval;

    public boolean isSetTalkInterval() {
        return isSetTalkInterval;
    }

    public void setSetTalkInterval(boolean setTalkInterval) {
        isSetTalkInterval = setTalkInterval;
    }

    private long lastChatTime = 0;

    public long getLastChatTime() {
        return lastChatTime;
    }

    public void setLastChatTime(long lastChatTime) {
        this.lastChatTime = lastChatTime;
    }

    private boolean isPublicRoom;

    public boolean isPublicRoom() {
        return isPublicRoom;
    }

    public void setPublicRoom(boolean publicRoom) {
        isPublicRoom = publicRoom;
    }
}
