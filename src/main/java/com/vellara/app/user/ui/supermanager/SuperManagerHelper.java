package com.vellara.app.user.ui.supermanager;

/**
 * The user module's listener for super-manager events (registered by UserModuleSvr): the ban and
 * punishment pushes and the super-manager dialog on a user, as UserBanListener handles them.
 */
public class SuperManagerHelper extends UserBanListener {

    /** Whether a ban of this type is one the user is told about again (a punishment). */
    public static boolean isSuperManager(int type) {
        return isPunishType(type);
    }
}
