package com.dalvenix.core.router.route;

import com.dalvenix.core.router.action.ActionRegistry;

/** Another name of ActionRegistry, as the modules call it. */
public class RouteRegistry extends ActionRegistry {
}
