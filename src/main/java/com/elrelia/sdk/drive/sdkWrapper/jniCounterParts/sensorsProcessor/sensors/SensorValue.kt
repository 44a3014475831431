/*
 * Base for a sensor reading that carries a status, a confidence and a sample time, with a copyTo
 * for those three fields. nholmannToString uses reflection over the runtime class and its direct
 * superclass to emit one C++ assignment per field. Each assignment reads the field from a JSON
 * playback line and falls back to a default when the JSON value is null.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors

import java.lang.reflect.Field

abstract class SensorValue{
    @JvmField var status = SensorValueStatus.ValueStatusDataUnknown
    @JvmField var confidence = 0.0
    @JvmField var sampleTimeStamp = 0.0

    fun copyTo(sensorValue: SensorValue) {
        sensorValue.confidence = confidence
        sensorValue.status = status
        sensorValue.sampleTimeStamp = sampleTimeStamp
    }

    // Builds C++ assignments that read each field of this value from a JSON playback line
    fun nholmannToString(sensorGroup:String?, playbackSensorsName:String): String {
        // Only the runtime class and its immediate superclass are read, subclass fields first, in
        // the order reflection returns them; fields of any class further up are left out.
        val newFields = javaClass.declaredFields
        val fields = javaClass.superclass.declaredFields
        val fieldsList = arrayOfNulls<Field>(newFields.size + fields.size)
        for (i in 0 until newFields.size + fields.size) {
            if (i < newFields.size) fieldsList[i] = newFields[i] else fieldsList[i] = fields[i - newFields.size]
        }

        val returnText  = java.lang.StringBuilder()
        val playbackSensorsLineLable = "sensorsLine[\""+playbackSensorsName+"\"]"
        for (field in fieldsList) {
            val field = field!!
            val currentField = field.name
            // Fields named timeStamp or timestamp are both skipped, while sampleTimeStamp is kept.
            // A null sensorGroup is appended as the text null.
            if(currentField != "timeStamp") {
                if(currentField == "timestamp")
                    continue

                val typeName = field.type.typeName
                returnText.append("sensorsAllValues.")
                returnText.append(sensorGroup)
                returnText.append(".")
                returnText.append(currentField)
                returnText.append(" = ")
                returnText.append(playbackSensorsLineLable)
                val currentFieldLable = "[\""+currentField+"\"]"
                var cppType:String? = null
                var nullValue:String? = null
                // Example: for group speed, playback name speed and the double field confidence,
                // the else branch gives double and 0, producing sensorsAllValues.speed.confidence
                // = sensorsLine["speed"]["confidence"].is_null() ? 0 :
                // sensorsLine["speed"]["confidence"].get<double>();
                when(field.type.simpleName){
                    "boolean"->{
                        cppType = "bool"
                        nullValue = "0"
                    }
                    "DeviceBatteryState"->{
                        cppType = "DeviceBatteryState"
                        nullValue = "DeviceBatteryStateUnknown"
                    }
                    "SensorValueStatus"->{
                        cppType = "SensorStatus"
                        nullValue = "ValueStatusDataUnknown"
                    }
                    else->{
                        cppType = typeName
                        nullValue = "0"
                    }
                }
                returnText.append(currentFieldLable)
                returnText.append(".is_null() ? ")
                returnText.append(nullValue)
                returnText.append(" : ")
                returnText.append(playbackSensorsLineLable)
                returnText.append(currentFieldLable)
                returnText.append(".get<")
                returnText.append(cppType)
                returnText.append(">();\n")
            }
        }

        return returnText.toString()
    }
}
