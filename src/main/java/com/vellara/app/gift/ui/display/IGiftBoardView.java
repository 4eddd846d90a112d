package com.vellara.app.gift.ui.display;

/** The gift panel of a private chat: opens aimed at the chat's friend. */
public interface IGiftBoardView {
    void show(long friendId);
}
