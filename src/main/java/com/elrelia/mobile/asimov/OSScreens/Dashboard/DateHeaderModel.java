/*
 * Tracks one seven-day window and turns it into header text, button states and query strings. The
 * window starts on the current week's first day and moves in seven-day steps through nextTapped
 * and prevTapped. Each step ends in updateInterface, which reports next enabled, previous enabled,
 * then the description with start and end strings, in that order. Forward steps stop at the week
 * holding today, and going back is reported as enabled while the window starts under 90 days ago.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard;

import android.content.Context;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.yariksoffice.lingver.Lingver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DateHeaderModel {

    /**
     * A fixed US locale keeps the query strings in ASCII digits whatever the app language.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private Date fromDate, toDate;


    public interface DateHeaderModelInterface {
        void prevShouldBeEnabled(boolean shouldBeEnabled);
        void nextShouldBeEnabled(boolean shouldBeEnabled);
        void dateUpdated(String dateDescription, String fromDate, String toDate, Boolean availableData);
    }


    /**
     * Starts false because the window starts on the current week.
     */
    private boolean nextShouldBeEnabled = false;

    private SimpleDateFormat dateMonthFormat;

    private Context context;

    private DateHeaderModelInterface dateHeaderModelInterface;

    public DateHeaderModel(Context context, DateHeaderModelInterface delegate) {
        this.context = context;
        this.dateMonthFormat =  new SimpleDateFormat("MMM", Lingver.getInstance().getLocale());

        this.dateHeaderModelInterface = delegate;

        Calendar calendar = (Calendar) Calendar.getInstance(Locale.US).clone();
        // Moves back to the week's first day: with Sunday as day 1 and today a Wednesday (4), it
        // adds 1 - 4 = -3 days, keeping the time of day.
        calendar.add(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK));
        fromDate = calendar.getTime();
        Calendar weekEndCalendar = (Calendar) calendar.clone();
        weekEndCalendar.add(Calendar.DAY_OF_YEAR, 6);
        toDate = weekEndCalendar.getTime();
    }

    private void updateModelToNextWeek() {
        fromDate = new LocalDate(fromDate).plusDays(7).toDate();
        toDate = new LocalDate(toDate).plusDays(7).toDate();
        LocalDate nextDate = new LocalDate(toDate).plusDays(7);
        Date today = new Date();
        // Both sides are midnight dates, so next stays enabled only while the new last day is not
        // after today.
        nextShouldBeEnabled = !(new LocalDate(today).plusDays(7).toDate().before(nextDate.toDate()));
    }

    private void updateModelToPrev() {
        fromDate = new LocalDate(fromDate).minusDays(7).toDate();
        toDate = new LocalDate(toDate).minusDays(7).toDate();
        nextShouldBeEnabled = true;
    }

    public boolean nextShouldBeEnabled() {
        return nextShouldBeEnabled;
    }

    public boolean prevShouldBeEnabled() {
        Date today = new Date();
        LocalDate todayLocalDate = new LocalDate(today);
        LocalDate fromDateLocalDate = new LocalDate(this.fromDate);
        Days daysDiff = Days.daysBetween(fromDateLocalDate, todayLocalDate);
        // A start 84 days back allows one more step; after it the start is 91 days back and this
        // returns false.
        return daysDiff.getDays() < 90;
    }


    public String currentWeekDescription() {
        boolean nextShouldBeEnabled = nextShouldBeEnabled();

        // On the current week, where next is disabled, the fixed last-seven-days text replaces the
        // range.
        if (nextShouldBeEnabled) {
            String startMonthInMonthsFormat = dateMonthFormat.format(fromDate);
            String endMonthInMonthsFormat = dateMonthFormat.format(toDate);
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.setTime(fromDate);
            int startDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(toDate);
            int endDay = calendar.get(Calendar.DAY_OF_MONTH);

            // Gives startDay - endDay Month, or both months when the week crosses one.
            String str = startDay + " - " + endDay + " " + endMonthInMonthsFormat;

            if (!startMonthInMonthsFormat.equals(endMonthInMonthsFormat)) {
                str = startDay + " " + startMonthInMonthsFormat + " - " + endDay + " " + endMonthInMonthsFormat;
            }

            return str;
        } else {

            if (context != null)
                return context.getString(R.string.date_header_last_seven_days);
            else
                return context.getString(R.string.date_header_last_seven_days);
        }
    }


    public void nextTapped() {
        if (!nextShouldBeEnabled()) {
            return;
        }

        updateModelToNextWeek();
        updateInterface(true);
    }


    public void prevTapped() {
        updateModelToPrev();
        updateInterface(true);
    }


    /**
     * Query strings come from the given dates; description and button states still come from the
     * stored window.
     */
    public void updateInterfaceWithDate(Date fromDate, Date toDate) {
        String startDateStr = sdf.format(fromDate);
        String endDateStr = sdf.format(toDate);

        Calendar cal = Calendar.getInstance(Locale.US);
        try {
            cal.setTime(sdf.parse(endDateStr));
            cal.add(Calendar.DATE,1);
            endDateStr = sdf.format(cal.getTime());
        }
        catch (Exception e) {
            Logger.log("DashboardAdapter","Failed to parse date in dateUpdated() method with exception: " + e.getMessage(), Logger.DEBUG);
        }

        dateHeaderModelInterface.nextShouldBeEnabled(nextShouldBeEnabled());
        dateHeaderModelInterface.prevShouldBeEnabled(prevShouldBeEnabled());
        dateHeaderModelInterface.dateUpdated(currentWeekDescription(), startDateStr, endDateStr, false);
    }

    public void updateInterface(Boolean userActivated) {
        String startDateStr = sdf.format(fromDate);
        String endDateStr = sdf.format(toDate);

        Calendar cal = Calendar.getInstance(Locale.US);
        try {
            // The format-parse round trip drops the time of day before adding one day; on failure
            // this is logged and the unshifted end is sent.
            cal.setTime(sdf.parse(endDateStr));
            cal.add(Calendar.DATE,1);
            endDateStr = sdf.format(cal.getTime());
        }
        catch (Exception e) {
            Logger.log("DashboardAdapter","Failed to parse date in dateUpdated() method with exception: " + e.getMessage(), Logger.DEBUG);
        }

        dateHeaderModelInterface.nextShouldBeEnabled(nextShouldBeEnabled());
        dateHeaderModelInterface.prevShouldBeEnabled(prevShouldBeEnabled());
        dateHeaderModelInterface.dateUpdated(currentWeekDescription(), startDateStr, endDateStr, userActivated);
    }
}
