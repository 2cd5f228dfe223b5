/*
 * Stand-in for the chat SDK's UploadProgressCallback (not served): what the uploader tells the caller of one upload.
 */
package com.qiyukf.nimlib.h.a.upload;

public interface UploadProgressCallback {
    void onSuccess(String url);

    void onProgress(long current, long total);

    void onFailure(int code);

    void onCancel();
}
