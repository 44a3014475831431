/*
 * The picker's getMonthCells builds one of these for each cell of a month grid, and MonthView
 * reads it when binding the cell. The date, day number, month flag and today flag are fixed at
 * construction; the shown state is filled in afterwards through the package-level fields.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

import java.util.Date;

/**
 * One day cell of a month grid: its date and how it is shown.
 */
public class MonthCellDescriptor {
    private final Date date;
    /**
     * Day of month shown in the cell.
     */
    private final int value;
    private final boolean isCurrentMonth;
    private final boolean isToday;
    boolean isSelectable;
    boolean isSelected;
    boolean isHighlighted;
    boolean isDeactivated;
    RangeState rangeState = RangeState.NONE;

    MonthCellDescriptor(Date date, boolean isCurrentMonth, boolean isSelectable, boolean isToday, int value) {
        this.date = date;
        this.isCurrentMonth = isCurrentMonth;
        this.isSelectable = isSelectable;
        this.isToday = isToday;
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSelectable() {
        // A deactivated day is never selectable, whatever the date bounds gave.
        return isSelectable && !isDeactivated;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public RangeState getRangeState() {
        return rangeState;
    }
}
