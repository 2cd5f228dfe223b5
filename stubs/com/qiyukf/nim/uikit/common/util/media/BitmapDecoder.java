/*
 * Stand-in for the chat SDK's BitmapDecoder (not served): turns a decoded photo upright by its EXIF orientation, and gives the picture shown when a
 * photo can't be read.
 */
package com.qiyukf.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.unicorn.R;

public final class BitmapDecoder {
    public static Bitmap getDefaultBitmap() {
        return BitmapFactory.decodeResource(NimUIKit.getContext().getResources(), R.drawable.ysf_image_default);
    }

    public static Bitmap correctRotation(String path, Bitmap bitmap) {
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            // no EXIF: leave it as it is
        }
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
