/*
 * Maps BatteryManager plugged-in codes to named states, with 0 as OFF and -1 as UNKNOWN.
 */
package com.elrelia.mobile.asimov.domain;

import android.os.BatteryManager;

public enum BatteryState {
	
	UNKNOWN(-1), 
	OFF(0),
	AC(BatteryManager.BATTERY_PLUGGED_AC),
	USB(BatteryManager.BATTERY_PLUGGED_USB);

    private final int value;

	private BatteryState(final int value) {
	    this.value = value;
	}
	
	public int getValue()
	{
		return value;
	}
	
  /**
   * Any code other than 0, AC or USB returns UNKNOWN, including combined or wireless plug values.
   */
  public static BatteryState valueOf(int i) {
      for (BatteryState type : BatteryState.values()) {
          if (type.value == i) {
              return type;
          }
      }
      return BatteryState.UNKNOWN;
  }
}
