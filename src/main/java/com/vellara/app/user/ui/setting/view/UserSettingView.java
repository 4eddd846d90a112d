/*
 * Operations a user settings screen offers: loading and refreshing, showing user info and level,
 * setting a switch, and giving its player id.
 */
package com.vellara.app.user.ui.setting.view;

import com.garradex.miya.service.user.IUserBean;

public interface UserSettingView {

    void loadData();

    void showUserInfo(IUserBean userBean);

    void setSwitchChecked(boolean checked);

    void showUserLevel(int level);

    void refreshView();

    long getPlayerId();
}
