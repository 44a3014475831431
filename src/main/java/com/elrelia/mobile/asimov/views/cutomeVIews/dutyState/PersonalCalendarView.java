package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elrelia.mobile.asimov.databinding.PersonalCalendarBinding;

/**
 * The personal duty calendar of the duty state dialog: the calendar with its start and end time
 * buttons (layout personal_calendar). The dialog shows, hides and fades it.
 */
public class PersonalCalendarView extends FrameLayout {

    public PersonalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PersonalCalendarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
