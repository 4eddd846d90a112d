package com.dalvenix.core.router.action;

/** Another name of ActionRegistry, as the modules call it. */
public class Router extends ActionRegistry {
}
