/*
 * Builds the header block for the failed-payment list: a label with a failure icon on its left,
 * then a white panel holding a centered reason text. Each getView call makes a new tree and
 * returns its vertical root. Only the reason text gets an id, so it is the one part that code
 * holding the root can look up and change.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * sp_pmt_combined_resultfail_listview_head View
 */

public class sp_pmt_combined_resultfail_listview_head {
  public static View getView(Context context) {
    LinearLayout rootView;
    TextView sp_pmt_resultfail_factivity_paysuc_label_tv;
    LinearLayout sp_pmt_combined_resultfail_factivity_reason_ll;
    TextView sp_pmt_resultfail_factivity_reson_tv;

    rootView = new LinearLayout(context, null);

    // AbsListView.LayoutParams is the params type a ListView gives its rows and headers, so the
    // root can go directly into a list.
    rootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));

    rootView.setBackgroundColor(ResColors.getColor(R.color.background));

    rootView.setOrientation(LinearLayout.VERTICAL);

    sp_pmt_resultfail_factivity_paysuc_label_tv = new TextView(context, null);
    LinearLayout.LayoutParams sp_pmt_resultfail_factivity_paysuc_label_tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    sp_pmt_resultfail_factivity_paysuc_label_tvParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
    sp_pmt_resultfail_factivity_paysuc_label_tvParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
    sp_pmt_resultfail_factivity_paysuc_label_tv.setLayoutParams(sp_pmt_resultfail_factivity_paysuc_label_tvParams);

    // The icon set below sits left of the text with sp_margin between them, and CENTER_VERTICAL
    // lines the text up with the middle of the icon.
    sp_pmt_resultfail_factivity_paysuc_label_tv.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
    sp_pmt_resultfail_factivity_paysuc_label_tv.setGravity(Gravity.CENTER_VERTICAL);
    sp_pmt_resultfail_factivity_paysuc_label_tv.setText(ResStrings.getString(R.string.sp_pmt_resultfail_label));
    // A color state list registered under sp_accent, when ResColors has one, is used in place of
    // the plain color value.
    if (ResColors.containsInColorStats(R.color.sp_accent)) {
      sp_pmt_resultfail_factivity_paysuc_label_tv.setTextColor(ResColors.getColorStateList(R.color.sp_accent));
    } else {
      sp_pmt_resultfail_factivity_paysuc_label_tv.setTextColor(ResColors.getColor(R.color.sp_accent));
    }
    sp_pmt_resultfail_factivity_paysuc_label_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
    // With intrinsic bounds the drawable keeps its own width and height. The null arguments leave
    // the top, right and bottom without icons.
    sp_pmt_resultfail_factivity_paysuc_label_tv.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_payfail), null, null, null);
    rootView.addView(sp_pmt_resultfail_factivity_paysuc_label_tv);


    sp_pmt_combined_resultfail_factivity_reason_ll = new LinearLayout(context, null);
    LinearLayout.LayoutParams sp_pmt_combined_resultfail_factivity_reason_llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The panel sits sp_margin below the label and 10dp above whatever follows the header. Its
    // white background against the root's background color marks it off as a card.
    sp_pmt_combined_resultfail_factivity_reason_llParams.setMargins(0, ResDimens.getDimen(R.dimen.sp_margin), 0, ResDimens.getPx("10dp"));
    sp_pmt_combined_resultfail_factivity_reason_ll.setLayoutParams(sp_pmt_combined_resultfail_factivity_reason_llParams);

    sp_pmt_combined_resultfail_factivity_reason_ll.setBackgroundColor(ResColors.getColor(R.color.white));

    sp_pmt_combined_resultfail_factivity_reason_ll.setOrientation(LinearLayout.VERTICAL);

    sp_pmt_resultfail_factivity_reson_tv = new TextView(context, null);
    LinearLayout.LayoutParams sp_pmt_resultfail_factivity_reson_tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The panel has no padding of its own, so these equal sp_margin margins on all four sides are
    // what inset the reason text inside it.
    sp_pmt_resultfail_factivity_reson_tvParams.setMargins(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin));
    sp_pmt_resultfail_factivity_reson_tv.setLayoutParams(sp_pmt_resultfail_factivity_reson_tvParams);

    sp_pmt_resultfail_factivity_reson_tv.setId(R.id.sp_pmt_resultfail_factivity_reson_tv);
    sp_pmt_resultfail_factivity_reson_tv.setGravity(Gravity.CENTER);
    // This text is a fixed literal, not a ResStrings lookup. The id set above lets holders of the
    // root find this view and replace the text.
    sp_pmt_resultfail_factivity_reson_tv.setText("原因: 银行卡余额不足");
    if (ResColors.containsInColorStats(R.color.sp_textColor)) {
      sp_pmt_resultfail_factivity_reson_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
    } else {
      sp_pmt_resultfail_factivity_reson_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
    }
    sp_pmt_resultfail_factivity_reson_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
    sp_pmt_combined_resultfail_factivity_reason_ll.addView(sp_pmt_resultfail_factivity_reson_tv);

    rootView.addView(sp_pmt_combined_resultfail_factivity_reason_ll);

    return rootView;
  }

}
