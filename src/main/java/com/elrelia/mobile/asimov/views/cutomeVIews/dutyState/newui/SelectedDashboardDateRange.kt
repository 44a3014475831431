/*
 * Holds one dashboard date range and turns it into text: yyyy-MM-dd strings for network requests
 * and a short readable label for the dashboard. The label and isLast7DaysPeriod both compare
 * description with a localized string resource, which is why the class keeps a Context.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import android.content.Context
import com.elrelia.mobile.asimov.R
import com.yariksoffice.lingver.Lingver
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class SelectedDashboardDateRange(
    val context: Context,
    val description: String,
    val fromDate: Date,
    var toDate: Date,
    var selectedTimeRangeList: List<Date>
) {
    /**
     * Dates are rendered as yyyy-MM-dd with ASCII digits, independent of the app and device
     * locale.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The end date sent is one day after toDate, for example the 5th becomes the 6th; Calendar.add
     * rolls the month over, so the 31st becomes the 1st of the next month.
     */
    val toDateValueForNetworkCall: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = toDate
            calendar.add(Calendar.DATE, 1)
            return sdf.format(calendar.time)
        }

    val fromDateValueForNetworkCall: String
        get() = sdf.format(fromDate)

    val textForDashboard: String
        get() {
            // The last-seven-days range is labelled by its description instead of by day numbers.
            if (description == context.getString(R.string.date_header_last_seven_days)) return description

            // Days are taken in the system default time zone, while month names use the app locale
            // from Lingver.
            val from: LocalDate = fromDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val to: LocalDate = toDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val fromReadableText: String = from.month.getDisplayName(TextStyle.FULL, Lingver.getInstance().getLocale())
            val toReadableText: String = to.month.getDisplayName(TextStyle.FULL, Lingver.getInstance().getLocale())
            // Only the month numbers are compared: from the 3rd to the 9th of one month gives "3-9
            // Month", and otherwise the label looks like "28 Month - 4 Month".
            return if (from.monthValue == to.monthValue) {
                from.dayOfMonth.toString() + "-" + to.dayOfMonth + " " + fromReadableText
            } else from.dayOfMonth.toString() + " " + fromReadableText + " - " + to.dayOfMonth + " " + toReadableText
        }

    val isLast7DaysPeriod: Boolean
        get() = description == context.getString(R.string.date_header_last_seven_days)
}
