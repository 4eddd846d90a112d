package com.dalvenix.core.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/** One worker thread per tag, reused by every executor of that tag; getHandler posts to it. */
public final class HandlerExecutor {
    private static final Map<String, HandlerThread> threads = new HashMap<>();
    private final Handler handler;

    public HandlerExecutor(String tag) {
        HandlerThread thread;
        synchronized (threads) {
            thread = threads.get(tag);
            if (thread == null) {
                thread = new HandlerThread(tag);
                thread.start();
                threads.put(tag, thread);
            }
        }
        handler = new CoreHandler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
