/*
 * Callbacks a friend list presenter uses to tell its screen what changed.
 */
package com.vellara.app.im.ui.friend;

public interface FriendPresenterView {

    void onUserNameChanged(long userId);
    void onListChanged();

    void onOnlineStatusChanged();

    void onFollowStatusChanged();
}
