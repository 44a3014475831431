/*
 * Renders one scoreboard row for a ScoreBoardEntity from an inflated XML layout. The constructors
 * inject the localization service, onFinishInflate binds the child views by id, and setData then
 * fills in the title and score. setData also fills the second row according to the sort, colors
 * the safety indicator and shows or hides the third row. setData must run only after inflation has
 * finished, because every view field it touches is assigned in onFinishInflate.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.services.LocalizationService;

import java.util.Locale;

public class ScoreBoardItem extends RelativeLayout {

    /**
     * These view references are bound by id in onFinishInflate, so they stay null for an instance
     * built in code without those children.
     */
    protected TextView title;
    protected TextView score;
    protected TextView driveAndTime;
    protected View colorIndicator;
    protected ImageView secondArrow;
    protected ImageView firstArrow;
    protected LinearLayout secondLayout;
    private LinearLayout thirdRowContainer;

    public ScoreBoardItem (Context context){
        super(context);
        setup(context);
    }

    public ScoreBoardItem (Context context, AttributeSet attrs){
        super(context, attrs);
        setup(context);
    }

    public ScoreBoardItem (Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * The root injector fills this in setup, which each constructor calls, so it is set before
     * setData formats distances.
     */
    @Inject
    private LocalizationService localizationService;

    /**
     * Safety levels 1, 2 and 3 map to green, yellow and red backgrounds, and any other value,
     * including 0, falls back to gray. The tint mode then follows isActive: CLEAR for inactive
     * entities and LIGHTEN for active ones.
     */
    private void setIndicatorColor(ScoreBoardEntity entity) {
        switch (entity.getSafetyLevel()) {
            case 1:
                colorIndicator.setBackgroundResource(R.color.eventGreen);
                break;
            case 2:
                colorIndicator.setBackgroundResource(R.color.eventYellow);
                break;
            case 3:
                colorIndicator.setBackgroundResource(R.color.eventRed);
                break;
            default:
                colorIndicator.setBackgroundResource(R.color.gray);
                break;
        }

        if (!entity.isActive())
        {
            colorIndicator.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        }
        else
        {
            colorIndicator.setBackgroundTintMode(PorterDuff.Mode.LIGHTEN);
        }

    }

    /**
     * The third row is shown for every user type except QuickLocator, and for QuickLocator only
     * when sorting by SafetyScore. Visibility changes only from GONE to VISIBLE or back, so a row
     * left INVISIBLE stays INVISIBLE.
     */
    private void setThirdRowVisibilityByUserType(UserType userType, SortingType selectedSortingType){
        if(userType != UserType.QuickLocator || selectedSortingType == SortingType.SafetyScore){
            if(thirdRowContainer.getVisibility() == GONE)
                thirdRowContainer.setVisibility(VISIBLE);
        }
        else{
            if(thirdRowContainer.getVisibility() == VISIBLE)
                thirdRowContainer.setVisibility(GONE);
        }
    }

    private void setup(Context context)
    {
        DI.getRootInjector().injectMembers(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.title = (TextView)findViewById(R.id.scoreboard_driver_item_title);
        this.score = (TextView)findViewById(R.id.scoreboard_driver_item_score_driver);
        this.driveAndTime = (TextView)findViewById(R.id.scoreboard_driver_item_distance);
        this.colorIndicator = findViewById(R.id.scoreboard_driver_item_indicator);
        this.secondArrow = (ImageView)findViewById(R.id.scoreboard_driver_item_group_arrow2);
        this.firstArrow = (ImageView)findViewById(R.id.scoreboard_driver_item_group_arrow1);
        this.secondLayout = (LinearLayout)findViewById(R.id.scoreboard_driver_item_second_layout);
        thirdRowContainer = (LinearLayout)findViewById(R.id.scoreboard_driver_item_third_layout);


    }

    public void setData(ScoreBoardEntity entity, SortingType sortingType, UserType userType) {
        this.title.setText(entity.getDisplayName());
        this.score.setText(String.valueOf(entity.getSafetyScore()));

        switch (sortingType) {
            case DistanceDriven:
                // The distance is divided by 10 as a float before formatting, so 125 becomes 12.5.
                this.driveAndTime.setText(this.localizationService.getDistanceFormatted((float)entity.getDistanceIn100M() / (float)10));
                // The three metric sorts share one arrangement. The second layout is hidden and
                // the metric text is shown. The second arrow is kept for group entities only and
                // is INVISIBLE otherwise, so it still holds its space in the row.
                this.secondLayout.setVisibility(GONE);
                this.driveAndTime.setVisibility(VISIBLE);
                this.secondArrow.setVisibility(VISIBLE);
                if (entity.isGroupEntity()) {
                    this.secondArrow.setVisibility(VISIBLE);
                } else {
                    this.secondArrow.setVisibility(INVISIBLE);
                }
                break;
            case HoursDriven:
                // Driving seconds are split into zero-padded hours and minutes. For 5430 s,
                // 5430/3600 = 1.5 truncates to 01, and 5430 % 3600 = 1830, /60 = 30.5 truncates to
                // 30. Locale.ENGLISH fixes the digit formatting whatever the device locale.
                this.driveAndTime.setText(getResources().getString(R.string.scoreboard_entity_hours_driven_postfix, String.format(Locale.ENGLISH, "%02d", (long)(((float)entity.getDrivingSeconds()) / 3600.0f)), String.format(Locale.ENGLISH, "%02d", (long)((((float)entity.getDrivingSeconds()) % 3600.0f) / 60.0f))));
                this.secondLayout.setVisibility(GONE);
                this.driveAndTime.setVisibility(VISIBLE);
                this.secondArrow.setVisibility(VISIBLE);
                if (entity.isGroupEntity()) {
                    this.secondArrow.setVisibility(VISIBLE);
                } else {
                    this.secondArrow.setVisibility(INVISIBLE);
                }
                break;
            case IdlingRate:
                this.driveAndTime.setText(getResources().getString(R.string.score_board_idling_rate_text, entity.getIdlingRate()));
                this.secondLayout.setVisibility(GONE);
                this.driveAndTime.setVisibility(VISIBLE);
                this.secondArrow.setVisibility(VISIBLE);
                if (entity.isGroupEntity()) {
                    this.secondArrow.setVisibility(VISIBLE);
                } else {
                    this.secondArrow.setVisibility(INVISIBLE);
                }
                break;
            // Name and SafetyScore land here. The metric text and second arrow are removed, the
            // second layout is shown, and the first arrow marks group entities instead.
            default:
                this.driveAndTime.setVisibility(GONE);
                this.secondArrow.setVisibility(GONE);
                this.secondLayout.setVisibility(VISIBLE);
                if (entity.isGroupEntity()) {
                    this.firstArrow.setVisibility(VISIBLE);
                } else {
                    this.firstArrow.setVisibility(INVISIBLE);
                }
                break;
        }

        setIndicatorColor(entity);

        if (entity.isGroupEntity()) {
            title.setTypeface(null, Typeface.BOLD);
        }
        else {
            title.setTypeface(null, Typeface.NORMAL);
        }

        // Inactive entities are greyed in both title and score, which matches the tint-mode change
        // made by setIndicatorColor.
        if (entity.isActive())
        {
            title.setTextColor(Color.BLACK);
            score.setTextColor(Color.BLACK);
        }
        else
        {
            title.setTextColor(Color.GRAY);
            score.setTextColor(Color.GRAY);
        }

        setThirdRowVisibilityByUserType(userType,sortingType);

    }

}
