package com.elrelia.mobile.asimov.be.ed.tripManagement;

/**
 * Indicate the current mode the user is running in trip detection
 */
public enum AssociationMode {
    LegacyDemoMode(
            "LegacyDemoMode"),
    VehicleAssociationWithBT(
            "VehicleAssociationWithBT"),
    VehicleAssociationWithoutBT(
            "VehicleAssociationWithoutBT"),
    Beacon(
            "Beacon");

    /**
     * String form of the mode; each value equals its constant's name.
     */
    public final String value;

    AssociationMode(final String value) {
        this.value = value;
    }
}
