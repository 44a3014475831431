package com.elrelia.mobile.asimov.enums;

/**
 * Filter for Local User and Other User Trip History
 */
public enum TripHistoryTypeFilter {

    /**
     * All uses -1, outside the 0 to 2 range of the concrete trip types.
     */
    All(-1),
    Business(0),
    Private(1),
    Passenger(2);

    private int identifier;

    TripHistoryTypeFilter(int identifier) {
        this.identifier = identifier;
    }

    public int getIdentifier() {
        return identifier;
    }
}
