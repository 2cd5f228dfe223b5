/*
 * Stand-in for the chat SDK's NosUploadEngine (not served): uploads a file to the chat server stand-in's file store (in-process), in blocks, on a worker
 * thread, reporting progress; the server checks the token.
 */
package com.qiyukf.nimlib.net.transfer.upload.engine;

import android.content.Context;

import com.qiyukf.nimlib.net.transfer.upload.core.UploadError;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadListener;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import standin.ChatServer;

public final class NosUploadEngine {
    private static final List<UploadJob> JOBS = new ArrayList<>();

    /**
     * This stub ignores context, extra and resumeContext, so an upload always restarts from the
     * first byte, whereas the SDK continues a broken upload from its resume context. The whole
     * file is buffered and stored in one in-process putObject call after the last block.
     */
    public static UploadJob upload(Context context, final File file, Object extra, String resumeContext,
                                   final UploadParams params, final UploadListener listener) {
        final UploadJob job = new UploadJob();
        synchronized (JOBS) {
            JOBS.add(job);
        }
        Thread worker = new Thread(() -> {
            try (InputStream in = new FileInputStream(file)) {
                listener.onUrlReady(params.bucket + "/" + params.objectName);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] block = new byte[64 * 1024];
                long total = file.length();
                int n;
                while (!job.cancelled && (n = in.read(block)) > 0) {
                    out.write(block, 0, n);
                    listener.onProgress(out.size(), total);
                }
                if (job.cancelled) {
                    listener.onCancel();
                } else {
                    int code = ChatServer.get().putObject(params.token, params.bucket, params.objectName, out.toByteArray());
                    if (code == 200) {
                        listener.onSuccess();
                    } else {
                        listener.onError(new UploadError(code));
                    }
                }
            } catch (Exception e) {
                listener.onError(new UploadError(400));
            } finally {
                synchronized (JOBS) {
                    JOBS.remove(job);
                }
            }
        }, "ysf-upload");
        worker.setDaemon(true);
        worker.start();
        return job;
    }

    public static void cancelAll() {
        synchronized (JOBS) {
            for (UploadJob job : JOBS) {
                job.cancel();
            }
        }
    }
}
