/*
 * ImageView that downloads and shows an http image set through setUrl. The download task starts
 * only after the view has been laid out, so the tool can size its decode to the measured view. The
 * task is cancelled when the URL changes or the view is detached. All instances submit to one
 * static executor, which is created on first use with 2 core and 4 maximum threads unless replaced
 * through setTaskExecutor.
 */
package com.dorrafen.superpayment.common.webimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorrafen.task.TaskExecutor;
import com.dorrafen.log.Logger;

public class WebImageView extends ImageView {
    private static final String TAG = "WebImageView";

    /** 缺省线程池前缀 */
    private static final String DEFAULT_THREAD_NAME_PREFIX = "WebImage";
    /** 缺省线程池核心线程数 */
    private static final int DEFAULT_CORE_THREAD_SIZE = 2;
    /** 缺省线程池最大线程数 */
    private static final int DEFAULT_MAX_THREAD_SIZE = 4;

    private static TaskExecutor taskExecutor;

    private String mUrl;
    private DefaultWebImageTask mWebImageTask;
    /**
     * Stays true after the first layout, so every later setUrl call starts its task at once.
     */
    private boolean isLayouted;

    public WebImageView(Context context) {
        this(context, null);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void cancel() {
        if (mWebImageTask != null) {
            mWebImageTask.cancel();
            mWebImageTask = null;
        }
    }

    /**
     * Every start calls this method, so an executor set later is used from the next start on.
     * Setting null makes the next call create a fresh default pool.
     */
    public static TaskExecutor getTaskExecutor() {
        if (taskExecutor == null) {
            taskExecutor = TaskExecutor.create(DEFAULT_THREAD_NAME_PREFIX,
                        DEFAULT_CORE_THREAD_SIZE, DEFAULT_MAX_THREAD_SIZE);
        }

        return taskExecutor;
    }

    /** 设置自定义线程池 */
    public static void setTaskExecutor(TaskExecutor taskExecutor) {
        WebImageView.taskExecutor = taskExecutor;
    }

    private void start() {
        mWebImageTask = new DefaultWebImageTask(mUrl, this);
        getTaskExecutor().execute(mWebImageTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        isLayouted = true;

        // A non-null task means a load was already started for this URL, so repeated layouts do
        // not restart it. After a detach the task is null, and the next layout loads mUrl again.
        if (mWebImageTask != null) {
            return;
        }

        if (mUrl != null) {
            start();
        }
    }

    public void setUrl(String url) {
        setUrl(url, false);
    }

    public void setUrl(String url, boolean force) {
        if (url == null || !url.startsWith("http")) {
            Logger.warn(TAG, "<url> is not illegal.");
            return;
        }

        // force reloads even the same URL, cancelling and replacing any running task.
        if (!force && url.equals(mUrl)) {
            Logger.info(TAG, "ignore same request.");
            return;
        }

        cancel();

        mUrl = url;

        if (isLayouted) {
            start();
        }
    }
}
