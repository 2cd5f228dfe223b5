/*
 * Builds a bank list row and returns a new root on each call. The row is a 60dp horizontal strip
 * with a bank icon and a single name. Laid over the strip's right end is a right-aligned label,
 * with a one-pixel divider below. The divider finds the strip through the strip's id, so the two
 * must stay equal.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

@SuppressWarnings("all")
public class sp_realname_upgrade_success_item{
    public static View getView(Context context){
                RelativeLayout root = new RelativeLayout(context,null);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-1);
               root.setLayoutParams(rootParams);
                LinearLayout row = new LinearLayout(context,null);
                RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(-1,ResDimens.getPx("60dp"));
               row.setLayoutParams(rowParams);
               // Changing this id requires the divider's BELOW rule further down to change with
               // it.
               row.setId(R.id.sp_realname_upgradefail_ly);
               row.setOrientation(0);
               // The 10dp padding on a 60dp strip leaves 40dp of inner height.
               row.setPadding(ResDimens.getPx("10dp"),ResDimens.getPx("10dp"),ResDimens.getPx("10dp"),ResDimens.getPx("10dp"));
                WebImageView bankIcon = new WebImageView(context,null);
                LinearLayout.LayoutParams bankIconParams = new LinearLayout.LayoutParams(-2,ResDimens.getPx("30dp"));
               // Gravity 17 centers the 30dp icon in the 40dp inner height, and the right margin
               // separates it from the name.
               bankIconParams.gravity = 17;
               bankIconParams.rightMargin = ResDimens.getPx("10dp");
               bankIcon.setLayoutParams(bankIconParams);
               bankIcon.setId(R.id.sp_realname_upgradesuccess_iv);
               bankIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
               // FIT_CENTER keeps the default bank drawable's aspect ratio inside the 30dp box.
               bankIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_defaultbank));
               row.addView(bankIcon);
                LinearLayout textRow = new LinearLayout(context,null);
                // The text row wraps its width and fills the strip height. Gravity 19 centers its
                // child vertically and aligns it left.
                LinearLayout.LayoutParams textRowParams = new LinearLayout.LayoutParams(-2,-1);
               textRow.setLayoutParams(textRowParams);
               textRow.setGravity(19);
               textRow.setOrientation(0);
                TextView nameText = new TextView(context,null);
                // The name fills the row's height, so its own gravity 19 centers the text
                // vertically in the strip.
                LinearLayout.LayoutParams nameTextParams = new LinearLayout.LayoutParams(-2,-1);
               nameTextParams.weight = 1.0f;
               nameText.setLayoutParams(nameTextParams);
               nameText.setId(R.id.sp_realname_upgradesuccess_name_tv);
               nameText.setGravity(19);
               nameText.setText("默认名称");
                       if(ResColors.containsInColorStats(R.color.sp_textColor)){
                    nameText.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
                } else{
                    nameText.setTextColor(ResColors.getColor(R.color.sp_textColor));
                }
               nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
               textRow.addView(nameText);
               row.addView(textRow);
               root.addView(row);
                TextView labelText = new TextView(context,null);
                RelativeLayout.LayoutParams labelTextParams = new RelativeLayout.LayoutParams(-2,ResDimens.getPx("60dp"));
               // Rule 11 is ALIGN_PARENT_RIGHT, with a small right margin. The label is drawn over
               // the right end of the full-width strip because it is added after it.
               labelTextParams.addRule(11);
               labelTextParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
               labelText.setLayoutParams(labelTextParams);
               labelText.setId(R.id.sp_realname_upgradesuccess_label_tv);
               // Gravity 21 is CENTER_VERTICAL combined with RIGHT. In a 60dp-high view, that
               // centers the text on the strip against the right edge.
               labelText.setGravity(21);
               // The label gets a fixed literal text at build time.
               labelText.setText("123123");
                       // The color is a state list when the id is listed in the state table,
                       // otherwise a plain color.
                       if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
                    labelText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
                } else{
                    labelText.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
                }
               labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_ss));
               root.addView(labelText);
                View divider = new View(context,null);
                // A one-pixel-high line placed BELOW (rule 3) the strip's id and indented by the
                // margin resource on the left.
                RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1,ResDimens.getPx("1px"));
               dividerParams.addRule(3,R.id.sp_realname_upgradefail_ly);
               dividerParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
               divider.setLayoutParams(dividerParams);
               divider.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
               root.addView(divider);
        return root;
    }
}
