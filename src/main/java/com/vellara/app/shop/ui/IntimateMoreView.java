package com.vellara.app.shop.ui;

import proto.friend.FriendRelationProtos;

import java.util.List;

/**
 * The intimate store's list page (IntimateMoreFragment): the cached rows, or the store's answer.
 */
public interface IntimateMoreView {
    void showGoodsList(List<FriendRelationProtos.StoreItem> result);

    void showIntimateData(FriendRelationProtos.IntimateStoreRes data);
}
