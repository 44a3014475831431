// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the points of one line, its colour and whether it shows.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean visible = true;
    private boolean drawCircles = true;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    /**
     * A null entry is appended here and true is returned, unlike the library, which returns false
     * for null and updates the set's min and max on each add.
     */
    public boolean addEntry(Entry entry) { return entries.add(entry); }

    public boolean removeFirst() {
        if (entries.isEmpty()) return false;
        entries.remove(0);
        return true;
    }

    public int getEntryCount() { return entries.size(); }

    public Entry getEntryForIndex(int index) { return entries.get(index); }

    public String getLabel() { return label; }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    public void setDrawCircles(boolean drawCircles) { this.drawCircles = drawCircles; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }
}
