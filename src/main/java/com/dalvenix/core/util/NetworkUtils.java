/*
 * Answers connectivity questions from the active network reported by ConnectivityManager.
 * getNetworkType combines the other checks. It returns none unless isNetworkAvailable passes, wifi
 * when the active network is Wi-Fi, and otherwise a 2G, 3G, 4G or unknown label from the network
 * subtype. isProxySet reads only JVM proxy system properties and does not use the connectivity
 * service.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dalvenix.core.log.Logger2;

/**
 * 网络工具类
 */
public class NetworkUtils {

    /**
     * 检测WiFi连接情况
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager conMan = null;
        try {
            // Any failure getting the service is logged and reported as not on Wi-Fi.
            conMan = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            Logger2.error("NetworkUtil", e);
        }
        if (conMan == null) return false;
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();
        // Only the active network counts, so a Wi-Fi link that is not the active network returns
        // false.
        return netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getNetworkType(Context context) {
        if (!isNetworkConnected(context)) {
            return "none";
        } else {
            if (isWifiConnected(context)) {
                return "wifi";
            } else {
                return getMobileNetworkGeneration(context);
            }
        }
    }

    /**
     * 检测当前手机的网络是移动网络时，获取手机网络的2G/3G/4G属性
     *
     * @Title: getMobileNetworkGeneration
     */
    public static String getMobileNetworkGeneration(Context context) {
        NetworkInfo ni = ((ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (ni == null)
            return "unknown";
        // Subtype values are the telephony network-type codes; any code not listed here, including
        // 0, gives unknown.
        switch (ni.getSubtype()) {
            case 1: //2G网络阶段
            case 2:
            case 4:
            case 11:
            case 7:
                return "2G";
            case 3: //3G网络阶段
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";
            case 13: //4G网络阶段
                return "4G";
            default:
                return "unknown";
        }
    }

    /**
     * 判断当前网络是否连通
     *
     * @Title: isNetworkAvailable
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        try {
            ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            // Both checks are required: a network that is available but not yet connected returns
            // false and is logged with its type.
            if (localNetworkInfo != null && localNetworkInfo.isAvailable() && localNetworkInfo.isConnected()) {
                return true;
            } else {
                Logger2.info("network", localNetworkInfo != null ?
                        ("network type = " + localNetworkInfo.getType() + ", "
                                + (localNetworkInfo.isAvailable() ? "available" : "inavailable") + ", "
                                + (localNetworkInfo.isConnected() ? "" : "not") + " connected")
                        : "no active network");
            }
        } catch (Exception e) {
            // Any exception, including a null connectivity service, ends in false.
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * 检测是否设置了代理
     */
    public static boolean isProxySet() {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // Both JVM properties must be non-empty, so a proxy host with no port reports no proxy.
        return !TextUtils.isEmpty(proxyHost) && !TextUtils.isEmpty(proxyPort);
    }
}
