package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Looper;

/** The handler the services and their managers share to run work on one looper. */
public class CoreHandler extends Handler {
    public CoreHandler() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public CoreHandler(Looper looper) {
        super(looper);
    }

    /** Runs task at once when called on this handler's looper, else posts it there. */
    public void execute(Runnable task) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public boolean postTask(Runnable task) {
        return post(task);
    }

    public boolean runDelayed(Runnable task, long delayMillis) {
        return postDelayed(task, delayMillis);
    }
}
