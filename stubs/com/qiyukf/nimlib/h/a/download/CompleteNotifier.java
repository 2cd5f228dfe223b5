/*
 * Stand-in for the chat SDK's CompleteNotifier (not served): tells the tasks of a download that it ended without the file.
 */
package com.qiyukf.nimlib.h.a.download;

import java.util.List;

final class CompleteNotifier implements Runnable {
    private final List<DownloadTaskInfo> tasks;

    CompleteNotifier(ResourceDownloader owner, List<DownloadTaskInfo> tasks) {
        this.tasks = tasks;
    }

    @Override
    public void run() {
        for (DownloadTaskInfo task : tasks) {
            if (!task.isCancelled() && task.getCallback() != null) {
                task.getCallback().onFail();
            }
        }
    }
}
