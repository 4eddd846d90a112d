package com.vellara.app.user.ui.supermanager;

import com.garradex.miya.service.user.IUserService;
import com.vellara.app.user.event.account.LogoutEvent;
import com.dalvenix.core.service.ServiceLocator2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user module's listener for super-manager events (registered by UserModuleSvr): the ban and
 * punishment pushes and the super-manager dialog on a user, as UserBanListener handles them, and
 * the logout that a confirmed session-ending punishment asks for.
 */
public class SuperManagerHelper extends UserBanListener {

    /** Whether a ban of this type is one the user is told about again (a punishment). */
    public static boolean isSuperManager(int type) {
        return isPunishType(type);
    }

    /** The zone menu's 超管 (SuperAdminEvent) opens the same dialog on the user as a card's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperAdmin(com.vellara.app.user.event.admin.SuperAdminEvent event) {
        onShowSuperManager(new com.vellara.app.user.model.UserModels.UserRecord(event.getPlayerId(), event.getBean()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        ServiceLocator2.get(IUserService.class).getLoginManager().logout();
    }
}
