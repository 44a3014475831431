/*
 * Core message catalogue as an enum: each constant's @LogMessage annotation gives its code, a
 * printf-style message template and, for most constants, a severity. All four ErrorMessage
 * operations go to one shared LogManager or to ErrorUtils. Callers therefore work with constants,
 * e.g. ErrorCode.Warning.format("disk low"), and never touch templates directly. The scope
 * attribute on the enum groups these codes under "asimov.core".
 */
package com.elrelia.mobile.asimov.core.error;

import com.elrelia.mobile.asimov.core.logger.LogManager;
import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.logger.LogMessages;
import com.elrelia.mobile.asimov.core.logger.LogSeverity;

@LogMessages(scope="asimov.core")
public enum ErrorCode implements ErrorMessage {
	
	@LogMessage(code = "00000", message="Success.", severity=LogSeverity.INFO)
	Success,
	@LogMessage(code = "00001", message="Internal Error. %s.", severity=LogSeverity.ERROR)
	InternalError,
	/**
	 * No severity is set here, unlike InternalError.
	 */
	@LogMessage(code = "00002", message="Critical Error. %s.")
	CriticalError,
	@LogMessage(code = "00003", message="Thread:%s Reason:%s.")
	UncaughtException,
	
	// 00010 - 00020 ===> LOG statements.
	@LogMessage(code = "00010", message="Error. %s.")
	Error,
	@LogMessage(code = "00011", message="Warning. %s.", severity=LogSeverity.WARNING)
	Warning,
	@LogMessage(code = "00012", message="%s", severity=LogSeverity.INFO)
	Info,
	@LogMessage(code = "00013", message="%s", severity=LogSeverity.INFO)
	Trace,
	@LogMessage(code = "00014", message="%s", severity=LogSeverity.DEBUG)
	Debug,
	
	/**
	 * Codes 00021 to 00024 report component start and stop steps, and each takes the component as
	 * its one %s argument.
	 */
	@LogMessage(code = "00021", message="Component will be started:%s", severity=LogSeverity.INFO)
	ComponentWillBeStarted,
	@LogMessage(code = "00022", message="Component started:%s", severity=LogSeverity.INFO)
	ComponentStarted,
	@LogMessage(code = "00023", message="Component stopped:%s", severity=LogSeverity.INFO)
	ComponentStopped,
	@LogMessage(code = "00024", message="Component will be stopped:%s", severity=LogSeverity.INFO)
	ComponentWillBeStopped,


/**
 * The lone semicolon ends the constant list, so the fields and methods below can follow.
 */
;
	/**
	 * Created once when the enum class initializes and shared by every constant.
	 */
	private final static LogManager MANAGER = new LogManager(ErrorCode.class);

	@Override
	public String format(Object... aParams) {
		return MANAGER.format(this, aParams);
	}

	@Override
	public String getCode() {
		// Reads the code from this constant's annotation by reflection, e.g. Warning yields
		// "00011".
		return ErrorUtils.getCode(this);
	}

	@Override
	public boolean isLoggable() {
		return MANAGER.isLoggable(this);
	}

	@Override
	public void print(Object... aParams) {
		// The second argument passed to print is always null on this path.
		MANAGER.print(this, null, aParams);
	}
}
