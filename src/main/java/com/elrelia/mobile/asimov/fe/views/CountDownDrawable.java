/*
 * Draws a countdown ring that fills its bounds, using a stroke width and text size chosen by the
 * creator and fixed green and white colors. The value set through update controls how much of the
 * ring remains. The displayValue set separately is the number printed in the middle, so the two
 * can differ.
 */
package com.elrelia.mobile.asimov.fe.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountDownDrawable extends Drawable
{
	private final Paint paint;
	private final RectF rect;
	private final Typeface typeface;
	private final float textSize, strokeWidth;
	private final int maxValue;
	/**
	 * displayValue starts at 0 and changes only through setDisplayValue; the constructor seeds
	 * value alone.
	 */
	private int value, displayValue;
	private float step;

	public CountDownDrawable(int maxValue, float textSize, float strokeWidth)
	{
		this.maxValue = maxValue;
		this.textSize = textSize;
		this.strokeWidth = strokeWidth;
		paint = new Paint();
		rect = new RectF();
		typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
		step = 360f / maxValue;
		update(maxValue);
	}

	@Override
	public void draw(@NonNull Canvas canvas)
	{
		Rect b = getBounds();

		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);

		// The 4 px inset keeps the stroke, which straddles the oval edge, inside the bounds for
		// stroke widths up to 8 px.
		rect.left = 4;
		rect.top = 4;
		rect.right = b.width() - 4;
		rect.bottom = b.height() - 4;

		paint.setARGB(64, 128, 255, 0);
		canvas.drawOval(rect, paint);

		// The spent angle grows by one step each time value falls by one, and the green arc covers
		// the rest of the circle.
		float angle = step * (maxValue - value);
		paint.setARGB(255, 128, 255, 0);
		canvas.drawArc(rect, angle - 90, 360 - angle, false, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		paint.setARGB(255, 255, 255, 255);
		paint.setTypeface(typeface);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);

		String text = "" + displayValue;
		int x = b.width();
		int y = b.height();
		paint.setTextAlign(Paint.Align.CENTER);
		// The baseline centers the glyphs vertically; ascent is negative, so height 100, ascent
		// -30 and descent 8 give (100 + 30 - 8) / 2 = 61. x / 2 uses integer division.
		canvas.drawText(text, x / 2, (y - paint.ascent() - paint.descent()) / 2, paint);
	}

	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter)
	{
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.TRANSLUCENT;
	}

	public void setDisplayValue(int displayValue)
	{
		this.displayValue = displayValue;
	}

	public void update(int value)
	{
		this.value = value;
	}
}
