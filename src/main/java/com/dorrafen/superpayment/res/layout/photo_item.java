/*
 * Builds one gallery cell: a fixed square frame holding a full-size image view that the caller
 * fills through R.id.imageView.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;

/**
 * 原生自定义相册item布局
 */
public class photo_item {
    public static View getView(Context context) {
        RelativeLayout rootRelativeLayout1 = new RelativeLayout(context, null);
        rootRelativeLayout1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frameLayout1 = new FrameLayout(context, null);
        // The root wraps its content, so this fixed 120dp by 120dp frame sets the cell size. An
        // image of any shape is drawn inside that box and does not resize it.
        RelativeLayout.LayoutParams frameLayout1layoutParams = new RelativeLayout.LayoutParams(ResDimens.getPx("120dp"), ResDimens.getPx("120dp"));

        frameLayout1.setLayoutParams(frameLayout1layoutParams);

        ImageView imageView1 = new ImageView(context, null);
        FrameLayout.LayoutParams imageView1layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        imageView1.setLayoutParams(imageView1layoutParams);
        imageView1.setId(R.id.imageView);


        frameLayout1.addView(imageView1);
        rootRelativeLayout1.addView(frameLayout1);
        return rootRelativeLayout1;
    }

}
