/*
 * Acts as the listener for one download key and forwards each event to that key's tasks. Each
 * event copies the current task list and posts a notifier, wrapped in SafeRunnable, to a shared
 * handler. Progress events are throttled to one per 200 ms. On finish, the downloaded file is
 * first copied or moved to every distinct target path, and only then is the finish notifier
 * posted.
 */
package com.qiyukf.nimlib.h.a.download;

import android.os.Handler;
import android.text.TextUtils;

import com.qiyukf.nimlib.SdkGlobals;
import com.qiyukf.nimlib.base.thread.HandlerFactory;
import com.qiyukf.nimlib.net.transfer.util.FileCopier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ResourceDownloader implements DownloadListener {

    /**
     * One handler shared by all instances; every notifier runs on its thread.
     */
    private static final Handler handler = HandlerFactory.newHandler(SdkGlobals.getContext());

    private String downloadKey;

    private String filePath;

    /**
     * Starts at 0, so the first progress event always passes the throttle.
     */
    private long lastProgressTime = 0;

    ResourceDownloader(String downloadKey, String filePath) {
        this.downloadKey = downloadKey;
        this.filePath = filePath;
    }

    private void postSafely(Runnable runnable) {
        handler.post(new SafeRunnable(this, runnable));
    }

    /**
     * Duplicate target paths collapse in the set, e.g. targets A, B, A give {A, B}. The copies run
     * before the final rename because the rename moves the source away. HashSet order decides
     * which target gets the rename. An empty list leaves the file at filePath.
     */
    private synchronized void moveToTargets(List<DownloadTaskInfo> tasks) {
        int count = 0;
        Set<String> targets = new HashSet<String>();
        for (int i = 0; i < tasks.size(); i++) {
            targets.add(tasks.get(i).getTargetPath());
        }
        for (String target : targets) {
            count ++;
            if (count == targets.size()) {
                // the last target takes the downloaded file itself, the others get copies
                String source = filePath;
                if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(target)) {
                    File sourceFile = new File(source);
                    if (sourceFile.exists() && sourceFile.isFile()) {
                        File targetFile = new File(target);
                        // A bare file name has no parent, so such a target is skipped and never
                        // receives the file.
                        if (targetFile.getParentFile() != null) {
                            if (!targetFile.getParentFile().exists()) {
                                targetFile.getParentFile().mkdirs();
                            }
                            sourceFile.renameTo(targetFile);
                        }
                    }
                }
            } else {
                FileCopier.copy(filePath, target);
            }
        }
    }

    /**
     * The copy lets notifiers iterate without the manager's lock and unaffected by later add or
     * remove. A key that is already gone yields an empty list.
     */
    private static List<DownloadTaskInfo> getTasks(String key) {
        List<DownloadTaskInfo> tasks = DownloadManager.getInstance().getTasks(key);
        if (tasks == null) {
            return new ArrayList<DownloadTaskInfo>();
        }
        return new ArrayList<DownloadTaskInfo>(tasks);
    }

    @Override
    public void onComplete(String downloadKey) {
        List<DownloadTaskInfo> tasks = getTasks(downloadKey);
        postSafely(new CompleteNotifier(this, tasks));
    }

    @Override
    public void onStatus(String downloadKey, long fileSize) {
        List<DownloadTaskInfo> tasks = getTasks(downloadKey);
        postSafely(new StatusNotifier(this, tasks, fileSize));
    }

    @Override
    public void onProgress(String downloadKey, long fileSize) {
        long currentTime = System.currentTimeMillis();
        // With one event forwarded at t, events at t+150 are dropped and the event at t+200 is
        // forwarded. Dropped events are never replayed.
        if (currentTime - lastProgressTime < 200) {
            return;
        }

        List<DownloadTaskInfo> tasks = getTasks(downloadKey);
        lastProgressTime = currentTime;
        postSafely(new ProgressNotifier(this, tasks, fileSize, downloadKey));
    }

    @Override
    public void onFinish(String downloadKey) {
        List<DownloadTaskInfo> tasks = getTasks(downloadKey);
        // Runs on the calling thread before posting, so FinishNotifier sees the files already in
        // place.
        moveToTargets(tasks);
        postSafely(new FinishNotifier(this, tasks));
    }

    @Override
    public void onFileSaved(String downloadKey, String path) {
        List<DownloadTaskInfo> tasks = getTasks(downloadKey);
        postSafely(new FileSavedNotifier(this, tasks, path));
    }
}
