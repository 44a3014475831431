package com.elrelia.mobile.asimov.core.lang;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.concurrent.TimeUnit;

/**
 * This class is used to format a time interval into a string.
 * format is Java pattern to specify how to format the time interval, in the following manner:
 * <ul>
 * <li><b>dd</b> for amount days (for example: 22)</li>
 * <li><b>hh</b> for amount hours (for example: 22)</li>
 * <li><b>mm</b> for amount minutes (for example: 22)</li>
 * <li><b>ss</b> for amount seconds (for example: 22)</li>
 * </ul>
 * one can also use plural forms:
 * <ul>
 * 		<li><b>hour</b> for amount hours (for example: 1 hour, 22 hours)</li>
 * 		<li><b>min</b> for amount minutes (for example: 1 min, 22 mins)</li>
 * 		<li><b>sec</b> for amount seconds (for example: 1 sec, 22 secs)</li>
 * </ul>
 *  default is: dd days hh:mm:ss
 */
public class TimeIntervalFormat extends Format {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Pads to at least two digits: 5 becomes "05", while 125 stays "125".
	 */
	private final DecimalFormat m_decFormat = new DecimalFormat("00");;
	private final String format;
	
	public TimeIntervalFormat() {
		this("dd days hh:mm:ss");
	}
	public TimeIntervalFormat(String format) {
		this.format = format;
	}
	
	@Override
	public StringBuffer format(Object obj, StringBuffer strBuffer, FieldPosition fieldPosition) {
		// Tokens are plain substrings, and each is replaced only at its first occurrence. Literal
		// text is matched too, so "seconds" would be caught by "sec".
		StringBuffer ret = new StringBuffer(format);
		StringBuffer hhBuffer = new StringBuffer();
		StringBuffer mmBuffer = new StringBuffer();
		StringBuffer ssBuffer = new StringBuffer();
		
		if (obj instanceof Number){
			// TimeUnit here is java.util.concurrent.TimeUnit through the single-type import, not
			// this package's enum. Example: 93784000 ms splits into 1 day, 2 h, 3 min, 4 s, which
			// the default pattern renders as "1 days 02:03:04". Leftover milliseconds are dropped.
			long timeInMils = ((Number)obj).longValue();
			
			// Calculate number of days in this timeInMils
		    long amountDays = TimeUnit.MILLISECONDS .toDays(timeInMils);
		    // subtract amount of days in millisec from timeInMils
		    timeInMils -= TimeUnit.DAYS.toMillis(amountDays);

		    // Calculate number of hours in remaining timeInMils
		    long amountHours = TimeUnit.MILLISECONDS.toHours(timeInMils);
		    // subtract amount of hours in millisec from timeInMils
		    timeInMils -= TimeUnit.HOURS.toMillis(amountHours);

		    // Calculate number of minutes in remaining timeInMils
		    long amountMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMils);
		    // subtract amount of minutes in millisec from timeInMils
		    timeInMils -= TimeUnit.MINUTES.toMillis(amountMinutes);

		    // Calculate number of seconds in remaining timeInMils
		    long amountSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInMils);
		    
		    int index = -1;
		    if ((index = ret.toString().indexOf("dd")) > -1){
		    	ret.replace(index, index + 2, Long.toString(amountDays));
		    }
		    if ((index = ret.toString().indexOf("hour")) > -1){
		    	// A zero hour count removes the token and adds nothing. Only exactly 1 takes the
		    	// singular form.
		    	if (amountHours == 0){
		    		ret.replace(index, index + 4, "");
		    	}
		    	else {
		    		ret.replace(index, index + 4, Long.toString(amountHours) + (amountHours > 1 ? " hours" : " hour"));
		    	}
		    }
		    if ((index = ret.toString().indexOf("hh")) > -1){
		    	ret.replace(index, index + 2, m_decFormat.format(amountHours, hhBuffer, fieldPosition).toString());
		    }
		    if ((index = ret.toString().indexOf("min")) > -1){
		    	// Hours are folded into minutes, so 1 h 30 min prints "90 mins", and a later "mm"
		    	// also sees 90. Days are never folded.
		    	amountMinutes += amountHours * 60; 
		    	ret.replace(index, index + 3, Long.toString(amountMinutes) + (amountMinutes > 1 ? " mins" : " min"));
		    }
		    if ((index = ret.toString().indexOf("mm")) > -1){
		    	ret.replace(index, index + 2, m_decFormat.format(amountMinutes, mmBuffer, fieldPosition).toString());
		    }
		    if ((index = ret.toString().indexOf("sec")) > -1){
		    	ret.replace(index, index + 3, Long.toString(amountSeconds) + (amountSeconds > 1 ? " secs" : " sec"));
		    }
		    if ((index = ret.toString().indexOf("ss")) > -1){
		    	ret.replace(index, index + 2, m_decFormat.format(amountSeconds, ssBuffer, fieldPosition).toString());
		    }
		    
		}
		// A non-Number argument appends the pattern unchanged.
		strBuffer.append(ret);

		return strBuffer;
	}

	@Override
	public Object parseObject(String str, ParsePosition pos) {
		// Parsing is not supported and the result is always 0. Moving the index off 0 keeps
		// Format.parseObject(String) from throwing ParseException.
		pos.setIndex(1);
		return 0;
	}

}
