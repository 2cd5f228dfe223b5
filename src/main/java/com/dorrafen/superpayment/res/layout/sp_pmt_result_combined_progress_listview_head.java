/*
 * Builds in code the header view for the in-progress combined-payment list. It has a processing
 * status line with its icon, a white card with a centered caption and an amount followed by a
 * count suffix, and a one-pixel line under the card. The root is a vertical LinearLayout, and its
 * children stack in the order they are added. The caption, amount and count carry ids so code can
 * find and fill them. Each call returns a new tree that has no parent.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_pmt_result_combined_progress_listview_head {
    public static View getView(Context context) {
        LinearLayout viewGroup0 = new LinearLayout(context, null);
        // The root's params are of the FrameLayout type and fill the parent in both directions.
        viewGroup0.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        viewGroup0.setBackgroundColor(ResColors.getColor(R.color.background));
        viewGroup0.setOrientation(LinearLayout.VERTICAL);

        // process
        TextView textView0 = new TextView(context, null);
        // Processing status line. It is full width with left and top sp_margin, its icon is on the
        // left, and the icon-to-text gap uses the same sp_margin.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params2.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView0.setLayoutParams(params2);
        textView0.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
        textView0.setGravity(Gravity.CENTER_VERTICAL);
        textView0.setText(ResStrings.getString(R.string.sp_pmt_payprocess_label));
        // The state-aware color list is used when ResColors holds one for this id; otherwise a
        // single color int is used. The same choice is made for each text below.
        if (ResColors.containsInColorStats(R.color.sp_pmt_payproccess)) {
            textView0.setTextColor(ResColors.getColorStateList(R.color.sp_pmt_payproccess));
        } else {
            textView0.setTextColor(ResColors.getColor(R.color.sp_pmt_payproccess));
        }
        // Sizes are given in raw pixels because getDimen results serve as pixel values throughout,
        // as for the margins.
        textView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
        textView0.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_payprocess), null, null, null);
        viewGroup0.addView(textView0);

        LinearLayout linearLayout1 = new LinearLayout(context, null);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params1.bottomMargin = ResDimens.getPx("10dp");
        linearLayout1.setLayoutParams(params1);
        // White card. Its padding is sp_margin_s at top and bottom and none at the sides, and a
        // 10dp gap from a dp string follows below it.
        linearLayout1.setBackgroundColor(ResColors.getColor(R.color.white));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getPx("0"),
                ResDimens.getDimen(R.dimen.sp_margin_s));
        TextView textView1 = new TextView(context, null);
        LinearLayout.LayoutParams params2x = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout gravity centers the wrap_content caption across the full-width vertical card.
        params2x.gravity = Gravity.CENTER_HORIZONTAL;
        textView1.setLayoutParams(params2x);
        textView1.setId(R.id.sp_pmt_resultprocess_factivity_productname_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView1.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        // Fixed caption text, reachable through the id above if it needs to change.
        textView1.setText("实际付款金额");
        linearLayout1.addView(textView1);
        LinearLayout linearLayout2 = new LinearLayout(context, null);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        linearLayout2.setLayoutParams(params3);
        // BOTTOM|CENTER_HORIZONTAL centers the amount and count as a pair and lines the smaller
        // count up with the bottom of the larger amount. The sp_margin_sss top margin spaces the
        // row from the caption.
        linearLayout2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView2 = new TextView(context, null);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView2.setLayoutParams(params5);
        textView2.setId(R.id.sp_pmt_result_process_factivity_amount_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView2.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        // The amount is drawn at sp_textSize_big and the count at sp_textSize_s, both in the main
        // text color.
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
        textView2.setText("￥100.00");
        linearLayout2.addView(textView2);
        TextView textView3 = new TextView(context, null);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView3.setLayoutParams(params6);
        textView3.setId(R.id.sp_pmt_result_process_factivity_amount_number_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView3.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView3.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        // The count suffix follows the amount with no margin between them.
        textView3.setText("/10笔");
        linearLayout2.addView(textView3);
        linearLayout1.addView(linearLayout2);
        viewGroup0.addView(linearLayout1);

        // This one-pixel line is a child of the root, not of the card, so it is placed after the
        // card's 10dp bottom margin, not at the card's lower edge.
        View view = new View(context, null);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
        view.setLayoutParams(params4);
        view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        viewGroup0.addView(view);
        // The tree is returned without a parent so that it can be added to one list or container.
        return viewGroup0;

    }
}
