/*
 * Builds a bank list row and returns a new tree per call. The main part is a 60dp horizontal strip
 * with a bank icon and a column of a name over a label. Laid over the same relative root are a
 * hidden status text and a right-aligned arrow, with a one-pixel divider below the strip. The
 * views point at each other by id. RelativeLayout resolves those rules at measure time, which is
 * why the status text can be placed left of the arrow added after it.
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
public class sp_realname_upgrade_fail_item{
    public static View getView(Context context){
                RelativeLayout root = new RelativeLayout(context,null);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-1);
               root.setLayoutParams(rootParams);
                LinearLayout row = new LinearLayout(context,null);
                // The strip is 60dp high with 10dp padding on every side, which leaves 40dp of
                // inner height for the icon and text.
                RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(-1,ResDimens.getPx("60dp"));
               row.setLayoutParams(rowParams);
               row.setId(R.id.sp_realname_upgradefail_ly);
               row.setOrientation(0);
               row.setPadding(ResDimens.getPx("10dp"),ResDimens.getPx("10dp"),ResDimens.getPx("10dp"),ResDimens.getPx("10dp"));
                WebImageView bankIcon = new WebImageView(context,null);
                // The icon wraps its width at 30dp high. Gravity 17 centers it in the 40dp inner
                // height, and the 10dp right margin separates it from the text.
                LinearLayout.LayoutParams bankIconParams = new LinearLayout.LayoutParams(-2,ResDimens.getPx("30dp"));
               bankIconParams.gravity = 17;
               bankIconParams.rightMargin = ResDimens.getPx("10dp");
               bankIcon.setLayoutParams(bankIconParams);
               bankIcon.setId(R.id.sp_realname_upgradefail_iv);
               // FIT_CENTER scales the drawable to fit the 30dp box and keeps its aspect ratio.
               // The default bank drawable is set when the row is built.
               bankIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
               bankIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_defaultbank));
               row.addView(bankIcon);
                LinearLayout textColumn = new LinearLayout(context,null);
                // The column wraps its width and fills the strip height. Gravity 19 centers its
                // children vertically and aligns them left.
                LinearLayout.LayoutParams textColumnParams = new LinearLayout.LayoutParams(-2,-1);
               textColumn.setLayoutParams(textColumnParams);
               textColumn.setGravity(19);
               textColumn.setOrientation(1);
                TextView nameText = new TextView(context,null);
                // The name asks for the full height but carries weight 1. LinearLayout takes the
                // overflow beyond the column height out of the weighted child, so the name ends up
                // with the column height minus the label's.
                LinearLayout.LayoutParams nameTextParams = new LinearLayout.LayoutParams(-2,-1);
               nameTextParams.weight = 1.0f;
               nameText.setLayoutParams(nameTextParams);
               nameText.setId(R.id.sp_realname_upgradefail_name_tv);
               nameText.setGravity(19);
               // The name gets a fixed default text at build time.
               nameText.setText("默认名称");
                       if(ResColors.containsInColorStats(R.color.sp_textColor)){
                    nameText.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
                } else{
                    nameText.setTextColor(ResColors.getColor(R.color.sp_textColor));
                }
               nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
               textColumn.addView(nameText);
                TextView labelText = new TextView(context,null);
                LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(-2,-2);
               labelText.setLayoutParams(labelTextParams);
               labelText.setId(R.id.sp_realname_upgradefail_label_tv);
               labelText.setGravity(19);
                       // The label color is a state list when the id is listed in the state table,
                       // otherwise a plain color.
                       if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
                    labelText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
                } else{
                    labelText.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
                }
               // The label uses the smaller ss size, in raw pixels.
               labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_ss));
               textColumn.addView(labelText);
               row.addView(textColumn);
               root.addView(row);
                TextView validateText = new TextView(context,null);
                // Rule 0 is LEFT_OF the arrow. A 60dp height with gravity 17 centers the text
                // vertically on the strip.
                RelativeLayout.LayoutParams validateTextParams = new RelativeLayout.LayoutParams(-2,ResDimens.getPx("60dp"));
               validateTextParams.addRule(0,R.id.sp_realname_upgradefail_icon_iv);
               validateText.setLayoutParams(validateTextParams);
               validateText.setId(R.id.sp_realname_upgradefail_validate_tv);
               validateText.setGravity(17);
               validateText.setText("已填写");
                       if(ResColors.containsInColorStats(R.color.sp_textColorNotice)){
                    validateText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
                } else{
                    validateText.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
                }
               validateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_ss));
               // 8 is GONE, so the status text takes no space and is not drawn until shown.
               validateText.setVisibility(8);
               root.addView(validateText);
                ImageView arrowIcon = new ImageView(context,null);
                RelativeLayout.LayoutParams arrowIconParams = new RelativeLayout.LayoutParams(-2,ResDimens.getPx("60dp"));
               // Rule 11 is ALIGN_PARENT_RIGHT. The 60dp height and the ImageView default
               // FIT_CENTER scale center the arrow on the strip's right end.
               arrowIconParams.addRule(11);
               arrowIcon.setLayoutParams(arrowIconParams);
               arrowIcon.setId(R.id.sp_realname_upgradefail_icon_iv);
               arrowIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_btn_nextarrow));
               root.addView(arrowIcon);
                View divider = new View(context,null);
                // "1px" makes a one-pixel line. Rule 3 is BELOW the strip's id, and the left
                // margin indents the divider from the left edge.
                RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1,ResDimens.getPx("1px"));
               dividerParams.addRule(3,R.id.sp_realname_upgradefail_ly);
               dividerParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
               divider.setLayoutParams(dividerParams);
               divider.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
               root.addView(divider);
        return root;
    }
}
