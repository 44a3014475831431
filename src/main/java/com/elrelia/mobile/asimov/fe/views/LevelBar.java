/*
 * Horizontal bar of rounded segments that shows the fraction passed to update. The leading share
 * of segments takes a color chosen by thresholds, and the rest are gray. onDraw fits as many 28 px
 * segments with 3 px gaps as the clip width allows, then centers them.
 */
package com.elrelia.mobile.asimov.fe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LevelBar extends View
{
	private static final float THRESHOLD_YELLOW = 0.2f, THRESHOLD_RED = 0.1f;
	private static final int PADDING = 2, MARGIN = 3;

	private final Paint paint;
	private final RectF rect;
	private float value;
	private Rect bounds;

	public LevelBar(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		paint = new Paint();
		rect = new RectF();
		value = 0f;
		bounds = new Rect();
	}

	private int getColor()
	{
		// The comparisons are strict: 0.25 is green, 0.2 and 0.15 are yellow, and 0.1 or below is
		// red.
		return value > THRESHOLD_YELLOW ? Color.GREEN : value > THRESHOLD_RED ?
			Color.YELLOW : Color.RED;
	}

	private int getElementWidth()
	{
		return 28;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		canvas.getClipBounds(bounds);

		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		rect.top = 0;
		rect.bottom = bounds.height();

		int ew = getElementWidth();
		int color = getColor();

		// A width of 200 gives n = 199 / 31 = 6 segments and start = (200 - 168 - 15) / 2 = 8.
		int n = ( bounds.width() - 1 ) / ( ew + MARGIN );
		int start = (bounds.width() - (ew * n) - (MARGIN * (n - 1))) / 2;

		for (int i = 0; i < n; i++)
		{
			// With 6 segments and value 0.5, segments 0 to 2 are colored and the other three are
			// gray.
			paint.setColor( i < (n * value) ? color : Color.GRAY );
			rect.right = (rect.left = start + i * ( ew + MARGIN )) + ew - 1;
			canvas.drawRoundRect(rect, 10, 10, paint);
		}
	}

	public void update(float value)
	{
		this.value = value;
		invalidate();
	}

}
