package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * A FrameLayout that knows the screen it shows.
 */
public class BaseScreenView<S extends Screen> extends FrameLayout implements ScreenView<S> {

    private S screen;

    public BaseScreenView(Context context) {
        super(context);
    }

    public BaseScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates the layout into this view and returns this view. */
    protected View inflate(@LayoutRes int layoutResId) {
        return inflate(getContext(), layoutResId, this);
    }

    @Override
    public S getScreen() {
        return screen;
    }

    @Override
    public void setScreen(S screen) {
        this.screen = screen;
    }
}
