/*
 * Callbacks the like-list screen implements to show a refreshed page, append a further page, or
 * stop further paging.
 */
package com.garradex.miya.community.ui.trend.like;

import proto.community.CommunityMsgProto;

public interface ITrendLikeListView {

    void loadMoreFinish(CommunityMsgProto.TrendLike[] likes);

    void refreshView(CommunityMsgProto.TrendLike[] likes);

    void loadMoreAll();
}
