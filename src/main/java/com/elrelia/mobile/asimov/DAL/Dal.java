package com.elrelia.mobile.asimov.DAL;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.LongSparseArray;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.digitalEdge.DigitalEdgeDal;
import com.elrelia.mobile.asimov.DAL.extremeEvents.ComplianceEventsDal;
import com.elrelia.mobile.asimov.DAL.extremeEvents.ExtremeEventsDal;
import com.elrelia.mobile.asimov.DAL.extremeEvents.LandmarksDal;
import com.elrelia.mobile.asimov.DAL.fcm.FcmNotificationsDal;
import com.elrelia.mobile.asimov.DAL.modules.UserDal;
import com.elrelia.mobile.asimov.DAL.newUi.NewUiDal;
import com.elrelia.mobile.asimov.appRate.AppRaterManager;
import com.elrelia.mobile.asimov.appRate.AppRaterManagerHelper;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.PostedSpeed;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedBreadcrumber;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.broadcasts.BTStatusReceiver;
import com.elrelia.mobile.asimov.broadcasts.DateOrTimeChangedReceiver;
import com.elrelia.mobile.asimov.broadcasts.DozeModeStatusReceiver;
import com.elrelia.mobile.asimov.broadcasts.GpsStatusReceiver;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.TermsGetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.interfaces.IDataProvider;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.DutyStatePushNotificationHandler;
import com.elrelia.mobile.asimov.managers.realTimeGps.RealTimeGpsFactory;
import com.elrelia.mobile.asimov.managers.realTimeGps.RealTimeGpsManager;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManagerHelper;
import com.elrelia.mobile.asimov.networking.AirplaneModeReceiver;
import com.elrelia.mobile.asimov.networking.NetworkConnectivityReceiver;
import com.elrelia.mobile.asimov.networking.NetworkManager;
import com.elrelia.mobile.asimov.services.BluetoothService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Call;

/**
 * Receives trip state callbacks from the injected Trip and fans data updates out to subscribers
 * per DalDataTypeEnum. The constructor is private, so instances are created only from inside this
 * class.
 */
@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged
{
	public enum DriverUpdateMonitorMessageTrigger
	{
		TripEnd,
		RefreshToken,
		Periodic,
		DevelopersMenu,
		EnterForeground,
		NotSet
	}
	
	private static final String TAG = "Dal";

	private static final Long GET_TRIPS_BY_DATE_NETWORK_CALL_ID = 10001L;
    public static final Long GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID = 10002L;
    private static final Long GET_RANKBOARD = 10003L;
    private static final Long GET_TRIPS_BY_DATE_TRIPS_EXPENSES_NETWORK_CALL_ID = 10004L;
	private static final Long GET_VIDEOS_BY_URI_NETWORK_CALL_ID = 10005L;

	private static Context mApplicationContext;


	/* vehicle info cache key */
	private static final String VEHICLE_INFO_PREF = "com.elrelia.mobile.asimov.be.session.vehicle_info";
	private static final String VEHICLE_INFO_PREF_FILE = "com.elrelia.mobile.asimov.be.session.VEHICLE_INFO";

    private OuInfo currentUserOuInfo;

	private Handler mainHandler;

	private  DriverInfo selectedDriverInfoDebug;

	private DriverInfo currentLoggedInUserDriverInfo;

	private IDataProvider dataProvider;
	/**
	 * Subscribers are held weakly so registration alone does not keep them alive. A collected
	 * subscriber leaves a cleared reference whose get() returns null.
	 */
	private ConcurrentHashMap<DalDataTypeEnum, Set<WeakReference<DalUpdatableInterface>>> mSubscribers = new ConcurrentHashMap<DalDataTypeEnum, Set<WeakReference<DalUpdatableInterface>>>();
    private BooleanTestCondition gpsReceptionLost = new BooleanTestCondition();
	
	@Inject
	private AndroidSensorsProvider androidSensorsProvider;

	@Inject
	private LocationProcessor locationProcessor;

    @Inject
    BluetoothService bluetoothService;

	@Inject
	private InAppNotificationPublisher notificationPublisher;

	
	@Inject
    private TripManagement mTripManagement;
	
	@Inject
    private VspService mVspService ;

	@Inject
	private PostedSpeed postedSpeed;

	public static final String RESPONSE_401 = "401";

	private PostedSpeedBreadcrumber psBreadcrumber;

	/**
	 * Starts true, so the UI treats GPS as fixed until a status update says otherwise.
	 */
	private boolean lastGpsFixedForUIValue = true;

	private LongSparseArray<Call> networkCallTokens = new LongSparseArray<>();

	private DriverInfo[] driversForDebug = {DriverInfo.getDriverManagerInfoForDebug(), DriverInfo.getDriverInfoForDebug()};

    private final ExtremeEventsDal extremeEventsDal;
    private final LandmarksDal landmarksDal;
    private final UserDal userDal;
    private final ComplianceEventsDal complianceEventsDal;
    public final NewUiDal newUiDal;
	public DutyStatePushNotificationHandler dutyStatePushNotificationHandler;
	public final DigitalEdgeDal digitalEdgeDal;
	public final MobileParametersParser mobileParametersParser;
	public final FcmNotificationsDal fcmNotificationsDal;

	@Inject
	Trip trip;

	@Inject
	StateManagement stateManagement;

	private CriticalConditionsDBManager criticalConditionsDBManager;

	private boolean driverForDebugFlipper = false;
	
	/**
	 * Starts false, meaning no user configuration change is pending.
	 */
	private AtomicBoolean isUserConfigurationChangePending = new AtomicBoolean(false);

    /**
     * A single worker thread runs repeat log requests one at a time, in submission order.
     */
    private ExecutorService repeatLogRequestThread = Executors.newSingleThreadExecutor();

	private ThreadPoolExecutor executorPool;
	/**
	 * Starts false, meaning no repeat log request is running.
	 */
	private AtomicBoolean isRepeatLogRequestInProgress = new AtomicBoolean() ;

	private DozeModeStatusReceiver dozeModeStatusReceiver;
	private BTStatusReceiver btStatusReceiver;

	private GpsStatusReceiver gpsStatusReceiver;
	
	private DateOrTimeChangedReceiver dateOrTimeChangedReceiver;
	
	private final RealTimeGpsManager realTimeGpsManager = new RealTimeGpsManager(new RealTimeGpsFactory());
	public final AppRaterManager appRaterManager = new AppRaterManager(new AppRaterManagerHelper());
	
	private boolean isSuspectedTripEndDetected = false;
	
	/**
	 * 60 seconds, stored as 60000 ms.
	 */
	private static final long DEVICE_MOVEMENT_EVENT_DELAY_MS = TimeUnit.SECONDS.toMillis(60L);
	
	private static final int MINIMUM_SPEED_FOR_DEVICE_MOVEMENT_EVENT_KPH = 15;
	
	/**
	 * 0 means the device movement sound has not played since this object was created.
	 */
	private long deviceMovementSoundLastPlayedTS = 0;
	
	private DriverUpdateMonitorMessageTrigger currentTrigger = DriverUpdateMonitorMessageTrigger.NotSet;
	
	private final ReentrantLock readDriverInfoLock = new ReentrantLock();
	
	private static final int ON_DUTY = 4;
	private static final int OFF_DUTY = 1;

    private static final int PERIOD_SCORE_DATA_TYPE = 1;


    public Promise<PaginatedListResponse<OuEntity>, String, Void> getEntities(int eligibleOuType, final String prefix, boolean exclusionOrFilter, String requestMsgSuffix, final boolean isCacheRequired, int pageNumber, int pageSize)
	{
        // The two flags passed below are always opposites. Vehicle-oriented mode turns the first
        // off and the third on, and the second argument is always true.
        final boolean useVehicleOriented = shouldUseVehicleOrientedApis();
		return getEntities(eligibleOuType, !useVehicleOriented, true, useVehicleOriented, "", exclusionOrFilter, requestMsgSuffix, prefix, isCacheRequired, pageNumber,pageSize) ;
	}

	/**
	 * Gets terms of use data from remote server and dispatches the result as TermsInfo
	 * @param isAuto passed along as the data packet of the TermsInfo update
	 */
	public void getTermsOfUse(final boolean isAuto) {
		dataProvider.getTermsOfuse(new NetworkManager.GeneralNetworkCallback<TermsGetResponse>() {
			@Override
			public void onSuccess(final TermsGetResponse termsGetResponse) {
				// Only a success carries isAuto as the data packet. The failure path below
				// dispatches TermsInfo without setting it.
				dispatchUpdateForDataType(DalDataTypeEnum.TermsInfo.setDataPacket(isAuto), termsGetResponse);
			}

			@Override
			public void onFail(Throwable error) {
				dispatchUpdateForDataType(DalDataTypeEnum.TermsInfo, DalOutcomes.RESPONSE_FAILED);
			}
		});
	}

	/**
	 * Gets terms of use data from remote server without the data packet flag
	 */
	public void getTermsOfUse()
	{
		getTermsOfUse(false);
	}

	/**
	 * Updates data according to the data type passed in parameter, with no extra values
	 */
	public void getUpdateForDataType(final DalDataTypeEnum dataType)
	{
		// Zero for both extra values means the update is requested with no additional arguments.
		getUpdateForDataType(dataType, 0, 0);
	}

	/**
	 * Gets vehicle parameters from remote server and applies them locally
	 * Resolves a boolean promise indicating if parameters were fetched successfully
	 */
	public Promise<Boolean, DalOutcomes, Void> getVehicleParameters()
	{
		final Deferred<Boolean, DalOutcomes, Void> deferred = new DeferredObject<>();

		// getDriverInfo() must return non-null here, or this throws before any request is made.
		final boolean isUserBeacon = getDriverInfo().isUserBeacon();
		boolean beaconDemoModeEnabled = Configurator.get().getBoolean("beaconDemoModeEnabled");

		// Beacon users resolve true at once, unless demo mode is on and vehicle info is loaded
		if (isUserBeacon)
		{
			// Both early exits resolve TRUE without calling the server, so callers cannot tell a
			// skipped fetch from a successful one.
			if (!beaconDemoModeEnabled)
			{
				deferred.resolve(Boolean.TRUE);
				return deferred.promise();
			}
			else if (loadVehicleInfo() == null)
			{
				deferred.resolve(Boolean.TRUE);
				return deferred.promise();
			}
		}

		final List<String> queryParams = new ArrayList<String>();
		queryParams.add("PsMinimumSpeedForQuery");
		queryParams.add("PsMinimumSpeedForQuery");
		queryParams.add("PsDecelerationDeltaForQuery");
		queryParams.add("PsEventRegistrationGracePeriod");
		queryParams.add("TmEnableSignificantLocationChangeOptimization");
		queryParams.add("MinLogLevel");
		queryParams.add("BlindProfile");
		queryParams.add("SpeedAlert");
		queryParams.add("Sensitivity");
		queryParams.add("EventDisplayDuration");
		queryParams.add("BeaconStartTripSignalStrength");
		queryParams.add("GPSTrackingInterval");
		queryParams.add("enabledSensors");
		queryParams.add("accelQueryFrequency");

		// The request is always for the vehicle id currently stored in Configurator, whichever
		// user asked.
		final int vehicleId = Configurator.get().getInteger("vehicleId");
		dataProvider.getVehicleParameters(vehicleId, queryParams, new NetworkManager.GeneralNetworkCallback<List<VehicleParameter>>() {
			@Override
			public void onSuccess(List<VehicleParameter> vehicleParameters) {
				// Parameters are applied to the running app before they are persisted. The promise
				// resolves only after both steps have run.
				applyPreferences(Dal.this, vehicleParameters);
				Persistence.get().saveOrUpdate(vehicleParameters);
				deferred.resolve(Boolean.TRUE);
			}

			@Override
			public void onFail(Throwable error) {
				// The rejection carries the method name as its tag, so a failure can be traced to
				// this call.
				deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getVehicleParameters()"));
			}
		});

		return deferred.promise();
	}

	/**
	 * Unregisters a listener from notifications, relevant for ALL registered data types
	 */
	public void unregister(DalUpdatableInterface aUpdatable)
	{
		// Matching is by identity and covers every data type. Passing null matches, and removes,
		// every reference whose subscriber has already been collected.
		for (Set<WeakReference<DalUpdatableInterface>> aWeakReferenceSet : mSubscribers.values())
		{
			for (Iterator<WeakReference<DalUpdatableInterface>> iter = aWeakReferenceSet.iterator(); iter.hasNext();)
			{
				WeakReference<DalUpdatableInterface> aWeakDalUpdatable = iter.next();
				DalUpdatableInterface aDalUpdatable = aWeakDalUpdatable.get();

				if (aDalUpdatable == aUpdatable)
					iter.remove();
			}
		}
	}

	/**
	 * Updates the terms of use status, stamped with the current time
	 */
	public void updateTermsOfUse(int termsId, TermsUpdateOperationStatus status)
	{
		// The timestamp is wall-clock milliseconds since the epoch, so it moves if the device
		// clock is changed.
		updateTermsOfUse(termsId, status, System.currentTimeMillis());
	}


	/**
	 * Order matters here. Member injection must run first because trip and notificationPublisher
	 * are read further down. The context must be set before any receiver is registered.
	 * dataProvider must exist before the sub-DALs are built, since each one is handed it.
	 */
	private Dal()
	{
		DI.getRootInjector().injectMembers(this);
		mApplicationContext = Application.getContextFromApplicationClass();
        UiOverlayManager.INSTANCE.init(new UiOverlayManagerHelper());
		initCriticalConditionsDBManager();
		
		registerBluetoothStatusListener();
		registerGpsStatusListener();
		registerDateOrTimeChangedBR();
		registerDozeIdleModeChangedListener();

		BroadcastReceiver networkConnectivityReceiver = new NetworkConnectivityReceiver();
		IntentFilter intentFilter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		// These receivers are registered on the application context rather than an activity, so
		// they are not bound to any screen's lifecycle.
		mApplicationContext.registerReceiver(networkConnectivityReceiver, intentFilter);

		BroadcastReceiver airplaneModeReceiver = new AirplaneModeReceiver();
		intentFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		mApplicationContext.registerReceiver(airplaneModeReceiver, intentFilter);


		// Every network-backed call in this class and in the sub-DALs built below goes through
		// this provider.
		dataProvider   = new NetworkManager(mApplicationContext);

		// This is only valid after injectMembers, because trip is an injected field and is null
		// before it.
		trip.setTripStateUpdateListener(this);
		// The handler is bound to the main looper, so anything posted through it runs on the UI
		// thread whatever thread posts it.
		mainHandler = new Handler(mApplicationContext.getMainLooper());
		createThreadPoolExecuter();
		extremeEventsDal = new ExtremeEventsDal(this, dataProvider);
		landmarksDal = new LandmarksDal(this, dataProvider);
		userDal = new UserDal(this, dataProvider);
		complianceEventsDal = new ComplianceEventsDal(this, dataProvider);
		newUiDal = new NewUiDal(this, dataProvider);
		dutyStatePushNotificationHandler = new DutyStatePushNotificationHandler(this, trip, notificationPublisher);
		digitalEdgeDal = new DigitalEdgeDal(this,dataProvider);
		mobileParametersParser = new MobileParametersParser(this);
		deviceMovementSoundLastPlayedTS = 0;
		fcmNotificationsDal = new FcmNotificationsDal(this, dataProvider);
	}
	
}
