package com.elrelia.mobile.asimov.DAL;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import androidx.work.WorkManager;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.extremeEvents.ExtremeEventsDal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Login.TermsAndConditionsBackgroundHelper;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.services.BluetoothService;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.jdeferred.DeferredManager;
import org.jdeferred.DoneCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {
    private static Context mApplicationContext;
    private static final Long GET_TRIPS_BY_DATE_NETWORK_CALL_ID = 10001L;
    private static final Long GET_RANKBOARD = 10003L;
    private static final Long GET_VIDEOS_BY_URI_NETWORK_CALL_ID = 10005L;
    @Inject
    private AndroidSensorsProvider androidSensorsProvider;
    @Inject
    BluetoothService bluetoothService;
    private ThreadPoolExecutor executorPool;
    @Inject
    private InAppNotificationPublisher notificationPublisher;
    @Inject
    StateManagement stateManagement;
    @Inject
    Trip trip;
    /**
     * Subscribers are held by WeakReference, so registering does not keep them alive. A collected
     * subscriber's reference returns null from get().
     */
    private ConcurrentHashMap<DalDataTypeEnum, Set<WeakReference<DalUpdatableInterface>>> mSubscribers = new ConcurrentHashMap<>();
    private AtomicBoolean isUserConfigurationChangePending = new AtomicBoolean(false);
    private boolean lastGpsFixedForUIValue = true;
    private boolean isSuspectedTripEndDetected = false;
    private IDataProvider dataProvider;
    private final ExtremeEventsDal extremeEventsDal;

    /**
     * Handles a request for the current value of a data type by dispatching it to that type's
     * subscribers. driverId and ouId are used only by the dashboard and event cases. Unlisted
     * types are ignored.
     */
    public void getUpdateForDataType(DalDataTypeEnum ddte, int driverId, int ouId) {
        TripState state;
        Trip.TripStateChanged.TripChangeEnum tripChangeEnum;
        switch (ddte) {
            case VehicleMotionStatus:
                getMotionStatus();
                return;
            case GpsProviderStateChange:
                dispatchUpdateForDataType(DalDataTypeEnum.GpsProviderStateChange, Boolean.valueOf(this.androidSensorsProvider.isGpsProviderEnabled()));
                return;
            case GpsFixedStateChange:
                dispatchUpdateForDataType(DalDataTypeEnum.GpsFixedStateChange, Boolean.valueOf(this.androidSensorsProvider.hasGpsFix()));
                return;
            case GpsLocationChange:
                // Nothing is dispatched in playback mode or when no last location has been stored.
                if (!Configurator.get().getBoolean("isInPlaybackMode")) {
                    Location location = Persistence.get().getLastLocation();
                    if (location != null) {
                        dispatchUpdateForDataType(DalDataTypeEnum.GpsLocationChange, location);
                        return;
                    }
                }
                return;
            case GpsUpdatesStatus:
                dispatchUpdateForDataType(DalDataTypeEnum.GpsUpdatesStatus, Boolean.valueOf(this.androidSensorsProvider.isLocationUpdatesEnabled()));
                return;
            case BatteryCriticalState:
                dispatchUpdateForDataType(DalDataTypeEnum.BatteryCriticalState, Boolean.valueOf(GRPowerManager.INSTANCE.isBatteryInCriticalLevelForTrip()));
                return;
            case DeviceCharger:
                dispatchUpdateForDataType(DalDataTypeEnum.DeviceCharger, Boolean.valueOf(GRPowerManager.INSTANCE.hasPower()));
                return;
            case BtStateChanged:
                dispatchUpdateForDataType(DalDataTypeEnum.BtStateChanged, Boolean.valueOf(this.bluetoothService.isBlueToothEnabled()));
                return;
            case RequestBluetoothNetworkUpdates:
                dispatchUpdateForDataType(DalDataTypeEnum.RequestBluetoothNetworkUpdates, null);
                return;
            case NetworkConnectivityChangedState:
                dispatchUpdateForDataType(DalDataTypeEnum.NetworkConnectivityChangedState, Boolean.valueOf(NetworkUtils.get().isNetworkingAvailable()));
                return;
            case DutyState:
                dispatchUpdateForDataType(DalDataTypeEnum.DutyState, Integer.valueOf(Configurator.get().getInteger("dutyUiState")));
                return;
            case RefreshTokenSuccessful:
                dispatchUpdateForDataType(DalDataTypeEnum.RefreshTokenSuccessful, null);
                return;
            case InAssociatedVehicle:
                dispatchUpdateForDataType(DalDataTypeEnum.InAssociatedVehicle, null);
                return;
            case StartLocationUpdates:
                dispatchUpdateForDataType(DalDataTypeEnum.StartLocationUpdates, null);
                return;
            case StopLocationUpdates:
                dispatchUpdateForDataType(DalDataTypeEnum.StopLocationUpdates, null);
                return;
            case StartSensorsUpdates:
                dispatchUpdateForDataType(DalDataTypeEnum.StartSensorsUpdates, null);
                return;
            case StopSensorsUpdates:
                dispatchUpdateForDataType(DalDataTypeEnum.StopSensorsUpdates, null);
                return;
            case GpsFixedStateChangeForUI:
                // This reports the cached lastGpsFixedForUIValue, which starts as true, rather
                // than a live sensor reading.
                dispatchUpdateForDataType(DalDataTypeEnum.GpsFixedStateChangeForUI, Boolean.valueOf(this.lastGpsFixedForUIValue));
                return;
            case FixedPositionChanged:
                // This goes through onFixedPositionChanged rather than dispatching directly.
                onFixedPositionChanged(this.stateManagement.isInFixedPosition());
                return;
            case BatteryCriticalStateForUI:
                dispatchUpdateForDataType(DalDataTypeEnum.BatteryCriticalStateForUI, Boolean.valueOf(GRPowerManager.INSTANCE.isBatteryInCriticalLevelForUi()));
                return;
            case GpsNumberOfSatellitesChanged:
                dispatchUpdateForDataType(DalDataTypeEnum.GpsNumberOfSatellitesChanged, Integer.valueOf(this.androidSensorsProvider.getGpsNumberOfSatellites()));
                return;
            case ShowVehicleNotAssociatedCriticalCondition:
                // The value is true when the associated vehicle list is null or empty. The Remove
                // case below sends the exact negation.
                dispatchUpdateForDataType(DalDataTypeEnum.ShowVehicleNotAssociatedCriticalCondition,
                        Persistence.get().getAssociatedVehicles() == null || Persistence.get().getAssociatedVehicles().size() == 0);
                return;
            case RemoveVehicleNotAssociatedCriticalCondition:
                dispatchUpdateForDataType(DalDataTypeEnum.RemoveVehicleNotAssociatedCriticalCondition,
                        Persistence.get().getAssociatedVehicles() != null && Persistence.get().getAssociatedVehicles().size() > 0);
                return;
            case SuspectedTripEnd:
                // This reports the cached flag, which starts as false, rather than querying
                // anything.
                dispatchUpdateForDataType(DalDataTypeEnum.SuspectedTripEnd, Boolean.valueOf(this.isSuspectedTripEndDetected));
                return;
            case LiveVehicleResponse:
                getVehiclesLiveLocation();
                return;
            case TripDetail:
                // The Bundle is taken from the enum constant, not from this call's arguments. It
                // must carry these keys. Here the dates are Date objects, while the summary cases
                // below expect Strings under the same keys.
                Bundle extras = (Bundle) ddte.getDataPacket();
                getTripById(extras.getLong("daldatatypeenum.tripID"), (Date) extras.getSerializable("daldatatypeenum.fromDate"), (Date) extras.getSerializable("daldatatypeenum.toDate"));
                return;
            case ComplianceEvents:
            case SafetyScoreFleet:
            case SafetyScore:
            case IdlingRate:
                Bundle dataPacket = (Bundle) ddte.getDataPacket();
                String fromDate = (String) dataPacket.getSerializable("daldatatypeenum.fromDate");
                String toDate = (String) dataPacket.getSerializable("daldatatypeenum.toDate");
                boolean isOuNeeded = dataPacket.getBoolean("daldatatypeenum.isOuNeeded");
                boolean shouldUseRestRequestWithPeriod = dataPacket.getBoolean("daldatatypeenum.should_use_rest_request_with_period");
                boolean shouldUseRankingV2 = dataPacket.getBoolean("daldatatypeenum.shouldCallRankingApi");
                boolean isOtherUserNeeded = dataPacket.getBoolean("daldatatypeenum.isOtherUserDashboard");
                // Dashboard data is requested only when both ids are nonzero. This applies even to
                // the OU-only branch, which never uses driverId. Otherwise nothing is fetched or
                // dispatched.
                if (driverId != 0 && ouId != 0) {
                    DriverInfo userInfo = getDriverInfo();
                    boolean isTripsWidgetOn = FeatureFlag.getInstance().isDrivingSummeryWidgetFeature();
                    // Idling rate is requested only for V5 users. Trip stats are requested only
                    // when the driving summary widget flag is on.
                    boolean isEvolvToVehicle = userInfo.isV5User();
                    if (shouldUseRestRequestWithPeriod) {
                        if (isOuNeeded) {
                            getSafetyScoreInformationForOuByPeriod(ouId, 1, isOuNeeded, isOtherUserNeeded);
                            getComplianceEventsForOuByPeriod(ouId, 1);
                            if (isEvolvToVehicle) {
                                getIdlingRateForOuByPeriod(ouId);
                            }
                            if (isTripsWidgetOn) {
                                getTripStatsForOuByPeriod(ouId);
                                return;
                            }
                            return;
                        }
                        getSafetyScoreInformationForDriverByPeriod(driverId, ouId, 1, shouldUseRankingV2, isOuNeeded, isOtherUserNeeded);
                        getComplianceEventsForDriverByPeriod(driverId, 1);
                        if (isEvolvToVehicle) {
                            getIdlingRateForDriverByPeriod(driverId, isOtherUserNeeded);
                        }
                        if (isTripsWidgetOn) {
                            getTripStatsForDriverByPeriod(driverId);
                            return;
                        }
                        return;
                    } else if (isOuNeeded) {
                        getSafetyScoreInformationForOuByDate(ouId, fromDate, toDate);
                        getComplianceEventsForOuByDate(ouId, fromDate, toDate);
                        if (isEvolvToVehicle) {
                            getIdlingRateForOuByDate(ouId, fromDate, toDate);
                        }
                        if (isTripsWidgetOn) {
                            getTripStatsforOuByDate(ouId, fromDate, toDate);
                            return;
                        }
                        return;
                    } else {
                        // The by-date driver safety score call takes ouId before driverId, the
                        // reverse of the by-period call above. Keep that order when editing either
                        // call.
                        getSafetyScoreInformationForDriverByDate(ouId, driverId, fromDate, toDate, shouldUseRankingV2, isOtherUserNeeded);
                        getComplianceEventsForDriverByDate(driverId, fromDate, toDate);
                        if (isEvolvToVehicle) {
                            getIdlingRateForDriverByDate(driverId, fromDate, toDate, isOtherUserNeeded);
                        }
                        if (isTripsWidgetOn) {
                            getTripStatsForDriverByDate(driverId, fromDate, toDate);
                            return;
                        }
                        return;
                    }
                }
                return;
            case EventDistribution:
                Bundle dataPacket2 = (Bundle) ddte.getDataPacket();
                String fromDate2 = (String) dataPacket2.getSerializable("daldatatypeenum.fromDate");
                String toDate2 = (String) dataPacket2.getSerializable("daldatatypeenum.toDate");
                boolean isOuNeeded2 = dataPacket2.getBoolean("daldatatypeenum.isOuNeeded");
                boolean shouldUseRestRequestWithPeriod2 = dataPacket2.getBoolean("daldatatypeenum.should_use_rest_request_with_period");
                boolean isOtherUserNeeded2 = dataPacket2.getBoolean("daldatatypeenum.isOtherUserDashboard");
                // Unlike the dashboard case, only the id for the chosen scope must be nonzero. OU
                // requests need ouId and driver requests need driverId. A zero id ends the case
                // silently.
                if (shouldUseRestRequestWithPeriod2) {
                    if (isOuNeeded2) {
                        if (ouId != 0) {
                            getEventDistributionForOuByPeriod(ouId, 1);
                            return;
                        }
                        return;
                    } else if (driverId != 0) {
                        getEventDistributionForDriverByPeriod(driverId, 1, isOtherUserNeeded2);
                        return;
                    } else {
                        return;
                    }
                } else if (isOuNeeded2) {
                    if (ouId != 0) {
                        getEventDistributionForOuByDate(ouId, fromDate2, toDate2);
                        return;
                    }
                    return;
                } else if (driverId != 0) {
                    getEventDistributionForDriverByDate(driverId, fromDate2, toDate2, isOtherUserNeeded2);
                    return;
                } else {
                    return;
                }
            // This follows the same rules as EventDistribution, but the requests go through
            // ExtremeEventsDal.
            case ExtremeEvents:
                Bundle extras2 = (Bundle) ddte.getDataPacket();
                String fromDate3 = (String) extras2.getSerializable("daldatatypeenum.fromDate");
                String toDate3 = (String) extras2.getSerializable("daldatatypeenum.toDate");
                boolean isOuNeeded3 = extras2.getBoolean("daldatatypeenum.isOuNeeded");
                boolean shouldUseRestRequestWithPeriod3 = extras2.getBoolean("daldatatypeenum.should_use_rest_request_with_period");
                boolean isOtherUserNeeded3 = extras2.getBoolean("daldatatypeenum.isOtherUserDashboard");
                if (shouldUseRestRequestWithPeriod3) {
                    if (isOuNeeded3) {
                        if (ouId != 0) {
                            this.extremeEventsDal.getEventsBreakdownByTypeForOuForPeriod(ouId, 1);
                            return;
                        }
                        return;
                    } else if (driverId != 0) {
                        this.extremeEventsDal.getEventsBreakdownByTypeForDriverForPeriod(driverId, 1, isOtherUserNeeded3);
                        return;
                    } else {
                        return;
                    }
                } else if (isOuNeeded3) {
                    if (ouId != 0) {
                        this.extremeEventsDal.getEventsBreakdownByTypeForOuForDate(ouId, fromDate3, toDate3);
                        return;
                    }
                    return;
                } else if (driverId != 0) {
                    this.extremeEventsDal.getEventsBreakdownByTypeForDriverForDate(driverId, fromDate3, toDate3, isOtherUserNeeded3);
                    return;
                } else {
                    return;
                }
            case SafetyLevels:
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyLevels, null);
                return;
            case UserInfoUpdated:
                DriverInfo userInfo2 = getDriverInfo();
                // User info is refetched when nothing is cached or the cached update time is more
                // than 30 minutes old. For example, info updated at 10:00 is refetched at 10:31
                // but not at 10:29.
                if (userInfo2 == null || DateUtils.timeDifferenceInMinutesMoreThan(userInfo2.realmGet$updateTime(), new Date(), 30)) {
                    getUserInfo().done(new DoneCallback<DriverInfo>() {
                        @Override
                        public void onDone(DriverInfo driverInfo) {
                            Logger.log("Dal", "Dispatching UserInfoUpdate in getUpdateForDataType - getUserInfo - onDone. (Might cause a popup)", 300);
                            Dal.this.dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, driverInfo);
                        }
                    });
                }
                // A cached copy is dispatched right away even when a refetch was started above.
                // Subscribers can therefore receive UserInfoUpdated twice: first the stale copy,
                // then the fresh one when the request completes.
                if (userInfo2 != null) {
                    Logger.log("Dal", "Dispatching UserInfoUpdate in getUpdateForDataType - driverInfo != null. (Might cause a popup)", 300);
                    dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, userInfo2);
                    return;
                }
                return;
            case TripStateChange:
                try {
                    state = Drive.INSTANCE.getNativeTripState();
                } catch (Exception e) {
                    state = null;
                }
                // The trip state from the Drive SDK takes precedence. If that call throws or
                // returns null, the local Trip's isActive() is used instead. Any state that is not
                // active is reported as FINISHED.
                tripChangeEnum = (state != null ? state.getTripActive() : this.trip.isActive()) ? Trip.TripStateChanged.TripChangeEnum.ACTIVE : Trip.TripStateChanged.TripChangeEnum.FINISHED;
                dispatchUpdateForDataType(DalDataTypeEnum.TripStateChange, tripChangeEnum);
                return;
            default:
                return;
        }
    }

    /**
     * The pending terms bundle is cleared only after the server accepts the update. On failure it
     * stays stored and only a log entry is written.
     */
    public void updateTermsOfUse(final int termId, final TermsUpdateOperationStatus operationStatus, final long approvalTimeStamp) {
        this.dataProvider.updateTermsInfo(termId, operationStatus, approvalTimeStamp, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Configurator.get().clearConfiguration("tosPendingBundle");
                FeatureLogger.INSTANCE.log(FeatureLoggerType.TermsAndConditions, "Dal", String.format(Locale.ENGLISH, "Update terms of user success. operationStatus [%s], termId [%s], approvalTimeStamp [%s]", operationStatus.getStatus(), Integer.valueOf(termId), Long.valueOf(approvalTimeStamp)));
            }

            @Override
            public void onFail(Throwable throwable) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.TermsAndConditions, "Dal", String.format(Locale.ENGLISH, "Update terms of use failed with error %s", throwable.getMessage()));
            }
        });
    }

    /**
     * This wraps the callback search in a promise. Every failure rejects with the same general
     * login-failed message, and the throwable's details are dropped.
     */
    public Promise<PaginatedListResponse<OuEntity>, String, Void> getEntities(int totalEntityCount, boolean skipEntityCount, boolean searchInName, boolean searchInId, String searchText, boolean strict, String orderBy, String order, boolean includeInactive, int page, int pageSize) {
        final DeferredObject<PaginatedListResponse<OuEntity>, String, Void> deferred = new DeferredObject<>();
        this.dataProvider.mobileSearchEntities(totalEntityCount, skipEntityCount, searchInName, searchInId, searchText, strict, orderBy, order, includeInactive, page, pageSize, new NetworkManager.GeneralNetworkCallback<PaginatedListResponse<OuEntity>>() {
            @Override
            public void onSuccess(PaginatedListResponse<OuEntity> response) {
                deferred.resolve(response);
            }

            @Override
            public void onFail(Throwable throwable) {
                // This relies on the static mApplicationContext being set before any failure
                // arrives.
                deferred.reject(MessagesHelper.getGeneralLoginFailedErrorMessage(mApplicationContext));
            }
        });
        return deferred.promise();
    }

    /**
     * Matching uses reference identity on the referent. References already cleared to null never
     * match a non-null subscriber. An unknown data type is a no-op.
     */
    public void unregister(DalDataTypeEnum dt, DalUpdatableInterface subscriber) {
        if (this.mSubscribers.containsKey(dt)) {
            Set<WeakReference<DalUpdatableInterface>> subscribers = this.mSubscribers.get(dt);
            if (subscribers.size() > 0) {
                for (WeakReference<DalUpdatableInterface> subscriberFromWRef : subscribers) {
                    DalUpdatableInterface dui = subscriberFromWRef.get();
                    if (dui == subscriber) {
                        subscribers.remove(subscriberFromWRef);
                    }
                }
            }
        }
    }

    /**
     * Every failure is reported as REQUEST_NETWORK_FAILED, whatever the cause.
     */
    public Promise<List<VehicleParameter>, DalOutcomes, Void> getVehicleParameters(int vehicleId) {
        final DeferredObject<List<VehicleParameter>, DalOutcomes, Void> deferred = new DeferredObject<>();
        this.dataProvider.getVehicleParameters(vehicleId, null, new NetworkManager.GeneralNetworkCallback<List<VehicleParameter>>() {
            @Override
            public void onSuccess(List<VehicleParameter> vehicleParameters) {
                deferred.resolve(vehicleParameters);
            }

            @Override
            public void onFail(Throwable throwable) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        });
        return deferred.promise();
    }

    /**
     * This cancels every WorkManager job tagged "OffDutyStateWork" along with the off-duty
     * reminder notification, so both go away together.
     */
    private void cancel24HTimerForOffDutyState() {
        Logger.log("OffDutyStateWorker", "Canceling Off-Duty 24 hours timer.", 800);
        WorkManager.getInstance(Application.getContextFromApplicationClass()).cancelAllWorkByTag("OffDutyStateWork");
        notificationPublisher.cancelOffDutyReminderNotification();
    }

    /**
     * A pending configuration change is dispatched once and then the flag is cleared. If the
     * dispatch throws, the flag stays set and the change is dispatched again on the next check.
     */
    private void checkIsUserConfigurationPending() {
        if (isUserConfigurationChangePending.get()) {
            dispatchUpdateForDataType(DalDataTypeEnum.UserConfigurationUpdated, null);
            isUserConfigurationChangePending.set(false);
        }
        // The terms helper is refreshed only while the app is not in the foreground.
        if (!Configurator.get().getBoolean("inForeground")) {
            TermsAndConditionsBackgroundHelper.get().onUserDataRefresh();
        }
    }

    /**
     * The three requests run together. done fires only when all three resolve, and fail fires on
     * the first rejection.
     */
    private void continueWithUserUpdate(DeferredManager manager) {
        manager.when(getMobileMetaDataV4(), getMobileDevice(), getPreferences(false))
                .done(results -> onContinueWithUserUpdateDone(results))
                .fail(reject -> onContinueWithUserUpdateFailed(reject));
    }

    /**
     * The pool has 20 core threads, up to 40 threads, a 10 second keep-alive and a bounded queue
     * of 40. A ThreadPoolExecutor adds threads beyond 20 only once that queue is full. So at most
     * 40 running plus 40 queued tasks are held, and the 81st goes to the rejection handler.
     */
    private void createThreadPoolExecuter() {
        RejectedExecutionHandlerImpl rejectedHandler = new RejectedExecutionHandlerImpl();
        ThreadFactory factory = Executors.defaultThreadFactory();
        executorPool = new ThreadPoolExecutor(20, 40, 10L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(40), factory, rejectedHandler);
    }

    /**
     * update runs synchronously on the caller's thread, so subscribers must tolerate whichever
     * thread dispatches.
     */
    private void dispatchUpdateOnCallingThread(DalUpdatableInterface dui, DalDataTypeEnum ddte, Object data) {
        dui.update(ddte, data);
    }
}
