/*
 * A FrameLayout that, after setDisallowParentIntercept(true), asks its parent not to intercept
 * touches on every event it dispatches, then dispatches normally. The flag starts false, and while
 * it stays false touch handling is that of a plain FrameLayout.
 */
package com.obsavo.interactiveinfowindow.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class DisallowInterceptLayout extends FrameLayout {
	private boolean disallowParentIntercept = false;

	public DisallowInterceptLayout(final Context context) {
		super(context);
	}

	public DisallowInterceptLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public DisallowInterceptLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		// The request is repeated on each event because a ViewGroup parent clears it when a new
		// gesture begins. Setting the flag back to false sends nothing, so an earlier request
		// lasts until the parent clears it.
		if (disallowParentIntercept) {
			final ViewParent parentView = getParent();
			if (parentView != null) {
				parentView.requestDisallowInterceptTouchEvent(disallowParentIntercept);
			}
		}

		return super.dispatchTouchEvent(event);
	}

	public void setDisallowParentIntercept(final boolean disallowParentIntercept) {
		this.disallowParentIntercept = disallowParentIntercept;
	}
}
