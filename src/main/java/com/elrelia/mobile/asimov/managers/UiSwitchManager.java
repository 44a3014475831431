/*
 * Decides whether the new driving screen is used and whether its toggle is shown. It does this by
 * combining per-driver flags kept in DeviceMetadata, keyed by Dal's current driver user id, with
 * Configurator booleans. Both setters write under the current driver id, so switching drivers
 * reads a different set of flags.
 */
package com.elrelia.mobile.asimov.managers;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;

public final class UiSwitchManager {
    public static final UiSwitchManager INSTANCE = new UiSwitchManager();

    private UiSwitchManager() {
    }

    /**
     * True when either the per-driver flag is set or the account is configured as
     * isDigitalEdgeUser; the config value overrides a false per-driver flag.
     */
    public final boolean isNewDrivingScreenEnabled() {
        final int driverUserId = Dal.getInstance().getDriverUserId();

        return DeviceMetadata.Companion.getIsNewDrivingScreenEnabled(driverUserId)
               || Configurator.get().getBoolean("isDigitalEdgeUser");
    }

    /**
     * All three conditions must hold. A null DriverInfo, a non-driver, mobile edition off or the
     * per-driver switch flag unset each hide the switch.
     */
    public final boolean isNewDrivingScreenSwitchShown() {
        final DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        final boolean isDriver = driverInfo != null && driverInfo.isDriver();
        final Boolean isMobileEdition = Configurator.get().getBoolean("isMobileEditionOn");
        final int driverUserId = Dal.getInstance().getDriverUserId();
        final boolean isNewUiEnabled =
                DeviceMetadata.Companion.getIsNewDrivingScreenSwitchEnabled(driverUserId);

        return isDriver && isMobileEdition && isNewUiEnabled;
    }

    /**
     * Returns a constant, so callers always take the new-UI path.
     */
    public final boolean isNewUiEnabled() {
        return true;
    }

    /**
     * Stored for the driver id current at the time of the call.
     */
    public final void setIsNewDrivingScreenEnabled(boolean newDrivingScreenEnabled) {
        DeviceMetadata.Companion.setIsNewDrivingScreenEnabled(Dal.getInstance().getDriverUserId(),
                                                              newDrivingScreenEnabled);
    }

    public final void setIsNewDrivingScreenSwitchEnabled(boolean newDrivingScreenEnabled) {
        DeviceMetadata.Companion
                .setIsNewDrivingScreenSwitchEnabled(Dal.getInstance().getDriverUserId(),
                                                    newDrivingScreenEnabled);
    }
}
