/*
 * Stand-in for the chat SDK's StorageType (not served): the folders the chat keeps its files in, under the storage root.
 */
package com.qiyukf.nim.uikit.common.storage;

public enum StorageType {
    TYPE_LOG("/log/"),
    TYPE_TEMP("/temp/"),
    TYPE_FILE("/file/"),
    TYPE_AUDIO("/audio/"),
    TYPE_IMAGE("/image/"),
    TYPE_VIDEO("/video/"),
    TYPE_THUMB_IMAGE("/thumb/");

    private final String storagePath;

    StorageType(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getStoragePath() {
        return storagePath;
    }
}
