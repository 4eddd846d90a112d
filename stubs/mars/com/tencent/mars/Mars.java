/*
 * Stand-in for Tencent Mars's entry point (not served by any registry): keeps the context.
 */
package com.tencent.mars;

import android.content.Context;

import com.tencent.mars.comm.PlatformComm;

public class Mars {

    public static void init(Context context) {
        PlatformComm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
