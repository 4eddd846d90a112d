/*
 * Stand-in for Tencent Mars's PlatformComm (not served by any registry): the context Mars was
 * started with (Mars.init).
 */
package com.tencent.mars.comm;

import android.content.Context;

public class PlatformComm {
    public static Context context;
}
