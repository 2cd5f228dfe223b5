/*
 * Receives the locally prepared front image. It records the image path on UploadIdCardFragment
 * through that class's static helper, then asks the fragment to re-evaluate its submit button
 * state.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.graphics.Bitmap;

import com.dorrafen.imageupload.ImageReadyListener;

class FrontImageCallback implements ImageReadyListener {
    final UploadIdCardFragment fragment;

    FrontImageCallback(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady(String imagePath, Bitmap bitmap) {
        UploadIdCardFragment.callSetFrontImagePath(fragment, imagePath);
        fragment.updateSubmitButton();
    }
}
