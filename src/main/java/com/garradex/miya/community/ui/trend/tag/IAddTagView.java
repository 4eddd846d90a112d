/*
 * Lets the presenter hand the fetched tag list to its view.
 */
package com.garradex.miya.community.ui.trend.tag;

import proto.community.CommunityMsgProto.TrendTag;

import java.util.List;

public interface IAddTagView {
    void showAllTags(List<TrendTag> tagList);
}
