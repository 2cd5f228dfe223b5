/*
 * Stand-in for the chat SDK's StatusNotifier (not served): tells the tasks of a download its size.
 */
package com.qiyukf.nimlib.h.a.download;

import java.util.List;

final class StatusNotifier implements Runnable {
    private final List<DownloadTaskInfo> tasks;
    private final long fileSize;

    StatusNotifier(ResourceDownloader owner, List<DownloadTaskInfo> tasks, long fileSize) {
        this.tasks = tasks;
        this.fileSize = fileSize;
    }

    @Override
    public void run() {
        for (DownloadTaskInfo task : tasks) {
            if (!task.isCancelled() && task.getCallback() != null) {
                task.getCallback().onGetLength(fileSize);
            }
        }
    }
}
