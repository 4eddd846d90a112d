/*
 * Creates, starts and tracks ApiRequest services. findService maps a requested class to an
 * implementation class through ServiceRegistry, then getStartedService finds or creates the
 * instance and starts it. Starting walks DependOn dependencies depth first, starts each dependency
 * before the service and passes them to onStart, and uses dependState to reject cycles. A started
 * service is stored in services, subscribed to CoreEventBus, gets its current foreground and login
 * state replayed through the handler and onStartInBackground run on ExecutorCenter. The dispatch
 * methods forward app-wide foreground, login and logout changes to every stored service, so
 * setHandler must be called before the first start.
 */
package com.dalvenix.core.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.log.Logger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final ServiceManager instance = new ServiceManager(ServiceRegistry.getInstance());

    private ServiceRegistry serviceProvider;
    private boolean debug;

    /**
     * Started services keyed by ApiRequest.getKey(); the unlocked fast path in getStartedService
     * reads this map.
     */
    private Map<Class<?>, ApiRequest> services = new ConcurrentHashMap<>();
    /**
     * Cache of requested class to implementation class; only successful lookups are stored.
     */
    private Map<Class<?>, Class<?>> serviceImpls = new ConcurrentHashMap<>();


    // dependency walk states, used to detect cycles while starting services
    private static int visitingState = -1;
    /**
     * A key absent from dependState is unvisited, visitingState means on the current walk's path,
     * doneState means finished.
     */
    private static int doneState = 1;
    private Map<Class<?>, Integer> dependState = new ConcurrentHashMap<>();

    /**
     * Current app state, replayed to each newly started service by callLifeCycle.
     */
    private boolean loggedIn = false;
    private boolean foreground = false;

    private Handler handler;

    public ServiceManager(ServiceRegistry provider) {
        this.serviceProvider = provider;
    }

    public static ServiceManager getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public Handler getHandler() {
        return handler;
    }

    public void register(Class<?> api, String implClassName) {
        serviceProvider.register(api, implClassName);
    }

    public void registerService(Class<?> api, String implClassName) {
        serviceProvider.register(api, implClassName);
    }

    /** The started service for an interface or implementation class; null when it has none. */
    public static <T> T getService(Class<T> clazz) {
        return getInstance().findService(clazz);
    }

    public static <T> T get(Class<T> clazz) {
        return getService(clazz);
    }

    public static <T> T preload(Class<T> clazz) {
        return getService(clazz);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void dispatchForeground() {
        // The guard makes services see only transitions; repeating the same call does nothing.
        if (foreground) return;
        foreground = true;
        for (Map.Entry<Class<?>, ApiRequest> entry : services.entrySet()) {
            try {
                entry.getValue().onForeground();
            } catch (Exception e) {
                CoreEventBus.crashIfDebug(e, "onLogin Exception");
            }
        }
    }

    public void dispatchBackground() {
        if (!foreground) return;
        foreground = false;
        for (Map.Entry<Class<?>, ApiRequest> entry : services.entrySet()) {
            try {
                entry.getValue().onBackground();
            } catch (Exception e) {
                CoreEventBus.crashIfDebug(e, "onLogin Exception");
            }
        }
    }

    public void dispatchLogin() {
        // Unlike the foreground pair, login has no guard, so every call reaches every service
        // again.
        loggedIn = true;
        for (Map.Entry<Class<?>, ApiRequest> entry : services.entrySet()) {
            try {
                entry.getValue().onLogin();
            } catch (Exception e) {
                CoreEventBus.crashIfDebug(e, "onLogin Exception");
            }
        }
    }

    public void dispatchHallModeDataLoadComplete() {
        // Completing the hall-mode data load also counts as logged in for services started
        // afterwards.
        loggedIn = true;
        for (Map.Entry<Class<?>, ApiRequest> entry : services.entrySet()) {
            try {
                entry.getValue().onHallModeDataLoadComplete();
            } catch (Exception e) {
                CoreEventBus.crashIfDebug(e, "onHallModeDataLoadComplete() Exception");
            }
        }
    }

    public void dispatchLogout() {
        loggedIn = false;
        for (Map.Entry<Class<?>, ApiRequest> entry : services.entrySet()) {
            try {
                entry.getValue().onLogout();
            } catch (Exception e) {
                CoreEventBus.crashIfDebug(e, "onLogout Exception");
            }
        }
    }

    public ApiRequest getStartedService(Class<?> clazz) {
        ApiRequest startedService = getRegisteredService(clazz);
        // Fast path without the lock for a service that is already stored and started.
        if (startedService != null && startedService.isStarted()) {
            return startedService;
        }
        ApiRequest apiRequestService;
        boolean started;
        synchronized (ServiceManager.class) {
            // Looked up again under the lock because another thread may have started it meanwhile.
            apiRequestService = getRegisteredService(clazz);
            if (apiRequestService == null) {
                apiRequestService = serviceProvider.createService(clazz);
            }
            if (apiRequestService == null) {
                return null;
            }
            boolean retained = startServiceInternal(apiRequestService);
            // A successful start retains the service once; releasing here means a plain lookup
            // leaves its count as it was.
            if (retained) {
                apiRequestService.release();
            }
            started = apiRequestService.isStarted();
        }
        // Null when the start failed, for example through a missing dependency or a cycle.
        if (!started) {
            Logger2.warn(this, "service (%s) hadn't started", clazz);
            return null;
        }
        return apiRequestService;
    }


    public <T> T findService(Class<T> clazz) {
        Class<?> aClass = serviceImpls.get(clazz);
        if (aClass == null) {
            aClass = serviceProvider.findImplClass(clazz);
            // A missing mapping is not cached, so each later call asks the registry again and logs
            // again.
            if (aClass == null) {
                CoreEventBus.logError("service not exist:%s", clazz.getName());
                return null;
            }
            serviceImpls.put(clazz, aClass);
        }
        // Unchecked cast; T must be a type the implementation instance really implements.
        return (T) getStartedService(aClass);
    }

    public boolean startService(Class<?> apiRequest, Bundle bundle) {
        synchronized (ServiceManager.class) {
            ApiRequest service = findOrCreateService(apiRequest);
            if (service == null) {
                Logger2.warn(this, "start service (%s) fail:service is null", apiRequest);
                return false;
            }
            if (bundle != null) {
                // Arguments are set even on a service that has already started, but onStart is not
                // run again for it.
                service.setArguments(bundle);
            }
            return startServiceInternal(service);
        }
    }

    private boolean startServiceInternal(ApiRequest service) {
        // The lock is reentrant, so callers that already hold it can nest this call.
        synchronized (ServiceManager.class) {
            if (service == null) {
                Logger2.warn(this, "start service (%s) fail:service is null", service);
                return false;
            }
            // An already started service only gains one more retain.
            if (service.isStarted()) {
                service.retain();
                return true;
            }
            // Cleared first because a failed walk leaves entries marked visiting, which would
            // otherwise be reported as a cycle on the next start.
            dependState.clear();
            boolean isStart = doStartService(service);
            dependState.clear();
            return isStart;
        }
    }

    private ApiRequest findOrCreateService(Class<?> clazz) {
        ApiRequest apiRequest = getRegisteredService(clazz);
        if (apiRequest == null) {
            // A created service is not stored here; only doStartService stores it once it starts.
            apiRequest = serviceProvider.createService(clazz);
        }
        return apiRequest;
    }

    private ApiRequest getRegisteredService(Class<?> clazz) {
        return services.get(clazz);
    }

    private boolean doStartService(ApiRequest service) {
        Integer state = dependState.get(service.getKey());
        if (state != null) {
            // Only visiting means a cycle; done lets the walk continue, so in a diamond A→B, A→C,
            // B→D, C→D, D is visited twice, starts once and is retained twice.
            if (state == visitingState) {
                CoreEventBus.logError("startService %s fail:Cycle exists", service);
                return false;
            }
        }
        dependState.put(service.getKey(), visitingState);
        // Stays empty when there are no dependencies, which selects the no-argument onStart below.
        ApiRequest[] dependScenes = new ApiRequest[0];
        Class<?>[] dependencies = getDependencies(service);
        if (dependencies != null) {
            if (dependencies.length > 0) {
                dependScenes = new ApiRequest[dependencies.length];
                for (int i = 0; i < dependencies.length; i++) {
                    // Dependencies are resolved by the class named in DependOn, without the
                    // serviceImpls mapping that findService uses.
                    ApiRequest dependService = findOrCreateService(dependencies[i]);
                    if (dependService == null) {
                        CoreEventBus.logError("startService %s fail:dependService(%s)==null ", service, dependencies[i]);
                        return false;
                    }
                    // Identity check for a service that lists itself as a dependency.
                    if (dependService == service) {
                        CoreEventBus.logError("startService %s fail:dependService(%s)==service", service, dependencies[i]);
                        return false;
                    }
                    dependScenes[i] = dependService;
                    boolean dependSuccess = doStartService(dependService);
                    if (!dependSuccess) {
                        // Dependencies started before the failure stay started and retained.
                        return false;
                    }
                }
            }
        }
        // Marked done before onStart, so any later visit to this key in the same walk is not
        // treated as a cycle.
        dependState.put(service.getKey(), doneState);
        // onStart runs at most once per instance, however many walks reach it.
        if (!service.isStarted()) {
            try {
                long startTs = SystemClock.elapsedRealtime();
                if (dependScenes.length > 0) {
                    service.onStart(dependScenes);
                } else {
                    service.onStart();
                }
                // A service hears the app's events (its @Subscribe methods) once started.
                CoreEventBus.register(service);
                long cost = SystemClock.elapsedRealtime() - startTs;
                if (cost > 200) {
                    Logger2.warn(this, "service %s onStart() takes long time( %d ms)", service, cost);
                }

                // Posted so the lifecycle replay runs later on the handler's thread, after onStart
                // has returned.
                postLifeCycleCall(service);
                postStartInBackground(service);

            } catch (Exception e) {
                // The service is still marked started and stored after an exception here.
                CoreEventBus.crashIfDebug(e, "[ServiceMgr]start service %s catch exception:%s", service, e.getMessage());
            }
            service.setStarted(true);
        }
        service.retain();
        // getStartedService's fast path hits only when the class it is given equals this key.
        services.put(service.getKey(), service);
        return true;
    }

    /** Once started, the service's background start runs on the core's executor. */
    private void postStartInBackground(final ApiRequest service) {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                service.onStartInBackground();
            }

            @Override
            public String getTag() {
                // The tag is used in ExecutorCenter's slow-run and crash logs.
                return "startInBackground " + service.getKey().getSimpleName();
            }
        });
    }

    private void postLifeCycleCall(final ApiRequest service) {
        // A null handler makes this throw, which doStartService catches before onStartInBackground
        // is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callLifeCycle(service);
            }
        });

    }

    /**
     * Exactly one of onForeground and onBackground always runs; for example, a service started
     * while the app is in the background and logged in gets onBackground then onLogin.
     */
    private void callLifeCycle(ApiRequest service) {
        long start = SystemClock.elapsedRealtime();
        if (foreground) {
            service.onForeground();
        } else {
            service.onBackground();
        }
        if (loggedIn) {
            service.onLogin();
        }
        long cost = SystemClock.elapsedRealtime() - start;
        // Replays over 100 ms are logged as warnings and faster ones at debug level.
        if (cost > 100) {
            Logger2.warn(this, "doCallLifeCycle:%s cost:%d ms", service, cost);
        } else {
            Logger2.debug(this, "doCallLifeCycle:%s cost:%d ms", service, cost);
        }
    }

    /**
     * Returns null when the class carries no DependOn annotation.
     */
    private Class<?>[] getDependencies(ApiRequest service) {
        Class<?>[] ret = null;
        DependOn dependency = service.getClass().getAnnotation(DependOn.class);
        if (dependency != null) {
            ret = dependency.value();
        }
        return ret;
    }
}
