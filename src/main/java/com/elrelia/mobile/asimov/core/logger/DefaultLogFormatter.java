/*
 * Formats each java.util.logging record as one line: a bracketed current time, a bracketed
 * severity label, the message with any parameters filled in, and the bracketed messages of any
 * thrown exception. Stack frames are appended only when the record's named logger accepts FINEST;
 * otherwise the top exception's message is appended once more after the brackets. The shared
 * SimpleDateFormat is not thread-safe, so format is synchronized.
 */
package com.elrelia.mobile.asimov.core.logger;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * A custom formatter for java util logging framework
 */
public class DefaultLogFormatter extends Formatter {
	private static final char BEG_BRACKET = '['; //$NON-NLS-1$
	private static final char ENG_BRACKET = ']'; //$NON-NLS-1$
	private static final char NEW_LINE    = '\n';
	private static final char TAB         = '\t';
	
	private static final String TYPE_DEBUG   = "DEBUG";   //$NON-NLS-1$
	private static final String TYPE_INFO    = "INFO";    //$NON-NLS-1$
	private static final String TYPE_WARNING = "WARNING"; //$NON-NLS-1$
	private static final String TYPE_ERROR   = "ERROR";   //$NON-NLS-1$
	
	private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.US); //$NON-NLS-1$
	
	public DefaultLogFormatter() {
		super();
	}
	
	@Override
	public synchronized String format(LogRecord record) {
		StringBuffer buffer = new StringBuffer();
		// The timestamp is taken when the record is formatted, not from the record's own time.
		buffer.append(BEG_BRACKET).append(sdf.format(new Date())).append(ENG_BRACKET);
		// Only exact SEVERE, WARNING and INFO levels get their own labels; every other level,
		// including CONFIG and custom levels, is labelled DEBUG.
		String type = record.getLevel().intValue() == Level.SEVERE.intValue() ? TYPE_ERROR :
					  record.getLevel().intValue() == Level.WARNING.intValue()? TYPE_WARNING :   
					  record.getLevel().intValue() == Level.INFO.intValue()   ? TYPE_INFO :
					  TYPE_DEBUG;
		
		buffer.append(BEG_BRACKET).append(type).append(ENG_BRACKET);
		// With parameters present the message is a MessageFormat pattern, e.g. "Saved {0} rows"
		// with [3] becomes "Saved 3 rows".
		if (record.getMessage() != null && record.getMessage().length() > 0){
			if (record.getParameters() != null){
				String message = MessageFormat.format(record.getMessage(), record.getParameters());
				buffer.append(message);
			}
			else {
				buffer.append(record.getMessage());
			}
		}
		
		Throwable t = record.getThrown();
		if (t != null){
			buffer.append(BEG_BRACKET);
			// Walks the SQLException chain through getNextException, closing a bracket after each
			// message and using the class name when a message is empty; getCause is not followed.
			while (t != null) {
				String message = t.getMessage();
				if (message == null || message.length() == 0){
					message = t.getClass().getName();
				}
				buffer.append(message).append(ENG_BRACKET);
				t = t instanceof SQLException ? ((SQLException)t).getNextException() : null;
			}
			
			t = record.getThrown();
			// A null logger name maps to "", which names the root logger.
			Logger l = Logger.getLogger(record.getLoggerName() != null ? record.getLoggerName() : ""); //$NON-NLS-1$
			// Only the top throwable's own frames are printed.
			if (l.isLoggable(Level.FINEST)){
				buffer.append(NEW_LINE);
				StackTraceElement[] cause = t.getStackTrace();
			    for (int i = 0; i < cause.length; i++) {
			        buffer.append(TAB);
			        buffer.append("at "); //$NON-NLS-1$
			        buffer.append(cause[i].getClassName());
			        buffer.append('.');
			        buffer.append(cause[i].getMethodName());
			        buffer.append('(');
			        buffer.append(cause[i].getFileName());
			        buffer.append(':');
			        buffer.append(cause[i].getLineNumber());
			        buffer.append(')');
			        buffer.append(NEW_LINE);
			    }
			}
			else {
		        buffer.append(t.getMessage());
			}
		}
        buffer.append(NEW_LINE);
        
        return buffer.toString();
	}
}
