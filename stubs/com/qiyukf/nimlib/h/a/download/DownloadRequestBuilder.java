/*
 * Stand-in for the chat SDK's DownloadRequestBuilder (not served): builds a DownloadRequest.
 */
package com.qiyukf.nimlib.h.a.download;

final class DownloadRequestBuilder {
    private final String url;
    private final String path;
    private DownloadListener listener;
    private long fileSize;

    DownloadRequestBuilder(String url, String path) {
        this.url = url;
        this.path = path;
    }

    DownloadRequestBuilder setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    DownloadRequestBuilder setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    DownloadRequest build() {
        return new DownloadRequest(url, path, listener, fileSize);
    }
}
