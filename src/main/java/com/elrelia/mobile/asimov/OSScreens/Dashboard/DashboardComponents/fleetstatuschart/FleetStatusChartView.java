/*
 * Dashboard card that inflates a pie chart and three labels, then renders a FleetStatusChartModel
 * into them: driving and idling become two slices and two percent labels, and total time becomes
 * hours and minutes. Every constructor runs onCreate, which inflates the layout, binds the views
 * and installs a built-in model whose delegate is the view itself. setModel is the entry point for
 * new data; it sets the tap handler and redraws everything from the model. Taps go to the model's
 * delegate, and the default delegate does nothing with them.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetstatuschart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.R;

import java.util.ArrayList;
import java.util.Locale;

public class FleetStatusChartView extends LinearLayout implements ComponentInterface, FleetStatusChartViewDelegateInterface {

    private Context mContext;
    /**
     * Current model, read by the tap handler and by every rendering step, so it must be set before
     * setViewValues runs.
     */
    private FleetStatusChartModel fleetStatusChartModel;
    private PieChart mChart;
    private TextView idlingTxtView,
            drivingTxtView,
            totalTimeTxtView;

    @Override
    public FleetStatusChartView getView(){
        return this;
    }

    public FleetStatusChartView(Context context) {
        super(context);

        mContext = context;
        onCreate();
    }

    public FleetStatusChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        onCreate();
    }

    public FleetStatusChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        onCreate();
    }

    /**
     * The listener reads the model when the tap happens, so a later setModel changes which
     * delegate is told, and a null delegate makes the tap do nothing. The cast is sound because
     * the listener is only attached to this view, and setOnClickListener replaces the earlier
     * listener, so calling this on every setModel does not stack handlers.
     */
    private void addClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getModel().getDelegate() != null) {
                    getModel().getDelegate().viewTapped((FleetStatusChartView) v);
                }
            }
        });
    }

    /**
     * Must run after inflation, since findViewById only searches this view's children.
     */
    private void bindViews() {
        mChart = findViewById(R.id.fsc_chart);
        idlingTxtView = findViewById(R.id.fsc_idling);
        drivingTxtView = findViewById( R.id.fsc_driving);
        totalTimeTxtView = findViewById( R.id.fsc_total_time);
    }

    private void onCreate() {

        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated layout as children of this LinearLayout, which is
        // where bindViews looks for them.
        layoutInflater.inflate(R.layout.view_fleet_status_chart, this, true);

        bindViews();

        // Views are already bound here because setModel renders at once; with these values the
        // labels show 30% driving and 70% idling, and the time 999900 becomes 277 hours and 2700
        // seconds left over, shown as "277:45 h".
        setModel(new FleetStatusChartModel(70,
                30,
                999900,
                this));
    }

    public FleetStatusChartModel getModel() {
        return fleetStatusChartModel;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    public void setModel(FleetStatusChartModel model) {
        this.fleetStatusChartModel = model;

        addClickListener();
        setViewValues();
    }

    /**
     * Driving is entry 0 and idling entry 1, both taken as raw model values; because setViewValues
     * turns on percent mode, each slice is sized by its share of their sum, so 1 and 3 would draw
     * as 25% and 75%.
     */
    private void setChartData() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(fleetStatusChartModel.getDriving()));
        entries.add(new PieEntry(fleetStatusChartModel.getIdling()));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(4f);
        dataSet.setSelectionShift(0f);

        ArrayList<Integer> colors = new ArrayList<>();

        // The data set picks colors by entry index, so with two entries only the first two colors
        // of this combined list are used.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        ChartData<IPieDataSet> chartData = new PieData((dataSet));
        chartData.setValueFormatter(new PercentFormatter());
        chartData.setValueTextSize(0);
        chartData.setValueTextColor(Color.WHITE);
        mChart.setData(chartData);

        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Total time is cut into whole hours and leftover whole minutes, and seconds are dropped: 5400
     * gives 1 hour and (5400 % 3600) / 60 = 30 minutes, shown as "01:30 h". %02d pads to two
     * digits but does not cap, so hours above 99 print in full. The idling and driving labels show
     * the raw model numbers with a percent sign appended; no share is computed for them.
     */
    private void setViewValues() {
        String totalTimeVal = (String.format(Locale.ENGLISH,"%02d", (int) (fleetStatusChartModel.getTotalTime() / 3600f))) + ":" +
                (String.format(Locale.ENGLISH,"%02d", (int) ((fleetStatusChartModel.getTotalTime() % 3600f) / 60f))) + " h";
        totalTimeTxtView.setText(totalTimeVal);

        String pIdling = fleetStatusChartModel.getIdling() + "%";
        idlingTxtView.setText(pIdling);

        String pDriving = fleetStatusChartModel.getDriving() + "%";
        drivingTxtView.setText(pDriving);

        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(false);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);

        setChartData();

        mChart.getLegend().setEnabled(false);
        mChart.setDrawEntryLabels(false);
    }

    /**
     * Empty, so with the default model a tap has no effect; tap handling needs a model built with
     * another delegate.
     */
    @Override
    public void viewTapped(FleetStatusChartView view) {

    }


}
