/*
 * Builds a screen on the shared background color: a title bar above a list, stacked in a vertical
 * layout, and returns its root. The title bar's height and the gap above the list come from
 * dimension resources. The list's white background sets it apart from the screen around it.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

@SuppressWarnings("all")
public class sp_realname_passedway_factivity{
    public static View getView(Context context){
                LinearLayout root = new LinearLayout(context,null);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-1);
               root.setLayoutParams(rootParams);
               root.setBackgroundColor(ResColors.getColor(R.color.background));
               root.setOrientation(1);
                TitleBar titleBar = new TitleBar(context,null);
                // The title bar spans the full width, and its height is read from the title bar
                // dimension resource.
                LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(-1,ResDimens.getDimen(R.dimen.sp_titleBar_height));
               titleBar.setLayoutParams(titleBarParams);
               titleBar.setId(R.id.sp_realname_passedway_factivity_titlebar);
               root.addView(titleBar);
                ListView listView = new ListView(context,null);
                // -2 is WRAP_CONTENT, so the list is only as tall as its content. The top margin
                // leaves a band of the screen background between the title bar and the list.
                LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1,-2);
               listParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
               listView.setLayoutParams(listParams);
               listView.setId(R.id.realname_passedway_factivity_lv);
               listView.setBackgroundColor(ResColors.getColor(R.color.white));
               root.addView(listView);
        return root;
    }
}
