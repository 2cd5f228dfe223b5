/*
 * Camera picture callback that stores a captured JPEG. It writes the bytes to a file from
 * CameraFragment.createImageFile and compresses that file with 800 and 400. It then hands the file
 * to the static imageSelectListener, sets RESULT_OK and leaves the camera screen.
 */
package com.dorrafen.imageupload;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.Toast;

import com.dorrafen.image.ImageCompressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class PhotoTakenCallback implements Camera.PictureCallback {
    final CameraFragment fragment;

    PhotoTakenCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File picFile = fragment.createImageFile();
        // A null file means the storage folder could not be made; only a toast is shown and the
        // camera screen stays open.
        if (picFile == null) {
            Toast.makeText(fragment.getActivity(), "Image retrieval failed.", Toast.LENGTH_SHORT).show();
        } else {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(picFile);
                fileOutputStream.write(data);
                fileOutputStream.close();
                ImageCompressor.compress(picFile, 800, 400);
                if (CameraFragment.imageSelectListener != null) {
                    CameraFragment.imageSelectListener.onFile(picFile);
                }
                fragment.setResultCode(Activity.RESULT_OK);
                fragment.navigateBack();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
