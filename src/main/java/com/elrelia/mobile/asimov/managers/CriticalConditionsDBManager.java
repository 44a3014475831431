/*
 * Keeps the stored list of critical-condition notifications in step with device, permission and
 * battery state for a driver who is not on an active trip, and shows the related alert dialogs.
 * performCriticalConditionsCheckUp runs the checks in turn, and platform callbacks can call the
 * public on... and update... methods directly. Each check starts with isValidForCheck, then saves
 * or removes a NotificationEntity of one CriticalConditionNotification type, clears the matching
 * DriverAwarenessSchedulerEntity issue when the condition is gone, and dispatches a
 * NotificationsUpdate through the Dal. Several checks cache their last reading in nullable atomic
 * fields, so a good state that has not changed is cleared quietly without a dispatch.
 * setDependencies must run before any check, and the single shared instance holds these caches and
 * both dialog references for every caller.
 */
package com.elrelia.mobile.asimov.managers;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehiclesManager;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.enums.CriticalConditionNotification;
import com.elrelia.mobile.asimov.enums.DriverAwarenessIssueType;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayState;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is responsible for all critical conditions which should be displayed to the driver.
 */
public class CriticalConditionsDBManager {
    public static final String TAG = "CriticalConditionsDBManager";
    /**
     * Two hours in milliseconds: 2 × 3600 × 1000 = 7,200,000.
     * presentTripPreconditionsErrorIfNeeded will not alert again until this much time has passed
     * since the last stamp.
     */
    private static final long CRITICAL_CONDITION_ALERT_TIME_INTERVAL = 2 * 3600 * 1000;
    /**
     * Injected by setDependencies. isValidForCheck reads the driver info and trip from it, and
     * every state change dispatches through it, so it must be set before the first check.
     */
    private Dal dal;
    /**
     * Supplies the battery-optimisation and location-mode readings used by checkBatteryWhiteList
     * and checkGpsAccuracyMode; also set in setDependencies.
     */
    private CriticalConditionsInfo criticalConditionsInfo;

    /**
     * Last GPS provider state seen by onGpsProviderStateChange. It starts as a non-null false, so
     * the very first call compares against false; after resetOnLogout sets it to null, the next
     * call takes the always-update branch.
     */
    private AtomicBoolean gpsProviderStateChange = new AtomicBoolean();

    /**
     * Cached last results of the permission and battery checks. Null means no check has run since
     * startup or since resetOnLogout, which forces the next check to store its reading and
     * dispatch an update even when the state is good.
     */
    private AtomicBoolean locationPermission = null;
    private AtomicBoolean activityRecognitionPermission = null;
    private AtomicBoolean criticalBatteryState = null;
    private AtomicBoolean batteryInWhiteList = null;
    private AtomicBoolean blueToothScanPermission = null;


    /**
     * Last location mode seen by onGpsAccuracyChanged. It starts at 0 rather than null, so the
     * first call compares the incoming mode with 0.
     */
    private AtomicInteger gpsAccuracy = new AtomicInteger();

    /**
     * Initiated lazily on first call to {@link #getInstance()}, ensuring that it will
     * be initiated only once a runtime.
     */
    private static class CriticalConditionsDBManagerLazyHolder {
        private static final CriticalConditionsDBManager INSTANCE = new CriticalConditionsDBManager();
    }

    private CriticalConditionsDBManager() {
    }

    /**
     * Returns the one shared instance; callers still need setDependencies before running any
     * check.
     */
    public static CriticalConditionsDBManager getInstance() {
        return CriticalConditionsDBManagerLazyHolder.INSTANCE;
    }

    /**
     * Clears all critical conditions from Db.
     */
    public void clearAllCriticalConditionsFromDBOnVersionUpgrade() {
        revokeAtomicBooleansStateBeforeLocaleChange();
        NotificationEntity.clearAllCriticalConditions();
        clearDialogs();
    }

    /**
     * Dialog from the last off-duty alert, kept so clearDialogs can dismiss it.
     */
    private Dialog offDutyAlertDialog;

    /**
     * Dismiss all critical conditions dialogs.
     */
    public void clearDialogs() {
        try {
            if (criticalAlertDialog != null) {
                criticalAlertDialog.dismiss();
            }
            criticalAlertDialog = null;
            if (offDutyAlertDialog != null) {
                if (offDutyAlertDialog.isShowing()) {
                    offDutyAlertDialog.dismiss();
                    offDutyAlertDialog = null;
                }
            }
        } catch (Exception e) {
            Logger.log("CriticalConditionsDB", "When trying to clear dialog, exception was caught: " + e.getMessage(), Logger.DEBUG);
        }
    }

    /**
     * Runs all critical conditions checks.
     *
     * @return false if the current user is not eligible for the check, true otherwise.
     */
    public boolean performCriticalConditionsCheckUp() {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.CriticalConditions, ExtensionsKt.getTAG(this), "Performing critical conditions check", 0);
        // Returns false before touching anything when the user is rejected or a trip is active.
        if (!isValidForCheck()) {
            return false;
        }
        checkGps();
        checkGpsPermission();
        checkGpsAccuracyMode();
        checkActivityRecognitionPermission();
        checkSamsungPowerSaveMode();
        // Bluetooth checks run only when the "isBleUser" configuration flag is set, and the
        // scan-permission check runs only on API 31 (S) and above.
        if (Configurator.get().getBoolean("isBleUser")) {
            checkBt();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                checkBtPermission();
            }
        }
        checkBatteryCharge();
        // The battery whitelist check is skipped in UI test mode.
        if (!Application.IS_IN_UI_TEST_MODE.get()) {
            checkBatteryWhiteList();
        }
        checkUiOverlay();
        checkNotificationsPermission();
        return true;
    }

    /**
     * Reads the platform power-save flag on whichever device is running, regardless of maker. When
     * it is on, an update is dispatched only if saveCriticalConditionToDb reports true. When it is
     * off, the entry and awareness issue are removed with no dispatch. Nothing happens if the
     * power service is unavailable.
     */
    private void checkSamsungPowerSaveMode() {
        Context context = Application.getContextFromApplicationClass();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            boolean isInPowerSaveMode = pm.isPowerSaveMode();
            if (isInPowerSaveMode) {
                if (NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(CriticalConditionNotification.SamsungPowerSaveMode, Application.getContextFromApplicationClass()))) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
                }
            } else {
                NotificationEntity.removeEntityByType(CriticalConditionNotification.SamsungPowerSaveMode.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.SamsungPowerSaveMode);
            }
        }
    }

    /**
     * Returns whether there are critical conditions that affect the manual trip visibility.
     */
    public boolean areThereCriticalConditionsForManualTripVisibility() {
        List<NotificationEntity> all = NotificationEntity.getAllCriticalConditions(false);
        List<NotificationEntity> notificationsNeedToDisplay = new ArrayList<>();
        for (NotificationEntity notificationEntity : all) {
            int type = notificationEntity.getType();
            if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
                if (type != CriticalConditionNotification.NotificationsPermission.getType()) {
                    notificationsNeedToDisplay.add(notificationEntity);
                }
            } else {
                if (type != CriticalConditionNotification.NotificationsPermission.getType() && type != CriticalConditionNotification.UiOverlayPermission.getType()) {
                    notificationsNeedToDisplay.add(notificationEntity);
                }
            }
            // In beacon demo mode, the Bluetooth and beacon types are decided by vehicle
            // association instead: with an associated vehicle the entry is taken out, and without
            // one it is added again. For example, if the only stored condition is NoBeacons and a
            // vehicle is associated, the filter above adds it, this branch removes it, and the
            // method returns false. If the trip manager or vehicles manager is missing, the
            // filter's choice stands.
            if ((type == CriticalConditionNotification.BleDisabled.getType() || type == CriticalConditionNotification.BluetoothScanningPermission.getType() || type == CriticalConditionNotification.NoValidBeacons.getType() || type == CriticalConditionNotification.MultiBeacons.getType() || type == CriticalConditionNotification.NoBeacons.getType()) && Configurator.get().getBoolean("beaconDemoModeEnabled")) {
                TripManager tripManager = Dal.getInstance().getTripManager();
                if (tripManager != null) {
                    VehiclesManager vehiclesManager = tripManager.getVehiclesManager();
                    if (vehiclesManager != null) {
                        if (vehiclesManager.getAssociatedVehicle() != null) {
                            notificationsNeedToDisplay.remove(notificationEntity);
                        } else {
                            notificationsNeedToDisplay.add(notificationEntity);
                        }
                    }
                }
            }
        }
        return !notificationsNeedToDisplay.isEmpty();
    }

    /**
     * Reads whether the GPS location provider is enabled and hands the answer to
     * onGpsProviderStateChange.
     */
    private void checkGps() {
        LocationManager locationManager = (LocationManager) Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        onGpsProviderStateChange(providerEnabled);
    }

    private void checkGpsPermission() {
        updateNotificationCenterWithGpsPermissionState();
    }

    private void checkActivityRecognitionPermission() {
        updateNotificationCenterWithActivityRecognitionPermissionState();
    }

    /**
     * Asks GRPowerManager whether the battery is critical for UI purposes and feeds the answer to
     * onCriticalBatteryStateChanged.
     */
    private void checkBatteryCharge() {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.CriticalConditions, ExtensionsKt.getTAG(this), "Checking battery charge", 0);
        boolean isBatteryLevelCritical = GRPowerManager.INSTANCE.isBatteryInCriticalLevelForUi();
        onCriticalBatteryStateChanged(isBatteryLevelCritical);
    }

    /**
     * The whitelist state comes from criticalConditionsInfo, so setDependencies must have supplied
     * it.
     */
    private void checkBatteryWhiteList() {
        boolean inWhiteList = criticalConditionsInfo.isIgnoringBatteryOptimisation();
        onBatteryInWhiteListStateChange(inWhiteList);
    }

    /**
     * Skipped silently on devices without Bluetooth, where getDefaultAdapter returns null.
     */
    private void checkBt() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            boolean isEnabled = bluetoothAdapter.isEnabled();
            onBlueToothStateChanged(isEnabled);
        }
    }

    private void checkBtPermission() {
        updateNotificationCenterWithBluetoothPermissionCheck();
    }

    /**
     * The location mode comes from criticalConditionsInfo; this also runs from
     * onGpsProviderStateChange whenever the provider is on.
     */
    private void checkGpsAccuracyMode() {
        onGpsAccuracyChanged(criticalConditionsInfo.getGpsAccuracyMode());
    }

    /**
     * This method updates notification center with gps permission state.
     */
    public void updateNotificationCenterWithGpsPermissionState() {
        if (!isValidForCheck()) {
            return;
        }
        boolean locationPermissionGranted = PermissionsManager.INSTANCE.isLocationPermissionGranted();
        boolean shouldUpdate;
        if (locationPermission == null) {
            shouldUpdate = true;
            locationPermission = new AtomicBoolean();
        } else {
            shouldUpdate = locationPermission.get() != locationPermissionGranted;
        }
        // The test is "changed, or still denied"; only the granted-and-unchanged case falls
        // through to the else branch.
        if (shouldUpdate || !locationPermissionGranted) {
            locationPermission.set(locationPermissionGranted);
            if (!locationPermissionGranted) {
                CriticalConditionNotification conditionNotification = CriticalConditionNotification.GpsPermission;
                NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
                NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
            } else {
                // Permission is granted now, so the condition is removed.
                NotificationEntity.removeEntityByType(CriticalConditionNotification.GpsPermission.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.GpsPermission);
            }
            // Dispatches the result of getAllNotificationsUnManaged rather than just the changed
            // entry.
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when permission was granted and is still granted.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.GpsPermission.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.GpsPermission);
        }
    }

    /**
     * Uses the same cached-value scheme as the GPS permission check, applied to the activity
     * recognition permission and its own condition and awareness issue.
     */
    public void updateNotificationCenterWithActivityRecognitionPermissionState() {
        if (!isValidForCheck()) {
            return;
        }
        boolean activityRecognitionPermissionGranted = PermissionsManager.INSTANCE.isActivityRecognitionPermissionGranted();
        boolean shouldUpdate;
        if (activityRecognitionPermission == null) {
            activityRecognitionPermission = new AtomicBoolean();
            shouldUpdate = true;
        } else {
            shouldUpdate = activityRecognitionPermission.get() != activityRecognitionPermissionGranted;
        }
        if (shouldUpdate || !activityRecognitionPermissionGranted) {
            activityRecognitionPermission.set(activityRecognitionPermissionGranted);
            if (!activityRecognitionPermissionGranted) {
                CriticalConditionNotification cn = CriticalConditionNotification.ActivityRecognitionPermission;
                NotificationEntity.clearOpposingCriticalConditionsByType(cn);
                NotificationEntity.saveCriticalConditionToDb(
                        new NotificationEntity(
                                cn,
                                Application.getContextFromApplicationClass()));
            } else {
                NotificationEntity.removeEntityByType(CriticalConditionNotification.ActivityRecognitionPermission.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.ActivityRecognitionPermission);
            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            NotificationEntity.removeEntityByType(CriticalConditionNotification.ActivityRecognitionPermission.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.ActivityRecognitionPermission);
        }
    }


    /**
     * Updates notification center with gps provider state changed.
     */
    public void onGpsProviderStateChange(boolean isProviderEnabled) {
        if (!isValidForCheck()) {
            return;
        }
        boolean shouldUpdate;
        // Null only after resetOnLogout, since the field starts non-null.
        if (gpsProviderStateChange == null) {
            shouldUpdate = true;
            gpsProviderStateChange = new AtomicBoolean();
        } else {
            shouldUpdate = gpsProviderStateChange.get() != isProviderEnabled;
        }
        if (shouldUpdate || !isProviderEnabled) {
            gpsProviderStateChange.set(isProviderEnabled);
            if (!isProviderEnabled) {
                CriticalConditionNotification conditionNotification = CriticalConditionNotification.GpsDisabled;
                NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
                NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
            } else {
                // GPS provider is enabled now, so the condition is removed.
                NotificationEntity.removeEntityByType(CriticalConditionNotification.GpsDisabled.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.GpsEnabled);
                // Each of these nested checks may dispatch its own update before the one below.
                updateNotificationCenterWithGpsPermissionState();
                checkGpsAccuracyMode();
            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when GPS provider enabled and still enabled.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.GpsDisabled.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.GpsEnabled);
            updateNotificationCenterWithGpsPermissionState();
            checkGpsAccuracyMode();
        }
    }

    /**
     * called to notify on current gps status.
     */
    public void onGpsReceptionForUIStatus(boolean gpsHasReception) {
        if (!isValidForCheck()) {
            return;
        }
        if (!gpsHasReception) {
            CriticalConditionNotification conditionNotification = CriticalConditionNotification.GpsReception;
            NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
            NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
        } else {
            NotificationEntity.removeEntityByType(CriticalConditionNotification.GpsReception.getType());
        }
        dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
    }

    /**
     * called to notify on current gps accuracy status.
     */
    public void onGpsAccuracyChanged(int gpsAccuracyMode) {
        if (!isValidForCheck()) {
            return;
        }
        boolean shouldUpdate;
        if (gpsAccuracy == null) {
            shouldUpdate = true;
            gpsAccuracy = new AtomicInteger();
        } else {
            shouldUpdate = gpsAccuracy.get() != gpsAccuracyMode;
        }
        if (shouldUpdate || gpsAccuracyMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
            gpsAccuracy.set(gpsAccuracyMode);
            if (gpsAccuracyMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                CriticalConditionNotification conditionNotification = CriticalConditionNotification.GpsAccuracy;
                NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
                NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
            } else {
                // GPS accuracy is high now, so the condition is removed.
                NotificationEntity.removeEntityByType(CriticalConditionNotification.GpsAccuracy.getType());
            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when GPS accuracy mode is still high.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.GpsAccuracy.getType());
        }
    }

    /**
     * called to update beacon critical condition when multiple beacons are detected.
     */
    public void onMultipleBeaconsDetected() {
        if (!isValidForCheck()) {
            return;
        }
        if (!Configurator.get().getBoolean("isBleUser")) {
            return;
        }
        CriticalConditionNotification conditionNotification = CriticalConditionNotification.MultiBeacons;
        NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
        if (NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()))) {
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        }
    }

    /**
     * Gate for the checks. It returns false when there is no driver info, when a trip is active,
     * or when the user is not a driver, is a V5 user, is a quick locator or is manager only. Both
     * values are read from the injected dal, so it must be set.
     */
    private boolean isValidForCheck() {
        DriverInfo driverInfo = dal.getDriverInfo();
        if (driverInfo == null) {
            return false; // defensive programing.
        }
        Trip trip = dal.getTrip();
        if (trip != null && trip.isActive()) {
            return false;
        }

        if (!driverInfo.isDriver()) {
            return false;
        }
        if (driverInfo.isV5User()) return false;
        if (driverInfo.isQuickLocator()) {
            return false;
        }
        if (driverInfo.isManagerOnly()) {
            return false;
        }
        return true;
    }

    /**
     * This method updates notification center with bluetooth permission check.
     */
    private void updateNotificationCenterWithBluetoothPermissionCheck() {
        if (!isValidForCheck()) {
            return;
        }
        boolean permissionGranted = PermissionsManager.INSTANCE.isBluetoothScanPermissionGranted();
        boolean shouldUpdate;

        if (blueToothScanPermission == null) {
            shouldUpdate = true;
            blueToothScanPermission = new AtomicBoolean();
        } else {
            shouldUpdate = blueToothScanPermission.get() != permissionGranted;
        }
        if (shouldUpdate || !permissionGranted) {
            blueToothScanPermission.set(permissionGranted);
            if (!permissionGranted) {
                CriticalConditionNotification conditionNotification = CriticalConditionNotification.BluetoothScanningPermission;
                NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
                NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
            } else {
                NotificationEntity.removeEntityByType(CriticalConditionNotification.BluetoothScanningPermission.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.BluetoothScanningPermission);
            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when permission was granted and is still granted.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.BluetoothScanningPermission.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.BluetoothScanningPermission);
        }
    }

    /**
     * called to update beacon critical condition when no beacons are detected.
     */
    public void onNoBeaconsDetected() {
        if (!isValidForCheck()) {
            return;
        }
        if (!Configurator.get().getBoolean("isBleUser")) {
            return;
        }
        CriticalConditionNotification conditionNotification = CriticalConditionNotification.NoBeacons;
        NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
        if (NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()))) {
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        }
    }

    /**
     * called when the beacons detected raise no critical condition: the beacon conditions are
     * cleared.
     */
    public void onBeaconsNoCriticalConditionsFound() {
        if (!isValidForCheck()) {
            return;
        }
        if (!Configurator.get().getBoolean("isBleUser")) {
            return;
        }
        NotificationEntity.removeCriticalBeaconEntities();
        dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
    }

    /**
     * called to update beacon critical condition when only invalid beacons are detected.
     */
    public void onOnlyInvalidBeaconsDetected() {
        if (!isValidForCheck()) {
            return;
        }
        if (!Configurator.get().getBoolean("isBleUser")) {
            return;
        }
        CriticalConditionNotification conditionNotification = CriticalConditionNotification.NoValidBeacons;
        NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
        if (NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()))) {
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        }
    }

    /**
     * Keeps no cached state. For BLE users, each call saves BleDisabled when Bluetooth is off, or
     * removes it and the BtEnabled awareness issue when on, then always dispatches.
     */
    public void onBlueToothStateChanged(boolean isEnabled) {
        if (!isValidForCheck()) {
            return;
        }
        if (!Configurator.get().getBoolean("isBleUser")) {
            return;
        }
        if (!isEnabled) {
            CriticalConditionNotification conditionNotification = CriticalConditionNotification.BleDisabled;
            NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
            NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
        } else {
            // Bluetooth is enabled now, so the condition is removed.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.BleDisabled.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.BtEnabled);
        }
        dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
    }

    /**
     * Called to notify on current battery critical state change.
     * This method dispatches an update.
     */
    public void onCriticalBatteryStateChanged(boolean isBatteryLevelCritical) {
        if (!isValidForCheck()) {
            return;
        }
        boolean shouldUpdate;
        if (criticalBatteryState == null) {
            shouldUpdate = true;
            criticalBatteryState = new AtomicBoolean();
        } else {
            shouldUpdate = criticalBatteryState.get() != isBatteryLevelCritical;
        }
        if (shouldUpdate || isBatteryLevelCritical) {
            criticalBatteryState.set(isBatteryLevelCritical);
            if (isBatteryLevelCritical) {
                NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(CriticalConditionNotification.CriticalBattery, Application.getContextFromApplicationClass()));
            } else {
                // This is perform when battery critical state was changed and now should be removed
                NotificationEntity.removeEntityByType(CriticalConditionNotification.CriticalBattery.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.CriticalBattery);
            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when battery was not critical and is still not critical.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.CriticalBattery.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.CriticalBattery);
        }
    }

    /**
     * Called to notify on battery whitelist state change.
     * This method dispatches an update if state changed.
     */
    public void onBatteryInWhiteListStateChange(boolean inWhiteList) {
        if (!isValidForCheck()) {
            return;
        }
        boolean shouldUpdate;
        if (batteryInWhiteList == null) {
            shouldUpdate = true;
            batteryInWhiteList = new AtomicBoolean();
        } else {
            shouldUpdate = batteryInWhiteList.get() != inWhiteList;
        }
        if (shouldUpdate || !inWhiteList) {
            batteryInWhiteList.set(inWhiteList);
            if (!inWhiteList) {
                CriticalConditionNotification conditionNotification = CriticalConditionNotification.BatteryWhiteList;
                NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
                NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
            } else {
                // This is perform when battery is in whitelist and now should be removed.
                NotificationEntity.removeEntityByType(CriticalConditionNotification.BatteryWhiteList.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.BatteryWhiteList);
            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when device was whitelisted already.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.BatteryWhiteList.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.BatteryWhiteList);
        }
    }

    /**
     * This method should be used to reset state of all critical conditions manager when logout
     */
    public void resetOnLogout() {
        locationPermission = null;
        gpsProviderStateChange = null;
        criticalBatteryState = null;
        activityRecognitionPermission = null;
        batteryInWhiteList = null;
        clearDialogs();
    }

    /**
     * This method should be used to revoke all current permissions before locale change in
     * order to perform proper check once activity resumed.
     */
    public void revokeAtomicBooleansStateBeforeLocaleChange() {
        if (gpsProviderStateChange != null) {
            gpsProviderStateChange.set(!gpsProviderStateChange.get());
        }
        if (locationPermission != null) {
            locationPermission.set(!locationPermission.get());
        }
        if (criticalBatteryState != null) {
            criticalBatteryState.set(!criticalBatteryState.get());
        }
        if (activityRecognitionPermission != null) {
            activityRecognitionPermission.set(!activityRecognitionPermission.get());
        }
        if (batteryInWhiteList != null) {
            batteryInWhiteList.set(!batteryInWhiteList.get());
        }
        // Subtracting one ensures a mismatch when the next reported mode equals the one cached
        // before this call.
        gpsAccuracy.set(gpsAccuracy.get() - 1);
    }

    /**
     * This method should be used to initiate required dependencies for this class.
     *
     * @param dal                   The data access layer.
     * @param criticalConditionInfo critical condition info and helper methods.
     * @return {@link CriticalConditionsDBManager} instance.
     */
    public CriticalConditionsDBManager setDependencies(Dal dal, CriticalConditionsInfo criticalConditionInfo) {
        this.dal = dal;
        this.criticalConditionsInfo = criticalConditionInfo;
        return this;
    }

    /**
     * Cache for checkNotificationsPermission; null means unchecked, as with the fields above.
     */
    private AtomicBoolean notificationPermission = null;

    /**
     * This method initiate check & update for notifications permission
     * Called to notify on current notifications permission status.
     */
    public void checkNotificationsPermission() {
        if (!isValidForCheck()) {
            return;
        }
        boolean permissionGranted = PermissionsManager.INSTANCE.isNotificationPermissionGranted();
        boolean shouldUpdate;
        if (notificationPermission == null) {
            shouldUpdate = true;
            notificationPermission = new AtomicBoolean();
        } else {
            shouldUpdate = notificationPermission.get() != permissionGranted;
        }
        if (shouldUpdate || !permissionGranted) {
            notificationPermission.set(permissionGranted);
            if (!permissionGranted) {
                CriticalConditionNotification conditionNotification = CriticalConditionNotification.NotificationsPermission;
                NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
                NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
            } else {
                // Permission is granted now, so the condition is removed.
                NotificationEntity.removeEntityByType(CriticalConditionNotification.NotificationsPermission.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.NotificationsPermission);
            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when permission was granted and is still granted.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.NotificationsPermission.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.NotificationsPermission);
        }
    }

    /**
     * Cache for checkUiOverlay; it records the permission reading even while the overlay feature
     * is disabled.
     */
    private AtomicBoolean uiOverlayPermission = null;


    /**
     * This method initiate check & update for UI overlay permission
     * Called to notify on current UI overlay permission status.
     */
    public void checkUiOverlay() {
        if (!isValidForCheck()) {
            return;
        }
        UiOverlayManager uiOverlayManager = UiOverlayManager.INSTANCE;
        boolean isFeatureEnabled = uiOverlayManager.isFeatureEnabled();
        UiOverlayState currentState = uiOverlayManager.getCurrentState();
        boolean permissionGranted = uiOverlayManager.isUiOverlayPermissionGranted();
        boolean shouldUpdate;
        if (uiOverlayPermission == null) {
            shouldUpdate = true;
            uiOverlayPermission = new AtomicBoolean();
        } else {
            shouldUpdate = uiOverlayPermission.get() != permissionGranted;
        }
        // A still-denied permission keeps this branch running on every call, so when the feature
        // is off the removal and dispatch repeat each time.
        if (shouldUpdate || !permissionGranted) {
            uiOverlayPermission.set(permissionGranted);
            if (!isFeatureEnabled) {
                NotificationEntity.removeEntityByType(CriticalConditionNotification.UiOverlayPermission.getType());
                DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.UiOverlayPermission);
            } else {
                if (currentState != UiOverlayState.Off) {
                    if (!permissionGranted) {
                        CriticalConditionNotification conditionNotification = CriticalConditionNotification.UiOverlayPermission;
                        NotificationEntity.clearOpposingCriticalConditionsByType(conditionNotification);
                        NotificationEntity.saveCriticalConditionToDb(new NotificationEntity(conditionNotification, Application.getContextFromApplicationClass()));
                    } else {
                        // Permission is granted now, so the condition is removed.
                        NotificationEntity.removeEntityByType(CriticalConditionNotification.UiOverlayPermission.getType());
                        DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.UiOverlayPermission);
                    }
                } else {
                    NotificationEntity.removeEntityByType(CriticalConditionNotification.UiOverlayPermission.getType());
                    DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.UiOverlayPermission);
                }

            }
            dal.dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
        } else {
            // This is performed when permission was granted and is still granted.
            NotificationEntity.removeEntityByType(CriticalConditionNotification.UiOverlayPermission.getType());
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.UiOverlayPermission);
        }
    }

    /**
     * Time of the last alert attempt in milliseconds; 0 means the next call is not held back by
     * the two-hour window.
     */
    private long lastCriticalConditionAlertTime = 0;
    private Dialog criticalAlertDialog = null;

    /**
     * Shows at most one alert per two-hour window. The off-duty alert is shown when "dutyUiState"
     * maps to OffDuty; otherwise the critical-condition alert is shown when trip precondition
     * errors exist. The method returns early during an active trip or inside the window, and reads
     * Dal.getInstance() rather than the injected field.
     */
    public void presentTripPreconditionsErrorIfNeeded(MainActivity mainActivity) {
        if (lastCriticalConditionAlertTime != 0 && (System.currentTimeMillis() - lastCriticalConditionAlertTime < CRITICAL_CONDITION_ALERT_TIME_INTERVAL)) {
            return;
        }

        boolean tripActive = Dal.getInstance().isTripActive();
        if (tripActive) {
            return;
        }
        // Stamped before the driver and terms checks, so an early return on any of them still
        // starts the two-hour window.
        lastCriticalConditionAlertTime = System.currentTimeMillis();
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo == null || !driverInfo.isDriver() || driverInfo.isV5User()) {
            return;
        }

        // No dialog is shown while the flag read by realmGet$sholudApproveTerms is set.
        if (driverInfo.realmGet$sholudApproveTerms()) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TermsAndConditions, ExtensionsKt.getTAG(this), "Not showing OffDuty error because user needs to approve terms", 0);
            return;
        }
        // The stored integer is turned into a duty state by MobileDutyStateEnum.valueOf.
        MobileDutyStateEnum value = MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState"));
        if ((MobileDutyStateEnum.OffDuty == value)) {
            offDutyAlertDialog = AlertDialogHelper.presentOffDutyAlert(mainActivity);
            // Shown only when the helper returned a dialog and the activity is not finishing. If
            // show throws, the reference is dropped, so clearDialogs has nothing to dismiss.
            if (offDutyAlertDialog != null && !mainActivity.isFinishing()) {
                try {
                    offDutyAlertDialog.show();
                } catch (Exception e) {
                    offDutyAlertDialog = null;
                }
            }
        } else {
            // tripPreconditionErrors is fetched twice; only the second list is edited by the
            // removals below.
            if (!Dal.getInstance().tripPreconditionErrors().isEmpty()) {
                ArrayList<String> errors = Dal.getInstance().tripPreconditionErrors();
                // The codes "421" and "418" alone do not lead to an alert. If nothing else
                // remains, the stamp is cleared so a later call can alert at once.
                errors.remove("421");
                errors.remove("418");
                if (errors.isEmpty()) {
                    lastCriticalConditionAlertTime = 0;
                    return;
                }
                criticalAlertDialog = AlertDialogHelper.presentCriticalConditionAlert(mainActivity);
                // A failure to show is logged to file only, and the reference is kept for
                // clearDialogs.
                if (criticalAlertDialog != null && mainActivity != null) {
                    try {
                        if (!mainActivity.isFinishing()) {
                            criticalAlertDialog.show();
                        }
                    } catch (Exception e) {
                        Logger.log("AlertDialogHelper", "Failed to show critical condition alert dialog with exception: " + e.getMessage(), Logger.FILE_ONLY);
                    }
                }
            } else {
                // With no precondition errors the stamp is cleared, so the window does not delay
                // the next alert.
                lastCriticalConditionAlertTime = 0;
            }
        }
    }
}
