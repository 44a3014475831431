/*
 * Wraps a native counterpart that processes sensor values, identified by the Long
 * counterPartHandle, where 0 means none exists. start creates the counterpart once from the cached
 * configuration JSON and trip-manager flag, and stop disposes it and resets the handle to 0.
 * Configuration and flag updates are cached in fields and forwarded to native code only while a
 * handle exists, so values set before start reach the counterpart through initJniCounterPart.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor

import com.google.gson.Gson
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState
import com.elrelia.sdk.drive.sdkWrapper.enums.MotionStateEnum
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import drive.DriveSdkImpl
import listeners.WorkModeListener
import util.Logger

@Instrumented
class SensorsProcessor(handler: DriveSdkImpl) : WorkModeListener {

    companion object {
        const val LOG_TAG = "SensorsProcessor"
    }

    var counterPartHandle: Long = 0
    private val gson = Gson()
    private var configurationJson: String = ""
    private var tripManagerModuleEnabled = false

    fun getMotionState(): MotionStateEnum {
        // The native Int is used as an index into MotionStateEnum.values(), so it must match an
        // ordinal of that enum; a value outside the range throws ArrayIndexOutOfBoundsException.
        return MotionStateEnum.values()[getIsInMotionState(counterPartHandle)]
    }


    override fun start(workModeState: WorkModeState) {
        // A second start while a handle exists keeps that handle and only logs a restart, so no
        // second counterpart is created.
        if (counterPartHandle == 0L) {
            counterPartHandle = initJniCounterPart(configurationJson, tripManagerModuleEnabled)
            Logger.log(LOG_TAG, "Module Started", 900)
        } else {
            Logger.log(LOG_TAG, "Module Restarted", 900)
        }
    }

    fun processSensorValues(sensorAllValues: SensorAllValues) {
        nativeProcess(sensorAllValues, counterPartHandle)
    }

    /**
     * Serializes the configuration for the core and passes it to the native layer if it is running.
     * @see [ContextConfiguration]
     */
    fun updateConfiguration(externalContextConfiguration: ContextConfiguration) {
        val configuration = if (gson == null) gson.toJson(externalContextConfiguration) else GsonInstrumentation.toJson(gson, externalContextConfiguration)
        // The JSON is kept even when nothing is running, so the next start passes it to
        // initJniCounterPart.
        this.configurationJson = configuration
        if (counterPartHandle != 0L) {
            setNewConfiguration(counterPartHandle, this.configurationJson)
        }
    }

    fun updateConfigurationJson(externalContextConfiguration: String) {
        this.configurationJson = externalContextConfiguration
        if (counterPartHandle != 0L) {
            setNewConfiguration(counterPartHandle, this.configurationJson)
        }
    }

    override fun stop(workModeState: WorkModeState) {
        disposeCounterPart(counterPartHandle)
        // Resetting the handle to 0 after disposal makes later update calls stop forwarding, and
        // the next start builds a fresh counterpart.
        counterPartHandle = 0
        Logger.log(LOG_TAG, "Module Stopped", 900)
    }

    fun getTripState(): TripState? {
        val tripStateJson = nativeGetTripState(counterPartHandle);
        var tripState: TripState? = null
        // A null JSON string from native code yields a null TripState instead of being parsed.
        if (tripStateJson != null) {
            tripState = if (gson == null) gson.fromJson(tripStateJson, TripState::class.java) else GsonInstrumentation.fromJson(gson, tripStateJson, TripState::class.java)
        }
        return tripState
    }

    fun setTripManagerModuleEnabled(enabled: Boolean) {
        // The flag is stored before the handle check so that a later start passes it to
        // initJniCounterPart; the log line is written only when the value reaches native code.
        tripManagerModuleEnabled = enabled
        if (counterPartHandle != 0L) {
            nativeSetTripManagerModuleEnabled(counterPartHandle, enabled)
            Logger.log("SensorsProcessor", "Setting enableTripManagerModule to $enabled", 900)
        }
    }

    /**
     * Passes the result of a network request to the JNI layer
     * by invoking the native method nativeHandleNetworkResponse.
     * @param response body of the network response
     * @param error - the network error
     * @param requestID the id of the request this response belongs to
     */
    fun onNetworkResponse(response: String, error: String, requestID: String) {
        // Without a counterpart the response is discarded, not queued.
        if (counterPartHandle != 0L) {
            nativeHandleNetworkResponse(response, error, requestID, counterPartHandle)
        }
    }

    private external fun getIsInMotionState(counterPartHandle: Long): Int

    private external fun initJniCounterPart(configurationJson: String, enableTripManagerModule: Boolean): Long

    private external fun nativeProcess(sensorAllValues: SensorAllValues, counterPartHandle: Long)

    private external fun disposeCounterPart(handle: Long)

    private external fun nativeGetTripState(counterPartHandle: Long): String?

    private external fun nativeSetTripManagerModuleEnabled(counterPartHandle: Long, enabled: Boolean)

    private external fun setNewConfiguration(handle: Long, configurationJson: String)

    private external fun nativeHandleNetworkResponse(jsonResponse: String, error: String, requestID: String, handle: Long)
}
