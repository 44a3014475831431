/*
 * Scroll change callback from ScrollViewWithChangeListener carrying the current and previous
 * horizontal and vertical scroll offsets.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.OSScreens.Settings.ScrollViewWithChangeListener;

public interface OnScrollViewListener {

    void onScrollChanged(ScrollViewWithChangeListener v, int l, int t, int oldl, int oldt);
}
