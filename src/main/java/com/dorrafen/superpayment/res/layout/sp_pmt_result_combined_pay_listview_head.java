/*
 * Builds in code the header view of the combined-payment result list: a status area above a white
 * summary card. The root is a vertical LinearLayout that stacks a success status line, then a
 * processing status line and a processing tip, then the card. The processing line and the tip
 * start GONE, so only the success line shows at first. The card holds a centered caption, an
 * amount with a count suffix, a one-pixel divider and two rows, each with a status label on the
 * left and an amount and count on the right. The status lines, amounts, counts and the two rows
 * carry R.id ids, and each call returns a new tree that has no parent.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_pmt_result_combined_pay_listview_head {
    /**
     * No XML is inflated here. Every view gets the Context and a null AttributeSet, so its look
     * comes only from the setters below and the theme defaults.
     */
    public static View getView(Context context) {
        LinearLayout viewGroup0 = new LinearLayout(context, null);
        // AbsListView.LayoutParams is the params type an AbsListView uses for its children, so
        // this root fits a list header slot; it fills its parent in both directions.
        viewGroup0.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        viewGroup0.setBackgroundColor(ResColors.getColor(R.color.background));
        viewGroup0.setOrientation(LinearLayout.VERTICAL);

        // paysuc
        TextView textView1 = new TextView(context, null);
        // Success status line. It is full width, so only the left margin sets its inset, and its
        // icon is drawn left of the text.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params2.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView1.setLayoutParams(params2);
        textView1.setId(R.id.sp_pmt_result_success_process_factivity_statussuccess_tv);
        // The gap between icon and text uses the same sp_margin as the outer margins, so the icon
        // sits as far from the text as the line sits from the left edge.
        textView1.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        textView1.setText(ResStrings.getString(R.string.sp_pmt_paysuc_label));
        // When ResColors reports this color id among its state lists, the state-aware
        // ColorStateList is applied; otherwise a single color int is used. The same branch repeats
        // for every text color in this layout.
        if (ResColors.containsInColorStats(R.color.sp_secondPrimary)) {
            textView1.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
        } else {
            textView1.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
        }
        // COMPLEX_UNIT_PX makes TextView take the value as raw pixels. getDimen results are
        // therefore used as pixel sizes here, as they are for the margins, and are not scaled a
        // second time as sp would be.
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
        // Intrinsic bounds size the icon from its own width and height, and only the left slot is
        // filled.
        textView1.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_paysuc), null, null, null);
        viewGroup0.addView(textView1);
        // process
        TextView textView4 = new TextView(context, null);
        // Processing status line. It mirrors the success line's margins, icon placement, padding
        // and text size, but has its own label, color and icon.
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params6.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params6.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView4.setLayoutParams(params6);
        textView4.setId(R.id.sp_pmt_result_success_process_factivity_statusprocess_tv);
        textView4.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
        // It starts GONE, so it takes no space and its margins do not apply until something makes
        // it visible.
        textView4.setVisibility(View.GONE);
        textView4.setGravity(Gravity.CENTER_VERTICAL);
        textView4.setText(ResStrings.getString(R.string.sp_pmt_payprocess_label));
        if (ResColors.containsInColorStats(R.color.sp_pmt_payproccess)) {
            textView4.setTextColor(ResColors.getColorStateList(R.color.sp_pmt_payproccess));
        } else {
            textView4.setTextColor(ResColors.getColor(R.color.sp_pmt_payproccess));
        }
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
        textView4.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_payprocess), null, null, null);
        viewGroup0.addView(textView4);
        // Processing tip, also GONE at first. Unlike the status lines it wraps its content and has
        // sp_margin on all four sides, so the text is inset on the right too.
        TextView fprocess_tip_tv = new TextView(context, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        fprocess_tip_tv.setLayoutParams(params);
        fprocess_tip_tv.setId(R.id.sp_pmt_result_success_process_factivity_statusprocess_tip_tv);
        fprocess_tip_tv.setVisibility(View.GONE);
        fprocess_tip_tv.setText(ResStrings.getString(R.string.sp_pmt_payproccess_tip));
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            fprocess_tip_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            fprocess_tip_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        viewGroup0.addView(fprocess_tip_tv);

        // White summary card below the status area. The top padding of sp_margin_s spaces the
        // caption from the card edge. The bottom padding is zero because the rows container closes
        // the card with its own 5dp bottom margin.
        LinearLayout linearLayout = new LinearLayout(context, null);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        // A literal dp string sets the 10dp gap below the card, rather than a dimen resource.
        params1.bottomMargin = ResDimens.getPx("10dp");
        linearLayout.setLayoutParams(params1);
        linearLayout.setBackgroundColor(ResColors.getColor(R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getPx("0"), ResDimens.getPx("0"));
        TextView total_inst_amount_tv = new TextView(context, null);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout gravity centers this wrap_content caption across the vertical card, which is
        // MATCH_PARENT wide.
        params8.gravity = Gravity.CENTER_HORIZONTAL;
        total_inst_amount_tv.setLayoutParams(params8);
        total_inst_amount_tv.setId(R.id.sp_pmt_resultprocess_factivity_productname_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            total_inst_amount_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            total_inst_amount_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        total_inst_amount_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        // Fixed caption text; code holding the tree can reach this view through the id set above
        // and replace it.
        total_inst_amount_tv.setText("总计付款");
        linearLayout.addView(total_inst_amount_tv);
        // Horizontal row for the total amount and its count suffix.
        LinearLayout linearLayout1 = new LinearLayout(context, null);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal sp_margin_sss above and below separate this row from the caption and from the
        // divider.
        params4.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        params4.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        linearLayout1.setLayoutParams(params4);
        // BOTTOM|CENTER_HORIZONTAL centers the two texts as a pair and lines the smaller suffix up
        // with the bottom of the larger amount, not its top.
        linearLayout1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        TextView amountTV = new TextView(context, null);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        amountTV.setLayoutParams(params5);
        amountTV.setId(R.id.sp_pmt_result_success_process_factivity_amount_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            amountTV.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            amountTV.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        // The amount uses sp_textSize_big and the suffix below uses sp_textSize_s. The row's
        // bottom gravity evens out that size difference.
        amountTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
        amountTV.setText("￥100.00");
        linearLayout1.addView(amountTV);
        TextView instPeriod = new TextView(context, null);
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        instPeriod.setLayoutParams(params10);
        instPeriod.setId(R.id.sp_pmt_result_success_process_factivity_amount_number_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            instPeriod.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            instPeriod.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        instPeriod.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        // The count suffix follows the amount with no margin between them, so the two read as one
        // string, for example an amount followed directly by "/10笔".
        instPeriod.setText("/10笔");
        linearLayout1.addView(instPeriod);
        linearLayout.addView(linearLayout1);
        View view = new View(context, null);
        // The divider's height is given as "1px" through getPx, so it stays a single-pixel line
        // across the full card width.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
        view.setLayoutParams(params3);
        view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        linearLayout.addView(view);

        // Vertical container for the two summary rows, successful and in progress, with 5dp above
        // and below. Its id allows the whole block to be reached at once.
        LinearLayout ll_succ_nolistview = new LinearLayout(context, null);
        LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params14.bottomMargin = ResDimens.getPx("5dp");
        params14.topMargin = ResDimens.getPx("5dp");
        ll_succ_nolistview.setLayoutParams(params14);
        ll_succ_nolistview.setId(R.id.sp_pmt_result_success_process_factivity_buttom_ly);
        ll_succ_nolistview.setOrientation(LinearLayout.VERTICAL);
        // Success row. It is a RelativeLayout so that the label and the amount block can share one
        // line.
        RelativeLayout rl_succ_listitem_parent = new RelativeLayout(context, null);
        LinearLayout.LayoutParams params15 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rl_succ_listitem_parent.setLayoutParams(params15);
        rl_succ_listitem_parent.setId(R.id.sp_pmt_resultpay_success_factivity_amount_ly);
        rl_succ_listitem_parent.setGravity(Gravity.CENTER);
        TextView succ_listitem_txt = new TextView(context, null);
        RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_LEFT plus sp_margin_s pins the label to the left edge of the row.
        params16.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params16.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        succ_listitem_txt.setLayoutParams(params16);
        succ_listitem_txt.setGravity(Gravity.CENTER_VERTICAL);
        succ_listitem_txt.setText("付款成功");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            succ_listitem_txt.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            succ_listitem_txt.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        rl_succ_listitem_parent.addView(succ_listitem_txt);
        LinearLayout linearLayout3 = new LinearLayout(context, null);
        // The right-hand block is MATCH_PARENT wide and lies over the label in the same row.
        // ALIGN_PARENT_RIGHT with sp_margin sets its right inset.
        RelativeLayout.LayoutParams params17 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params17.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params17.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        linearLayout3.setLayoutParams(params17);
        // BOTTOM|RIGHT pushes the amount and count to the right end of the wide block, leaving its
        // left part empty. The block has no background, so the label under it still shows.
        linearLayout3.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        TextView succ_amount_tv = new TextView(context, null);
        LinearLayout.LayoutParams params18 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        succ_amount_tv.setLayoutParams(params18);
        succ_amount_tv.setId(R.id.sp_pmt_resultpay_success_factivity_amount_tv);
        // Single line with an END ellipsis keeps a long amount from wrapping. Truncation only
        // happens once the text outgrows the width the block gives it.
        succ_amount_tv.setEllipsize(TextUtils.TruncateAt.END);
        // Within its own bounds the amount text is right-aligned and vertically centered.
        succ_amount_tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        succ_amount_tv.setSingleLine(true);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            succ_amount_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            succ_amount_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        succ_amount_tv.setText("$1000.00");
        linearLayout3.addView(succ_amount_tv);
        TextView succ_qishu_tv = new TextView(context, null);
        LinearLayout.LayoutParams params19 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        succ_qishu_tv.setLayoutParams(params19);
        succ_qishu_tv.setId(R.id.sp_pmt_resultpay_success_factivity_number_tv);
        // The count uses the label color and the small size, which sets it apart from the amount
        // in the main text color.
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            succ_qishu_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            succ_qishu_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        succ_qishu_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        succ_qishu_tv.setText("/10笔");
        linearLayout3.addView(succ_qishu_tv);
        rl_succ_listitem_parent.addView(linearLayout3);
        ll_succ_nolistview.addView(rl_succ_listitem_parent);
        // In-progress row. It has the same structure as the success row, separated from it by a
        // 3dp top margin.
        RelativeLayout rl_progress_listitem_parent = new RelativeLayout(context, null);
        LinearLayout.LayoutParams params20 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params20.topMargin = ResDimens.getPx("3dp");
        rl_progress_listitem_parent.setLayoutParams(params20);
        rl_progress_listitem_parent.setId(R.id.sp_pmt_resultpay_progress_factivity_amount_ly);
        rl_progress_listitem_parent.setGravity(Gravity.CENTER);
        TextView progress_listitem_txt = new TextView(context, null);
        RelativeLayout.LayoutParams params21 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only a left margin is set here, with no ALIGN_PARENT_LEFT rule as on the success label.
        params21.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        progress_listitem_txt.setLayoutParams(params21);
        progress_listitem_txt.setGravity(Gravity.CENTER_VERTICAL);
        progress_listitem_txt.setText("交易处理中");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            progress_listitem_txt.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            progress_listitem_txt.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        rl_progress_listitem_parent.addView(progress_listitem_txt);
        LinearLayout linearLayout6 = new LinearLayout(context, null);
        RelativeLayout.LayoutParams params22 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right-hand block of the in-progress row, built like the success row's block: full width,
        // right inset by sp_margin, and content pushed to the bottom right.
        params22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params22.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        linearLayout6.setLayoutParams(params22);
        linearLayout6.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        TextView progress_amount_tv = new TextView(context, null);
        LinearLayout.LayoutParams params23 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progress_amount_tv.setLayoutParams(params23);
        progress_amount_tv.setId(R.id.sp_pmt_resultpay_progress_factivity_amount_tv);
        progress_amount_tv.setEllipsize(TextUtils.TruncateAt.END);
        progress_amount_tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Single line with an END ellipsis, as for the success amount.
        progress_amount_tv.setSingleLine(true);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            progress_amount_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            progress_amount_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        progress_amount_tv.setText("$23000.00");
        linearLayout6.addView(progress_amount_tv);
        TextView progress_qishu_tv = new TextView(context, null);
        LinearLayout.LayoutParams params24 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progress_qishu_tv.setLayoutParams(params24);
        progress_qishu_tv.setId(R.id.sp_pmt_resultpay_progress_factivity_number_tv);
        // The count again uses the label color and the small size, matching the success row's
        // count.
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            progress_qishu_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            progress_qishu_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        progress_qishu_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        progress_qishu_tv.setText("/23笔");
        linearLayout6.addView(progress_qishu_tv);
        rl_progress_listitem_parent.addView(linearLayout6);
        ll_succ_nolistview.addView(rl_progress_listitem_parent);
        // The rows go into the card, and the card goes into the root last, so it stacks below the
        // status lines and the tip.
        linearLayout.addView(ll_succ_nolistview);
        viewGroup0.addView(linearLayout);
        // The tree is returned without a parent, so the caller can add it to one container.
        return viewGroup0;
    }
}
