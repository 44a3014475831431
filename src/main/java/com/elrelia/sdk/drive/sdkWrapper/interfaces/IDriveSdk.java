/*
 * Declares the host-facing surface of the drive SDK: lifecycle calls (init, manual tripStarted and
 * tripFinished, shutDown, setWorkMode), state queries such as motion state, trip state, satellite
 * count and last location, and registration of the observers the SDK notifies. Most configuration
 * and registration methods return IDriveSdk, so a host can chain them in one expression. Data can
 * also flow inward: the host may push SensorAllValues through pushExternalSensors or supply them
 * through an IHostSensorsProvider, answer trip decisions through an IHostExternalLogicProvider,
 * and hand in monitor snapshots through an IHostSpamSensorProvider. Every observer type has a
 * remove method except ISensorsObserver, which can only be added.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

import android.location.Location;

import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType;
import com.elrelia.sdk.drive.sdkWrapper.entities.LocationUpdatesConfig;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState;
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel;
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.ContextConfiguration;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues;

public interface IDriveSdk {

    void init();

    /**
     * start trip. (for manual set trip support)
     * trip end trigger is tripFinished()
     */
    void tripStarted();

    /**
     * end trip event
     *
     * @param tripEndReason reason for ending the trip
     */
    void tripFinished(UserCommandManualTripEndReason tripEndReason);


    int getNumberOfAvailableSatellites();

    /**
     * Returns this interface so the call can start or continue a setter chain.
     */
    IDriveSdk setLogLevel(LogLevel logLevel);


    String getVersion();

    MotionStateEnum getCurrentMotionState();

    boolean isSdkStarted();

    /**
     * Chooses the sensor source by SensorsProviderType from the platformServices sensors engine; a
     * host-side provider object is registered separately with setExternalSensorsProvider.
     */
    IDriveSdk setSensorsProviderType(SensorsProviderType value);

    /**
     * Registers the host's IHostSpamSensorProvider, whose snapshot methods return the
     * preconditions, beacon-associated vehicle and detected vehicle monitor entities.
     */
    IDriveSdk setSpamSensorsProvider(IHostSpamSensorProvider spamSensorProvider);


    IDriveSdk setIdlingEventObserver(IIdlingEventObserver idlingEventObserver);


    IDriveSdk addElasticGpsEventObserver(IElasticGpsEventObserver elasticGpsEventObserver);

    IDriveSdk removeElasticGpsEventObserver(IElasticGpsEventObserver elasticGpsEventObserver);

    /**
     * Activity detection observers have a set and a remove method here but no add variant.
     */
    IDriveSdk setActivityDetectionObserver(IActivityDetectedEventObserver activityDetectedEventObserver);

    IDriveSdk removeActivityDetectionObserver(IActivityDetectedEventObserver activityDetectedEventObserver);


    IDriveSdk setCollisionDetectionObserver(ICollisionDetectionEventObserver collisionDetectionEventObserver);

    IDriveSdk removeCollisionDetectionObserver(ICollisionDetectionEventObserver collisionDetectionEventObserver);

    /**
     * The LocationUpdatesConfig is given together with the observer at registration, for both set
     * and add; removeLocationChangedObserver needs only the observer.
     */
    IDriveSdk setLocationChangedObserver(ILocationChangedObserver locationChangedObserver, LocationUpdatesConfig locationUpdatesConfig);

    IDriveSdk addLocationChangedObserver(ILocationChangedObserver locationChangedObserver, LocationUpdatesConfig locationUpdatesConfig);

    IDriveSdk removeLocationChangedObserver(ILocationChangedObserver locationChangedObserver);


    IDriveSdk setIgnitionEventObserver(IIgnitionEventObserver ignitionEventObserver);

    IDriveSdk removeIgnitionEventObserver(IIgnitionEventObserver ignitionEventObserver);

    IDriveSdk setLogObserver(ILogEventObserver logEventObserver);

    IDriveSdk addLogObserver(ILogEventObserver logEventObserver);

    IDriveSdk removeLogObserver(ILogEventObserver logEventObserver);

    IDriveSdk clearObservers();

    IDriveSdk setSafetyEventObserver(ISafetyEventObserver drivingEventObserver);

    IDriveSdk addSafetyEventObserver(ISafetyEventObserver drivingEventObserver);


    /**
     * Removal counterpart for the observers registered by setSafetyEventObserver and
     * addSafetyEventObserver; it takes the same ISafetyEventObserver type.
     */
    IDriveSdk removeDrivingEventObserver(ISafetyEventObserver drivingEventObserver);

    /**
     * Wrapper should connect to this observer and send messages to real cradle manager
     */
    IDriveSdk setMonitorEventObserver(IMonitorEventObserver monitorEventObserver);

    IDriveSdk addMonitorEventObserver(IMonitorEventObserver monitorEventObserver);

    IDriveSdk removeMonitorEventObserver(IMonitorEventObserver monitorEventObserver);

    IDriveSdk removeIdlingEventObserver(IIdlingEventObserver idlingEventObserver);

    IDriveSdk setStandingStillEventObserver(IStandingStillObserver standingStillObserver);

    IDriveSdk setFixedStateObserver(IFixedStateObserver fixedStateObserver);

    IDriveSdk addDistractedDrivingEventObserver(IDistractedDrivingEventObserver distractedDrivingEventObserver);

    IDriveSdk setDistractedDrivingEventObserver(IDistractedDrivingEventObserver distractedDrivingEventObserver);

    IDriveSdk removeDistractedDrivingEventObserver(IDistractedDrivingEventObserver distractedDrivingEventObserver);

    TripState getNativeTripState();

    /**
     * in case we use 3rd party wrapper for sensors read
     */
    void pushExternalSensors(SensorAllValues currentSensors);

    /**
     * if the host wants to get Sensors by itself and not have the StartDrive SDK read them by himself
     */
    IDriveSdk setExternalSensorsProvider(IHostSensorsProvider hostSensorsProvider);

    /**
     * if the host wants to handle logic outside of cradle
     */
    IDriveSdk setExternalLogicProvider(IHostExternalLogicProvider logicProvider);


    /**
     * String overload of the vehicle configuration setter; a ContextConfiguration overload is
     * declared at the end of this interface.
     */
    IDriveSdk setExternalVehicleConfiguration(String vehicleConfiguration);

    /**
     * Trip start and trip end observers each come as set, add and remove methods taking the same
     * observer type.
     */
    public IDriveSdk setTripStartEventObserver(ITripStartEventObserver tripStartEventObserver);

    public IDriveSdk addTripStartEventObserver(ITripStartEventObserver tripStartEventObserver);

    public IDriveSdk removeTripStartEventObserver(ITripStartEventObserver tripStartEventObserver);

    public IDriveSdk setTripEndEventObserver(ITripEndEventObserver tripEndEventObserver);

    public IDriveSdk addTripEndEventObserver(ITripEndEventObserver tripEndEventObserver);

    public IDriveSdk removeTripEndEventObserver(ITripEndEventObserver tripEndEventObserver);

    /**
     * observer for cradle status events
     */
    IDriveSdk setCradleStatusObserver(ICradleStatusEventObserver cradleStatusEventObserver);

    /**
     * Cradle status observers have only set and remove here, with no add variant.
     */
    IDriveSdk removeCradleStatusObserver(ICradleStatusEventObserver cradleStatusEventObserver);

    /**
     * ISensorsObserver has only this add method and no matching remove in the interface.
     */
    IDriveSdk addSensorsObserver(ISensorsObserver sensorsObserver);

    /**
     * get last location
     */
    Location getLastLocation();

    /**
     * Suspected trip start and suspected trip end observers each have set, add and remove methods.
     */
    IDriveSdk setSuspectedTripStartEventObserver(ISuspectedTripStartEventObserver suspectedTripStartEventObserver);

    IDriveSdk addSuspectedTripStartEventObserver(ISuspectedTripStartEventObserver tripSuspectedStartEventObserver);

    IDriveSdk removeSuspectedTripStartEventObserver(ISuspectedTripStartEventObserver tripSuspectedStartEventObserver);

    IDriveSdk setSuspectedTripEndEventObserver(ISuspectedTripEndEventObserver suspectedTripEndEventObserver);

    IDriveSdk addSuspectedTripEndEventObserver(ISuspectedTripEndEventObserver suspectedTripEndEventObserver);

    IDriveSdk removeSuspectedTripEndEventObserver(ISuspectedTripEndEventObserver suspectedTripEndEventObserver);

    /**
     * Removal counterpart of setSettingCradleResultObserver, which is declared further down.
     */
    IDriveSdk removeSettingCradleResultObserver(ISettingCradleResultEventObserver cradleResultEventObserver);

    IDriveSdk removeStandingStillObserver(IStandingStillObserver standingStillObserver);


    IDriveSdk removeFixedStateObserver(IFixedStateObserver iFixedStateObserver);

    IDriveSdk addFixedStateObserver(IFixedStateObserver fixedStateObserver);

    IDriveSdk removeCriticalConditionObserver(ICriticalEventObserver criticalCondition);

    IDriveSdk setCriticalConditionsObserver(ICriticalEventObserver criticalCondition);

    IDriveSdk addCriticalConditionsObserver(ICriticalEventObserver criticalCondition);

    /**
     * Boolean switch that returns this interface, so it can sit in the same setter chain as the
     * observer registrations.
     */
    IDriveSdk setTripManagerModuleEnabled(boolean tripManagerModuleEnabled);

    /**
     * Set this observer to get the module settings results (after applying settings)
     */
    IDriveSdk setSettingCradleResultObserver(ISettingCradleResultEventObserver cradleResultEventObserver);

    /**
     * Takes a WorkModeState, the same type passed to setWorkMode; the parameter is named
     * startForNewTripState.
     */
    void shutDown(WorkModeState startForNewTripState);

    /**
     * Polled alternative to registering an IStandingStillObserver for stand-still events.
     */
    boolean isDeviceStandingStill();

    void setWorkMode(WorkModeState workModeState);

    void setCradleMsg();

    /**
     * for external vehicle configuration and parameter preconditions
     */
    IDriveSdk setExternalVehicleConfiguration(ContextConfiguration externalVehicleConfiguration);


}
