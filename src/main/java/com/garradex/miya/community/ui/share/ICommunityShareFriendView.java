/*
 * Screen callbacks: mark one row handled, show the first friend page, append later pages.
 */
package com.garradex.miya.community.ui.share;

import com.garradex.miya.service.im.bean.FriendItem;

import java.util.List;

public interface ICommunityShareFriendView {
    void refreshView(int position);
    void onFriendData(List<? extends FriendItem> friendList);
    void onMoreFriendData(List<? extends FriendItem> friendList);
}
