package com.elrelia.mobile.asimov.utilities.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrelia.mobile.asimov.interfaces.BottomToolBarListener;
import com.elrelia.mobile.asimov.interfaces.TopToolBarListener;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.IPeripheralViewsActivityCommunicator;

/**
 * Slides the top toolbar up out of the screen and back, and the bottom toolbar down and back. A
 * hidden bar is GONE once its slide ends. The bottom toolbar slides by its height plus the bottom
 * window inset, so it leaves the screen whole.
 */
public class ToolbarsAnimationsHelper {

    static final long ANIMATION_DURATION_MS = 250;

    private final IPeripheralViewsActivityCommunicator communicator;
    private BottomToolBarListener bottomToolbarAnimationListener;
    /** How far the top toolbar slides; 0 for its own height. */
    private int topToolbarHeightToAnimate;
    /** The bottom window inset; -1 until given, then the communicator's inset is used. */
    private int bottomInset = -1;
    private boolean bottomBarVisible = true;
    private boolean animationInProgress;

    public ToolbarsAnimationsHelper() {
        this(null);
    }

    public ToolbarsAnimationsHelper(IPeripheralViewsActivityCommunicator communicator) {
        this.communicator = communicator;
    }

    public void setTopToolbarHeightToAnimate(int topToolbarHeightToAnimate) {
        this.topToolbarHeightToAnimate = topToolbarHeightToAnimate;
    }

    public void updateBottomToolbarHeightToAnimateWithWindowInsets(int insetBottom) {
        this.bottomInset = insetBottom;
    }

    public void setBottomToolbarAnimationListener(BottomToolBarListener listener) {
        this.bottomToolbarAnimationListener = listener;
    }

    public boolean isBottomBarVisible() {
        return bottomBarVisible;
    }

    /**
     * Lets the next bottom toolbar request through even if a slide never reported its end.
     */
    public void forceResetAnimationInProgressFlag() {
        animationInProgress = false;
    }

    public void shouldShowTopBar(ViewGroup topBar, boolean show, boolean animated) {
        shouldShowTopBar(topBar, show, animated, null);
    }

    /**
     * The listener hears onTopToolBarAnimationEnded when the bar is in place.
     */
    public void shouldShowTopBar(final ViewGroup topBar, final boolean show, boolean animated, final TopToolBarListener listener) {
        if (topBar == null) return;
        int height = topToolbarHeightToAnimate > 0 ? topToolbarHeightToAnimate : topBar.getHeight();
        slide(topBar, show, show ? 0 : -height, animated, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onTopToolBarAnimationEnded();
            }
        });
    }

    /**
     * The bottom toolbar listener hears onBottomToolbarVisibilityChanged when the bar is in place.
     */
    public void shouldShowBottomBar(final LinearLayout bottomBar, final boolean show, boolean animated) {
        if (bottomBar == null) return;
        if (animationInProgress && show == bottomBarVisible) return;
        bottomBarVisible = show;
        int inset = bottomInset >= 0 ? bottomInset
                : communicator != null && communicator.getInsetValue() != null ? communicator.getInsetValue().bottom : 0;
        animationInProgress = animated;
        slide(bottomBar, show, show ? 0 : bottomBar.getHeight() + inset, animated, new Runnable() {
            @Override
            public void run() {
                animationInProgress = false;
                if (bottomToolbarAnimationListener != null) {
                    bottomToolbarAnimationListener.onBottomToolbarVisibilityChanged(show);
                }
            }
        });
    }

    private void slide(final View bar, final boolean show, float translationY, boolean animated, final Runnable onEnd) {
        bar.animate().cancel();
        if (show) bar.setVisibility(View.VISIBLE);
        if (!animated) {
            bar.setTranslationY(translationY);
            if (!show) bar.setVisibility(View.GONE);
            onEnd.run();
            return;
        }
        bar.animate().translationY(translationY).setDuration(ANIMATION_DURATION_MS).setListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bar.animate().setListener(null);
                if (cancelled) return;
                if (!show) bar.setVisibility(View.GONE);
                onEnd.run();
            }
        });
    }
}
