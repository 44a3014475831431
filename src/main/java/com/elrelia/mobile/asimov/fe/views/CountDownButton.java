/*
 * Button that shows a countdown ring with a number as its right compound drawable. The constructor
 * reads max_count and three colors from attributes in the app namespace, falls back to defaults,
 * and sizes the drawable. Each next() call takes one step off the count and redraws; reset()
 * returns to the maximum. The nested CountDownDrawable takes the value and paints a faint full
 * ring, the arc still remaining, and the number.
 */
package com.elrelia.mobile.asimov.fe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountDownButton extends Button
{
	private String NAMESPACE = "http://schemas.android.com/apk/res/com.elrelia.mobile.asimov";

	/**
	 * Both defaults are replaced in the constructor: maxValue comes from max_count and value is
	 * set equal to it.
	 */
	private int value = 10, maxValue = 10;

	private CountDownDrawable countDownDrawable;

	/**
	 * Lowers the count only while it is above zero, then reports whether any count is left: value
	 * 1 becomes 0 and returns false, and later calls at 0 change nothing and return false.
	 */
	public boolean next()
	{
		if (value > 0)
		{
			countDownDrawable.update(--value);
			invalidate();
		}

		return value > 0;
	}

	public void reset()
	{
		// Assigns maxValue to value and passes the same number to the drawable so that both stay
		// in step.
		countDownDrawable.update(value = maxValue);
		invalidate();
	}

	static class CountDownDrawable extends Drawable
	{
		private final Paint paint;
		private final RectF rect;
		private final Typeface typeface;

		private int backgroundColor, foregroundColor, textColor;
		private final int maxValue;
		private int value;
		private float step;
		private String text;

		private CountDownDrawable(int maxValue, int backgroundColor, int foregroundColor, int textColor)
		{
			this.maxValue = maxValue;
			this.backgroundColor = backgroundColor;
			this.foregroundColor = foregroundColor;
			this.textColor = textColor;
			paint = new Paint();
			rect = new RectF();
			typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
			// Float division: maxValue 10 gives 36 degrees per step, 7 gives about 51.4, so the steps
			// add up to a full ring.
			step = 360f / maxValue;
			update(maxValue);
		}

		@Override
		public void draw(@NonNull Canvas canvas)
		{
			Rect b = getBounds();

			paint.setStrokeWidth(4);
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);

			// The ring is a square whose side is the bounds height, anchored at the left edge;
			// with the 50 by 32 bounds from the constructor it is 32 by 32.
			rect.left = 0;
			rect.top = 0;
			rect.right = b.height();
			rect.bottom = b.height();

			paint.setColor(backgroundColor);
			canvas.drawOval(rect, paint);

			// Angle already used up: maxValue 10 and value 7 give 108 degrees, so the arc starts
			// at 18 degrees (-90 is the top) and sweeps the remaining 252 degrees clockwise.
			float angle = step * (maxValue - value);
			paint.setColor(foregroundColor);
			canvas.drawArc(rect, angle - 90, 360 - angle, false, paint);

			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(1);
			paint.setColor(textColor);
			paint.setTypeface(typeface);
			paint.setTextSize(20);
			paint.setTextAlign(Paint.Align.CENTER);
			// The text is centered across the ring at a fixed baseline of 24 px, which fits inside
			// the 32 px height set by the constructor.
			canvas.drawText(text, rect.right / 2, 24, paint);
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

		/**
		 * Caches the text form so draw does not rebuild it; the owning view must invalidate
		 * afterwards, as next and reset do.
		 */
		public void update(int value)
		{
			this.value = value;
			this.text = "" + value;
		}
	}


	public CountDownButton(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);

		maxValue = attrs == null ? 10 : attrs.getAttributeIntValue(
			"http://schemas.android.com/apk/res/com.elrelia.mobile.asimov",
			"max_count",
			10);

		value = maxValue;

		countDownDrawable = new CountDownDrawable(
			maxValue,
			attrs == null ? Color.argb(64, 128, 255, 0) : attrs.getAttributeIntValue(NAMESPACE, "countdown_background_color", Color.argb(64, 128, 255, 0)),
			attrs == null ? Color.argb(255, 128, 255, 0) : attrs.getAttributeIntValue(NAMESPACE, "countdown_foreground_color", Color.argb(255, 128, 255, 0)),
			attrs == null ? Color.argb(255, 255, 255, 255) : attrs.getAttributeIntValue(NAMESPACE, "countdown_text_color", Color.argb(255, 255, 255, 255)));

		// setCompoundDrawables uses the drawable's existing bounds, so they must be set first; the
		// 32 px height fixes the ring size.
		countDownDrawable.setBounds(0, 0, 50, 32);

		setCompoundDrawablePadding(10);
		setCompoundDrawables(null, null, countDownDrawable, null);
	}
}
