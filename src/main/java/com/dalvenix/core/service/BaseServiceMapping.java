package com.dalvenix.core.service;

import java.util.Map;

/**
 * A table of service implementations by interface, added to ServiceRegistry with addCallback; it
 * is told when a service from its tables is created.
 */
public abstract class BaseServiceMapping {
    public abstract Map<Class<?>, String> getServiceMap();

    public abstract void onServiceInit(Class<?> clazz);

    public abstract Map<Class<?>, String> getExtraServiceMap();

    public abstract void onExtraServiceInit(Class<?> clazz);
}
