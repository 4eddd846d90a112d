/*
 * A LifecycleViewHost that adds no members of its own.
 */
package com.dalvenix.core.ui.baseview;

public interface ExtendedLifecycleViewHost extends LifecycleViewHost {
}
