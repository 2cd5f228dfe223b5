/*
 * Background task that makes sure the image at an http URL exists as a cached file, using an
 * IWebImageTool to check the cache and to download. The short constructor picks the cache
 * directory itself and uses DefaultWebImageTool, while the long one takes both from the caller.
 * doInBackground downloads only when nothing is cached yet. onFinish, given false, asks the tool
 * to draw the cached file into the held ImageView, and given true it does nothing.
 */
package com.dorrafen.superpayment.common.webimageview;

import android.app.Application;
import android.os.Environment;
import android.widget.ImageView;

import com.dorrafen.task.Task;

import java.io.File;

public class DefaultWebImageTask extends Task {
    private String mUrl;
    private File mOutDir;
    private IWebImageTool mWebImageTool;
    private ImageView mImageView;

    public DefaultWebImageTask(String url, ImageView imageView) {
        // The prefix check also admits https URLs. A null url or view fails with
        // IllegalArgumentException before any directory is touched.
        if (url == null || !url.startsWith("http") || imageView == null) {
            throw new IllegalArgumentException();
        }
        // 尝试把图片存储在外部存储设备
        String path = "Android/data/" + imageView.getContext().getPackageName()
                + "/webimages/";
        File outDir = new File(Environment.getExternalStorageDirectory(), path);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }

        // 若无法写入外部存储设备，则存储在App内部存储
        if (!outDir.canWrite()) {
            // File.delete only removes an empty directory, so this drops the folder that mkdirs
            // just created when nothing is in it.
            outDir.delete();

            try {
                // 反射获取Application
                Application application = (Application) Class
                        .forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);

                outDir = new File(application.getFilesDir(), "/webimages/");
                outDir.mkdirs();

            } catch (Exception e) {
                // If the reflective lookup throws, only the trace is printed and outDir stays the
                // unwritable external directory.
                e.printStackTrace();
            }
        }

        IWebImageTool tool = new DefaultWebImageTool();

        this.mUrl = url;
        this.mOutDir = outDir;
        this.mWebImageTool = tool;
        this.mImageView = imageView;
    }

    public DefaultWebImageTask(String url, File outDir, IWebImageTool tool,
            ImageView imageView) {
        if (url == null || !url.startsWith("http") || outDir == null
                || !outDir.exists() || tool == null || imageView == null) {
            throw new IllegalArgumentException();
        }

        this.mUrl = url;
        this.mOutDir = outDir;
        this.mWebImageTool = tool;
        this.mImageView = imageView;
    }

    @Override
    public void doInBackground() {
        // Any existing file under the hashed name counts as cached, so the download is skipped and
        // the file is never refreshed.
        if (getWebImageTool().isStored(getUrl(), getOutDir())) {
            // local
            return;
        }

        // server
        getWebImageTool().getFromServer(getUrl(), getOutDir());
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public File getOutDir() {
        return mOutDir;
    }

    public String getUrl() {
        return mUrl;
    }

    public IWebImageTool getWebImageTool() {
        return mWebImageTool;
    }

    /**
     * The tool's view loader decodes the cached file and leaves the view unchanged when decoding
     * yields null.
     */
    @Override
    public void onFinish(boolean isSuccess) {
        if (isSuccess) {
            return;
        }
        getWebImageTool().getFromLocal(getUrl(), getOutDir(), getImageView());
    }
}
