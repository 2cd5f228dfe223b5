/*
 * Caches web images as files and loads them into views. Each URL maps to a file named by its hash
 * code inside the output directory. isStored checks for that file, and getFromServer downloads
 * into it, following 301 redirects but keeping the first URL's name. The two getFromLocal methods
 * decode the file, one at full size and one sampled down to the ImageView's measured size. The
 * class keeps no state beyond constants.
 */
package com.dorrafen.superpayment.common.webimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.dorrafen.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DefaultWebImageTool implements IWebImageTool {
    private static final String TAG = "DefaultWebImageTask";

    /** 缺省连接超时 */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10000;
    /** 缺省:读取超时 */
    private static final int DEFAULT_READ_TIMEOUT = 5000;

    /**
     * The name is the decimal String of url.hashCode() and may carry a minus sign, so a hash of
     * -42 gives the file "-42". Every method here uses this mapping, so the downloader and the
     * loaders agree on the path.
     */
    private File getFile(String url, File outDir) {
        String fileName = String.valueOf(url.hashCode());
        return new File(outDir, fileName);
    }

    /**
     * Reads the number after the first space, so "HTTP/1.1 200 OK" gives 200. A null line or one
     * without a space gives -1. A non-numeric second token throws NumberFormatException, which
     * getFromServer's catch logs.
     */
    private int getResultCode(String statusLine) {
        int code = -1;
        if (statusLine != null) {
            String parts[] = statusLine.split(" ");
            if (parts.length >= 2) {
                code = Integer.parseInt(parts[1]);
            }
        }

        return code;
    }

    private int getResultCode(URLConnection httpUrlConnection) {
        if (httpUrlConnection == null) {
            return -1;
        }

        // For HTTP connections the header with a null key holds the status line rather than a
        // named header.
        String statusLine = httpUrlConnection.getHeaderField((String) null);

        return getResultCode(statusLine);
    }

    @Override
    public Bitmap getFromLocal(String url, File outDir) {
        if (!isStored(url, outDir)) {
            return null;
        }
        File file = getFile(url, outDir);

        // decodeFile returns null when the file cannot be decoded, so a null result is possible
        // even after isStored returned true.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        return bitmap;
    }

    @Override
    public void getFromLocal(String url, File outDir, ImageView imageView) {
        if (url == null || outDir == null || !outDir.exists()
                || imageView == null) {
            Logger.warn(TAG,
                    "getFromLocal: url is incorrect or outDir is incorrect or imageView is null");
            return;
        }
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();
        // A view that has not been measured yet reports 0, so there is no target size and the
        // image is decoded at full size.
        if (width == 0 || height == 0) {
            Bitmap bitmap = getFromLocal(url, outDir);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            return;
        }

        File file = getFile(url, outDir);

        // 第一次只加载图片的边框
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int inSampleSize = 1;
        // The sample size keeps doubling while both halved dimensions still exceed the view.
        // Example: a 2000x1000 image in a 300x200 view has halves of 1000 and 500. 1000>300 and
        // 500>200 gives 2, and 500>300 and 250>200 gives 4. Then 250>300 fails, so the decode
        // yields 500x250, which is still no smaller than the view.
        if (options.outWidth > width || options.outHeight > height) {
            final int halfWidth = options.outWidth / 2;
            final int halfHeight = options.outHeight / 2;

            // 采样率取2的次方
            while (halfWidth / inSampleSize > width
                    && halfHeight / inSampleSize > height) {
                inSampleSize *= 2;
            }
        }

        // The same Options object is reused, so inJustDecodeBounds must be reset or the second
        // decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),
                options);

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void getFromServer(String url, File outDir) {
        getFromServer(url, url, outDir);
    }

    /**
     * urlOrCache names the cache file while url is what gets requested, so after a redirect the
     * file still sits where isStored looks for the first URL. Here outDir only has to be non-null.
     */
    public void getFromServer(String urlOrCache, String url, File outDir) {
        if (url == null || !url.startsWith("http") || outDir == null) {
            throw new IllegalArgumentException(
                    "url not correct or outDir is not exist.");
        }

        try {
            URL netUrl = new URL(url);
            java.net.URLConnection httpUrlConnection = netUrl.openConnection();

            httpUrlConnection.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT);
            httpUrlConnection.setReadTimeout(DEFAULT_READ_TIMEOUT);

            httpUrlConnection.connect();

            int resultCode = getResultCode(httpUrlConnection);
            // Only 301 is followed, by recursing on the Location header. If that header is
            // missing, null reaches the recursive call, and the IllegalArgumentException it throws
            // is logged by this method's catch.
            if (resultCode == 301) {
                String redirectUrl = httpUrlConnection.getHeaderField("Location");
                getFromServer(urlOrCache, redirectUrl, outDir);
            } else if (resultCode == 200) {
                File file = getFile(urlOrCache, outDir);

                OutputStream out = null;
                InputStream in = null;

                // The file is opened before reading, so a failed read deletes the partial file to
                // keep isStored from counting it as cached.
                out = new FileOutputStream(file);
                try {
                    in = httpUrlConnection.getInputStream();

                    byte[] buf = new byte[1024 * 3];
                    int count;
                    while ((count = in.read(buf)) != -1) {
                        out.write(buf, 0, count);
                    }
                } catch (IOException e) {
                    file.delete();
                    throw e;
                } finally {
                    // The file is flushed and closed whether the copy succeeds or fails. The input
                    // stream is closed only if it was opened.
                    out.flush();

                    if (in != null) {
                        in.close();
                    }
                    out.close();
                }
            } else {
                // Any other status writes no file, so isStored stays false and a later request
                // tries the download again.
                Log.e(TAG, "get image:" + url + ", resp code:" + resultCode);
            }

        } catch (Exception e) {
            // Every exception raised inside the try, including the rethrown read error, ends here
            // as a log entry and does not reach the caller.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public boolean isStored(String url, File outDir) {
        // Only the existence of the hashed file is checked. A null url or outDir, or a missing
        // directory, logs a warning and returns false.
        boolean result = false;
        if (url == null || outDir == null || !outDir.exists()) {
            Logger.warn(TAG,
                    "isStored: url is incorrect or outDir is incorrect.");
            return result;
        }

        File file = getFile(url, outDir);

        if (file != null && file.exists()) {
            result = true;
        }

        return result;
    }
}
