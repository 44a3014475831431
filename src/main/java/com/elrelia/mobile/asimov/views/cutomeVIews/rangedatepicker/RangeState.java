/*
 * Lists the positions a date can hold in a range: none, first, middle, last, and an active-range
 * variant of the first, middle and last positions.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

public enum RangeState {
    NONE,
    FIRST,
    MIDDLE,
    LAST,
    MIDDLE_AS_AN_ACTIVE_RANGE,
    FIRST_AS_AN_ACTIVE_RANGE,
    LAST_AS_AN_ACTIVE_RANGE
}
