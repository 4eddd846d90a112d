package com.vellara.app.room.plugin.live;

import app.proto.GiftMessages;

/**
 * The floating batch-gift view that PresentGiftFloatingPresenter drives: the gift offered to
 * everyone seated, the count of those seated, and its own visibility.
 */
public interface PresentGiftView {
    void showGift(GiftMessages.PresentGiftNotice gift);

    void updateOnlineCount();

    void setShowStatus(int visible);
}
