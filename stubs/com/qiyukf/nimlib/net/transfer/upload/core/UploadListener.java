/*
 * Stand-in for the chat SDK's UploadListener (not served): the events of one upload.
 */
package com.qiyukf.nimlib.net.transfer.upload.core;

public interface UploadListener {
    void onSuccess();

    void onProgress(long current, long total);

    void onError(UploadError error);

    /** The upload's resume context, to continue it after a break. */
    void onUrlReady(String url);

    void onCancel();
}
