package com.elrelia.mobile.asimov.DAL;
import android.text.TextUtils;
import android.util.LongSparseArray;
import com.elrelia.mobile.asimov.DAL.modules.UserDal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponseObject;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.RtaManager;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.networking.networkResponses.NotificationsBadgeCounterResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.tripGeofences.TripGeofenceResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.v5DutyState.V5DutyStateResponse;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Call;

/**
 * Network results reach callers either as promises or as dispatches keyed by DalDataTypeEnum.
 * Failures are turned into DalOutcomes values.
 */
@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged
{

    /**
     * Key in networkCallTokens. A new live-vehicles request cancels the one registered under this
     * id.
     */
    public static final Long GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID = 10002L;
    /**
     * Key in networkCallTokens for trips-by-date requests. Each new request cancels the previous
     * one.
     */
    private static final Long GET_TRIPS_BY_DATE_TRIPS_EXPENSES_NETWORK_CALL_ID = 10004L;

    private final UserDal userDal;

    // holds networking token so we can cancel a request in case one get invalidated and a new one is sent
    // for example: there is a request of VehicleConditions and in 2 seconds, another request from the UI
    // to refresh the vehicle conditions - we don't want to handle both calls we would like to cancel the first one.
    private LongSparseArray<Call> networkCallTokens = new LongSparseArray<>();

    private IDataProvider dataProvider;


    public void getTripStatsforOuByDate(int ouId,String startDate,String endDate)
    {
        dataProvider.getTripStatsForOuByDate(ouId,startDate,endDate,new NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>>()
        {
            @Override
            public void onSuccess(List<TripSummaryWidgetResponse> responses)
            {
                // Only the first summary is dispatched. An empty list yields RESPONSE_EMPTY.
                if (responses.size()>0)
                {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget,responses.get(0));
                }
                else
                {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_EMPTY);

                }
            }

            @Override
            public void onFail(Throwable error)
            {
                // A 401 is recognised only by the exception message being exactly "401". Any other
                // failure becomes RESPONSE_FAILED.
                if ("401".equals(error.getMessage()))
                {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.UNAUTHORIZED_REQUEST);
                }
                else
                {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_FAILED);

                }
            }
        });
    }

    public void getTripsByDateForTripsManagement(String startDate, String endDate, int pageIndex, int itemDisplayCount)
    {
        Long tripsCallId = GET_TRIPS_BY_DATE_TRIPS_EXPENSES_NETWORK_CALL_ID;
        // Any earlier trips-by-date request still in flight is cancelled first, so only the newest
        // page or range reaches listeners.
        cancelNetworkCallById(tripsCallId);
        Call<List<TripHistoryResponse>> tripHistoryByDateNetworkRequest = dataProvider.getTripsHistoryByDate(getDeviceTypesForTripHistoryRestCall(), pageIndex, startDate, endDate, itemDisplayCount, new NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>>()
        {
            @Override
            public void onSuccess(List<TripHistoryResponse> responses)
            {
                // sort trips by trip session ids
                Collections.sort(responses,new Comparator<TripHistoryResponse>(){
                    @Override
                    public int compare(TripHistoryResponse o1, TripHistoryResponse tripHistoryResponse1) {
                        return Long.compare(o1.realmGet$tripSessionId(),tripHistoryResponse1.realmGet$tripSessionId());
                    }

                });
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, responses);
            }

            @Override
            public void onFail(Throwable error)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        });
        // The token is stored after the call is created. The next request with this id can then
        // cancel it.
        networkCallTokens.put(tripsCallId, tripHistoryByDateNetworkRequest);
    }


    /**
     * Get trip history by period
     *
     * @param periodTypeId - period type id
     * @param numberOfPeriods - if you want last week then this value will be 1. if you want last two weeks then this value will be 2.
     * @return the trips currently stored in the database for the period
     */
    public List<TripHistoryResponse> getTripsByPeriodWithNetworkRefresh(int periodTypeId,int numberOfPeriods,int tripModeType)
    {
        // make the api call
        dataProvider.getTripsHistoryByPeriod(getDeviceTypesForTripHistoryRestCall(), numberOfPeriods, periodTypeId, new NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>>()
        {
            @Override
            public void onSuccess(List<TripHistoryResponse> tripHistoryResponses)
            {

                // Stored trips are read again inside the callback, so the comparison uses whatever
                // is stored when the response arrives.
                List<TripHistoryResponse> currentPeriodTrips = TripHistoryResponse.getTripsHistoryByPeriod(periodTypeId,tripModeType);
                // if there are no trips in db then dispatch the result
                if (currentPeriodTrips == null || currentPeriodTrips.size() == 0)
                {
                    // save trips to db
                    TripHistoryResponse.saveToDbNow(tripHistoryResponses);
                    dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, tripHistoryResponses);
                }
                else
                {
                    // get the difference between saved trips and the new returned trips
                    if(!(GRCollections.diff(tripHistoryResponses,currentPeriodTrips).size() > 0) )
                    {
                        // no need to dispatch results - there are no changes
                        return;
                    }

                    // saving trips to database
                    TripHistoryResponse.saveToDbNow(tripHistoryResponses);
                    // dispatch the event to the UI with the requested results
                    dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, tripHistoryResponses);
                }
            }
            @Override
            public void onFail(Throwable throwable)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, DalOutcomes.RESPONSE_FAILED);
            }
        });

        // return result from db
        return getTripHistoryByPeriod(periodTypeId,tripModeType);
    }





    public void getTripsGeoFencesFromBackend()
    {
        dataProvider.getTripGeoFences(new NetworkManager.GeneralNetworkCallback<List<TripGeofenceResponse>>()
        {
            @Override
            public void onSuccess(List<TripGeofenceResponse> tripGeofenceResponses)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.TripGeoFences, tripGeofenceResponses);
            }

            @Override
            public void onFail(Throwable error)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.TripGeoFences, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public void getUnexposedNotificationsCounterFromServer()
    {
        dataProvider.getUnexposedNotificationsCountForUser( new NetworkManager.GeneralNetworkCallback<NotificationsBadgeCounterResponse>()
        {
            @Override
            public void onSuccess(NotificationsBadgeCounterResponse response)
            {
                // update server count on the driver object
                if (getDriverInfo() != null)
                {

                    getDriverInfo().setServerUnexposedBadgeCount(response.getUnexposedNotificationsCount());
                    dispatchUpdateForDataType(DalDataTypeEnum.GetNotificationBadge,response.getUnexposedNotificationsCount());
                }
                else
                {
                    dispatchUpdateForDataType(DalDataTypeEnum.GetNotificationBadge, DalOutcomes.UNIQUE_TREATMENT);
                }

            }
            @Override
            public void onFail(Throwable error)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.GetNotificationBadge, DalOutcomes.RESPONSE_FAILED);
            }
        });

    }


    public Promise<DriverInfo, DalOutcomes, Void> getUserInfo()
    {
        final Deferred deferred = new DeferredObject();
        dataProvider.getCurrentUser(new NetworkManager.GeneralNetworkCallback<List<DriverInfo>>()
        {
            @Override
            public void onSuccess(List<DriverInfo> response)
            {
                // Only the first driver is used. An empty list would throw here, and the deferred
                // would then never settle.
                DriverInfo responseUserObject = response.get(0);
                responseUserObject.realmSet$updateTime(new Date());
                if (Dal.getCurrentLoggedInUserDriverInfo(Dal.this) != null)
                {
                    // The terms-approval flag is copied onto the logged-in user even when nothing
                    // else changed.
                    Dal.getCurrentLoggedInUserDriverInfo(Dal.this).realmSet$sholudApproveTerms(responseUserObject.realmGet$sholudApproveTerms());
                }
                DriverInfo currentUserObject = getDriverInfo();

                HashMap<String, Object> userProps = new HashMap<>();


                //Set super properties
                userProps.put("userId", String.valueOf(responseUserObject.realmGet$userId()));


                AnalyticsAgent.getInstance().addUserSuperProperty(userProps);
                AnalyticsAgent.getInstance().addEventSuperProperty(userProps);

                if (!responseUserObject.equals(currentUserObject)) // changed
                {

                    Dal.setCurrentLoggedInUserDriverInfo(Dal.this, responseUserObject);

                    // a previous user existed - log both objects and flag the pending configuration change
                    if (currentUserObject != null)
                    {
                        Logger.log("ConfChange", "CurrentUserObject: " + currentUserObject, 300);
                        Logger.log("ConfChange", "ResponseUserObject: " + responseUserObject, 300);
                        Dal.getUserConfigurationChangePending(Dal.this).set(true);
                    }

                    UserConfigurationChangesHelper.get().onUserChangedRole(currentUserObject,responseUserObject);

                    Persistence.get().saveOrUpdate(responseUserObject);
                    // userId is unboxed, then widened to long. A null id would throw
                    // NullPointerException.
                    Configurator.get().updateConfigurations("driverId", (long) responseUserObject.realmGet$userId().intValue());
                    Configurator.get().updateConfigurations("driverFirstName", responseUserObject.realmGet$firstName());
                    // First and last name are joined by one space. A null part is formatted as the
                    // text "null".
                    Configurator.get().updateConfigurations("driverName", String.format("%s %s", responseUserObject.realmGet$firstName(), responseUserObject.realmGet$lastName()));
                    // Configuration is persisted before the dispatch below, so listeners reading
                    // configuration see the new driver.
                    Configurator.get().persistConfigToDBNow();
                    Logger.log("Dal", "Dispatching UserInfoUpdate in getUserInfo. (Might cause a popup)", 300);
                    dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, responseUserObject);

                    // update the user super properties with the user type
                    DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
                    if (driverInfo != null)
                    {

                        UserType userType = driverInfo.getUserType();

                        if (userType != null)
                        {
                            userProps.put("UserType", userType.name());
                        }
                    }
                    // The user super properties are sent again, this time with UserType when one
                    // is known.
                    AnalyticsAgent.getInstance().addUserSuperProperty(userProps);

                    Dal.sendMonitorConfigChange(Dal.this, "UserInfo");
                }
                // Resolves with the response object whether or not it changed.
                deferred.resolve(responseUserObject);
            }

            @Override
            public void onFail(Throwable error)
            {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getUserInfo()"));
            }

        });

        return deferred.promise();
    }


    public Promise<Void, DalOutcomes, Void> getUserSettings(boolean isAppInit)
    {
        // Delegates entirely to userDal.
        return userDal.getUserSettings(isAppInit);
    }

    public void getV5DutyState()
    {
        dataProvider.getV5DutyState(new NetworkManager.GeneralNetworkCallback<V5DutyStateResponse>()
        {
            @Override
            public void onSuccess(V5DutyStateResponse response)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.V5DGetDutyState, response);
            }

            @Override
            public void onFail(Throwable error)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.V5DGetDutyState, DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        });
    }


    public Promise<Void, DalOutcomes, Void> getVehicleForDemoUser()
    {

        final Deferred deferred = new DeferredObject();

        ArrayList<Integer> vehicleIds = new ArrayList<>();
        vehicleIds.add(Configurator.get().getInteger("vehicleId"));

        // Requires driver info to be loaded; a null would throw here. Both flags are read once,
        // before the request, and reused in the callback.
        final boolean bleMode = getDriverInfo().isUserBeacon();
        final boolean beaconDemoMode = Configurator.get().getBoolean("beaconDemoModeEnabled");



        dataProvider.getVehicles(null, vehicleIds, null, true,
                new NetworkManager.GeneralNetworkCallback<List<VehicleInfo>>()
                {
                    @Override
                    public void onSuccess(List<VehicleInfo> response)
                    {
                        try
                        {
                            if (response != null && response.size() > 0)
                            {
                                // A beacon user outside beacon demo mode must not keep a vehicle.
                                // The stored one is deleted and the flow still resolves.
                                if (bleMode && !beaconDemoMode)
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser delete and stop flow. this user should not have a default vehicle", 800);
                                    deleteVehicleInfo();
                                    deferred.resolve(null);
                                    return;
                                }
                                else if (bleMode)
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser delete and save the one returned from network and continue flow", 800);
                                }

                                saveVehicleInfo(response);
                                VehicleInfo currentLoggedInUserVehicle = response.get(0);

                                // this needs to be saved to DB.
                                Persistence.get().saveOrUpdate(currentLoggedInUserVehicle);

                                // update unit id
                                if (!StringUtils.isEmpty(currentLoggedInUserVehicle.realmGet$unitId()) && currentLoggedInUserVehicle.realmGet$unitId().equalsIgnoreCase("No Unit".toLowerCase()) == false)
                                {
                                    // A non-numeric unit id throws NumberFormatException. The
                                    // catch below reports it, then resolves for beacon users and
                                    // rejects for others.
                                    int unitId = Integer.parseInt(currentLoggedInUserVehicle.realmGet$unitId());
                                    Configurator.get().updateConfigurationAndSyncToDB("unitId", unitId);
                                    Logger.log("Dal", "SETTING UNIT ID TO: " + unitId + " in Dal.getVehicleForDemoUser()", 800);
                                    Configurator.get().updateConfigurations("unitIdForLogs", unitId);
                                    Configurator.get().updateConfigurations("vspProfileNew", (int) currentLoggedInUserVehicle.realmGet$profileId());
                                    Configurator.get().persistConfigToDBNow();
                                    // The VSP profile is applied only after vspProfileNew has been
                                    // persisted.
                                    Dal.applyVspProfile(Dal.this);
                                    dispatchUpdateForDataType(DalDataTypeEnum.VehicleInfoUpdated, null);
                                    deferred.resolve(null);
                                }
                                else if (bleMode)
                                {
                                    deferred.resolve(null);
                                }
                                else
                                {
                                    deferred.reject(DalOutcomes.RESPONSE_FAILED.setTag("getVehicleForDemoUser()"));
                                    return;
                                }
                            }
                            else
                            {
                                // no vehicle returned for this user - delete the stored vehicle info
                                Logger.log("Dal", "getVehicleForDemoUser() - No vehicle info returned from server", 800);
                                // An empty or null response removes the stored vehicle. Beacon
                                // users still resolve, after a VehicleInfoUpdated dispatch.
                                deleteVehicleInfo();
                                if (bleMode)
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser() - No vehicle info returned from server - bleMode", 800);
                                    dispatchUpdateForDataType(DalDataTypeEnum.VehicleInfoUpdated, null);
                                    deferred.resolve(null);
                                }
                                else
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser() - No vehicle info returned from server - not bleMode", 800);
                                    deferred.reject(DalOutcomes.RESPONSE_FAILED.setTag("getVehicleForDemoUser()"));
                                    return;
                                }


                            }
                        }
                        catch (Exception ex)
                        {
                            Logger.log("Dal", "Saving vehicle info for demo user - FAILED! || Network connection available: " + NetworkUtils.get().isNetworkingAvailable(), 800);
                            CrashReporter.reportCrash(ex);
                            if (bleMode)
                            {
                                deferred.resolve(null);
                            }
                            else
                            {
                                deferred.reject(DalOutcomes.RESPONSE_FAILED.setTag("getVehicleForDemoUser()"));
                            }
                            return;
                        }

                    }

                    @Override
                    public void onFail(Throwable error)
                    {
                        // resolve if there is vehicle info in db,
                        // reject otherwise
                        if (loadVehicleInfo() != null)
                        {
                            deferred.resolve(null);
                        }
                        else
                        {
                            deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getVehicleForDemoUser()"));
                        }

                    }
                });

        return deferred.promise();
    }

    public Promise<List<VehicleBeacon>, Throwable, Void> getVehiclesForBeacon(String beaconId, int count, int offset)
    {
        final Deferred deferred = new DeferredObject();
        dataProvider.getVehiclesBeacons(beaconId, count, offset, new NetworkManager.GeneralNetworkCallback<List<VehicleBeacon>>()
        {
            @Override
            public void onSuccess(List<VehicleBeacon> response)
            {
                // Results pass through unchanged, and failures reject with the original Throwable.
                deferred.resolve(response);
            }

            @Override
            public void onFail(Throwable error)
            {
                deferred.reject(error);
            }
        });

        return deferred.promise();
    }

    public Promise<Void, DalOutcomes, Void> getVehiclesInfo()
    {
        final Deferred deferred = new DeferredObject();
        // Requires driver info to be loaded; a null would throw here.
        DriverInfo driverInfo = getDriverInfo();

        // V5 and quick-locator users make no network call. The default vehicle is cleared and an
        // already resolved promise is returned.
        if (driverInfo.isV5User() || driverInfo.isQuickLocator())
        {
            Persistence.get().deleteVehicleByIdentifier("default.identifier");
            Configurator.get().updateConfigurations("vehicleIdentifier", "NO VEHICLE");
            Configurator.get().updateConfigurations("vehicleId", Integer.valueOf(0));
            Configurator.get().persistConfigToDBNow();
            return deferred.resolve(null);
        }

        // Beacon users outside beacon demo mode get the same treatment as V5 and quick-locator
        // users: the default vehicle is cleared and no request is made.
        if (driverInfo.isUserBeacon() && !Configurator.get().getBoolean("beaconDemoModeEnabled"))
        {
            // these lines will delete the default vehicle info from the beacon user if there is one.
            // this user should not have a vehicle
            Persistence.get().deleteVehicleByIdentifier("default.identifier");
            Configurator.get().updateConfigurations("vehicleIdentifier", "NO VEHICLE");
            Configurator.get().updateConfigurations("vehicleId", Integer.valueOf(0));
            Configurator.get().persistConfigToDBNow();
            return deferred.resolve(null);
        }


        dataProvider.getVehiclesInfo(new NetworkManager.GeneralNetworkCallback<List<VehicleInfo>>()
        {
            @Override
            public void onSuccess(List<VehicleInfo> response)
            {
                // when there is no vehicle configured for this user
                if (response == null || response.size() == 0)
                {
                    Configurator.get().updateConfigurations("vehicleIdentifier", "NO VEHICLE");
                    Configurator.get().updateConfigurations("vehicleId", Integer.valueOf(0));
                    Configurator.get().persistConfigToDBNow();
                    final DriverInfo driverInfo = getDriverInfo();
                    boolean v5User = driverInfo.isV5User();
                    boolean isBleUser = driverInfo.isUserBeacon();
                    boolean isQuickLocatorUser = driverInfo.isQuickLocator();
                    boolean userBeaconDemoModeEnabled = Configurator.get().getBoolean("beaconDemoModeEnabled");
                    // An empty response rejects only for a user who is not a manager, beacon, V5
                    // or quick-locator user while beacon demo mode is enabled. Every other case
                    // resolves.
                    if (driverInfo.isManager() || isBleUser || v5User || isQuickLocatorUser || !userBeaconDemoModeEnabled)
                    {
                        deferred.resolve(null);
                    }
                    else
                    {
                        deferred.reject(DalOutcomes.RESPONSE_EMPTY.setTag("getVehiclesInfo()"));
                        return;
                    }

                }
                else
                {
                    // Only the first vehicle is saved and written to configuration.
                    VehicleInfo vehicleInfo = response.get(0);
                    Persistence.get().saveOrUpdate(response.get(0));

                    String vehicleIdentifier = vehicleInfo.realmGet$vehicleIdentifier();
                    if (!StringUtils.isBlank(vehicleIdentifier))
                    {
                        // The identifier is trimmed before storing, for example " AB12 " becomes
                        // "AB12".
                        Configurator.get().updateConfigurations("vehicleIdentifier", vehicleIdentifier.trim());
                    }
                    else
                    {
                        Configurator.get().updateConfigurations("vehicleIdentifier", "NO VEHICLE");
                        Configurator.get().updateConfigurations("vehicleId", Integer.valueOf(0));
                    }
                    Configurator.get().updateConfigurations("vehicleLabel", vehicleInfo.realmGet$label());
                    Configurator.get().updateConfigurations("vehicleRegistrationPlate", vehicleInfo.realmGet$registrationPlate());
                    Configurator.get().updateConfigurations("vehicleId", vehicleInfo.realmGet$id());

                    Configurator.get().updateConfigurations("vehicleIconId", vehicleInfo.realmGet$vehicleIconId());

                    // All vehicle keys are persisted in one write after the updates above.
                    Configurator.get().persistConfigToDBNow();
                    deferred.resolve(null);
                }

            }

            @Override
            public void onFail(Throwable error)
            {
                deferred.reject(DalOutcomes.RESPONSE_FAILED.setTag("getVehiclesInfo()"));
            }
        });
        return deferred.promise();
    }

    public List<LiveVehicleResponse> getVehiclesLiveLocation()
    {
        Long tripsCallId = GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID;
        cancelNetworkCallById(tripsCallId);
        // database will return anyway
        Call<LiveVehicleResponseObject> liveVehiclesResponseCall = dataProvider.getLiveVehicles(new NetworkManager.GeneralNetworkCallback<LiveVehicleResponseObject>()
        {
            @Override
            public void onSuccess(LiveVehicleResponseObject responses)
            {


                if (RtaManager.INSTANCE.isRtaNeeded()) {
                    responses.trackedVehicles.forEach(liveVehicleResponse -> {
                        // Null or empty names are passed to decrypt as "" so the decrypt call
                        // never gets a null string.
                        liveVehicleResponse.realmSet$driverFirstName(RtaManager.INSTANCE.decrypt(TextUtils.isEmpty(liveVehicleResponse.realmGet$driverFirstName()) ? "" : liveVehicleResponse.realmGet$driverFirstName()));
                        liveVehicleResponse.realmSet$driverLastName(RtaManager.INSTANCE.decrypt(!TextUtils.isEmpty(liveVehicleResponse.realmGet$driverLastName()) ? liveVehicleResponse.realmGet$driverLastName() : ""));
                        liveVehicleResponse.realmSet$driverFullName(RtaManager.INSTANCE.decrypt(liveVehicleResponse.realmGet$driverFirstName() + " " + liveVehicleResponse.realmGet$driverLastName()));
                    });

                }
                // Listeners get the tracked vehicles whether the async save succeeds or fails. The
                // call token is removed in both cases, so a failed save never leaves a finished
                // call registered for cancellation.
                Persistence.get().saveLiveVehiclesAsync((List) responses.trackedVehicles, () -> {
                    dispatchUpdateForDataType(DalDataTypeEnum.LiveVehicleResponse, responses.trackedVehicles);
                    Dal.getNetworkCallTokens(Dal.this).remove(GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID);

                }, throwable -> {
                    dispatchUpdateForDataType(DalDataTypeEnum.LiveVehicleResponse, responses.trackedVehicles);
                    Dal.getNetworkCallTokens(Dal.this).remove(GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID);

                });


            }
            @Override
            public void onFail(Throwable error)
            {
                Dal.getNetworkCallTokens(Dal.this).remove(GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID);
            }
        });
        networkCallTokens.put(tripsCallId, liveVehiclesResponseCall);
        // get live vehicles from database to return
        return Persistence.get().getLiveVehicles();
    }

    public Promise<Void, Void, Void> getVersionsInfo()
    {
        final Deferred deferred = new DeferredObject();
        dataProvider.getVersions(new NetworkManager.GeneralNetworkCallback<VersionsInfo>()
        {
            @Override
            public void onSuccess(VersionsInfo response)
            {
                int apiVersion = response.realmGet$apiVersion();
                // Only a positive API version is stored. Zero or a negative value keeps the
                // previously stored version.
                if (apiVersion > 0)
                {
                    Configurator.get().updateConfigurationAndSyncToDB("serverApiVersion", apiVersion);
                }
                deferred.resolve(null);

            }

            @Override
            public void onFail(Throwable error)
            {
                // Failure carries no outcome. Callers get a null rejection value.
                deferred.reject(null);
            }
        });
        return deferred.promise();
    }

}
