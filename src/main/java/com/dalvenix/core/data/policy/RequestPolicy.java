package com.dalvenix.core.data.policy;

/**
 * How a request uses the memory cache: NORMAL (and DEFAULT) go to the network only; CACHE_FIRST
 * first answers from the cache when it holds the answer, then from the network.
 */
public enum RequestPolicy {
    DEFAULT, NORMAL, CACHE_FIRST
}
