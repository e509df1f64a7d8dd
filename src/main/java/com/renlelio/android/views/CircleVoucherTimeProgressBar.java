/*
 * Draws an endlessly spinning loading ring: a full background circle with a gradient arc on top
 * that turns once per duration. Sizes and colours come from styled attributes, with built-in
 * defaults. onMeasure makes the view square and fits the arc bounds inside the thicker stroke.
 * onLayout rebuilds the sweep shader whenever the size changes. An ObjectAnimator drives the
 * private setter, and each new angle causes a redraw.
 */
package com.renlelio.android.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import app.shared.main.StyleableAttrs;

public class CircleVoucherTimeProgressBar extends View {

  /**
   * As fractions of a full turn these stops are 0.3 × 360 = 108°, 0.45 × 360 = 162° and 0.6 × 360
   * = 216°. They match the arc drawn from 108° through 216°, so the arc fades from the background
   * colour to the end colour and back.
   */
  public static final float[] GRADIENT_STOPS = { 0.3f, 0.45f, 0.6f };

  public RectF arcBounds;
  public float rotationAngle;

  public float strokeWidth;
  public float backgroundStrokeWidth;
  public int duration;
  public int backgroundColor;
  public int gradientEndColor;

  public ObjectAnimator rotationAnimator;

  public Paint backgroundPaint;
  public Paint progressPaint;

  public CircleVoucherTimeProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    rotationAngle = 0;
    strokeWidth = 0;
    backgroundStrokeWidth = 0;
    // Defaults apply when the attributes are not set: 2000 ms per turn, a gray background ring and
    // a black gradient peak, with 0 stroke widths.
    duration = 2000;
    backgroundColor = Color.GRAY;
    gradientEndColor = Color.BLACK;

    final Theme theme = context.getTheme();

    TypedArray attributes =
        theme.obtainStyledAttributes(attrs, StyleableAttrs.CircleVoucherTimeProgressBar, 0, 0);
    try {
      // These indices refer to positions in StyleableAttrs.CircleVoucherTimeProgressBar, so their
      // order must follow that array.
      strokeWidth = attributes
          .getDimension(4, strokeWidth);
      backgroundStrokeWidth =
          attributes.getDimension(1,
              backgroundStrokeWidth);
      backgroundColor = attributes
          .getColor(0, backgroundColor);
      gradientEndColor = attributes
          .getColor(3, gradientEndColor);
      duration =
          attributes.getInt(2, duration);
    } finally {
      attributes.recycle();
    }

    arcBounds = new RectF();

    // The animator calls setRotationAngle through reflection by this property name, so renaming
    // the setter stops the spin.
    rotationAnimator = ObjectAnimator.ofFloat(this, "rotationAngle", 360f);
    rotationAnimator.setDuration(duration);
    rotationAnimator.setInterpolator(new LinearInterpolator());
    // With INFINITE and RESTART, the angle jumps back at the end of each turn. The linear
    // interpolator keeps the speed even.
    rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
    rotationAnimator.setRepeatMode(ValueAnimator.RESTART);

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(strokeWidth);

    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(backgroundColor);
    backgroundPaint.setStyle(Paint.Style.STROKE);
    backgroundPaint.setStrokeWidth(backgroundStrokeWidth);

    // The animator is not started in the layout editor's preview. The constructor is the only
    // place that starts it.
    if (!isInEditMode()) {
      rotationAnimator.start();
    }
  }

  // Called reflectively by the "rotationAngle" animator
  @Keep
  @SuppressWarnings("UnusedDeclaration")
  private void setRotationAngle(float rotationAngle) {
    // invalidate schedules onDraw, which reads this angle to rotate the arc.
    this.rotationAngle = rotationAngle;
    invalidate();
  }

  @Override
  public void onDetachedFromWindow() {
    // Cancelling stops the callbacks that keep redrawing a view that is no longer attached.
    rotationAnimator.cancel();
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The background circle is drawn before the canvas is rotated, so only the arc turns.
    canvas.drawOval(arcBounds, backgroundPaint);
    canvas.save();
    // The shader also rotates with the canvas, so the gradient stays lined up with the arc at
    // every angle.
    canvas.rotate(rotationAngle, getHeight() / 2, getWidth() / 2);
    // The arc starts at 108° and sweeps 108°, with no centre, as a plain stroke.
    canvas.drawArc(arcBounds, 108, 108, false, progressPaint);
    canvas.restore();
  }

  @SuppressLint("DrawAllocation")
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The gradient's centre depends on the view size, so a new shader is made only when the layout
    // bounds change.
    if (changed) {
      SweepGradient sweepGradient = new SweepGradient(getHeight() / 2, getWidth() / 2,
          new int[] { backgroundColor, gradientEndColor, backgroundColor }, GRADIENT_STOPS);
      progressPaint.setShader(sweepGradient);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Only the width spec sets the size, and the same value is used for both width and height.
    int desiredSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int actualSize = Math.min(desiredSize, desiredSize);
    setMeasuredDimension(actualSize, actualSize);

    float arcStroke;
    if (strokeWidth > backgroundStrokeWidth) {
      arcStroke = strokeWidth;
    } else {
      arcStroke = backgroundStrokeWidth;
    }

    float arcLeft;
    float arcTop;
    float arcRight;
    float arcBottom;
    // The bounds are inset by half the thicker stroke plus 1 px so neither ring is clipped. For
    // example, size 100 with strokes 8 and 4 gives an inset of 8 / 2 + 1 = 5 and bounds from 5 to
    // 95.
    arcLeft = arcTop = arcStroke / 2 + 1;
    arcRight = arcBottom = actualSize - arcLeft;
    arcBounds.set(arcLeft, arcTop, arcRight, arcBottom);
  }

}
