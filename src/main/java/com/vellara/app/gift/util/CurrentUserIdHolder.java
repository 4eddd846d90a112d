package com.vellara.app.gift.util;

import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator;

/** The logged-in user's id and the gift list pattern of a room, as the gift views ask for them. */
public final class CurrentUserIdHolder {
    private CurrentUserIdHolder() {
    }

    public static long getCurrentUserId() {
        return ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    /** The gifts a room shows follow its room pattern. */
    public static int toGiftPattern(int roomPattern) {
        return roomPattern;
    }
}
