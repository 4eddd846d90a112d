/*
 * Lets an app keep its own Application class while the platform instantiates this one instead. In
 * attachBaseContext it reads the host class name from the manifest meta-data, creates that host,
 * and attaches it through reflection to the same base context. Each lifecycle callback then runs
 * this class's super first, the host's next if there is one, and the BaseApp delegate last.
 */
package com.dalvenix.core.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * The Application the platform creates. It builds the host Application named by the manifest
 * meta-data HOST_APPLICATION, attaches it to the same base context, and hands every lifecycle
 * call first to the host and then to the app's BaseApp.
 */
public class DelegatingApplication extends Application {
    public static final String HOST_APPLICATION = "com.dalvenix.core.app.HOST_APPLICATION";

    private final BaseApp delegate;
    private Application host;

    public DelegatingApplication(BaseApp delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // GET_META_DATA is needed for metaData to be filled in. With no entry there is no
            // host, and onCreate binds the delegate to this Application.
            ApplicationInfo info = base.getPackageManager()
                    .getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String name = meta == null ? null : meta.getString(HOST_APPLICATION);
            if (name == null) {
                return;
            }
            // The host is loaded with this class's loader and built through its no-argument
            // constructor. Any failure here or in the reflective attach stops startup with
            // IllegalStateException.
            host = (Application) Class.forName(name, true, getClassLoader()).newInstance();
            // attachBaseContext is protected on ContextWrapper, so it is reached reflectively and
            // made accessible to give the host the base context this Application received.
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(host, base);
        } catch (Exception e) {
            throw new IllegalStateException("host application not created", e);
        }
    }

    public Application getHost() {
        return host;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With a host, its onCreate runs before the delegate's, so the host is set up before
        // BaseApp.onCreate runs the app's start stages.
        if (host != null) {
            host.onCreate();
        } else {
            delegate.init(this);
        }
        delegate.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (host != null) {
            host.onTerminate();
        }
        delegate.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (host != null) {
            host.onConfigurationChanged(newConfig);
        }
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (host != null) {
            host.onLowMemory();
        }
        delegate.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (host != null) {
            host.onTrimMemory(level);
        }
        delegate.onTrimMemory(level);
    }
}
