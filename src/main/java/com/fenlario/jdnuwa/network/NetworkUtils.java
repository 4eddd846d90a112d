/*
 * Reports the device's connectivity through ConnectivityManager. getNetworkType turns the active
 * network into a small numeric code, isNetworkAvailable checks for an active network that is both
 * available and connected, and isWifiActive checks for a connected Wi-Fi, cellular or, on API 23
 * and up, ethernet transport. Each method gives its negative result (0 or false) when the service
 * or the active network is missing.
 */
package com.fenlario.jdnuwa.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dalvenix.core.log.Logger2;

public class NetworkUtils {
    /**
     * 获取当前网络类型
     *
     * @param context context
     * @return 0 未知，1 WIFI，2 2G，3 3G，4 4G
     */
    public static int getNetworkType(Context context) {
        // The lookup uses the application context; a null context or a failed lookup is caught and
        // leads to 0.
        ConnectivityManager connectivityManager = null;
        try {
            connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            Logger2.exception("NetworkUtils", e);
        }
        if (connectivityManager == null) {
            return 0;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return 0;
        }

        // Wi-Fi is checked first; any other type, including ethernet, falls through to the mobile
        // subtype switch.
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }

        // Subtypes map to generations: GPRS, EDGE, CDMA, 1xRTT and iDEN give 2; UMTS, the HSPA
        // variants, EVDO and eHRPD give 3; LTE gives 4. Any other subtype, including a non-mobile
        // network's subtype, gives 0.
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return 3;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return 2;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return 2;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 3;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 2;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return 3;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return 3;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return 3;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 判断当前是否有可用的网络连接
     *
     * @param context context
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = null;
        try {
            connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            Logger2.exception("NetworkUtils", e);
        }
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Both must hold, so a network that is available but still connecting counts as
            // unavailable.
            if (info != null && info.isAvailable() && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前网络是否已连接（WIFI、移动网络或以太网）
     */
    public static boolean isWifiActive(Context context) {
        // Returns true for Wi-Fi and cellular and, on API 23 and up, ethernet; a null context
        // returns false before any lookup.
        boolean hasConnected = false;
        if (context == null) {
            Logger2.warn("devuser", "isWifiActive is NULL");
            return hasConnected;
        }
        try {
            // Uses the given context directly, unlike the other two methods; any throw in this
            // block ends in false through the catch below.
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // On API 23 and up, the result depends only on the active network's transports;
            // missing capabilities leave it false. The log branches above only report and do not
            // set the result.
            if (Build.VERSION.SDK_INT >= 23) {
                Network network = manager.getActiveNetwork();
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                if (capabilities == null) {
                    Logger2.info(NetworkUtils.class, "请打开网络");
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Logger2.info(NetworkUtils.class, "当前使用移动网络");
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Logger2.info(NetworkUtils.class, "当前使用WIFI网络");
                }
                // WIFI、移动网络或以太网均视为已连接
                if (capabilities == null) {
                    hasConnected = false;
                } else {
                    hasConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                // Before API 23, only the mobile and Wi-Fi types can give true, and each also
                // needs isAvailable and isConnected; ethernet and other types stay false.
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null) {
                    Logger2.info(NetworkUtils.class, "请打开网络");
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    Logger2.info(NetworkUtils.class, "当前使用移动网络");
                    if (info.isAvailable() && info.isConnected()) {
                        hasConnected = true;
                    }
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    Logger2.info(NetworkUtils.class, "当前使用WIFI网络");
                    if (info.isAvailable() && info.isConnected()) {
                        hasConnected = true;
                    }
                }
            }
        } catch(Throwable e) {
            Logger2.exception("NetworkUtils", e);
        }
        return hasConnected;
    }
}
