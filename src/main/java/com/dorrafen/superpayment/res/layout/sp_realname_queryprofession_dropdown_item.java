/*
 * Builds a 40dp dropdown row holding one text view that spans the width, in white text, and
 * returns a new tree per call. The row is inset on the left by the margin resource. It adds no
 * arrow and sets no background of its own.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;

@SuppressWarnings("all")
public class sp_realname_queryprofession_dropdown_item{
    public static View getView(Context context){
                LinearLayout root = new LinearLayout(context,null);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-2);
               root.setLayoutParams(rootParams);
               root.setOrientation(1);
               // Only the left padding is non-zero; the other three sides are passed as "0"
               // strings.
               root.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
                LinearLayout row = new LinearLayout(context,null);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1,ResDimens.getPx("40dp"));
               row.setLayoutParams(rowParams);
               row.setGravity(17);
               row.setOrientation(0);
                TextView itemText = new TextView(context,null);
                // With no sibling in the row, zero width plus weight 1 gives the text the row's
                // full width.
                LinearLayout.LayoutParams itemTextParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),-2);
               itemTextParams.weight = 1.0f;
               itemText.setLayoutParams(itemTextParams);
               itemText.setId(R.id.sp_realname_queryprofession_item_tv);
                       // The color is applied as a state list when the white id is registered in
                       // the state table, otherwise as a plain color int.
                       if(ResColors.containsInColorStats(R.color.white)){
                    itemText.setTextColor(ResColors.getColorStateList(R.color.white));
                } else{
                    itemText.setTextColor(ResColors.getColor(R.color.white));
                }
               // Pixel units mean the dimension value is applied as is, without font scaling.
               itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
               row.addView(itemText);
               root.addView(row);
        return root;
    }
}
