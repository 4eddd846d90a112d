package com.vellara.app.room.home.theme;

import java.util.List;

import app.proto.ChairMessages;

/** What the theme dialog's presenter asks of the dialog. */
public interface RoomThemeDialogView {
    void showThemeList(List<ChairMessages.ThemeInfo> data);

    void refreshButtons();

    void showPurchaseWebView(long balance);

    void showBalance(long balance);
}
