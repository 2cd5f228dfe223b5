/*
 * Timing curve for the loading spin: getInterpolation returns its input as is, which gives
 * constant speed although the parent class accelerates.
 */
package com.dorrafen.loading;

import android.view.animation.AccelerateInterpolator;

class LoadingInterpolator extends AccelerateInterpolator {
  final LoadingDialog dialog;

  LoadingInterpolator(LoadingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public float getInterpolation(float input) {
    return input;
  }
}
