package com.dorrafen.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Work run on a TaskExecutor thread: doInBackground there, then onFinish on the main thread with
 * true when the task was cancelled or failed.
 */
public abstract class Task implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a cancel from another thread is seen by the pool thread.
     */
    private volatile boolean cancelled;

    public abstract void doInBackground();

    public void onFinish(boolean cancelledOrFailed) {
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final void run() {
        boolean failed = false;
        // A task cancelled before it starts skips the work but still gets onFinish.
        if (!cancelled) {
            try {
                doInBackground();
            } catch (RuntimeException e) {
                failed = true;
            }
        }
        final boolean result = failed || cancelled;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Reading cancelled again also reports a cancel that came after the work ended but
                // before this ran.
                onFinish(result || cancelled);
            }
        });
    }
}
