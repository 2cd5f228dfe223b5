/*
 * Builds the supported-banks screen in code as a vertical stack: a title bar, a 1dp divider, a
 * two-tab row, another divider, and an empty FrameLayout that fills the rest of the screen. Each
 * tab is a RelativeLayout with a centered label and a 2dp underline along its bottom. Both
 * underlines start invisible, so the caller must make one visible to mark the selected tab. The
 * caller also needs the tab and container ids to handle clicks and to place content in the bottom
 * frame.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * 支持银行列表
 */
public class sp_bindcard_supportedbanks_factivity {

    /**
     * The method returns a fresh tree whose root fills its parent in both directions.
     */
    public static View getView(Context context){

        LinearLayout view0 = new LinearLayout(context,null);
        view0.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
        view0.setBackgroundColor(ResColors.getColor(R.color.background));
        view0.setOrientation(LinearLayout.VERTICAL);

        TitleBar view00 = new TitleBar(context,null);
        // The title bar's height is fixed by sp_titleBar_height and is not taken from its content.
        view00.setLayoutParams(new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_titleBar_height)));
        view00.setId(R.id.sp_bindcard_supportedbanks_factivity_titlebar);
        view0.addView(view00);

        View view01 = new View(context,null);
        view01.setLayoutParams(new LinearLayout.LayoutParams(-1,ResDimens.getPx("1dp")));
        view01.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        view0.addView(view01);

        // The tab row has a fixed sp_item_height, and each tab fills that full height.
        LinearLayout view02 = new LinearLayout(context,null);
        view02.setLayoutParams(new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_item_height)));
        view02.setBackgroundColor(ResColors.getColor(R.color.white));
        view02.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout view020 = new RelativeLayout(context,null);
        // Both tabs use zero width and weight 1, so they split the width left over after the 1dp
        // divider between them. For example, if the row is 361px wide and 1dp is 1px, each tab
        // gets 180px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),-1);
        layoutParams.weight = 1;
        view020.setLayoutParams(layoutParams);
        view020.setId(R.id.sp_bindcard_supportedbanks_factivity_debit_rl);

        TextView view0200 = new TextView(context,null);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-2,-2);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        view0200.setLayoutParams(layoutParams1);
        view0200.setId(R.id.sp_bindcard_supportedbanks_factivity_debit_tv);
        view0200.setText(ResStrings.getString(R.string.sp_bindcard_debitcard));
        // Only the debit label is given sp_secondPrimary here. The credit label is left with the
        // TextView default color, so the two tabs start out looking different until the caller
        // restyles them.
        if (ResColors.containsInColorStats(R.color.sp_secondPrimary)) {
            view0200.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
        }else{
            view0200.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
        }
        view020.addView(view0200);

        View view0201 = new View(context,null);
        // The underline runs along the tab's bottom edge, is 2dp thick, and is inset by
        // sp_margin_xxx on each side. It matches the label color and stays invisible until the
        // caller selects this tab.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1,ResDimens.getPx("2dp"));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        layoutParams2.rightMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        view0201.setLayoutParams(layoutParams2);
        view0201.setId(R.id.sp_bindcard_supportedbanks_factivity_debitline_view);
        view0201.setBackgroundColor(ResColors.getColor(R.color.sp_secondPrimary));
        view0201.setVisibility(View.INVISIBLE);
        view020.addView(view0201);

        view02.addView(view020);

        // This vertical divider is 1dp wide and as tall as the tab row, drawn between the two
        // tabs.
        View view021 = new View(context,null);
        view021.setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("1dp"),-1));
        view021.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        view02.addView(view021);

        RelativeLayout view022 = new RelativeLayout(context,null);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),-1);
        layoutParams3.weight = 1;
        view022.setLayoutParams(layoutParams3);
        view022.setId(R.id.sp_bindcard_supportedbanks_factivity_credit_rl);

        TextView view0220 = new TextView(context,null);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2,-2);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        view0220.setLayoutParams(layoutParams4);
        view0220.setId(R.id.sp_bindcard_supportedbanks_factivity_credit_tv);
        view0220.setText(ResStrings.getString(R.string.sp_bindcard_creditcard));
        // The credit label has no color set, unlike the debit label.
        view022.addView(view0220);

        View view0221 = new View(context,null);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1,ResDimens.getPx("2dp"));
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams5.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        layoutParams5.rightMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        view0221.setLayoutParams(layoutParams5);
        view0221.setId(R.id.sp_bindcard_supportedbanks_factivity_creditline_view);
        view0221.setBackgroundColor(ResColors.getColor(R.color.sp_secondPrimary));
        // This underline starts invisible as well, so neither tab appears selected until the
        // caller makes a choice.
        view0221.setVisibility(View.INVISIBLE);
        view022.addView(view0221);

        view02.addView(view022);

        view0.addView(view02);

        View view03 = new View(context,null);
        view03.setLayoutParams(new LinearLayout.LayoutParams(-1,ResDimens.getPx("1dp")));
        view03.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        view0.addView(view03);

        FrameLayout view04 = new FrameLayout(context,null);
        // This is the last child and uses MATCH_PARENT height in a vertical LinearLayout. It is
        // measured after the views above it and takes the height that remains. Nothing is added to
        // it here, and the id is how the caller finds it to put content in.
        view04.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        view04.setId(R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl);
        view0.addView(view04);

        return view0;
    }
}
