/*
 * Passes each record's raw message through with no timestamp, level, parameter substitution or
 * newline.
 */
package com.elrelia.mobile.asimov.core.logger;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class FreeLogFormatter extends Formatter {
	
	public FreeLogFormatter() {
		super();
	}
	
	@Override
	public synchronized String format(LogRecord record) {
		return record.getMessage();
	}
}
