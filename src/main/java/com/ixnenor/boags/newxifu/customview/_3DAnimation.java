/*
 * Animates a view's rotation about its vertical axis, keeping the pivot at the view's centre by
 * translating around the camera transform.
 */
package com.ixnenor.boags.newxifu.customview;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕视图中心的Y轴，从起始角度旋转到结束角度
 * */
public class _3DAnimation extends Animation {
    private Camera mCamera;
    private float mFromDegrees;
    private float mToDegrees;
    private float mCenterX;
    private float mCenterY;

    public _3DAnimation(float fromDegrees, float toDegrees) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear between the two angles: from 0 to 90, an interpolatedTime of 0.5 gives 45
        // degrees.
        float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
        Matrix matrix = t.getMatrix();
        // Save and restore stop each frame's rotation from adding to the camera state left by the
        // previous frame.
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // The camera matrix rotates about the origin. Moving the centre to the origin first and
        // back afterwards makes the view turn about its own centre.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division: a width of 201 gives a centre of 100.
        mCenterX = width / 2;
        mCenterY = height / 2;
        // Created here, so applyTransformation depends on initialize having run first.
        mCamera = new Camera();
    }

}
