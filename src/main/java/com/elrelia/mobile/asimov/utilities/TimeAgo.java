/*
 * Turns a past epoch-millisecond timestamp into a localized relative phrase built from string
 * resources, such as a count of seconds, minutes, hours or days. After a week it shows a "dd MMM"
 * date instead. The date formatter is created once per instance, in the Lingver locale current at
 * construction.
 */
package com.elrelia.mobile.asimov.utilities;

import android.content.Context;
import android.text.format.DateUtils;

import com.elrelia.mobile.asimov.R;
import com.yariksoffice.lingver.Lingver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgo {

    /**
     * Durations are narrowed to int for the comparisons below.
     */
    private static final int SECOND_IN_MILLIS = (int) DateUtils.SECOND_IN_MILLIS;
    private static final int MINUTE_IN_MILLIS = (int) DateUtils.MINUTE_IN_MILLIS;
    private static final int HOUR_IN_MILLIS = (int) DateUtils.HOUR_IN_MILLIS;
    private static final int DAY_IN_MILLIS = (int) DateUtils.DAY_IN_MILLIS;
    private static final int WEEKS_IN_MILLIS = (int) DateUtils.WEEK_IN_MILLIS;
    private static final int MONTHS_IN_MILLIS = (int) DateUtils.WEEK_IN_MILLIS * 4;
    private static final int YEARS_IN_MILLIS = -1034371072;
    private static final int FIVE_SECONDS_IN_MILLIS = SECOND_IN_MILLIS * 5;

    private SimpleDateFormat simpleDateFormat;

    public TimeAgo() {
        super();
        // The locale is fixed here, so a later language change needs a new instance;
        // SimpleDateFormat also should not be shared across threads.
        simpleDateFormat = new SimpleDateFormat("dd MMM", Lingver.getInstance().getLocale());
    }

    public String getTimeAgo(Context context, long time) {

        long now = System.currentTimeMillis();

        // A double difference makes the divisions below floating point before they are truncated
        // or rounded up.
        double diff = now - time;

        // Future timestamps give an empty string.
        if (diff < 0) {
            return "";
        }

        if (diff < FIVE_SECONDS_IN_MILLIS) {
            return context.getString(R.string.just_now);
        }
        if (diff < MINUTE_IN_MILLIS) {
            // diff is cast before an integer division: 30,500 ms gives 30 followed by the sec_ago
            // text.
            return (int) diff / SECOND_IN_MILLIS + context.getString(R.string.sec_ago);
        }

        if (diff < 2 * MINUTE_IN_MILLIS) {
            return context.getString(R.string.a_min_ago);
        }

        if (diff < 50 * MINUTE_IN_MILLIS) {
            // Truncates, so 49.9 minutes shows as 49.
            return (int) (diff / MINUTE_IN_MILLIS) + context.getString(R.string.mins_ago);
        }

        if (diff < 90 * MINUTE_IN_MILLIS) {
            return context.getString(R.string.a_hour_ago);
        }

        if (diff < 24 * HOUR_IN_MILLIS) {
            // Rounds up, so 3 h 10 min shows 4; since this range starts at 90 minutes, the
            // smallest count is 2.
            return (int) Math.ceil(diff / HOUR_IN_MILLIS) + context.getString(R.string.hours_ago);
        }

        if (diff < 2 * DAY_IN_MILLIS) {
            return context.getString(R.string.a_day_ago);
        }

        if (diff < 7 * DAY_IN_MILLIS) {
            // Rounds up, so 2.1 days shows 3.
            return (int) Math.ceil(diff / DAY_IN_MILLIS) + context.getString(R.string.days_ago);
        }

        // Anything a week old or older shows as a day and abbreviated month.
        return simpleDateFormat.format(new Date(time));
    }
}
