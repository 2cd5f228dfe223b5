/*
 * Builds the header block for the successful-payment list: a label with a success icon, then a
 * white panel. The panel holds a single-line text above a row that pairs a large amount with a
 * smaller count. Each getView call returns a new vertical root. The three texts in the panel get
 * ids and hold fixed literal text, so they are the parts code holding the root can find and
 * rewrite. The label's text, icon and colors come from the Res helpers.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * sp_pmt_combined_resultsuccess_listview_head View
 */

public class sp_pmt_combined_resultsuccess_listview_head {
  public static View getView(Context context) {
    LinearLayout rootView;
    TextView sp_pmt_results_factivity_paysuc_label_tv;
    LinearLayout sp_pmt_result_combined_success_factivity_productinfo_ll;
    TextView sp_pmt_results_combined_success_factivity_productname_tv;
    LinearLayout sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll;
    TextView sp_pmt_result_combined_success_factivity_amount_tv;
    TextView sp_pmt_result_combined_success_factivity_num_tv;

    rootView = new LinearLayout(context, null);

    // Unlike the failure header, this root uses FrameLayout params, set to fill the parent both
    // ways.
    rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    rootView.setBackgroundColor(ResColors.getColor(R.color.background));

    rootView.setOrientation(LinearLayout.VERTICAL);

    sp_pmt_results_factivity_paysuc_label_tv = new TextView(context, null);
    LinearLayout.LayoutParams sp_pmt_results_factivity_paysuc_label_tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    sp_pmt_results_factivity_paysuc_label_tvParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
    sp_pmt_results_factivity_paysuc_label_tvParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
    sp_pmt_results_factivity_paysuc_label_tv.setLayoutParams(sp_pmt_results_factivity_paysuc_label_tvParams);

    // sp_margin spaces the left icon from the label text, and CENTER_VERTICAL keeps the text level
    // with the middle of the icon.
    sp_pmt_results_factivity_paysuc_label_tv.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
    sp_pmt_results_factivity_paysuc_label_tv.setGravity(Gravity.CENTER_VERTICAL);
    sp_pmt_results_factivity_paysuc_label_tv.setText(ResStrings.getString(R.string.sp_pmt_paysuc_label));
    // A color state list under sp_secondPrimary, when ResColors has one, is applied in place of
    // the plain color.
    if (ResColors.containsInColorStats(R.color.sp_secondPrimary)) {
      sp_pmt_results_factivity_paysuc_label_tv.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
    } else {
      sp_pmt_results_factivity_paysuc_label_tv.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
    }
    sp_pmt_results_factivity_paysuc_label_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
    sp_pmt_results_factivity_paysuc_label_tv.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_paysuc), null, null, null);
    rootView.addView(sp_pmt_results_factivity_paysuc_label_tv);


    sp_pmt_result_combined_success_factivity_productinfo_ll = new LinearLayout(context, null);
    LinearLayout.LayoutParams sp_pmt_result_combined_success_factivity_productinfo_llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The panel gets a top margin of sp_margin below the label and a 10dp bottom margin. Its white
    // background on the root's background color marks it as a card.
    sp_pmt_result_combined_success_factivity_productinfo_llParams.setMargins(0, ResDimens.getDimen(R.dimen.sp_margin), 0, ResDimens.getPx("10dp"));
    sp_pmt_result_combined_success_factivity_productinfo_ll.setLayoutParams(sp_pmt_result_combined_success_factivity_productinfo_llParams);

    sp_pmt_result_combined_success_factivity_productinfo_ll.setBackgroundColor(ResColors.getColor(R.color.white));

    sp_pmt_result_combined_success_factivity_productinfo_ll.setOrientation(LinearLayout.VERTICAL);

    // The panel has vertical padding of sp_margin_s and none at the sides. Side spacing comes from
    // the children's own margins instead.
    sp_pmt_result_combined_success_factivity_productinfo_ll.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s));
    sp_pmt_results_combined_success_factivity_productname_tv = new TextView(context, null);
    LinearLayout.LayoutParams sp_pmt_results_combined_success_factivity_productname_tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The text wraps its width, and CENTER_HORIZONTAL centers it in the vertical panel. The
    // sp_margin side margins set below limit how wide it can grow.
    sp_pmt_results_combined_success_factivity_productname_tvParams.gravity = Gravity.CENTER_HORIZONTAL;
    sp_pmt_results_combined_success_factivity_productname_tvParams.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, ResDimens.getDimen(R.dimen.sp_margin), 0);
    sp_pmt_results_combined_success_factivity_productname_tv.setLayoutParams(sp_pmt_results_combined_success_factivity_productname_tvParams);

    sp_pmt_results_combined_success_factivity_productname_tv.setId(R.id.sp_pmt_results_combined_success_factivity_productname_tv);
    // With single-line mode, END truncation keeps long text on one line and cuts it with a
    // trailing ellipsis once it reaches the side margins.
    sp_pmt_results_combined_success_factivity_productname_tv.setEllipsize(TextUtils.TruncateAt.END);
    sp_pmt_results_combined_success_factivity_productname_tv.setSingleLine(true);
    if (ResColors.containsInColorStats(R.color.sp_textColor)) {
      sp_pmt_results_combined_success_factivity_productname_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
    } else {
      sp_pmt_results_combined_success_factivity_productname_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
    }
    sp_pmt_results_combined_success_factivity_productname_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
    // This is a fixed literal; the id set above lets holders of the root replace it.
    sp_pmt_results_combined_success_factivity_productname_tv.setText("实际付款金额");
    sp_pmt_result_combined_success_factivity_productinfo_ll.addView(sp_pmt_results_combined_success_factivity_productname_tv);


    sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll = new LinearLayout(context, null);
    LinearLayout.LayoutParams sp_pmt_result_combined_result_combined_success_factivity_amount_num_llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // sp_margin_sss sets the gap between the amount row and the text above it.
    sp_pmt_result_combined_result_combined_success_factivity_amount_num_llParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
    sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll.setLayoutParams(sp_pmt_result_combined_result_combined_success_factivity_amount_num_llParams);

    // CENTER_HORIZONTAL centers the amount and count together as one group. BOTTOM pulls both
    // texts down to the foot of the row, so the smaller count sits low beside the larger amount
    // instead of at the top.
    sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll.setOrientation(LinearLayout.HORIZONTAL);

    sp_pmt_result_combined_success_factivity_amount_tv = new TextView(context, null);
    sp_pmt_result_combined_success_factivity_amount_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    sp_pmt_result_combined_success_factivity_amount_tv.setId(R.id.sp_pmt_result_combined_success_factivity_amount_tv);
    if (ResColors.containsInColorStats(R.color.sp_textColor)) {
      sp_pmt_result_combined_success_factivity_amount_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
    } else {
      sp_pmt_result_combined_success_factivity_amount_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
    }
    // The amount uses sp_textSize_big and the count uses sp_textSize_s, both in raw pixels. That
    // size gap is why the row's bottom gravity matters.
    sp_pmt_result_combined_success_factivity_amount_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
    // This is a fixed literal, replaceable through the id set above.
    sp_pmt_result_combined_success_factivity_amount_tv.setText("\uffe5100.00");
    sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll.addView(sp_pmt_result_combined_success_factivity_amount_tv);


    sp_pmt_result_combined_success_factivity_num_tv = new TextView(context, null);
    sp_pmt_result_combined_success_factivity_num_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    sp_pmt_result_combined_success_factivity_num_tv.setId(R.id.sp_pmt_result_combined_success_factivity_num_tv);
    if (ResColors.containsInColorStats(R.color.sp_textColor)) {
      sp_pmt_result_combined_success_factivity_num_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
    } else {
      sp_pmt_result_combined_success_factivity_num_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
    }
    sp_pmt_result_combined_success_factivity_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
    // The count is added after the amount, so in the horizontal row it reads directly to the
    // amount's right. Swapping the two addView calls would swap their order.
    sp_pmt_result_combined_success_factivity_num_tv.setText("/10笔");
    sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll.addView(sp_pmt_result_combined_success_factivity_num_tv);

    // The row is added after the product-name text, so the panel stacks that text above the amount
    // and count.
    sp_pmt_result_combined_success_factivity_productinfo_ll.addView(sp_pmt_result_combined_result_combined_success_factivity_amount_num_ll);

    rootView.addView(sp_pmt_result_combined_success_factivity_productinfo_ll);

    return rootView;
  }

}
