/*
 * Turns the system battery-changed broadcast into an immutable snapshot of six integer readings.
 * valueOf checks the action, reads each BatteryManager extra with a fallback, converts the level
 * to a percentage and passes everything to the constructor. The getters only return the stored
 * values.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;
import android.os.BatteryManager;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;

public class BatteryStateChangedEvent extends AbstractBroadcastEvent {

	private final int batteryStatus;
	private final int batteryPlugged;
	private final int batteryLevel;
	private final int batteryHealth;
	private final int batteryVoltage;
	private final int batteryTemperature;

	public BatteryStateChangedEvent(int batteryStatus, int batteryPlugged, int batteryLevel,
			int batteryHealth, int batteryVoltage, int batteryTemperature) {
		this.batteryStatus = batteryStatus;
		this.batteryPlugged = batteryPlugged;
		this.batteryLevel = batteryLevel;
		this.batteryHealth = batteryHealth;
		this.batteryVoltage = batteryVoltage;
		this.batteryTemperature = batteryTemperature;
	}

	public static BatteryStateChangedEvent valueOf(Intent result) {

		if (result != null && Intent.ACTION_BATTERY_CHANGED.equals(result.getAction())) {

			int batteryStatus = result.getIntExtra(BatteryManager.EXTRA_STATUS,
					BatteryManager.BATTERY_STATUS_UNKNOWN);
			int batteryPlugged = result.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			// The level becomes a percentage through integer division, so fractions are truncated:
			// level 45 with scale 50 gives 45 * 100 / 50 = 90, and level 1 of scale 3 gives 33.
			int batteryLevel = result.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
					/ result.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
			int batteryHealth = result.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
			// Voltage and temperature stay in the units the broadcast uses, millivolts and tenths
			// of a degree Celsius, with no conversion.
			int batteryVoltage = result.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			int batteryTemperature = result.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

			return new BatteryStateChangedEvent(batteryStatus, batteryPlugged, batteryLevel,
					batteryHealth, batteryVoltage, batteryTemperature);
		}

		// A null intent or any other action yields null, so callers must check the result before
		// using it.
		return null;
	}

	public int getBatteryHealth() {
		return batteryHealth;
	}

	public int getBatteryLevel() {
		return batteryLevel;
	}

	public int getBatteryPlugged() {
		return batteryPlugged;
	}

	public int getBatteryStatus() {
		return batteryStatus;
	}

	public int getBatteryTemperature() {
		return batteryTemperature;
	}

	public int getBatteryVoltage() {
		return batteryVoltage;
	}
}
