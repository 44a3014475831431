package com.elrelia.mobile.asimov.customViews.newui;

/**
 * Told by a LoopView which item settled in its middle row.
 */
public abstract class LoopScrollListener {
    public abstract void onItemSelect(int item);
}
