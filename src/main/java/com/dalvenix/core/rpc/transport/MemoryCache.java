/*
 * Keeps answers in a concurrent map for this instance's lifetime. A null key reads as null and
 * writes nothing.
 */
package com.dalvenix.core.rpc.transport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemoryCache extends MemoryTransporter {
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    @Override
    public Object read(String cacheKey) {
        return cacheKey == null ? null : entries.get(cacheKey);
    }

    @Override
    public void write(String cacheKey, Object response) {
        if (cacheKey == null) return;
        // Writing null removes the entry, since ConcurrentHashMap accepts no null values.
        if (response == null) {
            entries.remove(cacheKey);
        } else {
            entries.put(cacheKey, response);
        }
    }
}
