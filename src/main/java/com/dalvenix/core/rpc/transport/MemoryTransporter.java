package com.dalvenix.core.rpc.transport;

/**
 * Keeps answers in memory under a request's cache key, for the cache policies.
 */
public abstract class MemoryTransporter {

    /** The answer kept under the key, or null. */
    public abstract Object read(String cacheKey);

    public abstract void write(String cacheKey, Object response);
}
