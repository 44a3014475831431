// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): turns a chart value into the text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
