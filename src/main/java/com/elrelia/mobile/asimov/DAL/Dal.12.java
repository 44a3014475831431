package com.elrelia.mobile.asimov.DAL;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.modules.UserDal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.requestEntities.V5DutyState.V5DutyStateRequest;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.OldResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.domain.CradleState;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.entities.tripDutyManagement.UpdateTripModeRequest;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.FcmPushManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessagesDB;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageTampering;
import com.elrelia.mobile.asimov.protocol.messages.MobileTamperingMessage;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.jdeferred.Deferred;
import org.jdeferred.DeferredManager;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MultipleResults;

@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {

    private static Context mApplicationContext;
    private CriticalConditionsDBManager criticalConditionsDBManager;
    private final UserDal userDal;
    @Inject
    Trip trip;
    @Inject
    StateManagement stateManagement;
    private IDataProvider dataProvider;
    private DriverInfo currentLoggedInUserDriverInfo;
    @Inject
    private LocationProcessor locationProcessor;
    @Inject
    private TripManagement mTripManagement;

    /**
     * Availability states of nearby beacons.
     */
    public enum BeaconsAvailabilityStates {
        NO_BEACONS_DETECTED,
        MULTIPLE_BEACONS_DETECTED,
        DETECTED_BEACONS_NOT_IN_OU,
        NO_CRITICAL_CONDITION_DETECTED;
    }

    /**
     * This enum indicates where the call to updateDriverData originated from
     */
    public enum DriverUpdateMonitorMessageTrigger {
        TripEnd,
        RefreshToken,
        Periodic,
        DevelopersMenu,
        EnterForeground,
        NotSet,
    }

    /**
     * NotSet is both the starting value and the value restored after a successful update. A fresh
     * trigger is needed before each updateDriverData call.
     */
    private DriverUpdateMonitorMessageTrigger currentTrigger = DriverUpdateMonitorMessageTrigger.NotSet;

    public void resetPasswordFacade(String email) {
        dataProvider.resetPasswordFacade(email, new NetworkManager.GeneralNetworkCallback<OldResetPasswordResponse>() {
            @Override
            public void onSuccess(OldResetPasswordResponse response) {
                dispatchUpdateForDataType(DalDataTypeEnum.ResetPassword, new ResetPasswordResponse(response));
            }

            @Override
            public void onFail(Throwable throwable) {
                // UnknownHostException is reported as a network failure. Any other error is
                // treated as a failed response.
                if (throwable instanceof UnknownHostException) {
                    dispatchUpdateForDataType(DalDataTypeEnum.ResetPassword, DalOutcomes.REQUEST_NETWORK_FAILED);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.ResetPassword, DalOutcomes.RESPONSE_FAILED);
                }
            }
        });
    }


    public void saveVehicleInfo(List<VehicleInfo> vehicleInfoList) {
        final int DEFAULT_POSITION = 0;

        FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "Dal",
                "Default vehicle: Saving default vehicle",
                900);
        Gson gson = new Gson();
        // The list must not be empty, since index 0 is read without a check. Only the first entry
        // is stored, and it replaces any vehicle saved earlier under the same key.
        VehicleInfo defaultVehicle = vehicleInfoList.get(DEFAULT_POSITION);
        String jsonVehicle = GsonInstrumentation.toJson(gson,defaultVehicle);
        SharedPreferences sharedPreferences = mApplicationContext.
                getSharedPreferences("com.elrelia.mobile.asimov.be.session.VEHICLE_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("com.elrelia.mobile.asimov.be.session.vehicle_info", jsonVehicle);
        // apply() writes to disk asynchronously. The in-memory preferences reflect the new value
        // as soon as this call returns.
        editor.apply();
    }

    //Helper to give convenient access, when performing search by searchFilter
    public Promise<PaginatedListResponse<OuEntity>, String, Void> searchEntities(int entityType, String searchText, String searchFilter, int pageToLoad, int pageSize) {

        boolean shouldUseVehicleOrientedApis = shouldUseVehicleOrientedApis();
        // The vehicle-oriented flag and its negation are both passed. Exactly one of those two
        // arguments is always true.
        return getEntities(entityType, !shouldUseVehicleOrientedApis, false, shouldUseVehicleOrientedApis, searchText, true, null, searchFilter, false, pageToLoad, pageSize);
    }


    public void sendBatteryTamperingMessage()
    {
        DriverInfo currentDriverInfo = getDriverInfo();
        int driverId = 0;
        String driverGuid = "";
        if (currentDriverInfo != null) {
            driverId = (int) currentDriverInfo.realmGet$userId();
            driverGuid = currentDriverInfo.realmGet$guid();
        }
        int unitId = getCurrentUnitId();
        long eventStartTimestamp = System.currentTimeMillis();
        MobileTamperingMessage msgTampering = new MobileTamperingMessage(true);
        msgTampering.setTamperingState(3);
        long eventTimestamp = System.currentTimeMillis();
        double Lat=locationProcessor.getLatitude();
        double Lon=locationProcessor.getLongitude();
        double Speed=locationProcessor.getLastSpeed();
        double MisHeading=locationProcessor.getBearing();
        double TripDistance=trip.getState().tripDistance;
        int LocationSource=locationProcessor.getConfidence();
        msgTampering.setEventStartTimestamp(eventTimestamp);
        // Start, max and end positions all come from the same single location reading and
        // timestamp, so the three are identical.
        msgTampering.setStartGPS((int)LocationSource, (double) Lat, (double) Lon, (double) Speed,
                (double) MisHeading, (double) TripDistance,(long) eventTimestamp);
        msgTampering.setMaxGPS((int)LocationSource, (double) Lat, (double) Lon, (double) Speed,
                (double) MisHeading, (double) TripDistance,(long) eventTimestamp);
        msgTampering.setEndGPS((int)LocationSource, (double) Lat, (double) Lon, (double) Speed,
                (double) MisHeading, (double) TripDistance,(long) eventTimestamp);
        // The message carries the serial number of the trip that is current at the moment of
        // sending.
        V5MessageTampering tamperingMessage = new V5MessageTampering(3, msgTampering, trip.getState().getTripSN());
        V5CommFactory.getAppToEventAdapter().sendTampering(tamperingMessage);
    }

    /**
     * Saves a duty state change message when the current user is a driver
     * and the actual duty mode differs from the last one stored.
     */
    public void sendDutyModeUpdateIfNeeded(int unitId) {
        DriverInfo currentDriverInfo = getDriverInfo();
        if (currentDriverInfo == null) return;
        if (currentDriverInfo.isDriver()) {
            int lastSentDutyState = Configurator.get().getInteger("lastDutyState");
            int currentDutyState = MobileDutyStatusModel.getActualDutyMode().getServerEnum();
            // lastDutyState is synced before the message is saved. A repeated call with an
            // unchanged mode therefore saves nothing. Without driver info, or for a non-driver,
            // nothing happens.
            if (lastSentDutyState != currentDutyState) {
                Configurator.get().updateConfigurationAndSyncToDBNow("lastDutyState", currentDutyState);
                MobileServerMessagesDB.getInstance().saveDutyStateChangedIfNeeded(unitId, currentDutyState);
            }
        }
    }


    public void setCurrentLoggedInUserForUITesting(String driverString) {
        dataProvider.setCurrentLoggedInUserForUITesting(driverString);
    }

    public void setDataProvider(IDataProvider iDataProvider) {
        dataProvider = iDataProvider;
    }

    public void setDriverUpdateMonitorMessageTrigger(DriverUpdateMonitorMessageTrigger newTrigger) {
        currentTrigger = newTrigger;
    }

    public boolean setDutyState(MobileDutyStateEnum state) {

        if (state == null) return false;
        // In case it's a new state we should update everyone with our outcome.
        if (Configurator.get().getInteger("dutyUiState") == state.ordinal()) return false;

        // Each branch stores dutyUiState before making its other calls. A constant with no case
        // here is still dispatched and still returns true, but nothing is stored.
        switch (state) {
            case OnDuty: {
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
                LifecycleService.sendMessage(14, 0);
                cancel24HTimerForOffDutyState();
                updateDutyStatusInServer(4);
                sendDutyModeUpdateIfNeeded(0);
                if (MobileDutyStatusModel.getActualDutyMode() == MobileDutyStateEnum.OnDuty) {
                    realTimeGpsSwitchToOnDuty();
                }
                break;
            }
            case Personal:
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.Personal.ordinal());
                sendDutyModeUpdateIfNeeded(0);
                LifecycleService.sendMessage(14, 0);
                cancel24HTimerForOffDutyState();
                break;

            case Passenger:
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.Passenger.ordinal());
                // Passenger saves the change message directly. It does not compare against or
                // update lastDutyState, unlike sendDutyModeUpdateIfNeeded.
                MobileServerMessagesDB.getInstance().saveDutyStateChangedIfNeeded(0, MobileDutyStatusModel.getActualDutyMode().getServerEnum());
                LifecycleService.sendMessage(14, 0);
                cancel24HTimerForOffDutyState();
                break;

            case OffDuty:
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OffDuty.ordinal());
                Logger.log("Dal", "Setting DUTY_UI_STATE to OffDuty", 0);
                init24HTimerForOffDutyState();
                updateDutyStatusInServer(1);
                sendDutyModeUpdateIfNeeded(0);

                removeBeaconsCriticalConditionIfNeeded();
                onBatteryStateChange(false);
                LifecycleService.sendMessage(15, 0);
                Logger.log("Dal", "Informed LifecycleService to switch to BootState", 0);
                FcmPushManager.INSTANCE.updateFcmToken("Off duty");
                break;
        }

        // Listeners receive the stored ordinal as an Integer, not the enum value.
        dispatchUpdateForDataType(DalDataTypeEnum.DutyState, Configurator.get().getInteger("dutyUiState"));

        return true;

    }

    /**
     * Listeners are told about the fix state first. Real-time GPS handling runs only when a fix
     * was gained.
     */
    public void setHasGpsFix(boolean hasFix) {
        dispatchUpdateForDataType(DalDataTypeEnum.GpsFixedStateChange, hasFix);
        if (hasFix) {
            realTimeGpsOnGPSFix();
        }
    }

    public void setMobileParameters(List<Integer> settingKeys, Map<String, String> settings, final DalDataTypeEnum dalDataTypeEnum) {

        dataProvider.setMobileParameter(settingKeys, settings, new NetworkManager.GeneralNetworkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                // A null result is reported as RESPONSE_FAILED. Otherwise the Boolean is
                // dispatched unchanged.
                if (object != null) {
                    if (object) {
                        dispatchUpdateForDataType(dalDataTypeEnum, true);
                    } else {
                        dispatchUpdateForDataType(dalDataTypeEnum, false);
                    }
                } else {
                    dispatchUpdateForDataType(dalDataTypeEnum, DalOutcomes.RESPONSE_FAILED);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                dispatchUpdateForDataType(dalDataTypeEnum, DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        });
    }

    public Promise<Void, Throwable, Void> setVehicleAssociationMode(String mode) {

        // This turns the callback into a promise. Success resolves with null, and failure rejects
        // with the original throwable.
        final Deferred<Void, Throwable, Void> deferred = new DeferredObject<>();
        dataProvider.setVehicleAssociationMode(mode, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                deferred.resolve(object);
            }

            @Override
            public void onFail(Throwable throwable) {
                deferred.reject(throwable);
            }
        });
        return deferred.promise();
    }

    /**
     * Return true if we are not in driver API query mode and the current user is not driver-only
     *
     * @return whether should use vehicle oriented APIs
     */
    public boolean shouldUseVehicleOrientedApis() {
        DriverInfo currentDriverInfo = getDriverInfo();
        // Because of short-circuit evaluation, the driver info is only read outside driver API
        // query mode. In that mode getDriverInfo() must return non-null.
        return !AppApiQueryMode.isInDriverApiQueryMode()
                && !currentDriverInfo.isDriverOnly();   //Pure driver (not driver+unit/UB) always use driver-app API
    }

    public void showVehicleNotAssociatedCriticalCondition() {
        dispatchUpdateForDataType(DalDataTypeEnum.ShowVehicleNotAssociatedCriticalCondition, true);
    }

    public void startShortBluetoothScan() {
        dispatchUpdateForDataType(DalDataTypeEnum.StartShortBluetoothScan, null);
    }

    public ArrayList<String> tripPreconditionErrors() {

        return mTripManagement.tripPreconditionErrors();

    }

    public void updateDefaultVehicleParameter(VehicleParameter vp) {
        Persistence.get().upsertCommonDB(vp);
    }

    /**
     * Refreshes the driver's information from the server.
     * The trigger has to be set before calling this method.
     */
    public synchronized void updateDriverData() {
        // Callers must set a trigger first, because NotSet is rejected here. The trigger goes back
        // to NotSet only once the first three requests succeed. If any of them fails, the trigger
        // keeps its value.
        if (currentTrigger == DriverUpdateMonitorMessageTrigger.NotSet) {
            throw new IllegalStateException("Please set DriverUpdateMonitorMessageTrigger before calling updateDriverData");
        }

        Dal that = this;
        DeferredManager manager = new DefaultDeferredManager();
        Logger.log("Dal", "Starting updateDriverData due to last2HoursPeriodicUpdate request", 800);

        // Get Organizational Units info from BE and continue
        manager.when(that.getOuInfo(),
                     that.getUserInfo(),
                     that.getAddons(false))
               .done((MultipleResults multipleResults) -> {

                   handleTAC(false);

                   fetchDutyStateUiElements(Dal.this);

                   loadDynamicAttributes(Dal.this);

                   fetchDvirForm(Dal.this);

                   processPendingTos(Dal.this);

                   // Only drivers fetch vehicles. Non-drivers go straight to the configuration
                   // check and the rest of the update.
                   if (getDriverInfo().isDriver()) {
                       that.getVehiclesInfo().done(res -> {
                           boolean containsUserBeacon = getDriverInfo().isV5User();
                           boolean isUserBeacon = getDriverInfo().isUserBeacon();
                           boolean isBeaconDemoModeEnabled = Configurator.get().getBoolean("beaconDemoModeEnabled");

                           deleteDefaultVehicleIfNeeded();

                           // V5 users, and user-beacon users outside demo mode, skip the demo
                           // vehicle lookup. Everyone else first fetches the demo vehicle and then
                           // its parameters, one after the other. Either failure dispatches
                           // RESPONSE_FAILED and stops the update.
                           if (containsUserBeacon || (isUserBeacon && !isBeaconDemoModeEnabled)) {
                               invokeCheckIsUserConfigurationPending(Dal.this);
                               continueUserUpdate(that, manager);
                           } else {
                               // Non-V5 users outside beacon mode, or in beacon demo mode,
                               // first get the demo vehicle and its parameters.
                               that.getVehicleForDemoUser().done(demoUser -> {
                                   that.getVehicleParameters().done(vehicleParams -> {

                                       invokeCheckIsUserConfigurationPending(Dal.this);

                                       continueUserUpdate(that, manager);

                                   }).fail(throwable -> {
                                       Logger.log("Dal", "Failed to retrieve Vehicle parameters for demo user during Refresh Data",
                                                  1000);
                                       dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.RESPONSE_FAILED);
                                   });
                               }).fail(throwable -> {
                                   Logger.log("Dal", "Failed to retrieve Vehicle for demo user during Refresh Data",
                                              1000);
                                   dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.RESPONSE_FAILED);
                               });
                           }
                       }).fail(res -> {
                           Logger.log("Dal", "Failed to retrieve Vehicle info while refreshing User Data",
                                      1000);
                       });
                   } else {
                       invokeCheckIsUserConfigurationPending(Dal.this);
                       continueUserUpdate(that, manager);
                   }
                   // This runs as soon as the vehicle requests have been started, not after they
                   // finish. So the trigger is cleared while the nested callbacks may still be
                   // pending.
                   setCurrentTrigger(Dal.this, DriverUpdateMonitorMessageTrigger.NotSet);
                   Logger.log("Dal", "Successfully completed updateDriverData");
               })
               .fail(reject -> that.handleDataProviderFailureAsDTC(reject));
    }

    public void updateDriverInfoShouldApproveTerms(boolean shouldAgreeToTermsOfService) {

        Configurator.get().updateConfigurationAndSyncToDBNow("shouldAgreeToTermsOfService", shouldAgreeToTermsOfService);

        // The cached driver may be null and is then skipped. The copy returned by getDriverInfo()
        // is updated and saved either way, so it must not be null.
        if (currentLoggedInUserDriverInfo != null) {
            currentLoggedInUserDriverInfo.realmSet$sholudApproveTerms(shouldAgreeToTermsOfService);
        }
        DriverInfo currentDriverInfo = getDriverInfo();
        currentDriverInfo.realmSet$sholudApproveTerms(shouldAgreeToTermsOfService);
        DriverInfo.saveCurrentDriver(currentDriverInfo);
    }


    public void updateDutyStatusInServer(int newDutyState) {


        // With the feature flag off, no request is sent. When it is sent, both success and failure
        // are ignored and nothing is dispatched.
        if (!FeatureFlag.getInstance().isOnOffDutyReportFeature()) {
            return;
        }


        dataProvider.updateDutyStatus(newDutyState, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }

    public void updateFixedPositionState(CradleState state) {
        // stateManagement is injected and may still be null, in which case the update is dropped.
        if (stateManagement != null)
            stateManagement.updateFixedPositionStateFromSDK(state);
    }

    public Promise<Void, Throwable, Void> updateMobileDeviceBTDevices(List<Vehicle> btDevices) {
        // Same callback-to-promise wrapping as setVehicleAssociationMode.
        final Deferred<Void, Throwable, Void> deferred = new DeferredObject<>();
        dataProvider.updateMobileDeviceBTDevices(btDevices, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                deferred.resolve(object);
            }

            @Override
            public void onFail(Throwable throwable) {
                deferred.reject(throwable);
            }
        });
        return deferred.promise();
    }

    public void updateNotificationCenterItemInServer(NotificationEntity notificationEntity) {
        dataProvider.updateNotificationCenterItem(notificationEntity, new NetworkManager.GeneralNetworkCallback<NotificationEntity>() {
            @Override
            public void onSuccess(NotificationEntity object) {
                // The item is saved before the full list is read, so the dispatched list already
                // contains the updated item.
                NotificationEntity.saveToDb(object);
                dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
            }

            @Override
            public void onFail(Throwable throwable) {
                dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public boolean updateNotificationCenterWithGpsPermissionState() {

        // Process Location Permission Change
        if (criticalConditionsDBManager != null) {
            criticalConditionsDBManager.updateNotificationCenterWithGpsPermissionState();
        }
        boolean isPermissionGranted = PermissionsManager.INSTANCE.isLocationPermissionGranted();
        dispatchUpdateForDataType(DalDataTypeEnum.GpsPermissionStatus, isPermissionGranted);
        return isPermissionGranted;
    }

    public void updateTripsDutyStateInServer(List<Integer> tripIdsList, int dutyState) {
        UpdateTripModeRequest requestObject = new UpdateTripModeRequest(tripIdsList, dutyState);
        dataProvider.updateTripDutyModeInServer(requestObject, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                dispatchUpdateForDataType(DalDataTypeEnum.UpdateTripsDutyState, null);
            }

            @Override
            public void onFail(Throwable throwable) {
                dispatchUpdateForDataType(DalDataTypeEnum.UpdateTripsDutyState, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public void updateUserSettings(Map<String, String> updatedSettings) {
        userDal.updateUserSettings(updatedSettings);
    }

    public void updateV5DutyState(String updatedDutyState) {
        V5DutyStateRequest v5DutyStateRequest = new V5DutyStateRequest(updatedDutyState);
        dataProvider.updateV5DutyState(v5DutyStateRequest, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                dispatchUpdateForDataType(DalDataTypeEnum.V5DSetDutyState, DalOutcomes.REST_CALL_FINISHED);
            }

            @Override
            public void onFail(Throwable throwable) {
                dispatchUpdateForDataType(DalDataTypeEnum.V5DSetDutyState, DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        });
    }

    // Throws the given throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The holder class is initialised on first access to sInstance. The JVM's class initialisation
     * makes creating the instance happen exactly once across threads.
     */
    private static final class SInstanceHolder {
        static final Dal sInstance = new Dal();
    }

    /**
     * Success and failure callback for network requests.
     */
    public interface OuterNetworkCallback {
        void onSuccess(Object success);

        void onFail(Throwable throwable);

    }


    /**
     * Runnable that delivers one data update to a subscriber.
     */
    static class DalUpdateDispatcher implements Runnable {

        DalUpdatableInterface mSubscriber;
        DalDataTypeEnum mDataType;
        Object mUpdatingEntity;

        public DalUpdateDispatcher(DalUpdatableInterface pSubscriber, DalDataTypeEnum pDataTypeEnum, Object pUpdatingEntity) {
            mSubscriber = pSubscriber;
            mDataType = pDataTypeEnum;
            mUpdatingEntity = pUpdatingEntity;
        }

        @Override
        public void run() {
            mSubscriber.update(mDataType, mUpdatingEntity);
        }

        @Override
        public String toString() {
            return "DalUpdateDispatcher{" +
                    "mSubscriber=" + mSubscriber +
                    ", mDataType=" + mDataType +
                    ", mUpdatingEntity=" + mUpdatingEntity +
                    '}';
        }
    }
}
