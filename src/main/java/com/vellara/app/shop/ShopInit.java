/*
 * Sets up the shop module. registerServices binds IntimateService to ShopService by class name,
 * delayInit preloads that service, and init only writes a log line.
 */
package com.vellara.app.shop;

import com.module.shop.api.service.intimate.IntimateService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.ModuleInit;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceRegistry;

public class ShopInit implements ModuleInit {

    private static final String TAG = "ShopInit";

    @Override
    public void init() {
        Logger.info(TAG, "init");
    }

    @Override
    public void delayInit() {
        SC.preload(IntimateService.class);
    }

    @Override
    public void registerServices() {
        // The implementation is given as a class-name string, so moving or renaming ShopService
        // means this string must be updated.
        ServiceRegistry.getInstance().register(IntimateService.class,
                "com.vellara.app.shop.service.ShopService");
    }

    @Override
    public void registerARouter() {

    }


    @Override
    public void registerRouterAction() {

    }
}
