/*
 * Hosts the scoreboard and the rank board as tabs of one screen group and routes user actions to
 * the selected or displayed child. setArgumentsBundle builds the child list from the bundle's
 * isSlb flag and the driver's user type. Index-based lookups elsewhere rely on the order of that
 * list: the scoreboard at 0 and the rank board at 1 when both exist. The shared listener lets
 * children read the current sort type and toggle this view's bottom padding as the toolbar appears
 * or hides. Both resume and board selection end in tellScreenToOnResume, which rebuilds the board
 * selector and resumes the displayed child.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.content.Context;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.SortingType;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenGroup;
import com.elrelia.mobile.asimov.views.cutomeVIews.boards.BoardsSelectorView;
import com.elrelia.mobile.asimov.views.main.ScoreBoardsContainerView;

import java.util.ArrayList;
import java.util.List;

public class ScoreBoardsContainerScreen extends ScreenGroup<BoardsScreenBase, ScoreBoardsContainerView, MainActivity> {
    public final static String CLASS_TAG = ScoreBoardsContainerScreen.class.getName();
    /**
     * Defaults to Scoreboard, so back-to-top, ordering and sorting target index 0 until the user
     * picks a board.
     */
    private BoardsSelectorView.Boards selectedBoard = BoardsSelectorView.Boards.Scoreboard;
    private Dal dal;
    private List<BoardsScreenBase> screens = new ArrayList<>();
    private ScoreboardsContainerBundle bundle;
    /**
     * One listener instance is shared by every child screen and acts on this group's view.
     */
    private ScreenGroup.ScreenGroupListener listener = new ScreenGroup.ScreenGroupListener() {
        @Override
        public SortingType getCurrentSortingType() {
            // Falls back to sorting by name when this group has no view.
            if (getView() != null) {
                return getView().getCurrentSelectedSortType();
            } else {
                return SortingType.Name;
            }
        }

        @Override
        public void onBottomToolBarAppearance(boolean shown) {
            if (shown) {
                getView().addBottomPadding();
            } else {
                getView().removeBottomPadding();
            }
        }

    };

    public ScoreBoardsContainerScreen(ScreenDependencyFactory factory) {
        dal = factory.getDal();
    }

    @Override
    protected ScoreBoardsContainerView createView(Context context) {
        // The view gets the same list object that setArgumentsBundle fills, so the list should be
        // complete before the view is created.
        return new ScoreBoardsContainerView(context, screens);
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        if (getView() != null) {
            // Back is delegated to the displayed child; an index of -1 falls through to the
            // group's own back handling.
            int index = getView().getCurrentDisplayedBoardIndex();
            if (index != -1) {
                return getScreens().get(index).handleBack();
            } else {
                return super.handleBack();
            }
        } else {
            return super.handleBack();
        }
    }

    public void onActivityDestroyed() {
        // Forwards activity destruction to every child; ScoreboardScreen, for example, passes it
        // on to its view.
        for (int i = 0; i < screens.size(); i++) {
            BoardsScreenBase<?> screen = screens.get(i);
            screen.onActivityDestroyed();
        }
    }

    public void onBackToTopPressed() {
        BoardsScreenBase baseScreen;
        // Relies on the child order built in setArgumentsBundle: the rank board is expected at
        // index 1, the scoreboard at index 0.
        switch (selectedBoard) {

            case Rankboard:
                baseScreen = screens.get(1);
                break;
            case Scoreboard:
            default:
                baseScreen = screens.get(0);
                break;
        }

        baseScreen.onGoToTopPressed();
    }

    public void onBoardSelected(BoardsSelectorView.Boards board) {
        // The selection is recorded even when there is no view, so later sorting and back-to-top
        // calls follow it.
        selectedBoard = board;
        if (getView() != null) {
            switch (board) {
                case Scoreboard:
                    getView().showScoreboard();
                    break;
                case Rankboard:
                    getView().showRankboard();
                    break;
            }
        }
        tellScreenToOnResume();
    }

    public void onDecendingOrderSet(boolean descending) {
        // Ordering and sorting apply only to the scoreboard, taken as the child at index 0; while
        // the rank board is selected these calls are ignored.
        if (getView() != null && selectedBoard == BoardsSelectorView.Boards.Scoreboard) {
            ((ScoreboardScreen) screens.get(0)).setDescendingOrder(descending);
        }
    }

    public void onFilterSelected(SortingType sortingType) {
        if (getView() != null && selectedBoard == BoardsSelectorView.Boards.Scoreboard) {
            ((ScoreboardScreen) screens.get(0)).setSorting(sortingType);
        }
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        ((MainActivity) getActivity()).updateToolBarsByScreen(ScreensType.ScoreBoardsContainer, null);
        tellScreenToOnResume();


    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        // Each child's view is added as a tab in list order, which is the order the index-based
        // lookups depend on.
        for (Screen screen : getScreens()) {
            getView().addTabView(screen.getView());
        }
    }

    public void setArgumentsBundle(ScoreboardsContainerBundle argumentsBundle) {
        bundle = argumentsBundle;
        // Example: an isSlb Driver gets only the rank board at index 0; a manager gets the
        // scoreboard then the rank board; other user types and non-isSlb bundles get only the
        // scoreboard. If the driver info or the user type is null, no child is added.
        if (bundle.isSlb()) {
            DriverInfo driverInfo = dal.getDriverInfo();
            if (driverInfo != null) {
                UserType userType = driverInfo.getUserType();
                if (userType != null) {
                    if (userType == UserType.Driver) {
                        RankboardScreen rankboard = new RankboardScreen(ScreenDependencyFactory.get());
                        // Each child gets the shared listener, so its toolbar and sorting
                        // callbacks reach this group.
                        rankboard.setScreenGroupListener(listener);
                        screens.add(rankboard);
                    } else if (driverInfo.isManager()) {
                        ScoreboardScreen scoreboard = new ScoreboardScreen();
                        scoreboard.setScreenGroupListener(listener);
                        RankboardScreen rankboard = new RankboardScreen(ScreenDependencyFactory.get());
                        rankboard.setScreenGroupListener(listener);
                        screens.add(scoreboard);
                        screens.add(rankboard);
                    } else {
                        ScoreboardScreen scoreboard = new ScoreboardScreen();
                        scoreboard.setScreenGroupListener(listener);
                        screens.add(scoreboard);
                    }
                }
            }
        } else {
            ScoreboardScreen scoreboard = new ScoreboardScreen();
            scoreboard.setScreenGroupListener(listener);
            screens.add(scoreboard);
        }

        setScreens(screens);
    }

    private void tellScreenToOnResume() {
        int displayedBoardIndex = getView().getCurrentDisplayedBoardIndex();
        // The selector is rebuilt from the current driver info and the isSlb flag before the
        // displayed child resumes.
        getView().setupBoardsSelectorViewByUserTypeAndAddon(dal.getDriverInfo(), bundle.isSlb());
        switch (displayedBoardIndex) {
            case 0:
                BoardsScreenBase screen = screens.get(0);
                // Index 0 can hold either board type: the rank board in the driver-only layout,
                // the scoreboard otherwise.
                if (screen instanceof ScoreboardScreen) {
                    ((ScoreboardScreen) screen).doOnResume();
                } else {
                    ((RankboardScreen) screen).doOnResume();
                }
                break;
            case 1:
                // Index 1 exists only in the manager layout, where it holds the rank board.
                RankboardScreen rankBoardScreen = (RankboardScreen) screens.get(1);
                rankBoardScreen.doOnResume();
                break;
        }
    }
}
