/*
 * Two-level cache singleton: a MemoryCache sits in front of a FileCache rooted at cacheFiles under
 * the app's files directory. Reads try memory first and, on a file hit, copy the value into
 * memory. Writes, removals and clears go to both levels. init() must run once with a Context
 * before getInstance(). Every operation is synchronized on the instance, so the inner HashMap is
 * touched by one thread at a time.
 */
package com.dorrafen.b;

import android.content.Context;

import java.io.File;

/**
 * 内存与文件两级缓存管理器
 */
public class SessionStore implements CacheStore {
    private static SessionStore instance;
    private CacheStore fileCache;
    private CacheStore memoryCache;

    private SessionStore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException();
        }
        File cacheDir = new File(context.getFilesDir(), "cacheFiles");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        this.fileCache = new FileCache(cacheDir);
        this.memoryCache = new MemoryCache();
    }

    /**
     * 初始化缓存管理器
     *
     * @param context android context
     */
    public static void init(Context context) {
        // Later calls are ignored, so the first Context decides the directory.
        if (instance == null) {
            instance = new SessionStore(context);
        }
    }

    /**
     * 获得实例
     *
     * @return cache manager
     */
    public static SessionStore getInstance() {
        if(instance == null) {
            throw new IllegalStateException("must init cache manager first.");
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String cacheKey) {
        try {
            Object mResult = null;
            if (this.memoryCache.contains(cacheKey)) {
                mResult = this.memoryCache.get(cacheKey);
            } else if (this.fileCache != null && this.fileCache.contains(cacheKey)) {
                // An empty cache file reads as null, and putting null into memory removes the key,
                // so nothing is cached in memory for it.
                mResult = this.fileCache.get(cacheKey);
                // 缓存到内存中
                this.memoryCache.put(cacheKey, mResult);
            }
            return (T) mResult;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public synchronized void put(String cacheKey, Object cacheValue) {
        // A null value clears the key from both levels.
        this.memoryCache.put(cacheKey, cacheValue);
        if (this.fileCache != null) {
            this.fileCache.put(cacheKey, cacheValue);
        }
    }

    @Override
    public synchronized boolean clear() {
        this.memoryCache.clear();
        if (this.fileCache != null) {
            this.fileCache.clear();
        }
        return true;
    }

    @Override
    public synchronized boolean remove(String cacheKey) {
        this.memoryCache.remove(cacheKey);
        if (this.fileCache != null) {
            this.fileCache.remove(cacheKey);
        }
        // Always true, whether or not the key existed.
        return true;
    }

    @Override
    public synchronized boolean contains(String cacheKey) {
        return this.memoryCache.contains(cacheKey)
                || this.fileCache != null && this.fileCache.contains(cacheKey);
    }

}
