/*
 * Sets up the egg module. registerServices binds EggService to its implementation by class name,
 * and delayInit later creates that service through ServiceLocator2. init and the two router hooks
 * do nothing.
 */
package com.vellara.app.egg;

import com.vellara.app.egg.serviceapi.EggService;
import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;

/**
 * 功能：彩蛋模块初始化
 */
public class EggInit implements IModuleInit {

    @Override
    public void init() {

    }

    @Override
    public void delayInit() {
        ServiceLocator2.initService(EggService.class);
    }

    @Override
    public void registerServices() {
        // The implementation is named by a string rather than a class reference, so moving or
        // renaming EggModuleService means this text must change with it.
        ServiceRegistry.getInstance().register(EggService.class, "com.vellara.app.egg.service.EggModuleService");
    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void registerARouter() {

    }
}
