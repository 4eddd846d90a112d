/*
 * Callbacks through which the fans presenter pushes list pages, load state, request failures and
 * per-friend changes to the screen.
 */
package com.vellara.app.im.ui.fans;

import proto.friend.FriendRelationProtos;

import java.util.List;

public interface FansView {

    void showFans(List<FriendRelationProtos.FriendItem2> list, long page);

    void onLoadFinished(boolean noMore);

    void onRequestFailed();

    void onFriendChanged(long friendId);

    void onFriendUpdated(FriendRelationProtos.FriendItem2 friend);
}
