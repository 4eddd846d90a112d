/*
 * Android application class that registers itself as a static singleton while it is being
 * constructed. In attachBaseContext it installs MultiDex and MyQigSaw. In onCreate it reads the
 * current process name, gives WebView a per-process data directory suffix, and runs the full
 * library setup only in the main process. Terminate, trim-memory, low-memory and
 * configuration-change events are passed on to the static callbacks field whenever it is non-null.
 */
package com.vellara.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.vellara.app.download.Downloader;
import com.talrelin.miya.lib.qigsaw.MyQigSaw;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.AppInitializer;
import com.dalvenix.core.app.AppLifecycleCallbacks;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.ConnectFactory;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.util.SystemUtils;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BaseApplication extends Application {
    public static final Companion companion = new Companion(null);
    private static BaseApplication instance;
    private static AppLifecycleCallbacks callbacks;

    {
        // Instance initializers run inside the constructor, so getInstance and BaseApp.gContext
        // are already set before attachBaseContext and onCreate run.
        instance = this;
        BaseApp.gContext = (Application) this;
    }

    public final static class Companion {
        private Companion() {
            super();
        }

        public Companion(Object marker) {
            this();
        }

        public final BaseApplication getInstance() {
            return BaseApplication.getInstance();
        }

    }

    public static final BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String processName = SystemUtils.readProcessName();
        Log.i("BaseApplication", "onCreate()，processName：" + processName);

        // WebView多进程处理
        setWebViewDataSuffix(processName);

        // Intrinsics.areEqual is null-safe, so a null process name does not throw and is treated
        // as a non-main process.
        if (Intrinsics.areEqual(getPackageName(), processName)) {
            // 主进程
            initMainProcess2();
        } else {
            // 其他进程
            initOtherProcess2();
        }
    }

    private void setWebViewDataSuffix(String processName) {
        // The suffix is applied only on API 28 and above, only for a non-empty name, and only
        // outside the main process. The main process keeps the default directory, while a process
        // named pkg:remote gets the suffix pkg:remote.
        if (Build.VERSION.SDK_INT >= 28
                && !TextUtils.isEmpty(processName)
                && !Intrinsics.areEqual(BaseApp.getApplication().getPackageName(), processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
    }

    /**
     * 非主进程初始化
     */
    private void initOtherProcess2() {
        Log.i("BaseApplication", "initOtherProcess()");
    }

    /**
     * 主进程初始化
     */
    private void initMainProcess2() {
        Log.i("BaseApplication", "initMainProcess()");
        BaseApp.appStartTime = System.currentTimeMillis();

        com.dalvenix.core.CoreInitializer.init((Application) this);
        com.dalsarel.KerryApp.init(this);
        com.dalsarel.KerryApp.initDatabase(new com.dalsarel.data.AppDatabase(this));

        Downloader.init(new ConnectFactory.DownloadClient());

        // MyQigSaw is initialized with an empty, untyped list.
        List src = new ArrayList();
        MyQigSaw.INSTANCE.initialize(this, src);

        AppInitializer.init((Application) this);

        ServiceManager.getInstance().setDebug(CoreValue.isDebugMode());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Both installs happen here rather than in onCreate, so any classes they make loadable are
        // already available when onCreate runs.
        MultiDex.install(base);
        MyQigSaw.INSTANCE.install(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every resources lookup passes the same object through handleResources before returning
        // it to the caller.
        MyQigSaw.INSTANCE.handleResources(resources);
        return resources;
    }

    @Override
    public void onTerminate() {
        // The static field is copied to a local first, so the null check and the call act on the
        // same reference even if the field changes in between.
        AppLifecycleCallbacks temp = callbacks;
        if (temp != null) {
            temp.onTerminate();
        }
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        AppLifecycleCallbacks temp = callbacks;
        if (temp != null) {
            temp.onTrimMemory(level);
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        AppLifecycleCallbacks temp = callbacks;
        if (temp != null) {
            temp.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Unlike the other forwarders, super runs before the callback here.
        super.onConfigurationChanged(newConfig);
        AppLifecycleCallbacks temp = callbacks;
        if (temp != null) {
            temp.onConfigurationChanged(newConfig);
        }
    }
}
