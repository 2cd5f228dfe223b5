/*
 * Builds in code the content of a square result dialog: an image above a short text, both
 * centered. The outer FrameLayout wraps its content and draws the dialog shape drawable as its
 * background. Its one child is a vertical LinearLayout whose width and height both equal
 * sp_dialog_size. The image and the text carry ids so that dialog code can swap the icon and the
 * message.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_pmt_result_dialog {
    public static View getView(Context context) {
        FrameLayout layout = new FrameLayout(context, null);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        layout.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_paydialog));
        LinearLayout linearLayout = new LinearLayout(context, null);
        // One dimen sets both width and height, which makes the inner box square. The wrapping
        // frame takes the same size, so its background covers exactly that square.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_dialog_size), ResDimens
                .getDimen(R.dimen.sp_dialog_size));
        linearLayout.setLayoutParams(params1);
        // Gravity CENTER centers the image and text as a group, both across and down the box.
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context, null);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params2);
        imageView.setId(R.id.sp_pmt_result_dialog_img);
        imageView.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_pay_process));
        linearLayout.addView(imageView);
        TextView textView = new TextView(context, null);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // An sp_margin top margin separates the text from the image above it.
        params3.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView.setLayoutParams(params3);
        textView.setId(R.id.sp_pmt_result_dialog_tv);
        // Fixed text. No size or color is set, so TextView's theme defaults apply.
        textView.setText("支付成功");
        linearLayout.addView(textView);
        layout.addView(linearLayout);
        return layout;
    }
}
