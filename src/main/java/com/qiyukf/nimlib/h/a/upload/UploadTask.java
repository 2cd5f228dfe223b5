/*
 * Runs a single upload once NosUploadManager has set its token. run builds the upload parameters
 * from the token and the caller's bucket and guesses a MIME type from the file extension. It then
 * starts the engine upload with a NosUploadCallback keyed by the file path. Any exception while
 * starting it is reported to the callback as code 1000.
 */
package com.qiyukf.nimlib.h.a.upload;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.qiyukf.nimlib.SdkGlobals;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadInfo;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadParams;
import com.qiyukf.nimlib.net.transfer.upload.engine.NosUploadEngine;
import com.qiyukf.nimlib.net.transfer.upload.engine.UploadJob;
import com.qiyukf.nimlib.util.FileUtil;

import java.io.File;

public final class UploadTask implements Runnable {

    /**
     * Must be set before run, which reads the token, bucket and object name from it.
     */
    UploadInfo info;

    UploadProgressCallback callback;

    final NosUploadManager manager;

    private String filePath;

    private String bucket;

    private Object extra;

    private UploadJob task;

    UploadTask(NosUploadManager manager, String filePath, String bucket, Object extra, UploadProgressCallback callback) {
        this.manager = manager;
        this.filePath = filePath;
        this.bucket = bucket;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Looked up by file path, the same key NosUploadCallback saves and removes under, since
        // filePath is passed to it as nosKey.
        String nosKey = NosStorage.getUploadContext(filePath);
        UploadParams params = new UploadParams(info.getToken(), info.getBucket(), info.getObjectName(), bucket);
        String path = filePath;
        String mimeType;
        if (TextUtils.isEmpty(path)) {
            mimeType = "";
        } else {
            mimeType = "";
            // The extension comes from the lowercased path, e.g. jpg maps through MimeTypeMap to
            // image/jpeg. MimeTypeMap returns null for an unknown extension, so mimeType can end
            // up null.
            String extension = FileUtil.getExtension(path.toLowerCase());
            if (!TextUtils.isEmpty(extension)) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        params.setMimeType(mimeType);

        try {
            task = NosUploadEngine.upload(SdkGlobals.getContext(), new File(filePath), extra, nosKey, params,
                    new NosUploadCallback(manager, filePath, info, callback));
        } catch (Exception e) {
            if (callback != null) {
                new StringBuilder("exception: ").append(e.getMessage());
                callback.onFailure(1000);
            }
        }
    }
}
