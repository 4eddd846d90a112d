/*
 * Loads IModule classes by name through the application class loader, creates one instance per
 * class, and runs its hooks in a fixed order: init, registerServices, registerARouter,
 * registerRouterAction. A module is kept in the map only after all four hooks return normally, and
 * delayInit2 later calls delayInit on every kept module once. Failures are logged or reported and
 * never thrown to the caller.
 */
package com.dalvenix.core.module;

import android.os.SystemClock;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger2;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {

    private static ModuleManager instance = new ModuleManager();
    private Map<Class<?>, IModule> modules = new HashMap<>();

    private volatile boolean delayInitDone = false;

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    public void registerModule(String clazz) {
        try {
            // The cast is unchecked, so a class that does not implement IModule gets past it and
            // fails at instantiation in initModule, where the exception is reported.
            Class<? extends IModule> aClass = (Class<? extends IModule>) BaseApp.getApplication().getClassLoader().loadClass(clazz);
            initModule(aClass);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.warn(this, "registerModule:%s fail", clazz);
        }
    }

    private void initModule(Class<? extends IModule> clazz) {
        if (clazz != null) {
            IModule iModule = modules.get(clazz);
            // A class already kept is not set up again; the repeat call only logs a warning.
            if (iModule == null) {
                try {
                    long startTs = SystemClock.elapsedRealtime();
                    IModule module = clazz.newInstance();
                    module.init();
                    module.registerServices();
                    module.registerARouter();
                    module.registerRouterAction();

                    // Stored only after every hook succeeded; if a hook throws, the module is not
                    // kept and a later call will run all of its hooks again.
                    modules.put(clazz, module);
                    Logger2.info(this, "moduleInit %s takes :%d ms",
                            clazz.getName(), SystemClock.elapsedRealtime() - startTs);
                } catch (Exception e) {
                    CoreEventBus.crashIfDebug(e, "registerModule %s fail", clazz.getName());
                }
            } else {
                Logger2.warn(this, "clazz(%s) had register", clazz.getName());
            }
        }
    }

    public synchronized void delayInit2() {
        // Makes repeated calls no-ops; modules registered after this point never receive
        // delayInit.
        if (delayInitDone) {
            return;
        }
        for (Map.Entry<Class<?>, IModule> entry : modules.entrySet()) {
            entry.getValue().delayInit();
        }
        delayInitDone = true;
    }
}
