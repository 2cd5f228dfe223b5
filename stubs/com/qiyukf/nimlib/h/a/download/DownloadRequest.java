/*
 * Stand-in for the chat SDK's DownloadRequest (not served): what one download fetches, where to, and whom it tells.
 */
package com.qiyukf.nimlib.h.a.download;

final class DownloadRequest {
    final String url;
    final String path;
    final DownloadListener listener;
    final long fileSize;

    DownloadRequest(String url, String path, DownloadListener listener, long fileSize) {
        this.url = url;
        this.path = path;
        this.listener = listener;
        this.fileSize = fileSize;
    }
}
