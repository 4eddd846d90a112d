/*
 * Asks ActivityManager, through BaseApp's context, for the system memory info and converts
 * availMem from bytes.
 */
package com.dalvenix.core.util.memory;

import android.app.ActivityManager;
import android.content.Context;

import com.dalvenix.core.app.BaseApp;

/** The memory the system still has free, in kB. */
public final class RamUtil {
    public static long getAvailableMemory() {
        ActivityManager am = (ActivityManager) BaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Integer division drops the remainder: 3,221,225,984 bytes give 3,145,728 kB.
        return info.availMem / 1024;
    }
}
