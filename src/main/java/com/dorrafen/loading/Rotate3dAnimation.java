/*
 * Spins a view one full turn around its vertical axis in 3D on each animation cycle, with the
 * pivot at the view's centre. All sizes and angles are fixed in initialize, so callers set only
 * timing.
 */
package com.dorrafen.loading;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
  private float fromX;

  private float toX;

  private float fromDegrees;
  private float toDegrees;

  private float pivotX;
  private float pivotY;

  private Camera camera;

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {

    super.applyTransformation(interpolatedTime, t);

    Camera camera = this.camera;
    Matrix matrix = t.getMatrix();

    float transx=fromX+(toX-fromX)*interpolatedTime;
    // The angle grows linearly from 0 to 360; at interpolatedTime 0.25 it is 90 degrees, which
    // shows the view edge-on.
    float transdegrees=fromDegrees+(toDegrees-fromDegrees)*interpolatedTime;

    camera.save();

    camera.translate(transx, 0, 0);

    camera.restore();

    camera.save();

    camera.rotateY(transdegrees);

    camera.getMatrix(matrix);

    camera.restore();

    // The pre-translate moves the view centre to the origin, the camera rotation applies, and the
    // post-translate moves it back; for a 200 px square view the pivot is 100,100.
    matrix.preTranslate(-pivotX, -pivotY);
    matrix.postTranslate(pivotX, pivotY);
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {

    super.initialize(width, height, parentWidth, parentHeight);

    fromX = 0;
    // toX is the width minus 50, the dot's diameter; a view 200 px wide gives 150.
    toX = width - fromX - 50;

    pivotX = width / 2;
    pivotY = height / 2;

    fromDegrees = 0;
    toDegrees = 360;

    camera = new Camera();

  }
}
