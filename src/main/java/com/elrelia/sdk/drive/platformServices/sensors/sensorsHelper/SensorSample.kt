/*
 * Immutable three-axis sensor reading paired with its timestamp.
 */
package com.elrelia.sdk.drive.platformServices.sensors.sensorsHelper

data class SensorSample(val x: Float, val y: Float, val z: Float, val timeStamp: Double)
