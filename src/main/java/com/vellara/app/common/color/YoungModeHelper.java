/*
 * Reads and writes a boolean flag in SharedData, stored per user under "young_is_open" followed by
 * the current master profile's id, so each logged-in profile keeps its own setting. Both methods
 * reach the profile through IUserService from ServiceLocator and then its session. The Kotlin
 * Intrinsics checks throw if the service, session or profile is null, so these methods only work
 * while a session with a master profile exists.
 */
package com.vellara.app.common.color;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public final class YoungModeHelper {

    /**
     * The methods are static, so this instance carries no state.
     */
    public final static YoungModeHelper INSTANCE = new YoungModeHelper();

    private YoungModeHelper() {
    }

    public final static boolean isYoungModeOpen() {
        SharedData shared = SharedData.getInstance();
        IUserService userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull((Object)userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = userService.getUserSession();
        Intrinsics.checkExpressionValueIsNotNull((Object)userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile profile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull((Object)profile, "SC.get(IUserService::cla…userSession.masterProfile");
        // A flag that was never set reads as false. For profile id 42 the key is
        // "young_is_open42".
        return shared.getBoolean("young_is_open" + profile.getId(), false);
    }

    public final static void setYoungModeOpen(boolean open) {
        SharedData shared = SharedData.getInstance();
        IUserService userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull((Object)userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = userService.getUserSession();
        Intrinsics.checkExpressionValueIsNotNull((Object)userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile profile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull((Object)profile, "SC.get(IUserService::cla…userSession.masterProfile");
        shared.putBoolean("young_is_open" + profile.getId(), open);
    }

}
