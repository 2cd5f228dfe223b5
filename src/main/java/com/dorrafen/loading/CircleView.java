/*
 * Draws one white anti-aliased dot of radius 25 px, vertically centred in the height that layout
 * gives it. LoadingDialog fills its window with this view and spins it with Rotate3dAnimation.
 */
package com.dorrafen.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

  private int centerY;
  private Paint paint;

  public CircleView(Context context) {
    this(context, null);
  }

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  private void initPaint() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.WHITE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A centre x of 25 with radius 25 puts the dot's left edge at x 0. centerY stays 0 until the
    // first layout pass sets it; for example, a height of 200 gives 100.
    canvas.drawCircle(25, centerY, 25, paint);
  }


  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
    );
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    centerY = (bottom - top) / 2;
  }
}
