/*
 * Keeps dimension values as text such as "16dp", keyed by R.dimen ids, and converts them to pixels
 * only when read. getDimen looks up the text and passes it to getPx, which uses the app context's
 * display metrics for dp and sp. SuperPaymentPlugin.getAppContext() must therefore return a
 * context before any such value is read. getOriginal returns the stored text unconverted, and both
 * lookups throw IllegalStateException for an unknown id.
 */
package com.dorrafen.superpayment.res;

import android.util.DisplayMetrics;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.util.HashMap;
import java.util.Map;

public class ResDimens {

    //以字符串形式存储
    private static final Map<Integer, String> dimens = new HashMap<>();
    static {
        // Each value must be an integer followed by a two-letter unit, because getPx splits off
        // the last two characters.
        dimens.put(R.dimen.sp_titleBar_height, "55dp");
        dimens.put(R.dimen.sp_item_height, "48dp");
        dimens.put(R.dimen.sp_margin_sss, "4dp");
        dimens.put(R.dimen.sp_margin_ss, "8dp");
        dimens.put(R.dimen.sp_margin_s, "12dp");
        dimens.put(R.dimen.sp_margin, "16dp");
        dimens.put(R.dimen.sp_margin_x, "24dp");
        dimens.put(R.dimen.sp_margin_xx, "32dp");
        dimens.put(R.dimen.sp_margin_xxx, "48dp");

        dimens.put(R.dimen.sp_textSize_ss, "11sp");
        dimens.put(R.dimen.sp_textSize_s, "12sp");
        dimens.put(R.dimen.sp_textSize, "14sp");
        dimens.put(R.dimen.sp_textSize_x, "16sp");
        dimens.put(R.dimen.sp_textSize_xx, "18sp");
        dimens.put(R.dimen.sp_textSize_big, "24sp");
        dimens.put(R.dimen.sp_textSizeTitle, "18sp");

        dimens.put(R.dimen.sp_item_height_x, "84dp");
        dimens.put(R.dimen.sp_bankicon_width, "36dp");
        dimens.put(R.dimen.sp_realname_idcard_width, "150dp");
        dimens.put(R.dimen.sp_realname_idcard_height, "95dp");

        dimens.put(R.dimen.sp_dialog_size, "128dp");
    }

    /**
     * is defined in "Dimens"...?
     *
     * @param dimen name
     */
    public static boolean containsInDimens(int dimen) {
        return dimens.containsKey(dimen);
    }

    public static int getDimen(int dimen) {
        if (!dimens.containsKey(dimen)) { //dp, sp, px
            throw new IllegalStateException("undefined dimens named '" + dimen + "'");
        }

        // Conversion runs on every call, so the result follows the current display metrics.
        final String px = dimens.get(dimen);
        return getPx(px);
    }

    public static String getOriginal(int dimen) {
        if (!dimens.containsKey(dimen)) { //dp, sp, px
            throw new IllegalStateException("undefined dimens named '" + dimen + "'");
        }

        return dimens.get(dimen);
    }

    /**
     * Strings of two characters or fewer are parsed as plain integers: "12" gives 12, while "dp"
     * prints a stack trace and gives 0.
     */
    public static int getPx(String str){
        if(str == null){
            throw new IllegalArgumentException("value is illegal, must be "+str);
        }
        int px = 1;
        if(str.length() > 2){
            final String suffix = str.substring(str.length() - 2, str.length());
            final String number = str.substring(0, str.length() - 2);
            // The prefix is parsed before the unit is checked, so "1.5dp" throws
            // NumberFormatException here, uncaught.
            px = Integer.parseInt(number);

            if("px".equals(suffix)) px = px;
            else if ("dp".equals(suffix)) {
                DisplayMetrics dm = SuperPaymentPlugin.getAppContext().getResources().getDisplayMetrics();
                // Adding 0.5 before truncating rounds to the nearest pixel: "16dp" at density 2.0
                // gives 32.5, then 32.
                px = (int) ((px * dm.density) + 0.5);
            } else if ("sp".equals(suffix)) {
                DisplayMetrics dm = SuperPaymentPlugin.getAppContext().getResources().getDisplayMetrics();
                px = (int) ((px * dm.scaledDensity) + 0.5);
            }else{
                // Reached for an unknown unit: "120" parses its prefix "1" first, then the whole
                // string, giving 120, while "12ab" fails here and gives 0.
                try{
                    px = Integer.parseInt(str);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    px = 0;
                }
            }
        }else{
            try{
                px = Integer.parseInt(str);
            }catch (NumberFormatException e){
                e.printStackTrace();
                px = 0;
            }
        }

        return px;
    }
}
