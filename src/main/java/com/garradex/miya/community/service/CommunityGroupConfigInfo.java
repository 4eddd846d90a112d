/*
 * Holds the server-driven limits for creating group chats and checks whether an invite link has
 * outlived its lifetime. A single instance lives inside the community session. Setters fill it,
 * and readers see it through the interface getters. isExpired compares seconds with seconds, so
 * both the stored lifetime and the invite timestamp must be in seconds.
 */
package com.garradex.miya.community.service;

import com.garradex.miya.community.bean.ICommunityGroupConfigInfo;

import java.util.Calendar;

/**
 * 群聊相关配置
 */
public final class CommunityGroupConfigInfo implements ICommunityGroupConfigInfo {


    /**
     * 创建群聊限制财富等级
     */
    private int mWealthLevel;

    /**
     * 创建群聊限制魅力等级
     */
    private int mCharmLevel;
    /**
     * 条件类型
     */
    private int mCondition;
    /**
     * 限制创建群聊数量
     */
    private int mMaxActivityGroupNum;

    /**
     * 群聊人数限制
     */
    private int mMaxGroupMemberNum;

    /**
     * Gates the create step: when false, the create intro screen shows mCreateMsg as a toast
     * instead of moving on.
     */
    private boolean mIsShowCreatGroupButton;

    /**
     * Text shown to the user when creation is refused; it starts as a non-null string, so a read
     * before any update still returns a string.
     */
    private String mCreateMsg = "";

    /**
     * Invite lifetime in seconds. It stays 0 until set, and then any invite at least one second
     * old counts as expired.
     */
    private long mInviteInvalidTime;

    /**
     * 创建群聊限制财富等级
     */
    @Override
    public int getWealthLevelLimit() {
        return mWealthLevel;
    }

    /**
     * 创建群聊限制财富等级
     */
    public final void setWealthLevelLimit(int wealthLevel) {
        this.mWealthLevel = wealthLevel;
    }

    /**
     * 创建群聊限制魅力等级
     */
    @Override
    public int getCharmLeveLimit() {
        return mCharmLevel;
    }

    /**
     * 创建群聊限制魅力等级
     */
    public final void setCharmLeveLimit(int charmLevel) {
        this.mCharmLevel = charmLevel;
    }


    /**
     * 条件类型
     */
    @Override
    public int getCondition() {
        return mCondition;
    }

    /**
     * 条件类型
     */
    public final void setCondition(int condition) {
        this.mCondition = condition;
    }

    /**
     * 限制创建群聊数量
     */
    @Override
    public int getMaxActivityGroupNum() {
        return mMaxActivityGroupNum;
    }

    public final void setMaxActivityGroupNum(int MaxActivityGroupNum) {
        this.mMaxActivityGroupNum = MaxActivityGroupNum;
    }

    /**
     * 群聊人数限制
     */
    @Override
    public int getMaxGroupMemberNum() {
        return mMaxGroupMemberNum;
    }

    /**
     * 群聊人数限制
     */
    public final void setMaxGroupMemberNum(int maxGroupMemberNum) {
        this.mMaxGroupMemberNum = maxGroupMemberNum;
    }

    @Override
    public boolean isShowCreatGroupButton() {
        return mIsShowCreatGroupButton;
    }

    public final void setShowCreatGroupButton(boolean showCreatGroupButton) {
        this.mIsShowCreatGroupButton = showCreatGroupButton;
    }

    /**
     * 不展示提示信息
     */
    @Override
    public String getCreateMsg() {
        return mCreateMsg;
    }

    /**
     * 不展示提示信息
     */
    public final void setCreateMsg(String createMsg) {
        this.mCreateMsg = createMsg;
    }

    /**
     * 邀请链接失效时间，单位s
     */
    @Override
    public long getInviteInvalidTime() {
        return mInviteInvalidTime;
    }

    /**
     * 邀请链接失效时间，单位s
     */
    public final void setInviteInvalidTime(long inviteInvalidTime) {
        this.mInviteInvalidTime = inviteInvalidTime;
    }

    /**
     * 链接是否失效
     *
     * @param inviteTime 链接生成时间戳
     */
    @Override
    public boolean isExpired(long inviteTime) {
        Calendar instance = Calendar.getInstance();
        // Milliseconds are divided down to whole seconds to match inviteTime; the integer division
        // truncates.
        long current = instance.getTimeInMillis() / 1000;
        // A timestamp in the future gives a negative age and so never expires.
        long time = current - inviteTime;
        // The test is strictly greater: with a lifetime of 3600, an invite exactly 3600 s old is
        // still valid and one 3601 s old is expired.
        if (time > this.getInviteInvalidTime()) {
            return true;
        }
        return false;
    }
}
