/*
 * Stand-in for the chat SDK's BitmapLoader (not served): decodes an image file.
 */
package com.qiyukf.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {
    /** Null when the file is missing or not an image. */
    public static Bitmap decode(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
