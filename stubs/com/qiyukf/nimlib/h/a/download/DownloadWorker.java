/*
 * Stand-in for the chat SDK's DownloadWorker (not served): one running download: its downloader, and the monitor its waiters wait on.
 */
package com.qiyukf.nimlib.h.a.download;

final class DownloadWorker {
    final HttpDownloader downloader;

    DownloadWorker(HttpDownloader downloader) {
        this.downloader = downloader;
    }
}
