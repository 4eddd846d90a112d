package com.dalvenix.core.module;

/**
 * A feature module. ModuleManager creates it by class name and runs init, registerServices,
 * registerARouter and registerRouterAction in that order, and delayInit once after the start.
 */
public interface IModule {
    void init();

    void registerServices();

    void registerARouter();

    void registerRouterAction();

    void delayInit();
}
