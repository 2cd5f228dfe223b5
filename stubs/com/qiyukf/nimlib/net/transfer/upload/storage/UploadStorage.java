/*
 * Stand-in for the chat SDK's UploadStorage (not served): where finished uploads are remembered: file path to its address.
 */
package com.qiyukf.nimlib.net.transfer.upload.storage;

import java.util.HashMap;
import java.util.Map;

public class UploadStorage {
    private final Map<String, String> uploaded = new HashMap<>();

    public synchronized void put(String path, String url) {
        uploaded.put(path, url);
    }

    public synchronized String get(String path) {
        return uploaded.get(path);
    }
}
