/*
 * Lists the ways the scoreboard can be sorted, and each constant carries a string resource id for
 * its label. ScoreBoardItem switches on the constant to choose which metric a row shows.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import com.elrelia.mobile.asimov.R;

public enum SortingType
{
    Name(R.string.scoreboard_sorting_type_name),
    SafetyScore(R.string.scoreboard_sorting_type_safety_score),
    DistanceDriven(R.string.scoreboard_sorting_type_distance_driven),
    HoursDriven(R.string.scoreboard_sorting_type_hours_driven),
    IdlingRate(R.string.scoreboard_sorting_type_idling_rate);

    private int uiValue;

    SortingType(int ui)
    {
        this.uiValue = ui;
    }

    public int getUiValue() {
        return uiValue;
    }
}
