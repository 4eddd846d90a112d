/*
 * Mutable static settings for app id, secret key, two ports and an extra string, shared across the
 * process.
 */
package com.fenlario.lib.liveapi.config;

public class LiveConstants {
    public static String appId = "";
    public static String secretKey = "";
    public static int port = 13337;
    public static int backupPort = 13334;
    public static String extra = "";
}
