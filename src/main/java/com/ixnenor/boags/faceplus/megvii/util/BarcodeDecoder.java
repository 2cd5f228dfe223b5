/*
 * Wraps a native decoder library that is loaded once, when the class loads. The constructor
 * initializes the native side with a Context and selects QR-code format. doDecode then hands an
 * NV21 frame and its dimensions to native decode, which returns a String.
 */
package com.ixnenor.boags.faceplus.megvii.util;

import android.content.Context;

public class BarcodeDecoder {
    private native boolean initDecoder(Context context);

    public native boolean releaseDecoder();

    public native String decode(byte[] bytes, int width, int height);

    public native void setDecodeFormat(int i);

    static {
        System.loadLibrary("barcodedecoder");
    }

    public BarcodeDecoder(Context context) {
        initDecoder(context);

        setDecodeFormat(BarcodeDecoder.FORMAT_QRCODE);

    }

    /**
     * These codes go to setDecodeFormat through setDecodeType, replacing the constructor's
     * FORMAT_QRCODE default.
     */
    public static final int FORMAT_PRODUCT = 0;
    public static final int FORMAT_QRCODE = 1;
    public static final int FORMAT_ALL = 2;

    public String doDecode(byte[] nv21, int imageWidth, int imageHeight) {
        return decode(nv21, imageWidth, imageHeight);
    }

    public void setDecodeType(int type) {
        setDecodeFormat(type);
    }

}
