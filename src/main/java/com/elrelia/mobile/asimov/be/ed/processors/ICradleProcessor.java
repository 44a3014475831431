/*
 * Tracks whether the device is held in a cradle from proximity-sensor input. It reports the state,
 * how long the device has been in or out, and learning progress.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import com.elrelia.mobile.asimov.domain.CradleState;

public interface ICradleProcessor {
	
	public void setProximityState(boolean isProximitySensorCovered);
	public boolean isInCradleForMillis(long duration);
	public boolean isOutOfCradleForMillis(long duration);
	public CradleState getState();
	public int getLearningProgressInPercents();
	public int getSecondsToFinishLearning();
	public boolean isFixedIn();
}
