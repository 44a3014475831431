/*
 * Signals whether the front end was shown or hidden. The Reason is sent by its enum name over the
 * local broadcast channel, and valueOf turns it back into an event.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

public class FrontendStateChangedEvent extends AbstractBroadcastEvent {

	public static enum Reason {
		SHOWN, HIDDEN;
	}


	public static final String EVENT_NAME = "com.elrelia.FrontendStateChanged";
	private static final String PARAMETER_REASON_KEY = "reason";

	private final Reason reason;

	private FrontendStateChangedEvent(final Reason reason) {
		this.reason = reason;
	}

	public static void postEvent(final Reason reason) {
		final Intent eventIntent = new Intent(FrontendStateChangedEvent.EVENT_NAME);
		eventIntent.putExtra(PARAMETER_REASON_KEY, reason.name());
		sendLocalBroadcast(eventIntent);
	}

	public static FrontendStateChangedEvent valueOf(final Intent result) {
		// A missing extras bundle, a missing reason or an unknown name each throw inside this
		// block. The exception is printed and reported through CrashReporter, and the method falls
		// through to return null.
		try {
			if (result != null && FrontendStateChangedEvent.EVENT_NAME.equals(result.getAction())) {
				final Reason reason = Reason.valueOf(result.getExtras().getString(PARAMETER_REASON_KEY));
				if (reason != null) {
					return new FrontendStateChangedEvent(reason);
				}
			}
		} catch (Exception e) {
			// Unable to parse event
			e.printStackTrace(System.out);
			CrashReporter.reportCrash(e);
		}
		return null;
	}


	public Reason getReason() {
		return this.reason;
	}
}
