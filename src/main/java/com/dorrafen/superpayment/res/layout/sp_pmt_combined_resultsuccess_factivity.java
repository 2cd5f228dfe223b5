/*
 * Builds the screen for a successful combined payment: a vertical root with a TitleBar above a
 * ListView. Both children get ids so code holding the returned root can find them. Each getView
 * call makes a new tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * sp_pmt_combined_resultsuccess_factivity View
 */

public class sp_pmt_combined_resultsuccess_factivity {
  public static View getView(Context context) {
    LinearLayout rootView;
    TitleBar sp_pmt_result_combined_success_factivity_titlebar;
    ListView sp_pmt_result_combined_success_factivity_lv;

    rootView = new LinearLayout(context, null);

    // The root fills its parent both ways, using list-view params.
    rootView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT));

    rootView.setBackgroundColor(ResColors.getColor(R.color.background));

    rootView.setOrientation(LinearLayout.VERTICAL);

    sp_pmt_result_combined_success_factivity_titlebar = new TitleBar(context, null);
    sp_pmt_result_combined_success_factivity_titlebar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
    sp_pmt_result_combined_success_factivity_titlebar.setId(R.id.sp_pmt_result_combined_success_factivity_titlebar);
    rootView.addView(sp_pmt_result_combined_success_factivity_titlebar);


    sp_pmt_result_combined_success_factivity_lv = new ListView(context, null);
    // With a MATCH_PARENT height and no weight, the list is measured after the title bar against
    // the height still free. In a 1000px root under a 100px title bar, it gets 900px.
    sp_pmt_result_combined_success_factivity_lv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    sp_pmt_result_combined_success_factivity_lv.setId(R.id.sp_pmt_result_combined_success_factivity_lv);
    sp_pmt_result_combined_success_factivity_lv.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
    // The divider is a drawable that ResColors builds from the resolved white color value.
    sp_pmt_result_combined_success_factivity_lv.setDivider(ResColors.getDrawable(ResColors.getColor(R.color.white)));
    rootView.addView(sp_pmt_result_combined_success_factivity_lv);

    return rootView;
  }

}
