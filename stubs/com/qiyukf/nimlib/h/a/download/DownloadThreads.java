/*
 * Stand-in for the chat SDK's DownloadThreads (not served): makes the downloader a worker runs.
 */
package com.qiyukf.nimlib.h.a.download;

final class DownloadThreads {
    static HttpDownloader create() {
        return new HttpDownloader();
    }
}
