/*
 * Stand-in for the chat SDK's UploadJob (not served): one running upload; cancel() stops it.
 */
package com.qiyukf.nimlib.net.transfer.upload.engine;

public class UploadJob {
    volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
