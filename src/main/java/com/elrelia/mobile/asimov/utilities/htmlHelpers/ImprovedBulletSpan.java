package com.elrelia.mobile.asimov.utilities.htmlHelpers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A bullet of the given radius, in the text colour, in front of the first line of its paragraph,
 * with gapWidth pixels between the bullet and the text.
 */
public class ImprovedBulletSpan implements LeadingMarginSpan {

    private final int bulletRadius;
    private final int gapWidth;

    public ImprovedBulletSpan(int bulletRadius, int gapWidth) {
        this.bulletRadius = bulletRadius;
        this.gapWidth = gapWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 2 * bulletRadius + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (((Spanned) text).getSpanStart(this) != start) return;
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + dir * bulletRadius, (top + bottom) / 2f, bulletRadius, paint);
        paint.setStyle(style);
    }
}
