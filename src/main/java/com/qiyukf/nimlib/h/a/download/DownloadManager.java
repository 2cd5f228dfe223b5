/*
 * Downloads are grouped by key so that every task asking for the same key shares one download.
 * addTask records the task under its key and, when no worker holds that key yet, hands a
 * DownloadRunnable to the executor. The runnable puts a worker in workersByKey and later clears
 * both maps. Both maps are shared with DownloadRunnable and guarded by lock. Removing the last
 * task of a key, or cancelAll, cancels that worker's downloader, drops the key and wakes threads
 * waiting on the worker.
 */
package com.qiyukf.nimlib.h.a.download;

import com.qiyukf.nimlib.base.thread.TaskExecutor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    /**
     * Each key maps to the tasks waiting on it. A task is added once, by equals, so a repeated
     * addTask of an equal task adds nothing.
     */
    Map<String, List<DownloadTaskInfo>> tasksByKey;

    /**
     * At most one worker per key. DownloadRunnable puts it when the download starts, and it is
     * removed when the download ends or is cancelled.
     */
    Map<String, DownloadWorker> workersByKey;

    /**
     * Monitor for both maps, left package-visible so DownloadRunnable can lock on the same object.
     */
    Object lock = new Object();

    private static DownloadManager instance;

    private TaskExecutor executor = new TaskExecutor("HttpDownloadManager", TaskExecutor.DEFAULT_CONFIG, true);

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }

        return instance;
    }

    private DownloadManager() {
        tasksByKey = new HashMap<String, List<DownloadTaskInfo>>();
        workersByKey = new HashMap<String, DownloadWorker>();
    }

    /**
     * notifyAll is only legal while holding the worker's own monitor, hence the synchronized
     * block; it wakes any thread waiting on that worker.
     */
    static void notifyWorker(DownloadWorker worker) {
        synchronized (worker) {
            worker.notifyAll();
        }
    }

    /**
     * Callers already hold lock. Removing the worker here makes DownloadRunnable's identity check
     * fail, so its cleanup leaves the map entries alone.
     */
    private void cancelTask(String downloadKey) {
        tasksByKey.remove(downloadKey);

        DownloadWorker worker = workersByKey.get(downloadKey);
        if (worker != null) {
            worker.downloader.cancel();
            workersByKey.remove(downloadKey);
            notifyWorker(worker);
        }
    }

    /**
     * Returns the live list, not a copy; ResourceDownloader copies it before use.
     */
    final List<DownloadTaskInfo> getTasks(String downloadKey) {
        synchronized (lock) {
            return tasksByKey.get(downloadKey);
        }
    }

    /**
     * The task is registered under lock, but the runnable is started outside it. If a worker
     * already exists, the new task just joins the running download.
     */
    public final void addTask(DownloadTaskInfo task) {
        String downloadKey = task.getKey();

        DownloadWorker worker = null;
        synchronized (lock) {
            List<DownloadTaskInfo> tasks = tasksByKey.get(downloadKey);
            if (tasks == null) {
                tasks = new LinkedList<DownloadTaskInfo>();
                tasksByKey.put(downloadKey, tasks);
            }
            if (!tasks.contains(task)) {
                tasks.add(task);
            }

            worker = workersByKey.get(downloadKey);
        }

        // Two racing calls may both get here before any worker exists; DownloadRunnable's check
        // under lock lets only the first one download.
        if (worker == null) {
            String filePath = task.getFilePath();
            long fileSize = task.getFileSize();
            DownloadRunnable runnable = new DownloadRunnable(this, downloadKey, filePath, fileSize, new ResourceDownloader(downloadKey, filePath));
            executor.execute(runnable);
        }
    }

    final DownloadWorker getWorker(String key) {
        synchronized (lock) {
            return workersByKey.get(key);
        }
    }

    public final void cancelAll() {
        synchronized (lock) {
            // Iterates over an array snapshot of the keys because cancelTask removes map entries
            // inside the loop, which would break a live keySet iterator.
            for (Object key : tasksByKey.keySet().toArray()) {
                List<DownloadTaskInfo> tasks = tasksByKey.get(key);
                if (tasks != null) {
                    // onCancel callbacks run while lock is still held.
                    for (DownloadTaskInfo task : tasks) {
                        task.cancel();
                        if (task.getCallback() != null) {
                            task.getCallback().onCancel();
                        }
                    }
                }

                cancelTask((String) key);
            }
        }
    }

    public final void removeTask(DownloadTaskInfo task) {
        synchronized (lock) {
            String key = task.getKey();
            List<DownloadTaskInfo> tasks = tasksByKey.get(key);
            // A task whose key has no list is left untouched, not even cancelled. Emptying the
            // list cancels the whole shared download.
            if (tasks != null) {
                task.cancel();
                tasks.remove(task);
                if (tasks.size() == 0) {
                    cancelTask(key);
                }
            }
        }
    }
}
