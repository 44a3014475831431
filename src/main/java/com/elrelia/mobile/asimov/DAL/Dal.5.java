package com.elrelia.mobile.asimov.DAL;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.PowerManager;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.workManager.workers.OffDutyStateWorker;
import com.elrelia.mobile.asimov.broadcasts.BTStatusReceiver;
import com.elrelia.mobile.asimov.broadcasts.DateOrTimeChangedReceiver;
import com.elrelia.mobile.asimov.broadcasts.DozeModeStatusReceiver;
import com.elrelia.mobile.asimov.broadcasts.GpsStatusReceiver;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.LogoutResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.DutyStatePushNotificationHandler;
import com.elrelia.mobile.asimov.managers.FcmPushManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.yariksoffice.lingver.Lingver;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.jdeferred.DeferredManager;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;
import org.jdeferred.multiple.OneResult;

@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged{
    private DriverInfo currentLoggedInUserDriverInfo;
    private IDataProvider dataProvider;

    private static Context mApplicationContext;
    // minimum time, in milliseconds, between two device movement sounds.
    private static final long DEVICE_MOVEMENT_EVENT_DELAY_MS = TimeUnit.SECONDS.toMillis(60);
    private AtomicBoolean isUserConfigurationChangePending =
            new AtomicBoolean(false);
    private AtomicBoolean isRepeatLogRequestInProgress =
            new AtomicBoolean();
    private long deviceMovementSoundLastPlayedTS = 0L;

    /**
     * Stays NotSet until a trigger is assigned, which suppresses
     * sendMonitorUserConfigurationChanged.
     */
    private DriverUpdateMonitorMessageTrigger currentTrigger = DriverUpdateMonitorMessageTrigger.NotSet;

    public enum DriverUpdateMonitorMessageTrigger
    {
        TripEnd, RefreshToken, Periodic, DevelopersMenu, EnterForeground, NotSet
    }

    @Inject
    Trip trip;

    public DutyStatePushNotificationHandler dutyStatePushNotificationHandler;

    private DateOrTimeChangedReceiver dateOrTimeChangedReceiver;
    private GpsStatusReceiver gpsStatusReceiver;
    private BTStatusReceiver btStatusReceiver;
    private DozeModeStatusReceiver dozeModeStatusReceiver;

    private void informDeviceMovementEventOccurred() {

        // Requires the addon flag and an active trip. Otherwise the event is dropped without a
        // log.
        if (Configurator.get().getBoolean("distractedDrivingAddon") &&
                trip != null &&
                trip.isActive()) {
            com.elrelia.mobile.asimov.domain.TripState currentTripState =
                    trip.getState();

            if (currentTripState != null)
            {
                double currentSpeed = currentTripState.currentSpeed;
                // Below 15.0 (the log calls this 15 kph) the event is only logged. Nothing is
                // dispatched and no sound plays.
                if (currentSpeed >= 15.0)
                {
                    dispatchUpdateForDataType(DalDataTypeEnum.FixedPositionChanged, false);
                    // play sound if needed
                    if (Configurator.get().getBoolean("playSoundWithDeviceMovementEvent")) {
                        // The timestamp starts at 0, so the first qualifying event always plays a
                        // sound. After that, at most one sound plays per 60 seconds, whichever of
                        // the two sounds was chosen.
                        if (System.currentTimeMillis() - deviceMovementSoundLastPlayedTS >=
                                DEVICE_MOVEMENT_EVENT_DELAY_MS) {
                            deviceMovementSoundLastPlayedTS = System.currentTimeMillis();
                            if (SoundEffectsState.isCurrentStateAlerts()) {
                                Sound.SAFETY_EVENT_RED_BEEP.play(NotificationCategory.SAFETY);
                            } else {
                                Sound.VOICE_DEVICE_MOVEMENT.play(NotificationCategory.SAFETY);
                            }
                        }
                    }

                }
                else
                {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.Trip, "Dal", String.format(Locale.US, "Speed is too low (%.2f) minimum: 15 kph, not processing fixedState false event", currentSpeed        ), 0);

                }
            }
        }
    }

    /**
     * Must run before any receiver is registered or unregistered, since they all use this context.
     */
    public static void init(Context applicationContext)
    {
        mApplicationContext = applicationContext;
    }


    private void init24HTimerForOffDutyState() {
        DriverInfo driverInfo = getDriverInfo();

        // No timer is scheduled when driver info is missing, or for V5, quick-locator or
        // manager-only users.
        if (driverInfo != null && !driverInfo.isV5User()
                && !driverInfo.isQuickLocator() && !driverInfo.isManagerOnly()) {

            Logger.log("OffDutyStateWorker", "Enqueuing Off-Duty 24 hours timer.",
                    800);


            // The period and the initial delay are both one day, so the first run happens a day
            // after enqueuing, not immediately. The tag allows the work to be looked up or
            // cancelled by tag.
            PeriodicWorkRequest request =
                    new PeriodicWorkRequest.Builder(OffDutyStateWorker.class,
                            1, TimeUnit.DAYS)
                            .setInitialDelay(1, TimeUnit.DAYS)
                            .addTag("OffDutyStateWork")
                            .build();
            WorkManager.getInstance(Application.getContextFromApplicationClass())
                    .enqueue(request);
        }

    }

    /**
     * True only when the old version is strictly newer than major.minor.buildNum, e.g. "3.2.10"
     * against (3, 2, 9) gives true and "3.2.9" gives false. An empty string, a non-numeric part or
     * fewer than three parts (the exception is caught) also gives true.
     */
    private boolean isOldVersionAfter(String oldVersionStr, int major, int minor, int buildNum) {
        try {
            if (oldVersionStr.isEmpty()) {
                return true;
            }
            String[] parts = oldVersionStr.split("\\.");
            int oldMajor = Integer.parseInt(parts[0]);
            int oldMinor = Integer.parseInt(parts[1]);
            int oldBuildNum = Integer.parseInt(parts[2]);

            return oldMajor > major || (oldMajor == major && oldMinor > minor)
                    || (oldMajor == major && oldMinor == minor && oldBuildNum > buildNum);

        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The refresh calls are started without waiting for them. UserDataUpdate is dispatched with
     * null right away.
     */
    private void onUserUpdateCompleted(MultipleResults results) {
        getUnexposedNotificationsCounterFromServer();
        getMobileParametersV2(String.valueOf(Configurator.get().getInteger("vehicleId")), null, false);
        getPsThresholds();
        Persistence.get().getUserSettings().reportCurrentLanguage();
        Logger.log("Dal", "Successfully completed other calls to update user info");

        dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, null);
    }

    private void onUserUpdateFailed(OneReject oneReject) {
        dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.RESPONSE_FAILED);
    }

    private void completeLoginSetup(DeferredManager dm, MultipleResults results) {

        handleTAC(false);

        getDynamicAttributesMetaData(true);
        // UserSettings must exist before reportCurrentLanguage is called below. If none is stored,
        // one is created from the current Lingver language with no override.
        if (Persistence.get().getUserSettings() == null) {
            UserSettings userSettings = new UserSettings();
            userSettings.setLanguageCulture(Lingver.getInstance().getLanguage());
            userSettings.setLanguageCultureOverride("false");
            Persistence.get().saveOrUpdate(userSettings);
        }
        Persistence.get().getUserSettings().reportCurrentLanguage();

        // The three calls run together. Any single rejection fails the whole login with that
        // call's outcome.
        dm.when(getDvirForm(), getDutyStateUiElements(),
                getVehiclesInfo())
                .done(multipleResultsUIElements -> {

                    DriverInfo userInfo = null;
                    // The first DriverInfo found among the earlier login results decides the
                    // branch below.
                    for (OneResult oneResult : results) {
                        if (oneResult.getResult() instanceof DriverInfo) {
                            userInfo = (DriverInfo) oneResult.getResult();
                            break;
                        }
                    }

                    boolean v5User = userInfo.isV5User();
                    boolean userBeacon = userInfo.isUserBeacon();
                    boolean quickLocatorUser = userInfo.isQuickLocator();
                    boolean demoOverBLE = Configurator.get().getBoolean("beaconDemoModeEnabled");

                    deleteDefaultVehicleIfNeeded();

                    // Beacon users on a device without Bluetooth hardware fail login here with
                    // NO_BLE_HARDWARE, after the default vehicle has already been handled.
                    if (userBeacon && !DeviceHelper.get().isBlueToothHardwareAvailable()) {
                        dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.NO_BLE_HARDWARE);
                        return;
                    }

                    // The full chain runs only for drivers who are neither V5 nor quick-locator
                    // users, and who either have no beacon or are in beacon demo mode. Everyone
                    // else only fetches mobile parameters.
                    if (userInfo.isDriver() && !v5User && !quickLocatorUser && (userBeacon && demoOverBLE || !userBeacon)) {
                        getMobileParametersV2(String.valueOf(Configurator.get().getInteger("vehicleId")), null, false)
                                .done(result -> {
                                    // always() is used so a thresholds failure does not stop
                                    // login. The chain goes on to the demo vehicle and vehicle
                                    // parameters whatever the outcome.
                                    getPsThresholds().always((oneState, outcome, click) -> {
                                        getVehicleForDemoUser().done(voidResult -> {
                                            // Login succeeds only after this last step. Listeners
                                            // are registered before Login is dispatched, and
                                            // UserInfoUpdated is requested after it.
                                            getVehicleParameters().done(aBoolean -> {
                                                onLoginSuccessfulActions(userBeacon);
                                                dispatchUpdateForDataType(DalDataTypeEnum.Login, aBoolean);
                                                // only when login was completed successfully, call the ending
                                                getUpdateForDataType(DalDataTypeEnum.UserInfoUpdated);
                                            }).fail(dalOutcomes -> {
                                                dispatchUpdateForDataType(DalDataTypeEnum.Login, dalOutcomes);
                                            });
                                        }).fail(dalOutcomes -> {
                                            dispatchUpdateForDataType(DalDataTypeEnum.Login, dalOutcomes);
                                        });
                                    });
                                }).fail(dalOutcomes -> {

                            String tag = String.format("Failed during login during this call: %s", dalOutcomes.getTag());

                            Logger.log("Dal", tag, 1000);
                            CrashReporter.enhanceCrashWithLog(String.format("Login fail: %s", tag));

                            dispatchUpdateForDataType(DalDataTypeEnum.Login, dalOutcomes);
                        });
                    } else {
                        // This branch dispatches the original login results rather than the
                        // mobile-parameters result.
                        getMobileParametersV2(String.valueOf(Configurator.get().getInteger("vehicleId")), null, false)
                                .done(v -> {
                                    onLoginSuccessfulActions(userBeacon);
                                    dispatchUpdateForDataType(DalDataTypeEnum.Login, results);
                                    // only when login was completed successfully, call the ending
                                    getUpdateForDataType(DalDataTypeEnum.UserInfoUpdated);
                                });
                    }
                }).fail(multipleResultsOneReject -> {

                    // The reject of the joined promise is cast to DalOutcomes to read its tag.
                    String tag = String.format("Failed during login during this call: %s", ((DalOutcomes) multipleResultsOneReject.getReject()).getTag());

                    Logger.log("Dal", tag, 1000);
                    CrashReporter.enhanceCrashWithLog(String.format("Login fail: %s", tag));

                    dispatchUpdateForDataType(DalDataTypeEnum.Login, multipleResultsOneReject);
                });
    }

    private void reportLoginFailure(OneReject oneReject) {
        String tag = String.format("Failed during login during this call: %s", ((DalOutcomes) oneReject.getReject()).getTag());

        Logger.log("Dal", tag, 1000);
        CrashReporter.enhanceCrashWithLog(String.format("Login fail: %s", tag));

        dispatchUpdateForDataType(DalDataTypeEnum.Login, oneReject);
    }

    private void handleAppVersionChange(String oldVersion, String currentVersion) {
        Dal.getInstance().dispatchUpdateForDataType(DalDataTypeEnum.AppVersionChanged, null);

        Logger.log(
                "AppVersion",
                String.format(Locale.ENGLISH, "OnAppVersionChange Old[%s] | New and current[%s]",
                        oldVersion, currentVersion),
                800
        );

        // The registration result is ignored either way.
        dataProvider.registerMobileDevice(new NetworkManager.GeneralNetworkCallback<MobileDevice>() {
            @Override
            public void onSuccess(MobileDevice obj) {
                //nothing to do here
            }

            @Override
            public void onFail(Throwable t) {
                //nothing to do here
            }
        });
        // These refreshes wait for addons first. Duty state is requested only when the stored UI
        // state is on-duty.
        getAddons(true).done((v) -> {
            if (MobileDutyStateEnum.isOnDuty(Configurator.get().getInteger("dutyUiState"))) {
                getUpdateForDataType(DalDataTypeEnum.DutyState);
            }
            getDutyStateUiElements();
            getDynamicAttributesMetaData(true);
            getDvirForm();
            getMobileParametersV2(String.valueOf(Configurator.get().getInteger("vehicleId")), null, false);
        });

        getMobileMetaDataV4().fail(dalOutcomes -> {
            Logger.log("Dal", "getting mobile meta data from remote on version upgrade - Failed!", 1000);
        });

        // Critical conditions stored before the upgrade are cleared.
        CriticalConditionsDBManager.getInstance().clearAllCriticalConditionsFromDBOnVersionUpgrade();
        handleDutyStateDataMigration();
        // The current version is passed first and the old version second, the reverse of this
        // method's own parameters.
        handleLandmarkOuIdValueMigration(currentVersion, oldVersion);

        GRUserProperties.getInstance().requestUpdatesFromFireBase();
        sendDutyModeUpdateIfNeeded(1);

        fixDutyStateIfNoDutyStateAddon(oldVersion);

        // The language is reported this way only when no user settings are stored.
        if (Persistence.get().
                getUserSettings() == null) {

            reportCurrentLanguageAfterUpgrade();
        }

        DriverInfo driverInfo = getDriverInfo();
        // Thresholds are fetched only for drivers.
        if (driverInfo != null && driverInfo.isDriver())
        {
            getPsThresholds();
        }
        FcmPushManager.INSTANCE.updateFcmToken("Application upgrade");
    }

    private void onUpdateDriverDataFailed(OneReject oneReject) {
        Logger.log("Dal", "Failed to complete updateDriverData");
        // A failed driver data update is reported as UNIQUE_TREATMENT, not as RESPONSE_FAILED like
        // onUserUpdateFailed.
        dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.UNIQUE_TREATMENT);
    }


    /**
     * The Bluetooth state receiver is registered only for BLE users. The GPS and doze receivers
     * are registered for every successful login.
     */
    private void onLoginSuccessfulActions(boolean isBleUser){
        registerGpsStatusListener();
        if(isBleUser){
            registerBluetoothStatusListener();
        }
        registerDozeIdleModeChangedListener();

        if(dutyStatePushNotificationHandler != null){
            dutyStatePushNotificationHandler.registerForEvent();
        }
    }

    private void preformLogoutInServer() {
        // Logout is sent only when a refresh token is stored. Success and failure are both
        // ignored.
        TokenResponse token = TokenResponse.getTokenUnmanaged();
        if (token != null) {
            dataProvider.logout(token.getRefresh_token(), new NetworkManager.GeneralNetworkCallback<LogoutResponse>() {
                @Override
                public void onSuccess(LogoutResponse obj) {}

                @Override
                public void onFail(Throwable t) {}
            });
        }
    }

    /**
     * The receiver instance is created lazily and reused. The unregister methods null it, so the
     * next registration creates a fresh one.
     */
    private void registerBluetoothStatusListener(){
        if(btStatusReceiver == null){
            btStatusReceiver = new BTStatusReceiver();
        }
        mApplicationContext.registerReceiver(btStatusReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private void registerDateOrTimeChangedBR(){
        if(dateOrTimeChangedReceiver == null){
            dateOrTimeChangedReceiver = new DateOrTimeChangedReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        mApplicationContext.registerReceiver(dateOrTimeChangedReceiver, intentFilter);
    }

    private void registerDozeIdleModeChangedListener() {
        if(dozeModeStatusReceiver == null){
            dozeModeStatusReceiver = new DozeModeStatusReceiver();
        }
        mApplicationContext.registerReceiver(dozeModeStatusReceiver,
                new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
    }



    private void registerGpsStatusListener(){
        if(gpsStatusReceiver == null){
            gpsStatusReceiver = new GpsStatusReceiver();
        }
        mApplicationContext.registerReceiver(gpsStatusReceiver,
                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    // For BLE users, reports that no beacon critical conditions were found.
    private void removeBeaconsCriticalConditionIfNeeded() {
    if(!Configurator.get().getBoolean("isBleUser")){
        return;
    }
    onBeaconsNoCriticalConditionsFound();
}

    private void  sendMonitorUserConfigurationChanged(String whatWeUpdated)
    {
        // No monitor message is sent while the trigger is NotSet, which is its initial value.
        if (currentTrigger == DriverUpdateMonitorMessageTrigger.NotSet)
        {
            return;
        }

        HashMap<String, String> dic = new HashMap<>();
        dic.put("Trigger", currentTrigger.name());
        dic.put("WhatWeUpdated",whatWeUpdated);
        // The update time uses Date.toString, so it follows the device's default time zone.
        dic.put("UpdateTime",new Date().toString());
        MonitorMessageManager.getInstance().sendUserConfigurationChanged(dic);
    }

    private void unregisterBluetoothListener(){
        if(btStatusReceiver != null) {
            mApplicationContext.unregisterReceiver(btStatusReceiver);
            btStatusReceiver = null;
        }
    }

    private void unregisterDateOrTimeChangedBR(){
        if(dateOrTimeChangedReceiver != null) {
            mApplicationContext.unregisterReceiver(dateOrTimeChangedReceiver);
            dateOrTimeChangedReceiver = null;
        }
    }

    private void unregisterDozeModeListener() {
        if(dozeModeStatusReceiver != null) {
            mApplicationContext.unregisterReceiver(dozeModeStatusReceiver);
            dozeModeStatusReceiver = null;
        }
    }

    private void unregisterGpsStatusListener(){
        if(gpsStatusReceiver != null){
            mApplicationContext.unregisterReceiver(gpsStatusReceiver);
            gpsStatusReceiver = null;
        }
    }
    /**
     * Order matters: the current unitId is copied into unitIdForLogs before unitId is overwritten
     * with the new internal id, so logs keep the previous value.
     */
    private void updateMobileRegistrationData(MobileDevice mobileDevice) {
        Configurator.get().updateConfigurationAndSyncToDB("mobileDeviceInternalId", mobileDevice.realmGet$mobileDeviceInternalId());
        Configurator.get().updateConfigurationAndSyncToDB("unitIdForLogs", Configurator.get().getInteger("unitId"));
        Configurator.get().updateConfigurationAndSyncToDB("unitId", mobileDevice.realmGet$mobileDeviceInternalId());
        Configurator.get().updateConfigurationAndSyncToDB("isMobileDeviceIdentified", true);
    }
}
