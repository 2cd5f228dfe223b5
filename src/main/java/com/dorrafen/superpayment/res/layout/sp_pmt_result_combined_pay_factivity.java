/*
 * Builds a vertical screen whose title bar is fixed at sp_titleBar_height and whose ListView takes
 * the remaining height. Callers reach both views by their ids and supply the list's adapter
 * themselves. The root carries AbsListView.LayoutParams.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_pmt_result_combined_pay_factivity {
    public static View getView(Context context) {
        int colorId = 0x0;
        int colorTemp = 0x0;
        int colorInt = 0x0;


        // The AbsListView.LayoutParams are for a list-type parent. Colors come from ResColors and
        // heights from ResDimens.
        LinearLayout linearLayout0 = new LinearLayout(context, null);
        linearLayout0.setLayoutParams(
                new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        colorTemp = R.color.background;
        colorInt = ResColors.getColor(colorTemp);
        linearLayout0.setBackgroundColor(colorInt);
        linearLayout0.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(context, null);
        titleBar.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResDimens.getDimen(R.dimen.sp_titleBar_height)
                )
        );
        titleBar.setId(R.id.sp_pmt_resultpay_factivity_titlebar);

        linearLayout0.addView(titleBar);

        ListView listView = new ListView(context, null);
        // The list comes after the fixed-height title bar, so its MATCH_PARENT height inside the
        // vertical LinearLayout is limited to the space left below the bar.
        listView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        listView.setId(R.id.sp_pmt_result_combined_pay_factivity_lv);
        colorId = R.color.sp_lineColor;
        colorInt = ResColors.getColor(colorId);
        listView.setBackgroundColor(colorInt);
        colorTemp = R.color.white;
        // The divider is a drawable built from the white color int, set against the line-colored
        // list background.
        listView.setDivider(ResColors.getDrawable(ResColors.getColor(colorTemp)));

        linearLayout0.addView(listView);
        return linearLayout0;
    }

}
