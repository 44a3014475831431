/*
 * Holds three vertical threshold values, each mapped from an XML attribute, and a toString that
 * prints all three.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

class ThresholdLevel {
	@XStreamAsAttribute
	double vertical0;

	@XStreamAsAttribute
	double vertical1;

	@XStreamAsAttribute
	double vertical2;

	@Override
	public String toString() {
		return "ThresholdLevel{vertical0=" + vertical0 + ", vertical1=" + vertical1 + ", vertical2=" + vertical2 + '}';
	}
}
