/*
 * Keeps chosen parts of a list header visible while a RecyclerView scrolls past them. After
 * inflation, bindViews collects the direct children that are pinnable containers, builds a
 * floating header with matching slots, measures heights after the first layout, and creates a
 * scroll listener. setRecyclerView then attaches that listener and lays the floating header over
 * the top of the list's parent. Once the summed scroll passes the header area above the first
 * pinnable child, onStatusChanged moves each pinned child's content into the floating header, and
 * scrolling back moves it home.
 */
package com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StickyHeaderView extends LinearLayout implements PinnableEventListener {
  private RecyclerView recyclerView;
  /**
   * Running sum of vertical scroll deltas since the list was last at its top.
   */
  private int scrollOffset = 0;
  private ViewGroup pinnedHeaderView;
  /**
   * Distance from this view's top to the highest pinnable child; stays 0 until the first layout,
   * which keeps the header unpinned.
   */
  private int scrollableHeaderPartHeight = 0;
  private int pinnableHeaderPartHeight = 0;
  private boolean isPinned = false;
  /**
   * Pinnable direct children in top-to-bottom order; index i pairs with the i-th slot of the
   * floating header.
   */
  private List<StickyHeaderViewPinnableItemContainer> pinnedViews;
  private RecyclerView.OnScrollListener scrollListener;

  public StickyHeaderView(Context context) {
    super(context);
  }

  public StickyHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StickyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Needs bindViews to have run and the RecyclerView's parent to be a RelativeLayout, since it
   * casts to one.
   */
  private void bindToRecyclerView() {
    recyclerView.addOnScrollListener(scrollListener);
    ((RelativeLayout)recyclerView.getParent()).addView(pinnedHeaderView);
  }

  /**
   * Zero or one pinnable child gets a single container; more get a vertical LinearLayout with one
   * empty container per child, so content moves by index.
   */
  private void createPinnedHeader() {
    if (pinnedViews.size() <= 1) {
      pinnedHeaderView = new StickyHeaderViewPinnableItemContainer(getContext());
      pinnedHeaderView.setVisibility(View.INVISIBLE);
    } else {
      pinnedHeaderView = new LinearLayout(getContext());
      pinnedHeaderView.setVisibility(View.INVISIBLE);

      ((LinearLayout) pinnedHeaderView).setOrientation(LinearLayout.VERTICAL);
      for (int i = 0; i < pinnedViews.size(); ++i) {
        pinnedHeaderView.addView(new StickyHeaderViewPinnableItemContainer(getContext()));
      }
    }

    updatePinnedHeaderSize();
  }

  private void unbindFromRecyclerView() {
    recyclerView.removeOnScrollListener(scrollListener);
    ((RelativeLayout)recyclerView.getParent()).removeView(pinnedHeaderView);
  }

  /**
   * Full width, pinnable-part height, aligned to the parent's top so it overlays the list's top
   * edge.
   */
  private void updatePinnedHeaderSize() {
    if (pinnedHeaderView == null) {
      return;
    }

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      pinnableHeaderPartHeight
    );
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    pinnedHeaderView.setLayoutParams(layoutParams);
  }

  private void updatePinnedViews() {
    List<StickyHeaderViewPinnableItemContainer> pinnedItems = new ArrayList<>();
    for (int i = 0; i < getChildCount(); ++i) {
      View view = getChildAt(i);
      if (view instanceof StickyHeaderViewPinnableItemContainer) {
        pinnedItems.add((StickyHeaderViewPinnableItemContainer) view);
      }
    }

    pinnedViews = pinnedItems;
  }

  protected void bindViews() {
    updatePinnedViews();
    createPinnedHeader();

    ViewTreeObserver observer = this.getViewTreeObserver();
    if (observer.isAlive()) {
      observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removing itself first means heights are measured once and pinnableHeaderPartHeight is
          // not summed twice.
          StickyHeaderView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          scrollableHeaderPartHeight = StickyHeaderView.this.getHeight();

          // Example: a 300 px header with one pinnable child at top 200 and 100 px high gives 200
          // scrollable and 100 pinnable, so pinning starts after 200 px of scroll.
          for (StickyHeaderViewPinnableItemContainer view : pinnedViews) {
            pinnableHeaderPartHeight += view.getHeight();
            scrollableHeaderPartHeight = Math.min(scrollableHeaderPartHeight, view.getTop());
          }

          updatePinnedHeaderSize();
        }
      });
    }

    scrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A zero vertical delta keeps the accumulated offset unless the list is back at the top.
        if (dy == 0) {
          if (!recyclerView.canScrollVertically(-1)) {
            scrollOffset = 0;
          }
        } else {
          scrollOffset += dy;
        }

        if (pinnedHeaderView != null) {
          // A scrollable part of 0, before layout or when a pinnable child sits at the top, never
          // pins.
          if (scrollableHeaderPartHeight > 0 && scrollOffset >= scrollableHeaderPartHeight) {
            if (!isPinned) {
              StickyHeaderView.this.onStatusChanged(Status.Pinned);
              isPinned = true;
            }
            pinnedHeaderView.setVisibility(VISIBLE);
          }
          else {
            if (isPinned) {
              StickyHeaderView.this.onStatusChanged(Status.Unpinned);
              isPinned = false;
            }
          }
        }
      }
    };
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    bindViews();
  }

  @Override
  public void onStatusChanged(Status status) {
    switch (status) {
      case Pinned:
        // removeView detaches each child before setView adds it to its new parent; with no
        // pinnable children the loop finds no slots and moves nothing.
        if (pinnedViews.size() == 1) {
          ((StickyHeaderViewPinnableItemContainer) pinnedHeaderView).setView(pinnedViews.get(0).removeView());
        } else {
          for (int i = 0; i < pinnedHeaderView.getChildCount(); ++i) {
            ((StickyHeaderViewPinnableItemContainer) pinnedHeaderView.getChildAt(i)).setView(pinnedViews.get(i).removeView());
          }
        }
        break;
      case Unpinned:
        if (pinnedViews.size() == 1) {
          pinnedViews.get(0).setView(((StickyHeaderViewPinnableItemContainer) pinnedHeaderView).removeView());
        } else {
          for (int i = 0; i < pinnedHeaderView.getChildCount(); ++i) {
            pinnedViews.get(i).setView(((StickyHeaderViewPinnableItemContainer) pinnedHeaderView.getChildAt(i)).removeView());
          }
        }
        break;
    }
  }

  /**
   * Detaches the old list before attaching the new one; null only detaches.
   */
  public void setRecyclerView(RecyclerView recyclerView) {
    if (this.recyclerView != null) {
      unbindFromRecyclerView();
    }
    this.recyclerView = recyclerView;
    if (recyclerView != null) {
      bindToRecyclerView();
    }
  }
}
