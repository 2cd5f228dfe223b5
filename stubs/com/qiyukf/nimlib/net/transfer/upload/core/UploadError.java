/*
 * Stand-in for the chat SDK's UploadError (not served): why an upload failed: an HTTP-like code.
 */
package com.qiyukf.nimlib.net.transfer.upload.core;

public class UploadError {
    private final int code;

    public UploadError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
