/*
 * Read-only group settings: invite expiry, member and active-group caps, create-button visibility
 * and message, and charm, wealth and condition limits.
 */
package com.garradex.miya.community.bean;

public interface ICommunityGroupConfigInfo {
    boolean isExpired(long time);

    long getInviteInvalidTime();

    int getMaxGroupMemberNum();

    boolean isShowCreatGroupButton();

    String getCreateMsg();

    int getCharmLeveLimit();

    int getWealthLevelLimit();

    int getCondition();

    int getMaxActivityGroupNum();
}
