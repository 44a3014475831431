/*
 * Shows a dashboard card with event counts for five driving categories (acceleration, braking,
 * lane change, cornering, speeding), each with a colored indicator bar, and switches between
 * loading, empty and data states. Construction inflates the layout, binds the child views, resets
 * colors and counts and starts in the empty state. Data arrives through Dal update callbacks once
 * onResume has registered this view. The count and color fields are only stored by their setters,
 * so setEventsValue and setIndicatorsColor must run afterwards for changes to reach the screen.
 * Tip links open a dialog kept in tipsDialog so it can be dismissed when the main activity is
 * destroyed.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.eventsstats;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.wang.avi.AVLoadingIndicatorView;

public class EventsDistributionView extends LinearLayout implements ComponentInterface<EventsDistributionView>, DriverEventsStatsViewDelegateInterface, DalUpdatableInterface,
        View.OnClickListener {

    /**
     * Per-category counts. Setters write them, but the text views change only when setEventsValue
     * runs.
     */
    private int mAccelerationEvents = 0;
    private int mBrakingEvents = 0;
    private int mLaneChangeEvents = 0;
    private int mCorneringEvents = 0;
    private int mSpeedingEvents = 0;

    /**
     * Color resource ids, not resolved colors. setIndicatorsColor resolves them with
     * ContextCompat.getColor, and initIndicatorColors sets them all to the GREY bucket.
     */
    private int accelerationIndicatorColor;
    private int brakingIndicatorColor;
    private int laneChangeIndicatorColor;
    private int corneringIndicatorColor;
    private int speedingIndicatorColor;

    private TextView accelerationEventsTxtView;
    private TextView brakingEventsTxtView;
    private TextView laneChangeEventsTxtView;
    private TextView corneringEventsTxtView;
    private TextView speedingEventsTxtView;

    private View accelerationIndicatorView;
    private View brakingIndicatorView;
    private View laneChangeIndicatorView;
    private View corneringIndicatorView;
    private View speedingIndicatorView;

    private ImageView accelerationIcon;
    private ImageView brakingIcon;
    private ImageView laneHandlingIcon;
    private ImageView speedingIcon;
    private ImageView corneringIcon;

    private TextView accelerateTips;
    private TextView brakingTips;
    private TextView corneringTips;
    private TextView laneTips;
    private TextView speedingTips;

    /**
     * Receives viewTapped when the whole card is clicked. setModel overwrites it with the model's
     * delegate, so initStats leaves it null.
     */
    private DriverEventsStatsViewDelegateInterface delegate;
    /**
     * Only the most recently opened tip dialog is kept; opening another replaces the reference.
     */
    private AlertDialog tipsDialog;

    private View laneHandlingDivider;
    private RelativeLayout laneHandlingRow;
    private LinearLayout dataContainer;
    private LinearLayout emptyViewContainer;
    private AVLoadingIndicatorView loadingIndicator;

    /**
     * Every constructor runs the same setup in onCreateDriverEventStatsView, so the view works
     * whether it is built in code or inflated from XML.
     */
    public EventsDistributionView(Context context) {
        super(context);
        onCreateDriverEventStatsView(context);
    }

    @Override
    public EventsDistributionView getView(){
        return this;
    }

    public EventsDistributionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreateDriverEventStatsView(context);
    }

    public EventsDistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreateDriverEventStatsView(context);
    }

    /**
     * Must run after inflatingLayout, because findViewById searches the children that inflate
     * added; before that, every lookup returns null.
     */
    private void bindingViews() {
        accelerationEventsTxtView = findViewById(R.id.accelerationEvents);
        accelerationIndicatorView = findViewById(R.id.accelerationIndicator);

        brakingEventsTxtView = findViewById(R.id.brakingEvents);
        brakingIndicatorView = findViewById(R.id.brakingIndicator);

        laneChangeEventsTxtView = findViewById(R.id.laneChangeEvents);
        laneChangeIndicatorView = findViewById(R.id.laneChangeIndicator);

        speedingEventsTxtView = findViewById(R.id.speedingEvents);
        speedingIndicatorView = findViewById(R.id.speedingIndicator);

        corneringEventsTxtView = findViewById(R.id.corneringEvents);
        corneringIndicatorView = findViewById(R.id.corneringIndicator);

        laneHandlingDivider = findViewById(R.id.laneHandlingDivider);
        laneHandlingRow = findViewById(R.id.laneHandlingRow);
        dataContainer = findViewById(R.id.allContainer);
        emptyViewContainer= findViewById(R.id.noTripsContainer);
        loadingIndicator = findViewById(R.id.loading_indicator);

        accelerationIcon = findViewById(R.id.accelerationIcon);
        brakingIcon = findViewById(R.id.brakingIcon);
        laneHandlingIcon = findViewById(R.id.laneHandlingIcon);
        speedingIcon = findViewById(R.id.speedingIcon);
        corneringIcon = findViewById(R.id.corneringIcon);

        accelerateTips = findViewById(R.id.accelerateTips);
        brakingTips = findViewById(R.id.brakingTips);
        corneringTips = findViewById(R.id.corneringTips);
        laneTips = findViewById(R.id.laneTips);
        speedingTips = findViewById(R.id.speedingTips);
        // The tip links appear and receive clicks only when the coachingTipsAddon flag is on.
        // Otherwise they are INVISIBLE, which still reserves their space, so the rows keep the
        // same layout either way.
        if (Configurator.get().getBoolean("coachingTipsAddon")) {
            accelerateTips.setVisibility(VISIBLE);
            brakingTips.setVisibility(VISIBLE);
            corneringTips.setVisibility(VISIBLE);
            laneTips.setVisibility(VISIBLE);
            speedingTips.setVisibility(VISIBLE);

            accelerateTips.setOnClickListener(this);
            brakingTips.setOnClickListener(this);
            corneringTips.setOnClickListener(this);
            laneTips.setOnClickListener(this);
            speedingTips.setOnClickListener(this);
            findViewById(R.id.laneHandling).setSelected(true);
        } else {
            accelerateTips.setVisibility(INVISIBLE);
            brakingTips.setVisibility(INVISIBLE);
            corneringTips.setVisibility(INVISIBLE);
            laneTips.setVisibility(INVISIBLE);
            speedingTips.setVisibility(INVISIBLE);
        }
    }

    public DriverEventsStatsViewDelegateInterface getDelegate() {
        return delegate;
    }

    /**
     * Builds a snapshot of the five counts and the current delegate. Indicator colors are not part
     * of the model.
     */
    public DriverEventStatsModel getModel() {
        return new DriverEventStatsModel(mAccelerationEvents, mBrakingEvents, mLaneChangeEvents, mCorneringEvents, mSpeedingEvents, this.delegate);
    }

    /**
     * Maps categoryId to a row: 1 braking, 2 speeding, 3 lane change, 4 acceleration, 5 cornering.
     * Other ids are skipped. A category missing from the list keeps its previous count and color.
     * If an id repeats, the last entry wins. For example, a list holding only {categoryId 1, count
     * 3} sets braking to 3 and leaves the other four rows as they were.
     */
    private void handleUpdateEventDistribution(EventDistributionResponse eventDistributionResponse) {
        if (eventDistributionResponse.categoryEventsCount.size() > 0) {
            for (CategoryEventsCount category : eventDistributionResponse.categoryEventsCount) {
                int eventId = category.categoryId;
                switch (eventId) {
                    case 1:
                        setBrakingEvents(category.count);
                        // The category's safetyLevel is turned into a color resource id by
                        // SafetyColorResBucket. It is stored here and applied later by
                        // setIndicatorsColor.
                        setBrakingIndicatorColor(SafetyColorResBucket.getColorRedIsByEnumOrdinal(category.safetyLevel));
                        break;
                    case 2:
                        setSpeedingEvents(category.count);
                        setSpeedingIndicatorColor(SafetyColorResBucket.getColorRedIsByEnumOrdinal(category.safetyLevel));
                        break;
                    case 3:
                        setLaneChangeEvents(category.count);
                        setLaneChangeIndicatorColor(SafetyColorResBucket.getColorRedIsByEnumOrdinal(category.safetyLevel));
                        break;
                    case 4:
                        setAccelerationEvents(category.count);
                        setAccelerationIndicatorColor(SafetyColorResBucket.getColorRedIsByEnumOrdinal(category.safetyLevel));
                        break;
                    case 5:
                        setCorneringEvents(category.count);
                        setCorneringIndicatorColor(SafetyColorResBucket.getColorRedIsByEnumOrdinal(category.safetyLevel));
                        break;
                }
            }
            // The setters above only store values, so these two calls push the counts and colors
            // to the views before the data container is shown.
            setEventsValue();
            setIndicatorsColor();
            setEmptyStateView(false);
        } else {
            // An empty list shows the empty container. initStats then zeroes the counts, greys the
            // bars and clears the delegate, so later taps on the card are not forwarded.
            setEmptyStateView(true);
            //Reinit Status
            initStats();
        }

    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * rather than a separate tree.
     */
    private void inflatingLayout(Context context) {
        String inflaterString = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(inflaterString);
        inflater.inflate(R.layout.view_driver_events_stats, this, true);
    }

    /**
     * Removes any color filter on the five icon drawables so they draw in their original colors.
     */
    private void initIconColors() {
        accelerationIcon.getDrawable().clearColorFilter();
        brakingIcon.getDrawable().clearColorFilter();
        laneHandlingIcon.getDrawable().clearColorFilter();
        speedingIcon.getDrawable().clearColorFilter();
        corneringIcon.getDrawable().clearColorFilter();
    }

    /**
     * Resets every bar to GREY and applies the colors right away, unlike the color setters, which
     * only store them.
     */
    private void initIndicatorColors() {
        accelerationIndicatorColor = SafetyColorResBucket.GREY.getColorResId();
        brakingIndicatorColor = SafetyColorResBucket.GREY.getColorResId();
        laneChangeIndicatorColor = SafetyColorResBucket.GREY.getColorResId();
        corneringIndicatorColor = SafetyColorResBucket.GREY.getColorResId();
        speedingIndicatorColor = SafetyColorResBucket.GREY.getColorResId();
        setIndicatorsColor();
    }

    /**
     * setModel refreshes the count text, while initIndicatorColors handles the bars. The model's
     * null delegate replaces the current one.
     */
    private void initStats() {
        setModel(new DriverEventStatsModel(0,0,0,0,0,null));
        initIndicatorColors();
    }

    /**
     * Order matters: inflate before binding, and bind before anything that touches the bound
     * fields. The final setModel makes this view its own delegate, and its viewTapped does
     * nothing, so card taps have no effect until another delegate is set.
     */
    private void onCreateDriverEventStatsView(Context context) {
        inflatingLayout(context);
        setupView(context);
        bindingViews();
        initIndicatorColors();
        initIconColors();
        setEventsValue();
        setIndicatorsColor();
        // The listener is set on this view, so the view passed to onClick is this card, and the
        // cast holds.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDelegate() != null){
                    getDelegate().viewTapped((EventsDistributionView)view);
                }
            }
        });
        setEmptyStateView(true);
        setModel(new DriverEventStatsModel(0,0,0,0,0,this));
    }

    /**
     * Called before data arrives. It shows the spinner and hides both the data and empty
     * containers.
     */
    @Override
    public void onLoading() {
        setLoadingMode(true);
    }


    /**
     * The data and empty containers are shown one at a time: whichever is not shown is GONE.
     */
    private void setEmptyStateView(boolean isEmpty){
        if(isEmpty) {
            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(VISIBLE);
        }else {
            dataContainer.setVisibility(VISIBLE);
            emptyViewContainer.setVisibility(GONE);

        }
    }


    private void setEventsValue() {
        accelerationEventsTxtView.setText(String.valueOf(mAccelerationEvents));
        brakingEventsTxtView.setText(String.valueOf(mBrakingEvents));
        laneChangeEventsTxtView.setText(String.valueOf(mLaneChangeEvents));
        corneringEventsTxtView.setText(String.valueOf(mCorneringEvents));
        speedingEventsTxtView.setText(String.valueOf(mSpeedingEvents));
    }

    private void setIndicatorsColor() {
        accelerationIndicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), accelerationIndicatorColor));
        brakingIndicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), brakingIndicatorColor));
        laneChangeIndicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), laneChangeIndicatorColor));
        corneringIndicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), corneringIndicatorColor));
        speedingIndicatorView.setBackgroundColor(ContextCompat.getColor(getContext(), speedingIndicatorColor));
    }

    /**
     * Turning loading off hides only the spinner and does not bring either container back. Callers
     * follow it with setEmptyStateView, directly or through handleUpdateEventDistribution.
     */
    private void setLoadingMode(boolean showLoading){
        if (showLoading) {
            loadingIndicator.show();
            loadingIndicator.setVisibility(VISIBLE);
            dataContainer.setVisibility(View.GONE);
            emptyViewContainer.setVisibility(View.GONE);
        }else {
            loadingIndicator.hide();
            loadingIndicator.setVisibility(View.GONE);
        }
    }

    private void setupView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Hides or shows the lane-handling row and its divider together, so no divider is left without
     * its row.
     */
    private void shouldHideLaneChangeView(boolean shouldHide) {
        if (shouldHide) {
            laneHandlingRow.setVisibility(View.GONE);
            laneHandlingDivider.setVisibility(View.GONE);
        } else {
            laneHandlingRow.setVisibility(View.VISIBLE);
            laneHandlingDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like every count and color setter in this class, it stores the value without touching the
     * views.
     */
    public void setAccelerationEvents(int mAccelerationEvents) {
        this.mAccelerationEvents = mAccelerationEvents;
    }

    public void setAccelerationIndicatorColor(int accelerationIndicatorColor) {
        this.accelerationIndicatorColor = accelerationIndicatorColor;
    }

    public void setBrakingEvents(int mBrakingEvents) {
        this.mBrakingEvents = mBrakingEvents;
    }

    public void setBrakingIndicatorColor(int brakingIndicatorColor) {
        this.brakingIndicatorColor = brakingIndicatorColor;
    }

    public void setCorneringEvents(int mCorneringEvents) {
        this.mCorneringEvents = mCorneringEvents;
    }

    public void setCorneringIndicatorColor(int corneringIndicatorColor) {
        this.corneringIndicatorColor = corneringIndicatorColor;
    }

    public void setDelegate(DriverEventsStatsViewDelegateInterface delegate) {
        this.delegate = delegate;
    }

    public void setLaneChangeEvents(int mLaneChangeEvents) {
        this.mLaneChangeEvents = mLaneChangeEvents;
    }

    public void setLaneChangeIndicatorColor(int laneChangeIndicatorColor) {
        this.laneChangeIndicatorColor = laneChangeIndicatorColor;
    }

    /**
     * Copies the counts and the delegate, then refreshes the count text. Indicator colors and the
     * empty/data state are left unchanged.
     */
    public void setModel(DriverEventStatsModel model) {
        this.setAccelerationEvents(model.getmAccelerationEvents());
        this.setBrakingEvents(model.getmBrakingEvents());
        this.setLaneChangeEvents(model.getmLaneChangeEvents());
        this.setCorneringEvents(model.getmCorneringEvents());
        this.setSpeedingEvents(model.getmSpeedingEvents());
        this.setDelegate(model.getDelegate());
        this.setEventsValue();
    }

    public void setSpeedingEvents(int mSpeedingEvents) {
        this.mSpeedingEvents = mSpeedingEvents;
    }

    public void setSpeedingIndicatorColor(int speedingIndicatorColor) {
        this.speedingIndicatorColor = speedingIndicatorColor;
    }

    /**
     * Empty, so while this view is its own delegate (as after construction), taps on the card do
     * nothing.
     */
    @Override
    public void viewTapped(EventsDistributionView mView) {

    }

    /**
     * Runs on the UI thread (see returnCallbackMethod) because it changes view visibility and
     * text.
     */
    @Override
    public void update(DalDataTypeEnum dataTypeEnum, Object arg) {
        switch (dataTypeEnum) {
            case EventDistribution:
                // A DalOutcomes value means no data. Only UNAUTHORIZED_REQUEST is handled: it
                // shows the empty state and stops the spinner. Any other outcome leaves the
                // spinner showing.
                if (arg instanceof DalOutcomes) {
                    switch ((DalOutcomes) arg) {
                        case UNAUTHORIZED_REQUEST:
                            setEmptyStateView(true);
                            setLoadingMode(false);
                            break;
                    }
                } else {
                    // Any argument that is not a DalOutcomes is cast to EventDistributionResponse.
                    // The spinner is stopped first, and handleUpdateEventDistribution then decides
                    // which container to show.
                    setLoadingMode(false);
                    handleUpdateEventDistribution((EventDistributionResponse) arg);
                }
                break;
            // Responds only when the destroyed activity is MainActivity. It unregisters this view
            // using the single-argument unregister, then dismisses the tip dialog only while the
            // activity is neither finishing nor destroyed.
            case ActivityOnDestroy:
                Activity activity = (Activity)arg;
                if(activity instanceof MainActivity) {
                    Dal.getInstance().unregister(this);
                    if(!activity.isFinishing() && !activity.isDestroyed() && tipsDialog != null){
                        tipsDialog.dismiss();
                        tipsDialog = null;
                    }
                }
                break;
        }
    }

    /**
     * Removes only the EventDistribution registration. ActivityOnDestroy stays registered, so the
     * dialog cleanup in update can still run while paused.
     */
    @Override
    public void onPause() {
        Dal.getInstance().unregister(DalDataTypeEnum.EventDistribution, this);
    }

    /**
     * Registers for data updates and for activity destruction. Each resume registers again after
     * onPause removed the data registration.
     */
    @Override
    public void onResume() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.EventDistribution, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.ActivityOnDestroy, this);
    }

    /**
     * Tells Dal to deliver update callbacks on the UI thread, which update needs because it
     * modifies views.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    /**
     * Handles only the five tip links, which are wired here when the coachingTipsAddon flag is on;
     * the card itself uses the anonymous listener set during construction. Each link opens the
     * driving-tip dialog for its category, stores the dialog in tipsDialog and reports a matching
     * analytics event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.accelerateTips:
                tipsDialog = AlertDialogHelper.get().getAndShowDrivingTipDialog(getContext(),EventType.EventTypeCategoryEnum.Acceleration);
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Acceleration_Tips_tap");
                break;

            case R.id.brakingTips:
                tipsDialog = AlertDialogHelper.get().getAndShowDrivingTipDialog(getContext(),EventType.EventTypeCategoryEnum.Braking);
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Braking_Tips_tap");
                break;

            case R.id.corneringTips:
                tipsDialog = AlertDialogHelper.get().getAndShowDrivingTipDialog(getContext(),EventType.EventTypeCategoryEnum.Cornering);
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Cornering_Tips_tap");
                break;

            case R.id.laneTips:
                tipsDialog = AlertDialogHelper.get().getAndShowDrivingTipDialog(getContext(),EventType.EventTypeCategoryEnum.LaneHandling);
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Lane_Handling_Tips_tap");

                break;

            case R.id.speedingTips:
                tipsDialog = AlertDialogHelper.get().getAndShowDrivingTipDialog(getContext(),EventType.EventTypeCategoryEnum.Speeding);
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Speeding_Tips_tap");

                break;

        }
    }
}
