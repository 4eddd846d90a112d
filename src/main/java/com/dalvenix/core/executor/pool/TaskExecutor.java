package com.dalvenix.core.executor.pool;

/** Runs tasks off the calling thread. */
public interface TaskExecutor {
    void execute(Runnable task);
}
