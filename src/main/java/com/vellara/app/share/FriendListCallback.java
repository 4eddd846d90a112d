/*
 * Single-method callback that receives an int and a list of friend items.
 */
package com.vellara.app.share;

import com.garradex.miya.service.im.bean.FriendItem;

import java.util.List;

public interface FriendListCallback {
    void onFriendsLoaded(int i, List<? extends FriendItem> list);
}
