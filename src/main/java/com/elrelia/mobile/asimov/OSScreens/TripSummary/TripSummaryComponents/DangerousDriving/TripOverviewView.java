/*
 * Builds a trip summary card that shows the trip's safety level as a colored ring, its driving
 * time and distance, and an optional major-safety-problem line with a tips button. Construction
 * runs onCreate, which injects dependencies, inflates the layout into this view, binds the child
 * views, then fills them from the trip data. Tapping the tips button opens a dialog, and its
 * reference is kept so onDestroy can dismiss it. As a list component it returns itself from
 * getView, while its other lifecycle hooks and the tap callback do nothing.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.DangerousDriving;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.eralp.circleprogressview.CircleProgressView;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.TripSummaryComponentInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.jaychang.st.SimpleText;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class TripOverviewView extends LinearLayout implements DangerousDrivingViewDelegateInterface, TripSummaryComponentInterface<TripOverviewView> {
    private CircleProgressView safetyLevelsStateView;
    private TextView drivingTime;
    private EventType.EventTypeCategoryEnum drivingTipType;
    private TextView drivingDistance;
    private TextView drivingDistanceUnits;
    private TextView drivingTimeUnits;
    private TextView safetyProblemText;
    private TextView drivingTips;
    private TripHistoryResponse tripMetaData;
    /**
     * Last tip dialog opened from the tips button, held so onDestroy can dismiss it.
     */
    private AlertDialog drivingTipDialog;

    @Override
    public TripOverviewView getView() {
        return this;
    }

    /**
     * Keeps only the response inside the history item and the event category that decides whether
     * the tip views show. Both must be set before onCreate, since setViewValues reads them.
     */
    public TripOverviewView(Context context, TripHistoryItemModel tripMetaData, EventType.EventTypeCategoryEnum drivingTipType) {
        super(context);

        this.tripMetaData = tripMetaData.getTripHistoryResponse();
        this.drivingTipType = drivingTipType;

        onCreate();
    }

    public TripOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        onCreate();

    }

    public TripOverviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        onCreate();

    }

    private void bindViews() {
        safetyLevelsStateView = findViewById(R.id.dd_safety_level_progress);
        drivingTime = findViewById(R.id.dd_drivingTime);
        drivingDistance = findViewById(R.id.dd_drivingDistance);
        drivingDistanceUnits = findViewById(R.id.dd_drivingDistanceUnits);
        drivingTimeUnits = findViewById(R.id.dd_drivingTime_units);
        safetyProblemText = findViewById(R.id.safetyProblem);
        drivingTips = findViewById(R.id.drivingTips);
        // Each tap stores the returned dialog, replacing any earlier reference.
        drivingTips.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                drivingTipDialog = AlertDialogHelper.get().getAndShowDrivingTipDialog(getContext(), drivingTipType);
            }
        });
    }

    @Inject
    LocalizationService localizationService;



    private void onCreate() {

        // Injection must come first because setViewValues uses localizationService.
        DI.getRootInjector().injectMembers(this);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.driver_views_bg));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this adds the layout's views as children, so bindViews can find them with
        // this view's findViewById.
        inflater.inflate(R.layout.trip_over_view, this, true);
        bindViews();
        setViewValues();

    }

    private void setViewValues() {

        safetyLevelsStateView.setTextEnabled(false);
        safetyLevelsStateView.setInterpolator(new AccelerateDecelerateInterpolator());
        safetyLevelsStateView.setStartAngle(45);
        safetyLevelsStateView.setProgress(-75f);


        // Maps the trip's safety level to a color resource id, which is resolved to a color value
        // before it is given to the ring.
        @ColorRes int safetyLevelState = SafetyColorResBucket.getColorRedIsByEnumOrdinal(tripMetaData.realmGet$safetyLevel());

        safetyLevelsStateView.setCircleColor(ContextCompat.getColor(getContext(), safetyLevelState));

        // Formats the driving time in milliseconds as hours and minutes, so 5,400,000 ms shows as
        // 01:30.
        drivingTime.setText(DurationFormatUtils.formatDuration(tripMetaData.getDrivingTime(), "HH:mm"));

        String drivingDistanceString;
        // A negative distance shows N/A instead of a localized number, and the unit label is still
        // set.
        if (tripMetaData.realmGet$distanceInKm().doubleValue() < 0) {
            drivingDistanceString = "N/A";
        } else {

            drivingDistanceString = localizationService.getDistanceLocalizedString(tripMetaData.realmGet$distanceInKm().doubleValue());

        }
        drivingDistance.setText(drivingDistanceString);
        drivingDistanceUnits.setText(localizationService.getDistanceMeasure());


        // The problem line and tips button are hidden when the category is None or Distracted, or
        // when the coachingTipsAddon flag is off.
        if (drivingTipType == EventType.EventTypeCategoryEnum.None ||
                drivingTipType == EventType.EventTypeCategoryEnum.Distracted ||
                !Configurator.get().getBoolean("coachingTipsAddon")) {

            safetyProblemText.setVisibility(GONE);
            drivingTips.setVisibility(GONE);

        } else {
            String eventName = getContext().getString(drivingTipType.getEventNameResId());
            String issueText = getContext().getString(R.string.major_safety_problem, eventName);


            // Bolds the part of the formatted message that starts at its first colon.
            safetyProblemText.setText(SimpleText.from(issueText).range(issueText.indexOf(":", 0), issueText.length() - 1).bold());


            safetyProblemText.setVisibility(VISIBLE);
            drivingTips.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses only a dialog still on screen, and the reference is cleared only in that case.
        Dialog dialog = drivingTipDialog;
        if (dialog != null && dialog.isShowing()) {
            drivingTipDialog.dismiss();
            drivingTipDialog = null;
        }
    }

    /**
     * Hide, pause, resume, start and low-memory events need no handling here.
     */
    @Override
    public void onHide() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }


    @Override
    public void viewTapped(TripOverviewView tripOverviewView) {


    }
}
