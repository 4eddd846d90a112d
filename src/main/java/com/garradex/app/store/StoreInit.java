/*
 * Module startup hooks for the store. registerServices binds MallDataManager to StoreService by
 * class name, and delayInit starts the service under that interface, so it relies on that earlier
 * registration. The other hooks only log or do nothing.
 */
package com.garradex.app.store;

import com.vellara.app.mall.api.MallDataManager;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;

public class StoreInit implements IModuleInit {
    private static final String TAG = "StoreInit";

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerServices() {
        ServiceRegistry.getInstance().register(MallDataManager.class, "com.garradex.app.store.service.StoreService");
    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void init() {
        Logger.debug(TAG, "init");
    }

    @Override
    public void delayInit() {
        ServiceLocator2.startService(MallDataManager.class);
    }

}
