/*
 * Builds in code a shared list screen: a swipe-menu list, an empty-state label and a loading
 * overlay stacked in one RelativeLayout. Only the list starts visible. The label and the overlay
 * start GONE, and each has an id so callers can look it up and switch its visibility. Children
 * draw in the order they are added, so the overlay sits above the label, which sits above the
 * list.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;

/**
 * 基础列表页布局
 */
public class sp_baselistfragment {

    public static android.view.View getView(Context context) {
        android.widget.RelativeLayout rootRelativeLayout1 = new android.widget.RelativeLayout(context, null);
        // The root carries FrameLayout params with WRAP_CONTENT height, so it expects a
        // FrameLayout-style parent and its height follows its children.
        android.widget.FrameLayout.LayoutParams rootRelativeLayout1layoutParams = new android.widget.FrameLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        rootRelativeLayout1.setLayoutParams(rootRelativeLayout1layoutParams);
        com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuListView swipeMenuListView1 = new com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuListView(context, null);
        android.widget.RelativeLayout.LayoutParams swipeMenuListView1layoutParams = new RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        swipeMenuListView1.setLayoutParams(swipeMenuListView1layoutParams);
        swipeMenuListView1.setId(R.id.sp_baselistfragment_listview_slv);
        // VISIBLE is already a view's default; the label and overlay below are the ones whose
        // state the caller changes.
        swipeMenuListView1.setVisibility(View.VISIBLE);
        rootRelativeLayout1.addView(swipeMenuListView1);
        android.widget.TextView textView1 = new android.widget.TextView(context, null);
        android.widget.RelativeLayout.LayoutParams textView1layoutParams = new android.widget.RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        textView1.setLayoutParams(textView1layoutParams);
        textView1.setId(R.id.sp_baselistfragment_empty_tv);
        textView1.setGravity(Gravity.CENTER);
        // If ResColors holds a color state list for this id, that list is used so the color can
        // follow the view's state. Otherwise a single color int is used.
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            textView1.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            textView1.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        // COMPLEX_UNIT_PX applies the value from ResDimens.getDimen as raw pixels, with no further
        // scaling.
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
        textView1.setVisibility(View.GONE);
        rootRelativeLayout1.addView(textView1);
        android.widget.RelativeLayout relativeLayout1 = new android.widget.RelativeLayout(context, null);
        android.widget.RelativeLayout.LayoutParams relativeLayout1layoutParams = new android.widget.RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        relativeLayout1.setLayoutParams(relativeLayout1layoutParams);
        relativeLayout1.setId(R.id.sp_baselistfragment_loading_rl);
        // Fully transparent background: the overlay spans the whole root but lets the list show
        // through. Only the progress bar, centered by CENTER_IN_PARENT, is seen.
        relativeLayout1.setBackgroundColor(Color.parseColor("#00000000"));
        relativeLayout1.setVisibility(View.GONE);
        android.widget.ProgressBar progressBar1 = new android.widget.ProgressBar(context, null);
        android.widget.RelativeLayout.LayoutParams progressBar1layoutParams = new android.widget.RelativeLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        progressBar1layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar1.setLayoutParams(progressBar1layoutParams);
        relativeLayout1.addView(progressBar1);
        rootRelativeLayout1.addView(relativeLayout1);
        return rootRelativeLayout1;
    }

}
