/*
 * Common key-value cache contract shared by the memory, file and two-level stores.
 */
package com.dorrafen.b;

public interface CacheStore {
    <T> T get(String cacheKey);
    void put(String cacheKey, Object cacheValue);
    boolean clear();
    boolean remove(String cacheKey);
    boolean contains(String cacheKey);
}
