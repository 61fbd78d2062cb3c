/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the cache modes of a request.
 * This stand-in keeps no response cache, so the one mode the app sets is the only one.
 */
package com.lzy.okgo.cache;

/**
 * How a request uses the response cache.
 */
public enum CacheMode {
    /** Always ask the network; nothing is read from or written to a cache. */
    NO_CACHE
}
