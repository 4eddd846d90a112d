/*
 * Callback through which the presenter hands the loaded intimate-friend list to its view.
 */
package com.vellara.app.room.home.chair.intimatechair.dialog;

import proto.friend.FriendRelationProtos;

import java.util.List;

public interface IntimateFriendsView {

    void onFriendsLoaded(List<FriendRelationProtos.FriendInfo> items);
}
