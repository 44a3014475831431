package com.elrelia.mobile.asimov.utilities;

import android.content.res.Resources;
import android.util.Pair;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * Static date helpers. Every formatter is created per call except the shared yyyy-MM-dd one.
 */
public class DateUtils {
    /**
     * English locale keeps the digits ASCII whatever the device locale is.
     */
    private static final SimpleDateFormat dateFormatToGetTripsByDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static final long SECOND_MILLIS = 1000;  // 1 sec
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;  // 1 min
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;  // 1 hr
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;  // 1 day
    private static final long WEEK_MILLIS = 7 * DAY_MILLIS;  // 1 week
    private static final long MONTH_MILLIS = 31 * WEEK_MILLIS;

    /**
     * Gets the UTC offset from the OuPreferences, or from the device time zone if they are missing.
     * <p>
     * For period 1 the range runs from 7 days before now to 1 day after now, shifted by that offset.
     * Any other period gives empty strings.
     *
     * @param period - the user chosen period
     * @return the from and to dates as a {@link Pair} of formatted strings
     */
    @Nonnull
    public static Pair<String, String> convertPeriodToFromAndToRange(int period) {
        Prefernces ouPrefernces = Prefernces.getOuPreferencesUnmannaged();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Device offset in minutes, including DST. For example, UTC+2 with DST active gives
        // (7,200,000 + 3,600,000) / 60,000 = 180.
        int nowOffsetFromUtcWithDst = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (int) MINUTE_MILLIS;

        if (ouPrefernces != null) {
            // The OU value replaces the device offset and is used as minutes in the calculations
            // below.
            nowOffsetFromUtcWithDst = ouPrefernces.realmGet$ouTimeZone();
        } else {
            Logger.log("DateUtil", "OuPreferences is null for this user. Using device TimeZone to offset dates", Logger.ERROR);
        }

        String fromDate = "";
        String toDate = "";

        switch (period) {
            case 1:
                long nowMillis;
                Date localTimeDate;
                DateFormat serverDateFormat;
                // from date
                nowMillis = Calendar.getInstance().getTimeInMillis();
                // Now plus the offset, minus 7 days, formatted as a date only, so the time of day
                // is dropped.
                localTimeDate = new Date(nowMillis + TimeUnit.MINUTES.toMillis(nowOffsetFromUtcWithDst) - TimeUnit.DAYS.toMillis(7));
                serverDateFormat = (DateFormat) dateFormatToGetTripsByDate.clone();
                serverDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                fromDate = serverDateFormat.format(localTimeDate);
                // toDate
                // Adding +1 day to the current date
                nowMillis = Calendar.getInstance().getTimeInMillis();
                localTimeDate = new Date(nowMillis + TimeUnit.MINUTES.toMillis(nowOffsetFromUtcWithDst) + TimeUnit.DAYS.toMillis(1));
                toDate = serverDateFormat.format(localTimeDate);
                break;
        }
        return new Pair<>(fromDate, toDate);
    }

    /**
     * Gets the UTC offset from the OuPreferences, or from the device time zone if they are missing.
     * <p>
     * For period 1 the range runs from 7 days before now to 1 day after now, shifted by that offset.
     * Any other period gives the current date for both ends.
     *
     * @param period - the user chosen period
     * @return the from and to dates as a {@link Pair}
     */
    @Nonnull
    public static Pair<Date, Date> convertPeriodToFromAndToRangeAsDates(int period) {
        Prefernces ouPrefernces = Prefernces.getOuPreferencesUnmannaged();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int nowOffsetFromUtcWithDst = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (int) MINUTE_MILLIS;

        if (ouPrefernces != null) {
            nowOffsetFromUtcWithDst = ouPrefernces.realmGet$ouTimeZone();
        } else {
            Logger.log("DateUtil", "OuPreferences is null for this user. Using device TimeZone to offset dates", Logger.ERROR);
        }

        // For any period other than 1, both ends stay at the current moment.
        Date fromDate = new Date();
        Date toDate = new Date();

        switch (period) {
            case 1:
                long nowMillis;
                // Callers show these dates in the device zone, so its own offset is taken off again.
                long deviceOffsetMillis = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
                // from date
                nowMillis = Calendar.getInstance().getTimeInMillis();
                fromDate = new Date(nowMillis + TimeUnit.MINUTES.toMillis(nowOffsetFromUtcWithDst) - deviceOffsetMillis - TimeUnit.DAYS.toMillis(7));
                // toDate
                // Adding +1 day to the current date
                nowMillis = Calendar.getInstance().getTimeInMillis();
                toDate = new Date(nowMillis + TimeUnit.MINUTES.toMillis(nowOffsetFromUtcWithDst) - deviceOffsetMillis + TimeUnit.DAYS.toMillis(1));
                break;
        }
        return new Pair<>(fromDate, toDate);
    }

    /**
     * Returns one Date per day from begin up to end, inclusive, keeping begin's time of day. Day 1
     * 10:00 to day 3 09:00 gives days 1 and 2 only. If begin is after end, the list is empty.
     */
    public static List<Date> fillGapBetweenDates(Date begin, Date end) {
        Calendar current = Calendar.getInstance();      // creates calendar
        current.setTime(begin);            // sets calendar time/date

        Calendar endCalendar = Calendar.getInstance();      // creates calendar
        endCalendar.setTime(end);            // sets calendar time/date

        List<Date> dates = new ArrayList<>();
        while (!current.after(endCalendar)) {
            dates.add(current.getTime());
            current.add(Calendar.DATE, 1);
        }
        return dates;
    }

    public static String formatTime(Date date) {
        DateFormat timeFormatter = getTimeFormatter();
        timeFormatter.setTimeZone(TimeZone.getDefault());
        // Lowercases the 12-hour marker, for example "07:05 PM" becomes "07:05 pm". In 24-hour
        // format this has no effect.
        return timeFormatter.format(date).replace("AM", "am").replace("PM", "pm");
    }

    public static DateFormat get24HourTimeFormatter() {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    }

    public static Locale getCurrentLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * Returns null for future or non-positive timestamps. The buckets are uneven: 50 to 89 minutes
     * shows "1h ago", 130 minutes shows "2h ago", and anything from 48 hours up to 2 weeks shows
     * "1w ago". From 4 weeks on, the result is an English "MMM d" date.
     */
    public static String getTimeAgo(long timeStamp) {
        long now = System.currentTimeMillis();
        Locale locale = Locale.ENGLISH;
        if (timeStamp > now || timeStamp <= 0) {
            return null;
        }

        final long diff = now - timeStamp;
        if (diff < MINUTE_MILLIS) {
            return "Now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "1m ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + "m ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "1h ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + "h ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "Yesterday";
        } else if (diff < 2 * WEEK_MILLIS) {
            return "1w ago";
        } else if (diff < 3 * WEEK_MILLIS) {
            return "2w ago";
        } else if (diff < 4 * WEEK_MILLIS) {
            return "3w ago";
        } else {
            return new SimpleDateFormat("MMM d", locale).format(new Date(timeStamp));
        }
    }

    public static DateFormat getTimeFormatter() {
        if (is24HourFormat()) {
            return new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        } else {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        }
    }

    public static boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(Application.getContextFromApplicationClass());
    }

    public static boolean isDateInBetweenIncludingEndPoints(Date targetDate, Date startDate, Date endDate) {
        return !targetDate.before(startDate)
                && !targetDate.after(endDate);
    }

    /**
     * Each part is zero-padded to two digits, so 3725 seconds gives "01h 02m 05s".
     */
    public static String secondsToStringFull(long duration) {
        long hours = duration / 3600;
        long minutes = (duration / 60) % 60;
        long seconds = duration % 60;

        String h = (hours == 0) ? "00" : (hours < 10) ? "0" + hours : "" + hours;
        String m = (minutes == 0) ? "00" : (minutes < 10) ? "0" + minutes : "" + minutes;
        String s = (seconds == 0) ? "00" : (seconds < 10) ? "0" + seconds : "" + seconds;

        if (hours >= 0) {
            return h + "h " + m + "m " + s + "s";
        } else if (minutes >= 0) {
            return m + "m" + s + "s";
        } else {
            return s + "s";
        }
    }

    /**
     * Leftover seconds are dropped, not rounded, so 3599 gives "00h59m".
     */
    public static String secondsToStringSmall(long duration) {
        long hours = duration / 3600;
        long minutes = (duration / 60) % 60;

        String h = (hours == 0) ? "00" : (hours < 10) ? "0" + hours : "" + hours;
        String m = (minutes == 0) ? "00" : (minutes < 10) ? "0" + minutes : "" + minutes;

        return h + "h" + m + "m";
    }


    /**
     * Returns a new Date at 00:00:00.000 of the same day in the device default zone. The input is
     * not modified.
     */
    public static Date setMidnight(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }


    /**
     * This assumes that the date is not null.
     */
    static public boolean timeDifferenceInMinutesMoreThan(Date start, Date end, int minutes) {
        // toMinutes truncates, so 119,999 ms counts as 1 minute. A difference exactly equal to the
        // limit does not count as more.
        long diff =  end.getTime() - start.getTime();
        long minutesDifferenceInMin = TimeUnit.MILLISECONDS.toMinutes(diff);

        return (minutesDifferenceInMin > minutes);
    }

    /**
     * Checks if the time of day of "timeToCheck" is between the start and end times.
     * All dates must already use the phones current timezone (not null date).
     * Only hours and minutes are compared. Start and end are inclusive.
     */
    public static boolean timeOfDayIsInRangeOfTimes(Date timeToCheck, Date beginTime, Date endTime) {
        // Uses Date getters, so hours and minutes are read in the device default zone. Hours
        // strictly between start and end always match. On the start hour a minute at or after the
        // start matches, and on the end hour a minute at or before the end matches.
        int timeToCheckHour = timeToCheck.getHours();
        int timeToCheckMinutes = timeToCheck.getMinutes();

        int startTimeHour = beginTime.getHours();
        int startTimeMinutes = beginTime.getMinutes();

        int endTimeHour = endTime.getHours();
        int endTimeMinutes = endTime.getMinutes();

        if(timeToCheckHour > startTimeHour && timeToCheckHour < endTimeHour) {
            return true;
        }
        if(timeToCheckHour == startTimeHour && timeToCheckMinutes >= startTimeMinutes
                && (timeToCheckHour != endTimeHour || timeToCheckMinutes <= endTimeMinutes)) {
            return true;
        }

        return timeToCheckHour == endTimeHour && timeToCheckMinutes <= endTimeMinutes
                && (timeToCheckHour != startTimeHour || timeToCheckMinutes >= startTimeMinutes);
    }
}
