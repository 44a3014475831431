/*
 * Provides a ContentProvider used only for its creation hook. When the system creates it, it gives
 * the Context and the location, battery and sensor services to static holders, so later code can
 * use them without passing a Context. Data methods store nothing: they return null or zero.
 */
package com.elrelia.sdk.drive.platformServices.simplifiers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.Uri
import android.os.BatteryManager

import app.battery.BatteryInfo

import com.google.android.gms.location.LocationServices

import location.LocationHelper

import permission.PermissionHolder

import sensors.HighRateSensorsHelper
import sensors.SensorsHelper

class ManagersContextInitProvider : ContentProvider(){
    override fun onCreate(): Boolean {
        // If context is null, no holder is set, yet onCreate still reports success.
        context?.let {context->
            PermissionHolder.initialize(context)
            LocationHelper.fusedClient = LocationServices.getFusedLocationProviderClient(context)
            LocationHelper.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            BatteryInfo.appContext = context
            BatteryInfo.batteryManager =  context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // One SensorManager instance is shared by both sensor helpers.
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            SensorsHelper.sensorManager =sensorManager
            HighRateSensorsHelper.sensorManager =sensorManager
        }
        // Returning true tells the system the provider loaded.
        return true
    }

    /**
     * Nothing is inserted, so no row Uri exists to return.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // The null cursor means callers get no data from any query.
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Zero rows changed, since the provider keeps no data.
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
