/*
 * Shows a small undecorated loading window whose only content is a spinning dot, and reports show
 * and dismiss to one listener shared by every instance. The view tree and the animation are built
 * in onCreate, which the first show triggers. That is why show can start the animation on dotView
 * right after super.show returns.
 */
package com.dorrafen.loading;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class LoadingDialog extends AlertDialog {

  private CircleView dotView;
  private Animation animation;
  /**
   * Static, so setting it replaces the listener for all LoadingDialog instances at once.
   */
  private static DialogListener listener;

  public static DialogListener getListener() {
    return listener;
  }

  public static void setListener(DialogListener listener) {
    LoadingDialog.listener = listener;
  }

  public LoadingDialog(Context context) {
    super(context);
  }

  @Override
  public void dismiss() {
    // The listener hears onDismiss before the window is actually dismissed.
    if (getListener() != null) {
      getListener().onDismiss(this);
    }
    super.dismiss();
  }

  private int dpToPx(float value) {
    // Adding 0.5 before the int cast rounds to the nearest pixel; at density 2.0, 100 dp gives
    // 200.5 and then 200 px.
    return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
    getWindow().setDimAmount(0);
    getWindow().getAttributes().width = dpToPx(100);
    getWindow().getAttributes().height = dpToPx(100);


    FrameLayout root = new FrameLayout(getContext());
    root.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    ));

    GradientDrawable roundRect = new GradientDrawable();
    // The radius is in pixels, not dp, so the corners look tighter on denser screens.
    roundRect.setCornerRadius(15);
    roundRect.setColor(Color.parseColor("#88000000"));
    root.setBackgroundDrawable(roundRect);

    dotView = new CircleView(getContext());
    dotView.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    ));
    root.addView(dotView);

    animation = new Rotate3dAnimation();
    animation.setDuration(2000);
    animation.setRepeatCount(Animation.INFINITE);
    animation.setRepeatMode(Animation.RESTART);
    // The timing is linear because LoadingInterpolator returns its input unchanged, so one full
    // turn takes the whole 2000 ms.
    animation.setInterpolator(new LoadingInterpolator(this));

    setContentView(root);
  }

  @Override
  public void show() {
    super.show();
    // The cancel flags are set on every show, so back presses and outside touches do not close the
    // dialog.
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    dotView.startAnimation(animation);
    if (getListener() != null) {
      getListener().onShow(this);
    }
  }
}
