/*
 * Callbacks for a theme shop view: purchase results by id, theme changes and the list.
 */
package com.vellara.app.room.home.theme;

import app.proto.ChairMessages;

import java.util.List;

public interface ThemeShopView {
    void onBuyFailed(long id);

    void onBuySuccess(long id);

    void onThemeChanged();

    void showShopList(List<ChairMessages.ThemeInfo> list);
}
