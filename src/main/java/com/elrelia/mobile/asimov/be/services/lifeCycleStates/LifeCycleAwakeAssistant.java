/*
 * Listens to Android location updates to raise lifecycle messages through LifecycleService.
 * onStart registers the network provider every 60 s or 320 m and timestamps the start. Network
 * fixes then post NETWORK_LOCATION_DID_UPDATE, plus BACKUP_GEOFENCE_EXIT once more than 20 s have
 * passed since that timestamp. startGeofenceExitVerificationProcess switches to GPS at 1 s and 0
 * m. GPS fixes are tested against a reference location for a significant move and against speed
 * for motion. stopGeofenceExitVerificationProcess returns to the network provider.
 */
package com.elrelia.mobile.asimov.be.services.lifeCycleStates;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.v5.support.DoubleUtil;

public class LifeCycleAwakeAssistant extends AbstractComponent implements LocationListener
{
   private static final String TAG = "LifeCycleAwakeAssistant";
   private static final int LOCATION_UPDATE_MIN_TIME_INTERVAL = 1000 * 60;
   private static final int LOCATION_UPDATE_MIN_DISTANCE_INTERVAL = 320;
   private LocationManager locationManager;
   private Location referenceLocation;
   private long networkProviderStartTimeStamp;
   private static final long NETWORK_LOCATION_UPDATE_TIMEOUT = 1000 * 20;

   private static final float REQUIRED_GPS_ACCURACY = 75;
   private static final float MIN_DISTANCE_FOR_SIGNIFICANT_LOCATION_CHANGE = 150;
   private static final double MIN_SPEED_FOR_MOTION_DETECTION = 6;

   @SuppressLint("MissingPermission")
   public LifeCycleAwakeAssistant(Context context)
   {
      // A null context falls back to the application context. The location manager is assigned
      // only when some context is available.
      if(context == null)
      {
         context = Application.getContextFromApplicationClass();
      }
      if(context != null)
      {
         locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
         if(PermissionsManager.INSTANCE.isLocationPermissionGranted()){
            // The reference location starts from the last known network fix, and only when
            // location permission is granted.
            referenceLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
         }

      }
   }

   @SuppressLint("MissingPermission")
   private void addGPSProvider()
   {
      // Registers GPS at 120 s and 960 m, double and triple the network intervals. It does not
      // remove existing registrations, so network updates keep arriving alongside.
      if(isGpsPermissionAvailable())
         locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2 * LOCATION_UPDATE_MIN_TIME_INTERVAL,
                 3 * LOCATION_UPDATE_MIN_DISTANCE_INTERVAL, this, Looper.myLooper());

      Logger.log(TAG, "addGPSProvider", Logger.DEBUG);
   }

   private void checkLocationDistanceToReference(Location location)
   {
      // Only fixes that pass isPositionValid and report accuracy below 75 m are used. The first
      // such fix becomes the reference when none exists yet.
      if(isPositionValid(location) && location.getAccuracy() < REQUIRED_GPS_ACCURACY){
      if(referenceLocation == null)
      {
         referenceLocation = location;
      }
      else
      {
         float distanceToReference = location.distanceTo(referenceLocation);
         // For example, a fix 200 m from the reference posts SIGNIFICANT_LOCATION_CHANGE. The
         // reference is not moved here, so later fixes beyond 150 m post again until
         // setReferenceLocation replaces it.
         if(distanceToReference > MIN_DISTANCE_FOR_SIGNIFICANT_LOCATION_CHANGE)
         {
            // significant location change
            LifecycleService.sendMessage(LifecycleService.SIGNIFICANT_LOCATION_CHANGE, 0);
         }
         Logger.log(TAG, "checkLocationDistanceToReference, distance: " + distanceToReference, Logger.DEBUG);
      }}

   }

   private void checkMotion(Location location)
   {
      if(!isSpeedValid(location))
         return;
      // m/s to km/h
      double speed = location.getSpeed() * (double) 3.6f;
      // For example, 2 m/s becomes 7.2 km/h and posts IN_MOTION, while 1.5 m/s becomes 5.4 km/h
      // and posts nothing.
      if(speed > MIN_SPEED_FOR_MOTION_DETECTION)
      {
         // motion detected
         LifecycleService.sendMessage(LifecycleService.IN_MOTION, 0);
      }
      Logger.log(TAG, "checkMotion, speed: " + speed, Logger.DEBUG);
   }

   private boolean isGpsPermissionAvailable()
   {
      return PermissionsManager.INSTANCE.isLocationPermissionGranted();
   }

   private boolean isPositionValid(Location location)
   {
      // A fix needs an accuracy value, and it is rejected when both latitude and longitude are
      // within 1e-6 of zero.
      return location.hasAccuracy() &&
              (!DoubleUtil.equals(location.getLatitude(), 0.0, 1.0E-6) || !DoubleUtil.equals(location.getLongitude(), 0.0, 1.0E-6));
   }

   private boolean isSpeedValid(Location location)
   {
      return location.hasSpeed();

   }

   @SuppressLint("MissingPermission")
   private void switchToGPSProvider()
   {
      // Removing every registration for this listener first keeps network and GPS from delivering
      // at the same time.
      this.locationManager.removeUpdates(this);  //remove old location updates

      if(isGpsPermissionAvailable())
         locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.myLooper());

      Logger.log(TAG, "switchToGPSProvider", Logger.DEBUG);

   }

   @SuppressLint("MissingPermission")
   private void switchToNetworkProvider()
   {
      this.locationManager.removeUpdates(this);
      // The timestamp is set before the permission check, so the 20 s timeout in onLocationChanged
      // counts from this switch even when no updates are registered.
      networkProviderStartTimeStamp = System.currentTimeMillis();
      if(isGpsPermissionAvailable())
      {
         locationManager
                 .requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_MIN_TIME_INTERVAL,
                         LOCATION_UPDATE_MIN_DISTANCE_INTERVAL, this, Looper.myLooper());
         Logger.log(TAG, "switchToNetworkProvider", Logger.DEBUG);
      }
      else
      {
         Logger.log(TAG, "No gps permission when switching to network provider ", Logger.DEBUG);
      }

   }


   public void onLocationChanged(Location location)
   {
      Logger.log(TAG, "onLocationChanged: " + location.toString(), Logger.DEBUG);
      if(location.getProvider().equals(LocationManager.NETWORK_PROVIDER))
      {
         // network location provided
         LifecycleService.sendMessage(LifecycleService.NETWORK_LOCATION_DID_UPDATE, 0);
         // For example, a network fix arriving 25 s after the switch exceeds 20000 ms and posts
         // BACKUP_GEOFENCE_EXIT after the update message.
         if(System.currentTimeMillis() - networkProviderStartTimeStamp > NETWORK_LOCATION_UPDATE_TIMEOUT)
         {
            Logger.log(TAG, "currentTime: " + System.currentTimeMillis() + ", NetworkLocationStartTime: " +
                    networkProviderStartTimeStamp, Logger.DEBUG);
            // network provider running longer than the timeout
            LifecycleService.sendMessage(LifecycleService.BACKUP_GEOFENCE_EXIT, 0);
            return;
         }

      }
      else if(location.getProvider().equals(LocationManager.GPS_PROVIDER))
      {
         // GPS fixes run both the distance check and the motion check. Network fixes run neither.
         checkLocationDistanceToReference(location);
         checkMotion(location);


      }

   }

   public void onNetworkLocationIsNotAvailable()
   {
      addGPSProvider();

   }

   public void onProviderDisabled(String provider)
   {

   }

   public void onProviderEnabled(String provider)
   {

   }

   @SuppressLint("MissingPermission")
   @Override
   protected boolean onStart()
   {
      Logger.log(TAG, "onStart", Logger.DEBUG);
      switchToNetworkProvider();
      return true;
   }

   public void onStatusChanged(String provider, int status, Bundle extras)
   {

   }

   @Override
   protected boolean onStop()
   {
      Logger.log(TAG, "onStop", Logger.DEBUG);
      this.locationManager.removeUpdates(this);
      return true;
   }

   public void setReferenceLocation(Location location)
   {
      referenceLocation = location;
      FeatureLogger.INSTANCE.log(FeatureLoggerType.GeofenceDeploy, TAG,
              "setReferenceLocation, location: " + location, 0);
   }


   public void startGeofenceExitVerificationProcess()
   {
      switchToGPSProvider();
   }

   public void stopGeofenceExitVerificationProcess()
   {
      switchToNetworkProvider();
   }

}
