/*
 * Holds one record of mixed String, Int, Double and Boolean values in a single HashMap, written
 * through typed setters and read back through getters that cast. The companion supplies integer
 * event-type codes and string key names.
 */
package com.elrelia.sdk.drive.sdkWrapper.nativeUtils

class NativeReturnData
{
    fun setDataStringField(key: String, value: String)
    {
        // Setting an existing key replaces its value, even if the old value had another type.
        dataMap[key] = value
    }

    fun setDataIntegerField(key: String, value: Int)
    {
        dataMap[key] = value
    }

    fun setDataDoubleField(key: String, value: Double)
    {
        dataMap[key] = value
    }

    fun setDataBooleanField(key: String, value: Boolean)
    {
        dataMap[key] = value
    }

    fun getDataStringByKey(key: String): String
    {
        // The cast throws when the key is missing or holds a non-String value.
        return dataMap[key] as String
    }

    fun getDataIntByKey(key: String): Int
    {
        // Likewise, a missing key or a Double stored under the key throws here instead of being
        // converted.
        return dataMap[key] as Int
    }

    val dataMap = HashMap<String, Any>()

    companion object
    {
        // Codes are not contiguous: 6 is skipped and the last jumps to 300, so they cannot serve
        // as array indices.
        const val LOG: Int = 1
        const val SAFETY_EVENT: Int = 2
        const val FIXED_STATE: Int = 3
        const val DISTRACTED_DRIVING_EVENT: Int = 4
        const val MONITOR_EVENT_DETECTION_PERFORMANCE: Int = 5
        const val INTERNAL_LOG: Int = 7
        const val SUSPECTED_TRIP_START: Int = 8
        const val TRIP_START: Int = 9
        const val SUSPECTED_TRIP_END: Int = 10
        const val TRIP_END: Int = 11
        const val ELASTIC_GPS: Int = 12
        const val MONITOR_MOTION_SNAPSHOT: Int = 13
        const val MONITOR_TRIGGER_NOT_IN_MOTION: Int = 14
        const val MONITOR_TRIGGER_NOT_IN_VEHICLE: Int = 15
        const val MONITOR_TRIGGER_ASSOCIATED_VEHICLE: Int = 16
        const val MONITOR_TRIGGER_PRE_CONDITIONS: Int = 17
        const val NETWORK_REQUEST_EVENT: Int = 18
        const val ACTIVITY_DETECTED: Int = 19
        const val COLLISION_DETECTED: Int = 20
        const val SET_CRADLE_STATUS: Int = 21
        const val CRADLE_STATUS: Int = 22
        const val IGNITION_EVENT: Int = 23
        const val IDLING_EVENT: Int = 24
        const val STANDSTILL_EVENT: Int = 25
        const val COLLISION_ALERT: Int = 26
        const val CRITICAL_CONDITION: Int = 300

        const val EVENT_TYPE: String = "eventType"
        const val CONTEXT_ID: String = "contextId"
        const val LOG_LEVEL: String = "logLevel"

    }

}
