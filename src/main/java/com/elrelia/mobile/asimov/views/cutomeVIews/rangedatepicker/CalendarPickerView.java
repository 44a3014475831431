package com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The range date picker of the personal duty calendar (personal_calendar layout); the same
 * month list as CalendarPickerViewB.
 */
public class CalendarPickerView extends CalendarPickerViewB {
    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
