package com.ixnenor.boags.newxifu.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws the pay code as a QR code and as a one-dimensional barcode (Code 128), with ZXing.
 */
public class QRCodeUtil {

    /** A square QR code of the text, size pixels a side; null when it can't be encoded. */
    public static Bitmap createQRCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text encode. The margin is one module instead of ZXing's default
        // four.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        return encode(text, BarcodeFormat.QR_CODE, size, size, hints);
    }

    /** A Code 128 barcode of the text; displayCode is taken for the callers' sake (the digits show beside it). */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight, boolean displayCode) {
        // context and displayCode are not used, and ZXing's default margin applies.
        return encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, null);
    }

    private static Bitmap encode(String text, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        // Null or empty text, or a size of zero or less, gives null instead of an exception.
        if (text == null || text.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height, hints);
            // The size comes from the matrix, which can be larger than requested when the code
            // needs more modules.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major order: with w = 3, pixel (x 1, y 2) is index 7.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
