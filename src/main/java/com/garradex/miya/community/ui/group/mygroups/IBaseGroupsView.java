package com.garradex.miya.community.ui.group.mygroups;

import proto.community.CommunityMsgProto;

/**
 * Callbacks the groups presenter drives on the main thread.
 */
public interface IBaseGroupsView {
    /**
     * z is true when more pages remain.
     */
    void showData(java.util.List<CommunityMsgProto.PlayerGroup> list, boolean z);

    /**
     * z is true when the failed request was a refresh.
     */
    void showDataFail(String str, boolean z);

    void showLoadMoreData(java.util.List<CommunityMsgProto.PlayerGroup> list, boolean z);
}
