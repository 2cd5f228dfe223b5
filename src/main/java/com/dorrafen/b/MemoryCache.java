/*
 * Keeps cache entries in a plain HashMap in memory, with no expiry, no size limit and no locking
 * of its own.
 */
package com.dorrafen.b;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存，以 JVM 的内存作为 cacheStore
 */
public class MemoryCache implements CacheStore {

    private final Map<String, Object> map = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String cacheKey) {
        return (T) this.map.get(cacheKey);
    }

    @Override
    public void put(String cacheKey, Object cacheValue) {
        // Null values are never stored, so contains() and get() != null always agree.
        if(cacheValue == null) {
            this.remove(cacheKey);
        }else {
            this.map.put(cacheKey, cacheValue);
        }
    }

    @Override
    public boolean clear() {
        this.map.clear();
        return true;
    }

    @Override
    public boolean remove(String cacheKey) {
        // Returns false when the key is absent and true when an entry was removed.
        if(!this.contains(cacheKey)) {
            return false;
        }
        this.map.remove(cacheKey);
        return true;
    }

    @Override
    public boolean contains(String cacheKey) {
        return this.map.containsKey(cacheKey);
    }
}
