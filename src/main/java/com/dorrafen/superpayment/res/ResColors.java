/*
 * Supplies colors and color selectors from in-code tables keyed by R.color ids instead of reading
 * them from Android resources. A static block fills a map of resolved ARGB ints, then builds two
 * selector definitions whose colors are read from that map, so the plain entries must be added
 * first. getColor returns a stored int, and getColorStateList turns a stored definition into a
 * fresh ColorStateList. Both throw IllegalStateException for an id missing from their table, which
 * the contains methods let callers check first. getDrawable wraps a color int in a new solid
 * GradientDrawable.
 */
package com.dorrafen.superpayment.res;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dorrafen.superpayment.R;

import java.util.HashMap;
import java.util.Map;

public class ResColors {

    private static final Map<Integer, Integer> colors = new HashMap<>();
    private static final Map<Integer, ColorStateAttr> colorStatLists = new HashMap<>();
    static {
        colors.put(R.color.white, Color.parseColor("#ffffff"));
        // Eight-digit values are read by Color.parseColor as #AARRGGBB, so this entry is fully
        // transparent and the line and list colors below carry partial alpha.
        colors.put(R.color.alpha, Color.parseColor("#00000000"));
        colors.put(R.color.background, Color.parseColor("#f0f4f6"));
        colors.put(R.color.sp_colorPrimary, Color.parseColor("#ffffff"));
        colors.put(R.color.sp_secondPrimary, Color.parseColor("#448aff"));
        colors.put(R.color.sp_accent, Color.parseColor("#ff3b30"));
        colors.put(R.color.sp_lineColor, Color.parseColor("#dddddddd"));
        colors.put(R.color.sp_listbg, Color.parseColor("#bbbbbbbb"));

        colors.put(R.color.sp_textColor, Color.parseColor("#333333"));
        colors.put(R.color.sp_textColorLabel, Color.parseColor("#82848f"));
        colors.put(R.color.sp_textColorHint, Color.parseColor("#bbbbbb"));
        colors.put(R.color.sp_textColorRemark, Color.parseColor("#bbbbbb"));
        colors.put(R.color.sp_textColorNotice, Color.parseColor("#448aff"));

        colors.put(R.color.sp_pmt_payproccess, Color.parseColor("#fb9300"));
        colors.put(R.color.sp_withdraw_fail, Color.parseColor("#f76260"));
        colors.put(R.color.sp_wxtradeinfo_title, Color.parseColor("#558BF7"));
        colors.put(R.color.sp_wxtradeinfo_titlebg, Color.parseColor("#DDE8FC"));
        colors.put(R.color.sp_wxtradeinfo_firsttext, Color.parseColor("#333333"));
        colors.put(R.color.sp_wxtradeinfo_secondtext, Color.parseColor("#666666"));
        colors.put(R.color.sp_wxtradeinfo_actiontext, Color.parseColor("#FB5050"));

        ColorStateAttr colorStateAttr = new ColorStateAttr();
        // ColorStateList uses the first spec that matches, and a spec holding 0 matches any state,
        // so it must stay last as the fallback. For example, a checked view that is not pressed
        // gets white from the third entry.
        colorStateAttr.states = new int[]{
                android.R.attr.state_pressed,
                android.R.attr.state_selected,
                android.R.attr.state_checked,
                0
        };
        // A key missing from the map would give null here, which getColorStateList later turns
        // into 0.
        colorStateAttr.colors = new Object[]{
                colors.get(R.color.white),
                colors.get(R.color.white),
                colors.get(R.color.white),
                colors.get(R.color.sp_textColorLabel)
        };
        colorStatLists.put(R.color.sp_selector_color_bindcard,colorStateAttr);

        ColorStateAttr colorStateAttr1 = new ColorStateAttr();
        colorStateAttr1.states = new int[]{
                android.R.attr.state_pressed,
                android.R.attr.state_selected,
                android.R.attr.state_checked,
                0
        };
        colorStateAttr1.colors = new Object[]{
                colors.get(R.color.white),
                colors.get(R.color.white),
                colors.get(R.color.white),
                colors.get(R.color.sp_wxtradeinfo_title)
        };
        colorStatLists.put(R.color.sp_selector_color_wxbtn,colorStateAttr1);
    }


    /**
     * is defined in "Color"...?
     * @param color name
     */
    public static boolean containsInColor(int color){
        return colors.containsKey(color);
    }

    /**
     * is defined in "ColorStat"...?
     * @param colorState name
     */
    public static boolean containsInColorStats(int colorState) {
        return colorStatLists.containsKey(colorState);
    }

    /**
     * The exception message shows the numeric id, not a resource name.
     */
    public static int getColor(int color) {
        if (!colors.containsKey(color)) {
            throw new IllegalStateException("color named '" + color + "' is not stored");
        }
        return colors.get(color);
    }

    public static ColorStateList getColorStateList(int colorState) {
        if (!colorStatLists.containsKey(colorState)) {
            throw new IllegalStateException("color named '" + colorState + "' is not stored");
        }

        final ColorStateAttr colorStateAttr = colorStatLists.get(colorState);
        // Each state is wrapped in its own one-element array because ColorStateList takes one
        // state set per color.
        int[][] statlist = new int[colorStateAttr.states.length][];
        for (int i = 0; i < colorStateAttr.states.length; i++) {
            statlist[i] = new int[]{colorStateAttr.states[i]};
        }

        // This local array shadows the static colors map for the rest of the method.
        int[] colors = new int[colorStateAttr.colors.length];
        for (int i = 0; i < colorStateAttr.colors.length; i++) {
            // An entry that is neither an Integer nor a '#'-prefixed String stays 0, which is
            // transparent black; a malformed '#' string makes Color.parseColor throw.
            int color = 0;
            if(colorStateAttr.colors[i] instanceof Integer){
                color = (Integer) colorStateAttr.colors[i];
            }else if(colorStateAttr.colors[i] instanceof String) {
                String s = (String) colorStateAttr.colors[i];
                if(s.startsWith("#")){
                    color = Color.parseColor(s);
                }
            }
            colors[i] = color;
        }

        return new ColorStateList(statlist, colors);
    }

    /**
     * Takes an ARGB int, not an R.color id, so callers pass the result of getColor; a new drawable
     * is built on each call.
     */
    public static Drawable getDrawable(int color) {
        final GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);

        return shape;
    }
}
