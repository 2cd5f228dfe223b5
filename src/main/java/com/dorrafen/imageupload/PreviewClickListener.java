/*
 * Tapping the preview image opens ImageUploadFragment's pick-source dialog.
 */
package com.dorrafen.imageupload;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {

    final ImageUploadFragment imageUploadFragment;

    PreviewClickListener(ImageUploadFragment imageUploadFragment) {
        this.imageUploadFragment = imageUploadFragment;
    }

    @Override
    public void onClick(View v) {
        imageUploadFragment.showPickDialog();
    }
}
