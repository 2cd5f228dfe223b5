/*
 * Builds, in code, the screen for a failed combined payment: a vertical LinearLayout with a
 * TitleBar, a ListView and a repay Button, from top to bottom. Each getView call makes a new tree
 * and returns its root. Code holding that root finds the children by the ids set on them. Colors,
 * sizes, drawables and strings come from the ResColors, ResDimens, ResDrawables and ResStrings
 * helpers, keyed by R ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * sp_pmt_combined_resultfail_factivity View
 */

public class sp_pmt_combined_resultfail_factivity {
  public static View getView(Context context) {
    LinearLayout rootView;
    TitleBar sp_titleBar_TitleBar;
    ListView sp_pmt_result_combined_fail_factivity_lv;
    Button sp_pmt_resultfail_factivity_repay_btn;

    rootView = new LinearLayout(context, null);

    // The root fills its parent in both directions. Its params are the list-view type, not a
    // LinearLayout type.
    rootView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT));

    rootView.setBackgroundColor(ResColors.getColor(R.color.background));

    rootView.setOrientation(LinearLayout.VERTICAL);

    sp_titleBar_TitleBar = new TitleBar(context, null);
    sp_titleBar_TitleBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
    sp_titleBar_TitleBar.setId(R.id.sp_pmt_resultfail_factivity_titlebar);
    rootView.addView(sp_titleBar_TitleBar);


    sp_pmt_result_combined_fail_factivity_lv = new ListView(context, null);


    LinearLayout.LayoutParams sp_pmt_result_combined_fail_factivity_lv_Params;
    sp_pmt_result_combined_fail_factivity_lv_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // Weight 1 on a MATCH_PARENT height gives the list whatever the title bar and button leave.
    // With a 1000px root, a 100px title bar and a 96px button with 20px of margins, the measured
    // excess is -216px. All of it goes to the list, which ends up 784px, so the button stays on
    // screen however long the list is.
    sp_pmt_result_combined_fail_factivity_lv_Params.weight = 1;
    sp_pmt_result_combined_fail_factivity_lv.setLayoutParams(sp_pmt_result_combined_fail_factivity_lv_Params);

    sp_pmt_result_combined_fail_factivity_lv.setId(R.id.sp_pmt_result_combined_fail_factivity_lv);
    sp_pmt_result_combined_fail_factivity_lv.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
    // The divider is a drawable that ResColors builds from the resolved white color value, not
    // from a drawable id.
    sp_pmt_result_combined_fail_factivity_lv.setDivider(ResColors.getDrawable(ResColors.getColor(R.color.white)));
    rootView.addView(sp_pmt_result_combined_fail_factivity_lv);


    sp_pmt_resultfail_factivity_repay_btn = new Button(context, null);
    LinearLayout.LayoutParams sp_pmt_resultfail_factivity_repay_btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
    sp_pmt_resultfail_factivity_repay_btnParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
    sp_pmt_resultfail_factivity_repay_btnParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
    // setMargins runs after the two assignments above and overwrites them, so all four margins end
    // up 10dp.
    sp_pmt_resultfail_factivity_repay_btnParams.setMargins(ResDimens.getPx("10dp"), ResDimens.getPx("10dp"), ResDimens.getPx("10dp"), ResDimens.getPx("10dp"));
    sp_pmt_resultfail_factivity_repay_btn.setLayoutParams(sp_pmt_resultfail_factivity_repay_btnParams);

    sp_pmt_resultfail_factivity_repay_btn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
    // ResColors may hold a color state list for this id. If it does, that list is applied and the
    // text color can vary with view state. Otherwise a single color int is used.
    if (ResColors.containsInColorStats(R.color.white)) {
      sp_pmt_resultfail_factivity_repay_btn.setTextColor(ResColors.getColorStateList(R.color.white));
    } else {
      sp_pmt_resultfail_factivity_repay_btn.setTextColor(ResColors.getColor(R.color.white));
    }
    // The size is passed as raw pixels because getDimen already returns pixels, as its use in
    // LayoutParams shows. A scaled unit here would scale it a second time.
    sp_pmt_resultfail_factivity_repay_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
    sp_pmt_resultfail_factivity_repay_btn.setId(R.id.sp_pmt_resultfail_factivity_repay_btn);
    sp_pmt_resultfail_factivity_repay_btn.setText(ResStrings.getString(R.string.sp_result_repay));
    rootView.addView(sp_pmt_resultfail_factivity_repay_btn);

    return rootView;
  }

}
