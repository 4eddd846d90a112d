package com.dalvenix.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.dalvenix.core.module.IModuleInit;
import com.dalvenix.core.module.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start path: the platform's DelegatingApplication creates the host Application that the
 * manifest meta-data names, hands it the lifecycle first, then runs the BaseApp's stages, which
 * load the modules by class name through ModuleManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartTest {
    static final List<String> calls = new ArrayList<>();

    public static class Host extends Application {
        static Host instance;

        public Host() {
            instance = this;
        }

        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            calls.add("host.attach");
        }

        @Override
        public void onCreate() {
            super.onCreate();
            calls.add("host.onCreate");
        }

        @Override
        public void onLowMemory() {
            calls.add("host.onLowMemory");
        }
    }

    static class Stages extends BaseApp {
        @Override
        public void onCreate() {
            init(Host.instance);
            super.onCreate();
        }

        @Override
        protected void initCrashProxy(Application application) {
            calls.add("crash");
        }

        @Override
        public void onAppParamInit() {
            calls.add("params");
        }

        @Override
        public void initRouter() {
            calls.add("router");
        }

        @Override
        public void onModuleInit() {
            calls.add("modules");
            ModuleManager.getInstance().registerModule(Module.class.getName());
        }

        @Override
        protected void onDelayInit() {
            calls.add("delay");
            ModuleManager.getInstance().delayInit2();
        }

        @Override
        public void onLowMemory() {
            calls.add("app.onLowMemory");
        }
    }

    public static class Module implements IModuleInit {
        public void init() {
            calls.add("module.init");
        }

        public void registerServices() {
            calls.add("module.services");
        }

        public void registerARouter() {
            calls.add("module.arouter");
        }

        public void registerRouterAction() {
            calls.add("module.actions");
        }

        public void delayInit() {
            calls.add("module.delayInit");
        }
    }

    @Test
    public void hostRunsFirstThenTheStagesAndTheModules() {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        PackageInfo info = shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString(DelegatingApplication.HOST_APPLICATION, Host.class.getName());

        DelegatingApplication app = new DelegatingApplication(new Stages());
        app.attachBaseContext(base);
        app.onCreate();
        assertEquals(Arrays.asList("host.attach", "host.onCreate", "crash", "params", "router", "modules",
                "module.init", "module.services", "module.arouter", "module.actions"), calls);
        assertSame(Host.instance, app.getHost());
        assertSame(Host.instance, BaseApp.getApplication());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("delay", "module.delayInit"), calls.subList(10, 12));

        app.onLowMemory();
        assertEquals(Arrays.asList("host.onLowMemory", "app.onLowMemory"), calls.subList(12, 14));
    }
}
