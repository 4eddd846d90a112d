/*
 * Builds fixed-size pools with at least two threads. Threads get numbered names and a clamped
 * priority, and are daemons. Each pool is wrapped in a TaskExecutor that sends tasks through
 * ExecutorDispatcher.
 */
package com.dalvenix.core.executor.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes named thread pools whose threads run at a given priority. */
public final class ExecutorFactory {
    public static TaskExecutor create(final String name, final int priority) {
        final AtomicInteger count = new AtomicInteger();
        // For example, 1 processor gives 2 threads and 8 gives 8.
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        final ExecutorService pool = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                // Priority is clamped to the Thread range: 12 becomes 10, and 0 becomes 1.
                t.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
                t.setDaemon(true);
                return t;
            }
        });
        ((ThreadPoolExecutor) pool).allowCoreThreadTimeOut(true);
        return new TaskExecutor() {
            @Override
            public void execute(Runnable task) {
                ExecutorDispatcher.dispatch(pool, task);
            }
        };
    }
}
