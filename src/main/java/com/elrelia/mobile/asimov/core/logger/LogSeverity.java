/*
 * Maps each severity to a java.util.logging level and forwards checks and output to a LoggerImpl,
 * which is fetched lazily from the root injector unless setLogger supplied one.
 */
package com.elrelia.mobile.asimov.core.logger;

import com.elrelia.mobile.asimov.core.di.DI;

import java.util.logging.Level;

public enum LogSeverity {
	ERROR(Level.SEVERE), WARNING(Level.WARNING), INFO(Level.INFO), TRACE(Level.FINEST), DEBUG(Level.FINE),
	PRIVATE(Level.parse("200"));

	/**
	 * Held per constant, so setLogger on ERROR leaves the other severities unchanged, and each
	 * constant is shared by every caller.
	 */
	LoggerImpl logger;
	private Level javaLoggingLevel;
	
	LogSeverity(Level javaLoggingLevel) {
		this.javaLoggingLevel = javaLoggingLevel;
	}
	
	public boolean isLoggable(String tag) {
		if (logger != null) {
			return logger.isLoggable(tag, javaLoggingLevel);
		}
		logger = DI.getRootInjector().getInstance(LoggerImpl.class);
		if (logger != null) {
			return logger.isLoggable(tag, javaLoggingLevel);
		}
		return false;
	}
	public void print(String tag, String message, Throwable e) {
		if (logger == null) {
			logger = DI.getRootInjector().getInstance(LoggerImpl.class);
		}
		logger.print(tag, javaLoggingLevel, message, e);
	}
	
	public void setLogger(LoggerImpl customLogger) {
		logger = customLogger;
	}

}
