/*
 * Runs on the manager's executor to perform one keyed download. Under the manager's lock it claims
 * the key by putting a new worker, but only if tasks still wait and no other worker holds the key.
 * It then runs the request, and finally clears the key's entries if this worker still owns them.
 * Threads waiting on the worker are then woken.
 */
package com.qiyukf.nimlib.h.a.download;

import com.qiyukf.nimlib.log.FileLogger;

final class DownloadRunnable implements Runnable {

    final DownloadManager manager;

    private DownloadListener listener;

    private String downloadKey;

    private String filePath;

    private long fileSize;

    public DownloadRunnable(DownloadManager manager, String downloadKey, String filePath, long fileSize, DownloadListener listener) {
        this.manager = manager;
        this.downloadKey = downloadKey;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            DownloadWorker worker;

            synchronized (manager.lock) {
                // Returns when the tasks were removed before this ran, or when another runnable
                // already owns the key.
                if (!manager.tasksByKey.containsKey(downloadKey) || manager.workersByKey.containsKey(downloadKey)) {
                    return;
                }

                // Putting the worker under the same lock as the check means only one runnable per
                // key can pass it.
                worker = new DownloadWorker(DownloadThreads.create());
                manager.workersByKey.put(downloadKey, worker);
            }

            try {
                DownloadRequest request = new DownloadRequestBuilder(downloadKey, filePath).setListener(listener).setFileSize(fileSize).build();
                worker.downloader.download(request);
            } finally {
                synchronized (manager.lock) {
                    // Compared by identity: after a cancel, a newer runnable may already own the
                    // key, and its entries must not be removed.
                    if (manager.workersByKey.get(downloadKey) == worker) {
                        manager.workersByKey.remove(downloadKey);
                        manager.tasksByKey.remove(downloadKey);
                    }
                }

                DownloadManager.notifyWorker(worker);
            }
        } catch (Throwable e) {
            FileLogger.info("RES", "Download exception: " + e);
        }
    }
}
