/*
 * Keeps process-wide Android handles in static state. init stores the Application in the static
 * application field reached through SysEnv, caches its Resources and sets up SharedData, and the
 * getters read that state afterwards. init must run before getContext, getResources or getColor,
 * which throw IllegalStateException while their field is still null. Database setup goes through
 * the DKerry singleton, and the network check reads the active connection from
 * ConnectivityManager.
 */
package com.dalsarel;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalsarel.core.SysEnv;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.log.Logger2;

public class KerryApp extends SysEnv {

    private static Resources resources;

    public static void init(Application application) {

        Logger2.log("mak Kerry init....");

        KerryApp.application = application;

        // Cached here so getResources, getColor and getString read it without going back to the
        // Application.
        KerryApp.resources = KerryApp.application.getResources();

        SharedData.init(application, "xhx", Context.MODE_PRIVATE);

    }


    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        } else {
            return application;
        }
    }

    public static Resources getResources() {
        if (resources == null) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        } else {
            return resources;
        }
    }

    public static int getColor(int resId) {
        if (resources == null) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        } else {
            return resources.getColor(resId);
        }
    }

    public static String getString(int resId) {
        return resources.getString(resId);
    }

    public static DKerry getDataKerry() {
        return DKerry.getInstance();
    }

    public static void initDatabase(SQLiteOpenHelper dbHelper) {
        getDataKerry().setSQLite(dbHelper);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network yields null, which the branch below maps to false, just as a null
            // context is mapped to false above.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            } else {
                return false;
            }

        }

    }

}
