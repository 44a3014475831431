/*
 * Screen wrapper around ScoreboardView that forwards lifecycle, back, sorting and ordering calls
 * to the view and lets it reach the host activity and the enclosing group. Sort state is not held
 * here: getCurrentSortingType asks the group listener, which reads it from the container's view.
 * The view is created once and reused, and initView runs only on the first onShow.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.SortingType;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenGroup;
import com.elrelia.mobile.asimov.views.main.ScoreboardView;

public class ScoreboardScreen extends BoardsScreenBase<ScoreboardView> {
    public final static String CLASS_TAG = ScoreboardScreen.class.getName();

    private ScreenGroup.ScreenGroupListener listener;
    /**
     * Lets initView run only on the first onShow; later shows reuse the already initialised cached
     * view.
     */
    private boolean once;
    private ScoreboardView view;

    @Override
    protected ScoreboardView createView(Context context) {
        // Cached as in RankboardScreen, so the same view and its state survive repeated createView
        // calls.
        if (view == null) {
            view = new ScoreboardView(context);
        }
        return view;
    }

    public void doOnResume() {
        if (getView() != null) {
            getView().onScreenAppearing();
        }
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    public SortingType getCurrentSortingType() {
        // Needs the listener from setScreenGroupListener to be set before this is called.
        return listener.getCurrentSortingType();
    }

    /**
     * Changes only the host toolbar here: the title and a visible back arrow.
     */
    public void goToNextOuGroup(String title) {
        getHostingActivity().setTopToolbarTitle(title);
        getHostingActivity().toggleTopBarBackArrow(true);
    }

    @Override
    public boolean handleBack() {
        // Back is always consumed; the view decides how to step back.
        getView().doOnBack();
        return true;
    }

    @Override
    protected void onActivityDestroyed() {
        if(getView() != null) {
            getView().onActivityDestroyed();
        }
    }

    @Override
    protected void onGoToTopPressed() {
        if (getView() != null) {
            getView().goToFirstView();
        }
    }

    @Override
    protected void onPause(Context context) {
        // The view pauses before the base class and resumes after it, so the view's pause/resume
        // sits inside the screen's.
        getView().onPause();
        super.onPause(context);
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        getView().onResume();
    }

    public void onScoreboardChiledShown() {
        if (listener != null) {
            listener.onBottomToolBarAppearance(false);
        }
    }

    public void onScoreboardParentShown() {
        if (listener != null) {
            listener.onBottomToolBarAppearance(true);
        }
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        if (!once) {
            once = true;
            getView().initView();
        }
    }

    public void returnToDashboard() {
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            // Quick-locator users go to live fleet and everyone else to the local dashboard;
            // either one becomes the new root.
            if (Dal.getInstance().getDriverInfo().isQuickLocator()) {
                activity.goToAndSetAsRoot(LiveFleetScreen.CLASS_TAG);
            } else {
                activity.goToAndSetAsRoot(LocalUserDashboardScreen.CLASS_TAG);
            }
        }
    }

    public void setDescendingOrder(boolean descending) {
        // Sorting and ordering calls are dropped until the view exists.
        if (getView() != null) {
            getView().setDescendingOrder(descending);
        }
    }

    public void setScreenGroupListener(ScreenGroup.ScreenGroupListener screenGroupListener) {
        listener = screenGroupListener;
    }

    public void setSorting(SortingType sortingType) {
        if (getView() != null) {
            getView().setSelectedSorting(sortingType);
        }
    }
}
