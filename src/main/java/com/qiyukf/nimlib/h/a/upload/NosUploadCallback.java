/*
 * Passes upload engine events on to an optional UploadProgressCallback and keeps a stored upload
 * context under nosKey. That context is saved when the engine reports a URL and removed on success
 * or on a 403 error. On success it builds a download URL from the configured host, or a default
 * one, plus the decoded bucket and object name. A 403 also discards all idle tokens and asks for a
 * refill, while any other error sends a stats report.
 */
package com.qiyukf.nimlib.h.a.upload;

import android.text.TextUtils;

import com.qiyukf.nimlib.SdkGlobals;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadError;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadListener;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadInfo;
import com.qiyukf.nimlib.net.transfer.upload.stats.StatsReporter;

import java.net.URLDecoder;

final class NosUploadCallback implements UploadListener {

    final NosUploadManager uploader;

    private String nosKey;

    private UploadInfo fileInfo;

    private UploadProgressCallback callback;

    NosUploadCallback(NosUploadManager uploader, String nosKey, UploadInfo fileInfo, UploadProgressCallback callback) {
        this.uploader = uploader;
        this.nosKey = nosKey;
        this.fileInfo = fileInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Removes the entry onUrlReady saved, so a later upload under the same key will not find
        // it.
        NosStorage.removeUploadContext(nosKey);
        if (callback != null) {
            String host;
            if (SdkGlobals.getServerConfig() == null) {
                host = null;
            } else {
                host = SdkGlobals.getServerConfig().nosDownload;
            }
            if (TextUtils.isEmpty(host)) {
                host = "nos.netease.com";
            }
            String objectName = URLDecoder.decode(fileInfo.getObjectName());
            String bucket = URLDecoder.decode(fileInfo.getBucket());
            // the default host takes the bucket as subdomain, any other host as path
            callback.onSuccess(host.equals("nos.netease.com") ? "http://" + bucket + "." + host + "/" + objectName
                    : "http://" + host + "/" + bucket + "/" + objectName);
        }
    }

    @Override
    public void onProgress(long current, long total) {
        if (callback != null) {
            callback.onProgress(current, total);
        }
    }

    @Override
    public void onError(UploadError error) {
        if (callback != null) {
            callback.onFailure(error.getCode());
        }

        // On 403, all pooled tokens are dropped and a refill is requested. Other errors keep the
        // stored context.
        if (error.getCode() == 403) {
            InstanceHolder.instance.clearIdle();
            NosStorage.removeUploadContext(nosKey);
        } else {
            StatsReporter.report(SdkGlobals.getContext(), "netease_pomelo_nos_lbs", null);
        }
    }

    @Override
    public void onUrlReady(String url) {
        NosStorage.saveUploadContext(nosKey, url);
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
