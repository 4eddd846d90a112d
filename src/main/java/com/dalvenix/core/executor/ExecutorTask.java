/*
 * Runnable carrying a log tag and a keep flag that exempts it from slow-run logging.
 */
package com.dalvenix.core.executor;

public abstract class ExecutorTask implements Runnable {

    public abstract String getTag();

    public boolean isKeep() {
        return false;
    }
}
