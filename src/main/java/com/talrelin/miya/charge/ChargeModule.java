/*
 * Module entry that binds IChargeService to ChargeService by class name; its other start-up hooks
 * do nothing.
 */
package com.talrelin.miya.charge;

import com.garradex.miya.service.charge.IChargeService;
import com.dalvenix.core.module.ModuleInit;
import com.dalvenix.core.service.ServiceRegistry;

public final class ChargeModule implements ModuleInit {

    public void init() {
    }

    public void delayInit() {
    }

    public void registerServices() {
        // The class name is a plain string, so renaming or moving ChargeService needs this
        // updated.
        ServiceRegistry.getInstance().registerService(IChargeService.class, "com.talrelin.miya.charge.ChargeService");
    }

    public void registerARouter() {
    }

    public void registerRouterAction() {
    }
}
