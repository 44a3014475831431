/*
 * Holds one queued native log message: its text and level.
 */
package com.elrelia.mobile.asimov.utilities;

public class NativeLoggerTask {
	public String logText;
	public int logLevel;
}
