/*
 * Stand-in for the chat SDK's AsyncTaskBase (not served): runs doInBackground on a worker thread and onPostExecute with its result on the main thread.
 */
package com.qiyukf.unicorn.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AsyncTaskBase {
    protected final Context context;
    protected final String key;

    public AsyncTaskBase(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    protected abstract Object doInBackground();

    protected abstract void onPostExecute(Object result);

    public final void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            Object result = null;
            try {
                result = doInBackground();
            } catch (RuntimeException e) {
                // onPostExecute sees no result
            }
            final Object r = result;
            main.post(() -> onPostExecute(r));
        }, "ysf-task");
        worker.setDaemon(true);
        worker.start();
    }
}
