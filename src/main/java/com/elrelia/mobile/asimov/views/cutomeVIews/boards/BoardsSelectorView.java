/*
 * A collapsible header for a driver board screen that lets the user pick a sort order for the
 * scoreboard or switch between the scoreboard and the rankboard. Tapping the chip alternates the
 * container between a fixed 52dp collapsed height and a wrap-content expanded height, which the
 * container's layout transition animates. A sort-row tap records the new SortingType, refreshes
 * selection marks and chip text, collapses, and tells the handler after a short delay. The
 * other-board row flips selectedBoard, swaps which rows show, collapses and tells the handler at
 * once. setupByUserTypeAndAddons tailors the visible rows to the driver type and addon flag.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.boards;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.SortingType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;

public class BoardsSelectorView extends RelativeLayout {

    /**
     * Used both as the layout transition duration and, plus 60, as the 180 ms delay before the
     * sort callback in informOnFilterChanged.
     */
    public static final int LAYOUT_TRANSITION_ANIMATION_DURATION_MS = 120;

    public enum Boards {
        Scoreboard,
        Rankboard
    }

    /**
     * onScoreboardFilterSelected fires 180 ms after a new sort row is tapped; onBoardSelected
     * fires immediately after the other-board row is tapped. The handler is called without a null
     * check, so it must be set before the user can tap either.
     */
    public interface BoardsSelectorHandler {
        void onScoreboardFilterSelected(SortingType sortingType);
        void onBoardSelected(Boards board);
    }

    /**
     * Default must match the row marked selected in the constructor, which is the safety score
     * row.
     */
    private SortingType selectedSortType = SortingType.SafetyScore;
    private Boards selectedBoard = Boards.Scoreboard;
    /**
     * Flipped rather than assigned by both expand and collapse, so it stays true to the screen
     * only while those two calls alternate.
     */
    private boolean isExpanded = false;

    private RelativeLayout.LayoutParams expandedParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    /**
     * getContext() works in a field initializer because Java runs field initializers after the
     * super constructor has stored the context.
     */
    private RelativeLayout.LayoutParams collapsedParams = new LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.get().convertDpToPx(getContext(), 52) );

    private BoardsSelectorHandler boardsSelectorHandler;

    private RelativeLayout container;
    private TextView selectedChip;
    private View topDivider;
    private TextView nameFilterSelection;
    private TextView safetyScoreFilterSelection;
    private TextView hoursDrivenFilterSelection;
    private TextView distanceDrivenFilterSelection;
    private TextView idlingRateFilterSelection;
    private View bottomDivider;
    private TextView otherSelection;
    private LinearLayout scoreFilterContainer;

    public BoardsSelectorView(Context context) {
        this(context, null);
    }

    public BoardsSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoardsSelectorView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BoardsSelectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflates into this view, so the findViewById lookups below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.boards_selector_view, this);

        container = (RelativeLayout) findViewById(R.id.container);
        selectedChip = (TextView) findViewById(R.id.selectedChip);
        topDivider = (View) findViewById(R.id.topDivider);
        nameFilterSelection = (TextView) findViewById(R.id.nameFilterSelection);
        safetyScoreFilterSelection = (TextView) findViewById(R.id.safetyScoreFilterSelection);
        // Marks the row for the default SafetyScore sort, so the first tap on it is ignored by its
        // listener.
        safetyScoreFilterSelection.setSelected(true);
        hoursDrivenFilterSelection = (TextView) findViewById(R.id.hoursDrivenFilterSelection);
        distanceDrivenFilterSelection = (TextView) findViewById(R.id.distanceDrivenFilterSelection);
        idlingRateFilterSelection = (TextView) findViewById(R.id.idlingRateFilterSelection);
        bottomDivider = (View) findViewById(R.id.bottomDivider);
        otherSelection = (TextView) findViewById(R.id.otherSelection);
        scoreFilterContainer = (LinearLayout) findViewById(R.id.scoreFilterContainer);

        // The chip toggles the panel; only opening it reports an analytics event.
        selectedChip.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(isExpanded){
                    collapse();
                } else {
                    expand();
                    AnalyticsAgent.getInstance().reportEvent("ScoreBoard_Sort_button_tap");
                }
            }
        });

        nameFilterSelection.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A tap on the already selected row does nothing, so no callback fires and the
                // panel stays open.
                if(!v.isSelected()) {
                    selectedSortType = SortingType.Name;
                    updateUiWithFilterSelection();
                    informOnFilterChanged();
                    collapse();

                    AnalyticsAgent.getInstance().reportEvent("ScoreBoard_Sort_byName_tap");
                }
            }
        });

        safetyScoreFilterSelection.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(!v.isSelected()) {
                    selectedSortType = SortingType.SafetyScore;
                    updateUiWithFilterSelection();
                    informOnFilterChanged();
                    collapse();

                    AnalyticsAgent.getInstance().reportEvent("ScoreBoard_Sort_bySafetyScore_tap");
                }
            }
        });

        hoursDrivenFilterSelection.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(!v.isSelected()) {
                    selectedSortType = SortingType.HoursDriven;
                    updateUiWithFilterSelection();
                    informOnFilterChanged();
                    collapse();

                    AnalyticsAgent.getInstance().reportEvent("ScoreBoard_Sort_byDrivingHours_tap");
                }
            }
        });

        distanceDrivenFilterSelection.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(!v.isSelected()) {
                    selectedSortType = SortingType.DistanceDriven;
                    updateUiWithFilterSelection();
                    informOnFilterChanged();
                    collapse();

                    AnalyticsAgent.getInstance().reportEvent("ScoreBoard_Sort_byDrivingDistance_tap");
                }
            }
        });

        // Same flow as the other sort rows, but this one reports no analytics event.
        idlingRateFilterSelection.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(!v.isSelected()) {
                    selectedSortType = SortingType.IdlingRate;
                    updateUiWithFilterSelection();
                    informOnFilterChanged();
                    collapse();

                }
            }
        });

        // Switches board. Going to the rankboard shows its label on the chip and hides every sort
        // row and the bottom divider. Going back rebuilds the chip text from the kept sort type
        // and shows the rows again, with the idling row shown only when driver info is null or the
        // user is a V5 user.
        otherSelection.setOnClickListener(view1 -> {
            switch (selectedBoard) {
                case Scoreboard:
                    selectedBoard = Boards.Rankboard;
                    selectedChip.setText(R.string.rankboard_capital_letters);
                    otherSelection.setText(R.string.scoreboard_capital_letters);
                    nameFilterSelection.setVisibility(GONE);
                    safetyScoreFilterSelection.setVisibility(GONE);
                    hoursDrivenFilterSelection.setVisibility(GONE);
                    distanceDrivenFilterSelection.setVisibility(GONE);
                    idlingRateFilterSelection.setVisibility(GONE);
                    bottomDivider.setVisibility(GONE);
                    break;
                case Rankboard:
                    selectedBoard = Boards.Scoreboard;
                    updateUiWithFilterSelection();
                    otherSelection.setText(R.string.rankboard_capital_letters);
                    nameFilterSelection.setVisibility(VISIBLE);
                    safetyScoreFilterSelection.setVisibility(VISIBLE);
                    hoursDrivenFilterSelection.setVisibility(VISIBLE);
                    distanceDrivenFilterSelection.setVisibility(VISIBLE);
                    DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
                    idlingRateFilterSelection.setVisibility(driverInfo == null || driverInfo.isV5User() ? VISIBLE : GONE);
                    bottomDivider.setVisibility(VISIBLE);
                    break;
            }
            // Called after the branch, so the panel closes whichever board was chosen.
            collapse();
            // The score filter container is shown only for the scoreboard, following the board
            // just chosen.
            switch (selectedBoard) {
                case Scoreboard:
                    scoreFilterContainer.setVisibility(VISIBLE);
                    break;
                case Rankboard:
                    scoreFilterContainer.setVisibility(GONE);
                    break;
            }
            boardsSelectorHandler.onBoardSelected(selectedBoard);
        });

        // Relies on the container's layout resource providing a LayoutTransition; enabling
        // CHANGING makes the height change between collapsedParams and expandedParams animate
        // rather than jump.
        LayoutTransition layoutTransition = container.getLayoutTransition();
        layoutTransition.setDuration(LAYOUT_TRANSITION_ANIMATION_DURATION_MS);
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
    }

    /**
     * Hides the top divider and applies the 52dp params; requestLayout starts the measure pass
     * that the CHANGING transition animates.
     */
    private void collapse() {
        isExpanded = !isExpanded;

        topDivider.setVisibility(GONE);
        container.setLayoutParams( collapsedParams );
        container.requestLayout();
    }

    private Context context(){
        return getContext();
    }

    /**
     * Shows the top divider and applies the wrap-content params, so the panel grows to fit
     * whichever rows are visible.
     */
    private void expand() {
        isExpanded = !isExpanded;

        topDivider.setVisibility(VISIBLE);
        container.setLayoutParams( expandedParams );
        container.requestLayout();
    }

    /**
     * The Handler attaches to the calling thread's looper, the UI thread when called from a click
     * listener. The 120 + 60 = 180 ms delay lets the 120 ms collapse animation finish before the
     * handler reacts. The sort type is read when the delayed task runs, not when it is posted.
     */
    private void informOnFilterChanged() {
        Handler handler = new Handler();
        handler.postDelayed(() -> boardsSelectorHandler.onScoreboardFilterSelected(selectedSortType), LAYOUT_TRANSITION_ANIMATION_DURATION_MS + 60);
    }

    /**
     * Sets selected on exactly one of the five rows, the one matching selectedSortType, and clears
     * the other four; selection is what the listeners test to ignore repeat taps.
     */
    private void updateUiWithFilterSelection() {
        switch (selectedSortType) {
            case Name:
                nameFilterSelection.setSelected(true);
                safetyScoreFilterSelection.setSelected(false);
                hoursDrivenFilterSelection.setSelected(false);
                distanceDrivenFilterSelection.setSelected(false);
                idlingRateFilterSelection.setSelected(false);break;
            case SafetyScore:
                safetyScoreFilterSelection.setSelected(true);
                nameFilterSelection.setSelected(false);
                hoursDrivenFilterSelection.setSelected(false);
                distanceDrivenFilterSelection.setSelected(false);
                idlingRateFilterSelection.setSelected(false);break;
            case DistanceDriven:
                distanceDrivenFilterSelection.setSelected(true);
                nameFilterSelection.setSelected(false);
                safetyScoreFilterSelection.setSelected(false);
                hoursDrivenFilterSelection.setSelected(false);
                idlingRateFilterSelection.setSelected(false);break;
            case HoursDriven:
                hoursDrivenFilterSelection.setSelected(true);
                nameFilterSelection.setSelected(false);
                safetyScoreFilterSelection.setSelected(false);
                distanceDrivenFilterSelection.setSelected(false);
                idlingRateFilterSelection.setSelected(false);break;
            case IdlingRate:
                idlingRateFilterSelection.setSelected(true);
                nameFilterSelection.setSelected(false);
                safetyScoreFilterSelection.setSelected(false);
                hoursDrivenFilterSelection.setSelected(false);
                distanceDrivenFilterSelection.setSelected(false);break;
        }

        // Chip text wraps the sort's UI string in one of two formats; quick locator users get the
        // driver-list format, and null driver info falls back to the default format.
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo!= null)

        {
            if (driverInfo.isQuickLocator()) {
                selectedChip.setText(context().getString(R.string.boards_selector_view_selected_filter_driver_list, context().getString(selectedSortType.getUiValue())));
            } else {
                selectedChip.setText(context().getString(R.string.boards_selector_view_selected_filter, context().getString(selectedSortType.getUiValue())));
            }
        }

        else

        {
            selectedChip.setText(context().getString(R.string.boards_selector_view_selected_filter, context().getString(selectedSortType.getUiValue())));
        }
    }

    /**
     * Stays Scoreboard until the other-board row is tapped or setup forces the rankboard.
     */
    public Boards getCurrentSelectedBoard() {
        return selectedBoard;
    }

    public SortingType getCurrentSort() {
        return selectedSortType;
    }

    /**
     * Must be called before any row tap, since both listener paths call the handler directly.
     */
    public void setBoardsSelectorHandler(BoardsSelectorHandler boardsSelectorHandler) {
        this.boardsSelectorHandler = boardsSelectorHandler;
    }

    /**
     * Does nothing when driverInfo is null. It only changes visibility and stored state; neither
     * handler callback fires, so a caller that needs the result reads getCurrentSort and
     * getCurrentSelectedBoard afterwards.
     */
    public void setupByUserTypeAndAddons(DriverInfo driverInfo, boolean baAddonEnable) {
        if (driverInfo!= null)

        {
            // Quick locator users see only name, hours and distance. Since the safety score row is
            // hidden, the sort is forced to Name and the UI is refreshed so the chip and marks
            // match.
            if (driverInfo.isQuickLocator()) {
                nameFilterSelection.setVisibility(VISIBLE);
                safetyScoreFilterSelection.setVisibility(GONE);
                hoursDrivenFilterSelection.setVisibility(VISIBLE);
                distanceDrivenFilterSelection.setVisibility(VISIBLE);
                idlingRateFilterSelection.setVisibility(GONE);
                selectedSortType = SortingType.Name;
                updateUiWithFilterSelection();
            } else if (driverInfo.isV5User()) {
                nameFilterSelection.setVisibility(VISIBLE);
                safetyScoreFilterSelection.setVisibility(VISIBLE);
                hoursDrivenFilterSelection.setVisibility(VISIBLE);
                distanceDrivenFilterSelection.setVisibility(VISIBLE);
                idlingRateFilterSelection.setVisibility(VISIBLE);
            } else {
                nameFilterSelection.setVisibility(VISIBLE);
                safetyScoreFilterSelection.setVisibility(VISIBLE);
                hoursDrivenFilterSelection.setVisibility(VISIBLE);
                distanceDrivenFilterSelection.setVisibility(VISIBLE);
                idlingRateFilterSelection.setVisibility(GONE);
            }

            // The other-board row and its divider appear only when the addon is on and the user is
            // not a quick locator.
            if (baAddonEnable && ! driverInfo.isQuickLocator())

            {
                bottomDivider.setVisibility(VISIBLE);
                otherSelection.setVisibility(VISIBLE);
            }

            else

            {
                bottomDivider.setVisibility(GONE);
                otherSelection.setVisibility(GONE);
            }

            // A driver-only user with the addon starts on the rankboard. The chip is disabled, so
            // the panel cannot be opened and the board cannot be switched back. Row visibility is
            // left as set above.
            if (driverInfo.isDriverOnly() && baAddonEnable)

            {
                selectedBoard = Boards.Rankboard;
                selectedChip.setText(R.string.rankboard_capital_letters);
                selectedChip.setEnabled(false);
            }
        }
    }
}
