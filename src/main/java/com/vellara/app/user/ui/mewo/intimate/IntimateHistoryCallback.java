/*
 * Callback contract around a friend-info list: refresh, loading state, and add, remove or
 * intimacy-update notices keyed by user ID and name.
 */
package com.vellara.app.user.ui.mewo.intimate;

import proto.friend.FriendRelationProtos;

import java.util.List;

public interface IntimateHistoryCallback {
    void refresh();

    void showIntimateList(List<FriendRelationProtos.FriendInfo> list);

    void setLoading(boolean z);

    void addFriend(long userId, String name);

    void updateIntimacy(long userId, String name, int type, int value);

    void clearState();

    void removeFriend(long userId, String name);
}
