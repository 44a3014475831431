/*
 * Carries a trip state change over the local broadcast channel: the TripState as a Parcelable, the
 * Reason by its enum name, and a timestamp. postEvent writes the three extras and valueOf reads
 * them back. valueOf yields null when the action differs, the trip state is missing or parsing
 * throws.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.domain.TripState;

public class TripStateChangedEvent extends AbstractBroadcastEvent {

	public static enum Reason {
		STARTED, FINISHED, PAUSED, RESUMED, APPROVED, NOT_APPROVED, STATE_CHANGED, IDLING_STARTED, IDLING_ENDED, DEACTIVATE_BUTTON;
	}


	public static final String EVENT_NAME = "com.elrelia.TripStateChanged";
	private static final String PARAMETER_TRIP_STATE_KEY = "tripState";
	private static final String PARAMETER_REASON_KEY = "reason";
	private static final String PARAMETER_TIMESTAMP_KEY = "timestamp";

	private final TripState tripState;
	private final Reason reason;
	private final long timestamp;

	/**
	 * This overload tags the change with Reason.STATE_CHANGED.
	 */
	public static void postEvent(final TripState tripState, final long timestamp) {
		postEvent(tripState, Reason.STATE_CHANGED, timestamp);
	}

	public static void postEvent(final TripState tripState, final Reason reason, final long timestamp) {
		final Intent eventIntent = new Intent(TripStateChangedEvent.EVENT_NAME);
		eventIntent.putExtra(PARAMETER_TRIP_STATE_KEY, tripState);
		eventIntent.putExtra(PARAMETER_REASON_KEY, reason.name());
		eventIntent.putExtra(PARAMETER_TIMESTAMP_KEY, timestamp);
		sendLocalBroadcast(eventIntent);
	}

	private TripStateChangedEvent(final TripState tripState, final Reason reason, final long timestamp) {
		this.tripState = tripState;
		this.reason = reason;
		this.timestamp = timestamp;
	}

	public static TripStateChangedEvent valueOf(final Intent result) {
		try {
			if (result != null && TripStateChangedEvent.EVENT_NAME.equals(result.getAction())) {
				final TripState tripState = (TripState) result.getParcelableExtra(PARAMETER_TRIP_STATE_KEY);
				// The reason is parsed before the trip-state check. A missing or unknown reason
				// name therefore throws into the catch, and null is returned even when a trip
				// state is present.
				final Reason reason = Reason.valueOf(result.getExtras().getString(PARAMETER_REASON_KEY));
				// A missing timestamp reads as 0.
				final long timestamp = result.getLongExtra(PARAMETER_TIMESTAMP_KEY, 0);
				if (tripState != null) {
					return new TripStateChangedEvent(tripState, reason, timestamp);
				}
			}
		} catch (Exception e) {
			// Unable to parse event
			e.printStackTrace(System.out);
			// Parse failures are printed and reported through CrashReporter instead of reaching
			// the receiver.
			CrashReporter.reportCrash(e);
		}
		return null;
	}


	public TripState getTripState() {
		return this.tripState;
	}

	public Reason getReason() {
		return this.reason;
	}

	public long getTimestamp() {
		return this.timestamp;
	}
}
