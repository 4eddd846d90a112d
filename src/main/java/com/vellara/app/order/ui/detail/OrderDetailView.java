package com.vellara.app.order.ui.detail;

/**
 * The order detail page as its presenter drives it: the order shown (or shown again), the pull to
 * refresh ended, and the chat with the other side or its room opened.
 */
public interface OrderDetailView {
    void showOrderDetail();

    void stopRefresh();

    void startChat(long playerId, String playerIcon, String playerName);

    void joinRoom(long roomId);
}
