/*
 * Tracks how deep the user has drilled into the OU hierarchy on the rank board and keeps the
 * host's bottom toolbar in step with that depth. increamentDisplayedIndex moves one level down,
 * handleBack moves one level up, and onGoToTopPressed jumps straight back to level zero. Each step
 * tells the shared ScreenGroupListener whether a parent (toolbar shown) or a child (toolbar
 * hidden) is displayed. doOnResume, called by the container screen, reloads the top unit only at
 * depth zero, so resuming while drilled down keeps the user's place.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenGroup;
import com.elrelia.mobile.asimov.views.main.RankboardView;

public class RankboardScreen extends BoardsScreenBase<RankboardView> {
    public static final String CLASS_TAG = RankboardScreen.class.getName();
    /**
     * Passed as the id argument of updateUi whenever doOnResume reloads the top level.
     */
    private static final int TOP_OU_FOR_FIRST_REQUEST = -1;

    private Dal dal;
    private RankboardView view;
    private ScreenGroup.ScreenGroupListener listener;
    private
    /*
     * depth in the OU hierarchy; 0 means the top parent is shown
     */
    int currentlyDisplayedHeirarchyIndex;

    @Override
    protected RankboardView createView(Context context) {
        // The view is cached, so repeated createView calls return the same instance and its pager
        // and drill-down pages are kept.
        if (view == null) {
            view = new RankboardView(context);
        }
        return view;
    }

    public RankboardScreen(ScreenDependencyFactory factory) {
        dal = factory.getDal();
    }

    private void onRankBoardChildShown() {
        if (listener != null) {
            listener.onBottomToolBarAppearance(false);
        }
    }

    private void onRankBoardParentShown() {
        if (listener != null) {
            listener.onBottomToolBarAppearance(true);
        }
    }

    public void doOnResume() {
        if (getView() != null) {
            // The pager is reset only at the top level, so at depth 2 the child page stays and the
            // toolbar stays hidden; onScreenAppearing still runs at every depth.
            if (currentlyDisplayedHeirarchyIndex == 0) {
                getView().resetPager();
                OuInfo topOuForFirstRequest = dal.getCurrentOuInfo();
                // The top page is titled with the name of the current OU taken from the DAL.
                getView().updateUi(TOP_OU_FOR_FIRST_REQUEST, topOuForFirstRequest.realmGet$name());
                onRankBoardParentShown();
            }
            getView().onScreenAppearing();
        }
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        // At depth 0 the toolbar is shown again and back is not consumed (false), so the enclosing
        // group handles it.
        if (currentlyDisplayedHeirarchyIndex == 0) {
            onRankBoardParentShown();
            getHostingActivity().showBottomToolBar();
            return false;
        } else {
            // Example: from depth 2 the view steps back one page, depth becomes 1 and the toolbar
            // stays hidden; from depth 1 it becomes 0 and the toolbar returns. Back is consumed in
            // both cases.
            getView().goToPreviousView();
            currentlyDisplayedHeirarchyIndex--;
            if (currentlyDisplayedHeirarchyIndex == 0) {
                onRankBoardParentShown();
            } else {
                onRankBoardChildShown();
            }
            return true;
        }
    }

    /*
     * moves one level down from a parent OU to its children
     */
    public void increamentDisplayedIndex() {
        // Call once per level descended, so that handleBack's decrements reach 0 in step with the
        // view's pages.
        currentlyDisplayedHeirarchyIndex++;
        getHostingActivity().hideBottomToolBar(true);
        onRankBoardChildShown();
    }

    @Override
    protected void onGoToTopPressed() {
        if (getView() != null) {
            // Depth is set directly to 0 rather than stepped down, matching the view's jump to its
            // first page.
            currentlyDisplayedHeirarchyIndex = 0;
            getView().goToFirstView();
            onRankBoardParentShown();
        }
    }

    public void setScreenGroupListener(ScreenGroup.ScreenGroupListener screenGroupListener) {
        listener = screenGroupListener;
    }
}
