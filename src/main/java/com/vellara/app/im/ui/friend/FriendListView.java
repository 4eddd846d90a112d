/*
 * Contract the friend list screen implements to receive its followed friends.
 */
package com.vellara.app.im.ui.friend;

import proto.friend.FriendRelationProtos.FriendItem2;

import java.util.List;

public interface FriendListView {

    /**
     * 设置关注的好友列表
     *
     * @param friends 好友列表
     */
    void showFriends(List<FriendItem2> friends);
}
