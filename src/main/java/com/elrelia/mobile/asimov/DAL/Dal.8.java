package com.elrelia.mobile.asimov.DAL;
import android.text.TextUtils;
import android.util.LongSparseArray;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard.DriverSafetyScoreboardModel;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.ModulesConfigurator;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.RtaManager;
import com.elrelia.mobile.asimov.managers.accidentReportManager.network.response.AccidentSensorsResponse;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.HotspotsResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParameter;
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParamsV2Response;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.sdk.drive.Drive;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

import retrofit2.Call;

/**
 * Data access layer over IDataProvider. Each request reports back in one of two ways: through a
 * returned jdeferred Promise, or by dispatching the result (or a DalOutcomes failure) under a
 * DalDataTypeEnum to subscribers.
 */
@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {

    /**
     * Fixed key in networkCallTokens, so only one trips-by-date request is tracked at a time.
     */
    private static final Long GET_TRIPS_BY_DATE_NETWORK_CALL_ID = 10001L;
    
    private IDataProvider dataProvider;
    public final MobileParametersParser mobileParametersParser;
    /**
     * In-flight Retrofit calls keyed by a fixed id, kept so a newer request can cancel the older
     * one.
     */
    private LongSparseArray<Call> networkCallTokens = new LongSparseArray<>();

    @Inject
    private TripManagement mTripManagement;

    @Inject
    Trip trip;

    public Trip getTrip() {
        return trip;
    }

    public TripManager getTripManager() {
        if (mTripManagement==null) { // injection did not set it, resolve it from the root injector
            mTripManagement = DI.getRootInjector().getInstance(TripManagement.class);
        }
        if (mTripManagement != null) {
            return mTripManagement.getTripManager();
        } else {
            // Null when neither injection nor the root injector supplies a TripManagement.
            return null;
        }
    }

    public Promise<Void, DalOutcomes, Void> getMobileMetaDataV4() {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();
        dataProvider.getMobileMetaDataV4(new NetworkManager.GeneralNetworkCallback<MobileMetaDataV4>() {
            @Override
            public void onSuccess(MobileMetaDataV4 response) {

                // All values are staged and then written once by persistConfigToDBNow below.
                final Configurator configurator = Configurator.get();
                configurator.updateConfigurations("dataServerUrl", response.getDataServerUrl());
                configurator.updateConfigurations("dataServerUrlFallback", response.getDataServerUrlFallback());
                configurator.updateConfigurations("logServerUrl", response.getLogServerUrl());
                configurator.updateConfigurations("logServerUrlFallback", response.getLogServerUrlFallback());
                configurator.updateConfigurations("criticalConditionMinNotificationGapInMinutes", response.getCriticalConditionMinNotificationGapInMinutes());
                configurator.updateConfigurations("onOffDutyMinNotificationGapInMinutes", response.getOnOffDutyMinNotificationGapInMinutes());

                // Optional fields overwrite the stored value only when non-empty. An empty or
                // missing value keeps the previous setting.
                if (!TextUtils.isEmpty(response.getMobileServerUrl())) {
                    configurator.updateConfigurations("mobileServerHost", response.getMobileServerUrl());
                }
                if (!TextUtils.isEmpty(response.getAwsCookieName())) {
                    configurator.updateConfigurations("awsCookieName", response.getAwsCookieName());
                }
                if (!TextUtils.isEmpty(response.getAwsServerName())) {
                    configurator.updateConfigurations("awsServerName", response.getAwsServerName());
                }
                if (!TextUtils.isEmpty(response.getPrivacyUrl())) {
                    configurator.updateConfigurations("privacyUrl", response.getPrivacyUrl());
                }
                if (!TextUtils.isEmpty(response.getWhatsappSupportPhoneNumber())) {
                    configurator.updateConfigurations("whatsappSupportPhoneNumber", response.getWhatsappSupportPhoneNumber());
                }

                // Single write of all values staged above. It must come before resolve so callers
                // read the new config.
                configurator.persistConfigToDBNow();

                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable ex) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getMobileMetaDataV4()"));
            }
        });
        return deferred.promise();
    }

    public Promise<Void, DalOutcomes, Void> getMobileParametersV2(String userId, List<String> devicesId, boolean shouldUpdateSdkConfigForBeaconUser) {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();
        List<String> usersId = new ArrayList<>();

        // "0" stands for no user, in which case only device parameters are requested. userId must
        // be non-null.
        if (!userId.equalsIgnoreCase("0")) {
            usersId.add(userId);
        }

        dataProvider.getMobileParametersV2(usersId, devicesId, new NetworkManager.GeneralNetworkCallback<MobileParamsV2Response>() {
            @Override
            public void onSuccess(MobileParamsV2Response result) {
                List<MobileParameter> userParams = result.getUserIdParameters();
                List<MobileParameter> vehicleParams = result.getVehicleIdParameters();
                mobileParametersParser.parse(userParams, "User");
                mobileParametersParser.parse(vehicleParams, "Vehicle");
                // Pushes the freshly parsed parameters into the SDK modules. This runs only after
                // both parse calls.
                if (shouldUpdateSdkConfigForBeaconUser)
                    ModulesConfigurator.INSTANCE.updateConfigurations(Drive.INSTANCE, true);
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable ex) {
                // A failure is logged and then resolved, not rejected, so login carries on.
                // Callers cannot tell a failed fetch from a successful one.
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Network, "Dal", "Failed to get Mobile Parameters V2 with exception: " + ex.getMessage() + ". Carrying on with login.", 0);
                deferred.resolve(null);
            }

        });

        return deferred.promise();
    }

    public IDataProvider getNetworkManager() {
        return dataProvider;
    }

    /**
     * Returns the stored notifications immediately. The network result arrives later through a
     * NotificationsUpdate dispatch.
     */
    public List<NotificationEntity> getNotificationCenterEntitiesWithNetworkUnmanaged() {
        dataProvider.getNotificationCenterData(new NetworkManager.GeneralNetworkCallback<List<NotificationEntity>>() {
            @Override
            public void onSuccess(List<NotificationEntity> data) {
                // Insights are cleared before saving. For a blind profile nothing new is saved,
                // but the remaining entities are still marked exposed and dispatched.
                NotificationEntity.clearInsights();
                //# Anonymous Blind Profile
                if (!getDriverInfo().realmGet$isBlindProfile()) {
                    NotificationEntity.saveToDb(data);
                }
                NotificationEntity.setAllInsightsExposed();
                dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
            }

            @Override
            public void onFail(Throwable ex) {
                dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, DalOutcomes.RESPONSE_FAILED);
            }
        });

        return NotificationEntity.getAllNotificationsUnManaged();
    }

    public void getOUHotSpots() {
        // Bit flags with the same meaning as the periodOptions docs below. Week, Quarter, Year and
        // Cycle are summed and Month (2) is left out, so yearCycle is 1 + 4 + 8 + 16 = 29.
        int[] periodEnum = {1, 2, 4, 8, 16};
        String yearCycle = String.valueOf(periodEnum[0] + periodEnum[2] + periodEnum[3] + periodEnum[4]);
        int[] entityEnum = {1, 2};
        // 1 + 2 = 3, so the query string sent is "29~3~4".
        String entities = String.valueOf(entityEnum[0] + entityEnum[1]);

        dataProvider.getOUHotSpots(7, yearCycle + "~" + entities + "~4", new NetworkManager.GeneralNetworkCallback<HotspotsResponse>() {
            @Override
            public void onSuccess(HotspotsResponse data) {
                dispatchUpdateForDataType(DalDataTypeEnum.OuHotSpots, data);
            }

            @Override
            public void onFail(Throwable ex) {
                dispatchUpdateForDataType(DalDataTypeEnum.OuHotSpots, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public Promise<PaginatedListResponse<OuEntity>, String, Void> getOUs(int entityType, int pageNumber, int pageSize) {
        return getEntities(entityType, false, true, false, null, false, null, "Name", false, pageNumber, pageSize);
    }

    /**
     * sync from network only - and dispatch  to whoever has been subscribing
     */
    public void getOtherUserTripsByDateNetworkOnly(String fromDate, String toDate, int driverId, int ouId) {

        // Cancels any earlier trips-by-date request still running, so only the latest range is
        // dispatched.
        cancelNetworkCallById(GET_TRIPS_BY_DATE_NETWORK_CALL_ID);

        NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>>() {
            @Override
            public void onSuccess(List<TripHistoryResponse> response) {
                // Drops the finished call's token on both success and failure, so a later cancel
                // does not touch a completed call.
                getNetworkCallTokens(Dal.this).remove(getTripsByDateCallId());
                if (RtaManager.INSTANCE.isRtaNeeded()) {
                    response.forEach(tripHistoryResponse -> {
                        String driverFullName = tripHistoryResponse.getDriverName();
                        // Names are split on single spaces and only the first two tokens are
                        // decrypted. For example, "A B C" becomes decrypt(A) + " " + decrypt(B),
                        // and C is dropped.
                        String[] names = driverFullName.split(" ");
                        if (names.length > 1) {
                            String firstName = names[0];
                            String lastName = names[1];
                            tripHistoryResponse.setDriverName(RtaManager.INSTANCE.decrypt(firstName).trim() + " " + RtaManager.INSTANCE.decrypt(lastName).trim());
                        } else {
                            tripHistoryResponse.setDriverName(RtaManager.INSTANCE.decrypt(names[0]).trim());
                        }
                    });
                }
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, response);
            }

            @Override
            public void onFail(Throwable ex) {
                getNetworkCallTokens(Dal.this).remove(getTripsByDateCallId());
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, DalOutcomes.RESPONSE_FAILED);
            }
        };

        Call<List<TripHistoryResponse>> cancelable;
        // The vehicle variant does not take ouId.
        if(shouldUseVehicleOrientedApis()) {
            cancelable = dataProvider.getTripsHistoryByDateForVehicle(getDeviceTypesForTripHistoryRestCall(), driverId, fromDate, toDate, callback);
        } else {
            cancelable = dataProvider.getTripsHistoryByDate(getDeviceTypesForTripHistoryRestCall(), driverId, fromDate, toDate, ouId, callback);
        }
        // Stores the call so the next request can cancel it.
        networkCallTokens.put(GET_TRIPS_BY_DATE_NETWORK_CALL_ID, cancelable);

    }

    /**
     * Always returns the persisted tree right away. With forceFetchFromServer, the fresh tree is
     * dispatched only after it has been saved, so listeners that read Persistence see the new
     * tree.
     */
    public OuHierarchyResponse getOuHierarchyTree(int rootOu, boolean forceFetchFromServer) {
        if (forceFetchFromServer) {
            dataProvider.getOuHierarchyTree(rootOu, new NetworkManager.GeneralNetworkCallback<OuHierarchyResponse>() {
                @Override
                public void onSuccess(final OuHierarchyResponse response) {
                    Persistence.get().saveOuHierarchyTree(response, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            dispatchUpdateForDataType(DalDataTypeEnum.OuHierarchy, response);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            dispatchUpdateForDataType(DalDataTypeEnum.OuHierarchy, DalOutcomes.RESPONSE_FAILED);
                        }
                    });
                }

                @Override
                public void onFail(Throwable ex) {
                    dispatchUpdateForDataType(DalDataTypeEnum.OuHierarchy, DalOutcomes.RESPONSE_FAILED);
                }
            });
        }

        return Persistence.get().getOuHierarchyTree();
    }

    public Promise<Void, DalOutcomes, Void> getOuInfo() {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();
        dataProvider.getOuInfo(new NetworkManager.GeneralNetworkCallback<OuInfo>() {
            @Override
            public void onSuccess(OuInfo response) {

                OuInfo currentUserOuInfo = getCurrentOuInfo();
                // An unchanged OU info resolves without persisting, reconfiguring or dispatching
                // anything.
                if (response.equals(currentUserOuInfo) == false) {
                    // The new info is set as current before change listeners run. The old value is
                    // kept in currentUserOuInfo and passed to them.
                    setCurrentUserOuInfo(Dal.this, response);

                    if (currentUserOuInfo != null) { // only when a previous OU info exists
                        UserConfigurationChangesHelper.get().onOuInfoChanged(currentUserOuInfo, response);
                    }

                    Persistence.get().saveOrUpdate(response);

                    // ouId and rootOuId are written to config and persisted before UserInfoUpdated
                    // is dispatched.
                    Configurator.get().updateConfigurations("ouId", response.realmGet$ouId());
                    Configurator.get().updateConfigurations("rootOuId", response.realmGet$rootOuId());
                    Configurator.get().persistConfigToDBNow();

                    Logger.log("Dal", "Dispatching UserInfoUpdate in getOuInfo (which might cause popup to appear", 300);
                    dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, response);

                    // Analytics super properties are set only when the OU has a name.
                    if (!TextUtils.isEmpty(response.realmGet$name())) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("Ou", String.valueOf(response.realmGet$ouId()));
                        hashMap.put("RootOu", String.valueOf(response.realmGet$rootOuId()));
                        hashMap.put("OuName", String.valueOf(response.realmGet$name()));
                        AnalyticsAgent.getInstance().addUserSuperProperty(hashMap);
                        AnalyticsAgent.getInstance().addEventSuperProperty(hashMap);
                    }
                    sendMonitorConfigChange(Dal.this, "OuInfo");
                }
                // Resolves on success whether or not anything changed.
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable ex) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getOuInfo()"));
            }
        });

        return deferred.promise();
    }

    public Promise<Void, DalOutcomes, Void> getPreferences(boolean isUserUpdating) {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();

        dataProvider.getPrefernces(new NetworkManager.GeneralNetworkCallback<List<Prefernces>>() {
            @Override
            public void onFail(Throwable ex) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getPreferences()"));
            }

            @Override
            public void onSuccess(List<Prefernces> data) {
                // A null or empty list resolves without touching stored preferences or config.
                if (data != null && !data.isEmpty()) {
                    final Prefernces prefernces = data.get(0);
                    Prefernces.saveToDb(prefernces);
                    // While the user is editing units, the server value must not overwrite the
                    // local choice. measurementUnits 0 maps to distanceInMiles = true.
                    if (!isUserUpdating) {
                        Configurator.get().updateConfigurationAndSyncToDB("distanceInMiles", prefernces.realmGet$measurementUnits() == 0);
                    }
                    Configurator.get().updateConfigurations("yellowSafetyThreshold", prefernces.realmGet$yellowSafetyThreshold());
                    Configurator.get().updateConfigurations("redSafetyThreshold", prefernces.realmGet$redSafetyThreshold());
                    Configurator.get().persistConfigToDBNow();
                    deferred.resolve(null);
                } else {
                    deferred.resolve(null);
                }
            }
        });

        return deferred.promise();
    }

    /**
     * @param periodOptions - [ 1     - Week
     *                          2     -Month
     *                          4     -Quarter
     *                          8     -Year
     *                          16    -Cycle
     *                         ]
     *                          Note: represents bit-flag enumeration,
     *                          8 + 4 = 12 represents a bit string of 1100 (2x bit set)
     */
    public Promise<SafetyScoreResponse, DalOutcomes, Void> getSafetyScoreForDriverByPeriod(final int periodOptions, int ouId, boolean forVehicle) {
        // Resolves with the first score only. An empty list rejects with RESPONSE_EMPTY.
        final Deferred<SafetyScoreResponse, DalOutcomes, Void> deferred = new DeferredObject<>();

        NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> safetyScoresNetworkCallback = new NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>>() {
            @Override
            public void onSuccess(List<SafetyScoreResponse> response) {
                if (response.size() > 0) {
                    deferred.resolve(response.get(0));
                } else {
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                // A failure whose message is "401" maps to UNAUTHORIZED_REQUEST. Any other failure
                // maps to REQUEST_NETWORK_FAILED.
                if (ex.getMessage().equals("401"))
                    deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                else
                    deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        };

        // The vehicle endpoint is used only when vehicle-oriented APIs are enabled and forVehicle
        // is set.
        if(shouldUseVehicleOrientedApis() && forVehicle) {
            dataProvider.getSafetyScoreForDriverByPeriodForVehicle(periodOptions, ouId, safetyScoresNetworkCallback);
        } else {
            dataProvider.getSafetyScoreForDriverByPeriod(periodOptions, ouId, safetyScoresNetworkCallback);
        }

        return deferred.promise();
    }

    public void getSafetyScoreInformationForDriverByPeriod(int safetyPeriodOptions, int safetyLevelsPeriodOptions, int ouId, boolean forRanking, boolean forLevels, boolean forScore) {
        DefaultDeferredManager deferredManager;
        deferredManager = new DefaultDeferredManager();
        // forScore is passed as the forVehicle flag of the score request.
        Promise<SafetyScoreResponse, DalOutcomes, Void> scorePromise = getSafetyScoreForDriverByPeriod(safetyPeriodOptions, ouId, forScore);
        Promise<SafetyLevelsDistributionResponse, DalOutcomes, Void> levelsPromise = getSafetyLevelsForOuByPeriod(safetyLevelsPeriodOptions, ouId, forLevels, forScore);
        Promise<List<DriverRankingResponse>, DalOutcomes, Void> rankingPromise = getDriverRankingByDate(null, null, forRanking);
        // Waits for all three requests. A rejection from any one of them, including an empty score
        // list, fails the whole set, so only RESPONSE_FAILED is dispatched and the other results
        // are discarded.
        deferredManager.when(scorePromise, levelsPromise, rankingPromise).done(new DoneCallback<MultipleResults>() {
            @Override
            public void onDone(final MultipleResults results) {
                // Result indices follow the argument order of when(): score, levels, ranking.
                final SafetyScoreResponse safetyScoreresponse = (SafetyScoreResponse) results.get(0).getResult();
                final SafetyLevelsDistributionResponse safetyLevelsResponse = (SafetyLevelsDistributionResponse) results.get(1).getResult();
                final List<DriverRankingResponse> driverRankingResponse = (List<DriverRankingResponse>) results.get(2).getResult();
                DriverSafetyScoreboardModel driverSafetyScoreboardModel = new DriverSafetyScoreboardModel(safetyScoreresponse, safetyLevelsResponse, driverRankingResponse);
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, driverSafetyScoreboardModel);
            }
        }).fail(new FailCallback<OneReject>() {
            @Override
            public void onFail(OneReject rejection) {
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, DalOutcomes.RESPONSE_FAILED);
            }
        });

    }

    public void getSensorsData(int priorityFilter, int pageSize, String fromDate, String toDate) {
        dataProvider.getSensorsData(priorityFilter, pageSize,fromDate,toDate, new NetworkManager.GeneralNetworkCallback<AccidentSensorsResponse>() {
            @Override
            public void onSuccess(AccidentSensorsResponse data) {
                dispatchUpdateForDataType(DalDataTypeEnum.OnSensorsDataObtained, data);
            }
            @Override
            public void onFail(Throwable ex) {
                dispatchUpdateForDataType(DalDataTypeEnum.OnSensorsDataObtained, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public TokenResponse getToken() {
        TokenResponse tokenResponse = TokenResponse.getTokenUnmanaged();
        return tokenResponse;
    }

    public void getTrackedVehicle(int deviceId) {
        dataProvider.getTrackedVehicle(deviceId, new NetworkManager.GeneralNetworkCallback<LiveVehicleResponse>() {
            @Override
            public void onSuccess(LiveVehicleResponse response) {
                // Dispatches every stored live vehicle, not just the one updated.
                Persistence.get().updateLiveVehicle(response);
                dispatchUpdateForDataType(DalDataTypeEnum.TrackedVehicle, Persistence.get().getLiveVehicles());
            }

            @Override
            public void onFail(Throwable ex) {
                dispatchUpdateForDataType(DalDataTypeEnum.TrackedVehicle, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public Map<String, String> getTripManagmentStatus() {
        return mTripManagement.getTripManagementStatus();
    }

    /**
     * @param periodOptions - [1 - Week
     *                         2 - Month
     *                         4 - Quarter
     *                         8 - Year
     *                         16 - Cycle
     *                         Note: represents bit-flag enumeration,
     *                         8 + 4 = 12 represents a bit string of 1100 (2x bit set)]
     */
    public void getTripStatsForDriverByPeriod(final int periodOptions) {
        dataProvider.getTripStatsForDriverByPeriod(periodOptions, new NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>>() {
            @Override
            public void onSuccess(List<TripSummaryWidgetResponse> response) {
                // Only the first summary is dispatched. An empty list dispatches RESPONSE_EMPTY.
                if (response.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, response.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                // A "401" message maps to UNAUTHORIZED_REQUEST. Any other failure maps to
                // RESPONSE_FAILED.
                if (ex.getMessage().equals("401"))
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.UNAUTHORIZED_REQUEST);
                else
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public void getTripStatsForOuByPeriod(final int periodOptions) {
        dataProvider.getTripStatsForOuByPeriod(periodOptions, new NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>>() {
            @Override
            public void onSuccess(List<TripSummaryWidgetResponse> response) {
                // Same handling as the driver variant: the first element or RESPONSE_EMPTY is
                // dispatched under TripSummaryWidget.
                if (response.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, response.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                if (ex != null && ex.getMessage().equals("401"))
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.UNAUTHORIZED_REQUEST);
                else
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }
}
