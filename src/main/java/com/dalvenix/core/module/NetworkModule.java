/*
 * Watches connectivity: a network callback calls onNetworkChanged whenever a network becomes
 * available or is lost, which re-reads availability and logs the network type. checkNetworkState
 * keeps the last availability in static fields and posts an empty NetworkCheckTask on CoreEventBus
 * on the first check and afterwards only when availability flips, so subscribers see changes
 * rather than every callback.
 */
package com.dalvenix.core.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.util.NetworkUtils;

public class NetworkModule {
    /**
     * Last availability seen; it means something only once firstCheck is true.
     */
    private static boolean networkAvailable = false;
    public static boolean firstCheck = false;

    public static void onNetworkChanged() {
        checkNetworkState();
        logNetworkType();
    }

    /**
     * Event with no fields; subscribers must read the state themselves.
     */
    public static class NetworkCheckTask {
    }

    private static void checkNetworkState() {
        // This local shadows the static field, which is why the field is written with the class
        // name below.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(BaseApp.getContext());
        Logger2
                .info("NetworkModule",
                        "sFirstCheck: %b, networkAvailable: %b", firstCheck, networkAvailable);
        // Trace: first call with false posts; a second false does nothing; a later true posts
        // again; a repeated true does nothing.
        if (!firstCheck || NetworkModule.networkAvailable != networkAvailable) {
            firstCheck = true;
            NetworkModule.networkAvailable = networkAvailable;
            CoreEventBus.post(new NetworkCheckTask());
        }
    }

    private static void logNetworkType() {
        Logger2.info("NetworkModule", "networkType: %s", NetworkUtils.getNetworkType(BaseApp.getApplication()));
    }

    /**
     * Callers must run it on API 21 or above; CoreModule only calls it from API 24.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void registerNetworkCallback() {
        Logger2.warn("NetworkModule", "registerNetworkChange");

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            // A request built with default builder settings; lost and available both run the same
            // re-check, so the posted event reflects the state read at that moment.
            connectivityManager.requestNetwork((new NetworkRequest.Builder()).build(),
                    new ConnectivityManager.NetworkCallback() {
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            Logger2.warn("NetworkModule", "onAvailable");
                            NetworkModule.onNetworkChanged();
                        }

                        public void onLost(Network network) {
                            super.onLost(network);
                            Logger2.warn("NetworkModule", "onLost");
                            NetworkModule.onNetworkChanged();
                        }
                    });
        } catch (Exception e) {
            // A failure is only logged; no callback is registered and there is no retry.
            e.printStackTrace();
            Logger2.error("NetworkModule", "registerNetworkChange error %s", e.getMessage());
        }
    }

}
