/*
 * TextView whose background is a countdown ring drawable. The constructor reads the layout size,
 * max_count and ring_width, takes the view's own text size, then builds and bounds the drawable.
 * setValue pushes a ring value and a separate displayed number, then redraws.
 */
package com.elrelia.mobile.asimov.fe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrelia.mobile.asimov.R;

public class CountDownView extends TextView
{
	private int value = 10, maxValue = 100;

	private CountDownDrawable countDownDrawable;

	public CountDownView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);

		// Values are read by position in this array: 0 and 1 are the layout size, 2 is max_count
		// (default 10) and 3 is ring_width (default 4 px).
		TypedArray a = context
			.obtainStyledAttributes(attrs,
					new int[] { android.R.attr.layout_width, android.R.attr.layout_height,
					R.attr.max_count, R.attr.ring_width });
		// match_parent and wrap_content come as their values (-1 and -2), and a missing size gives -1;
		// each leaves the drawable with negative bounds.
		int width = a.getLayoutDimension(0, -1);
		int height = a.getLayoutDimension(1, -1);
		float textSize = getTextSize();
		int maxCount = a.getInteger(2, 10);
		int strokeWidth = a.getDimensionPixelSize(3, 4);
		// Recycled once all four values have been read; the TypedArray must not be used after
		// this.
		a.recycle();

		countDownDrawable = new CountDownDrawable(maxCount, textSize, strokeWidth);
		countDownDrawable.setBounds(0, 0, width, height);

		setBackgroundDrawable(countDownDrawable);
	}

	public void reset()
	{
		// Uses this class's maxValue field (100), not the max_count that was given to the
		// drawable.
		countDownDrawable.update(value = maxValue);
		invalidate();
	}

	public void setValue(int value, int displayValue)
	{
		this.value = value;
		countDownDrawable.update(value);
		countDownDrawable.setDisplayValue(displayValue);
		invalidate();
	}
}
