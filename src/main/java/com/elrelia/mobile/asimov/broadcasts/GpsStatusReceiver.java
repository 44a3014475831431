package com.elrelia.mobile.asimov.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;

/**
 * Tells the DAL, and through it the monitoring events, whether the GPS provider is on after the
 * user changed the location providers.
 */
public class GpsStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The intent does not say which provider changed, so the GPS provider is read directly.
        boolean isEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.log("GpsStatusReceiver", "GPS provider is " + (isEnabled ? "enabled" : "disabled"), Logger.INFO);
        Dal.getInstance().onGpsProviderStateChange(isEnabled, true);
    }
}
