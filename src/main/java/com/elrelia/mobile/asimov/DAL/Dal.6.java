package com.elrelia.mobile.asimov.DAL;
import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import androidx.work.WorkManager;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.SsoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.ErrorResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.utilities.SplitHandler;
import com.elrelia.mobile.asimov.utilities.SupportUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.jdeferred.DoneCallback;

import retrofit2.Call;

/**
 * Natural gateway to the Business Engine
 * <p>
 * Handles all calls to the underline Business Engine coming from the Application layer.
 * Serves as pub/sub service for broadcasting DAL updates to subscribed objects.
 */


@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {

    /**
     * Indicates what triggered a driver update monitor message.
     */
    public enum DriverUpdateMonitorMessageTrigger {
        TripEnd, RefreshToken, Periodic, DevelopersMenu, EnterForeground, NotSet
    }

    private static Context mApplicationContext;
    private IDataProvider dataProvider;


    // Injected services
    @Inject
    private InAppNotificationPublisher notificationPublisher;

    /**
     * Per data type, the set of subscribers, held weakly so that subscribing does not keep a
     * subscriber alive.
     */
    private ConcurrentHashMap<DalDataTypeEnum, Set<WeakReference<DalUpdatableInterface>>> mSubscribers = new ConcurrentHashMap<>();    /**
     * Map of long network calls that need to be tracked.
     */
    private LongSparseArray<Call> networkCallTokens = new LongSparseArray<>();
    /**
     * A single thread, so repeat-log checks never run in parallel.
     */
    private ExecutorService repeatLogRequestThread = Executors.newSingleThreadExecutor();
    /**
     * Stays NotSet until a nested class sets it through setCurrentTrigger.
     */
    private DriverUpdateMonitorMessageTrigger currentTrigger = DriverUpdateMonitorMessageTrigger.NotSet;

    /**
     * The user's driver info
     */
    private DriverInfo currentLoggedInUserDriverInfo;
    /**
     * The driver's OU info object
     */
    private OuInfo currentUserOuInfo;

    @Inject
    private VspService mVspService;



    //region Preferences settings

    /**
     * Handles the app preferences object and updates what's needed by the configuration.
     *
     * @param vehicleParameter vehicle parameter object
     */
    private void updatePreferences(List<VehicleParameter> vehicleParameter) {
        // The raw list is upserted before any value is parsed. A value that fails Integer.parseInt
        // or Double.valueOf throws out of this method after that upsert. Keys handled earlier are
        // already applied and later keys are skipped.
        Persistence.get().upsertCommonDB(vehicleParameter);
        Map<String, String> vehicleParams = new HashMap<>();
        for (VehicleParameter param : vehicleParameter) {
            // If a name appears twice, the later value wins.
            vehicleParams.put(param.getName(), param.getValue());
        }
        boolean isEnabledSensors;
        boolean isBlindMode;

        // Incoming parameter names do not always match the configuration keys. For example,
        // GPSTrackingInterval is stored as gpsTrackingInterval and BlindProfile as blindProfile.
        String beaconSignalStrength = vehicleParams.get("BeaconStartTripSignalStrength");
        // TextUtils.isEmpty lets a whitespace-only value through to parseInt. The
        // StringUtils.isBlank checks below skip such values.
        if (!TextUtils.isEmpty(beaconSignalStrength)) {
            int beaconSignal = Integer.parseInt(beaconSignalStrength);
            if (beaconSignal != Configurator.get().getInteger("BeaconStartTripSignalStrength")) {
                Configurator.get().updateConfigurationAndSyncToDB("BeaconStartTripSignalStrength", beaconSignal);
            }
        }

        String gpsTrackingInterval = vehicleParams.get("GPSTrackingInterval");
        if (!TextUtils.isEmpty(gpsTrackingInterval)) {
            int gpsTrackingIntervalInt = Integer.parseInt(gpsTrackingInterval);
            if (gpsTrackingIntervalInt != Configurator.get().getInteger("gpsTrackingInterval")) {
                Configurator.get().updateConfigurationAndSyncToDB("gpsTrackingInterval", gpsTrackingIntervalInt);
            }
        }

        String minLogLevel = vehicleParams.get("MinLogLevel");
        if (!TextUtils.isEmpty(minLogLevel)) {
            int minLogLevelInt = Integer.parseInt(minLogLevel);
            if (minLogLevelInt != Configurator.get().getInteger("minLogLevel")) {
                Configurator.get().updateConfigurationAndSyncToDB("minLogLevel", minLogLevelInt);
            }
        }
        String psEventRegistrationGracePeriod = vehicleParams.get("PsEventRegistrationGracePeriod");
        if (!TextUtils.isEmpty(psEventRegistrationGracePeriod)) {
            int psEventRegistrationGracePeriodInt = Integer.parseInt(psEventRegistrationGracePeriod);
            if (psEventRegistrationGracePeriodInt != Configurator.get().getInteger("PsEventRegistrationGracePeriod")) {
                Configurator.get().updateConfigurationAndSyncToDB("PsEventRegistrationGracePeriod", psEventRegistrationGracePeriodInt);
            }
        }


        String blindProfile = vehicleParams.get("BlindProfile");
        // A missing or empty value is treated as "0", so blind mode turns off. Both "1" and "1.0"
        // turn it on, and any other number turns it off.
        double blindMode = Double.valueOf(TextUtils.isEmpty(blindProfile) ? "0" : blindProfile);
        isBlindMode = (1 == blindMode) ? true : false;
        if (isBlindMode != Configurator.get().getBoolean("blindProfile")) {
            Configurator.get().updateConfigurationAndSyncToDB("blindProfile", isBlindMode);
        }


        String inst_speed_alert = vehicleParams.get("SpeedAlert");
        if (!StringUtils.isBlank(inst_speed_alert)) {
            double inst_speed_alert_double = Double.valueOf(inst_speed_alert);
            // Zero means keep the current value. It is replaced by the stored setting, so the
            // comparison below finds them equal and nothing is written.
            if (inst_speed_alert_double == 0) {
                inst_speed_alert_double = Configurator.get().getInteger("speedAlert");
            }
            // A double is compared with the integer setting. For example, "2.5" differs from a
            // stored 2 and is written as a double.
            if (inst_speed_alert_double != Configurator.get().getInteger("speedAlert")) {
                Configurator.get().updateConfigurationAndSyncToDB("speedAlert", inst_speed_alert_double);
            }
        }
        String sensitivity = vehicleParams.get("Sensitivity");
        if (!StringUtils.isBlank(sensitivity)) {
            double sensitivity_double = Double.valueOf(sensitivity);
            if (sensitivity_double == 0) {
                sensitivity_double = Configurator.get().getInteger("accelerationSensitivityFactor");
            }
            if (sensitivity_double != Configurator.get().getInteger("accelerationSensitivityFactor")) {
                Configurator.get().updateConfigurationAndSyncToDB("accelerationSensitivityFactor", sensitivity_double);
            }
        }

        // Update sensors enabled
        String enabledSensors = vehicleParams.get("enabledSensors");
        if (!StringUtils.isBlank(enabledSensors)) {
            // Only exactly 1 enables sensors; 0, 2 or any other integer disables them.
            isEnabledSensors = (Integer.parseInt(enabledSensors) == 1) ? true : false;
            if (isEnabledSensors != Configurator.get().getBoolean("enabledSensors")) {
                Configurator.get().updateConfigurationAndSyncToDB("enabledSensors", isEnabledSensors);
                Logger.log("VehicleConfigurationUpdaterHelper",
                        "SENSORS_REPORT_ENABLED TO: " + isEnabledSensors + " in VehicleConfigurationUpdaterHelper.updatePreferences()",
                        800);
            }
        }

        // Update accelerometer time query frequency
        String accelQueryFrequency = vehicleParams.get("accelQueryFrequency");
        if (!StringUtils.isBlank(accelQueryFrequency)) {
            int accelQueryFrequencyInt = Integer.parseInt(accelQueryFrequency);
            if (accelQueryFrequencyInt != Configurator.get().getInteger("accelQueryFrequency")) {
                Configurator.get().updateConfigurationAndSyncToDB("accelQueryFrequency", accelQueryFrequencyInt);
                Logger.log("VehicleConfigurationUpdaterHelper",
                        "ACCEL_QUERY_FREQUENCY TO: " + accelQueryFrequencyInt + " in VehicleConfigurationUpdaterHelper.updatePreferences()",
                        800);
            }
        }
    }

    /**
     * Special method to call when logging in as a Demo user and the VSP changed (device should update VSP)
     */
    private void updateVspProfile() {
        int newProfileId = Configurator.get().getInteger("vspProfileNew");
        // -1 means no new profile is pending. The load is also skipped when profileVersion already
        // equals the new id.
        if (newProfileId != -1 && Configurator.get().getInteger("profileVersion") != newProfileId) {
            Logger.log(Dal.class.getSimpleName(), "About to update VSP after demo user login with profileID: " + newProfileId,
                    300);
            mVspService.externalVspLoad();
            Logger.log(Dal.class.getSimpleName(), "Update VSP profile id: " + newProfileId + " completed",
                    300);
        }
    }

    //endregion


    // Static accessors used by nested classes
    static LongSparseArray getNetworkCallTokens(Dal dal) {
        return dal.networkCallTokens;
    }

    static void setCurrentLoggedInUserDriverInfo(Dal dal, DriverInfo currentLoggedInUserDriverInfo) {
        dal.currentLoggedInUserDriverInfo = currentLoggedInUserDriverInfo;
    }

    static void setCurrentTrigger(Dal dal, DriverUpdateMonitorMessageTrigger currentTrigger) {
        dal.currentTrigger = currentTrigger;
    }

    static void setCurrentUserOuInfo(Dal dal, OuInfo currentUserOuInfo) {
        dal.currentUserOuInfo = currentUserOuInfo;
    }

    static void runCheckIsUserConfigurationPending(Dal dal) {
        dal.checkIsUserConfigurationPending();
    }

    public void batteryIsBelowCriticalThreshold(boolean isBelowThreshold) {
        onBatteryStateChange(isBelowThreshold);
        // The critical-battery monitor event is sent only when crossing below the threshold.
        // Subscribers are notified in both directions.
        if (isBelowThreshold) {
            MonitorMessageManager.getInstance().sendGeneralEvent("batteryCritical");
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BatteryCriticalState, isBelowThreshold);
    }

    public boolean canPlaySound(SpeedLimitType speedLimitType) {
        // On duty, every speed-limit type may sound. Otherwise only fleet speed-limit alerts are
        // silenced.
        if (MobileDutyStatusModel.getActualDutyMode() == MobileDutyStateEnum.OnDuty) {
            return true;
        }
        return speedLimitType != SpeedLimitType.FLEET;
    }

    /**
     * Cancels the WorkManager to show user a Bt permission reminder notification
     */
    public void cancel24HTimerForBTPermissionsRequired() {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.BtPermissionWorker, "Dal", "Canceling Off-Duty 24 hours timer.", 800);
        // This cancels every job tagged BtPermissionWorker, then removes a reminder that may
        // already be shown.
        WorkManager.getInstance(Application.getContextFromApplicationClass()).cancelAllWorkByTag("BtPermissionWorker");
        notificationPublisher.cancelBtPermissionReminderNotification();
    }

    /**
     * Allows other modules to cancel an ongoing DAL network call
     *
     * @param callToken an ID for the call, returned when request was fired
     */
    public void cancelNetworkCallById(long callToken) {
        // An unknown or already-cancelled token does nothing. A token is removed from the map only
        // when it is cancelled here.
        Call callToCancel = networkCallTokens.get(callToken);
        if (callToCancel != null) {
            callToCancel.cancel();
            networkCallTokens.remove(callToken);
        }
    }

    /**
     * Sending change password
     */
    public void changePassword(String key, String newPassword) {
        dataProvider.changePassword(key, newPassword, new NetworkManager.GeneralNetworkCallback<ChangePasswordResponse>() {
            @Override
            public void onSuccess(ChangePasswordResponse response) {
                dispatchUpdateForDataType(DalDataTypeEnum.ChangePassword, response);
            }

            @Override
            public void onFail(Throwable error) {
                String errorInfo;
                // A host lookup failure, or any error that is not an ErrorResponse (the cast
                // throws), is reported as "Network exception". Subscribers always receive a
                // ChangePasswordResponse with success false.
                if (error instanceof UnknownHostException) {
                    errorInfo = "Network exception";
                } else {
                    try {
                        errorInfo = String.valueOf(((ErrorResponse) error).getGrtErrorCode());
                    } catch (Exception ignored) {
                        errorInfo = "Network exception";
                    }
                }
                ChangePasswordResponse response = new ChangePasswordResponse(false, errorInfo);
                dispatchUpdateForDataType(DalDataTypeEnum.ChangePassword, response);
            }
        });
    }

    /**
     * Checks if a request to repeat email logs was sent to the support mail (flag is fetched from firebase).
     * Furthermore, enforces a minimum period between repetitions.
     */
    public synchronized void checkRepeatingLogRequest() {

        Logger.log("RepeatLogRequest", "Checking repeating log request", 0);

        // The single-thread executor runs checks one after another off the caller's thread. The
        // synchronized method only guards the submission.
        repeatLogRequestThread.execute(new Runnable() {
            @Override
            public void run() {
                // Only send another request if the previous one is done.
                if (Dal.getRepeatLogRequestInProgress(Dal.this).compareAndSet(false, true)) {

                    long repeatLogPeriodInDays = Configurator.get().getLong("repeatLogsPeriod");
                    if (repeatLogPeriodInDays > 0) {
                        long lastRepeatLogSendingTimeStamp = Configurator.get().getLong("lastRepeatLogSendingTimeStamp");

                        // Strictly greater, with the period converted to milliseconds. For
                        // example, 7 days is 604,800,000 ms, so a send at exactly that elapsed
                        // time is still too early. A stored timestamp of 0 makes the elapsed time
                        // huge, so the first request is sent.
                        if (((System.currentTimeMillis() - lastRepeatLogSendingTimeStamp) > TimeUnit.DAYS.toMillis(repeatLogPeriodInDays))) {

                            SupportUtils
                                    .sendEmailToSupport(
                                            Application.getContextFromApplicationClass(),
                                            "Repeating log request",
                                            "",
                                            new Date())
                                    .done(new DoneCallback<Integer>() {
                                        @Override
                                        public void onDone(Integer result) {
                                            // A result of -1 means the email failed. The timestamp
                                            // is stored only on success, so a failed send is
                                            // retried on the next check.
                                            if (result != -1) {
                                                // Stores the timestamp to preferences, so a repeated log request will be made only after the user-defined period.
                                                Configurator.get().updateConfigurationAndSyncToDBNow("lastRepeatLogSendingTimeStamp", System.currentTimeMillis());
                                            } else {
                                                Logger.log("RepeatLogRequest", "Failed to send email with logs to support", 0);
                                            }
                                            // On success or on failure, the previous request is done, so allow new request to be sent.
                                            Dal.getRepeatLogRequestInProgress(Dal.this).set(false);
                                        }
                                    });

                        } else {
                            Dal.getRepeatLogRequestInProgress(Dal.this).set(false);
                            Logger.log("RepeatLogRequest",
                                    "Repeat log request is too early. Status: RepeatLogPeriodInDays: (" + repeatLogPeriodInDays + ")" +
                                            " ||| Elapsed time in MS: (" + (System.currentTimeMillis() - lastRepeatLogSendingTimeStamp) + ")",
                                    0);
                        }
                    } else {
                        Dal.getRepeatLogRequestInProgress(Dal.this).set(false);
                        Logger.log("RepeatLogRequest", "Firebase parameter (repeatLogPeriodInDays) is set to: " + repeatLogPeriodInDays, 0);
                    }
                } else {
                    Logger.log("RepeatLogRequest", "Busy sending repeating logs, so not sending again.", 0);
                }
            }
        });
    }

    /**
     * Initiates the SSO check
     *
     * @param email client's email
     */
    public void checkSsoNeeded(String email) {
        dataProvider.checkSsoNeeded(email, new NetworkManager.GeneralNetworkCallback<SsoResponse>() {
            @Override
            public void onSuccess(SsoResponse response) {
                dispatchUpdateForDataType(DalDataTypeEnum.SsoCheckResult, response);
            }

            @Override
            public void onFail(Throwable error) {
                // On failure, subscribers receive DalOutcomes.RESPONSE_FAILED instead of an
                // SsoResponse, so they must check the payload type.
                dispatchUpdateForDataType(DalDataTypeEnum.SsoCheckResult, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    /**
     * Deletes the default vehicle when the BLE demo fix is enabled and the user is a beacon user
     */
    public void deleteDefaultVehicleIfNeeded() {
        SplitHandler splitHandler = ((Application) Application.getContextFromApplicationClass()).getSplitHandler();
        // With no split handler, or with the fix flag off, the stored default vehicle is kept.
        if (splitHandler != null && splitHandler.getBleDemoBugFix()) {
            if (getDriverInfo().isUserBeacon()) {
                deleteVehicleInfo();
            }
        }
    }

    /**
     * Removes the default registered vehicle from the shared preferences
     */
    public void deleteVehicleInfo() {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, "Dal", "Default vehicle: Deleting default vehicle", 900);
        final String SHARED_PREFS_FILE = "com.elrelia.mobile.asimov.be.session.VEHICLE_INFO";
        final String DEFAULT_VEHICLE_SHARED_PREFS_KEY = "com.elrelia.mobile.asimov.be.session.vehicle_info";
        // apply() commits to disk asynchronously, but reads in this process see the removal
        // immediately.
        mApplicationContext.getSharedPreferences(SHARED_PREFS_FILE, Application.MODE_PRIVATE).edit().remove(DEFAULT_VEHICLE_SHARED_PREFS_KEY).apply();
    }

    /**
     * Dispatching the BT list to observers
     *
     * @param networks the scanned Bluetooth networks
     */
    public void dispatchScannedBTNetworks(List<BluetoothNetwork> networks) {
        dispatchUpdateForDataType(DalDataTypeEnum.BluetoothNetworkDetected, networks);
    }


    //region New DAL publish mechanism implementation.

    /**
     * Broadcasts a data update to the registered preferences.
     *
     * @param dataType   a data field type
     * @param dataToSend the aggregated data which should be sent with the notification.
     */
    public synchronized void dispatchUpdateForDataType(DalDataTypeEnum dataType, Object dataToSend) {

        // Subscribers are held through weak references. A collected subscriber is skipped, not
        // removed, so its cleared entry stays in the set. The method is synchronized, so
        // CallingThread subscribers run while this Dal's lock is held.
        if (mSubscribers.containsKey(dataType)) {

            Iterator iterator = mSubscribers.get(dataType).iterator();
            DalUpdatableInterface subscriber;
            WeakReference<DalUpdatableInterface> ref;

            while (iterator.hasNext()) {
                ref = (WeakReference<DalUpdatableInterface>) iterator.next();
                subscriber = ref.get();

                if (subscriber != null) { // the object has not been Garbage Collected.
                    // There is no default branch. A subscriber whose callback method is none of
                    // these three values receives nothing.
                    switch (subscriber.returnCallbackMethod()) {
                        case UiThread:
                            dispatchUpdateOnUIThread(subscriber, dataType, dataToSend);
                            break;
                        case WorkerThread:
                            dispatchUpdateOnWorkerThread(subscriber, dataType, dataToSend);
                            break;
                        case CallingThread:
                            dispatchUpdateOnCallingThread(subscriber, dataType, dataToSend);
                    }
                }
            }

        }
    }

    /**
     * Dispatches an update on behalf of UserConfigurationChangesHelper, which must be passed as the callee.
     *
     * @param dataType dataType to be dispatched
     * @param object   object linked with dataType to be dispatched
     * @param callee   caller of this method; must not be null
     */
    public void doDalDispatchForTests(DalDataTypeEnum dataType, Object object, UserConfigurationChangesHelper callee) {
        // Only null is rejected. Any UserConfigurationChangesHelper instance passes through to the
        // normal dispatch.
        if (callee == null) {
            throw new IllegalArgumentException("The calling class for this method should ONLY be UserConfigurationChangesHelper");
        } else {
            dispatchUpdateForDataType(dataType, object);
        }
    }
    //endregion

}
