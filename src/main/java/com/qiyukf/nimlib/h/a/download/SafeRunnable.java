/*
 * Wraps a posted notifier so that any Throwable from the listener is logged instead of escaping
 * onto the handler thread.
 */
package com.qiyukf.nimlib.h.a.download;

import com.qiyukf.nimlib.log.FileLogger;

final class SafeRunnable implements Runnable {

    final ResourceDownloader owner;

    final Runnable task;

    SafeRunnable(ResourceDownloader owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            FileLogger.info("RES", "download listener exception: " + e.getMessage());
        }
    }
}
