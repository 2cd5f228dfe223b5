/*
 * Builds a vertical screen on the background color and returns its root. From top to bottom it
 * stacks a title bar, a padded text line, an empty frame with an id, and a full-width button with
 * a fixed label. The frame has no children here and wraps its height, so it takes no space until
 * children are added through its id. The button's height and margins come from dimension
 * resources.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

@SuppressWarnings("all")
public class sp_realname_updateaccountway_factivity{
    public static View getView(Context context){
                LinearLayout root = new LinearLayout(context,null);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-1);
               root.setLayoutParams(rootParams);
               root.setBackgroundColor(ResColors.getColor(R.color.background));
               root.setOrientation(1);
                TitleBar titleBar = new TitleBar(context,null);
                LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_titleBar_height));
               titleBar.setLayoutParams(titleBarParams);
               titleBar.setId(R.id.sp_realname_updateaccountway_factivity_titlebar);
               root.addView(titleBar);
                TextView infoText = new TextView(context,null);
                LinearLayout.LayoutParams infoTextParams = new LinearLayout.LayoutParams(-1,-2);
               infoText.setLayoutParams(infoTextParams);
               infoText.setId(R.id.sp_realname_updateaccountway_factivity_tv);
               // Gravity 19 is CENTER_VERTICAL combined with LEFT, so the text starts at the left
               // edge inside the 10dp padding.
               infoText.setGravity(19);
               infoText.setPadding(ResDimens.getPx("10dp"),ResDimens.getPx("10dp"),ResDimens.getPx("10dp"),ResDimens.getPx("10dp"));
               root.addView(infoText);
                FrameLayout content = new FrameLayout(context,null);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1,-2);
               content.setLayoutParams(contentParams);
               // This id is the hook for placing content between the info text and the button.
               content.setId(R.id.sp_realname_updateaccountway_factivity_fl);
               root.addView(content);
                Button commitButton = new Button(context,null);
                // The button's height comes from the item height resource. It is inset by
                // sp_margin on the left, right and top and by the smaller sp_margin_s below.
                LinearLayout.LayoutParams commitButtonParams = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height));
               commitButtonParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
               commitButtonParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
               commitButtonParams.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
               commitButtonParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
               commitButton.setLayoutParams(commitButtonParams);
               // The gray shape drawable replaces the button's default background.
               commitButton.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_gray_button));
                       // The text color is a state list if the white id is listed in the state
                       // table, otherwise a single color.
                       if(ResColors.containsInColorStats(R.color.white)){
                    commitButton.setTextColor(ResColors.getColorStateList(R.color.white));
                } else{
                    commitButton.setTextColor(ResColors.getColor(R.color.white));
                }
               // The larger xx size is applied in raw pixels.
               commitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
               commitButton.setId(R.id.sp_realname_updateaccountway_factivity_commit_btn);
               // The label is set as a literal string, not read from a string resource.
               commitButton.setText("提交审核");
               root.addView(commitButton);
        return root;
    }
}
