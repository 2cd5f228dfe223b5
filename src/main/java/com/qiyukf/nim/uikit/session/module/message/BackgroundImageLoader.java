/*
 * Callback for loading the chat background image: on success the bitmap is put into the module's
 * background view, and a failed load leaves that view untouched.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.graphics.Bitmap;

import com.qiyukf.unicorn.api.ImageLoaderListener;

final class BackgroundImageLoader implements ImageLoaderListener {
    final MessageListModule module;

    BackgroundImageLoader(MessageListModule module) {
        this.module = module;
    }

    @Override
    public final void onLoadComplete(Bitmap bitmap) {
        module.backgroundView.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadFailed(Throwable error) {
    }
}
