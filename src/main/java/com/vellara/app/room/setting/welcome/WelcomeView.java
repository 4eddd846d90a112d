/*
 * Callback the welcome presenter uses to display the loaded welcome settings.
 */
package com.vellara.app.room.setting.welcome;

import app.proto.ChairMessages;

/**
 * @类名: WelcomeView
 */

public interface WelcomeView {
    void showWelcomeInfo(ChairMessages.PresenterWelcomeInfoRsp welcomeInfo);
}
