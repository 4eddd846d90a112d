package com.dalvenix.core.service;

/**
 * Looks services up by interface (or implementation class): the first lookup creates the
 * registered implementation and starts it, with the services it depends on, through
 * ServiceManager; later lookups return the same started instance.
 */
public class ServiceLocator2 {
    public static <T> T get(Class<T> clazz) {
        return ServiceManager.getService(clazz);
    }

    public static <T> T getService(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T getSvr(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T getImpl(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T findService(Class<T> clazz) {
        return get(clazz);
    }

    /** Starts the service now rather than at its first lookup. */
    public static <T> T load(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T loadService(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T preload(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T startService(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T initService(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T init(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T delayInit(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T bind(Class<T> clazz) {
        return get(clazz);
    }
}
