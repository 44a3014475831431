/*
 * Exposes the drive SDK to the host app as one Kotlin object that implements IDriveSdk and routes
 * every call into the DriveSdkImpl singleton. Most methods forward unchanged through the cached
 * delegate and return whatever IDriveSdk it gives back, so a chained call carries on with that
 * returned object rather than with Drive. A few setters skip delegate, write straight into
 * DriveSdkImpl or its sensorsEngine, and then return delegate so the call can still be chained.
 * Manual trip start and end, the cradle message and the motion-state read also go directly to
 * sensorsEngine or appToCoreMessenger. The satellite count comes from LocationHelper instead of
 * DriveSdkImpl, and Drive keeps no state of its own beyond the delegate reference.
 */
package com.elrelia.sdk.drive

import android.location.Location

import location.LocationHelper

import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType
import com.elrelia.sdk.drive.sdkWrapper.entities.LocationUpdatesConfig
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState
import com.elrelia.sdk.drive.sdkWrapper.enums.LogLevel
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IActivityDetectedEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICollisionDetectionEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICradleStatusEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ICriticalEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IDistractedDrivingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IDriveSdk
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IElasticGpsEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IFixedStateObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostExternalLogicProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSensorsProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSpamSensorProvider
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IIdlingEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IIgnitionEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILocationChangedObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ILogEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IMonitorEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISafetyEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISensorsObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISettingCradleResultEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IStandingStillObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISuspectedTripEndEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ISuspectedTripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripEndEventObserver
import com.elrelia.sdk.drive.sdkWrapper.interfaces.ITripStartEventObserver
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.ContextConfiguration
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues

import drive.DriveSdkImpl

/**
 * As a Kotlin object, Drive exists once per process, so all callers share the same delegate and
 * reach the same DriveSdkImpl state.
 */
object Drive : IDriveSdk {

    /**
     * Captured once, when Drive is first accessed. Methods that read DriveSdkImpl
     * directly look it up on every call, so if that instance were ever replaced, they would reach
     * the new object while calls through delegate would keep using this one.
     */
    private val delegate = DriveSdkImpl

    /**
     * Forwarded with no checks of its own; whatever setup init performs happens inside
     * DriveSdkImpl.
     */
    override fun init() {
        delegate.init()
    }

    override fun setTripManagerModuleEnabled(enabled: Boolean): IDriveSdk {
        return delegate.setTripManagerModuleEnabled(enabled)
    }

    /**
     * Each add and set observer method below passes the observer instance straight through, and
     * DriveSdkImpl decides how add and set differ.
     */
    override fun addTripStartEventObserver(observer: ITripStartEventObserver): IDriveSdk {
        return delegate.addTripStartEventObserver(observer);
    }
    /**
     * One of two overloads: this one takes a ContextConfiguration that is already built, and the
     * next takes a String. Both reach the matching DriveSdkImpl overload unchanged, with no
     * parsing or validation in Drive.
     */
    override fun setExternalVehicleConfiguration(contextConfiguration: ContextConfiguration): IDriveSdk {
        return delegate.setExternalVehicleConfiguration(contextConfiguration)
    }
    override fun setExternalVehicleConfiguration(config: String): IDriveSdk {
        return delegate.setExternalVehicleConfiguration(config);
    }
    override fun setTripStartEventObserver(observer: ITripStartEventObserver): IDriveSdk {
        return delegate.setTripStartEventObserver(observer);
    }

    override fun addTripEndEventObserver(observer: ITripEndEventObserver): IDriveSdk {
        return delegate.addTripEndEventObserver(observer);
    }

    override fun setTripEndEventObserver(observer: ITripEndEventObserver): IDriveSdk {
        return delegate.setTripEndEventObserver(observer);
    }

    override fun addDistractedDrivingEventObserver(observer: IDistractedDrivingEventObserver): IDriveSdk {
        return delegate.addDistractedDrivingEventObserver(observer);
    }

    override fun setDistractedDrivingEventObserver(observer: IDistractedDrivingEventObserver): IDriveSdk {
        return delegate.setDistractedDrivingEventObserver(observer);
    }

    override fun addMonitorEventObserver(observer: IMonitorEventObserver): IDriveSdk {
        return delegate.addMonitorEventObserver(observer);
    }

    override fun setMonitorEventObserver(observer: IMonitorEventObserver): IDriveSdk {
        return delegate.setMonitorEventObserver(observer);
    }

    override fun setIdlingEventObserver(observer: IIdlingEventObserver): IDriveSdk {
        return delegate.setIdlingEventObserver(observer);
    }

    override fun addSuspectedTripStartEventObserver(observer: ISuspectedTripStartEventObserver): IDriveSdk {
        return delegate.addSuspectedTripStartEventObserver(observer);
    }

    override fun setSuspectedTripStartEventObserver(observer: ISuspectedTripStartEventObserver): IDriveSdk {
        return delegate.setSuspectedTripStartEventObserver(observer);
    }

    override fun addSuspectedTripEndEventObserver(observer: ISuspectedTripEndEventObserver): IDriveSdk {
        return delegate.addSuspectedTripEndEventObserver(observer);
    }

    override fun setSuspectedTripEndEventObserver(observer: ISuspectedTripEndEventObserver): IDriveSdk {
        return delegate.setSuspectedTripEndEventObserver(observer);
    }

    override fun addFixedStateObserver(observer: IFixedStateObserver): IDriveSdk {
        return delegate.addFixedStateObserver(observer);
    }

    override fun setFixedStateObserver(observer: IFixedStateObserver): IDriveSdk {
        return delegate.setFixedStateObserver(observer);
    }

    override fun setActivityDetectionObserver(observer: IActivityDetectedEventObserver): IDriveSdk {
        return delegate.setActivityDetectionObserver(observer);
    }

    override fun setCollisionDetectionObserver(observer: ICollisionDetectionEventObserver): IDriveSdk {
        return delegate.setCollisionDetectionObserver(observer);
    }

    override fun addLogObserver(observer: ILogEventObserver): IDriveSdk {
        return delegate.addLogObserver(observer);
    }

    override fun setLogObserver(observer: ILogEventObserver): IDriveSdk {
        return delegate.setLogObserver(observer);
    }

    /**
     * Sensor observers have only an add method in this object, with no set or remove counterpart.
     */
    override fun addSensorsObserver(sensorsObserver: ISensorsObserver): IDriveSdk {
        return delegate.addSensorsObserver(sensorsObserver);
    }

    override fun addElasticGpsEventObserver(observer: IElasticGpsEventObserver): IDriveSdk {
        return delegate.addElasticGpsEventObserver(observer);
    }

    /**
     * config is nullable and is forwarded as is, so a null reaches DriveSdkImpl, which decides
     * what a missing config means.
     */
    override fun addLocationChangedObserver(
        observer: ILocationChangedObserver,
        config: LocationUpdatesConfig?
    ): IDriveSdk {
        return delegate.addLocationChangedObserver(observer, config);
    }

    /**
     * Same nullable config handling as addLocationChangedObserver; only the DriveSdkImpl method
     * that is called differs.
     */
    override fun setLocationChangedObserver(
        observer: ILocationChangedObserver,
        config: LocationUpdatesConfig?
    ): IDriveSdk {
        return delegate.setLocationChangedObserver(observer, config);
    }

    override fun addSafetyEventObserver(observer: ISafetyEventObserver): IDriveSdk {
        return delegate.addSafetyEventObserver(observer);
    }

    override fun setSafetyEventObserver(observer: ISafetyEventObserver): IDriveSdk {
        return delegate.setSafetyEventObserver(observer);
    }

    /**
     * Bypasses delegate: it assigns the provider to DriveSdkImpl.sensorsEngine, then returns
     * delegate so the call can still be chained. Because this is a plain assignment, a second call
     * replaces the first provider.
     */
    override fun setSpamSensorsProvider(spamSensorProvider: IHostSpamSensorProvider): IDriveSdk {
        DriveSdkImpl.sensorsEngine.spamSensorProvider =  spamSensorProvider;
        return delegate;
    }

    /**
     * The nullable provider is passed through to DriveSdkImpl, unlike setExternalLogicProvider,
     * which writes its nullable provider straight into sensorsEngine.
     */
    override fun setExternalSensorsProvider(provider: IHostSensorsProvider?): IDriveSdk {
        return delegate.setExternalSensorsProvider(provider);
    }

    /**
     * Assigns the provider directly to sensorsEngine.externalLogicProvider, so passing null stores
     * null there. It returns delegate for chaining, the same pattern as setSpamSensorsProvider.
     */
    override fun setExternalLogicProvider(provider: IHostExternalLogicProvider?): IDriveSdk {
        DriveSdkImpl.sensorsEngine.externalLogicProvider = provider;
        return delegate;
    }

    /**
     * The type is forwarded unchanged; setExternalSensorsProvider and pushExternalSensors are the
     * other external-sensor entry points in this object.
     */
    override fun setSensorsProviderType(type: SensorsProviderType): IDriveSdk {
        return delegate.setSensorsProviderType(type);
    }

    override fun setCradleStatusObserver(observer: ICradleStatusEventObserver): IDriveSdk {
        return delegate.setCradleStatusObserver(observer);
    }

    override fun setSettingCradleResultObserver(observer: ISettingCradleResultEventObserver): IDriveSdk {
        return delegate.setSettingCradleResultObserver(observer);
    }

    override fun setIgnitionEventObserver(observer: IIgnitionEventObserver): IDriveSdk {
        return delegate.setIgnitionEventObserver(observer);
    }

    override fun setStandingStillEventObserver(observer: IStandingStillObserver): IDriveSdk {
        return delegate.setStandingStillEventObserver(observer);
    }

    override fun addCriticalConditionsObserver(observer: ICriticalEventObserver): IDriveSdk {
        return delegate.addCriticalConditionsObserver(observer)
    }

    override fun setCriticalConditionsObserver(observer: ICriticalEventObserver): IDriveSdk {
        return delegate.setCriticalConditionsObserver(observer);
    }

    /**
     * Sets logLevel as a property on DriveSdkImpl instead of calling a method on delegate, so any
     * code in DriveSdkImpl that reads logLevel afterwards sees the new value.
     */
    override fun setLogLevel(logLevel: LogLevel): IDriveSdk {
        DriveSdkImpl.logLevel = logLevel;
        return delegate;
    }

    override fun clearObservers(): IDriveSdk {
        return delegate.clearObservers();
    }

    /**
     * Each remove method forwards the same observer instance it receives; matching it against
     * registered observers is left to DriveSdkImpl.
     */
    override fun removeTripStartEventObserver(observer: ITripStartEventObserver): IDriveSdk {
        return delegate.removeTripStartEventObserver(observer);
    }

    override fun removeTripEndEventObserver(observer: ITripEndEventObserver): IDriveSdk {
        return delegate.removeTripEndEventObserver(observer);
    }

    override fun removeDistractedDrivingEventObserver(observer: IDistractedDrivingEventObserver): IDriveSdk {
        return delegate.removeDistractedDrivingEventObserver(observer);
    }

    override fun removeMonitorEventObserver(observer: IMonitorEventObserver): IDriveSdk {
        return delegate.removeMonitorEventObserver(observer);
    }

    override fun removeElasticGpsEventObserver(observer: IElasticGpsEventObserver): IDriveSdk {
        return delegate.removeElasticGpsEventObserver(observer);
    }

    /**
     * Takes ISafetyEventObserver, the same type used by addSafetyEventObserver and
     * setSafetyEventObserver, so an observer registered through those is the one passed here.
     */
    override fun removeDrivingEventObserver(observer: ISafetyEventObserver): IDriveSdk {
        return delegate.removeDrivingEventObserver(observer);
    }

    override fun removeIdlingEventObserver(observer: IIdlingEventObserver): IDriveSdk {
        return delegate.removeIdlingEventObserver(observer);
    }

    override fun removeFixedStateObserver(observer: IFixedStateObserver): IDriveSdk {
        return delegate.removeFixedStateObserver(observer);
    }

    override fun removeSuspectedTripStartEventObserver(observer: ISuspectedTripStartEventObserver): IDriveSdk {
        return delegate.removeSuspectedTripStartEventObserver(observer);
    }

    override fun removeSuspectedTripEndEventObserver(observer: ISuspectedTripEndEventObserver): IDriveSdk {
        return delegate.removeSuspectedTripEndEventObserver(observer);
    }

    override fun removeCradleStatusObserver(observer: ICradleStatusEventObserver): IDriveSdk {
        return delegate.removeCradleStatusObserver(observer);
    }

    override fun removeSettingCradleResultObserver(observer: ISettingCradleResultEventObserver): IDriveSdk {
        return delegate.removeSettingCradleResultObserver(observer);
    }

    override fun removeStandingStillObserver(observer: IStandingStillObserver): IDriveSdk {
        return delegate.removeStandingStillObserver(observer);
    }

    override fun removeIgnitionEventObserver(observer: IIgnitionEventObserver): IDriveSdk {
        return delegate.removeIgnitionEventObserver(observer);
    }

    override fun removeCriticalConditionObserver(observer: ICriticalEventObserver): IDriveSdk {
        return delegate.removeCriticalConditionObserver(observer);
    }

    override fun removeActivityDetectionObserver(observer: IActivityDetectedEventObserver): IDriveSdk {
        return delegate.removeActivityDetectionObserver(observer);
    }

    override fun removeCollisionDetectionObserver(observer: ICollisionDetectionEventObserver): IDriveSdk {
        return delegate.removeCollisionDetectionObserver(observer);
    }

    override fun removeLogObserver(observer: ILogEventObserver): IDriveSdk {
        return delegate.removeLogObserver(observer);
    }

    /**
     * Takes only the observer; the LocationUpdatesConfig given when it was added is not passed
     * again.
     */
    override fun removeLocationChangedObserver(observer: ILocationChangedObserver): IDriveSdk {
        return delegate.removeLocationChangedObserver(observer);
    }

    override fun getVersion(): String {
        return delegate.getVersion();
    }

    /**
     * apply is inline, so the return inside its block returns from getCurrentMotionState itself.
     * The result is read from appToCoreMessenger.sensorsProcessor rather than through delegate.
     */
    override fun getCurrentMotionState(): MotionStateEnum {
        DriveSdkImpl.apply {
            return appToCoreMessenger.sensorsProcessor.getMotionState()
        }
    }

    /**
     * Looked up on DriveSdkImpl at call time rather than through the cached delegate, as
     * isSdkStarted below also is.
     */
    override fun isDeviceStandingStill(): Boolean {
        return DriveSdkImpl.isDeviceStandingStill();
    }

    /**
     * Passes a user-driven trip end and its reason straight to sensorsEngine. apply only makes
     * DriveSdkImpl the receiver, and nothing is returned.
     */
    override fun tripFinished(commandReason: UserCommandManualTripEndReason) {
        DriveSdkImpl.apply {
            this.sensorsEngine.onManualTripEnd(commandReason)
        }
    }

    /**
     * Nullable: a null TripState from DriveSdkImpl is handed back unchanged.
     */
    override fun getNativeTripState(): TripState? {
        return delegate.getNativeTripState();
    }

    override fun isSdkStarted(): Boolean {
        return DriveSdkImpl.isSdkStarted();
    }

    /**
     * Counterpart of tripFinished: the start goes to sensorsEngine with no reason argument, and
     * the return only passes on the Unit result.
     */
    override fun tripStarted() {
        return DriveSdkImpl.sensorsEngine.onManualTripStart();
    }

    /**
     * May be null; returned exactly as DriveSdkImpl gives it.
     */
    override fun getLastLocation(): Location? {
        return delegate.getLastLocation();
    }

    /**
     * setWorkMode and shutDown both forward a WorkModeState, and Drive keeps no record of the
     * current mode.
     */
    override fun setWorkMode(workModeState: WorkModeState) {
        delegate.setWorkMode(workModeState);
    }

    override fun shutDown(workModeState: WorkModeState) {
        delegate.shutDown(workModeState);
    }

    /**
     * Each call forwards one SensorAllValues sample unchanged, with no buffering or checks in
     * Drive.
     */
    override fun pushExternalSensors(sensorAllValues: SensorAllValues) {
        delegate.pushExternalSensors(sensorAllValues);
    }

    /**
     * Signals the cradle event directly to sensorsEngine. Unlike the cradle observer setters
     * above, it registers nothing and returns nothing.
     */
    override fun setCradleMsg() {
        DriveSdkImpl.sensorsEngine.onCradleSet();
    }

    /**
     * Returns the current value of LocationHelper.gpsSatellitesCount. It does not go through
     * DriveSdkImpl, and Drive makes no check here that the SDK has been started.
     */
    override fun getNumberOfAvailableSatellites(): Int {
        return LocationHelper.gpsSatellitesCount;
    }
}
