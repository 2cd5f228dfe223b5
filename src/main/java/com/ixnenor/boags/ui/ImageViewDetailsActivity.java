/*
 * Shows one image full-screen. onCreate sets the activity_image_view layout and, when the
 * launching intent carries a "url" string extra, has Glide load that address into the ImageView
 * that initViews looks up. The title bar text comes from a string resource, and the remaining
 * lifecycle overrides only defer to the base class.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.views.TitleBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class ImageViewDetailsActivity extends YBaseActivity {

    private ImageView mPhotoView;
    private TitleBar mTitleBar;

    @Override
    protected void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitle(ResourseUtils.getStringByResourceId(getApplicationContext(), R.string.app_title_activity_pic_show));
    }

    @Override
    protected void initViews() {
        mPhotoView = (ImageView) findViewById(R.id.pic_details_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_image_view);
        Intent intent = getIntent();
        // With no intent or no "url" extra, nothing is requested and the view keeps whatever the
        // layout gives it.
        if (intent != null && intent.hasExtra("url")) {
            // dontAnimate makes Glide put the drawable in place without a transition; the target
            // wraps mPhotoView, so the view lookup must already have run by this point.
            Glide.with(mContext)
                    .load(intent.getStringExtra("url"))
                    .dontAnimate()
                    .into(new GlideDrawableImageViewTarget(mPhotoView) {

                        // Both overrides only call through to GlideDrawableImageViewTarget, so
                        // success and failure behave as the default target does.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
