/*
 * Enumerates the VSP serializer's error messages, each annotated with a code, message text and
 * ERROR severity. Every ErrorMessage method delegates to one LogManager built for this enum, or to
 * ErrorUtils for the code.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.elrelia.mobile.asimov.core.error.ErrorMessage;
import com.elrelia.mobile.asimov.core.error.ErrorUtils;
import com.elrelia.mobile.asimov.core.logger.LogManager;
import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.logger.LogMessages;
import com.elrelia.mobile.asimov.core.logger.LogSeverity;

/**
 * <code>Error</code> defines the error messages of the VSP serializer.
 */
@LogMessages(scope="asimov.event-detection.vsp-serializer")
public enum Error implements ErrorMessage {

	@LogMessage(code = "02201", message = "VSP reading failed.", severity = LogSeverity.ERROR)
	VspReadingFailed,

	@LogMessage(code = "02202", message = "VSP writing failed.", severity = LogSeverity.ERROR)
	VSPWritingFailed,

	@LogMessage (code = "02203", message = "Fatal error - loading default VSP failed.", severity = LogSeverity.ERROR)
	LoadingDefaultVspFailed;

	/**
	 * Created once when the enum loads and shared by all three constants.
	 */
	private static final LogManager MANAGER = new LogManager(Error.class);

	@Override
	public String format(Object... arguments) {
		return MANAGER.format(this, arguments);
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
	public void print(Object... arguments) {
		MANAGER.print(this, null, arguments);
	}
}
