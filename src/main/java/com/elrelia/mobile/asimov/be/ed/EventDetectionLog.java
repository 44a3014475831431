/*
 * Defines the event detection log messages as enum constants. Each constant carries a code, a
 * format string and a severity in its @LogMessage annotation. Every method passes the constant
 * itself to shared helpers: formatting, printing and the loggable check go through one static
 * LogManager built from this class, and ErrorUtils supplies the code. A new message therefore only
 * needs a new annotated constant.
 */
package com.elrelia.mobile.asimov.be.ed;

import com.elrelia.mobile.asimov.core.error.ErrorMessage;
import com.elrelia.mobile.asimov.core.error.ErrorUtils;
import com.elrelia.mobile.asimov.core.logger.LogManager;
import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.logger.LogMessages;
import com.elrelia.mobile.asimov.core.logger.LogSeverity;

@LogMessages(scope = "asimov.event-detection")
public enum EventDetectionLog implements ErrorMessage{

	/**
	 * Placeholders have to match the arguments given to print or format, in both count and order.
	 * Here %d takes one integral timestamp. TreeReset takes two floating-point coordinates, and
	 * SpeedBelowLimit takes a state name followed by two numbers.
	 */
	@LogMessage(code = "02401", message = "VSP Event started (ts=%d)", severity = LogSeverity.INFO)
	VSPEventStarted,
	@LogMessage(code = "02401", message = "ED Event started", severity = LogSeverity.INFO)
	EventDescriptorEventStarted,
	@LogMessage(code = "02402", message = "VSP tree reset, no matching node found (X=%3.2f, Y=%3.2f)", severity = LogSeverity.INFO)
	TreeReset,
	@LogMessage(code = "02403", message = "Event detected:%s", severity = LogSeverity.INFO)
	EventDetected,
	@LogMessage(code = "02404", message = "Event search: %s", severity = LogSeverity.INFO)
	EventSearch,
	
	@LogMessage(code ="02405", message ="SpeedIdentification: %s %s State", severity = LogSeverity.INFO)
	SpeedStateChange,
	
	@LogMessage(code ="02406", message ="SpeedIdentification: %s State: Speed less than safe threshold (%3.2f)", severity = LogSeverity.INFO)
	SpeedBelowSafe,
	
	@LogMessage(code ="02407", message ="SpeedIdentification: %s State: Speed less than approach threshold (%3.2f)", severity = LogSeverity.INFO)
	SpeedBelowApproach,
	
	@LogMessage(code ="02408", message ="SpeedIdentification: %s State: Speed less than speed limit (%3.2f), alert - (%3.2f)", severity = LogSeverity.INFO)
	SpeedBelowLimit,
	
	@LogMessage(code ="02409", message ="SpeedIdentification: %s State: Speed more than approach threshold (%3.2f)", severity = LogSeverity.INFO)
	SpeedAboveApproach,
	
	@LogMessage(code ="02410", message ="SpeedIdentification: %s State: Speed more than speed limit (%3.2f)", severity = LogSeverity.INFO)
	SpeedAboveLimit,
	
	@LogMessage(code ="02411", message ="SpeedIdentification: Giving approach notification to driver, speed is (%3.2f)", severity = LogSeverity.INFO)
	SpeedApproachNotification,
	
	@LogMessage(code ="02412", message ="SpeedIdentification: %s State: Speed event should be valid but is not created", severity = LogSeverity.INFO)
	SpeedEventNotCreated,
	
	@LogMessage(code ="02413", message ="SpeedIdentification: %s State: Creating speed event", severity = LogSeverity.INFO)
	CreatingSpeedEvent,
	
	@LogMessage(code ="02413", message ="SpeedIdentification: %s State: Clearing speed event", severity = LogSeverity.INFO)
	ClearingSpeedEvent,

	@LogMessage(code = "02414", message = "VSP waiting for event to finish", severity = LogSeverity.INFO)
	VSPWaitEventFinish;
	
	/**
	 * An enum's static fields are set up only after all of its constants exist. So this manager
	 * can be reached from the methods below, but not while a constant is being constructed.
	 */
	private static final LogManager MANAGER = new LogManager(EventDetectionLog.class);
	
	@Override
	public String format(Object... args) {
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
	public void print(Object... args) {
		// The null is cast to Throwable so the call binds to the print variant that takes a
		// Throwable. The message is then logged with no exception attached.
		MANAGER.print(this, (Throwable)null, args);

	}

}
