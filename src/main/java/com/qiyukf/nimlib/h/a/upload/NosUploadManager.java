/*
 * Keeps a pool of upload tokens (UploadInfo), stored through NosStorage so they outlive the
 * process. Each upload takes one token; with none left, the task waits in waitingUploads. A token
 * fetch is requested whenever the pool holds ten or fewer, with at most one fetch in flight.
 * returnIdle receives the fetched tokens and starts waiting tasks, or fails them with 408 when
 * none arrived and none remain.
 */
package com.qiyukf.nimlib.h.a.upload;

import com.qiyukf.nimlib.biz.RequestSender;
import com.qiyukf.nimlib.biz.request.nos.FetchNosTokenRequest;
import com.qiyukf.nimlib.net.transfer.upload.core.UploadInfo;
import com.qiyukf.nimlib.net.transfer.upload.engine.NosUploadEngine;
import com.qiyukf.nimlib.net.transfer.upload.storage.UploadStorage;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NosUploadManager {

    /**
     * Created lazily without synchronization.
     */
    private static UploadStorage storage;

    private NosStorage nosStorage;

    /**
     * True while a token fetch is outstanding; returnIdle and cancelAll reset it.
     */
    private AtomicBoolean scheduled;

    /**
     * Guarded by synchronizing on the list itself and saved after each take or add.
     */
    private List<UploadInfo> idleInfos;

    private Set<UploadTask> waitingUploads;

    private NosUploadManager() {
        scheduled = new AtomicBoolean(false);
        nosStorage = new NosStorage();
        idleInfos = UploadInfo.parseList(NosStorage.loadTokens());
        ensureIdle();
        waitingUploads = new HashSet<UploadTask>();
    }

    /**
     * Used only by InstanceHolder; the byte argument is ignored.
     */
    NosUploadManager(byte unused) {
        this();
    }

    public static NosUploadManager getInstance() {
        return InstanceHolder.instance;
    }

    public static UploadStorage getStorage() {
        if (storage == null) {
            storage = new UploadStorage();
        }
        return storage;
    }

    private void saveIdle() {
        NosStorage.saveTokens(UploadInfo.serializeList(idleInfos));
    }

    private void ensureIdle() {
        // The check runs in takeIdle before removal. With 11 tokens, no fetch is made and one is
        // taken, leaving 10. The next take sees 10 and requests more.
        if (idleInfos.size() <= 10) {
            scheduleRefill();
        }
    }

    private UploadInfo takeIdle() {
        ensureIdle();

        UploadInfo info;
        synchronized (idleInfos) {
            if (idleInfos.size() > 0) {
                info = idleInfos.remove(idleInfos.size() - 1);
                saveIdle();
            } else {
                info = null;
            }
        }

        return info;
    }

    private void scheduleRefill() {
        // compareAndSet lets only one caller send the request until the flag is reset.
        if (scheduled.compareAndSet(false, true)) {
            FetchNosTokenRequest refillTask = new FetchNosTokenRequest();
            refillTask.prepare();
            RequestSender.getInstance().send(refillTask);
        }
    }

    /**
     * When a token is available, the upload starts on the caller's thread; otherwise the returned
     * task sits queued until returnIdle.
     */
    public final UploadTask upload(String filePath, String bucket, Object extra, UploadProgressCallback callback) {
        UploadTask task = new UploadTask(this, filePath, bucket, extra, callback);

        UploadInfo info = takeIdle();
        if (info == null) {
            synchronized (waitingUploads) {
                waitingUploads.add(task);
            }
        } else {
            task.info = info;
            task.run();
        }

        return task;
    }

    public final void returnIdle(List<UploadInfo> idle) {
        // Cleared first so scheduleRefill inside the loop below can send a new request.
        scheduled.set(false);

        if (idle.size() != 0) {
            synchronized (idleInfos) {
                idleInfos.addAll(idle);
                saveIdle();
            }

            synchronized (waitingUploads) {
                // A fresh iterator is taken each pass and the started task is removed. When tokens
                // run out midway, a new fetch is requested and the remaining tasks stay queued.
                while (waitingUploads.size() > 0) {
                    Iterator<UploadTask> it = waitingUploads.iterator();
                    UploadTask task = it.next();

                    task.info = takeIdle();
                    if (task.info == null) {
                        scheduleRefill();
                        break;
                    } else {
                        task.run();
                        it.remove();
                    }
                }
            }
        } else if (this.idleInfos.size() == 0 && this.waitingUploads.size() > 0) {
            synchronized (waitingUploads) {
                for (UploadTask task : waitingUploads) {
                    if (task.callback != null) {
                        task.callback.onFailure(408);
                    }
                }
                waitingUploads.clear();
            }
        }
    }

    /**
     * Queued tasks are dropped without any callback. The flag is reset so a later take can request
     * tokens again.
     */
    public final void cancelAll() {
        synchronized (waitingUploads) {
            waitingUploads.clear();
        }

        scheduled.set(false);
        NosUploadEngine.cancelAll();
    }

    /**
     * Called by NosUploadCallback on 403 to throw away the pool and fetch fresh tokens.
     */
    public final void clearIdle() {
        synchronized (idleInfos) {
            idleInfos.clear();
        }

        scheduleRefill();
    }
}
