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
        // fragment.camera is null when the camera could not be opened again on resume.
        if (fragment.camera != null) {
            fragment.camera.takePicture(null, null, fragment.pictureCallback);
        }
    }
}
