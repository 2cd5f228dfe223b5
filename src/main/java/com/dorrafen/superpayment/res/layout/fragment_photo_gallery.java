/*
 * Builds in code a photo gallery screen: a grid that fills the screen, with a centered message
 * view stacked over the same area. Both views are reached through their ids, R.id.list and
 * R.id.empty.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;

/**
 * 原生自定义相册布局
 */
public class fragment_photo_gallery {

    public static View getView(Context context) {
        LinearLayout rootLinearLayout1 = new LinearLayout(context, null);
        rootLinearLayout1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLinearLayout1.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout1 = new FrameLayout(context, null);
        // MATCH_PARENT height in the vertical root gives this container the whole screen, since
        // the root has no other child.
        LinearLayout.LayoutParams frameLayout1layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        frameLayout1.setLayoutParams(frameLayout1layoutParams);

        GridView gridView1 = new GridView(context, null);
        FrameLayout.LayoutParams gridView1layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Insets the grid by the pixel value ResDimens.getPx returns for 10dp on all four sides.
        // The message view gets no margins, so it is centered on the full frame, not the inset
        // grid.
        gridView1layoutParams.setMargins(ResDimens.getPx("10dp"), ResDimens.getPx("10dp"), ResDimens.getPx("10dp"), ResDimens.getPx("10dp"));

        gridView1.setLayoutParams(gridView1layoutParams);
        gridView1.setId(R.id.list);

        frameLayout1.addView(gridView1);
        TextView textView1 = new TextView(context, null);
        FrameLayout.LayoutParams textView1layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        textView1.setLayoutParams(textView1layoutParams);
        textView1.setId(R.id.empty);

        textView1.setGravity(Gravity.CENTER);
        // INVISIBLE hides the message but keeps its full-size frame. Because it is added after the
        // grid, it draws over the grid once the caller makes it visible.
        textView1.setVisibility(View.INVISIBLE);

        frameLayout1.addView(textView1);
        rootLinearLayout1.addView(frameLayout1);
        return rootLinearLayout1;
    }

}
