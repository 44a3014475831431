/*
 * Packs a snapshot of app, user, vehicle, device and permission state into a string map for a
 * monitoring event, and derives a Description field that spells out warning conditions found in
 * the inputs. The class also exposes event-name string constants. The map is filled once in the
 * constructor and exposed as is through getDataMap.
 */
package com.elrelia.mobile.asimov.utilities;

import com.elrelia.mobile.asimov.Logger;

import java.util.HashMap;

public class MonitoringGeneralEventEntity {
	/**
	 * Fixed string values, used as they stand; a value can differ from its constant's name, as
	 * with TripStartFailed.
	 */
	public static final String BtDisabled = "btDisabled";
	public static final String BtEnabled = "btEnabled";
	public static final String Login = "Login";
	public static final String LogOut = "LogOut";
	public static final String OffDuty = "OffDuty";
	public static final String OnDuty = "OnDuty";
	public static final String RefreshToken = "RefreshToken";
	public static final String TripStartFailed = "TripStartedFailed";
	public static final String passenger = "passenger";
	public static final String personal = "Personal";
	public static final String BatteryCritical = "batteryCritical";
	public static final String GpsEnabled = "gpsEnabled";
	public static final String GpsDisabled = "gpsDisabled";
	public static final String TripStarted = "tripStarted";


	/**
	 * Returns the map itself, so changes made by a caller show up in this entity.
	 */
	public HashMap<String, String> getDataMap() {
		return dataMap;
	}

	HashMap<String, String> dataMap;

	public MonitoringGeneralEventEntity(String versionName, String versionCode, String hardwareType,
			String OsVersion, String userName, String userId, String unitId, String vehicleId,
			String AccelerationAlert, String Speedunits, String VehicleSpeedProvider,
			String AccelerationSet, String Sensitivity, String DetectionMode, String PairedActual,
			String PairedAdvertise, String LocationAvailabilityStatus, String LocationAccuracy,
			String LocationProvider, String WifiState, String CellularDataState, String FlightMode,
			String DutyStatus, String bluetoothState, String deviceUniqueId, String powerSaveMode,
			String dataSaveMode, String accelQueryFrequency, String enabledSensors, String soundSafetyAlerts, String soundGeofence,
			String soundTripStart, String requireAlwaysLocationPermission, String freeStorageLevel, String isIgnoringBatteryOptimisation, String overlayPermission,
			String eventTrigger, String gpsPermission, String notificationPermission, String activityMotionPermission, String batteryLevel,
			String bluetoothPermission, String description) {


		// Several parameters go under different keys, for example AccelerationAlert as
		// fleetSpeedValue, AccelerationSet as blindProfile and PairedActual as uuid, so match
		// keys, not parameter names, when reading the map.
		dataMap = new HashMap<>();
		dataMap.put("versionName", versionName);
		dataMap.put("versionCode", versionCode);
		dataMap.put("hardwareType", hardwareType);
		dataMap.put("osVersion", OsVersion);
		dataMap.put("userName", userName);
		dataMap.put("userId", userId);
		dataMap.put("unitId", unitId);
		dataMap.put("vehicleId", vehicleId);
		dataMap.put("fleetSpeedValue", AccelerationAlert);
		dataMap.put("speedUnit", Speedunits);
		dataMap.put("vsp", VehicleSpeedProvider);
		dataMap.put("blindProfile", AccelerationSet);
		dataMap.put("sensitivity", Sensitivity);
		dataMap.put("mode", DetectionMode);
		dataMap.put("uuid", PairedActual);
		dataMap.put("majorMinor", PairedAdvertise);
		dataMap.put("gps", LocationAvailabilityStatus);
		dataMap.put("gpsReception", LocationAccuracy);
		dataMap.put("locationProvider", LocationProvider);
		dataMap.put("wifi", WifiState);
		dataMap.put("cellularData", CellularDataState);
		dataMap.put("flightMode", FlightMode);
		dataMap.put("dutyType", DutyStatus);
		dataMap.put("bluetooth", bluetoothState);
		dataMap.put("eventTrigger", eventTrigger);
		dataMap.put("gpsPermission", gpsPermission);
		dataMap.put("notificationPermission", notificationPermission);
		dataMap.put("activityMotionPermission", activityMotionPermission);
		dataMap.put("batteryLevel", batteryLevel);
		dataMap.put("bluetoothPermission", bluetoothPermission);
		dataMap.put("deviceUniqueId", deviceUniqueId);
		dataMap.put("powerSaveMode", powerSaveMode);
		dataMap.put("dataSaveMode", dataSaveMode);
		dataMap.put("accelQueryFrequency", accelQueryFrequency);
		dataMap.put("enabledSensors", enabledSensors);
		dataMap.put("soundSafetyAlerts", soundSafetyAlerts);
		dataMap.put("soundGeofence", soundGeofence);
		dataMap.put("soundTripStart", soundTripStart);
		dataMap.put("requireAlwaysLocationPermission", requireAlwaysLocationPermission);
		dataMap.put("freeStorageLevel", freeStorageLevel);
		dataMap.put("isIgnoringBatteryOptimisation", isIgnoringBatteryOptimisation);
		dataMap.put("overlayPermission", overlayPermission);
		// Each phrase is added only if the incoming description lacks it, so passing an earlier
		// Description back in does not repeat phrases; each phrase except the last is followed by
		// " | ".
		try {
			StringBuilder sb = new StringBuilder(description);
			// The checks use equals on exact lowercase values, so "Off" or "OFF" would not match.
			if (LocationAvailabilityStatus.equals("off") && !description.contains("GPS is disabled")) {
				sb.append("GPS is disabled");
				sb.append(" | ");
			}
			if (LocationAccuracy.equals("off") &&
					!description.contains("GPS Signal accuracy is not good enough and reported vehicle movement is considered as stationary")) {
				sb.append("GPS Signal accuracy is not good enough and reported vehicle movement is considered as stationary");
				sb.append(" | ");
			}

			// Any value other than granted, including denied or empty, counts as missing
			// permission.
			if (!gpsPermission.equals("granted") && !description.contains("User did not grant permission to use device Location service")) {
				sb.append("User did not grant permission to use device Location service");
				sb.append(" | ");
			}

			if (DutyStatus.equals("OffDuty") &&
					!description.contains("Duty state is set to OFF DUTY")) {
				sb.append("Duty state is set to OFF DUTY");
				sb.append(" | ");
			}

			// Parsed as an integer percentage: "10" adds the phrase and "11" does not.
			if (Integer.parseInt(batteryLevel) < 11 &&
					!description.contains("Device battery is less than 11%")) {
				sb.append("Device battery is less than 11%");
				sb.append(" | ");
			}

			// This last phrase gets no separator. Example: empty description, gps "off", battery
			// "9" and all other checks passing give "GPS is disabled | Device battery is less than
			// 11% | ".
			if (requireAlwaysLocationPermission.equals("false") && !description.contains("User is set to requireAlwaysLocationPermission false, only manual trip will work")) {
				sb.append("User is set to requireAlwaysLocationPermission false, only manual trip will work");
			}

			// Stored under the capitalised key Description, unlike the camelCase keys above.
			dataMap.put("Description", sb.toString());
		}catch (Exception e){
			Logger.log("MonitoringGeneralEventEntity", "Failed to build description field in Monitor General Event message with exception: " + e.getMessage(), Logger.WARNING);
		}
	}
}
