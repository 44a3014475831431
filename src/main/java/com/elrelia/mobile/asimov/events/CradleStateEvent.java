/*
 * Posts and parses cradle-mode broadcasts on the local broadcast channel. postEvent encodes a
 * CradleState by its enum name plus a timestamp under EVENT_NAME, and valueOf decodes that back
 * into an event. The enter and exit methods send bare intents under their own action names, which
 * valueOf does not accept, so it maps them to null.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;
import com.elrelia.mobile.asimov.domain.CradleState;

public class CradleStateEvent extends AbstractBroadcastEvent {

	public static final String EVENT_NAME                   = "com.elrelia.CradleStateEvent";
	public static final String ENTER_CRADLE_MODE_EVENT_NAME = "com.elrelia.ENTER_CRADLE_MODE";
	public static final String EXIT_CRADLE_MODE_EVENT_NAME  = "com.elrelia.EXIT_CRADLE_MODE";

	private static final String PARAMETER_STATE_KEY                   = "state";
	private static final String PARAMETER_TIMESTAMP_KEY               = "timestamp";

	private final CradleState state;
	private final long        timestamp;

	private CradleStateEvent(final CradleState state, final long timestamp) {
		this.state = state;
		this.timestamp = timestamp;
	}

	public static void postEnterCradleModeEvent() {
		// Enter and exit intents carry no extras, and receivers tell them apart by action alone.
		final Intent result = new Intent(CradleStateEvent.ENTER_CRADLE_MODE_EVENT_NAME);
		sendLocalBroadcast(result);
	}

	public static void postEvent(final CradleState state, final long timestamp) {
		final Intent result = new Intent(CradleStateEvent.EVENT_NAME);
		// The state travels as its enum name, so sender and receiver must share the same
		// CradleState constants for valueOf to resolve it.
		result.putExtra(PARAMETER_STATE_KEY, state.name());
		result.putExtra(PARAMETER_TIMESTAMP_KEY, timestamp);
		sendLocalBroadcast(result);
	}

	public static void postExitCradleModeEvent() {
		final Intent result = new Intent(CradleStateEvent.EXIT_CRADLE_MODE_EVENT_NAME);
		sendLocalBroadcast(result);
	}

	public static CradleStateEvent valueOf(final Intent result) {
		if (result != null && CradleStateEvent.EVENT_NAME.equals(result.getAction())) {
			final String stateString = result.getStringExtra(PARAMETER_STATE_KEY);
			// A missing timestamp extra reads as 0.
			final long timestamp = result.getLongExtra(PARAMETER_TIMESTAMP_KEY, 0);
			return new CradleStateEvent(CradleState.valueOf(stateString), timestamp);
		}
		return null;
	}

	public CradleState getState() {
		return this.state;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

}
