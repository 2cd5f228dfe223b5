/*
 * Stand-in for the chat SDK's UploadParams (not served): what one upload sends: token, bucket, object name, the caller's bucket type and mime type.
 */
package com.qiyukf.nimlib.net.transfer.upload.core;

public class UploadParams {
    public final String token;
    public final String bucket;
    public final String objectName;
    public final String type;
    public String mimeType;

    public UploadParams(String token, String bucket, String objectName, String type) {
        this.token = token;
        this.bucket = bucket;
        this.objectName = objectName;
        this.type = type;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
