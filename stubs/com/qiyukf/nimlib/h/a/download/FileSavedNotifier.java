/*
 * Stand-in for the chat SDK's FileSavedNotifier (not served): tells the tasks of a download that all of the file arrived (its final progress).
 */
package com.qiyukf.nimlib.h.a.download;

import java.io.File;
import java.util.List;

final class FileSavedNotifier implements Runnable {
    private final List<DownloadTaskInfo> tasks;
    private final long length;

    FileSavedNotifier(ResourceDownloader owner, List<DownloadTaskInfo> tasks, String path) {
        this.tasks = tasks;
        this.length = new File(path).length();
    }

    @Override
    public void run() {
        for (DownloadTaskInfo task : tasks) {
            if (!task.isCancelled() && task.getCallback() != null) {
                task.getCallback().onProgress(length);
            }
        }
    }
}
