/*
 * Hooks the pay module into module initialisation; every hook has an empty body.
 */
package com.garradex.miya.pay;

import com.dalvenix.core.module.ModuleInit;

public final class PayInit implements ModuleInit {
    public void init() {
    }

    /**
     * ARouter 注册
     */
    public void registerARouter() {
    }

    public void registerRouterAction() {
    }

    public void registerServices() {
    }

    public void delayInit() {
    }
}
