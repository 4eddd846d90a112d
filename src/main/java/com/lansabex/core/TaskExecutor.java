package com.lansabex.core;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the UI thread: at once when already on it, otherwise posted to it. */
public final class TaskExecutor {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void runTaskOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            UI.post(task);
        }
    }
}
