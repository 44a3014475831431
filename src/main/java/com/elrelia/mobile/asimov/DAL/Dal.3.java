package com.elrelia.mobile.asimov.DAL;
import android.os.Handler;
import com.google.gson.Gson;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.extremeEvents.ComplianceEventsDal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.MotionStates;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.DriverRankingResponse;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse;
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiModel;
import com.elrelia.mobile.asimov.utilities.truetime.TrueTime;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged {

	private ThreadPoolExecutor executorPool;
	@Inject
	private LocationProcessor locationProcessor;
	private IDataProvider dataProvider;
	private Handler mainHandler;

    private final ComplianceEventsDal complianceEventsDal;

	private static final class SInstanceHolder {
		/**
		 * Built on the first getInstance call; class initialization guarantees a single instance
		 * even with concurrent callers.
		 */
		static final Dal sInstance = new Dal();
	}

	// ----------------------Update dispatcher -------------------------//

	/**
	 * Helper class to hold a reference to Subscriber, data type and updating
	 * entity. then dispatches the update
	 * 
	 */
	static class DalUpdateDispatcher implements Runnable {
		DalUpdatableInterface mSubscriber;
		DalDataTypeEnum mDataType;
		Object mUpdatingEntity;

		/**
		 * Constructor with Subscriber, data type and updating entity
		 * 
		 * @param pSubscriber
		 * @param pDataType
		 * @param pUpdatingEntity
		 */
		public DalUpdateDispatcher(DalUpdatableInterface pSubscriber,
				DalDataTypeEnum pDataType, Object pUpdatingEntity) {
			mSubscriber = pSubscriber;
			mDataType = pDataType;
			mUpdatingEntity = pUpdatingEntity;
		}

		/**
		 * Dispatch the update to the subscriber
		 */
		@Override
		public void run() {
			// Runs on whichever thread the dispatcher was handed to; subscribers must not assume
			// the main thread.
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

	private void dispatchUpdateOnUIThread(DalUpdatableInterface pHolderSubscriber,
			DalDataTypeEnum pDataType, Object pUpdatingEntity) {
		// Posted, not run inline: the subscriber sees the update on the handler's thread after
		// this call returns.
		mainHandler.post(new DalUpdateDispatcher(pHolderSubscriber, pDataType,
				pUpdatingEntity));
	}

	private void dispatchUpdateOnWorkerThread(DalUpdatableInterface pHolderSubscriber,
			DalDataTypeEnum pDataType, Object pUpdatingEntity) {
		// Pool threads may run dispatches concurrently, so updates sent this way can reach
		// subscribers out of order.
		executorPool.execute(new DalUpdateDispatcher(pHolderSubscriber, pDataType,
				pUpdatingEntity));
	}

	public static Dal getInstance() {
		return SInstanceHolder.sInstance;
	}

	private void getMotionStatus() {
		MotionStates motionStatus = locationProcessor.getMotionState();
		dispatchUpdateForDataType(DalDataTypeEnum.VehicleMotionStatus,
				motionStatus);
	}

    private ArrayList<String> getDeviceTypesForTripHistoryRestCall() {
        ArrayList<String> typesForTripHistoryRestCall = new ArrayList<>();
        // Both unit and mobile device types are sent, in this order.
        typesForTripHistoryRestCall.add("ElreliaUnit");
        typesForTripHistoryRestCall.add("Mobile");
        return typesForTripHistoryRestCall;
    }

	/**
	 * OnNetwork back logic should be initiated from here.
	 */
    private void doOnNetworkBack() {
        // Send true state to server in case off/duty changes while offline
        if (Configurator.get().getBoolean("isOnOffDutyAddonEnabled")) {
            boolean isOnDuty = MobileDutyStateEnum.isOnDuty(Configurator.get().getInteger("dutyUiState"));
            // Only these two codes are ever sent from here: 4 when the stored UI state counts as
            // on duty, otherwise 1.
            int i = isOnDuty ? 4 : 1;
            updateDutyStatusInServer(i);
        }

        // Re-initializes when the time was never set or was set only from GPS, so a network-based
        // sync can replace it once connectivity is back.
        if (!TrueTime.isInitialized() || TrueTime.isInitializedFromGps()) {
            TrueTime.initializeOffMainThread();
        }
        realTimeGpsOnInternetConnectivity();
    }

    private void fixDutyStateIfNoDutyStateAddon(final String parseOldVersionValidatorPrev) {
        // The repair runs only when this check against 7, 7, 0 returns false; otherwise nothing
        // here changes.
        final boolean oldVersionAfter = isOldVersionAfter(parseOldVersionValidatorPrev, 7, 7, 0);
        if (!oldVersionAfter) {

            // consider state has no duty state addon
            final boolean hasDutyStateAddon = Configurator.get().getBoolean("isOnOffDutyAddonEnabled");
            // Users who have the ON/OFF duty addon keep whatever duty state they chose.
            if (!hasDutyStateAddon) {

                // consider user does NOT currently has proper duty state
                if (MobileDutyStateEnum.isCurrentUserOffDuty()) {

                    // a user without the ON/OFF duty addon is brought back to on-duty
                    final String logMsg = "User does not have ON/OFF Duty addon and is set to OffDuty (probably because Terms and Cond logic bug). Switching to OnDuty";
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.DutyState, "Dal", logMsg, 0);
                    setDutyState(MobileDutyStateEnum.OnDuty);
                }
            }
        }
    }

    private void getComplianceEventsForDriverByPeriod(final int pDriverID, final int pPeriodType) {
        complianceEventsDal.getComplianceEventsForDriverByPeriod(pDriverID, pPeriodType);
    }

    private void getComplianceEventsForOuByDate(final int pOuID, final String pStartDate, final String pEndDate) {
        complianceEventsDal.getComplianceEventsForOuByDate(pOuID, pStartDate, pEndDate);
    }

    private void getComplianceEventsForOuByPeriod(final int pOuID, final int pPeriodType) {
        complianceEventsDal.getComplianceEventsForOuByPeriod(pOuID, pPeriodType);
    }

    private void getEventDistributionForOuByPeriod(final int pOuID, final int pPeriodType) {

        NetworkManager.GeneralNetworkCallback callBack = new NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>>() {
            @Override
            public void onSuccess(List<EventDistributionResponse> eventDistributionResponseList) {
                // Only the first element is used; an empty list still gives subscribers a response
                // object rather than an outcome.
                if (eventDistributionResponseList.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, eventDistributionResponseList.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }

            @Override
            public void onFail(Throwable error) {
                // A "401" message maps to UNAUTHORIZED_REQUEST; every other failure sends the same
                // empty response as an empty list, so subscribers cannot tell the two apart.
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }
        };

        // Organization-level requests pick the vehicle API from configuration alone.
        if (shouldUseVehicleOrientedApis()) {
            dataProvider.getEventDistributionForOuByPeriodForVehicle(pOuID, pPeriodType, callBack);
        } else {
            dataProvider.getEventDistributionForOuByPeriod(pOuID, pPeriodType, callBack);
        }
    }

    private void getEventDistributionForOuByDate(final int pOuID, final String pStartDate, final String pEndDate) {

        NetworkManager.GeneralNetworkCallback callBack = new NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>>() {
            @Override
            public void onSuccess(List<EventDistributionResponse> eventDistributionResponseList) {
                if (eventDistributionResponseList.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, eventDistributionResponseList.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }
        };

        if (shouldUseVehicleOrientedApis()) {
            dataProvider.getEventDistributionForOuByDateForVehicle(pOuID, pStartDate, pEndDate,callBack);
        } else {
            dataProvider.getEventDistributionForOuByDate(pOuID, pStartDate, pEndDate, callBack);
        }
    }

    private void getEventDistributionForDriverByPeriod(final int pDriverID, final int pPeriodType, boolean isVehicleOriented) {

        NetworkManager.GeneralNetworkCallback callBack = new NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>>() {
            @Override
            public void onSuccess(List<EventDistributionResponse> eventDistributionResponseList) {
                if (eventDistributionResponseList.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, eventDistributionResponseList.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution,  new EventDistributionResponse());
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }
        };

        // Driver-level requests use the vehicle API only when configuration allows it and the
        // caller also asked for it.
        if (shouldUseVehicleOrientedApis() && isVehicleOriented) {
            dataProvider.getEventDistributionForDriverByPeriodForVehicle(pDriverID, pPeriodType, callBack);
        } else {
            dataProvider.getEventDistributionForDriverByPeriod(pDriverID, pPeriodType, callBack);
        }

    }

    private void getEventDistributionForDriverByDate(final int pDriverID, final String pStartDate, final String pEndDate, boolean isVehicleOriented) {

        NetworkManager.GeneralNetworkCallback callBack = new NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>>() {
            @Override
            public void onSuccess(List<EventDistributionResponse> eventDistributionResponseList) {
                if (eventDistributionResponseList.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, eventDistributionResponseList.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution,  new EventDistributionResponse());
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }
        };

        if (shouldUseVehicleOrientedApis() && isVehicleOriented) {
            dataProvider.getEventDistributionForDriverByDateForVehicle(pDriverID, pStartDate, pEndDate, callBack);
        } else {
            dataProvider.getEventDistributionForDriverByDate(pDriverID, pStartDate, pEndDate, callBack);
        }

    }

    private Promise<List<DriverRankingResponse>, DalOutcomes, Void> getDriverRankingByDate(final String pStartDate, final String pEndDate, boolean isVehicleOriented) {

	    //initialize
        Deferred deferred = new DeferredObject();
        Promise promise = deferred.promise();

        // Resolves with null instead of a list, so consumers of this promise must accept a null
        // ranking.
        if (!Configurator.get().getBoolean("useExtendedDriverSafetyScoreView")) {
	        // addon does not exist
            deferred.resolve(null);
            return promise;
        }

        // Rankings are fetched only for vehicle-oriented views; other callers get the same null
        // resolution.
        if (!isVehicleOriented) {
            deferred.resolve(null);
            return promise;
        }

        NetworkManager.GeneralNetworkCallback<List<DriverRankingResponse>> callBack = new NetworkManager.GeneralNetworkCallback<List<DriverRankingResponse>>() {
            @Override
            public void onSuccess(List<DriverRankingResponse> list) {
    			deferred.resolve(list);
            }

            @Override
            public void onFail(Throwable error) {
    			// Every failure rejects with REQUEST_NETWORK_FAILED, whatever the cause.
    			deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        };

        dataProvider.getDriverRankingByPeriod(pStartDate, pEndDate, callBack);

        return promise;
    }

    private Promise<Void, DalOutcomes, Void> getDutyStateUiElements() {

        Deferred deferred = new DeferredObject();
        Promise promise = deferred.promise();

        // Without the addon the stored UI elements are left untouched and the promise still
        // resolves.
        if (!Configurator.get().getBoolean("isOnOffDutyAddonEnabled")) {
            deferred.resolve(null);
            return promise;
        }

        dataProvider.getDutyStateUiElements(new NetworkManager.GeneralNetworkCallback<DutyStateElementsResponse>() {
            @Override
            public void onSuccess(DutyStateElementsResponse dutyStateElementsResponse) {
                List<String> availableStatuses = dutyStateElementsResponse.getAvailableStatuses();
                // on duty is always offered
                MobileDutyStateEnum onDuty = MobileDutyStateEnum.OnDuty;
                // On duty is appended at most once, at the end of the server list.
                if (!availableStatuses.contains(onDuty.name())) {
                    availableStatuses.add(onDuty.name());
                }
                // Listeners are told about the change before the new list is written to
                // configuration.
                UserConfigurationChangesHelper.get().onDutyStateUiElementsChange(availableStatuses);
                Configurator.get().updateConfigurationAndSyncToDB("dutyStateUiElements", availableStatuses);
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable error) {
                // The rejection carries the method name as its tag.
                deferred.reject(DalOutcomes.RESPONSE_FAILED.setTag("getDutyStateUiElements()"));
            }
        });

        return promise;
    }

    private void getIdlingRateForOuByPeriod(final int pOuID) {

        NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>>() {
            @Override
            public void onSuccess(List<IdlingRateResponse> idlingRateResponse) {
                if (idlingRateResponse.size() > 0) {
                    IdlingRateResponse model = idlingRateResponse.get(0);
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, model);
                } else {
                    // Unlike event distribution, an empty idling result is reported as
                    // RESPONSE_EMPTY, so IdlingRate subscribers must handle both a model and an
                    // outcome.
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_FAILED);
                }
            }
        };

        // The period is fixed here; callers cannot choose it.
        int period = 1;

        if (shouldUseVehicleOrientedApis()) {
            dataProvider.getIdlingRateForOuByPeriodForVehicle(pOuID, period, callback);
        } else {
            dataProvider.getIdlingRateForOuByPeriod(pOuID, period, callback);
        }
    }

    private void getIdlingRateForOuByDate(final int pOuID, final String pStartDate, final String pEndDate) {

        NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>>() {
            @Override
            public void onSuccess(List<IdlingRateResponse> idlingRateResponse) {
                if (idlingRateResponse.size() > 0) {
                    IdlingRateResponse model = idlingRateResponse.get(0);
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, model);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_FAILED);
                }
            }
        };

        if (shouldUseVehicleOrientedApis()) {
            dataProvider.getIdlingRateForOuByDateForVehicle(pOuID, pStartDate, pEndDate, callback);
        } else {
            dataProvider.getIdlingRateForOuByDate(pOuID, pStartDate, pEndDate, callback);
        }
    }

    private void getIdlingRateForDriverByPeriod(final int pDriverID, boolean isVehicleOriented) {

        NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>>() {
            @Override
            public void onSuccess(List<IdlingRateResponse> idlingRateResponse) {
                if (idlingRateResponse.size() > 0) {
                    IdlingRateResponse model = idlingRateResponse.get(0);
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, model);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_FAILED);
                }
            }
        };

        int period = 1;

        if (shouldUseVehicleOrientedApis() && isVehicleOriented) {
            dataProvider.getIdlingRateForDriverByPeriodForVehicle(pDriverID, period, callback);
        } else {
            dataProvider.getIdlingRateForDriverByPeriod(pDriverID, period, callback);
        }
    }

    private void getIdlingRateForDriverByDate(final int pDriverID, final String pStartDate, final String pEndDate, boolean isVehicleOriented) {

        NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>>() {
            @Override
            public void onSuccess(List<IdlingRateResponse> idlingRateResponse) {
                if (idlingRateResponse.size() > 0) {
                    IdlingRateResponse model = idlingRateResponse.get(0);
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, model);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (error.getMessage().equals("401")) {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_FAILED);
                }
            }
        };

        if (shouldUseVehicleOrientedApis() && isVehicleOriented) {
            dataProvider.getIdlingRateForDriverByDateForVehicle(pDriverID, pStartDate, pEndDate, callback);
        } else {
            dataProvider.getIdlingRateForDriverByDate(pDriverID, pStartDate, pEndDate, callback);
        }
    }

    private Promise<Void, DalOutcomes, Void> getDvirForm() {

        Deferred callBack = new DeferredObject();
        Promise promise = callBack.promise();
        // The driver is read before the addon check, but used only after it passes.
        final DriverInfo driver = getDriverInfo();

        if (!Configurator.get().getBoolean("dvirAddon")) {

            callBack.resolve(null);
            return promise;
        }

        // No driver or a manager-only driver resolves without a request, leaving the stored form
        // as it was.
        if (driver == null || driver.isManagerOnly()) {

            callBack.resolve(null);
            return promise;
        }

        dataProvider.getDvirForm(new NetworkManager.GeneralNetworkCallback<DvirUiModel>() {
            @Override
            public void onSuccess(DvirUiModel r) {
                final Gson gson = new Gson();
                // The form is stored as a JSON string and synced immediately, so readers must
                // parse it back from the "dvirUi" key.
                final String dvirUiModelStr = GsonInstrumentation.toJson(gson, r);
                Configurator.get().updateConfigurationAndSyncToDBNow("dvirUi", dvirUiModelStr);
                callBack.resolve(null);
            }

            @Override
            public void onFail(Throwable error) {
                callBack.reject(DalOutcomes.RESPONSE_FAILED.setTag("getDvirForm()"));
            }
        });

        return promise;
    }

    private void getDynamicAttributes() {
        // Dynamic attributes are requested only when the real-time GPS addon is enabled; otherwise
        // nothing is stored.
        boolean addonExists = Configurator.get().getBoolean("realTimeGpsAddon");
        if (!addonExists) {
            return;
        }
        Logger.log("RealTimeGps", "Dal - Requesting Dynamic attributes for user", 0);
        dataProvider.getDynamicAttributes(new NetworkManager.GeneralNetworkCallback<DynamicAttributesResponse>() {
            @Override
            public void onSuccess(DynamicAttributesResponse dynamicAttributesResponse) {

                // Starts false and is written back even when parsing throws, so a failed parse
                // stores false rather than keeping the earlier value.
                boolean emergencyResponder = false;
                try {
                    //Check if user is marked as emergency responder attribute
                    DynamicAttributesMetadataResponse metaData = Persistence.get().getDynamicAttributesMetaData();
                    ArrayList<DynamicAttributesMetaData> allMetaData = new ArrayList<>();
                    // With no stored metadata the list stays empty and the flag is stored as
                    // false.
                    if (metaData != null) {
                        allMetaData = new ArrayList<>(metaData.getDriver());
                        allMetaData.addAll(metaData.getVehicle());
                    }
                    for (DynamicAttributesMetaData metaDataAtt : allMetaData) {
                        // Only the first metadata entry with this feature id is examined; the
                        // break below ends the search even when no user attribute matches it.
                        if (metaDataAtt.getFeatureId() == 1) { //TODO update to not hard coded id
                            int attId = metaDataAtt.getAttributeId();
                            for (DynamicAttributes userAtt : dynamicAttributesResponse.getDynamicAttributes()) {
                                // If several user attributes share the id, the last one decides;
                                // the value must equal "yes" ignoring case.
                                if (userAtt.getAttributeId() == attId) {
                                    String value = userAtt.getValue();
                                    emergencyResponder = value.equalsIgnoreCase("yes");
                                }
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    final String logMsg = "Dal - failed to parse user Dynamic Attributes with exception: " + e.getMessage();
                    Logger.log("RealTimeGps", logMsg, 0);
                }
                Configurator.get().updateConfigurationAndSyncToDBNow("emergencyResponderDA", emergencyResponder);
            }

            // On a failed request nothing is written, so the stored flag keeps its previous value.
            @Override
            public void onFail(Throwable error) {

            }
        });
    }
}
