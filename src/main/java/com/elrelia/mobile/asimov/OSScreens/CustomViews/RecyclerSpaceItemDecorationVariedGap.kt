package com.elrelia.mobile.asimov.OSScreens.CustomViews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item its own top and bottom margin, which may differ.
 */
class RecyclerSpaceItemDecorationVariedGap(
    private val marginTop: Int,
    private val marginBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = marginTop
        outRect.bottom = marginBottom
    }
}
