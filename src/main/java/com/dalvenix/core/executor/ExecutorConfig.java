package com.dalvenix.core.executor;

/** The base thread priority of the core's executors. */
public final class ExecutorConfig {
    public static int priority = Thread.NORM_PRIORITY - 1;
}
