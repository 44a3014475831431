// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the pie data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet {
    String getLabel();

    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    int getColor(int index);

    float getSliceSpace();

    float getSelectionShift();
}
