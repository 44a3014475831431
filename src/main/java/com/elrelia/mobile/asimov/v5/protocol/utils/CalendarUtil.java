/*
 * Compares, prints and builds java.util.Calendar values, all created in the default time zone and
 * locale.
 */
package com.elrelia.mobile.asimov.v5.protocol.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarUtil {
	/**
	 * Compares fields from year down to second; milliseconds, era and time zone are ignored, so
	 * two instants 500 ms apart in the same second are equal.
	 */
	public static boolean equals(Calendar a, Calendar b) {
		if(a.get(Calendar.YEAR) != b.get(Calendar.YEAR)) return false;
		if(a.get(Calendar.MONTH) != b.get(Calendar.MONTH)) return false;
		if(a.get(Calendar.DAY_OF_MONTH) != b.get(Calendar.DAY_OF_MONTH)) return false;
		if(a.get(Calendar.HOUR_OF_DAY) != b.get(Calendar.HOUR_OF_DAY)) return false;
		if(a.get(Calendar.MINUTE) != b.get(Calendar.MINUTE)) return false;
		if(a.get(Calendar.SECOND) != b.get(Calendar.SECOND)) return false;
		return true;
	}
	
	public static String formatCalendar(Calendar c) {
		StringBuilder sb = new StringBuilder();
		sb.append(c.get(Calendar.YEAR)).append('/');
		// Calendar months are zero-based, so January prints as 1.
		sb.append(c.get(Calendar.MONTH) + 1).append('/');
		sb.append(c.get(Calendar.DAY_OF_MONTH)).append(' ');
		sb.append(c.get(Calendar.HOUR_OF_DAY)).append(':');
		// Fields are not zero-padded and minutes are separated from seconds by '.', so 5 minutes 9
		// seconds prints as "5.9", with a trailing newline.
		sb.append(c.get(Calendar.MINUTE)).append('.');
		sb.append(c.get(Calendar.SECOND)).append('\n');		
		return sb.toString();
	}
	
	public static Calendar getCalendarFromLong(long val) {		
		Calendar cal = Calendar.getInstance();
		// val is milliseconds since the epoch.
		cal.setTimeInMillis(val);
		return cal;
	}

	public static Calendar getCurrentTimeAsCalendar() {		
		Calendar cal = Calendar.getInstance();
		cal.setTime(new java.util.Date());
		return cal;
	}

	public static int getCurrentYear() {		
		Calendar cal = new GregorianCalendar();
		cal.setTime(new java.util.Date());
		return cal.get(Calendar.YEAR);		
	}

	public static Calendar minimumValue() {		
		Calendar cal = new GregorianCalendar();
		// Long.MIN_VALUE milliseconds is the earliest instant Date holds; the resulting YEAR is
		// positive with ERA set to BC, so comparing YEAR alone does not show it as earliest.
		cal.setTime(new java.util.Date(Long.MIN_VALUE));
		return cal;		
	}
}
