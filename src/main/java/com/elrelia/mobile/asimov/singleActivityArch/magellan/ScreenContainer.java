package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The activity's view (id magellan_container) into which the navigator puts the current screen's
 * view.
 */
public class ScreenContainer extends FrameLayout {

    public ScreenContainer(Context context) {
        super(context);
    }

    public ScreenContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
