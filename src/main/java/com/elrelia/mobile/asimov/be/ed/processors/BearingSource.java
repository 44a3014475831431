/*
 * Origin of the bearing: unset, a single event, saved configuration, or a promoted candidate.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

public enum BearingSource {
	UNKNOWN, EVENT, CONFIG, CANDIDATE
}
