package com.garradex.miya.community.ui.group.mygroups;

import proto.community.CommunityMsgProto;

/**
 * Callbacks the groups presenter drives on the main thread.
 */
public interface IBaseGroupsView {
    /**
     * hasMore is true when more pages remain.
     */
    void showData(java.util.List<CommunityMsgProto.PlayerGroup> list, boolean hasMore);

    /**
     * isRefresh is true when the failed request was a refresh.
     */
    void showDataFail(String message, boolean isRefresh);

    void showLoadMoreData(java.util.List<CommunityMsgProto.PlayerGroup> list, boolean hasMore);
}
