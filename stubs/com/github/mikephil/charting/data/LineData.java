// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the lines of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public void addDataSet(LineDataSet dataSet) { mDataSets.add(dataSet); }

    /** The stand-in computes nothing ahead: the chart reads the sets as it draws. */
    public void notifyDataChanged() { }
}
