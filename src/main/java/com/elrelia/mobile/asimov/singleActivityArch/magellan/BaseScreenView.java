package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A FrameLayout that knows the screen it shows.
 */
public class BaseScreenView<S extends Screen> extends FrameLayout implements ScreenView<S> {

    private S screen;

    public BaseScreenView(Context context) {
        this(context, null);
    }

    public BaseScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this,
                (v, insets) -> customApplyWindowInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars())));
    }

    /**
     * Takes the system bars' insets that the activity hands on to the current screen's view. A
     * view that pads itself for the bars overrides it.
     */
    protected WindowInsetsCompat customApplyWindowInsets(Insets insets) {
        return WindowInsetsCompat.CONSUMED;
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
