/*
 * Base class for features that registers each instance on the core event bus.
 */
package com.hs.app.featureApi;

import com.dalvenix.core.CoreEventBus;

public abstract class BaseFeature implements Feature {

    public BaseFeature() {
        // Runs before any subclass constructor body, so the object is registered while subclass
        // fields are still uninitialised.
        CoreEventBus.register(this);
    }

}
