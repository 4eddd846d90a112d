/*
 * Runs each ExecutorTask on one shared TaskExecutor that the singleton's first creation builds, at
 * a priority one above ExecutorConfig.priority. Each task is wrapped so an exception is reported
 * through CoreEventBus.crashIfDebug and never reaches the executor, and so a run that is not
 * marked keep is logged as slow when it takes longer than 2 seconds. The executor is a static
 * field set only in the private constructor, so getInstance() must have been called before execute
 * can reach it.
 */
package com.dalvenix.core.executor;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.executor.pool.ExecutorDispatcher;
import com.dalvenix.core.executor.pool.ExecutorFactory;
import com.dalvenix.core.executor.pool.TaskExecutor;
import com.dalvenix.core.log.Logger2;

public class ExecutorCenter {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile ExecutorCenter instance;

    private static TaskExecutor executor;

    public static ExecutorCenter getInstance() {
        if (instance == null) {
            synchronized (ExecutorCenter.class) {
                if (instance == null) {
                    instance = new ExecutorCenter();
                }
            }
        }
        return instance;
    }

    private ExecutorCenter() {
        int priority = ExecutorConfig.priority + 1;
        // Each new instance would overwrite this static executor, which is why construction is
        // confined to getInstance.
        executor = ExecutorFactory.create("self-executor", priority);
    }

    public static void registerListener(ExecutorDispatcher.Listener l) {
        ExecutorDispatcher.register(l);
    }

    public void execute(final ExecutorTask run) {
        // A null task is logged and dropped instead of failing inside the executor.
        if (isRunnableNull(run)) {
            return;
        }
        executor.execute(wrapTask(run));
    }

    private Runnable wrapTask(final ExecutorTask task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    long startTs = System.currentTimeMillis();
                    task.run();
                    long useTime = System.currentTimeMillis() - startTs;

                    // Two thresholds on the measured run: for example 12000 ms takes the first
                    // branch, 3500 ms the second, and 1500 ms logs nothing; keep tasks are never
                    // timed out this way.
                    if (!task.isKeep() && useTime > 10 * 1000) {
                        Logger2.error("ExecutorCenter", "[ExecutorCenter] 耗时：run = %s, useTime = %d", task.getTag(), useTime);
                    } else if (!task.isKeep() && useTime > 2 * 1000) {
                        Logger2.error("ExecutorCenter", "耗时：run = %s, useTime = %d", task.getTag(), useTime);
                    }
                } catch (Exception e) {
                    // Only Exception is caught, so an Error thrown by the task still propagates to
                    // the executor's thread.
                    CoreEventBus.crashIfDebug(e, "Executor(%s) Exception", task.getTag());
                }
            }
        };
    }

    private boolean isRunnableNull(Runnable r) {
        if (r == null) {
            Logger2.warn("ExecutorCenter", "runnable null!!!!");
            return true;
        }
        return false;
    }
}
