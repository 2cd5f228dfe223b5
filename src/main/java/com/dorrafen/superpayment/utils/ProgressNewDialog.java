/*
 * Dialog that shows the sp_progress_dialog layout, with its image spinning continuously on a
 * transparent window.
 */
package com.dorrafen.superpayment.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dorrafen.dialog.BaseDialog;
import com.dorrafen.superpayment.R;

public class ProgressNewDialog extends BaseDialog {
    public ProgressNewDialog(Context context) {
        super(context);
    }

    private ImageView progressImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_progress_dialog);
        progressImage = (ImageView) findViewById(R.id.sp_progress_img);
        // Rotates from 0 to 360 degrees every 1000 ms at constant speed. A repeat count of -1
        // repeats without end, and RESTART jumps back to 0, which looks seamless because 360
        // degrees matches 0.
        ValueAnimator animator = ObjectAnimator.ofFloat(progressImage, "rotation", 0, 360);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        // ColorDrawable(0) is fully transparent, so only the layout content is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
