/*
 * Contract for a URL-keyed image file cache in a given directory: check, download, and decode to a
 * Bitmap or into an ImageView.
 */
package com.dorrafen.superpayment.common.webimageview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public interface IWebImageTool {
    Bitmap getFromLocal(String url, File outDir);

    void getFromLocal(String url, File outDir, ImageView imageView);

    void getFromServer(String url, File outDir);

    boolean isStored(String url, File outDir);
}
