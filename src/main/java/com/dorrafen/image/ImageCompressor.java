/*
 * Downscales an image file and re-encodes it as JPEG within a 100 KiB budget. compressFile reads
 * the EXIF rotation and the image bounds, picks a sample size so the rotated image fits maxWidth
 * by maxHeight, then decodes and rotates the bitmap. compressToBytes then steps JPEG quality down
 * until the bytes fit, and those bytes are written to dest. compress is the in-place form that
 * overwrites src.
 */
package com.dorrafen.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {

    /**
     * Lowers JPEG quality until the encoded size fits maxLen, then returns the encoded bytes.
     */
    private static byte[] compressToBytes(Bitmap bitmap, int maxLen) {
        if (bitmap == null) {
            throw new IllegalArgumentException();
        }

        // 创建一个byteCount=目标图像的字节长度的ByteArrayOutputStream
        ByteArrayOutputStream bos = new ByteArrayOutputStream(bitmap.getByteCount());
        compressTo(bitmap, 100, bos);
        int quality = 100;
        while (bos.size() > maxLen && quality > 0) {
            // Quality runs 100, 90, … 10 in steps of ten, then 9, 8, … one at a time; e.g. if
            // quality 100 gives 300 KB and 80 is the first to fit under maxLen, passes at 90 and
            // 80 run and 80's bytes are returned.
            if (quality > 10)
                quality -= 10;
            else
                quality--;
            bos.reset();
            compressTo(bitmap, quality, bos);
        }
        return bos.toByteArray();

    }

    private static void compressTo(Bitmap bitmap, int quality, OutputStream outputStream) {
        if (bitmap == null || quality <= 0 || quality > 100 || outputStream == null) {
            throw new IllegalArgumentException();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
    }

    public static void compress(File src, int maxWidth, int maxHeight) {
        compressFile(src, src, maxWidth, maxHeight);
    }

    public static void compressFile(File src, File dest, int maxWidth, int maxHeight) {
        if (src == null || !src.exists() || !src.isFile() || dest == null) {
            throw new IllegalArgumentException();
        }
        if (dest.isDirectory()) {
            dest = new File(dest, src.getName());
        }

        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }

        int degree = ExifHelper.readRotation(src.getAbsolutePath());
        int outWidth;
        int outHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        // For a quarter turn, the stored width and height are swapped so the limits apply to the
        // image as it looks after rotation.
        if (degree == 90 || degree == 270) {
            outWidth = options.outHeight;
            outHeight = options.outWidth;
        } else {
            outWidth = options.outWidth;
            outHeight = options.outHeight;
        }

        // The sample size is the larger of the width and height ratios, each rounded up; e.g.
        // 3000x4000 against 800x400 gives ceil(3.75)=4 and ceil(10)=10, so 10.
        int maxSampleSize = 1;
        if (outWidth > maxWidth) {
            maxSampleSize = Math.max((int) Math.ceil((double) outWidth / maxWidth), 1);
        }
        if (outHeight > maxHeight) {
            maxSampleSize = Math.max((int) Math.ceil((double) outHeight / maxHeight), maxSampleSize);
        }
        options.inSampleSize = maxSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);

        bitmap = ExifHelper.rotateBitmap(degree, bitmap);

        // 102400 bytes is a fixed budget; maxWidth and maxHeight bound only the dimensions.
        byte[] data = compressToBytes(bitmap, 100 * 1024);
        bitmap.recycle();
        // Writes the encoded bytes measured above, so the file matches the budgeted size.
        try (FileOutputStream fos = new FileOutputStream(dest)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
