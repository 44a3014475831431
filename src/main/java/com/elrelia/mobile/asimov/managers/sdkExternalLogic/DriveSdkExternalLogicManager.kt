/*
 * Holds the beacon-verification flags and the status snapshots that the drive SDK reads when it
 * decides whether a trip may start or must end. Other code sets the public flags.
 * getIsTripEndRequested and getIsTripStartAllowed read those flags together with the driver record
 * from Dal, the duty state and the battery level. Each flag has a private "Log" shadow field, and
 * a flag is written to the BeaconVerifier file log only when it differs from its shadow. The three
 * monitor objects are shared mutable instances that the set methods fill in place.
 */
package com.elrelia.mobile.asimov.managers.sdkExternalLogic

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.AssociatedVehicleMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.DetectedVehicleMonitor
import com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages.PreConditionsMonitor
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorActivityDetectorValue

object DriveSdkExternalLogicManager {

    /**
     * These instances are created once and mutated by the setters below, so a caller holding a
     * reference sees later updates.
     */
    val preconditionsState = PreConditionsMonitor()
    val detectedVehicleSnapshot = DetectedVehicleMonitor()
    val associatedVehicleSnapshot = AssociatedVehicleMonitor()

    /**
     * Reads ActivityMonitor's current value on every access instead of caching it.
     */
    val activityRecognition: SensorActivityDetectorValue
        get() = ActivityMonitor.getInstance().activityDetectorValueForDriveSdk
    /**
     * Captured when the object is first initialised, whereas getIsTripStartAllowed calls
     * Dal.getInstance() again directly.
     */
    val dal: Dal = Dal.getInstance()

    var stopDueToMissingBeaconTest = false
        set(value) {
            field = value
            // Setting this to true also clears start validity, which blocks the next beacon trip
            // start until validity is set true again. Setting it to false leaves validity
            // unchanged.
            if (value) {
                isBeaconUserValidForTripStart = false
            }
        }
    /**
     * Holds the last logged value, used only to suppress repeated log lines.
     */
    private var stopDueToMissingBeaconTestLog = false

    /**
     * Codes returned by getIsTripEndRequested, where 0 means no end is requested.
     */
    private const val END_REASON_PASSENGER_MODE_WHILE_BLE  = 1
    private const val END_REASON_MISSING_BEACON             = 2
    private const val END_REASON_DETECTED_BEACON            = 3

    // Requests ending the trip for a beacon user with END_REASON_DETECTED_BEACON.
    var stopDueToDetectedBeaconTest = false
    private var stopDueToDetectedBeaconTestLog = false

    // Requests ending the trip for a beacon user with END_REASON_PASSENGER_MODE_WHILE_BLE.
    var stopDueToNonSupportedPassengerModeTest = false
    private var stopDueToNonSupportedPassengerModeTestLog = false

    var isBeaconUserValidForTripStart = false

    // Consumed once by getIsTripStartAllowed when the driver does not require the always-location permission.
    var manualStartTripTapped = false

    private var isValidBeaconPresentForTripStartLog = false

    /**
     * Returns the first raised flag in a fixed priority: missing beacon (2), then detected beacon
     * (3), then passenger mode (1). For example, if both missing and detected are true, the result
     * is 2. It returns 0 when no flag is set, the driver is not a beacon user, or there is no
     * driver record. Flags are not cleared here, so the same code comes back on every call.
     */
    fun getIsTripEndRequested(): Int {
        dal.getDriverInfo()?.let {
            if(it.isUserBeacon()){
                if (stopDueToMissingBeaconTest != stopDueToMissingBeaconTestLog) {
                    stopDueToMissingBeaconTestLog = stopDueToMissingBeaconTest
                    FeatureLogger.log(FeatureLoggerType.BeaconVerifier, TAG, "stopDueToMissingBeaconTest [$stopDueToMissingBeaconTest]", FeatureLogger.FILE_ONLY)
                }
                if (stopDueToMissingBeaconTest) {
                    return END_REASON_MISSING_BEACON
                }
                // Because of the early return above, changes to this flag go unlogged while the
                // missing-beacon flag is true.
                if (stopDueToDetectedBeaconTest != stopDueToDetectedBeaconTestLog) {
                    stopDueToDetectedBeaconTestLog = stopDueToDetectedBeaconTest
                    FeatureLogger.log(FeatureLoggerType.BeaconVerifier, TAG, "stopDueToDetectedBeaconTest [$stopDueToDetectedBeaconTest]", FeatureLogger.FILE_ONLY)
                }
                if (stopDueToDetectedBeaconTest) {
                    return END_REASON_DETECTED_BEACON
                }
                if (stopDueToNonSupportedPassengerModeTest != stopDueToNonSupportedPassengerModeTestLog) {
                    stopDueToNonSupportedPassengerModeTestLog = stopDueToNonSupportedPassengerModeTest
                    FeatureLogger.log(FeatureLoggerType.BeaconVerifier, TAG, "stopDueToNonSupportedPassengerModeTest [$stopDueToNonSupportedPassengerModeTest]", FeatureLogger.FILE_ONLY)
                }
                if (stopDueToNonSupportedPassengerModeTest) {
                    return END_REASON_PASSENGER_MODE_WHILE_BLE
                }
            }
        }
        return 0
    }

    // Resets all BeaconVerifier flags to their default state.
    fun resetBeaconVerifierFlags() {
        FeatureLogger.log(FeatureLoggerType.BeaconVerifier, TAG, "Resetting BeaconVerifier flags in DriveSdkExternalLogicManager", FeatureLogger.FILE_ONLY)
        // Assigning false through the setter does not touch validity, so the next line resets
        // validity explicitly.
        stopDueToMissingBeaconTest = false
        isBeaconUserValidForTripStart = false
        stopDueToDetectedBeaconTest = false
        stopDueToNonSupportedPassengerModeTest = false
    }

    /**
     * Without the always-location requirement, only a manual tap permits a start. Otherwise, being
     * off duty or having critical battery blocks the start, and a missing driver record or a
     * non-beacon user permits it.
     */
    fun getIsTripStartAllowed(): Boolean {
        if (!Dal.getInstance().isDriverRequiresAlwaysLocationPermission) {
            return if (manualStartTripTapped) {
                // Cleared on use, so one tap permits exactly one start and the next call returns
                // false.
                manualStartTripTapped = false
                true
            } else {
                false
            }
        }
        if (MobileDutyStateEnum.isCurrentUserOffDuty()) return false
        if (GRPowerManager.isBatteryInCriticalLevelForTrip()) return false
        val user = dal.getDriverInfo() ?: return true
        if (user.isUserBeacon()) {
            if(MobileDutyStateEnum.isCurrentUserPassengerMode()){
                // Passenger mode clears validity in the stored field, not just for this call, so
                // the flag stays false after passenger mode ends.
                isBeaconUserValidForTripStart = false
            }
            if (isBeaconUserValidForTripStart != isValidBeaconPresentForTripStartLog) {
                isValidBeaconPresentForTripStartLog = isBeaconUserValidForTripStart
                FeatureLogger.log(FeatureLoggerType.BeaconVerifier, TAG, "isBeaconUserValidForTripStart [$isBeaconUserValidForTripStart]", FeatureLogger.FILE_ONLY)
            }
            return isBeaconUserValidForTripStart
        }
        return true
    }

    /**
     * isAssociated becomes true when there is no driver record; otherwise it follows isUserBeacon.
     */
    fun setAssociatedVehicleSnapshot(detectedBeaconsCount: Int) {
        associatedVehicleSnapshot.detectedVehiclesByDetectedBeacons = detectedBeaconsCount
        dal.getDriverInfo()?.let {
            associatedVehicleSnapshot.isAssociated = it.isUserBeacon()
        } ?: run{
            associatedVehicleSnapshot.isAssociated = true
        }
    }

    fun setDetectedVehicleSnapshot(isInVehicleActivityMonitor:Boolean, detectedBeaconsCount: Int,
                                   isBluetoothAssociationEnabled:Boolean){
        // Reset to false on every update, whatever the inputs are.
        detectedVehicleSnapshot.isNotInVehicle = false
        detectedVehicleSnapshot.isInVehicleActivityMonitor = isInVehicleActivityMonitor
        detectedVehicleSnapshot.isBluetoothAssociationEnabled = isBluetoothAssociationEnabled
        detectedVehicleSnapshot.detectedBeaconsCount = detectedBeaconsCount
    }

    /**
     * Copies each argument directly into preconditionsState. isActivityRecognitionPermission is
     * stored in the field named activityRecognitionPermission.
     */
    fun setPreconditions(isGpsProviderEnabled: Boolean, isDeviceBluetoothEnabled:Boolean, isInCriticalBattery:Boolean,
                         isCharging:Boolean, isDemoUser:Boolean, isIgnoringBatteryOptimisation:Boolean,
                         tempIsGpsAccuracyModeHigh:Boolean, isInPassengerMode:Boolean, isActivityDetectionEnabled:Boolean,
                         isActivityRecognitionPermission:Boolean){
        preconditionsState.isGpsProviderEnabled = isGpsProviderEnabled
        preconditionsState.isDeviceBluetoothEnabled = isDeviceBluetoothEnabled
        preconditionsState.isInCriticalBattery = isInCriticalBattery
        preconditionsState.isCharging = isCharging
        preconditionsState.isDemoUser = isDemoUser
        preconditionsState.isIgnoringBatteryOptimisation = isIgnoringBatteryOptimisation
        preconditionsState.tempIsGpsAccuracyModeHigh = tempIsGpsAccuracyModeHigh
        preconditionsState.isInPassengerMode = isInPassengerMode
        preconditionsState.isActivityDetectionEnabled = isActivityDetectionEnabled
        preconditionsState.activityRecognitionPermission = isActivityRecognitionPermission
    }
}
