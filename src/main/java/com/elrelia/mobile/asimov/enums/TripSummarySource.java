/*
 * Two trip summary sources: another user's trip history or the local trip history.
 */
package com.elrelia.mobile.asimov.enums;

public enum TripSummarySource {
    OtherTripHistory,
    LocalTripHistory
}
