/*
 * Stand-in for Tencent Mars's xlog (not served by any registry): writes to android.util.Log.
 */
package com.tencent.mars.xlog;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
