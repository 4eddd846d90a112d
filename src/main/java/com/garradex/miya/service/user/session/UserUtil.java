/*
 * Static helpers that answer phone-related questions about the current master profile. Each call
 * looks up IUserService through ServiceLocator2 afresh. The Kotlin Intrinsics checks throw an
 * IllegalStateException if the service, the session or the profile is null, so none of these
 * helpers returns a default in that case.
 */
package com.garradex.miya.service.user.session;

import com.garradex.miya.service.app.onoff.AppOnOffUtil;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UserUtil {
    public static final UserUtil INSTANCE = new UserUtil();

    /**
     * The private constructor keeps INSTANCE the only instance, while every helper is static.
     */
    private UserUtil() {
    }

    public static final boolean isThirdLogin() {
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
        // True whenever the profile is not marked as phone-registered.
        return !masterProfile.isPhoneRegister();
    }

    public static final boolean isBindPhone() {
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
        // True when bindphone is a non-empty string.
        return StringUtils.isNotEmpty(masterProfile.getBindphone());
    }

    /**
     * Returns true only when no phone is bound, the profile id is positive and the bind-phone
     * switch is on. Example: bindphone "", id 1001 and the switch on gives true, while id 0 gives
     * false.
     */
    public static final boolean isShowBindPhoneRedPoint() {
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
        if (StringUtils.isEmpty(masterProfile.getBindphone())) {
            userService = ServiceLocator2.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
            IUserSession currentSession = ((IUserService) userService).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(currentSession, "SC.get(IUserService::class.java).userSession");
            IMasterProfile currentProfile = currentSession.getMasterProfile();
            Intrinsics.checkExpressionValueIsNotNull(currentProfile, "SC.get(IUserService::cla…userSession.masterProfile");
            // Because of short-circuiting, the switch is consulted only when the id is above zero.
            if (currentProfile.getId() > 0L && AppOnOffUtil.isBindPhoneOpen()) {
                return true;
            }
        }

        return false;
    }
}
