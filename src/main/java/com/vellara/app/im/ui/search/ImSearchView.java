package com.vellara.app.im.ui.search;

import app.proto.GoodsProto;

import java.util.List;

/**
 * What the search presenter hands the result page: the groups found (friends, follows, fans).
 */
public interface ImSearchView {
    void showSearchResults(List<GoodsProto.FriendGroup> searchResultList);
}
