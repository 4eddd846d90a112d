package com.dalvenix.core.executor;

/** Another name of the core's background executor, ExecutorCenter. */
public final class TaskExecutor2 {
    public static ExecutorCenter getInstance() {
        return ExecutorCenter.getInstance();
    }

    public static ExecutorCenter instance() {
        return ExecutorCenter.getInstance();
    }
}
