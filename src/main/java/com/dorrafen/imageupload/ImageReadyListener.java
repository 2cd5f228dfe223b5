/*
 * Callback that receives a chosen image's file path and its decoded bitmap.
 */
package com.dorrafen.imageupload;

import android.graphics.Bitmap;

public interface ImageReadyListener {
    void onImageReady(String url, Bitmap bitmap);
}
