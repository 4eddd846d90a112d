/*
 * Community session state: red point, joined groups, publish limits, group config, and stored
 * trend ids that can be checked, added and cleared.
 */
package com.garradex.miya.community.bean;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;

public interface ICommunitySession {
    CommunityMsgRedPoint getCommunityMsgRedPoint();

    ArrayList<CommunityMsgProto.GroupItem> getJoinedGroups();

    PublishLimitInfo getPublishLimitInfo();

    ICommunityGroupConfigInfo getCommunityGroupConfig();

    boolean isTrendHasAccost(long trendId);

    void saveAccostTrendId(long trendId);

    void clearAccostTrendIds();
}
