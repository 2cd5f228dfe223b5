/*
 * Builds in code the camera screen's view tree: a full-size preview container with a capture
 * button pinned to the bottom edge. Each call returns a new root that is not yet attached to any
 * parent.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;

/**
 * 原生自定义相机布局
 */
public class fragment_native_camera {

    public static View getView(Context context) {
        RelativeLayout rootRelativeLayout1 = new RelativeLayout(context, null);
        rootRelativeLayout1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout frameLayout1 = new FrameLayout(context, null);
        RelativeLayout.LayoutParams frameLayout1layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        frameLayout1.setLayoutParams(frameLayout1layoutParams);
        // The id lets the caller find this container with findViewById and put the camera preview
        // inside it. Because it is added first, every later child is drawn on top of it.
        frameLayout1.setId(R.id.camera_preview);
        rootRelativeLayout1.addView(frameLayout1);
        RelativeLayout relativeLayout1 = new RelativeLayout(context, null);
        RelativeLayout.LayoutParams relativeLayout1layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Pins the button container to the root's bottom edge. Since it is added after the
        // preview, it overlays the lower part of the preview instead of taking space below it.
        relativeLayout1layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout1.setLayoutParams(relativeLayout1layoutParams);
        relativeLayout1.setId(R.id.innerRelativeLayout);


        Button button1 = new Button(context, null);
        RelativeLayout.LayoutParams button1layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("50dp"));

        button1layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        button1.setLayoutParams(button1layoutParams);
        button1.setId(R.id.button_capture);

        // The label text is fixed here rather than read through ResStrings, unlike the other
        // layouts.
        button1.setText("拍 照");

        relativeLayout1.addView(button1);
        rootRelativeLayout1.addView(relativeLayout1);
        return rootRelativeLayout1;
    }

}
