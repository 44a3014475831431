/*
 * Reports GPS state for trip management: whether the GPS provider is enabled, whether a fix has
 * held for a period, the satellite count and whether location updates have started. setReferences
 * supplies the Dal, a fresh tester and the system LocationManager. onStart subscribes to four Dal
 * data types and asks for their current values, and update stores each value as it arrives until
 * onStop unregisters. CriticalConditionsInfo calls only setReferences with a null Dal and never
 * starts this component, using just the provider check.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import android.content.Context;
import android.location.LocationManager;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

/**
 *
 * Description: Is a component responsible for checking when the GPS is not fixed and when GPS provider not enabled.
 *
 */
public class GpsListener extends AbstractComponent implements DalUpdatableInterface {


    private void reportLog(String str) {
        Logger.log("GpsListener", str, Logger.DEBUG, FeatureDebug.Features.TRIP_MANAGEMENT);
    }

    private Dal dal;
    private boolean isGpsProviderEnabled = false;
    private BooleanTestCondition isGpsFixedTester;
    private LocationManager locationManager;
    /**
     * Holds the last GpsNumberOfSatellitesChanged value; it stays 0 until the first update
     * arrives.
     */
    private int numberOfGpsSatellites;
    private boolean isLocationUpdatesStarted=false;



    public int getNumOfSatellites(){
        return numberOfGpsSatellites;
    }

    public boolean isGPSProviderDisabled() {
        return !isGPSProviderEnabled();
    }

    /**
     * Asks the LocationManager directly on each call instead of relying on Dal updates, so it
     * works without onStart, but it throws if setReferences has not run.
     */
    public boolean isGPSProviderEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Both checks pass the caller's timestamp to the fix tester, asking about true (a fix) or
     * false (no fix) at that time.
     */
    public boolean isGpsReceptionForTimePeriod(long currentTimeInMillis) {
        return isGpsFixedTester.test(true, currentTimeInMillis);
    }

    public boolean isLocationUpdatesStarted(){
        return  this.isLocationUpdatesStarted;
    }

    public boolean isNoGpsReceptionForTimePeriod(long currentTimeInMillis) {
        return isGpsFixedTester.test(false, currentTimeInMillis);
    }

    @Override
    public boolean onStart() {
         // The tester is cleared and seeded with false before subscribing, so until the Dal
         // reports a fix every check starts from no fix.
         isGpsFixedTester.reset();
        isGpsFixedTester.set(false);

        dal.registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this);
        dal.registerForUpdates(DalDataTypeEnum.GpsFixedStateChange, this);
        dal.registerForUpdates(DalDataTypeEnum.GpsUpdatesStatus, this);
        dal.registerForUpdates(DalDataTypeEnum.GpsNumberOfSatellitesChanged, this);
        // Each registered type is then requested once, so the stored state is filled in straight
        // away instead of waiting for the next change.
        dal.getUpdateForDataType(DalDataTypeEnum.GpsNumberOfSatellitesChanged);
        dal.getUpdateForDataType(DalDataTypeEnum.GpsProviderStateChange);
        dal.getUpdateForDataType(DalDataTypeEnum.GpsFixedStateChange);
        dal.getUpdateForDataType(DalDataTypeEnum.GpsUpdatesStatus);
        reportLog("Module started");

        return true;
    }

    @Override
    public boolean onStop() {
        dal.unregister(this);

        reportLog("Module stopped");

        return true;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * Must run before onStart or any query; unlike the other listeners, the fix tester is built
     * here with new rather than through a factory.
     */
    public void setReferences(Dal dal, Context context) {
        this.dal = dal;
        isGpsFixedTester = new BooleanTestCondition();
        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        switch (type) {
            case GpsNumberOfSatellitesChanged:
                // The casts unbox the payload, so a null or wrongly typed value for any of these
                // types throws here.
                this.numberOfGpsSatellites = (int)data;
                break;
            case GpsProviderStateChange:
                isGpsProviderEnabled = (boolean)data;
                break;
            case GpsFixedStateChange:
                isGpsFixedTester.set((boolean)data);
                break;
            case GpsUpdatesStatus:
                this.isLocationUpdatesStarted = (boolean)data;
                Logger.log(AndroidSensorsProvider.TAG, "Received GpsUpdatesStatus in GpsListener with isLocationUpdatesStarted: " + isLocationUpdatesStarted, Logger.FILE_ONLY);
                break;
        }
    }
}
