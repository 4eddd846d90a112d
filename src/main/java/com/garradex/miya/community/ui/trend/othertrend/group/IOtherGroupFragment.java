/*
 * View contract receiving a page of player groups and their total.
 */
package com.garradex.miya.community.ui.trend.othertrend.group;

import proto.community.CommunityMsgProto;

import java.util.List;

public interface IOtherGroupFragment {

    void refreshData();

    void setGroupData(List<CommunityMsgProto.PlayerGroup> groups, int total);
}
