/*
 * Adds nothing to ScrollView; its two-argument constructor lets it be declared in XML layouts.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling root of the insight popups.
 */
public class ScrollViewWithScrollableController extends ScrollView {
    public ScrollViewWithScrollableController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
