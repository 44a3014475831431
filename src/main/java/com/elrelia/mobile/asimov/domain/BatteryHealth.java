/*
 * Maps Android BatteryManager health codes to named constants, and converts a raw code back to a
 * constant with valueOf(int).
 */
package com.elrelia.mobile.asimov.domain;

import android.os.BatteryManager;

public enum BatteryHealth {

	UNKNOWN(BatteryManager.BATTERY_HEALTH_UNKNOWN),

	GOOD(BatteryManager.BATTERY_HEALTH_GOOD),

	OVERHEAT(BatteryManager.BATTERY_HEALTH_OVERHEAT),

	DEAD(BatteryManager.BATTERY_HEALTH_DEAD),

	OVER_VOLTAGE(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE),

	UNSPECIFIED_FAILURE(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE),

	COLD(BatteryManager.BATTERY_HEALTH_COLD);


    private final int value;

	private BatteryHealth(final int value) {
	    this.value = value;
	}

	public int getValue()
	{
		return value;
	}
	
  /**
   * Scans the constants in order. A code that matches none returns UNKNOWN instead of throwing,
   * unlike the enum's generated valueOf(String).
   */
  public static BatteryHealth valueOf(int i) {
      for (BatteryHealth type : BatteryHealth.values()) {
          if (type.value == i) {
              return type;
          }
      }

      return BatteryHealth.UNKNOWN;
  }
}
