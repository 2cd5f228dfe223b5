/*
 * Stand-in for the chat SDK's HttpDownloader (not served): fetches an address over HTTP into a file, telling its listener the size, the progress, and
 * the end; cancel() stops it between reads.
 */
package com.qiyukf.nimlib.h.a.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpDownloader {
    private volatile boolean cancelled;

    void cancel() {
        cancelled = true;
    }

    void download(DownloadRequest request) {
        DownloadListener l = request.listener;
        File file = new File(request.path);
        boolean saved = false;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (c.getResponseCode() == 200) {
                long size = c.getContentLengthLong() > 0 ? c.getContentLengthLong() : request.fileSize;
                l.onStatus(request.url, size);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                long done = 0;
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while (!cancelled && (n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        l.onProgress(request.url, done);
                    }
                }
                saved = !cancelled && (size <= 0 || done == size);
            }
            c.disconnect();
        } catch (Exception e) {
            saved = false;
        }
        if (saved) {
            l.onFileSaved(request.url, request.path);
            l.onFinish(request.url);
        } else {
            file.delete();
            l.onComplete(request.url);
        }
    }
}
