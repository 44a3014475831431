/*
 * Makes synthetic valid speed samples that rise by 1 per second from 0 to 13 and fall back to 0,
 * repeating, so MotionDetector can be exercised without driving.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.os.SystemClock;

import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;

public class MotionDetectorTest {

	public static boolean enabled = false;

	double speed = 0;
	boolean cntUP = true;
	long lastUpdateTS = SystemClock.elapsedRealtime();

	public SensorSpeedValue tick(SensorSpeedValue speedRef) {
		long now = SystemClock.elapsedRealtime();
		long dt = now - lastUpdateTS;

		// Steps at most once per second; calls in between repeat the current speed.
		if (dt > 1000) {

			if (cntUP) {
				speed = speed + 1;
				// The direction flips after the value passes 12 or drops below 1, so the range is
				// 0 to 13.
				if (speed > 12) {
					cntUP = false;
				}
			} else {
				speed = speed - 1;
				if (speed < 1) {
					cntUP = true;
				}
			}
			lastUpdateTS = SystemClock.elapsedRealtime();
		}
		SensorSpeedValue speedVal = new SensorSpeedValue();
		speedVal.speed = speed;
		// Only the timestamp comes from the real sample; the status is always valid.
		speedVal.timestamp = speedRef.timestamp;
		speedVal.status = SensorValueStatus.ValueStatusValid;
		return speedVal;
	}

}
