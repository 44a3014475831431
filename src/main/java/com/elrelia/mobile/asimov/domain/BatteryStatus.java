/*
 * Maps BatteryManager charging-status codes to named constants, and converts a raw code back to a
 * constant with valueOf(int).
 */
package com.elrelia.mobile.asimov.domain;

import android.os.BatteryManager;

public enum BatteryStatus {

	UNKNOWN(BatteryManager.BATTERY_STATUS_UNKNOWN),

	CHARGING(BatteryManager.BATTERY_STATUS_CHARGING),

	DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING),

	FULL(BatteryManager.BATTERY_STATUS_FULL),

	NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING),

	/**
	 * This semicolon closes the constant list after the trailing comma.
	 */
	;


    private final int value;

	private BatteryStatus(final int value) {
	    this.value = value;
	}

	public int getValue()
	{
		return value;
	}
	
  /**
   * Unmatched codes fall back to UNKNOWN rather than throwing.
   */
  public static BatteryStatus valueOf(int i) {
      for (BatteryStatus type : BatteryStatus.values()) {
          if (type.value == i) {
              return type;
          }
      }

      return BatteryStatus.UNKNOWN;
  }

}
