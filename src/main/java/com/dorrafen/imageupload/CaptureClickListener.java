package com.dorrafen.imageupload;

import android.view.View;

/**
 * Takes a picture; the result arrives in fragment.pictureCallback.
 */
class CaptureClickListener implements View.OnClickListener {

    final CameraFragment fragment;
    CaptureClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // fragment.camera is only non-null if setupCamera succeeded, and the listener is attached
        // only in that case.
        fragment.camera.takePicture(null, null, fragment.pictureCallback);
    }
}
