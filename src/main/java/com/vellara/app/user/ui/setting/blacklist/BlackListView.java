/*
 * Callbacks a blacklist screen implements to show the fetched friend items and stop loading.
 */
package com.vellara.app.user.ui.setting.blacklist;

import com.garradex.miya.service.im.bean.FriendItem;

import java.util.List;

public interface BlackListView {
    void showBlackList(List<? extends FriendItem> blackList);

    void hideLoading();
}
