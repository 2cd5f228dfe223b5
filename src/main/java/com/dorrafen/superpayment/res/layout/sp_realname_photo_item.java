/*
 * Builds one grid cell: a relative layout that wraps a 120dp square frame holding a cropped image.
 * Each call returns a new cell.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;

@SuppressWarnings("all")
public class sp_realname_photo_item{
    public static View getView(Context context){
                RelativeLayout root = new RelativeLayout(context,null);
                // Both sizes are WRAP_CONTENT, so the cell takes its size from the 120dp frame
                // unless a parent replaces these params.
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-2,-2);
               root.setLayoutParams(rootParams);
                FrameLayout container = new FrameLayout(context,null);
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ResDimens.getPx("120dp"),ResDimens.getPx("120dp"));
               container.setLayoutParams(containerParams);
                ImageView imageView = new ImageView(context,null);
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-1,-1);
               imageView.setLayoutParams(imageParams);
               imageView.setId(R.id.imageView);
               // Bounds are not adjusted to the picture's aspect ratio. CENTER_CROP then covers
               // the whole square and trims the overflow, so the cell keeps its size whatever the
               // photo's shape.
               imageView.setAdjustViewBounds(false);
               imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
               container.addView(imageView);
               root.addView(container);
        return root;
    }
}
