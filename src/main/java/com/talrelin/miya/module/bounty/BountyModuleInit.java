/*
 * Implements each module hook as an empty method, so loading this module registers no routes,
 * services or adapters and runs no setup.
 */
package com.talrelin.miya.module.bounty;

import com.dalvenix.core.module.IModuleInit;

public final class BountyModuleInit implements IModuleInit {


    @Override
    public void registerARouter() {
        //nothing
    }

    @Override
    public void registerServices() {
        //nothing
    }

    @Override
    public void registerRouterAction() {
        //nothing
    }

    @Override
    public void init() {
        //nothing

    }

    @Override
    public void delayInit() {
        //nothing
    }
}
