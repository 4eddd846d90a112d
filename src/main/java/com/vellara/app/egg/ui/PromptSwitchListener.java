/*
 * Writes the egg prompt setting back to the current user's master profile whenever the switch in
 * EggMorePopup is toggled, looking the profile up again on each change.
 */
package com.vellara.app.egg.ui;

import android.widget.CompoundButton;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.ServiceLocator;

final class PromptSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * A single shared instance; it holds no state, so one object serves every sheet.
     */
    public static final PromptSwitchListener INSTANCE = new PromptSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Object userService = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        // The stored flag is the inverse of the switch state
        masterProfile.setEggPromptSet(isChecked ^ true);
    }
}
