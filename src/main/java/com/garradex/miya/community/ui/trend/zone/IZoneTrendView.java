/*
 * View contract for a player's zone trend list: refresh triggers, paged trend and group data,
 * trend removal, and the id of the player whose zone is shown.
 */
package com.garradex.miya.community.ui.trend.zone;

import proto.community.CommunityMsgProto;

import java.util.List;

public interface IZoneTrendView {

    void refreshData();

    void refreshGroupData();

    void setGroupData(List<CommunityMsgProto.Group> groups, int total);

    void setTrendData(List<CommunityMsgProto.Trend> trendList, int nextIndex);

    void removeTrendData(long trendId);

    long getPlayerId();

}
