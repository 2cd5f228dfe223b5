/*
 * Handles the picture-source dialog: index 0 opens CameraFragment and index 1 opens
 * PhotoGalleryFragment. Each is started for a result and given the matching listener field of
 * ImageUploadFragment.
 */
package com.dorrafen.imageupload;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

class PickSourceListener implements DialogInterface.OnClickListener {

    final ImageUploadFragment imageUploadFragment;

    PickSourceListener(ImageUploadFragment imageUploadFragment) {
        this.imageUploadFragment = imageUploadFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the permission is missing, it is requested with code 1 and no screen opens, so the
        // user must choose again once it is granted; the camera and gallery screens are started
        // with request codes 101 and 102.
        if (which == 0) {
            //判断是否有摄像的权限
            if (ContextCompat.checkSelfPermission(imageUploadFragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(imageUploadFragment.getActivity(),
                        new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                imageUploadFragment.startForResult(CameraFragment.newInstance(imageUploadFragment.imageSelectListener), 101);
            }
        } else if (which == 1) {
            //判断是否有写的权限
            if (ContextCompat.checkSelfPermission(imageUploadFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(imageUploadFragment.getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                imageUploadFragment.startForResult(PhotoGalleryFragment.newInstance(imageUploadFragment.imagePickerListener), 102);
            }
        }
    }
}
