/*
 * Adapts FileStorage to CacheStore for one directory, with one file per key. Any checked failure
 * is rethrown as a RuntimeException that keeps the original message and cause.
 */
package com.dorrafen.b;

import java.io.File;

public class FileCache implements CacheStore {

    private File directory;

    public FileCache(File directory) {
        this.directory = directory;
    }

    @Override
    public <T> T get(String cacheKey) {
        try {
            return FileStorage.read(this.directory, cacheKey);
        } catch (Exception e) {
            // A missing key gives null rather than an error.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public void put(String cacheKey, Object cacheValue) {
        try {
            // A null value means delete, so null is never written to a file.
            if(cacheValue == null) {
                this.remove(cacheKey);
            } else {
                FileStorage.write(this.directory, cacheKey, cacheValue);
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public boolean clear() {
        try {
            // Only plain files in the directory are removed; subdirectories stay.
            return FileStorage.clearDirectory(this.directory);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public boolean remove(String cacheKey) {
        try {
            return FileStorage.delete(this.directory, cacheKey);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public boolean contains(String cacheKey) {
        // Not wrapped, since the existence check throws no checked exception.
        return FileStorage.exists(this.directory, cacheKey);
    }
}
