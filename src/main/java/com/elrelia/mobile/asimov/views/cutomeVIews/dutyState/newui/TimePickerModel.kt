/*
 * Holds the hour, minute and meridian strings picked in the time picker and turns them into a Date
 * on the current day.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import java.util.Calendar
import java.util.Date

data class TimePickerModel(var hours: String, var minutes: String, var meridian: String) {

    fun toDate(): Date {
        val calendar = Calendar.getInstance()
        // hours and minutes must be numeric, otherwise toInt throws.
        var hour = hours.toInt()
        val minute = minutes.toInt()
        // An empty meridian treats hours as 24-hour; otherwise "12" AM becomes 0, "03" PM becomes
        // 15, and "12" PM stays 12.
        if (meridian.isNotEmpty()) {
            if ("PM" == meridian && hour < 12) {
                hour += 12
            } else if ("AM" == meridian && hour == 12) {
                hour = 0
            }
        }
        // Year, month and day stay those of the current date from Calendar.getInstance.
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }
}
