/*
 * Turns repeated GPS provider enabled or disabled reports into one round of notifications per
 * change. Each change updates the data logger, informs the Dal, persists isGpsEnabled through
 * Configurator and logs. A switch to disabled also reports tampering through the owning
 * AndroidSensorsProvider. A report equal to the last one does nothing.
 */
package com.elrelia.mobile.asimov.be.sensors;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TriState;
import com.elrelia.mobile.asimov.utilities.DataLogger;

class GpsProviderStatusDispatcher {

    private String TAG = "GpsProviderStatusDispatcher";
    private final AndroidSensorsProvider androidSensorsProvider;

    /**
     * Starts as UNDEF, so a first report that maps to TRUE or FALSE counts as a change and is
     * dispatched.
     */
    private TriState gpsProviderEnabled = TriState.UNDEF;

    public GpsProviderStatusDispatcher(final AndroidSensorsProvider androidSensorsProvider) {
        this.androidSensorsProvider = androidSensorsProvider;
    }

    public void update(boolean isEnabled) {
        TriState triState = TriState.valueOf(isEnabled);
        if (gpsProviderEnabled != triState) {
            gpsProviderEnabled = triState;
            if (triState == TriState.TRUE) {
                DataLogger.getInstance().setGpsEnable(true);
                Dal.getInstance().onGpsProviderStateChange(true, false);
                Configurator.get().updateConfigurationAndSyncToDB("isGpsEnabled", Boolean.TRUE);
                Logger.log(TAG, "GPS provider enabled", Logger.INFO);
            } else {
                DataLogger.getInstance().setGpsEnable(false);
                Dal.getInstance().onGpsProviderStateChange(false, false);
                androidSensorsProvider.reportGpsDisabledTampering();
                Configurator.get().updateConfigurationAndSyncToDB("isGpsEnabled", Boolean.FALSE);
                Logger.log(TAG, "GPS provider disabled", Logger.INFO);
            }
        }
    }
}
