package com.dalvenix.core.data.cache;

/**
 * Where an answer may come from: the network only (NetOnly, NETWORK), the cache only (CACHE_ONLY,
 * CACHE), or the cache first and then the network (CacheThenNet).
 */
public enum CacheType {
    NetOnly, NETWORK, CACHE_ONLY, CACHE, CacheThenNet
}
