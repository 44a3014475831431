/*
 * A LinearLayoutManager that reports it cannot scroll on either axis, so its RecyclerView does not
 * scroll in any direction.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLinearLayoutManager(val context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
