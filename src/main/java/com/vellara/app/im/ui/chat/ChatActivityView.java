package com.vellara.app.im.ui.chat;

import app.proto.CommonProtos;

/**
 * The chat activity as its presenter sees it.
 */
public interface ChatActivityView {
    void showGiftBoard();

    void onFriendInfo(CommonProtos.UserInfoRes resp);
}
