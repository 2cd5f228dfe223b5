/*
 * Runs a full-screen camera capture. setupCamera opens the device camera and adds a CameraPreview
 * to the camera_preview frame. The capture button sends each shot through CaptureClickListener to
 * PhotoTakenCallback, which stores it via createImageFile and reports to the static
 * imageSelectListener. onPause releases the camera and onResume rebuilds the preview and camera,
 * so camera is null in between.
 */
package com.dorrafen.imageupload;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dorrafen.image.FileCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraFragment extends BaseActivityFragment {
    private CameraPreview cameraPreview;
    Camera.PictureCallback pictureCallback = new PhotoTakenCallback(this);
    /**
     * Static, so each newInstance call replaces the listener for every CameraFragment;
     * PhotoTakenCallback reads it and skips delivery when it is null.
     */
    static FileCallback imageSelectListener;
    private View cameraView;
    Camera camera;


    public static CameraFragment newInstance(FileCallback imageSelectListener) {
        CameraFragment.imageSelectListener = imageSelectListener;
        return new CameraFragment();
    }

    /**
     * Returns false when no camera could be opened; cameraView is stored even then, so onResume
     * can retry with the same root view.
     */
    private boolean setupCamera(View view) {
        //在setupCamera()方法中，我们将检查摄像头并对其进行设定
        releaseCamera();
        camera = openCamera();
        cameraView = view;
        boolean isSuccess = camera != null;
        if (isSuccess) {
            //用摄像头创建CameraPreview，加入FrameLayout容器并开始预览
            cameraPreview = new CameraPreview(this,getActivity().getBaseContext(), camera, view);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.camera_preview);
            frameLayout.addView(cameraPreview);
            cameraPreview.startPreview();
        }
        return isSuccess;
    }

    /**
     * Camera.open() takes the first back-facing camera and returns null when there is none; any
     * exception, such as the camera being held elsewhere, is printed and also yields null.
     */
    public static Camera openCamera() {
        Camera cam = null;
        try {
            cam = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cam;
    }

    /**
     * Each step is guarded, so the repeated calls from onPause and onDestroy do nothing extra;
     * nulling camera is what makes onResume reopen it.
     */
    private void releaseCamera() {
        //如果有的话，在这里释放摄像头
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (cameraPreview != null) {
            cameraPreview.destroyDrawingCache();
            // Clearing the preview's reference makes its surfaceDestroyed skip stopPreview on the
            // released camera.
            cameraPreview.camera = null;
        }
    }

    /**
     * Returns null when the acmepay folder under external storage is missing and cannot be
     * created, which makes PhotoTakenCallback show a toast. Names follow IMG_yyyyMMdd_HHmmss.jpg,
     * so two shots in the same second map to one path.
     */
    final File createImageFile() {
        File mediaStorageDir = new File(Environment
                .getExternalStorageDirectory()
                + "/acmepay");
        //我们将按日期/时间标识相片
        File picFile = null;
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("Camera Guide",
                        "Required media storage does not exist");
            } else {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                picFile = new File(mediaStorageDir.getPath() + File.separator
                        + "IMG_" + timeStamp + ".jpg");
            }
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            picFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        }
        return picFile;
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent; when the camera fails to open, the capture
        // button gets no listener and taps do nothing.
        View view = ResourceHelper.inflateLayout(getContext(), R.layout.sp_realname_fragment_native_camera, null);
        if (!setupCamera(view)) {
            Log.d("CameraGuide", "Error, Camera failed to open");
        } else {
            Button captureButton = (Button) view
                    .findViewById(R.id.button_capture);
            //设定一个TakePicture OnClickListener一遍我们可以在照相的时候调用它
            captureButton.setOnClickListener(new CaptureClickListener(this));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is released in onPause and again here in case it is still held.
        releaseCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True after onPause released the camera or when the first open failed; the stale preview
        // is removed first, otherwise setupCamera would stack a second preview in the frame.
        if (camera == null && cameraView != null) {
            if (cameraPreview != null) {
                FrameLayout frameLayout = (FrameLayout) cameraView.findViewById(R.id.camera_preview);
                frameLayout.removeView(cameraPreview);
                cameraPreview = null;
            }
            setupCamera(cameraView);
        }
    }
}
