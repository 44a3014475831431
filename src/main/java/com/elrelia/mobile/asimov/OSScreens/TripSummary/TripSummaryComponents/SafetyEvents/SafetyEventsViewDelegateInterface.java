/*
 * Callback through which a SafetyEventsView reports that it was tapped.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents;

public interface SafetyEventsViewDelegateInterface {

    void viewTapped (SafetyEventsView sender);

}
