/*
 * Lets LifecycleView instances be added to or removed from a host.
 */
package com.dalvenix.core.ui.baseview;

public interface LifecycleViewHost {
    void registerLifecycleView(LifecycleView lifecycleView);

        void unregisterLifecycleView(LifecycleView lifecycleView);
}
