/*
 * Stand-in for the chat SDK's ProgressNotifier (not served): tells the tasks of a download how much has arrived.
 */
package com.qiyukf.nimlib.h.a.download;

import java.util.List;

final class ProgressNotifier implements Runnable {
    private final List<DownloadTaskInfo> tasks;
    private final long downloaded;

    ProgressNotifier(ResourceDownloader owner, List<DownloadTaskInfo> tasks, long downloaded, String downloadKey) {
        this.tasks = tasks;
        this.downloaded = downloaded;
    }

    @Override
    public void run() {
        for (DownloadTaskInfo task : tasks) {
            if (!task.isCancelled() && task.getCallback() != null) {
                task.getCallback().onProgress(downloaded);
            }
        }
    }
}
