package com.dalvenix.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.module.ModuleManager;
import com.dalvenix.core.util.SystemUtils;

/**
 * The app's start logic, bound to the Application the platform created. onCreate runs the stages
 * in order: crash capture, then in the main process the app params, the router and the modules,
 * and the delayed init on the main looper once the start has returned.
 */
public abstract class BaseApp {
    /** The Application that hosts the app; set as soon as it is constructed. */
    public static Application gContext;
    public static final ActivityStack gStack = new ActivityStack();
    public static final Handler gMainHandle = new Handler(Looper.getMainLooper());
    /** Set when the main process starts; the first screen reports the time taken and clears it. */
    public static long appStartTime;

    private static Application application;

    public static Application getApplication() {
        return application != null ? application : gContext;
    }

    public static Application getContext() {
        return getApplication();
    }

    /** Binds the app to the Application the platform created. */
    public void init(Application app) {
        application = app;
        if (gContext == null) {
            gContext = app;
        }
    }

    public void onCreate() {
        Application app = getApplication();
        initCrashProxy(app);
        String processName = SystemUtils.readProcessName();
        if (app != null && app.getPackageName().equals(processName)) {
            initInMainProcess();
        } else {
            Logger2.info("BaseApp", "process %s: no app init", processName);
        }
    }

    protected void initInMainProcess() {
        onAppParamInit();
        initRouter();
        onModuleInit();
        gMainHandle.post(new Runnable() {
            @Override
            public void run() {
                onDelayInit();
            }
        });
    }

    protected void initCrashProxy(Application application) {
    }

    public void onAppParamInit() {
    }

    public void initRouter() {
    }

    /** Registers the core's own module; subclasses add theirs after calling this. */
    public void onModuleInit() {
        ModuleManager.getInstance().registerModule("com.dalvenix.core.module.CoreModule");
    }

    protected void onDelayInit() {
    }

    public void onTerminate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }
}
