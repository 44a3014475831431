/*
 * ScrollView that forwards every scroll-position change to one optional listener, passing itself
 * along with the new and old offsets. All constructors chain to the four-argument one, which uses
 * the View constructor that also takes a default style resource.
 */
package com.elrelia.mobile.asimov.OSScreens.Settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.elrelia.mobile.asimov.interfaces.OnScrollViewListener;

public class ScrollViewWithChangeListener extends ScrollView {


    private OnScrollViewListener scrollViewListener;


    public ScrollViewWithChangeListener(Context context) {
        this(context, null);
    }

    public ScrollViewWithChangeListener(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewWithChangeListener(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScrollViewWithChangeListener(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);



    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // No listener is notified until setScrollViewListener is called, and passing null stops
        // notifications.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
        // The listener runs before the base ScrollView handles the change.
        super.onScrollChanged(x, y, oldX, oldY);
    }

    public void setScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
