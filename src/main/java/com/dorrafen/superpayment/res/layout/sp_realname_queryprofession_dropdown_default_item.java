/*
 * Builds a white dropdown entry and returns it. The entry is a 40dp horizontal row with a text
 * label that takes all spare width and an up/down arrow at the right end. Text color and size come
 * from resources. The color is applied as a state list when one is registered under that id, so it
 * can follow the view's state.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

@SuppressWarnings("all")
public class sp_realname_queryprofession_dropdown_default_item{
    public static View getView(Context context){
                LinearLayout root = new LinearLayout(context,null);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-2);
               root.setLayoutParams(rootParams);
               root.setBackgroundColor(ResColors.getColor(R.color.white));
               root.setOrientation(1);
                LinearLayout row = new LinearLayout(context,null);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1,ResDimens.getPx("40dp"));
               row.setLayoutParams(rowParams);
               // Gravity 17 is CENTER and orientation 0 is HORIZONTAL, so the label and arrow sit
               // side by side, centered vertically in the 40dp row.
               row.setGravity(17);
               row.setOrientation(0);
                TextView itemText = new TextView(context,null);
                // Zero width with weight 1 gives the label whatever the arrow leaves. LinearLayout
                // measures the wrap-content arrow first, then hands the remaining width to the
                // weighted text.
                LinearLayout.LayoutParams itemTextParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),-2);
               itemTextParams.weight = 1.0f;
               itemText.setLayoutParams(itemTextParams);
               itemText.setId(R.id.sp_realname_queryprofession_item_tv);
                       // containsInColorStats picks the setter overload. If the id is listed, the
                       // text gets a color state list; otherwise it gets a single color int from
                       // getColor.
                       if(ResColors.containsInColorStats(R.color.sp_textColorHint)){
                    itemText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
                } else{
                    itemText.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
                }
               // The size is given with COMPLEX_UNIT_PX, so the resource value is used as pixels
               // with no further font scaling.
               itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
               row.addView(itemText);
                ImageView arrow = new ImageView(context,null);
                // The arrow wraps its width and fills the 40dp row height. The equal padding on
                // all four sides shrinks the drawn selector inside that box.
                LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(-2,-1);
               arrow.setLayoutParams(arrowParams);
               arrow.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_arrow_up_down));
               arrow.setPadding(ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s));
               row.addView(arrow);
               root.addView(row);
        return root;
    }
}
