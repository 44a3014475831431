/*
 * Reports the start or finish of playback as a single boolean extra, sent with sendBroadcast
 * instead of the local variant the sibling events use, and read back by valueOf.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;

public class PlaybackEvent extends AbstractBroadcastEvent {

	public static final String EVENT_NAME                  = "com.elrelia.PlaybackEvent";
	private static final String PARAMETER_STATE_KEY        = "state";
	private final boolean started;

	public PlaybackEvent(boolean started){
		this.started = started;
	}


	public static void postEvent(final boolean state) {
		final Intent result = new Intent(PlaybackEvent.EVENT_NAME);
		result.putExtra(PARAMETER_STATE_KEY, state);
		sendBroadcast(result);
	}

	public static PlaybackEvent valueOf(final Intent result) {
		if (result != null && PlaybackEvent.EVENT_NAME.equals(result.getAction())) {
			// A missing extra defaults to true, so an intent without it counts as started.
			final boolean state = result.getBooleanExtra(PARAMETER_STATE_KEY, true);
			return new PlaybackEvent(state);
		}
		return null;
	}


	/**
	 * Finished is simply the negation of started, and there is no third state.
	 */
	public boolean isFinished() {
		return !this.started;
	}

	public boolean isStarted() {
		return this.started;
	}

}
