/*
 * Module entry point that registers the notify service implementation; every other lifecycle hook
 * is left empty.
 */
package com.vellara.app.notify;

import com.garradex.miya.service.app.notify.IAppNotifyService;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.service.ServiceRegistry;

public final class AppNotifyModule implements IModuleInit {

    @Override
    public void init() {

    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerServices() {
        // The implementation is named by its class-name string, so the registry resolves it by
        // name and this module needs no compile-time reference to it.
        ServiceRegistry.getInstance().register(IAppNotifyService.class, "com.vellara.app.notify.AppNotifyService");
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {

    }
}
