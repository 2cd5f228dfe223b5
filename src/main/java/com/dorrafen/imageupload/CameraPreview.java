/*
 * SurfaceView that shows the live camera feed and sizes its container to the chosen preview size.
 * setCamera stores the camera, reads its supported sizes and flash modes and requests layout.
 * onMeasure then picks previewSize with findOptimalSize, onLayout sets the display rotation and
 * lays out the container, and surfaceChanged applies previewSize to the camera parameters and
 * restarts the preview. CameraFragment writes the camera field directly and nulls it when it
 * releases the camera.
 */
package com.dorrafen.imageupload;

import android.content.Context;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    final CameraFragment fragment;
    private SurfaceHolder surfaceHolder;
    private Camera.Size previewSize;
    private List<Camera.Size> supportedPreviewSizes;
    private List<String> supportedFlashModes;
    private View container;
    private Context context;
    Camera camera;

    /**
     * container is the fragment's root view, which onLayout repositions; setCamera runs before the
     * holder is fetched and needs a non-null camera.
     */
    public CameraPreview(CameraFragment fragment,Context context, Camera camera, View container) {
        super(context);
        this.fragment = fragment;

        this.container = container;
        this.context = context;
        //保存相机引用，并注册SurfaceHolder回调
        setCamera(camera);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        //让屏幕保持常亮
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Keeps only sizes whose height equals the view width and whose width/height ratio is within
     * 0.1 of the view's height/width; the last match wins, and the result is null if none matches.
     * Example: a 720x1280 portrait view gives 1.778, and a 1280x720 size has height 720 and ratio
     * 1.778, so it is chosen.
     */
    private Camera.Size findOptimalSize(List<Camera.Size> previewSizes, int width,
                                        int height) {
        //在findOptimalSize()方法中，我们将从我们获得的尺寸列表中找出最合适的尺寸
        Camera.Size optimalSize = null;
        double aspectRatio = (double) height / width;
        for (Camera.Size size : previewSizes) {
            if (size.height != width) continue;
            double ratio = (double) size.width / size.height;
            if (ratio <= aspectRatio + 0.1 && ratio >= aspectRatio - 0.1) {
                optimalSize = size;
            }
        }
        return optimalSize;
    }

    /**
     * The flash is set to auto only when the camera lists that mode; requestLayout makes onMeasure
     * run again with the new size list.
     */
    private void setCamera(Camera camera) {
        this.camera = camera;
        supportedPreviewSizes = this.camera.getParameters().getSupportedPreviewSizes();
        supportedFlashModes = this.camera.getParameters().getSupportedFlashModes();

        // Set the flash mode to "auto"
        if (supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            this.camera.setParameters(parameters);
        }
        requestLayout();
    }

    /**
     * Called right after the view is added, when the surface may not exist yet; any failure is
     * printed, and surfaceCreated and surfaceChanged bind the display and start the preview once
     * the surface exists.
     */
    public void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Acts only when the bounds changed. At rotation 0 the landscape preview size is swapped
        // to portrait and the display turned 90 degrees; at rotation 270 it is turned 180 degrees.
        if (changed) {
            int width = r - l;
            int height = b - t;
            int previewWidth = width;
            int previewHeight = height;
            if (previewSize != null) {
                Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                switch (display.getRotation()) {
                    case Surface.ROTATION_0:
                        previewWidth = previewSize.height;
                        previewHeight = previewSize.width;
                        camera.setDisplayOrientation(90);
                        break;
                    case Surface.ROTATION_90:
                        previewWidth = previewSize.width;
                        previewHeight = previewSize.height;
                        break;
                    case Surface.ROTATION_180:
                        previewWidth = previewSize.height;
                        previewHeight = previewSize.width;
                        break;
                    case Surface.ROTATION_270:
                        previewWidth = previewSize.width;
                        previewHeight = previewSize.height;
                        camera.setDisplayOrientation(180);
                        break;
                }
            } else {
                Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                switch (display.getRotation()) {
                    case Surface.ROTATION_0:
                        camera.setDisplayOrientation(90);
                        break;
                    case Surface.ROTATION_90:
                        break;
                    case Surface.ROTATION_180:
                        break;
                    case Surface.ROTATION_270:
                        camera.setDisplayOrientation(180);
                        break;
                }
            }
            //按预览尺寸的宽高比调整容器的位置和大小，使其底部对齐
            int scaledChildHeight = previewHeight * width / previewWidth;
            container.layout(0, height - scaledChildHeight, width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // previewSize is recomputed on every measure pass and can turn null when no size matches
        // the new dimensions.
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (supportedPreviewSizes != null) {
            previewSize = findOptimalSize(supportedPreviewSizes, width, height);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // There is nothing to configure until the surface exists.
        if (surfaceHolder.getSurface() == null){
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Continuous-picture focus is requested on every call; a parameter the camera rejects
            // makes setParameters throw, which is printed and skips startPreview.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                // The picture size requested equals the preview size, so captured JPEGs are meant
                // to match the preview's dimensions, at quality 80.
                parameters.setPictureSize(previewSize.width, previewSize.height);
                parameters.setJpegQuality(80);
                camera.cancelAutoFocus();
            }
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // camera is null once CameraFragment has released it, so stopPreview is never sent to a
        // released camera.
        if (camera != null){
            camera.stopPreview();
        }
    }
}
