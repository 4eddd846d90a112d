/*
 * Its one active hook registers FlutterService with the service manager, keyed by its class and
 * its fully qualified class name; the other lifecycle and router hooks are empty.
 */
package com.vellara.app.flutter;

import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceManager;

public final class FlutterModule implements Module {

    @Override
    public void init() {

    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerServices() {
        ServiceManager.getInstance().registerService(FlutterService.class, "com.vellara.app.flutter.FlutterService");
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {
    }
}
