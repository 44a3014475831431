// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the slices of a pie with their colours and spacing.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet implements IPieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    /** Space between slices in dp, at most 20. */
    public void setSliceSpace(float spaceDp) { this.sliceSpace = Math.max(0f, Math.min(spaceDp, 20f)); }

    /**
     * Stored in dp as given, unlike the library, which converts the shift to pixels when it is
     * set.
     */
    public void setSelectionShift(float shiftDp) { this.selectionShift = shiftDp; }

    @Override public String getLabel() { return label; }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public PieEntry getEntryForIndex(int index) { return entries.get(index); }
    @Override public int getColor(int index) { return colors.get(index % colors.size()); }
    @Override public float getSliceSpace() { return sliceSpace; }
    @Override public float getSelectionShift() { return selectionShift; }
}
