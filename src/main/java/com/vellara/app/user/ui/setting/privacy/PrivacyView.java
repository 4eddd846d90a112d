/*
 * Callbacks the privacy presenter uses to show loaded settings and applied changes, and to restore
 * switches after a failed change.
 */
package com.vellara.app.user.ui.setting.privacy;

import com.garradex.miya.service.user.event.UserEvent;

public interface PrivacyView {
    void restoreSwitches();

    void onSettingChanged(int type, int status);

    void setPrivacySettings(UserEvent.UserPrivacySetting userPrivacySetting);

    void setLoveGodVisible(boolean visible);

    void setCupidVisible(boolean visible);
}
