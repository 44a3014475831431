package com.elrelia.mobile.asimov.be.services.geofencing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import java.util.ArrayList;

/**
 * Component that owns a GoogleApiClient and registers groups of geofences. It reports outcomes to
 * LifecycleService as numeric codes: 18 connected, 23 suspended, 22 connection failed, 20
 * registration succeeded, 21 registration failed. mGoogleApiClient is only built in onStart, so
 * connect, isConnected, isConnecting and reconnect must not be called before that.
 */
public class GeofencingService extends AbstractComponent implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {

    protected static final String TAG = "GeofencingService";
    protected Context context;
    protected GoogleApiClient mGoogleApiClient;
    private PendingIntent mGeofencePendingIntent;
    private boolean mGeofencesAdded;
    private SharedPreferences mSharedPreferences;
    /**
     * Set true by addGeofence once an add request is sent and reset in onResult, whether the result
     * is for an add or a remove.
     */
    private boolean registrationInProcess = false;

    /**
     * One entry per register call, kept only for the counts in the debug log. removeGeofences
     * clears it.
     */
    private ArrayList<ArrayList<Geofence>> totalList =  new ArrayList<>();
    public GeofencingService(Context context) {
        super();
        this.context = context;
        this.mGeofencePendingIntent = null;
    }

    @SuppressLint("MissingPermission")
    private void addGeofence(ArrayList<Geofence> geofenceList, int initialTrigger) {
        // With no connection nothing is requested, so onResult is not called for this group.
        if (!mGoogleApiClient.isConnected()) {
            Log.e(TAG, "Trying to add geofence while GoogleApiClient is not connected, geofence was not added");
            return;
        }
        try {
            GeofencingRequest request = this.getGeofencingRequest(geofenceList, initialTrigger);

            // A null request means an empty list. When location permission is missing, nothing is
            // sent either.
            if (request != null && PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
                PendingResult<Status> result = LocationServices.GeofencingApi.addGeofences(
                        mGoogleApiClient,
                        request,
                        getGeofencePendingIntent()
                );
                registrationInProcess = true;
                result.setResultCallback(this);
            }
        } catch (Exception securityException) {
            logSecurityException(securityException);
        }
    }

    /**
     * Gets a PendingIntent to send with the request to add or remove Geofences. Location Services
     * issues the Intent inside this PendingIntent whenever a geofence transition occurs for the
     * current list of geofences.
     *
     * @return A PendingIntent for the BroadcastReceiver that handles geofence transitions.
     */
    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            // Reusing the one PendingIntent lets removeGeofences match exactly the registrations
            // made by addGeofences.
            return mGeofencePendingIntent;
        }
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);

        // FLAG_UPDATE_CURRENT: does update the extras data
        // Mutability: PendingIntent is mutative for being called directly by the system
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12, FLAG_MUTABLE or FLAG_IMMUTABLE must be given. Mutable lets Location
            // Services fill in the transition extras.
            mGeofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT |
                    PendingIntent.FLAG_MUTABLE);
        } else {
            mGeofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return mGeofencePendingIntent;
    }


    /**
     * Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
     * Also specifies how the geofence notifications are initially triggered.
     */
    private GeofencingRequest getGeofencingRequest(ArrayList<Geofence> geofenceList, int initialTrigger) {
        // Returns null for an empty list instead of building, because the builder rejects a
        // request with no geofences.
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // The initial trigger tells the geofencing service which transition to report right away
        // for geofences the device is already in (or outside of) when they are added.
        builder.setInitialTrigger(initialTrigger);

        // Add the geofences to be monitored by geofencing service.
        if (geofenceList.isEmpty()) return null;
        builder.addGeofences(geofenceList);

        // Return a GeofencingRequest.
        return builder.build();
    }

    private void logSecurityException(Exception securityException) {
        Log.e(TAG, "Invalid location permission. You need to use ACCESS_FINE_LOCATION with geofences", securityException);
    }

    /**
     * Runs when the result of calling addGeofences() and removeGeofences() becomes available.
     * Either method can complete successfully or with an error.
     *
     * Since this class implements the {@link ResultCallback} interface, we are required to
     * define this method.
     *
     * @param status The Status returned through a PendingIntent when addGeofences() or
     *               removeGeofences() get called.
     */
    @Override
    public void onResult(Status status) {
        // Cleared on success and on failure alike, for add and remove results.
        registrationInProcess = false;

        if (status.isSuccess()) {
            Log.i(TAG, "Register Awake region Succeed");
            LifecycleService.sendMessage(LifecycleService.GEOFENCE_REGISTERED_SUCCESFULLY, 0L);
        } else {
            // Get the status code for the error and log it using a user-friendly message.
            String errorMessage = GeofenceErrorMessages.getErrorString(context,
                    status.getStatusCode());
            Logger.log(TAG, errorMessage, Logger.DEBUG);
            LifecycleService.sendMessage(LifecycleService.GEOFENCE_REGISTRATION_FAILD, 0L);
        }
    }

    /**
     * Builds the GoogleApiClient.
     */
    protected synchronized void buildGoogleApiClient() {
        this.mGoogleApiClient = new GoogleApiClient.Builder(this.context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    public void connect() {
        mGoogleApiClient.connect();
    }

    public boolean isConnected() {
        return mGoogleApiClient.isConnected();
    }

    public boolean isConnecting(){
        return mGoogleApiClient.isConnecting();
    }

    public boolean isRegisteringInProcess(){
        return registrationInProcess;
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "Connected to GoogleApiClient");
        // After Connection is established, we should send message for any listener registered to.
        LifecycleService.sendMessage(LifecycleService.GEOFENCING_SERVICE_CONNECTED, 0L);
    }

    /**
     * Runs when the GoogleApiClient object's connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "GoogleApiClient Connection suspended");
        LifecycleService.sendMessage(LifecycleService.GEOFENCING_SERVICE_CONNECTION_SUSPENDED, 0L);
    }

    /**
     * Runs when the GoogleApiClient object's connection fails.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "Connection to GoogleApiClient failed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode());
        LifecycleService.sendMessage(LifecycleService.GEOFENCING_SERVICE_FAILED_TO_CONNECT, 0L);
    }

    @Override
    protected boolean onStart() {
        // The client is built once and reused across later stop and start cycles.
        if (this.mGoogleApiClient == null){
            this.buildGoogleApiClient();
        }
        if (this.mGoogleApiClient != null) {
            this.mGoogleApiClient.connect();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onStop() {
        if (this.mGoogleApiClient != null) {
            this.mGoogleApiClient.disconnect();
        }
        return true;
    }

    public void reconnect() {
        this.mGoogleApiClient.reconnect();
    }

    public void registerAwakeRegions(String uniquePrefix, double lat, double lon, float radius, int steps) {
        ArrayList<Geofence> mGeofenceList = new ArrayList<Geofence>();
        // Zero radius falls back to 100 metres.
        if (radius == 0)
            radius = 100;

        // Concentric circles with ids prefix+1 to prefix+steps. Step i has radius radius times e
        // to the power (i - 1). For radius 100 and steps 3 that gives 100, about 272 and about 739
        // metres. An expiration of -1 means the geofences never expire.
        for (int i = 1; i <= steps; ++i){
            try {
                mGeofenceList.add(new Geofence.Builder()
                        // Set the request ID of the geofence. This is a string to identify this
                        // geofence.
                        .setRequestId(uniquePrefix + i)
                        .setCircularRegion(lat, lon, radius * (float) Math.exp(i - 1.0))
                        .setExpirationDuration(-1)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                                Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build());
            } catch (Exception ex) {
                // A step that fails to build is skipped, and the remaining steps are still
                // registered.
                Logger.log(TAG, "Failed on registerAwakeRegions with exception:  " + ex, Logger.ERROR);
            }
        }

        totalList.add(mGeofenceList);

        // Counts geofences across all groups since the last removeGeofences, not the size of this
        // group.
        int total = 0;
        for (ArrayList<Geofence> arr : totalList) {
            total +=  arr.size();
        }

        FeatureLogger.INSTANCE.log(
                FeatureLoggerType.FeatureDebug,
                ExtensionsKt.getTAG(this),
                "Added geofences: " + "total groups ["+totalList.size()+"] with each size ["+total+"]" + " around: Lat,Lng: " + lat + "," + lon,
                0
        );

        // EXIT as the initial trigger reports exit at once for any circle the device is already
        // outside of.
        addGeofence(mGeofenceList, GeofencingRequest.INITIAL_TRIGGER_EXIT);

        Log.i(TAG,"register awake region with Lat: " + lat + ", Lon: " + lon + ", and Radius: " + radius);

    }

    public void registerPeripheralAwakeRegions(String uniquePrefix, double lat, double lon, float convertedDistance, float geofenceRadius, int steps) {
        // Zero steps would divide by zero in the angle below. Negative steps leave the list empty,
        // so no request is made.
        if (steps == 0)
            return;

        // Compute 'steps' number of radii angles, dispersed evenly around the center.
        double gamaAngle = 2 * Math.PI / steps;

        ArrayList<Geofence> mGeofenceList = new ArrayList<Geofence>();

        for (int i = 1; i <= steps; ++i){
            // Compute lon and lat correction according to the angle
            double currentLonCorrection = convertedDistance * 0.00001 * Math.cos(i * gamaAngle);
            double currentLatCorrection = convertedDistance * 0.00001 * Math.sin(i * gamaAngle);
            // Add each geofence to the list
            mGeofenceList.add(new Geofence.Builder()
                    // Set the request ID of the geofence. This is a string to identify this
                    // geofence.
                    .setRequestId(uniquePrefix + i)
                    .setCircularRegion(
                            lat + currentLatCorrection,
                            lon + currentLonCorrection,
                            geofenceRadius)
                    .setExpirationDuration(-1)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                            Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        totalList.add(mGeofenceList);

        int total = 0;
        for (ArrayList<Geofence> arr : totalList) {
            total +=  arr.size();
        }
        FeatureLogger.INSTANCE.log(
                FeatureLoggerType.FeatureDebug,
                ExtensionsKt.getTAG(this),
                "Added peripheral geofences: " + "total groups ["+totalList.size()+"] with each size ["+total+"]" + " around: Lat,Lng: " + lat + "," + lon,
                0
        );
        // ENTER as the initial trigger reports entry at once for any peripheral circle the device
        // is already inside.
        addGeofence(mGeofenceList, GeofencingRequest.INITIAL_TRIGGER_ENTER);
        Log.i(TAG, "register peripheral awake regions with Lat: " + lat + ", Lon: " + lon + ", and Radius: " + convertedDistance);
    }

    /**
     * Removes geofences, which stops further notifications when the device enters or exits
     * previously registered geofences.
     */
    public void removeGeofences() {
        if (mGoogleApiClient == null) {
            return;
        }
        if (!mGoogleApiClient.isConnected()) {
            Log.e(TAG, context.getString(R.string.not_connected));
            return;
        }
        try {
            // Removes every geofence registered with this PendingIntent, from both register
            // methods.
            PendingResult<Status> result = LocationServices.GeofencingApi.removeGeofences(
                    mGoogleApiClient,
                    // This is the same pending intent that was used in addGeofences().
                    getGeofencePendingIntent()
            );
            result.setResultCallback(this); // Result processed in onResult().
        } catch (SecurityException securityException) {
            // Catch exception generated if the app does not use ACCESS_FINE_LOCATION permission.
            logSecurityException(securityException);
        }
        // Cleared even if the remove call threw. Without a client or a connection, the method
        // returns early and this list is kept.
        totalList.clear();
        FeatureLogger.INSTANCE.log(
                FeatureLoggerType.FeatureDebug,
                ExtensionsKt.getTAG(this),
                "Cleared totalList",
                0
        );
    }
}
