/*
 * Maps a file's EXIF orientation tag to a rotation angle and rotates a bitmap by that angle,
 * recycling the source whenever a new bitmap comes out.
 */
package com.dorrafen.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads a photo's EXIF orientation and turns a bitmap upright by it.
 */
public final class ExifHelper {

    private ExifHelper() {
    }

    /** Rotation in degrees (0, 90, 180, 270) that the file's EXIF orientation asks for. */
    public static int readRotation(String path) {
        try {
            // A missing tag reads as normal; mirrored and transposed orientations also fall to the
            // default and give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF can't be read is treated as upright.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Null or 0 returns the input as is, and nothing is recycled.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the same object; only a distinct result frees the source, so
        // callers must use the returned bitmap afterwards.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
