/*
 * Wires the feature API into the core module lifecycle. Its implementation is registered with
 * ServiceManager by class name, and its router actions are registered through the Flutter API.
 */
package com.hs.app.featureApi;

import com.dalvenix.core.module.CoreModule;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceManager;

public final class FeatureApiModule extends CoreModule {

    @Override
    public void init() {
    }

    @Override
    public void registerServices() {
        // Because the implementation is named as a string, a rename or move of that class is not
        // caught at compile time.
        ServiceManager.getInstance().register(FeatureApi.class, "com.hs.app.featureApi.FeatureApiService");
    }

    @Override
    public void registerRouterAction() {
        // Resolves FeatureApi through ServiceLocator2 and delegates the registration to its
        // Flutter API.
        ServiceLocator2.get(FeatureApi.class).getFlutterApi().registerRouterAction();
    }

    @Override
    public void delayInit() {
    }

    @Override
    public void registerARouter() {
    }

}
