/*
 * Draws a span's text over an optional rounded-rectangle background, widening the background by
 * the corner radius and, for a span that starts at the line's left edge, moving the text inward by
 * that radius.
 */
package com.jaychang.st;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

class RoundedBackgroundSpan extends ReplacementSpan {

  private int backgroundColor;
  private int textColor;
  private int radius;

  RoundedBackgroundSpan(int textColor, int backgroundColor, int radius) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.radius = radius;
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    String str = text.subSequence(start, end).toString();
    // Width is the measured text truncated to int; fm is left as it is, so the line height does
    // not change.
    return (int) paint.measureText(str);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float left, int top, int y, int bottom, Paint paint) {
    // A span that starts at x=0 has its text inset by the radius.
    boolean isFirstSpan = left == 0;

    if (backgroundColor != 0) {
      // One pixel scaled by density and rounded, so density 2.0 gives (int)2.5 = 2.
      int paddingBetweenSpans = (int) (1 * ((TextPaint) paint).density + 0.5f);
      float width = paint.measureText(text.subSequence(start, end).toString());
      int topPadding = (int) (bottom - paint.getFontSpacing() - paint.descent()) + paddingBetweenSpans * 2;
      int bottomPadding = bottom - paddingBetweenSpans;
      int leftPadding = (int) (isFirstSpan ? left : left - radius);
      // With radius 8 and width 50, a span at left 0 gets a box from 0 to 66, and a span at left
      // 50 gets one from 42 to 108.
      int rightPadding = isFirstSpan ? radius * 2 : radius;
      RectF background = new RectF(leftPadding, topPadding, (int) (left + width + rightPadding), bottomPadding);
      paint.setColor(backgroundColor);
      canvas.drawRoundRect(background, radius, radius, paint);
    }

    // Drawn after the background because both share one paint, and its color is set again before
    // each draw.
    if (textColor != 0) {
      float leftPadding = isFirstSpan ? left + radius : left;
      paint.setColor(textColor);
      canvas.drawText(text, start, end, leftPadding, y, paint);
    }
  }
}
