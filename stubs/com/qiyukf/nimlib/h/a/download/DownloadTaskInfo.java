/*
 * Stand-in for the chat SDK's DownloadTaskInfo (not served): one request to download an address into a target file, and its callback.
 */
package com.qiyukf.nimlib.h.a.download;

public class DownloadTaskInfo {
    public interface Callback {
        void onGetLength(long fileSize);

        void onProgress(long downloaded);

        void onOK(String path);

        void onFail();

        void onCancel();
    }

    private final String key;
    private final String filePath;
    private final String targetPath;
    private final long fileSize;
    private final Callback callback;
    private volatile boolean cancelled;

    /** key: the address; filePath: where it is downloaded to; targetPath: where it ends up. */
    public DownloadTaskInfo(String key, String filePath, String targetPath, long fileSize, Callback callback) {
        this.key = key;
        this.filePath = filePath;
        this.targetPath = targetPath;
        this.fileSize = fileSize;
        this.callback = callback;
    }

    public String getKey() {
        return key;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public Callback getCallback() {
        return callback;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
