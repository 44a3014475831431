/*
 * Draws a blurred rectangle under each visible child when shadowing is on and the radius is above
 * zero, then lets FrameLayout draw the children over it. Each setter stores its value and
 * invalidates, so a change shows on the next draw. No shadow appears until setIsShadowed(true) and
 * a positive setShadowRadius have both been called.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dynamicRateBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, when shadowed, draws a soft shadow of the given color and radius behind
 * its children.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF childBounds = new RectF();
    private boolean isShadowed;
    private float shadowRadius;
    private int shadowColor = Color.GRAY;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Renders in a software layer so the paint's shadow layer is drawn for rectangles as well
        // as for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setIsShadowed(boolean isShadowed) {
        this.isShadowed = isShadowed;
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With a radius of 0 or less nothing extra is drawn, whatever isShadowed says.
        if (isShadowed && shadowRadius > 0) {
            shadowPaint.setColor(shadowColor);
            // Zero offsets spread the blur evenly on all four sides of each child.
            shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                childBounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRect(childBounds, shadowPaint);
            }
        }
        // Called last so the children paint over the filled rectangles and only the blur around
        // them stays visible.
        super.dispatchDraw(canvas);
    }
}
