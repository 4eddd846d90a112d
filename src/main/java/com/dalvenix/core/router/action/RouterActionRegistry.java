package com.dalvenix.core.router.action;

/** Another name of ActionRegistry, as the modules call it. */
public class RouterActionRegistry extends ActionRegistry {
    public static void registerAction(String action, Class<?> target) {
        register(action, target);
    }
}
