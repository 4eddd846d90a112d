package com.dalvenix.core.service;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger2;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Which class implements each service interface (registered by class name by the modules, or by
 * the tables of a BaseServiceMapping), and the one instance of each implementation.
 */
public class ServiceRegistry {
    private static final ServiceRegistry instance = new ServiceRegistry();

    private final Map<Class<?>, String> implNames = new ConcurrentHashMap<>();
    private final Map<Class<?>, ApiRequest> instances = new ConcurrentHashMap<>();
    private final List<BaseServiceMapping> callbacks = new CopyOnWriteArrayList<>();

    public static ServiceRegistry getInstance() {
        return instance;
    }

    public void register(Class<?> api, String implClassName) {
        implNames.put(api, implClassName);
    }

    public void registerService(Class<?> api, String implClassName) {
        register(api, implClassName);
    }

    public void addCallback(BaseServiceMapping mapping) {
        callbacks.add(mapping);
        putAll(mapping.getServiceMap());
        putAll(mapping.getExtraServiceMap());
    }

    private void putAll(Map<Class<?>, String> map) {
        if (map != null) {
            for (Map.Entry<Class<?>, String> e : map.entrySet()) {
                if (!implNames.containsKey(e.getKey())) {
                    implNames.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** Tells the started services that the hall data has loaded. */
    public void reset() {
        ServiceManager.getInstance().dispatchHallModeDataLoadComplete();
    }

    /** The implementation of api: api itself when it is a concrete service, else the registered one. */
    public Class<?> findImplClass(Class<?> api) {
        if (ApiRequest.class.isAssignableFrom(api) && !api.isInterface()
                && !Modifier.isAbstract(api.getModifiers())) {
            return api;
        }
        String name = implNames.get(api);
        if (name != null) {
            return load(name, api);
        }
        // Looked up under an interface that extends the registered one (HallServiceApi for
        // HallService): the registered implementation, when it implements that interface too.
        for (Map.Entry<Class<?>, String> e : implNames.entrySet()) {
            if (e.getKey().isAssignableFrom(api)) {
                Class<?> impl = load(e.getValue(), api);
                if (impl != null && api.isAssignableFrom(impl)) {
                    return impl;
                }
            }
        }
        return null;
    }

    private static Class<?> load(String name, Class<?> api) {
        try {
            return Class.forName(name, true, loader());
        } catch (ClassNotFoundException e) {
            Logger2.error("ServiceRegistry", "no class %s for %s", name, api.getName());
            return null;
        }
    }

    /** The one instance of the service clazz (an interface or an implementation). */
    public synchronized ApiRequest createService(Class<?> clazz) {
        Class<?> impl = findImplClass(clazz);
        if (impl == null) {
            Logger2.error("ServiceRegistry", "service not registered: %s", clazz.getName());
            return null;
        }
        ApiRequest service = instances.get(impl);
        if (service == null) {
            try {
                service = (ApiRequest) impl.newInstance();
            } catch (Exception e) {
                Logger2.error("ServiceRegistry", "create %s fail", impl.getName(), e);
                return null;
            }
            instances.put(impl, service);
            for (BaseServiceMapping mapping : callbacks) {
                Map<Class<?>, String> map = mapping.getServiceMap();
                if (map != null && map.containsKey(clazz)) {
                    mapping.onServiceInit(clazz);
                } else if (mapping.getExtraServiceMap() != null
                        && mapping.getExtraServiceMap().containsKey(clazz)) {
                    mapping.onExtraServiceInit(clazz);
                }
            }
        }
        return service;
    }

    private static ClassLoader loader() {
        return BaseApp.getApplication() != null ? BaseApp.getApplication().getClassLoader()
                : ServiceRegistry.class.getClassLoader();
    }
}
