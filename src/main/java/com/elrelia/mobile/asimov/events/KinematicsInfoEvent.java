/*
 * Broadcasts the X and Y acceleration of a KinematicsInfo locally and builds a new KinematicsInfo
 * from those two extras on receipt. Only these two values travel in the intent.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;
import com.elrelia.mobile.asimov.domain.KinematicsInfo;

public class KinematicsInfoEvent extends AbstractBroadcastEvent {

	public static final String      EVENT_NAME      = "com.elrelia.KinematicsInfoEvent";
	private static final String     STATE_ACCELERATION_X   = "accelerationX";
	private static final String     STATE_ACCELERATION_Y   = "accelerationY";


	private KinematicsInfo kinematicsInfo;

	private KinematicsInfoEvent(final KinematicsInfo kinematicsInfo) {
		this.kinematicsInfo = kinematicsInfo;
	}

	public static void postEvent(final KinematicsInfo info) {
		final Intent result = new Intent(EVENT_NAME);
		result.putExtra(STATE_ACCELERATION_X, info.getAccelerationX());
		result.putExtra(STATE_ACCELERATION_Y, info.getAccelerationY());
		sendLocalBroadcast(result);
	}

	public static KinematicsInfoEvent valueOf(final Intent result) {
		if (result != null && EVENT_NAME.equals(result.getAction())) {
			final KinematicsInfo kinematicsInfo = new KinematicsInfo();
			// Both extras are read as double arrays. If either is absent or stored with another
			// type, getDoubleArrayExtra returns null, and that null is set on the info instead of
			// rejecting the event.
			kinematicsInfo.setAccelerationX(result.getDoubleArrayExtra(STATE_ACCELERATION_X));
			kinematicsInfo.setAccelerationY(result.getDoubleArrayExtra(STATE_ACCELERATION_Y));

			return new KinematicsInfoEvent(kinematicsInfo);
		}
		return null;
	}

	public KinematicsInfo getKinematicsInfo() {
		return this.kinematicsInfo;
	}
}
