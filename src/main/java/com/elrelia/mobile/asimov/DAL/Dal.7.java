package com.elrelia.mobile.asimov.DAL;
import android.location.Location;
import android.util.LongSparseArray;
import android.util.SparseArray;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.extremeEvents.ComplianceEventsDal;
import com.elrelia.mobile.asimov.DAL.extremeEvents.LandmarksDal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.AppInfo.AppInfo;
import com.elrelia.mobile.asimov.core.networking.responses.BTDevice;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.DriverAssociationType;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.LiveCoachingManager;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.utilities.DataLogger;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.yariksoffice.lingver.Lingver;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import org.jdeferred.Deferred;
import org.jdeferred.DeferredManager;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Call;

/**
 * this class is the layer that does the decisions of the 3 way DB , Memory , REST .
 */
@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {
    private final LandmarksDal landmarksDal;
    private final ComplianceEventsDal complianceEventsDal;
    @Inject
    Trip trip;
    /**
     * Each id keys networkCallTokens, which allows at most one tracked call per request kind.
     */
    private static final Long GET_TRIPS_BY_DATE_NETWORK_CALL_ID = 10001L;
    private static final Long GET_RANKBOARD = 10003L;
    private DriverInfo currentLoggedInUserDriverInfo;
    private OuInfo currentUserOuInfo;
    /**
     * Maps a request-kind id to its in-flight retrofit Call so that call can be cancelled.
     */
    private LongSparseArray<Call> networkCallTokens = new LongSparseArray<>();
    private IDataProvider dataProvider;

    public Promise<Void, DalOutcomes, Void> getAddons(boolean forceUpdateConfigsByAddons) {
        Deferred result = new DeferredObject<Void, DalOutcomes, Void>();
        dataProvider.getAddons(new NetworkManager.GeneralNetworkCallback<List<Addons>>() {
            @Override
            public void onSuccess(List<Addons> successResponse) {
                List<Addons> oldAddons = Addons.getUnmanagedAddonsEntity();
                GRCollections.DiffWrapper diff = GRCollections.performDeepDiffWithResultWrapper(successResponse, oldAddons,
                        new Comparator<Addons>() {
                    @Override
                    public int compare(Addons o1, Addons o2) {
                        return Integer.compare(o1.realmGet$id(), o2.realmGet$id());
                    }
                },
                new GRCollections.SpecificCompare<Addons>() {
                    @Override
                    public boolean getIfLogicForAdd(List<Addons> newList, List<Addons> oldList, int newIndex, int oldIndex) {
                        return newList.get(newIndex).realmGet$id() < oldList.get(oldIndex).realmGet$id();
                    }

                    @Override
                    public boolean getIfLogicForRemoval(List<Addons> newList, List<Addons> oldList, int newIndex, int oldIndex) {
                        return newList.get(newIndex).realmGet$id() > oldList.get(oldIndex).realmGet$id();
                    }
                });
                List<Addons> added = diff.getAddList();
                List<Addons> removed = diff.getRemoveList();
                List<Addons> updated = diff.getUpdateList();
                // With no force flag and an empty diff, nothing is written or dispatched, but the
                // promise still resolves.
                if (forceUpdateConfigsByAddons || !added.isEmpty() || !removed.isEmpty() || !updated.isEmpty()) {

                    // The pending-change popup is raised only when addons were already stored, so
                    // the first fetch after login never triggers it.
                    if (!oldAddons.isEmpty()) {
                        Logger.log("Dal", "Setting User Configuration Change pending in getAddons to true... popup will appear soon...", 300);
                        getUserConfigurationChangePending(Dal.this).set(true);
                    }

                    // Only presence is tested, through a non-null name. An addon whose name is
                    // null counts as absent.
                    SparseArray<String> addonsMap = new SparseArray<>();
                    for (Addons addon : successResponse) {
                        addonsMap.put(addon.realmGet$id(), addon.realmGet$name());
                    }
                    // Old addons were read before this clear, so the onAddonsChanged call below
                    // still receives the previous list. Clearing before saving stops addons
                    // missing from the response from staying stored.
                    Addons.clearAddons();
                    Addons.saveToDb(successResponse);
                    // Every flag is rewritten from the response on each applied update, so an
                    // addon dropped by the server turns its flag off.
                    Configurator.get().updateConfigurations("addonShowTripsOnMap", addonsMap.get(1) != null);
                    Configurator.get().updateConfigurations("addonShowFleetLocation", addonsMap.get(8) != null);
                    Configurator.get().updateConfigurations("MobileDriverSupport", addonsMap.get(79) != null);
                    Configurator.get().updateConfigurations("idlingDetectionEnabledByCentral", addonsMap.get(10) != null);
                    Configurator.get().updateConfigurations("navtecPostedSpeedAddonEnabled", addonsMap.get(45) != null);
                    Configurator.get().updateConfigurations("googlePostedSpeedAddonEnabled", addonsMap.get(75) != null);
                    Configurator.get().updateConfigurations("isMobileEditionOn", addonsMap.get(19) != null);
                    Configurator.get().updateConfigurations("isVehicleBtAssociationAddonEnabled", addonsMap.get(77) != null);
                    Configurator.get().updateConfigurations("driverAwarenessAddonEnabled", addonsMap.get(84) != null);
                    Configurator.get().updateConfigurations("useExtendedDriverSafetyScoreView", addonsMap.get(87) != null);
                    Configurator.get().updateConfigurations("personalHotspotAddonEnabled", addonsMap.get(85) != null);
                    Configurator.get().updateConfigurations("speedCorrectionAddon", addonsMap.get(89) != null);
                    Configurator.get().updateConfigurations("v5DutyStateAddon", addonsMap.get(88) != null);
                    Configurator.get().updateConfigurations("tripsExpenseReportAddon", addonsMap.get(90) != null);
                    Configurator.get().updateConfigurations("distractedDrivingAddon", addonsMap.get(91) != null);
                    Configurator.get().updateConfigurations("landmarkFsAddon", addonsMap.get(94) != null);
                    Configurator.get().updateConfigurations("landmarkAddon", addonsMap.get(43) != null);
                    Configurator.get().updateConfigurations("landmarkEventsAddon", addonsMap.get(96) != null);
                    Configurator.get().updateConfigurations("coachingTipsAddon", addonsMap.get(69) != null);
                    Configurator.get().updateConfigurations("safeJourneyAddon", addonsMap.get(98) != null);
                    Configurator.get().updateConfigurations("realTimeGpsAddon", addonsMap.get(99) != null);
                    Configurator.get().updateConfigurations("restAlertsAddon", addonsMap.get(105) != null);
                    Configurator.get().updateConfigurations("beaconDemoModeEnabled", addonsMap.get(110) != null);
                    Configurator.get().updateConfigurations("isDigitalEdgeUser", addonsMap.get(116) != null);
                    Configurator.get().updateConfigurations("isRtaNeeded", addonsMap.get(117) != null);
                    Configurator.get().updateConfigurations("removeBeeperAddon", addonsMap.get(118) != null);
                    Configurator.get().updateConfigurations("dvirAddon", addonsMap.get(100) != null);
                    Configurator.get().updateConfigurations("extremeEventsAddon", addonsMap.get(102) != null);
                    Configurator.get().updateConfigurations("overlayAddonEnabled", addonsMap.get(119) != null);
                    // The ordinal is what gets stored, so reordering DriverAssociationType would
                    // change the meaning of saved values.
                    Configurator.get().updateConfigurations("driverAssociationType", addonsMap.get(103) != null ? DriverAssociationType.Api.ordinal() : DriverAssociationType.Manual.ordinal());
                    Configurator.get().updateConfigurations("shouldShowVideoEvents", addonsMap.get(111) != null);
                    LiveCoachingManager.INSTANCE.setAddonEnabled(addonsMap.get(122) != null);
                    Configurator.get().updateConfigurations("geofenceSettingsSwitchEnforcer", addonsMap.get(125) != null);
                    Configurator.get().updateConfigurations("liveFleetForDriverAddon", addonsMap.get(124) != null);
                    Configurator.get().updateConfigurations("silentModeAddon", addonsMap.get(129) != null);
                    boolean isOnOffDuty = addonsMap.get(71) != null;
                    // The stored value is compared before it is overwritten, so
                    // OnOffDutyAddonChanged is dispatched only on an actual change.
                    if (isOnOffDuty != Configurator.get().getBoolean("isOnOffDutyAddonEnabled")) {
                        Configurator.get().updateConfigurations("isOnOffDutyAddonEnabled", isOnOffDuty);
                        dispatchUpdateForDataType(DalDataTypeEnum.OnOffDutyAddonChanged, isOnOffDuty);
                    }

                    if (addonsMap.get(27) != null)
                        Configurator.get().updateConfigurations("deployment.submode", "elrelia-consumer");
                    else
                        Configurator.get().updateConfigurations("deployment.submode", "elrelia-fleet");


                    // Either addon id makes the user a BLE user.
                    boolean isBle =
                            addonsMap.get(58) != null ||
                                    addonsMap.get(30) != null;

                    Configurator.get().updateConfigurations("isBleUser", isBle);
                    if (!oldAddons.isEmpty()) {
                        UserConfigurationChangesHelper.get().onAddonsChanged(oldAddons, successResponse);
                    }

                    // This reads the flag written earlier in this method. It only ever switches
                    // associate-all on and never turns it back off.
                    if (!isBle && !Configurator.get().getBoolean("isVehicleBtAssociationAddonEnabled")) {
                        Configurator.get().updateConfigurations("isAssociateAllEnabled", Boolean.TRUE);
                    }

                    // removeBeeperAddon was set above, so this reflects the current response.
                    if (Configurator.get().getBoolean("removeBeeperAddon") &&
                            SoundEffectsState.Companion.isCurrentStateAlerts()) {
                        Configurator.get().updateConfigurations("soundEffectsState", SoundEffectsState.On.getTypeId());
                    }

                    // These are read after this round's writes, so analytics gets the new addon
                    // state. isMotorcycle is not set here.
                    final HashMap<String, Object> addonList = new HashMap<>();
                    addonList.put("Mobile_edition_addon", Configurator.get().getBoolean("isMobileEditionOn") ? "on" : "off");
                    addonList.put("App_Language", Lingver.getInstance().getLanguage());
                    addonList.put("isMotorcycle", Configurator.get().getBoolean("isMotorcycle") ? "on" : "off");
                    addonList.put("is_digital_edge", Configurator.get().getBoolean("isDigitalEdgeUser") ? "true" : "false");
                    addonList.put("silent_mode", Configurator.get().getBoolean("silentModeAddon") ? "On" : "Off");
                    AnalyticsAgent.getInstance().addUserSuperProperty(addonList);
                    AnalyticsAgent.getInstance().addEventSuperProperty(addonList);

                    if (isBle) {
                        String uuid;
                        // If both ids are present, id 30 wins and the OBD mode and uuid are used.
                        if (addonsMap.get(30) != null) {
                            DataLogger.getInstance().setBleMode("OBD");
                            uuid = "74278bda-b644-4520-8f0c-720eaf059935";
                        } else {
                            DataLogger.getInstance().setBleMode("Beacon");
                            uuid = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
                        }
                        Configurator.get().updateConfigurations("bleAllowedUuids", uuid);
                    } else {
                        DataLogger.getInstance().setBleMode("Evaluation");
                    }

                    // All the configuration changes above are written to the database in one step,
                    // before any listener is notified.
                    Configurator.get().persistConfigToDBNow();
                    Logger.log("Dal", "Dispatching UserInfoUpdate in getAddons. isUserConfigurationChangePending [" + getUserConfigurationChangePending(Dal.this).get() + "]", 0);
                    dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, successResponse);
                    sendMonitorConfigChange(Dal.this, "addons");
                    LifecycleService.sendMessage(42, 0L);
                }
                // Resolves whether or not anything changed. Only a network failure rejects.
                result.resolve(null);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                // The tag tells callers which request failed.
                result.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getAddons"));
            }
        });

        return result.promise();
    }

    public void getApplicationInformation() {
        dataProvider.getApplicationGeneralInfo(new NetworkManager.GeneralNetworkCallback<AppInfo>() {
            @Override
            public void onSuccess(AppInfo successResponse) {
                String minVersionString = successResponse.getAndroidMinSupportedVersion();
                // The minimum version string is dispatched as returned. On failure, the same data
                // type carries RESPONSE_FAILED instead.
                dispatchUpdateForDataType(DalDataTypeEnum.MinimumVersionSupported, minVersionString);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                // Listeners of MinimumVersionSupported must handle either a string or a
                // DalOutcomes value.
                dispatchUpdateForDataType(DalDataTypeEnum.MinimumVersionSupported, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    void getComplianceEventsForDriverByDate(int driverId, String fromDate, String toDate) {
        complianceEventsDal.getComplianceEventsForDriverByDate(driverId, fromDate, toDate);
    }

    public void getCurrentGpsAccuracy() {
        Location lastLocation = Persistence.get().getLastLocation();
        if (lastLocation != null) {
            // Nothing is dispatched when no location has been stored yet.
            dispatchUpdateForDataType(DalDataTypeEnum.GPSAccuracyChanged, lastLocation.getAccuracy());
        }
    }

    public OuInfo getCurrentOuInfo() {
        // Lazily loaded from persistence and cached. During logout nothing is loaded, so this can
        // return null.
        if (currentUserOuInfo == null && !Application.isLoggingOut()) {
            currentUserOuInfo = Persistence.get().getOuInfo();
        }
        return currentUserOuInfo;
    }

    public int getCurrentUnitId() {
        Configurator configurator = Configurator.get();
        if (!configurator.getBoolean("isBleUser")) {
            return configurator.getInteger("unitId");
        }
        // BLE users outside an active trip are identified by their mobile device
        if (!trip.isActive()) {
            return configurator.getInteger("mobileDeviceInternalId");
        }
        return configurator.getInteger("unitId");
    }

    public DriverInfo getDriverInfo() {
        // Same lazy cache as the OU info. It stays null while logging out or when nothing is
        // persisted.
        if (currentLoggedInUserDriverInfo == null && !Application.isLoggingOut()) {
            currentLoggedInUserDriverInfo = Persistence.get().getDriverInfo();
        }
        return currentLoggedInUserDriverInfo;
    }

    public void getDriverRankboardByOuId(int ouId) {
        Long callId = GET_RANKBOARD;
        // Any earlier rankboard request still tracked under this id is cancelled first.
        cancelNetworkCallById(callId);
        Call<List<RankboardResponse>> rankboardCall = dataProvider.getRankingboardByOuId(ouId,
                new NetworkManager.GeneralNetworkCallback<List<RankboardResponse>>() {
            @Override
            public void onSuccess(List<RankboardResponse> successResponse) {
                // The token is dropped on both success and failure so a finished call is not
                // cancelled later.
                getNetworkCallTokens(Dal.this).remove(getRankboardCallId());
                dispatchUpdateForDataType(DalDataTypeEnum.RankboardUpdate, successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                getNetworkCallTokens(Dal.this).remove(getRankboardCallId());
                dispatchUpdateForDataType(DalDataTypeEnum.RankboardUpdate, DalOutcomes.RESPONSE_FAILED);
            }
        });
        networkCallTokens.put(callId, rankboardCall);
    }

    public int getDriverUserId() {
        DriverInfo driverInfo = getDriverInfo();
        if (driverInfo != null) {
            return driverInfo.realmGet$userId();
        }
        // -1 means no driver info is available.
        return -1;
    }

    public void getDynamicAttributesMetaData(boolean withUserAttributesUpdate) {
        // Without the real-time GPS addon, no request is made and nothing is dispatched.
        if (!Configurator.get().getBoolean("realTimeGpsAddon")) {
            return;
        }
        Logger.log("RealTimeGps", "Dal - Requesting Dynamic attributes meta data with user atributes update [" + withUserAttributesUpdate + "]", 0);
        dataProvider.getDynamicAttributesMetaData(new NetworkManager.GeneralNetworkCallback<DynamicAttributesMetadataResponse>() {
            @Override
            public void onSuccess(DynamicAttributesMetadataResponse successResponse) {
                // A null response is ignored and user attributes are not requested.
                if (successResponse != null) {
                    Persistence.get().saveDynamicAttributesMetaData(successResponse);
                    // User attributes are requested only after the metadata has been saved.
                    if (withUserAttributesUpdate) {
                        requestUserDynamicAttributes(Dal.this);
                    }
                }
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                Logger.log("RealTimeGps", "Failed to retrieve data from server with exeption: " + exceptionResponse.getMessage(), 0);
            }
        });
    }

    public void getElreliaInfo(NetworkManager.GeneralNetworkCallback<ElreliaInfo> callback) {
        dataProvider.getElreliaInfo(new NetworkManager.GeneralNetworkCallback<ElreliaInfo>() {
            @Override
            public void onSuccess(ElreliaInfo successResponse) {
                // Plain pass-through of both outcomes to the caller's callback.
                callback.onSuccess(successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                callback.onFail(exceptionResponse);
            }
        });
    }

    public Promise<Void, Void, Void> getIdlingThresholds() {
        Deferred result = new DeferredObject<Void, Void, Void>();
        dataProvider.getIdlingThresholds(new NetworkManager.GeneralNetworkCallback<IdlingThresholds>() {
            @Override
            public void onSuccess(IdlingThresholds successResponse) {
                Double yellowThreshold = (double) successResponse.realmGet$minimumIdlingSeconds();
                Double redThreshold = (double) successResponse.realmGet$redEventIdlingSeconds();
                // Both thresholds are synced to the database before the promise resolves.
                Configurator.get().updateConfigurationAndSyncToDB("idlingLevelYellowThresholdFromCentral", yellowThreshold.intValue());
                Configurator.get().updateConfigurationAndSyncToDB("idlingLevelRedThresholdFromCentral", redThreshold.intValue());
                result.resolve(null);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                // Rejects with no value, so callers learn only that the request failed.
                result.reject(null);
            }
        });
        return result.promise();
    }

    public void getInitialInfoAfterLogin() {
        DeferredManager deferredManager = new DefaultDeferredManager();
        Dal dal = this;
        // All six requests run at once. done fires only when every one resolves, and fail fires on
        // a rejection. Addons are fetched unforced, so an unchanged addon list causes no
        // reconfiguration.
        deferredManager.when(getUserInfo(), getMobileMetaDataV4(), getAddons(false), getOuInfo(), getPreferences(true),
                registerMobileDevice()).done(results -> dal.onInitialInfoLoaded(deferredManager, results))
                .fail(reject -> dal.onInitialInfoFailed(reject));
    }

    public void getLandmarks(Location location) {
        landmarksDal.getLandmarks(location, null, true);
    }

    public void getLocalTripsByDateNetworkOnly(String fromDate, String toDate, int driverId, int ouId) {
        Long callId = GET_TRIPS_BY_DATE_NETWORK_CALL_ID;
        // Only one trips-by-date request is kept in flight, and a newer call cancels the previous
        // one.
        cancelNetworkCallById(callId);
        NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>>() {
            @Override
            public void onSuccess(List<TripHistoryResponse> successResponse) {
                getNetworkCallTokens(Dal.this).remove(getTripsByDateCallId());
                // Sorted in place by trip session id, ascending. Both the database and the
                // listeners get this order.
                Collections.sort(successResponse, new Comparator<TripHistoryResponse>() {
                    @Override
                    public int compare(TripHistoryResponse o1, TripHistoryResponse o2) {
                        return Long.compare(o1.realmGet$tripSessionId(), o2.realmGet$tripSessionId());
                    }
                });
                // Stored trip history is cleared, then replaced by the sorted response.
                TripHistoryResponse.clearFromDb();
                TripHistoryResponse.saveToDbNow(successResponse);
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                getNetworkCallTokens(Dal.this).remove(getTripsByDateCallId());
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, DalOutcomes.RESPONSE_FAILED);
            }
        };
        Call<List<TripHistoryResponse>> tripsHistoryCall = dataProvider.getTripsHistoryByDate(getDeviceTypesForTripHistoryRestCall(),
                driverId, fromDate, toDate, ouId, callback);
        networkCallTokens.put(callId, tripsHistoryCall);
    }

    public List<TripHistoryResponse> getLocalTripsByDateWithNetworkRefresh(String fromDate, String toDate, int driverId, int ouId) {
        getLocalTripsByDateNetworkOnly(fromDate, toDate, driverId, ouId);
        // Returns locally stored trips at once. The network result arrives later through the
        // TripsByPeriodUpdated dispatch.
        return getTripHistoryByDate(fromDate, toDate, ouId);
    }

    public Promise<List<MobileDevice>, Throwable, Void> getMobileDevice() {
        Deferred deferred = new DeferredObject<List<MobileDevice>, Throwable, Void>();
        dataProvider.getMobileDevice(new NetworkManager.GeneralNetworkCallback<List<MobileDevice>>() {
            @Override
            public void onSuccess(List<MobileDevice> successResponse) {
                // Only the first device in the list is used. An empty list resolves without
                // changing any configuration.
                if (!successResponse.isEmpty()) {
                    Configurator.get().updateConfigurationAndSyncToDB("mobileDeviceInternalId", successResponse.get(0).realmGet$mobileDeviceInternalId());
                    boolean isBle = Configurator.get().getBoolean("isBleUser");
                    // Matches getCurrentUnitId: a BLE user outside an active trip is identified by
                    // the mobile device id. During a trip, unitId is left untouched.
                    if (isBle && !Dal.this.trip.isActive()) {
                        Configurator.get().updateConfigurationAndSyncToDB("unitId", successResponse.get(0).realmGet$mobileDeviceInternalId());
                    }
                }
                deferred.resolve(successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                deferred.reject(exceptionResponse);
            }
        });
        return deferred.promise();
    }

    public Promise<List<BTDevice>, Throwable, Void> getMobileDeviceBTDevices() {
        Deferred deferred = new DeferredObject<List<BTDevice>, Throwable, Void>();
        dataProvider.getMobileDeviceBTDevices(new NetworkManager.GeneralNetworkCallback<List<BTDevice>>() {
            @Override
            public void onSuccess(List<BTDevice> successResponse) {
                // Resolves with the list unchanged. A failure rejects with the original throwable.
                deferred.resolve(successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                deferred.reject(exceptionResponse);
            }
        });
        return deferred.promise();
    }
}
