/*
 * Stand-in for the chat SDK's DownloadListener (not served): the events of one download, by its key (the address downloaded).
 */
package com.qiyukf.nimlib.h.a.download;

public interface DownloadListener {
    /** The download ended without its file (failed or cancelled). */
    void onComplete(String downloadKey);

    void onStatus(String downloadKey, long fileSize);

    void onProgress(String downloadKey, long downloaded);

    /** The whole file is in place; onFileSaved came before. */
    void onFinish(String downloadKey);

    void onFileSaved(String downloadKey, String path);
}
