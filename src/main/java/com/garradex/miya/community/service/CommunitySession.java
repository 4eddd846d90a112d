/*
 * Community state shared by the service, group control and push listener: group config, red point,
 * publish limits, joined groups and trend ids already greeted. Getters hand out the live objects,
 * so callers change them in place, as logout does by clearing the joined list.
 */
package com.garradex.miya.community.service;

import com.garradex.miya.community.bean.CommunityMsgRedPoint;
import com.garradex.miya.community.bean.ICommunitySession;
import com.garradex.miya.community.bean.PublishLimitInfo;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;

public final class CommunitySession implements ICommunitySession {
    private final CommunityMsgRedPoint msgRedPoint = new CommunityMsgRedPoint();
    private final CommunityGroupConfigInfo mCommunityGroupConfigInfo = new CommunityGroupConfigInfo();

    private final PublishLimitInfo mPublishLimitInfo = new PublishLimitInfo();

    private final ArrayList<CommunityMsgProto.GroupItem> mJoinedGroups = new ArrayList<>();

    /**
     * Duplicates are kept, and each lookup scans the whole list.
     */
    private final ArrayList<Long> mHasAccostTrendIdList = new ArrayList<>();

    @Override
    public CommunityGroupConfigInfo getCommunityGroupConfig() {
        return mCommunityGroupConfigInfo;
    }

    @Override
    public CommunityMsgRedPoint getCommunityMsgRedPoint() {
        return msgRedPoint;
    }

    @Override
    public PublishLimitInfo getPublishLimitInfo() {
        return mPublishLimitInfo;
    }

    @Override
    public ArrayList<CommunityMsgProto.GroupItem> getJoinedGroups() {
        return mJoinedGroups;
    }

    @Override
    public void saveAccostTrendId(long trendId) {
        mHasAccostTrendIdList.add(trendId);
    }

    @Override
    public boolean isTrendHasAccost(long trendId) {
        // The id is boxed to Long, and ArrayList.contains compares by equals, so matching is by
        // value.
        return mHasAccostTrendIdList.contains(trendId);
    }

    /**
     * 清空打过招呼的动态id
     */
    @Override
    public void clearAccostTrendIds() {
        mHasAccostTrendIdList.clear();
    }
}
