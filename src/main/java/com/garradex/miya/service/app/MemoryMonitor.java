/*
 * Logs JVM heap usage every 10 seconds on the shared HandlerManager handler. The runnable reposts
 * itself after each print, and each call to start begins another such loop.
 */
package com.garradex.miya.service.app;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.HandlerManager;

public class MemoryMonitor {

    private static final String TAG = "MemoryMonitor";
    private static final int INTERVAL_MS = 10 * 1000;

    private static Runnable sPrintRunner = new Runnable() {
        @Override
        public void run() {
            printJVMInfo();
            HandlerManager.getInstance().getHandler().postDelayed(sPrintRunner, INTERVAL_MS);
        }
    };

    public static void start() {
        HandlerManager.getInstance().getHandler().postDelayed(sPrintRunner, INTERVAL_MS);
    }

    private static void printJVMInfo() {
        // Values are whole megabytes from integer division: with total 300 MB, free 100 MB and max
        // 512 MB, it logs 200/512 and avail 312.
        long MB = 1024 * 1024;
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory() / MB;
        long used = (runtime.totalMemory() - runtime.freeMemory()) / MB;
        Logger.info(TAG, "MemoryInfo %d/%d , avail mem : %d", used, max, max - used);
    }
}
