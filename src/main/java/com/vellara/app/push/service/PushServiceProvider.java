package com.vellara.app.push.service;

/**
 * Single access point to the push-related managers, plus a hook run on logout.
 */
public interface PushServiceProvider {

    PushDialogController getPushManager();

    SignConfigManager getSignConfigManager();

    PopupWindowManager getPopupWindowManager();

    void onLogout();
}
