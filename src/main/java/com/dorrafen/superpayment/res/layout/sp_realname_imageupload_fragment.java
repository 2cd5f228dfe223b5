/*
 * Builds a full-screen relative layout with two image views and returns it; each call creates a
 * new tree. The first image fills the layout and shows the upload drawable as its background. The
 * second is a 32dp strip pinned to the bottom edge. Because it is added later, it draws over the
 * lower part of the first. Both images carry ids for lookup.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

@SuppressWarnings("all")
public class sp_realname_imageupload_fragment{
    public static View getView(Context context){
                RelativeLayout root = new RelativeLayout(context,null);
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-1);
               root.setLayoutParams(rootParams);
                ImageView uploadImage = new ImageView(context,null);
                RelativeLayout.LayoutParams uploadImageParams = new RelativeLayout.LayoutParams(-1,-1);
               uploadImage.setLayoutParams(uploadImageParams);
               uploadImage.setId(R.id.sp_realname_imageupload_img);
               // The drawable is set as the background, not the image, so it stretches to the
               // view's full size and ignores any scale type.
               uploadImage.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_upload_id));
               root.addView(uploadImage);
                ImageView reuploadImage = new ImageView(context,null);
                RelativeLayout.LayoutParams reuploadImageParams = new RelativeLayout.LayoutParams(-1,ResDimens.getPx("32dp"));
               // Rule 12 is ALIGN_PARENT_BOTTOM, which holds the strip to the bottom edge whatever
               // the height of the root.
               reuploadImageParams.addRule(12);
               reuploadImage.setLayoutParams(reuploadImageParams);
               reuploadImage.setId(R.id.sp_realname_imageupload_reupload_img);
               // CENTER_CROP scales the reupload drawable to cover the full-width, 32dp-high strip
               // and trims whatever overflows.
               reuploadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
               reuploadImage.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_reupload));
               root.addView(reuploadImage);
        return root;
    }
}
