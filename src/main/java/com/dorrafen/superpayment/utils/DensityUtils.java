package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen density and size of the device, and dip to pixel conversion.
 */
public class DensityUtils {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 rounds to the nearest pixel: 3dip at density 1.5 gives 4.5 + 0.5, which is
        // 5px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The density as text, e.g. "2.0". */
    public static String getDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    /** Width*height in pixels, e.g. "1080*1920". */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel sizes follow the current orientation, so width and height swap when the screen
        // rotates.
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
