/*
 * Builds the content view for a general dialog in code. A ScrollView wraps a vertical column of a
 * hidden info icon, a title, a message area, a 1dp rule, and a row of three buttons separated by
 * two 1dp dividers. Default texts are set for the title and for all three buttons, but the message
 * is left empty. Every part the caller may need to change or hide has an id: the icon, title,
 * message, buttons and both dividers.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * 自定义对话框
 */
public class sp_customdialog {

    /**
     * 对话框
     */
    public static View getView(Context context){
        // The ScrollView root lets a long message scroll instead of pushing the buttons off
        // screen. Its FrameLayout params center it when the parent is a FrameLayout.
        ScrollView view0 = new ScrollView(context,null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,-2);
        layoutParams.gravity = Gravity.CENTER;
        view0.setLayoutParams(layoutParams);

        LinearLayout view00 = new LinearLayout(context,null);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(-1,-2);
        layoutParams1.gravity = Gravity.CENTER;
        view00.setLayoutParams(layoutParams1);
        // The column never shrinks below 200dp wide, even when the title, message and buttons are
        // narrow.
        view00.setMinimumWidth(ResDimens.getPx("200dp"));
        view00.setOrientation(LinearLayout.VERTICAL);

        // The icon is right-aligned and starts GONE, so it takes no space until the caller shows
        // it. Its padding order is left, top, right, bottom, which insets it from the top and
        // right edges only.
        ImageView view000 = new ImageView(context,null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2,-2);
        layoutParams2.gravity = Gravity.RIGHT;
        view000.setLayoutParams(layoutParams2);
        view000.setId(R.id.sp_customdialog_info_img);
        view000.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_ques));
        view000.setVisibility(View.GONE);
        view000.setPadding(ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getPx("0"));
        view00.addView(view000);

        TextView view001 = new TextView(context,null);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1,-2);
        layoutParams3.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        view001.setLayoutParams(layoutParams3);
        view001.setId(R.id.sp_customdialog_title_tv);
        view001.setGravity(Gravity.CENTER);
        // The title starts with the sp_notice string, and the caller may replace it.
        view001.setText(ResStrings.getString(R.string.sp_notice));
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            view001.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        }else{
            view001.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        view001.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
        view00.addView(view001);

        // The message container is at least 40dp tall, and its bottom margin separates it from the
        // rule below. Gravity CENTER applies to the RelativeLayout's children.
        RelativeLayout view002 = new RelativeLayout(context,null);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1,-2);
        layoutParams4.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        view002.setLayoutParams(layoutParams4);
        view002.setId(R.id.sp_customdialog_messageContainer_rl);
        view002.setGravity(Gravity.CENTER);
        view002.setMinimumHeight(ResDimens.getPx("40dp"));

        TextView view0020 = new TextView(context,null);
        // The message fills its container inside sp_margin side margins. Its text is left empty
        // here for the caller to set.
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1,-1);
        layoutParams5.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        layoutParams5.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        layoutParams5.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        view0020.setLayoutParams(layoutParams5);
        view0020.setId(R.id.sp_customdialog_message_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            view0020.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        }else{
            view0020.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        view0020.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
        view002.addView(view0020);

        view00.addView(view002);

        // An empty 1dp LinearLayout painted in the line color serves as the horizontal rule above
        // the buttons.
        LinearLayout view003 = new LinearLayout(context,null);
        view003.setLayoutParams(new LinearLayout.LayoutParams(-1,ResDimens.getPx("1dp")));
        view003.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        view00.addView(view003);

        LinearLayout view004 = new LinearLayout(context,null);
        view004.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        // The button row is at least 40dp tall, and each button fills that height.
        view004.setMinimumHeight(ResDimens.getPx("40dp"));
        view004.setOrientation(LinearLayout.HORIZONTAL);

        Button view0040 = new Button(context,null);
        // All three buttons use MATCH_PARENT width with weight 1. With equal weights, LinearLayout
        // gives each one the same share of the width left after the two 1dp dividers. For example,
        // a 302px row with 1dp equal to 1px gives each button 100px.
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1,-1);
        layoutParams6.weight = 1;
        view0040.setLayoutParams(layoutParams6);
        view0040.setId(R.id.sp_customdialog_cancel_btn);
        // The cancel and neutral buttons share the left-button selector, and only the confirm
        // button uses the right-button selector.
        view0040.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_leftbtn_select));
        view0040.setText(ResStrings.getString(R.string.sp_cancel));
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            view0040.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        }else{
            view0040.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        view0040.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
        view004.addView(view0040);

        View view0041 = new View(context,null);
        view0041.setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("1dp"),-1));
        // This divider has its own id so the caller can hide it along with the cancel button.
        // Otherwise a stray line would remain at the row's edge.
        view0041.setId(R.id.sp_customdialog_firstline_v);
        view0041.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        view004.addView(view0041);

        Button view0042 = new Button(context,null);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1,-1);
        layoutParams7.weight = 1;
        view0042.setLayoutParams(layoutParams7);
        view0042.setId(R.id.sp_customdialog_neutral_btn);
        view0042.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_leftbtn_select));
        // The neutral button starts with the sp_hidden string, and the caller may hide it or give
        // it different text.
        view0042.setText(ResStrings.getString(R.string.sp_hidden));
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            view0042.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        }else{
            view0042.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        view0042.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
        view004.addView(view0042);

        View view0043 = new View(context,null);
        view0043.setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("1dp"),-1));
        // This divider sits between the neutral and confirm buttons and, like the first one, can
        // be hidden through its id.
        view0043.setId(R.id.sp_customdialog_secondline_v);
        view0043.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        view004.addView(view0043);

        Button view0044 = new Button(context,null);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1,-1);
        layoutParams8.weight = 1;
        view0044.setLayoutParams(layoutParams8);
        view0044.setId(R.id.sp_customdialog_confirm_btn);
        view0044.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_rightbtn_select));
        // The confirm button defaults to the sp_ok string and, like the other two buttons, uses
        // sp_textColorNotice and sp_textSize_xx.
        view0044.setText(ResStrings.getString(R.string.sp_ok));
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            view0044.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        }else{
            view0044.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        view0044.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx));
        view004.addView(view0044);

        view00.addView(view004);

        view0.addView(view00);

        // The ScrollView is returned, not the inner column, so the caller adds the scrolling
        // container to the dialog.
        return view0;
    }

}
