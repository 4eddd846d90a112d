/*
 * Callbacks a trend list view implements: take a page with its next index, drop one trend by id,
 * refresh.
 */
package com.garradex.miya.community.ui.trend.othertrend.trend;

import proto.community.CommunityMsgProto;

import java.util.List;

public interface IOtherTrendFragment {
    void setTrendData(List<CommunityMsgProto.Trend> trend, int nextIndex);

    void removeTrendData(long id);

    void refreshData();
}
