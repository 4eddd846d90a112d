/*
 * Holds the current user's own state inside a room, extending the shared player data with role,
 * seat, rank, chat and animation flags. Most members are plain getter and setter pairs that other
 * room code fills in. Identity checks go through the user service on every call, so getMyId,
 * getMyId2 and isMe follow the logged-in profile. isMeRoomOwner, by contrast, returns a flag that
 * is computed only when setRoomOwner is called.
 */
package com.garradex.miya.service.room.session;

import com.garradex.miya.service.room.bean.PlayerInfo;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator2;

public class MasterInfo extends PlayerInfo {
    private int mAdminType;  //管理员类型
    private boolean mIsOnChair;  //是否在麦位上
    private boolean mIsBanSpeak;  //是否禁言
    private boolean mIsSpeakOnOff; //文字聊天是否关闭
    /**
     * Both rank indexes start at -1 rather than 0, so position 0 is distinct from the initial
     * value.
     */
    private int mSelfRankIndex = -1; //自己在排麦中的是第几个
    private int mSelfBossRankIndex = -1; //自己在总裁排麦中的名次
    private boolean mIsPresident; //是否是现任主持人
    private int mVoiceType;  //个人的声音模式
    private boolean mIsInEarMonitor;  //是否在听耳返
    private boolean mIsRoomOwner;
    private boolean mIsSilence;
    private boolean mIsSecondSend;
    private boolean mGiftShowing; //是否处于升级礼物播放状态
    private boolean mIsDragonShowing; //龙珠是否在播放
    private boolean mIsShaking;
    private boolean mIsAssistMode = false;

    public boolean isOnRankChair() {
        return mIsOnRankChair;
    }

    public void setOnRankChair(boolean onRankChair) {
        mIsOnRankChair = onRankChair;
    }

    /**
     * Declared after its accessors, which Java allows; like the other flags it starts false.
     */
    private boolean mIsOnRankChair;
    public boolean isPresident() {
        return mIsPresident;
    }

    public void setIsPresident(boolean isPresident) {
        mIsPresident = isPresident;
    }

    public int getVoiceType() {
        return mVoiceType;
    }

    public void setVoiceType(int voiceType) {
        mVoiceType = voiceType;
    }

    public boolean isInEarMonitor() {
        return mIsInEarMonitor;
    }

    public void setInEarMonitor(boolean inEarMonitor) {
        mIsInEarMonitor = inEarMonitor;
    }

    public boolean isSilence() {
        return mIsSilence;
    }

    public void setSilence(boolean silence) {
        mIsSilence = silence;
    }

    public boolean isDragonShowing() {
        return mIsDragonShowing;
    }

    public void setDragonShowing(boolean dragonShowing) {
        mIsDragonShowing = dragonShowing;
    }

    public boolean isGiftShowing() {
        return mGiftShowing;
    }

    public void setGiftShowing(boolean giftShowing) {
        mGiftShowing = giftShowing;
    }

    public boolean isSecondSend() {
        return mIsSecondSend;
    }

    public void setSecondSend(boolean secondSend) {
        mIsSecondSend = secondSend;
    }

    /**
     * Looks up the profile through the service locator on each call instead of caching it, so the
     * id tracks profile changes.
     */
    public long getMyId() {
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    public long getMyId2() {
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId2();
    }

    public boolean isMeRoomOwner() {
        return mIsRoomOwner;
    }

    /**
     * Compares against my id at call time and stores the result; if the logged-in profile or the
     * owner changes later, this must be called again to refresh isMeRoomOwner. Example: my id 1001
     * with owner 1001 gives true, and with owner 1002 gives false.
     */
    public void setRoomOwner(long roomOnwerId) {
        mIsRoomOwner = getMyId() == roomOnwerId;
    }

    public int getAdminType() {
        return mAdminType;
    }

    public void setAdminType(int adminType) {
        mAdminType = adminType;
    }

    // 15 and 40 are the system admin types; 40 is the super admin
    public boolean isSelfAdmin() {
        return mAdminType == 15 || mAdminType == 40;
    }

    /**
     * Every super admin also passes isSelfAdmin, because 40 is one of the two values that method
     * accepts.
     */
    public boolean isSuperAdmin() {
        return mAdminType == 40;
    }

    public boolean isOnChair() {
        return mIsOnChair;
    }

    public void setIsOnChair(boolean onChair) {
        mIsOnChair = onChair;
    }

    public int getSelfRankIndex() {
        return mSelfRankIndex;
    }

    public int getSelfBossRankIndex() {
        return mSelfBossRankIndex;
    }

    public void setSelfRankIndex(int selfRankIndex) {
        mSelfRankIndex = selfRankIndex;
    }

    public boolean isBanSpeak() {
        return mIsBanSpeak;
    }

    public void setBanSpeak(boolean banSpeak) {
        mIsBanSpeak = banSpeak;
    }

    public boolean isSpeakOnOff() {
        return mIsSpeakOnOff;
    }

    public void setIsSpeakOnOff(boolean speakOnOff) {
        mIsSpeakOnOff = speakOnOff;
    }

    /**
     * Reads the profile id fresh on each call, like getMyId.
     */
    public boolean isMe(long userId) {
        return getMyId() == userId;
    }

    public boolean isShaking() {
        return mIsShaking;
    }

    public void setShaking(boolean shaking) {
        mIsShaking = shaking;
    }

    public boolean isAssistMode() {
        return mIsAssistMode;
    }

    public void setAssistMode(boolean assistMode) {
        mIsAssistMode = assistMode;
    }

    @Override
    public String toString() {
        // Prints only five fields: admin type, chair, rank index, ban and the chat switch; the
        // other flags are left out of log output.
        StringBuilder sb = new StringBuilder();
        sb.append("[mAdminType:").append(mAdminType).append(", ");
        sb.append("mIsOnChair:").append(mIsOnChair).append(", ");
        sb.append("mSelfRankIndex:").append(mSelfRankIndex).append(", ");
        sb.append("mIsBanSpeak:").append(mIsBanSpeak).append(", ");
        sb.append("mIsSpeakOnOff:").append(mIsSpeakOnOff).append("]");
        return sb.toString();
    }

    /**
     * Clears the dragon ball, shaking and second-send flags together; the gift showing flag is not
     * reset here.
     */
    public void restDragonStatus() {
        setDragonShowing(false);
        setShaking(false);
        setSecondSend(false);
    }
}
