/*
 * Stand-in for the chat SDK's ImageLoaderHelper (not served): loads an image from a web or file address off the main thread and hands the bitmap back on it.
 */
package com.qiyukf.nim.uikit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoaderHelper {
    public static boolean canLoadImage(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://");
    }

    public static void loadImage(final String url, int width, int height, final ImageLoaderListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try (InputStream in = url.startsWith("content://") ? NimUIKit.getContext().getContentResolver().openInputStream(android.net.Uri.parse(url))
                    : url.contains("://") ? new URL(url).openStream() : new java.io.FileInputStream(url)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap b = bitmap;
            final Throwable err = b == null && error == null ? new IllegalArgumentException(url) : error;
            main.post(() -> {
                if (b != null) {
                    listener.onLoadComplete(b);
                } else {
                    listener.onLoadFailed(err);
                }
            });
        }, "ysf-image").start();
    }
}
