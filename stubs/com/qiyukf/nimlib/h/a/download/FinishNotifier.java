/*
 * Stand-in for the chat SDK's FinishNotifier (not served): tells the tasks of a download that their file is at its target.
 */
package com.qiyukf.nimlib.h.a.download;

import java.util.List;

final class FinishNotifier implements Runnable {
    private final List<DownloadTaskInfo> tasks;

    FinishNotifier(ResourceDownloader owner, List<DownloadTaskInfo> tasks) {
        this.tasks = tasks;
    }

    @Override
    public void run() {
        for (DownloadTaskInfo task : tasks) {
            if (!task.isCancelled() && task.getCallback() != null) {
                task.getCallback().onOK(task.getTargetPath());
            }
        }
    }
}
