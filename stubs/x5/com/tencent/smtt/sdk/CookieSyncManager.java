// Stand-in for the X5 CookieSyncManager: syncing is a flush of the system cookie store.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class CookieSyncManager {

    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    /**
     * The context is ignored, and only one instance is ever created.
     */
    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called before CookieSyncManager::getInstance()");
        }
        return instance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
