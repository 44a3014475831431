package com.elrelia.mobile.asimov.DAL;

import android.content.Context;
import android.content.SharedPreferences;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetscore.FleetScoreModel;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard.DriverSafetyScoreboardModel;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.postedSpeed.PsMetaDataResponse;
import com.elrelia.mobile.asimov.screens.models.TosPendingBundle;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.Realm;
import java.util.Date;
import java.util.List;
import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

/**
 * Data access layer that fetches dashboard, trip and configuration data through the data provider.
 * Results go out through dispatchUpdateForDataType, keyed by DalDataTypeEnum, as either a model
 * object or a DalOutcomes value.
 */
@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {

    /**
     * Static, so every instance shares one context. The preferences cleanup in the duty-state
     * migration uses it.
     */
    private static Context mApplicationContext;
    private IDataProvider dataProvider;

   private Promise<SafetyLevelsDistributionResponse,DalOutcomes,Void> getOuSafetyLevelsForOuByDate(int ouId,String startDate,String endDate){

       Deferred<SafetyLevelsDistributionResponse,DalOutcomes,Void> deferred = new DeferredObject<>();

       NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>>() {
           @Override
           public void onSuccess(List<SafetyLevelsDistributionResponse> response)
           {
               // Only the first element is used. An empty list rejects with RESPONSE_EMPTY, which
               // also fails any when() that combines this promise.
               if (response.size() > 0)
                   deferred.resolve(response.get(0));
               else
                   deferred.reject(DalOutcomes.RESPONSE_EMPTY);
           }

           @Override
           public void onFail(Throwable deepestException)
           {

               // Only a failure whose message is exactly "401" maps to UNAUTHORIZED_REQUEST. Every
               // other failure is reported as REQUEST_NETWORK_FAILED.
               if (deepestException.getMessage().equals("401"))
               {
                   deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                   return;
               }
               deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
           }
       };

       if (shouldUseVehicleOrientedApis())
           dataProvider.getOuSafetyLevelsDistributionByDateForVehicle(ouId, startDate, endDate, callback);

       else
           dataProvider.getSafetyLevelsDistributionForOuByDate(ouId, startDate, endDate, callback);

       return deferred.promise();
   }

    /**
     * Fetches posted-speed thresholds into the configuration. The resolved value is always
     * REST_CALL_FINISHED.
     */
    private Promise<DalOutcomes,DalOutcomes,Void> getPsThresholds(){
        Deferred<DalOutcomes,DalOutcomes,Void> deferred = new DeferredObject<>();

        dataProvider.getPsThresholds(new NetworkManager.GeneralNetworkCallback<PsMetaDataResponse>() {
            @Override
            public void onSuccess(PsMetaDataResponse response)
            {
                Configurator.get().updateConfigurations("psThreshold", response.getPsThresholdValue());
                Configurator.get().updateConfigurations("psThresholdIsPercent", response.isPercent());
                Configurator.get().updateConfigurations("ivpsRedEventThreshold", response.getIvpsRedEventThreshold());
                // The three values above are written to the database right away. The keys must
                // match the ones read back elsewhere, for example in the failure log below.
                Configurator.get().persistConfigToDBNow();
                deferred.resolve(DalOutcomes.REST_CALL_FINISHED);
            }

            @Override
            public void onFail(Throwable deepestException)
            {
                // These are the values the app keeps using after the fetch fails.
                Logger.log("Dal", "Failed to retrieve PostedSpeed meta data from server. Using current values --> " +
                        "Threshold: " + Configurator.get().getInteger("psThreshold") + " || " +
                        "Is Percent: " + Configurator.get().getBoolean("psThresholdIsPercent").booleanValue(), 1000);
                // Failure also resolves, so this promise is never rejected. A failed threshold
                // fetch cannot fail a combined request, and the thresholds already in the
                // configuration stay in use.
                deferred.resolve(DalOutcomes.REST_CALL_FINISHED);
            }
        });
        return deferred.promise();
    }

   /**
    * The dayHours and haveServiceAccount flags only choose between the vehicle endpoint and the OU
    * endpoint.
    */
   private Promise<SafetyLevelsDistributionResponse,DalOutcomes,Void> getSafetyLevelsForOuByPeriod(int ouId, int period, boolean haveServiceAccount, boolean dayHours){

       Deferred<SafetyLevelsDistributionResponse,DalOutcomes,Void> deferred = new DeferredObject<>();

       NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>>() {
           @Override
           public void onSuccess(List<SafetyLevelsDistributionResponse> response)
           {
               if (response.size() > 0)
                   deferred.resolve(response.get(0));
               else
                   deferred.reject(DalOutcomes.RESPONSE_EMPTY);
           }

           @Override
           public void onFail(Throwable deepestException)
           {

               if (deepestException.getMessage().equals("401"))
               {
                   deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                   return;
               }
               deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
           }
       };

       // The two flags are ORed, so either one being true selects the vehicle endpoint when
       // vehicle-oriented APIs are on. Swapping them at a call site changes nothing.
       if (shouldUseVehicleOrientedApis() && (haveServiceAccount || dayHours))
           dataProvider.getOuSafetyLevelsDistributionByPeriodForVehicle(ouId, period, callback);

       else
           dataProvider.getSafetyLevelsForOuByPeriod(ouId, period, callback);

       return deferred.promise();
   }

   private Promise<SafetyScoreResponse,DalOutcomes,Void> getSafetyScoreForDriverByDate(int driverId,String startDate, String endDate, boolean withRanking){
       Deferred<SafetyScoreResponse,DalOutcomes,Void> deferred = new DeferredObject<>();

       NetworkManager.GeneralNetworkCallback callback = new NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>>(){
           @Override
           public void onSuccess(List<SafetyScoreResponse> response)
           {

               if (response.size() > 0)
                   deferred.resolve(response.get(0));
               else
                   deferred.reject(DalOutcomes.RESPONSE_EMPTY);
           }

           @Override
           public void onFail(Throwable deepestException)
           {
               if (deepestException.getMessage().equals("401"))
               {
                   deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                   return;
               }

               deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
           }
       };

       // The vehicle endpoint is used only when vehicle-oriented APIs are on and withRanking is
       // true. Otherwise the driver endpoint is called.
       if (shouldUseVehicleOrientedApis() && withRanking)
           dataProvider.getSafetyScoreForDriverByDateForVehicle(driverId, startDate, endDate, callback);

       else
           dataProvider.getSafetyScoreForDriverByDate(driverId, startDate, endDate, callback);

       return deferred.promise();
   }

    private Promise<SafetyScoreResponse,DalOutcomes,Void> getSafetyScoreForOuByDate(int ouId,String startDate, String endDate){
        Deferred<SafetyScoreResponse,DalOutcomes,Void> deferred = new DeferredObject<>();


        NetworkManager.GeneralNetworkCallback callback = new NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>>(){
            @Override
            public void onSuccess(List<SafetyScoreResponse> response)
            {

                if (response.size() > 0)
                    deferred.resolve(response.get(0));
                else
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY);
            }

            @Override
            public void onFail(Throwable deepestException)
            {

                if (deepestException.getMessage().equals("401"))
                {
                    deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                    return;
                }
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        };

        if (shouldUseVehicleOrientedApis())
            dataProvider.getSafetyScoreForOuByDateForVehicle(ouId, startDate, endDate, callback);

        else
            dataProvider.getSafetyScoreForOuByDate(ouId, startDate, endDate, callback);
        return deferred.promise();
    }

   private Promise<SafetyScoreResponse,DalOutcomes,Void> getSafetyScoreForOuByPeriod(int ouId, int period){
       Deferred<SafetyScoreResponse,DalOutcomes,Void> deferred = new DeferredObject<>();


       NetworkManager.GeneralNetworkCallback callback = new NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>>(){
           @Override
           public void onSuccess(List<SafetyScoreResponse> response)
           {

               if (response.size() > 0)
                   deferred.resolve(response.get(0));
               else
                   deferred.reject(DalOutcomes.RESPONSE_EMPTY);
           }

           @Override
           public void onFail(Throwable deepestException)
           {

               if (deepestException.getMessage().equals("401"))
               {
                   deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                   return;
               }
               deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
           }
       };

       if (shouldUseVehicleOrientedApis())
           dataProvider.getSafetyScoreForOuByPeriodForVehicle(ouId, period, callback);

       else
           dataProvider.getSafetyScoreForOuByPeriod(ouId, period, callback);

       return deferred.promise();
   }

   private void getSafetyScoreInformationForDriverByDate(int ouId,int driverId,String startDate, String endDate, boolean asMgr, boolean haveServiceAccount){


        DefaultDeferredManager manager = new DefaultDeferredManager();
        // when() waits for all three promises and returns their results by position. Results 0, 1
        // and 2 match the argument order, so reordering the arguments means reordering the casts
        // below. A rejection from any one promise runs fail(), and the caller receives
        // RESPONSE_FAILED rather than the specific outcome.
        manager.when(getSafetyScoreForDriverByDate(driverId,startDate,endDate,haveServiceAccount),getOuSafetyLevelsForOuByDate(ouId,startDate,endDate),getDriverRankingByDate(startDate,endDate,asMgr)).done(new DoneCallback<MultipleResults>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onDone(MultipleResults result)
            {
               SafetyScoreResponse safetyScore = (SafetyScoreResponse) result.get(0).getResult();
               SafetyLevelsDistributionResponse safetyByColor = (SafetyLevelsDistributionResponse) result.get(1).getResult();
               // The ranking arrives as an untyped list and is passed to the model as is.
               List ranking = (List) result.get(2).getResult();

               DriverSafetyScoreboardModel data = new DriverSafetyScoreboardModel(safetyScore,safetyByColor,ranking);

               dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore,data);

            }
        })
        .fail(new FailCallback<OneReject>() {
            @Override
            public void onFail(OneReject rejection)
            {
                // Any one of the three requests failing is reported as RESPONSE_FAILED.
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore,DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    private void getSafetyScoreInformationForOuByDate(int ouId,String startDate, String endDate){

        DefaultDeferredManager manager = new DefaultDeferredManager();
        // Results 0 and 1 are the OU score and the OU color distribution.
        manager.when(getSafetyScoreForOuByDate(ouId,startDate,endDate),getOuSafetyLevelsForOuByDate(ouId,startDate,endDate)).done(new DoneCallback<MultipleResults>() {
            @Override
            public void onDone(MultipleResults result)
            {

                SafetyScoreResponse safetyScore = (SafetyScoreResponse) result.get(0).getResult();
                SafetyLevelsDistributionResponse safetyByColor = (SafetyLevelsDistributionResponse) result.get(1).getResult();

                // The score level is turned into a color bucket by ordinal. The per-color counts
                // are then listed in red, yellow, green order.
                FleetScoreModel data = new FleetScoreModel(safetyScore.score, SafetyColorResBucket.getEnumKeyByOrdinal(safetyScore.level),
                        "Red" , safetyByColor.redCount, SafetyColorResBucket.RED,
                        "Yellow", safetyByColor.yellowCount,SafetyColorResBucket.YELLOW,
                        "Green", safetyByColor.greenCount, SafetyColorResBucket.GREEN, null);

                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet,data);

            }
        })
        .fail(new FailCallback<OneReject>() {
            @Override
            public void onFail(OneReject rejection)
            {
                // This forwards the actual rejection value, such as RESPONSE_EMPTY or
                // UNAUTHORIZED_REQUEST. The driver and by-period variants send only
                // RESPONSE_FAILED.
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet,rejection.getReject());
            }
        });
    }

    private void getSafetyScoreInformationForOuByPeriod(int ouId, int period, boolean asMgr, boolean haveServiceAccount){


        DefaultDeferredManager manager = new DefaultDeferredManager();
        // The promises are passed in score-then-distribution order, which the result indices below
        // rely on.
        manager.when(getSafetyScoreForOuByPeriod(ouId,period),getSafetyLevelsForOuByPeriod(ouId,period, asMgr, haveServiceAccount)).done(new DoneCallback<MultipleResults>() {
            @Override
            public void onDone(MultipleResults result)
            {

                SafetyScoreResponse safetyScore = (SafetyScoreResponse) result.get(0).getResult();
                SafetyLevelsDistributionResponse safetyByColor = (SafetyLevelsDistributionResponse) result.get(1).getResult();

                FleetScoreModel data = new FleetScoreModel(safetyScore.score, SafetyColorResBucket.getEnumKeyByOrdinal(safetyScore.level),
                        "Red" , safetyByColor.redCount, SafetyColorResBucket.RED,
                        "Yellow", safetyByColor.yellowCount,SafetyColorResBucket.YELLOW,
                        "Green", safetyByColor.greenCount, SafetyColorResBucket.GREEN, null);

                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet,data);

            }
        })
        .fail(new FailCallback<OneReject>() {
            @Override
            public void onFail(OneReject rejection)
            {
                // Any rejection is reduced to RESPONSE_FAILED here.
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet,DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    private void getSnapToRoadLocs(final TripSummeryResponse originalResponse) {

        dataProvider.getSnapToRoadLocs(originalResponse.getListOfLatLongs(), new NetworkManager.GeneralNetworkCallback<SnapToRoadResponse>()
        {
            @Override
            public void onSuccess(SnapToRoadResponse response)
            {
                // The snapped locations are stored on the trip before getUpdateSnappedLocations
                // runs, so that call sees the new response.
                originalResponse.setSnappedLocations(response);
                originalResponse.getUpdateSnappedLocations();

                // refreshing view
                dispatchUpdateForDataType(DalDataTypeEnum.TripDetail, originalResponse);
            }

            @Override
            public void onFail(Throwable deepestException)
            {
                // refreshing view without snapped points
                dispatchUpdateForDataType(DalDataTypeEnum.TripDetail, originalResponse);
            }
        });
    }

    private void getTripById(long tripId, Date startDate, Date endDate) {

        dataProvider.getTripById(tripId, startDate, endDate, new NetworkManager.GeneralNetworkCallback<TripSummeryResponse>()
        {
            @Override
            public void onSuccess(TripSummeryResponse response)
            {
                if (response != null) {

                    // The locations are sorted first, so the lat/long list sent for snapping comes
                    // from the sorted lists.
                    response.sortLocationLists();

                    // TripDetail is dispatched only after the snap-to-road call returns, whether
                    // it succeeded or not. Each successful trip fetch therefore produces exactly
                    // one view update.
                    getSnapToRoadLocs(response);
                }
                else {

                    // A null trip is reported as RESPONSE_EMPTY, and no snap-to-road request is
                    // made.
                    dispatchUpdateForDataType(DalDataTypeEnum.TripDetail, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable deepestException)
            {
                // an error occurred
                dispatchUpdateForDataType(DalDataTypeEnum.TripDetail, DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        });
    }

    private List<TripHistoryResponse> getTripHistoryByDate(String startDate, String endDate,int driverId) {

        return TripHistoryResponse.getTripHistoryByDateUnmanaged(startDate, endDate,driverId);
    }

    private List<TripHistoryResponse> getTripHistoryByPeriod(int driverId, int period) {

        return TripHistoryResponse.getTripsHistoryByPeriod(driverId, period);
    }

    private void getTripStatsForDriverByDate(int  driverId,String startDate, String endDate){

        dataProvider.getTripStatsForDriverByDate(driverId, startDate, endDate, new NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>>(){
            @Override
            public void onSuccess(List<TripSummaryWidgetResponse> response)
            {

                // Only the first widget entry is dispatched. An empty list is reported as
                // RESPONSE_EMPTY.
                if (response.size() > 0)
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, response.get(0));
                else
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget,DalOutcomes.RESPONSE_EMPTY);
            }

            @Override
            public void onFail(Throwable deepestException)
            {
                if (deepestException.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.UNAUTHORIZED_REQUEST);
                    return;
                }
                // Non-401 failures are reported here as RESPONSE_FAILED, whereas the promise-based
                // fetches use REQUEST_NETWORK_FAILED.
                dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget,DalOutcomes.RESPONSE_FAILED);
            }
        });
    }
    private void handleDutyStateDataMigration() {
        // Without driver info nothing is migrated, though the old preferences are still deleted.
        DriverInfo driverInfo = getInstance().getDriverInfo();

        try {
            SharedPreferences possibleMigrationDataContainer = Application.getContextFromApplicationClass().getSharedPreferences("default", Context.MODE_PRIVATE);

            // Nothing is copied unless the file holds a "startTime" entry and driver info exists.
            // Either way, the finally block still removes the file.
            if (possibleMigrationDataContainer != null && possibleMigrationDataContainer.contains("startTime") && driverInfo != null)
            {
                DutyStateScheduler migratedData = DutyStateScheduler.getPossibleMigratedSchedulerData(possibleMigrationDataContainer);

                if (migratedData != null)
                {
                    try (Realm realm = CommonDB.getRealm())
                    {
                        realm.executeTransactionAsync(new Realm.Transaction()
                        {
                            @Override
                            public void execute(Realm realm)
                            {
                                // insertOrUpdate replaces an existing scheduler with the same
                                // primary key instead of adding a second one.
                                realm.insertOrUpdate(migratedData);
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        // This catch covers only the Realm save. Errors while reading preferences
                        // or building the scheduler reach the outer catch.
                        Logger.log("Dal", "Failed to save DutyStateScheduler object during application upgrade with exception: " + e.getMessage(), 1000);
                    }
                }
            }
        }
        catch (Exception e) {
            Logger.log("Dal", "Failed to save DutyStateScheduler object during application upgrade with exception: " + e.getMessage(), 1000);
        }
        finally {
            // The preferences file is deleted in every case: after a migration, after a failure,
            // and when there was nothing to migrate. The migration therefore runs at most once per
            // file, and data that failed to copy is not retried.
            SystemUtils.clearAndDeleteSharedPreferencesByFileName(mApplicationContext, "default.xml");
        }
    }

    /**
     * Deletes the stored landmarks unless the old version is after 5.8.0, then reloads
     * landmarks for the last known location.
     */
    private void handleLandmarkOuIdValueMigration(String ouIdAsString, String currentAppVersion) {
        try {
            // The early return skips both the delete and the reload. Any other version clears
            // every stored landmark and then reloads them.
            if (isOldVersionAfter(currentAppVersion, 5, 8, 0)) {
                return;
            }

            try (Realm realm = CommonDB.getRealm()) {

                // This is a synchronous transaction, so the delete has finished before the reload
                // below is requested.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Logger.log("Landmark", "Deleting landmarks from Realm on version migration", 0);
                        realm.where(Landmark.class).findAll().deleteAllFromRealm();
                    }
                });

            } catch (Exception deleteException) {
                Logger.log("Landmark", "Failed to delete landmarks from realm on version migration", 0);
            }

            // Reload landmarks even if deleting them failed
            getLandmarks(Persistence.get().getLastLocation());

        } catch (Exception versionCheckException) {
            // An exception from the version check or from the reload ends up here. In that case
            // the landmarks may be neither deleted nor reloaded.
            Logger.log("Landmark", "Failed to handle landmarks migration for version 5.8.0 and below",
                    0);
        }
    }

    /**
     * Approves a stored pending terms-of-use bundle, if there is one
     */
    private void handlePendingTOS()
    {
        TosPendingBundle tosData = null;
        // A null result means no terms approval is pending. A stored bundle is approved with its
        // original tap timestamp, not the current time.
        if ((tosData = Configurator.get().getAsType("tosPendingBundle", TosPendingBundle.class)) != null)
            updateTermsOfUse(tosData.getTosId(), TermsUpdateOperationStatus.Approved, tosData.getTapTimestamp());
    }
}
