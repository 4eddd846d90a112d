/*
 * Receives the LifecycleViewHost an object is attached to, through attachHost.
 */
package com.dalvenix.core.ui.baseview;

public interface LifecycleViewHostListener {
    void attachHost(LifecycleViewHost lifecycleViewHost);
}
