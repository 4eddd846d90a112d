/*
 * Core module hooks: on API 24 and above init registers the connectivity callback, router setup
 * names the action parameter for the app's links, and service registration maps HeartBeatService
 * to a ConnectService implementation by class name and then binds it; the ARouter and delayed-init
 * hooks do nothing.
 */
package com.dalvenix.core.module;

import android.os.Build;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.router.UriRouter;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceRegistry;

public class CoreModule implements IModule {
    public CoreModule() {
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void init() {
        // The callback is registered only from API 24 on, so older devices never get
        // NetworkCheckTask events from it.
        if (Build.VERSION.SDK_INT >= 24) {
            NetworkModule.registerNetworkCallback();
        }
    }

    @Override
    public void registerRouterAction() {
        // Links of the app's own scheme name their router action in the dyaction parameter.
        UriRouter.init(CoreValue.tag, "dyaction");
    }

    @Override
    public void registerServices() {
        // The implementation is given as a class name, so this module needs no compile-time
        // reference to it.
        ServiceRegistry.getInstance().register(HeartBeatService.class,
                "com.dalvenix.core.connect.service.ConnectService");
        ServiceLocator2.bind(HeartBeatService.class);
    }

    @Override
    public void delayInit() {

    }
}
