/*
 * Paints the dividers in onDrawOver, after the children are drawn, so the lines sit on top of the
 * item content.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin line below every item but the last, across the list's padded width.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final float height;

    public SimpleDividerItemDecoration(Context context) {
        // A line of 1dp that is never thinner than one pixel. For example, density 2.75 gives a
        // 2.75px line, and density 0.75 gives 1px.
        height = Math.max(1f, context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#DDDDDD"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Runs over the attached children only and skips the last one. Adding the translation
        // keeps each line with its item while the item animates.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
