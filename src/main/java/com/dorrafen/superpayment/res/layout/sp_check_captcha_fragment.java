/*
 * Builds a single fixed-height row for entering a verification code, returned wrapped in a
 * FrameLayout. The row holds a numeric input field and, to its right, a colored text view that
 * acts as a resend button. The caller finds both through their ids to read the input and handle
 * clicks.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * 验证码校验
 */
public class sp_check_captcha_fragment {


    /**
     * Each call returns a new tree. The outer FrameLayout wraps its content height, so the whole
     * thing is as tall as the sp_item_height row.
     */
    public static View getView(Context context){

        FrameLayout view0 = new FrameLayout(context,null);
        view0.setLayoutParams(new FrameLayout.LayoutParams(-1,-2));

        LinearLayout view00 = new LinearLayout(context,null);
        view00.setLayoutParams(new FrameLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height)));
        view00.setBackgroundColor(ResColors.getColor(R.color.white));

        EditText view000 = new EditText(context,null);
        // The weights 3 and 1 with zero widths split the row three to one. For example, a 400px
        // row gives 300px to the input and 100px to the button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),-1);
        layoutParams.weight = 3;
        view000.setLayoutParams(layoutParams);
        view000.setId(R.id.sp_capthca_fragment_captcha_et);
        // A null background removes the EditText's default background and underline, leaving the
        // row's white background to show through.
        view000.setBackgroundDrawable(null);
        view000.setHint(ResStrings.getString(R.string.sp_check_inputverifycode));
        // TYPE_CLASS_NUMBER brings up a numeric keyboard. Together with maxLines 1 it keeps the
        // code input to a single line.
        view000.setInputType(InputType.TYPE_CLASS_NUMBER);
        view000.setMaxLines(1);
        view000.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
        view000.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));
        view00.addView(view000);

        TextView view001 = new TextView(context,null);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),-1);
        layoutParams1.weight = 1;
        view001.setLayoutParams(layoutParams1);
        // A plain TextView is used as the button. It is filled with sp_secondPrimary, and its
        // centered text sits both vertically and horizontally because the view fills the row's
        // height.
        view001.setId(R.id.sp_captcha_fragment_btn);
        view001.setBackgroundColor(ResColors.getColor(R.color.sp_secondPrimary));
        view001.setGravity(Gravity.CENTER);
        view001.setText(ResStrings.getString(R.string.sp_check_resend));
        if (ResColors.containsInColorStats(R.color.white)) {
            view001.setTextColor(ResColors.getColorStateList(R.color.white));
        }else{
            view001.setTextColor(ResColors.getColor(R.color.white));
        }
        view001.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
        view00.addView(view001);

        view0.addView(view00);

        return view0;
    }
}
