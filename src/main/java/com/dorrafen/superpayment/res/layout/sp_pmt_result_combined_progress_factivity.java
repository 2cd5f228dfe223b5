/*
 * Builds in code the screen for a combined payment that is still in progress: a title bar, a tip
 * text, and a list that fills the rest. The root is a vertical LinearLayout on the background
 * color, and children stack in the order they are added. The title bar and the list carry ids so
 * that screen code can find them. The tip has no id and shows only its string-resource text.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_pmt_result_combined_progress_factivity {
    public static View getView(Context context) {
        LinearLayout viewGroup0 = new LinearLayout(context, null);
        viewGroup0.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        viewGroup0.setBackgroundColor(ResColors.getColor(R.color.background));
        viewGroup0.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(context, null);
        // The title bar's height is fixed by sp_titleBar_height rather than by wrap_content.
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResDimens.getDimen(R.dimen.sp_titleBar_height)));
        titleBar.setId(R.id.sp_pmt_resultprocess_factivity_titlebar);
        viewGroup0.addView(titleBar);

        TextView fprocess_tip_tv = new TextView(context, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        params.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        fprocess_tip_tv.setLayoutParams(params);
        fprocess_tip_tv.setText(ResStrings.getString(R.string.sp_pmt_payproccess_tip));
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            fprocess_tip_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            fprocess_tip_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        // The tip's size comes from sp_textSize, given in raw pixels as in the other layouts.
        fprocess_tip_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
        viewGroup0.addView(fprocess_tip_tv);

        ListView listView2 = new ListView(context, null);
        // A MATCH_PARENT height as the last child of a vertical LinearLayout takes whatever space
        // is left below the title bar and the tip.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        listView2.setLayoutParams(params1);
        listView2.setId(R.id.sp_pmt_result_combined_process_factivity_lv);
        // The list's background uses the line color, so any area the rows do not cover shows that
        // color.
        listView2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        // The divider is a drawable that ResColors builds from the white color value, not a
        // drawable resource.
        listView2.setDivider(ResColors.getDrawable(ResColors.getColor(R.color.white)));
        viewGroup0.addView(listView2);
        return viewGroup0;

    }
}
