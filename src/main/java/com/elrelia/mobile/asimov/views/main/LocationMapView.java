/*
 * Shows a Google map that follows the device location while the screen is active. The constructor
 * starts a background HandlerThread and requests the map asynchronously. Once the map is ready and
 * location permission is granted, initLocationUpdates subscribes to fused location updates, which
 * arrive on that thread and are posted to the UI thread to recenter the camera. The host must
 * forward lifecycle calls: pause and hide remove the subscription, resume rebuilds it, and destroy
 * also stops the thread and the MapView.
 */
package com.elrelia.mobile.asimov.views.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.screens.main.LocationMapScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;

import java.util.concurrent.TimeUnit;

public class LocationMapView extends BaseScreenView<LocationMapScreen> {
    private MapView map;
    private GoogleMap googleMap;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private TopPopupNotificationView topPopup;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    /**
     * Owns the looper that location callbacks run on; it is started in the constructor and quit
     * only in onDestroy.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    @SuppressLint("MissingPermission")
    public LocationMapView(Context context) {
        super(context);

        View inflatedView = inflate(R.layout.low_gps_layout);

        map = inflatedView.findViewById(R.id.theMap);
        topPopup = inflatedView.findViewById(R.id.topPopup);

        handlerThread = new HandlerThread("dow_location_screen");
        // The thread is started before getLooper is called, so the Handler is built on a running
        // looper.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // The map may become ready after the constructor returns; until then googleMap stays null,
        // which is why onResume checks it before restarting updates.
        map.getMapAsync(googleMap -> {

            this.googleMap = googleMap;
            if (PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
                this.googleMap.setMyLocationEnabled(true);
                initLocationUpdates(googleMap);
            }
        });

        // No saved state is passed, so the MapView starts fresh each time this view is built.
        map.onCreate(null);
    }

    @SuppressLint("MissingPermission")
    private void initLocationUpdates(final GoogleMap googleMap) {
        // Removing any earlier callback first keeps at most one subscription active when this runs
        // again from onResume.
        stopLocationUpdates();
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getScreen().getActivity());

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a high-accuracy fix every 3 seconds, that is 3000 ms.
        locationRequest.setInterval(TimeUnit.SECONDS.toMillis(3));

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A result is used only if it has a last location and the hosting activity is
                // still present; otherwise it is dropped without effect.
                if (locationResult != null) {
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        MainActivity mainActivity = getScreen().getHostingActivity();
                        if (mainActivity != null) {
                            // The callback runs on the background looper, and GoogleMap calls
                            // belong on the UI thread, so the camera move is posted there.
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (googleMap != null) {
                                        // Jumps to the fix at zoom level 12 without animation.
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12f));
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };

        // Updates are delivered on the background handler thread
        fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                locationCallback,
                handler.getLooper());
    }

    private void stopLocationUpdates() {
        // Does nothing before the first initLocationUpdates call, because the client is only
        // created there.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    public void onDestroy() {
        stopLocationUpdates();
        // quitSafely lets messages already queued on the thread finish before its looper stops.
        handlerThread.quitSafely();
        // A failure while tearing down the map is logged with its message instead of propagating
        // out of onDestroy.
        try {
            map.onDestroy();
        } catch (Exception e) {
            Logger.log(LocationMapView.class.getSimpleName(),
                    "Failed to destroy map object with exception: " + e.getMessage(),
                    Logger.ERROR);
        }

    }

    public void onHide() {
        stopLocationUpdates();
    }

    public void onLowMemory() {
        map.onLowMemory();
    }

    public void onPause() {
        stopLocationUpdates();
        map.onPause();
    }

    public void onResume() {
        map.onResume();
        // Once the map is ready with permission, each resume builds a new request and callback.
        // The previous callback was removed in onPause.
        if (googleMap != null && PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
            initLocationUpdates(googleMap);
        }
    }

    public void onSavedInstance(Bundle bundle) {
        map.onSaveInstanceState(bundle);
    }

    public void onStart() {
        map.onStart();
    }
}
