/*
 * A dashboard card that shows a fleet safety score as a number inside a colored circle, the share
 * of three safety levels as whole percentages, and a pie chart of the same shares. It registers
 * with the Dal singleton in onResume and leaves in onPause. While registered, the Dal calls
 * onLoading and update on the UI thread. update either shows the empty container for a failure
 * outcome or installs a FleetScoreModel through setModel. setModel redraws everything from the
 * model and keeps the computed percentages in fields, which setChartData reads right after. Until
 * data arrives, a zeroed placeholder model sits behind the empty-state container.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetscore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eralp.circleprogressview.CircleProgressView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class FleetScoreView extends LinearLayout implements ComponentInterface, FleetScoreViewDelegateInterface, DalUpdatableInterface {
    private Context context;
    private FleetScoreModel model;
    private CircleProgressView safetyScoreStateView;
    private TextView safetyScoreTxtView;
    private TextView headerTitleTextView;
    private TextView scoreDescTextView;
    private TextView levelDistTextView;
    private TextView safetyLevelRedValue;
    private TextView safetyLevelRedTitle;
    private TextView safetyLevelYellowValue;
    private TextView safetyLevelYellowTitle;
    private TextView safetyLevelGreenValue;
    private TextView safetyLevelGreenTitle;

    private PieChart mChart;

    /**
     * Whole-number percentages written by setViewValues and read by setChartData; after the
     * remainder step they always sum to exactly 100.
     */
    private int trueRedValue;
    private int trueYellowValue;
    private int trueGreenValue;

    private LinearLayout dataContainer;
    private LinearLayout emptyViewContainer;
    private AVLoadingIndicatorView loadingIndicator;

    /**
     * Resolved once in initColorFromResources and returned by getStateColor, so they must be set
     * before the first setModel.
     */
    private int greenColor;
    private int yellowColor;
    private int redColor;

    /**
     * All three constructors store the context and run the same onCreate, so creation from code or
     * from XML ends in the same state.
     */
    public FleetScoreView(Context context) {
        super(context);
        this.context = context;
        onCreate();
    }

    @Override
    public FleetScoreView getView() {
        return this;
    }

    public FleetScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        onCreate();
    }

    public FleetScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        onCreate();
    }

    /**
     * Does nothing here; taps are passed to the model's delegate by the listener from
     * addClickListener, not to this method.
     */
    @Override
    public void viewTapped(FleetScoreView fleetScoreView) {

    }

    private void onCreate() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater mInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating into this with attach set to true adds the layout's children directly, and
        // bindViews needs them in place before any findViewById.
        mInflater.inflate(R.layout.view_fleet_score, this, true);

        // Colors and view lookups come before initFleetScoreState, because setModel writes to the
        // bound views and reads the colors.
        initColorFromResources();
        bindViews();

        // The data container stays hidden until handleSafetyScoreUpdate shows it.
        setEmptyStateView(true);

        initFleetScoreState();
    }

    /**
     * Placeholder with every value zero and a null delegate, so taps do nothing. By the tie rule
     * in setViewValues the rows read 0%, 0% and 100% green.
     */
    private void initFleetScoreState() {
        SafetyColorResBucket neutral = SafetyColorResBucket.RED;
        setModel(new FleetScoreModel(0, neutral,
                "Red",0, neutral,
                "Yellow", 0, SafetyColorResBucket.YELLOW,
                "Green", 0, SafetyColorResBucket.GREEN, null));


    }

    private void initColorFromResources() {
        this.greenColor = ContextCompat.getColor(context, R.color.timerViewGreenColor);
        this.yellowColor = ContextCompat.getColor(context, R.color.timerViewYellowColor);
        this.redColor = ContextCompat.getColor(context, R.color.timerViewRedColor);
    }

    private void bindViews() {
        this.safetyScoreStateView = findViewById(R.id.flsc_safety_score_progress);
        this.safetyScoreTxtView = findViewById(R.id.flsc_safety_score);
        this.safetyLevelRedValue = findViewById(R.id.flsc_safety_red_value);
        this.safetyLevelRedTitle = findViewById(R.id.flsc_safety_red_title);
        this.safetyLevelYellowValue = findViewById(R.id.flsc_safety_yellow_value);
        this.safetyLevelYellowTitle = findViewById(R.id.flsc_safety_yellow_title);
        this.safetyLevelGreenValue = findViewById(R.id.flsc_safety_green_value);
        this.safetyLevelGreenTitle = findViewById(R.id.flsc_safety_green_title);
        this.headerTitleTextView = findViewById(R.id.headerTitleTextView);
        this.scoreDescTextView = findViewById(R.id.scoreDescTextView);
        this.levelDistTextView = findViewById(R.id.levelDistTextView);

        this.mChart = findViewById(R.id.flsc_chart);

        this.dataContainer = findViewById(R.id.allContainer);
        this.emptyViewContainer = findViewById(R.id.noTripsContainer);
        this.loadingIndicator = findViewById(R.id.loading_indicator);
    }

    public FleetScoreModel getModel() {
        return model;
    }

    /**
     * The model is stored first because the click listener and setViewValues both read it through
     * getModel; each call replaces the listener and redraws.
     */
    public void setModel(FleetScoreModel model) {
        this.model = model;

        addClickListener();
        setViewValues();
    }

    private void addClickListener() {
        // The model is read at tap time, so a later setModel changes the delegate without
        // rebinding. The cast holds because the listener is set on this view, so v is this
        // FleetScoreView.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getModel().getDelegate() != null) {
                    getModel().getDelegate().viewTapped((FleetScoreView) v);
                }
            }
        };

        setOnClickListener(listener);
    }

    private void setViewValues() {
        safetyScoreTxtView.setText(String.valueOf(getModel().getSafetyScore()));
        safetyScoreStateView.setTextEnabled(false);
        safetyScoreStateView.setInterpolator(new AccelerateDecelerateInterpolator());
        safetyScoreStateView.setStartAngle(45);
        // The progress is a fixed value, not derived from the score; only the circle color follows
        // the model.
        safetyScoreStateView.setProgress(-75);
        safetyScoreStateView.setCircleColor(getStateColor(getModel().getSafetyScoreState()));

        // The three header texts are replaced only for managers; other users keep the texts from
        // the layout.
        if (Dal.getInstance().getDriverInfo().isManager())
        {
            headerTitleTextView.setText(R.string.managerOnlySafetyScoreboardView_Title);
            scoreDescTextView.setText(R.string.fleet_score_capitalized);
            levelDistTextView.setText(R.string.dashboard_safety_levels_capitalized);
        }

        int redValue = getModel().getSafetyLevel1Value();
        int yellowValue = getModel().getSafetyLevel2Value();
        int greenValue = getModel().getSafetyLevel3Value();
        // The sum is a float, so the divisions below are floating point; integer division would
        // floor every share below the total to zero.
        float barValue = (float) greenValue + yellowValue+ (float)redValue;
        // A zero total becomes 1, so every share comes out 0 instead of NaN.
        if(barValue==0)
            barValue = 1;
        trueGreenValue = (int)Math.floor(greenValue/barValue * 100);
        trueYellowValue = (int)Math.floor(yellowValue/barValue * 100);
        trueRedValue =(int)Math.floor(redValue/barValue * 100);

        // give the rounding remainder to the largest level so the percentages add up to 100
        int addToValue = 100 - trueRedValue - trueYellowValue - trueGreenValue;
        // Ties go to green first, then yellow, then red. Example: red 2, yellow 1, green 0 gives a
        // total of 3 and floors of 66, 33 and 0; the remainder 1 goes to red, which becomes 67.
        // Values 1, 1, 1 give 33 each, and green becomes 34. All zeros give a remainder of 100,
        // which goes to green.
        if(greenValue >= yellowValue && greenValue >= redValue)
            trueGreenValue = trueGreenValue + addToValue;
        else
            if(yellowValue >= greenValue && yellowValue >= redValue)
                trueYellowValue = trueYellowValue + addToValue;
        else
            trueRedValue = trueRedValue + addToValue;

        safetyLevelRedValue.setText(trueRedValue+"%");
        safetyLevelYellowValue.setText(trueYellowValue+"%");
        safetyLevelGreenValue.setText(trueGreenValue+"%");

        // Only the text color of each fixed title is changed, taken from that level's state.
        setSafetyLevelProperties(safetyLevelRedTitle, getModel().getSafetyLevel1(), getModel().getSafetyLevel1State());
        setSafetyLevelProperties(safetyLevelYellowTitle, getModel().getSafetyLevel2(), getModel().getSafetyLevel2State());
        setSafetyLevelProperties(safetyLevelGreenTitle, getModel().getSafetyLevel3(), getModel().getSafetyLevel3State());

        // configure pie chart
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        int offsetValue = 5;
        mChart.setExtraOffsets(offsetValue, 10, offsetValue, offsetValue);

        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(false);

        mChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);

        // Must run after the percentages above are computed, since setChartData reads the
        // true*Value fields.
        setChartData();
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.setDrawEntryLabels(false);

    }

    /**
     * Builds three slices in red, yellow, green order from the rounded percentages; the colors
     * list is matched to the slices by index.
     */
    private void setChartData() {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        entries.add(new PieEntry(trueRedValue));
        entries.add(new PieEntry(trueYellowValue));
        entries.add(new PieEntry(trueGreenValue));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(4);
        // With no selection shift and highlight-per-tap off, slices never move outward on touch.
        dataSet.setSelectionShift(0f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(getStateColor(getModel().getSafetyLevel1State()));
        colors.add(getStateColor(getModel().getSafetyLevel2State()));
        colors.add(getStateColor(getModel().getSafetyLevel3State()));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());

        data.setValueTextSize(0);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // Forces a redraw so the new data appears at once.
        mChart.invalidate();
    }

    private void setSafetyLevelProperties(TextView safetyLevelTitle, String title, SafetyColorResBucket stateColor) {
        safetyLevelTitle.setTextColor(getStateColor(stateColor));
    }

    /**
     * Maps a bucket to one of the three resource colors, and any other constant falls back to red.
     * A null bucket throws a NullPointerException from the switch.
     */
    private int getStateColor(SafetyColorResBucket safetyColorResBucketState) {
        switch (safetyColorResBucketState) {
            case RED: return redColor;
            case GREEN: return greenColor;
            case YELLOW: return yellowColor;
            default: return redColor;
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // The Dal delivers onLoading and update on the UI thread, which the view changes in them
        // need.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object object) {
        // For a failure outcome, the card shows the empty container and stops. Any other
        // DalOutcomes value falls through to the data-type check.
        if(object instanceof DalOutcomes) {
            switch ((DalOutcomes)object){
                case RESPONSE_FAILED:
                case RESPONSE_EMPTY:
                case REQUEST_NETWORK_FAILED:
                case UNAUTHORIZED_REQUEST:
                    setEmptyStateView(true);
                    setLoadingMode(false);
                    return;
            }
        }

        setLoadingMode(false);

        // Only SafetyScoreFleet payloads are acted on. For that type, anything that is not a
        // FleetScoreModel, including a non-failure outcome, shows the empty container.
        if (dataType == DalDataTypeEnum.SafetyScoreFleet) {
            if (object instanceof FleetScoreModel) {
                handleSafetyScoreUpdate((FleetScoreModel)object);
            } else {
                setEmptyStateView(true);
                setLoadingMode(false);
            }
        }
    }

    /**
     * The model is applied before the data container is shown, so the container never appears with
     * the previous values.
     */
    private void handleSafetyScoreUpdate(FleetScoreModel safetyScoreModel) {
        setModel(safetyScoreModel);
        setEmptyStateView(false);
    }

    private void setEmptyStateView(boolean isEmptyView) {
        if(isEmptyView) {
            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(VISIBLE);
        }
        else {
            dataContainer.setVisibility(VISIBLE);
            emptyViewContainer.setVisibility(GONE);
        }
    }

    /**
     * Loading on hides both containers. Loading off only hides the indicator, so the caller then
     * picks a container with setEmptyStateView.
     */
    private void setLoadingMode(boolean isInLoadingMode) {
        if(isInLoadingMode) {
            loadingIndicator.show();
            loadingIndicator.setVisibility(VISIBLE);
            this.dataContainer.setVisibility(GONE);
            this.emptyViewContainer.setVisibility(GONE);
        } else {
            loadingIndicator.hide();
            loadingIndicator.setVisibility(GONE);
        }
    }

    @Override
    public void onLoading() {
        setLoadingMode(true);
    }

    @Override
    public void onResume() {
        // After this, update receives SafetyScoreFleet data and outcomes until onPause.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.SafetyScoreFleet, this);
    }

    @Override
    public void onPause() {
        // Stops updates to a paused card; onResume registers again.
        Dal.getInstance().unregister(this);
    }
}
