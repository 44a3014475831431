/*
 * Tracks a one-month date window for a trip history header and tells a listener how to redraw it.
 * The window starts on the current month and moves one month at a time through nextTapped and
 * prevTapped. Each move ends in updateInterface, which sends the next and previous button states,
 * then the month label with both bounds as yyyy-MM-dd strings. The constructor sends nothing, so
 * the owner must call updateInterface once to get the first state.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory.tripManagement;

import android.content.Context;

import com.yariksoffice.lingver.Lingver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.Months;

public class TripsExpensesDateHeaderModel {

    private static final int DAYS_IN_A_YEAR = 365;
    /**
     * The fixed US locale keeps the bound strings the same whatever the app language.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private SimpleDateFormat dateMonthFormat;


    /**
     * Starts false because the first window holds today; it changes only in the two private update
     * methods.
     */
    private boolean nextShouldBeEnabled = false;
    private Date fromDate;
    private Date toDate;
    private Date previousLimitDate;

    private Context context;
    private DateHeaderModelInterface dateHeaderModelInterface;

    /**
     * Starts the header on the current month: from the first day of this month to the first day of the next one.
     */
    public TripsExpensesDateHeaderModel(Context context, DateHeaderModelInterface dateHeaderModelInterface) {
        this.context = context;
        dateMonthFormat = new SimpleDateFormat("MMMM", Lingver.getInstance().getLocale());
        this.dateHeaderModelInterface = dateHeaderModelInterface;
        Calendar calendar = Calendar.getInstance(Locale.US);
        Calendar startCalendar = (Calendar) calendar.clone();
        // Only the day is reset, so fromDate and toDate keep the current time of day until the
        // first month move, where LocalDate drops it.
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        this.fromDate = startCalendar.getTime();

        Calendar endCalendar = (Calendar) startCalendar.clone();
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        this.toDate = endCalendar.getTime();

        Calendar previousLimitDateCalendar = Calendar.getInstance(Locale.US);
        previousLimitDateCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 12);
        this.previousLimitDate = previousLimitDateCalendar.getTime();
    }

    private void updateModelToNextWeek() {
        fromDate = new LocalDate(fromDate).plusMonths(1).toDate();
        LocalDate weekEndDate = new LocalDate(toDate).plusMonths(1);
        toDate = weekEndDate.toDate();
        // Today at midnight is compared with the new end. On the 15th of a month, a step to the
        // window ending on that month's 1st keeps next on; the step to the window ending on the
        // following 1st turns it off.
        nextShouldBeEnabled = !(new LocalDate(new Date()).toDate().before(weekEndDate.toDate()));
    }

    private void updateModelToPrev() {
        fromDate = new LocalDate(fromDate).minusMonths(1).toDate();
        toDate = new LocalDate(toDate).minusMonths(1).toDate();
        // Any earlier window lies wholly before today, so next is always allowed after stepping
        // back.
        nextShouldBeEnabled = true;
    }

    public String currentWeekDescription() {
        String dateAsString = dateMonthFormat.format(fromDate);
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(fromDate);
        int year = dateCalendar.get(Calendar.YEAR);
        return dateAsString + " " + year;
    }

    public void nextTapped() {
        if (!nextShouldBeEnabled) return;
        updateModelToNextWeek();
        updateInterface();
    }

    public void updateInterface() {
        String startDate = sdf.format(fromDate);
        String endDate = sdf.format(toDate);
        dateHeaderModelInterface.nextShouldBeEnabled(nextShouldBeEnabled);
        dateHeaderModelInterface.prevShouldBeEnabled(prevShouldBeEnabled());
        dateHeaderModelInterface.dateUpdated(currentWeekDescription(), startDate, endDate);
    }


    public boolean prevShouldBeEnabled() {
        final LocalDate start = new LocalDate(fromDate);
        final LocalDate end = new LocalDate(new Date());
        Months monthsBetween = Months.monthsBetween(start, end);
        // Counts whole months from the window start to today. It is 0 on the current month, and
        // prev stays on down to 10 and turns off at 11, so the current month and the 11 before it
        // can be reached.
        return (monthsBetween.getMonths() < 11);
    }

    public void prevTapped() {
        // No enabled check is made here; prevShouldBeEnabled only reaches the caller as a button
        // state.
        updateModelToPrev();
        updateInterface();
    }

    public interface DateHeaderModelInterface {
        void dateUpdated(String dataDescription, String from, String to);

        void nextShouldBeEnabled(boolean nextShouldBeEnabled);

        void prevShouldBeEnabled(boolean prevShouldBeEnabled);
    }

}
