/*
 * Holds at most one child so StickyHeaderView can move it between the in-list header and the
 * floating header: removeView hands the child out, setView takes one in, and status changes go to
 * the child when it implements PinnableEventListener.
 */
package com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StickyHeaderViewPinnableItemContainer extends FrameLayout implements PinnableEventListener {
  public StickyHeaderViewPinnableItemContainer(Context context) {
    super(context);
  }

  public StickyHeaderViewPinnableItemContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StickyHeaderViewPinnableItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onStatusChanged(Status status) {
    if (this.getChildCount() > 0) {
      View view = this.getChildAt(0);
      if (view instanceof PinnableEventListener) {
        ((PinnableEventListener) view).onStatusChanged(status);
      }
    }
  }

  public View removeView() {
    // Requires exactly one child, otherwise throws IndexOutOfBoundsException.
    if (this.getChildCount() != 1) {
      throw new IndexOutOfBoundsException("HeaderContainer doesn't have a view");
    }
    View view = this.getChildAt(0);
    this.removeViewAt(0);

    return view;
  }

  public void setView(View view) {
    // Refuses a second child; callers empty the container first, as StickyHeaderView does.
    if (this.getChildCount() > 0) {
      throw new IndexOutOfBoundsException("HeaderContainer already has a view");
    }
    this.addView(view);
  }
}
