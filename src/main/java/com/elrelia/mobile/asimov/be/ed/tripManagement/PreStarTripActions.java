package com.elrelia.mobile.asimov.be.ed.tripManagement;

/**
 * This interface serves as a contract to any state that needs to run pre start trip actions.
 */
public interface PreStarTripActions {

	/**
	 * Performs all actions that needs to be performed prior to starting trip.
	 */
	void onPreTripStart ();
}
