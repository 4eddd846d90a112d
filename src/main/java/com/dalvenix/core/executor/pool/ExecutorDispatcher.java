package com.dalvenix.core.executor.pool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/** Hands tasks to their pool; listeners registered here watch the executors. */
public final class ExecutorDispatcher {
    /** Watches the core's executors. */
    public interface Listener {
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    static void dispatch(ExecutorService pool, Runnable task) {
        pool.execute(task);
    }
}
