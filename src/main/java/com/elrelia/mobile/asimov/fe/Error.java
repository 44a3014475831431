/*
 * Defines the UI's log and error messages as enum constants, each carrying its code, message text
 * and severity in a @LogMessage annotation. Every method hands the constant itself to one shared
 * LogManager, or to ErrorUtils for the code, so the annotation values drive formatting, logging
 * checks and output. Messages that contain %s expect one argument passed through format or print.
 */
package com.elrelia.mobile.asimov.fe;

import com.elrelia.mobile.asimov.core.error.ErrorMessage;
import com.elrelia.mobile.asimov.core.error.ErrorUtils;
import com.elrelia.mobile.asimov.core.logger.LogManager;
import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.logger.LogMessages;
import com.elrelia.mobile.asimov.core.logger.LogSeverity;

/**
 * UI errors.
 */
@LogMessages(scope = "asimov.ui")
public enum Error implements ErrorMessage {
	@LogMessage(code = "11011", message = "Connection to backend service failed.", scope = "asimov.ui", severity = LogSeverity.ERROR)
	ConnectionToServiceFailed,
	
	@LogMessage(code = "11012", message = "Connecting to service.", scope = "asimov.ui", severity = LogSeverity.INFO)
	ConnectingToService,
	
	@LogMessage(code = "11013", message = "Connected to service.", scope = "asimov.ui", severity = LogSeverity.INFO)
	ConnectedToService,

	@LogMessage(code = "11014", message = "Disconnected from service.", scope = "asimov.ui", severity = LogSeverity.INFO)
	DisconnectedFromService,
	
	@LogMessage(code = "11101", message = "Missing Username", severity = LogSeverity.ERROR,  suppressMessageCode = true)
	MissingUsername,
	
	@LogMessage(code = "11102", message = "Missing password", severity = LogSeverity.ERROR,  suppressMessageCode = true)
	MissingPassword,
	
	@LogMessage(code = "11103", message = "Frontend was closed by 'Back'", severity = LogSeverity.INFO)
	FrontendWasClosedByBack,
	
	@LogMessage(code = "11104", message = "Frontend was closed by 'Home'", severity = LogSeverity.INFO)
	FrontendWasClosedByHome,
	
	/**
	 * The %s in this text and the next three is filled from the args given to format or print, so
	 * a call such as print(reason) supplies the failure detail.
	 */
	@LogMessage(code = "11105", message = "UI refresh failed: %s", severity = LogSeverity.ERROR)
	UiRefreshFailed,
	
	@LogMessage(code = "11106", message = "UI update failed: %s", severity = LogSeverity.ERROR)
	UiUpdateFailed,
	
	@LogMessage(code = "11107", message = "UI read state failed: %s", severity = LogSeverity.ERROR)
	UiReadStateFailed,
	
	@LogMessage(code = "11108", message = "UI rotate view failed: %s", severity = LogSeverity.ERROR)
	UiRotateViewFailed,

	/**
	 * The lone semicolon closes the constant list so that the field and methods below can follow.
	 */
	;

	/**
	 * A single manager is built once, when the enum class is initialized, and every constant
	 * shares it.
	 */
	private static final LogManager MANAGER = new LogManager(Error.class);

	@Override
	public String format(final Object... args) {
		return MANAGER.format(this, args);
	}

	@Override
	public String getCode() {
		return ErrorUtils.getCode(this);
	}

	@Override
	public boolean isLoggable() {
		return MANAGER.isLoggable(this);
	}

	@Override
	public void print(final Object... args) {
		// Arguments fill the message placeholders as in format, and null is passed as the
		// manager's second parameter.
		MANAGER.print(this, null, args);
	}
}
