/*
 * Dashboard card that counts live vehicles and shows which share of them are driving, parked or in
 * an unknown location, both as text percentages and as a pie chart. It listens to the data layer
 * for LiveVehicleResponse data only between onResume and onPause. update receives either a
 * DalOutcomes status, which switches the card to its empty view, or a list of vehicles, which
 * handleNewData tallies and renders. Three areas, a loading indicator, an empty state and the data
 * area, are toggled by setLoadingMode and setEmptyStateView. Sizes and margins are chosen once, at
 * construction, from the screen width.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.quickLocator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class QuickLocatorDashboardView extends LinearLayout implements ComponentInterface, DalUpdatableInterface {

    /**
     * Holds the counts and the chart; it becomes visible only after a non-null list has been
     * rendered.
     */
    private LinearLayout dataContainer;
    private TextView drivingValue;
    private TextView parkedValue;
    private TextView unknownLocationValue;
    /**
     * Slice colors are loaded from resources in init; setChartData reads them, and it only runs
     * after construction.
     */
    private int drivingCountColor;
    private int locationUnknownCountColor;
    private int parkingCountColor;
    private int defaultEmptyStateColor;
    private LinearLayout loadingIndicatorContainer;
    private LinearLayout emptyViewContainer;
    /**
     * driverCount shows the size of the latest list, counting every vehicle whatever its state.
     */
    private TextView drivingLabel, parkedLabel, locationLabel, driverCount;
    private LinearLayout vehicleStatsContains;
    private LinearLayout valuesContainer;
    private AVLoadingIndicatorView loadingIndicator;
    private PieChart pieChart;

    public QuickLocatorDashboardView(Context context) {
        super(context);
        init();
    }

    public QuickLocatorDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickLocatorDashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.quick_locator_dashboard_layout_better, this, true);
        dataContainer = findViewById(R.id.allContainer);
        driverCount = findViewById(R.id.quick_locator_driver_count_txt);
        emptyViewContainer = findViewById(R.id.noTripsContainer);
        loadingIndicatorContainer = findViewById(R.id.loadingIndicatorContainer);
        drivingValue = findViewById(R.id.driving_value);
        parkedValue = findViewById(R.id.parked_value);
        unknownLocationValue = findViewById(R.id.location_unknown_value);
        pieChart = findViewById(R.id.qlc_chart);
        loadingIndicator = findViewById(R.id.loadingIndicator);
        vehicleStatsContains = findViewById(R.id.vehicleStatesContainer);
        drivingLabel = findViewById(R.id.driving_label);
        parkedLabel = findViewById(R.id.parked_label);
        locationLabel = findViewById(R.id.location_label);
        valuesContainer = findViewById(R.id.valuesContainer);
        // Runs after every findViewById above, because it resizes and re-margins those views.
        setupUiAccordingToWidth();

        initColorFromResources();


    }

    private void initColorFromResources() {
        drivingCountColor = ContextCompat.getColor(getContext(), R.color.drivingCountColor);
        parkingCountColor = ContextCompat.getColor(getContext(), R.color.parkingCountColor);
        locationUnknownCountColor = ContextCompat.getColor(getContext(), R.color.locationUnknownCountColor);
        defaultEmptyStateColor = ContextCompat.getColor(getContext(), R.color.quick_locator_pie_chart_default_color);
    }

    /**
     * Empty and failure outcomes are handled alike: the empty view is shown and the indicator
     * hidden. Any other data is cast to a vehicle list without checking the element type. Null
     * data fails the instanceof test and reaches handleNewData as a null list, which that method
     * handles.
     */
    @Override
    public void update(DalDataTypeEnum dalDataType, Object data) {

        if (data instanceof DalOutcomes) {
            DalOutcomes dataOutcome = (DalOutcomes) data;
            if (dataOutcome == DalOutcomes.RESPONSE_EMPTY) {
                setEmptyStateView(true);
                initQuickLocatorDashboardState();
                setLoadingMode(false);
                return;
            } else if (dataOutcome == DalOutcomes.RESPONSE_FAILED ||
                    dataOutcome == DalOutcomes.REQUEST_NETWORK_FAILED ||
                    dataOutcome == DalOutcomes.UNAUTHORIZED_REQUEST) {
                setEmptyStateView(true);
                initQuickLocatorDashboardState();
                setLoadingMode(false);
                return;
            }
        }

        List<LiveVehicleResponse> responseList = (List<LiveVehicleResponse>) data;
        handleNewData(responseList);
    }

    private void handleNewData(List<LiveVehicleResponse> responseList) {

        if (responseList == null) {
            setLoadingMode(false);
            setEmptyStateView(true);
            return;
        }

        // An empty list makes every ratio 0/0, which is NaN; Math.floor keeps NaN and the int cast
        // turns it into 0. So all three shares are 0, the count shows 0, and the chart falls back
        // to its single default slice.
        double totalRecords = responseList.size();
        double drivers = 0;
        double parked = 0;
        double unknown = 0;

        driverCount.setText(String.valueOf(responseList.size()));
        for (LiveVehicleResponse liveVehicleResponse : responseList) {
            // States 0, 1 and 2 count as parked, driving and unknown. Any other state adds to the
            // total but to no bucket, so the three shares then sum to less than 100.
            int state = liveVehicleResponse.realmGet$vehicleState();
            switch (state) {
                case 0:
                    parked++;
                    break;
                case 1:
                    drivers++;
                    break;
                case 2:
                    unknown++;
                    break;
            }
        }
        // Each share is floored, so the three can fall short of 100. If they are not all zero and
        // do not already sum to 100, exactly one share gets one extra point. With three equal
        // non-zero shares, as with one vehicle in each state (33, 33, 33), driving becomes 34.
        int driversPercentage = (int) Math.floor((drivers / totalRecords) * 100);
        int parkedPercentage = (int) Math.floor((parked / totalRecords) * 100);
        int unknownPercentage = (int) Math.floor((unknown / totalRecords) * 100);

        //****Handle 0.3333 cases*****
        if ((driversPercentage == 0 && parkedPercentage == 0 && unknownPercentage == 0)
                || driversPercentage + parkedPercentage + unknownPercentage == 100) {
        } else if (driversPercentage == parkedPercentage && parkedPercentage == unknownPercentage && driversPercentage != 0) {
            driversPercentage++;
        } else if (driversPercentage > parkedPercentage) {
            // Driving gains the point only when it is strictly above both other shares. Example: 4
            // driving, 2 parked and 1 unknown floor to 57, 28 and 14; driving becomes 58, so the
            // total is 100. If driving ties with unknown for the top share, unknown gains it
            // instead.
            if (driversPercentage > unknownPercentage) {
                driversPercentage++;
            } else {
                unknownPercentage++;
            }
        } else {
            // Reached when driving is not above parked: parked gains the point if it is strictly
            // above unknown, otherwise unknown does, so a parked and unknown tie favours unknown.
            if (parkedPercentage > unknownPercentage) {
                parkedPercentage++;
            } else {
                unknownPercentage++;
            }
        }


        // The same format string renders all three shares, each passed as an int.
        drivingValue.setText(getResources().getString(R.string.quickLocatorDrivingDistribution, driversPercentage));
        parkedValue.setText(getResources().getString(R.string.quickLocatorDrivingDistribution, parkedPercentage));
        unknownLocationValue.setText(getResources().getString(R.string.quickLocatorDrivingDistribution, unknownPercentage));
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(false);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        setChartData(driversPercentage, parkedPercentage, unknownPercentage);

        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        // Hiding the indicator first and then showing the data area undoes any empty state left by
        // an earlier failed update.
        setLoadingMode(false);
        setEmptyStateView(false);

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void onLoading() {
        // Shows the indicator and hides both the data and the empty areas until the next update.
        setLoadingMode(true);
    }

    @Override
    public void onResume() {
        // Registers for live vehicle updates; onPause undoes this, so updates arrive only while
        // the card is resumed.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.LiveVehicleResponse, this);
    }

    @Override
    public void onPause() {
        Dal.getInstance().unregister(this);
    }

    private void initQuickLocatorDashboardState() {
    }

    /**
     * Showing the indicator hides the other two areas, but hiding it leaves them as they were, so
     * callers pair it with setEmptyStateView to choose one.
     */
    private void setLoadingMode(boolean isLoadingMode) {
        if (isLoadingMode) {
            //showLoadingMode
            loadingIndicatorContainer.setVisibility(VISIBLE);
            loadingIndicator.show();
            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(GONE);
        } else {
            //hideLoadingMode
            loadingIndicator.hide();
            loadingIndicatorContainer.setVisibility(GONE);
        }
    }

    private void setEmptyStateView(boolean shouldShowEmptyState) {
        if (shouldShowEmptyState) {
            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(VISIBLE);
        } else {
            dataContainer.setVisibility(VISIBLE);
            emptyViewContainer.setVisibility(GONE);
        }
    }

    /**
     * Only a width of exactly 480 selects the small set; every other width, larger or smaller,
     * uses the larger values. Spacing values are in dp and are converted to pixels; text sizes are
     * in sp.
     */
    private void setupUiAccordingToWidth() {

        int screenWidth = UiUtils.get().getScreenWidth(getContext());
        int labelTextSize;
        int pieChartTopMargin;
        int statisticsTopMargin;
        int statisticsEndMargin;
        int valuesTextTopMargin;
        int valuesEndMargin;
        int pieChartWidth;

        if (screenWidth == 480) {
            //This is small layout
            pieChartWidth = 110;
            pieChartTopMargin = 2;
            statisticsEndMargin = 10;
            statisticsTopMargin = 10;
            valuesTextTopMargin = 10;
            valuesEndMargin = 5;
            labelTextSize = 22;
        } else {
            pieChartWidth = 130;
            pieChartTopMargin = 5;
            statisticsEndMargin = 10;
            statisticsTopMargin = 15;
            valuesTextTopMargin = 15;
            valuesEndMargin = 10;
            labelTextSize = 25;
        }

        UiUtils.get().setViewWidth(pieChart, UiUtils.get().convertDpToPx(getContext(), pieChartWidth));
        // The chart gets a fixed 10 dp start margin; pieChartTopMargin is used below as the top
        // margin of the parked and unknown value and label views.
        UiUtils.get().setMargins(pieChart, UiUtils.get().convertDpToPx(getContext(), 10), 0, 0, 0);
        UiUtils.get().setMargins(vehicleStatsContains, 0, UiUtils.get().convertDpToPx(getContext(), statisticsTopMargin), UiUtils.get().convertDpToPx(getContext(), statisticsEndMargin), 0);
        UiUtils.get().setMargins(valuesContainer, 0, UiUtils.get().convertDpToPx(getContext(), valuesTextTopMargin), UiUtils.get().convertDpToPx(getContext(), valuesEndMargin), 0);
        UiUtils.get().setMargins(parkedValue, 0, UiUtils.get().convertDpToPx(getContext(), pieChartTopMargin), 0, 0);
        UiUtils.get().setMargins(unknownLocationValue, 0, UiUtils.get().convertDpToPx(getContext(), pieChartTopMargin), 0, 0);
        UiUtils.get().setMargins(parkedLabel, 0, UiUtils.get().convertDpToPx(getContext(), pieChartTopMargin), 0, 0);
        UiUtils.get().setMargins(locationLabel, 0, UiUtils.get().convertDpToPx(getContext(), pieChartTopMargin), 0, 0);

        // The minimum height equals the chosen width, so the chart area is at least square.
        pieChart.setMinimumHeight(UiUtils.get().convertDpToPx(getContext(), pieChartWidth));
        drivingLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        parkedLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        locationLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        drivingValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        parkedValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        unknownLocationValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);

    }

    /**
     * When all three shares are zero, as after an empty list, one full slice is drawn in the
     * default color instead of an empty chart.
     */
    private void setChartData(double driversPercentage, double parkedPercentage, double unknownPercentage) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        ArrayList<Integer> colors = new ArrayList<>();
        PieDataSet qlDataSet;

        if (driversPercentage == 0 && parkedPercentage == 0 && unknownPercentage == 0) {

            //If no data to show, then set the chart with 1 entry and the default no data color.
            entries.add(new PieEntry(1.0f));
            colors.add(defaultEmptyStateColor);

            qlDataSet = new PieDataSet(entries, "DriversStatus");
            qlDataSet.setColors(colors);

        } else {
            // Entries and colors are added in the same order, so the data set pairs driving,
            // parked and unknown with their colors by index. A zero share still gets its own
            // entry.
            entries.add(new PieEntry((float) (driversPercentage)));
            entries.add(new PieEntry((float) (parkedPercentage)));
            entries.add(new PieEntry((float) (unknownPercentage)));
            colors.add(drivingCountColor);
            colors.add(parkingCountColor);
            colors.add(locationUnknownCountColor);

            qlDataSet = new PieDataSet(entries, "DriversStatus");
            qlDataSet.setColors(colors);

        }

        // Slice spacing and the zero selection shift apply to both the default slice and the real
        // data.
        qlDataSet.setSliceSpace(4f);
        qlDataSet.setSelectionShift(0f);

        ChartData<IPieDataSet> quickLocatorChartData = new PieData(qlDataSet);
        quickLocatorChartData.setValueFormatter(new PercentFormatter());
        quickLocatorChartData.setValueTextSize(0);
        quickLocatorChartData.setValueTextColor(Color.WHITE);

        pieChart.setData(quickLocatorChartData);

        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
}
