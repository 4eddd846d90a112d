/*
 * Module entry that binds ICocosService to CocosService by class name; the remaining start-up
 * hooks are empty.
 */
package com.talrelin.miya.cocos;

import com.garradex.miya.service.cocos.ICocosService;
import com.dalvenix.core.module.ModuleInit;
import com.dalvenix.core.service.ServiceRegistry;

public final class CocosModule implements ModuleInit {

    public void init() {

    }

    public void delayInit() {

    }

    public void registerServices() {
        // The string must match the full class name of CocosService.
        ServiceRegistry.getInstance().registerService(ICocosService.class, "com.talrelin.miya.cocos.CocosService");
    }

    public void registerARouter() {

    }

    public void registerRouterAction() {

    }

}
