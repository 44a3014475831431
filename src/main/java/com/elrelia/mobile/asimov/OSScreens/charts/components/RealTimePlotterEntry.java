/*
 * Public, mutable holder for one named float value. The valid and enabled flags are stored
 * separately.
 */
package com.elrelia.mobile.asimov.OSScreens.charts.components;

public class RealTimePlotterEntry {
	public String name;
	public float value;
	public boolean valid;
	public boolean enabled;

	public RealTimePlotterEntry(String name, float value, boolean valid, boolean enabled) {
		super();
		this.name = name;
		this.value = value;
		this.valid = valid;
		this.enabled = enabled;
	}
}
