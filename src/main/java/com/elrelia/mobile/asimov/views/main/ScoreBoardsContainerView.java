/*
 * Holds the scoreboard and rankboard screens as pages of a pager. Page 0 is treated as the
 * scoreboard and page 1 as the rankboard by showScoreboard, showRankboard and
 * setFilterOnScoreBoard. A BoardsSelectorView, a sort-direction button and a back-to-top button
 * pass the user's choices on to the screen. The sort button's selected flag holds the order:
 * unselected with a grey tint means descending, and selected with a white tint means not
 * descending. Choosing the rankboard disables and dims the button. The one-argument constructor
 * inflates nothing and leaves every field null.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.SortingType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.fe.viewpagers.CustomViewPager;
import com.elrelia.mobile.asimov.screens.main.ScoreBoardsContainerScreen;
import com.elrelia.mobile.asimov.screens.main.ScoreboardScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.boards.BoardsSelectorView;
import com.elrelia.mobile.asimov.views.viewAdapters.TabsAdapter;

import java.util.List;

public class ScoreBoardsContainerView extends BaseScreenView<ScoreBoardsContainerScreen> {

    private CustomViewPager pager;
    private BoardsSelectorView boardsSelectorView;

    private ImageView upDownSortButton, backToTopButton;

    private TabsAdapter adapter;
    private FrameLayout container;

    public ScoreBoardsContainerView(Context context) {
        super(context);
    }

    public ScoreBoardsContainerView(Context context, List<? extends Screen> screens) {
        super(context);
        final View v = inflate(R.layout.scoreboards_container);

        upDownSortButton = v.findViewById(R.id.scoreboard_filterswap_image);
        // Each tap flips the selected flag, retints the drawable with SRC_ATOP and reports the new
        // order. For example, a tap on a selected button deselects it, tints it grey and sends
        // onDecendingOrderSet(true).
        upDownSortButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (v.isSelected()) {
                    v.setSelected(false);
                    ((ImageView) v).getDrawable().setColorFilter(ContextCompat.getColor(getContext(),
                            R.color.top_down_button_drawable_color_not_selected), PorterDuff.Mode.SRC_ATOP);
                    getScreen().onDecendingOrderSet(true);
                } else {
                    v.setSelected(true);
                    ((ImageView) v).getDrawable().setColorFilter(ContextCompat.getColor(getContext(),
                            R.color.white), PorterDuff.Mode.SRC_ATOP);
                    getScreen().onDecendingOrderSet(false);
                }
            }
        });

        backToTopButton = v.findViewById(R.id.backToTopButton);
        backToTopButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                getScreen().onBackToTopPressed();
            }
        });

        pager = v.findViewById(R.id.scoreBoardContainerViewPager);
        container = v.findViewById(R.id.container);
        boardsSelectorView = v.findViewById(R.id.boardsSelector);
        boardsSelectorView.setBoardsSelectorHandler(new BoardsSelectorView.BoardsSelectorHandler() {
            @Override
            public void onBoardSelected(BoardsSelectorView.Boards Boards) {
                switch (Boards) {
                    case Scoreboard:
                        // Re-enabling restores full alpha but keeps the unselected, grey state
                        // left by disableUpDownArrow, which matches descending order.
                        ScoreBoardsContainerView.this.getUpDownSortButton(ScoreBoardsContainerView.this).setEnabled(true);
                        ScoreBoardsContainerView.this.getUpDownSortButton(ScoreBoardsContainerView.this).setAlpha(1.0f);
                        break;

                    case Rankboard:
                        disableUpDownArrow();
                        break;
                }
                // The screen is told about the board only after the sort button's state is
                // updated.
                getScreen().onBoardSelected(Boards);
            }

            @Override
            public void onScoreboardFilterSelected(SortingType sortingType) {
                getScreen().onFilterSelected(sortingType);
            }
        });

        adapter = new TabsAdapter(context, screens);
        pager.setAdapter(adapter);
        // Integer.MAX_VALUE keeps both board pages alive, so switching boards does not rebuild
        // either one.
        pager.setOffscreenPageLimit(Integer.MAX_VALUE);
    }

    private ImageView getUpDownSortButton(ScoreBoardsContainerView scoreBoardsContainerView) {
        return scoreBoardsContainerView.upDownSortButton;
    }

    public void addBottomPadding(){
        // Both pad the top by 56 dp; they differ only in whether the bottom gets the same 56 dp or
        // 0.
        container.setPadding(0, UiUtils.get().convertDpToPx(getContext(),56),0, UiUtils.get().convertDpToPx(getContext(),56));
    }

    public void removeBottomPadding(){
        container.setPadding(0, UiUtils.get().convertDpToPx(getContext(),56),0, 0);
    }

    public void addTabView(View root) {
        // A view that still has a parent can't be added to another ViewGroup, so it is detached
        // from its old parent first.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        pager.addView(root);
    }

    /**
     * Leaves the button disabled, unselected, grey-tinted and at half alpha; the Scoreboard branch
     * of the selector handler reverses only the enabled flag and the alpha.
     */
    public void disableUpDownArrow() {
        upDownSortButton.setEnabled(false);
        upDownSortButton.setSelected(false);
        upDownSortButton.getDrawable().setColorFilter(ContextCompat.getColor(getContext(),
                R.color.top_down_button_drawable_color_not_selected), PorterDuff.Mode.SRC_ATOP);
        upDownSortButton.setAlpha(0.5f);
    }

    public int getCurrentDisplayedBoardIndex() {
        // Returns -1 when the pager was never set, as with the one-argument constructor.
        return pager != null ? pager.getCurrentItem() : -1;
    }

    public SortingType getCurrentSelectedSortType() {
        return boardsSelectorView.getCurrentSort();
    }

    /**
     * Assumes the first adapter screen is a ScoreboardScreen and sets its sorting directly.
     */
    public void setFilterOnScoreBoard(SortingType sortingType) {
        ((ScoreboardScreen) adapter.getCurrentScreen(0)).setSorting(sortingType);
    }

    public void setupBoardsSelectorViewByUserTypeAndAddon(DriverInfo currentDriver, boolean adOnEnabled) {
        boardsSelectorView.setupByUserTypeAndAddons(currentDriver, adOnEnabled);

        // Driver-only users with the add-on enabled get the sort arrow disabled from the start,
        // the same state the Rankboard choice produces.
        if (currentDriver.isDriverOnly() && adOnEnabled) {
            disableUpDownArrow();
        }
    }

    public void showRankboard() {
        pager.setCurrentItem(1,true);
    }

    public void showScoreboard() {
        pager.setCurrentItem(0,true);
    }
}
