/*
 * Picks the idling detection mode from configuration: NONE unless either enable flag is set,
 * otherwise the mode whose ordinal matches the stored integer.
 */
package com.elrelia.mobile.asimov.domain;

import com.elrelia.mobile.asimov.core.database.Configurator;

public enum IdlingDetectionMode {
	NONE, CLASSIC, ADVANCED;
	
	/**
	 * Any ordinal outside 0 to 2, such as -1 or 5, falls back to NONE.
	 */
	public static IdlingDetectionMode valueOf(int ordinal) {
		for (IdlingDetectionMode mode : values()) {
			if (mode.ordinal() == ordinal) {
				return mode;
			}
		}
		
		return NONE;
	}
	
	public static IdlingDetectionMode currentMode() {
		if (!Configurator.get().getBoolean("idlingDetectionEnabledByCentral") 
				&& !Configurator.get().getBoolean("idlingDetectionEnabled")) {
			return IdlingDetectionMode.NONE;
		}
		
		return IdlingDetectionMode.valueOf(Configurator.get().getInteger("idlingDetectionMode"));
	}
}
