/*
 * Sets only the top offset of each item, spacing the rows of a vertical list apart.
 */
package com.elrelia.mobile.asimov.OSScreens.CustomViews;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of spacePx above every item; above the first one only if spaceAboveFirstItem.
 */
public class RecyclerSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;
    private final boolean spaceAboveFirstItem;

    public RecyclerSpaceItemDecoration(int spacePx) {
        this(spacePx, true);
    }

    public RecyclerSpaceItemDecoration(int spacePx, boolean spaceAboveFirstItem) {
        this.spacePx = spacePx;
        this.spaceAboveFirstItem = spaceAboveFirstItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view does not count as first and gets spacePx.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.top = first && !spaceAboveFirstItem ? 0 : spacePx;
    }
}
