/*
 * Carries a DrivingEventState as a Parcelable extra on the local broadcast channel. postEvent
 * first hands a fresh event to the Dal singleton's onDrivingEvent and then broadcasts. valueOf
 * rebuilds the event from the received intent.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;
import com.elrelia.mobile.asimov.domain.DrivingEventState;

public class DrivingEvent extends AbstractBroadcastEvent {

	public static final String         EVENT_NAME                = "com.elrelia.DrivingEvent";

	private static final String        PARAMETER_DRIVING_EVENT_STATE_KEY = "drivingEventState";

	private final DrivingEventState state;

	private DrivingEvent(final DrivingEventState state) {
		this.state = state;
	}

	public static void postEvent(final DrivingEventState state) {
		final Intent result = new Intent(DrivingEvent.EVENT_NAME);
		result.putExtra(PARAMETER_DRIVING_EVENT_STATE_KEY, state);
		// For a null state the Dal call is skipped but the broadcast still goes out, and valueOf
		// then returns null for it because the extra is absent.
		if (state != null) {
			Dal.getInstance().onDrivingEvent(new DrivingEvent(state));
		}
		sendLocalBroadcast(result);
	}

	public static DrivingEvent valueOf(final Intent result) {
		if (result != null && DrivingEvent.EVENT_NAME.equals(result.getAction())) {
			final DrivingEventState state = (DrivingEventState) result.getParcelableExtra(PARAMETER_DRIVING_EVENT_STATE_KEY);
			if (state != null) {
				return new DrivingEvent(state);
			}
		}
		return null;
	}

	public DrivingEventState getState() {
		return this.state;
	}

}
