/*
 * Central data-access hub for the app, kept as one lazily created instance. Requests go through an
 * IDataProvider (a NetworkManager built in the constructor) or are handed to the extreme-events,
 * landmarks, user, compliance, new-UI, digital-edge and FCM helpers. Results are written into
 * Configurator keys, Persistence/Realm or shared preferences, and then announced as
 * DalDataTypeEnum updates. Those updates reach subscribers held by weak reference in mSubscribers,
 * on the UI thread, a worker pool or the calling thread, as each subscriber asks. Login runs login
 * → getInitialInfoAfterLogin → completeLoginSetup, and periodic refresh runs updateDriverData,
 * which needs setDriverUpdateMonitorMessageTrigger first. Device, trip, Bluetooth, GPS and
 * duty-state events arriving from elsewhere are mostly turned straight into dispatches.
 */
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
import android.location.Location;
import android.os.Bundle;
import androidx.work.WorkManager;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Login.TermsAndConditionsBackgroundHelper;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.utilities.FeatureFlag;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import org.jdeferred.DeferredManager;
import org.jdeferred.DoneCallback;
import com.google.gson.Gson;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.be.ed.processors.MotionStates;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetaData;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesMetadataResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes.DynamicAttributesResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.DriverRankingResponse;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse;
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiModel;
import com.elrelia.mobile.asimov.utilities.truetime.TrueTime;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import android.content.SharedPreferences;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetscore.FleetScoreModel;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard.DriverSafetyScoreboardModel;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse;
import com.elrelia.mobile.asimov.core.networking.responses.snapToRoad.SnapToRoadResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.postedSpeed.PsMetaDataResponse;
import com.elrelia.mobile.asimov.screens.models.TosPendingBundle;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import io.realm.Realm;
import org.jdeferred.FailCallback;
import org.jdeferred.impl.DefaultDeferredManager;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;
import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import android.os.PowerManager;
import androidx.work.PeriodicWorkRequest;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.workManager.workers.OffDutyStateWorker;
import com.elrelia.mobile.asimov.core.networking.responses.LogoutResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileDevice;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.managers.FcmPushManager;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.yariksoffice.lingver.Lingver;
import java.util.HashMap;
import org.jdeferred.multiple.OneResult;
import android.text.TextUtils;
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.SsoResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.ErrorResponse;
import com.elrelia.mobile.asimov.utilities.SplitHandler;
import com.elrelia.mobile.asimov.utilities.SupportUtils;
import java.net.UnknownHostException;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import android.util.SparseArray;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.core.networking.responses.AppInfo.AppInfo;
import com.elrelia.mobile.asimov.core.networking.responses.BTDevice;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.ElreliaInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.IdlingThresholds;
import com.elrelia.mobile.asimov.enums.DriverAssociationType;
import com.elrelia.mobile.asimov.managers.LiveCoachingManager;
import com.elrelia.mobile.asimov.utilities.DataLogger;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import java.util.Collections;
import java.util.Comparator;
import com.elrelia.mobile.asimov.be.ed.processors.ModulesConfigurator;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.MobileMetaDataV4;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.managers.RtaManager;
import com.elrelia.mobile.asimov.managers.accidentReportManager.network.response.AccidentSensorsResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.HotspotsResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParameter;
import com.elrelia.mobile.asimov.networking.networkResponses.mobileParameters.MobileParamsV2Response;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VersionsInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponseObject;
import com.elrelia.mobile.asimov.networking.networkResponses.NotificationsBadgeCounterResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.tripGeofences.TripGeofenceResponse;
import com.elrelia.mobile.asimov.networking.networkResponses.v5DutyState.V5DutyStateResponse;
import android.app.Activity;
import android.util.Pair;
import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.notification.NotificationItem;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEventsManager;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo;
import com.elrelia.mobile.asimov.be.tripGeofencesManager.TripsGeofencesManager;
import com.elrelia.mobile.asimov.be.workManager.workers.BtPermissionWorker;
import com.elrelia.mobile.asimov.core.networking.TokenTTLManager;
import com.elrelia.mobile.asimov.core.networking.requests.videos.VideosByUriRequest;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Vsp;
import com.elrelia.mobile.asimov.core.networking.responses.videos.VideosResponse;
import com.elrelia.mobile.asimov.database.LocationRealm;
import com.elrelia.mobile.asimov.enums.RestAlertInformState;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkEventEntity;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsRequestResult;
import com.elrelia.mobile.asimov.views.main.DrivingView;
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent;
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IdlingEvent;
import com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection.IgnitionEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.CradleStatusEnum;
import com.elrelia.mobile.asimov.be.ed.tripManagement.Vehicle;
import com.elrelia.mobile.asimov.be.events.UserLogoutInitiator;
import com.elrelia.mobile.asimov.core.networking.requestEntities.OpenSupportCaseEntity;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.SpeedCorrectionRequestEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettingsEnum;
import com.elrelia.mobile.asimov.core.networking.responses.speedCorrection.SpeedCorrectionResponse;
import com.elrelia.mobile.asimov.entities.expenseReport.TripExpenseRequest;
import com.elrelia.mobile.asimov.managers.assetsManager.RemoteAssetsEntity;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.utilities.BootDetector;
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.SettingCradleResultEvent;
import com.elrelia.sdk.drive.sdkWrapper.entities.sensors100Hz.StandStillEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;
import retrofit2.Response;
import com.elrelia.mobile.asimov.core.networking.requestEntities.V5DutyState.V5DutyStateRequest;
import com.elrelia.mobile.asimov.core.networking.responses.OldResetPasswordResponse;
import com.elrelia.mobile.asimov.core.networking.responses.ResetPasswordResponse;
import com.elrelia.mobile.asimov.domain.CradleState;
import com.elrelia.mobile.asimov.entities.tripDutyManagement.UpdateTripModeRequest;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessagesDB;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageTampering;
import com.elrelia.mobile.asimov.protocol.messages.MobileTamperingMessage;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;

/**
 * Implements the trip listener interfaces. The constructor registers this object with
 * trip.setTripStateUpdateListener, so trip state updates come back through onTripStateUpdate;
 * onTripStateChanged handles start and finish side effects and then re-dispatches the change to
 * subscribers.
 */
@Instrumented
public class Dal implements Trip.TripStateUpdateListener, Trip.TripStateChanged
{
	/**
	 * This enum indicates where the call to updateDriverData originated from
	 */
	public enum DriverUpdateMonitorMessageTrigger
	{
		TripEnd,
		RefreshToken,
		Periodic,
		DevelopersMenu,
		EnterForeground,
		/**
		 * Resting value of currentTrigger. updateDriverData refuses to run while the trigger is
		 * NotSet and resets it to NotSet after its first stage completes.
		 * sendMonitorUserConfigurationChanged sends nothing while it is NotSet, so monitor
		 * messages are only produced during a refresh a caller has labelled.
		 */
		NotSet
	}
	
	private static final String TAG = "Dal";

	/**
	 * Keys into networkCallTokens. Each keyed request first calls cancelNetworkCallById with its
	 * key and then stores its own Call under that key, so at most one request per key is in
	 * flight. getLocalTripsByDateNetworkOnly and getOtherUserTripsByDateNetworkOnly share this
	 * key, so starting either one cancels the other.
	 */
	private static final Long GET_TRIPS_BY_DATE_NETWORK_CALL_ID = 10001L;
    /**
     * Public, unlike the other call ids, so it can be passed to cancelNetworkCallById from outside
     * this class to stop the live-vehicles request that getVehiclesLiveLocation starts.
     */
    public static final Long GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID = 10002L;
    private static final Long GET_RANKBOARD = 10003L;
    private static final Long GET_TRIPS_BY_DATE_TRIPS_EXPENSES_NETWORK_CALL_ID = 10004L;
	private static final Long GET_VIDEOS_BY_URI_NETWORK_CALL_ID = 10005L;

	/**
	 * Application context used for receiver registration and shared preferences. The constructor
	 * fills it from the Application class, and the static init can overwrite it. It is static, so
	 * it outlives any one instance.
	 */
	private static Context mApplicationContext;


	/* vehicle info cache key */
	private static final String VEHICLE_INFO_PREF = "com.elrelia.mobile.asimov.be.session.vehicle_info";
	/**
	 * File and key of the shared-preferences entry that holds the default vehicle as JSON.
	 * saveVehicleInfo, loadVehicleInfo and deleteVehicleInfo repeat these same two strings
	 * literally, so a rename has to touch all of them together.
	 */
	private static final String VEHICLE_INFO_PREF_FILE = "com.elrelia.mobile.asimov.be.session.VEHICLE_INFO";

    /**
     * Cached OU info of the logged-in user. getCurrentOuInfo loads it lazily from Persistence,
     * getOuInfo replaces it when the server returns something different, and onLogout clears it.
     */
    private OuInfo currentUserOuInfo;

	/**
	 * Handler on the main looper. dispatchUpdateOnUIThread posts to it, so it must exist before
	 * any UI-thread subscriber receives an update.
	 */
	private Handler mainHandler;

	private  DriverInfo selectedDriverInfoDebug;

	/**
	 * Cached driver record of the logged-in user. getDriverInfo loads it lazily from Persistence,
	 * getUserInfo replaces it when the server copy differs, and onLogout sets it back to null.
	 */
	private DriverInfo currentLoggedInUserDriverInfo;

	/**
	 * Network access point. The constructor builds it before creating the sub-DALs, which receive
	 * this reference. setDataProvider later changes only what this class itself calls; the
	 * sub-DALs keep the provider they were given.
	 */
	private IDataProvider dataProvider;
	/**
	 * Subscribers per data type. Each value set is built with Collections.newSetFromMap over a
	 * ConcurrentHashMap, so it can be iterated while other threads add or remove entries. Entries
	 * are weak references, so a subscriber that never unregisters can still be garbage collected;
	 * dispatch skips cleared references but does not remove them.
	 */
	private ConcurrentHashMap<DalDataTypeEnum, Set<WeakReference<DalUpdatableInterface>>> mSubscribers = new ConcurrentHashMap<DalDataTypeEnum, Set<WeakReference<DalUpdatableInterface>>>();
    /**
     * Trip-scoped condition that onTripStateChanged resets when a trip finishes, so state from one
     * trip does not carry into the next.
     */
    private BooleanTestCondition gpsReceptionLost = new BooleanTestCondition();
	
	@Inject
	private AndroidSensorsProvider androidSensorsProvider;

	@Inject
	private LocationProcessor locationProcessor;

    @Inject
    BluetoothService bluetoothService;

	@Inject
	private InAppNotificationPublisher notificationPublisher;

	
	/**
	 * May still be null if injection did not set it. getTripManager resolves it from the root
	 * injector in that case; getTripManagmentStatus and tripPreconditionErrors use it directly.
	 */
	@Inject
    private TripManagement mTripManagement;
	
	@Inject
    private VspService mVspService ;

	@Inject
	private PostedSpeed postedSpeed;

	public static final String RESPONSE_401 = "401";

	/**
	 * Created on the first trip start through PostedSpeedBreadcrumber.get(), started on every
	 * STARTED change and stopped on FINISHED. It stays null until a trip has started.
	 */
	private PostedSpeedBreadcrumber psBreadcrumber;

	/**
	 * Value reported for GpsFixedStateChangeForUI by getUpdateForDataType. It starts as true.
	 */
	private boolean lastGpsFixedForUIValue = true;

	/**
	 * Call ids mapped to their in-flight Retrofit Calls. cancelNetworkCallById cancels and drops
	 * an entry, and success or failure callbacks remove their own entry when they finish.
	 */
	private LongSparseArray<Call> networkCallTokens = new LongSparseArray<>();

	private DriverInfo[] driversForDebug = {DriverInfo.getDriverManagerInfoForDebug(), DriverInfo.getDriverInfoForDebug()};

    /**
     * Helper DALs built in the constructor with this instance and the data provider. Several
     * dashboard and settings requests here delegate to them instead of calling the provider
     * directly.
     */
    private final ExtremeEventsDal extremeEventsDal;
    private final LandmarksDal landmarksDal;
    private final UserDal userDal;
    private final ComplianceEventsDal complianceEventsDal;
    public final NewUiDal newUiDal;
	/**
	 * Built in the constructor. onLoginSuccessfulActions asks it to register for its event after
	 * each successful login, and checks it for null first because the field is public and not
	 * final.
	 */
	public DutyStatePushNotificationHandler dutyStatePushNotificationHandler;
	public final DigitalEdgeDal digitalEdgeDal;
	public final MobileParametersParser mobileParametersParser;
	public final FcmNotificationsDal fcmNotificationsDal;

	@Inject
	Trip trip;

	/**
	 * Injected. It gives the resampler service for date or time changes and receives
	 * fixed-position updates from the SDK. onDateOrTimeChangedBrEvent and updateFixedPositionState
	 * check it for null before use.
	 */
	@Inject
	StateManagement stateManagement;

	/**
	 * Set by initCriticalConditionsDBManager during construction. onBatteryStateChange retries
	 * that initialisation when the field is null; the other critical-condition handlers simply
	 * skip their forwarding call in that case.
	 */
	private CriticalConditionsDBManager criticalConditionsDBManager;

	private boolean driverForDebugFlipper = false;
	
	/**
	 * Raised by getAddons and getUserInfo when a configuration change replaces earlier data.
	 * checkIsUserConfigurationPending consumes it: it dispatches UserConfigurationUpdated once and
	 * then clears the flag.
	 */
	private AtomicBoolean isUserConfigurationChangePending = new AtomicBoolean(false);

    /**
     * Single worker thread, so repeat-log checks run one after another, away from the caller's
     * thread.
     */
    private ExecutorService repeatLogRequestThread = Executors.newSingleThreadExecutor();

	/**
	 * Pool for subscribers that ask for WorkerThread delivery. createThreadPoolExecuter builds it
	 * during construction.
	 */
	private ThreadPoolExecutor executorPool;
	/**
	 * Guards checkRepeatingLogRequest so only one support-log email attempt is in progress at a
	 * time. onLogout clears it.
	 */
	private AtomicBoolean isRepeatLogRequestInProgress = new AtomicBoolean() ;

	/**
	 * The receivers are kept in fields so the matching unregister methods can remove them. Each
	 * register method reuses an existing instance and only creates a new one when the field is
	 * null.
	 */
	private DozeModeStatusReceiver dozeModeStatusReceiver;
	private BTStatusReceiver btStatusReceiver;

	private GpsStatusReceiver gpsStatusReceiver;
	
	private DateOrTimeChangedReceiver dateOrTimeChangedReceiver;
	
	/**
	 * Sends real-time GPS requests. Each realTimeGps* method passes it a reason label.
	 */
	private final RealTimeGpsManager realTimeGpsManager = new RealTimeGpsManager(new RealTimeGpsFactory());
	public final AppRaterManager appRaterManager = new AppRaterManager(new AppRaterManagerHelper());
	
	/**
	 * Set by onSuspectedTripEnd. Trip start and finish, onVehicleInMotion and
	 * onVehicleStartedMoving clear it. getUpdateForDataType reports it for SuspectedTripEnd.
	 */
	private boolean isSuspectedTripEndDetected = false;
	
	/**
	 * Minimum gap between two device-movement sounds: 60 seconds, that is 60000 ms.
	 */
	private static final long DEVICE_MOVEMENT_EVENT_DELAY_MS = TimeUnit.SECONDS.toMillis(60L);
	
	/**
	 * Trip speed in kph at or above which a device-movement event is acted on. Below it,
	 * informDeviceMovementEventOccurred only logs.
	 */
	private static final int MINIMUM_SPEED_FOR_DEVICE_MOVEMENT_EVENT_KPH = 15;
	
	/**
	 * Time of the last device-movement sound. Starting at 0 means the first qualifying event plays
	 * at once, since now minus 0 is far above 60000 ms.
	 */
	private long deviceMovementSoundLastPlayedTS = 0;
	
	private DriverUpdateMonitorMessageTrigger currentTrigger = DriverUpdateMonitorMessageTrigger.NotSet;
	
	/**
	 * Held by onNotificationCenterEntered while it reads the driver record and resets its
	 * unexposed badge counter.
	 */
	private final ReentrantLock readDriverInfoLock = new ReentrantLock();
	
	/**
	 * Duty codes sent to updateDutyStatusInServer by setDutyState and doOnNetworkBack.
	 */
	private static final int ON_DUTY = 4;
	private static final int OFF_DUTY = 1;

    private static final int PERIOD_SCORE_DATA_TYPE = 1;


    /**
     * Convenience search that works out the vehicle-oriented mode once and passes it positionally
     * to the eleven-argument overload. There, skipEntityCount is the inverse of the mode,
     * searchInName is true, searchInId equals the mode, and searchText is empty. exclusionOrFilter
     * becomes strict, requestMsgSuffix becomes orderBy, prefix becomes order, and isCacheRequired
     * becomes includeInactive. shouldUseVehicleOrientedApis reads the driver record, so a
     * logged-in user is needed.
     */
    public Promise<PaginatedListResponse<OuEntity>, String, Void> getEntities(int eligibleOuType, final String prefix, boolean exclusionOrFilter, String requestMsgSuffix, final boolean isCacheRequired, int pageNumber, int pageSize)
	{
        final boolean useVehicleOriented = shouldUseVehicleOrientedApis();
		return getEntities(eligibleOuType, !useVehicleOriented, true, useVehicleOriented, "", exclusionOrFilter, requestMsgSuffix, prefix, isCacheRequired, pageNumber,pageSize) ;
	}

	/**
	 * Gets terms of use data from remote server and dispatches the result as TermsInfo
	 * @param isAuto passed along as the data packet of the TermsInfo update
	 */
	public void getTermsOfUse(final boolean isAuto) {
		// On success, the TermsInfo constant is given isAuto as its data packet before it is
		// dispatched with the response. On failure, TermsInfo is dispatched with RESPONSE_FAILED
		// and no packet is set here.
		dataProvider.getTermsOfuse(new NetworkManager.GeneralNetworkCallback<TermsGetResponse>() {
			@Override
			public void onSuccess(final TermsGetResponse termsGetResponse) {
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
		// Passes zero ids. The dashboard cases of the three-argument overload act only when the
		// needed driver or OU id is non-zero, so through this overload they dispatch nothing; the
		// sensor, state and trip cases do not read the ids.
		getUpdateForDataType(dataType, 0, 0);
	}

	/**
	 * Gets vehicle parameters from remote server and applies them locally
	 * Resolves a boolean promise indicating if parameters were fetched successfully
	 */
	public Promise<Boolean, DalOutcomes, Void> getVehicleParameters()
	{
		// Beacon users skip the network when demo mode is off, or when demo mode is on but no
		// default vehicle is stored; both cases resolve true at once. Every other user fetches the
		// parameter list for the configured vehicle. The returned promise rejects only on a
		// network failure, and that rejection is tagged with this method's name for the login
		// failure log.
		final Deferred<Boolean, DalOutcomes, Void> deferred = new DeferredObject<>();

		final boolean isUserBeacon = getDriverInfo().isUserBeacon();
		boolean beaconDemoModeEnabled = Configurator.get().getBoolean("beaconDemoModeEnabled");

		// Beacon users resolve true at once, unless demo mode is on and vehicle info is loaded
		if (isUserBeacon)
		{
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

		// Names of the vehicle parameters to request. updatePreferences reads several of these by
		// the same names, so renaming one here means renaming it there as well.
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

		// Vehicle id stored by getVehiclesInfo or getVehicleForDemoUser. This call therefore has
		// to come after one of those has run.
		final int vehicleId = Configurator.get().getInteger("vehicleId");
		dataProvider.getVehicleParameters(vehicleId, queryParams, new NetworkManager.GeneralNetworkCallback<List<VehicleParameter>>() {
			@Override
			public void onSuccess(List<VehicleParameter> vehicleParameters) {
				// Applies the values to Configurator through updatePreferences and then stores the
				// raw list, before resolving, so later steps of the login chain see the new
				// settings.
				updatePreferences(vehicleParameters);
				Persistence.get().saveOrUpdate(vehicleParameters);
				deferred.resolve(Boolean.TRUE);
			}

			@Override
			public void onFail(Throwable error) {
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
		// Removes the subscriber from every data type by reference identity. A reference whose
		// target was already collected returns null, so those entries are removed only when
		// aUpdatable itself is null.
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
		// Stamps the approval with System.currentTimeMillis() and delegates to the three-argument
		// overload.
		updateTermsOfUse(termsId, status, System.currentTimeMillis());
	}


	/**
	 * Private, so the only instance comes from SInstanceHolder. The steps run in order: injection,
	 * context, overlay manager, critical-conditions manager, then the Bluetooth, GPS, date/time
	 * and doze receivers. The network-connectivity and airplane-mode receivers are held only in
	 * local variables, so this class keeps no handle to unregister them. The data provider is
	 * created before the sub-DALs that take it, and the main handler and worker pool are created
	 * before anything can dispatch through them.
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
		mApplicationContext.registerReceiver(networkConnectivityReceiver, intentFilter);

		BroadcastReceiver airplaneModeReceiver = new AirplaneModeReceiver();
		intentFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		mApplicationContext.registerReceiver(airplaneModeReceiver, intentFilter);


		dataProvider   = new NetworkManager(mApplicationContext);

		trip.setTripStateUpdateListener(this);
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

    /**
     * Pull-style request: a caller asks for a data type and gets the current value pushed back
     * through dispatchUpdateForDataType. Dashboard types read their options from the Bundle data
     * packet and start network requests instead. For example, SafetyScore with the period flag
     * set, isOuNeeded false, driverId 12 and ouId 3 fetches safety score, compliance events,
     * idling (V5 users only) and trip stats (when the widget flag is on), each for driver 12 with
     * period type 1.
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
            // Nothing is dispatched in playback mode or when no location has been stored yet.
            case GpsLocationChange:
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
                dispatchUpdateForDataType(DalDataTypeEnum.GpsFixedStateChangeForUI, Boolean.valueOf(this.lastGpsFixedForUIValue));
                return;
            case FixedPositionChanged:
                onFixedPositionChanged(this.stateManagement.isInFixedPosition());
                return;
            case BatteryCriticalStateForUI:
                dispatchUpdateForDataType(DalDataTypeEnum.BatteryCriticalStateForUI, Boolean.valueOf(GRPowerManager.INSTANCE.isBatteryInCriticalLevelForUi()));
                return;
            case GpsNumberOfSatellitesChanged:
                dispatchUpdateForDataType(DalDataTypeEnum.GpsNumberOfSatellitesChanged, Integer.valueOf(this.androidSensorsProvider.getGpsNumberOfSatellites()));
                return;
            // True when the user has no associated vehicles, counting a null list as none. The
            // Remove case below dispatches the opposite test.
            case ShowVehicleNotAssociatedCriticalCondition:
                dispatchUpdateForDataType(DalDataTypeEnum.ShowVehicleNotAssociatedCriticalCondition,
                        Persistence.get().getAssociatedVehicles() == null || Persistence.get().getAssociatedVehicles().size() == 0);
                return;
            case RemoveVehicleNotAssociatedCriticalCondition:
                dispatchUpdateForDataType(DalDataTypeEnum.RemoveVehicleNotAssociatedCriticalCondition,
                        Persistence.get().getAssociatedVehicles() != null && Persistence.get().getAssociatedVehicles().size() > 0);
                return;
            case SuspectedTripEnd:
                dispatchUpdateForDataType(DalDataTypeEnum.SuspectedTripEnd, Boolean.valueOf(this.isSuspectedTripEndDetected));
                return;
            case LiveVehicleResponse:
                getVehiclesLiveLocation();
                return;
            // The data packet must be a Bundle holding the trip id as a long and the from/to dates
            // as serialized Date objects.
            case TripDetail:
                Bundle extras = (Bundle) ddte.getDataPacket();
                getTripById(extras.getLong("daldatatypeenum.tripID"), (Date) extras.getSerializable("daldatatypeenum.fromDate"), (Date) extras.getSerializable("daldatatypeenum.toDate"));
                return;
            // Four types share one branch. Requesting any one of them fires the score, compliance,
            // idling and trip-stats requests together, and each result comes back under its own
            // data type.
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
                // Both ids must be non-zero, otherwise nothing is requested.
                if (driverId != 0 && ouId != 0) {
                    DriverInfo userInfo = getDriverInfo();
                    boolean isTripsWidgetOn = FeatureFlag.getInstance().isDrivingSummeryWidgetFeature();
                    // Idling-rate requests are sent only for V5 users, both for an OU and for a
                    // driver.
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
            // Here only the id the request targets has to be non-zero: ouId for OU requests,
            // driverId for driver requests.
            case EventDistribution:
                Bundle dataPacket2 = (Bundle) ddte.getDataPacket();
                String fromDate2 = (String) dataPacket2.getSerializable("daldatatypeenum.fromDate");
                String toDate2 = (String) dataPacket2.getSerializable("daldatatypeenum.toDate");
                boolean isOuNeeded2 = dataPacket2.getBoolean("daldatatypeenum.isOuNeeded");
                boolean shouldUseRestRequestWithPeriod2 = dataPacket2.getBoolean("daldatatypeenum.should_use_rest_request_with_period");
                boolean isOtherUserNeeded2 = dataPacket2.getBoolean("daldatatypeenum.isOtherUserDashboard");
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
            // Same routing as EventDistribution, but the fetch is delegated to extremeEventsDal.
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
            // Refreshes from the server when there is no cached record or the cached one is more
            // than 30 minutes old. For example, updateTime 10:00 and now 10:45 is 45 minutes, so a
            // refresh starts. A cached record is still dispatched right away, so subscribers can
            // get two updates: the cached one first and the fresh one later.
            case UserInfoUpdated:
                DriverInfo userInfo2 = getDriverInfo();
                if (userInfo2 == null || DateUtils.timeDifferenceInMinutesMoreThan(userInfo2.realmGet$updateTime(), new Date(), 30)) {
                    getUserInfo().done(new DoneCallback<DriverInfo>() {
                        @Override
                        public void onDone(DriverInfo driverInfo) {
                            Logger.log("Dal", "Dispatching UserInfoUpdate in getUpdateForDataType - getUserInfo - onDone. (Might cause a popup)", Logger.DEBUG);
                            Dal.this.dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, driverInfo);
                        }
                    });
                }
                if (userInfo2 != null) {
                    Logger.log("Dal", "Dispatching UserInfoUpdate in getUpdateForDataType - driverInfo != null. (Might cause a popup)", Logger.DEBUG);
                    dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, userInfo2);
                    return;
                }
                return;
            // Prefers the SDK's native trip state. Any exception while reading it falls back to
            // trip.isActive().
            case TripStateChange:
                try {
                    state = Drive.INSTANCE.getNativeTripState();
                } catch (Exception e) {
                    state = null;
                }
                tripChangeEnum = (state != null ? state.getTripActive() : this.trip.isActive()) ? Trip.TripStateChanged.TripChangeEnum.ACTIVE : Trip.TripStateChanged.TripChangeEnum.FINISHED;
                dispatchUpdateForDataType(DalDataTypeEnum.TripStateChange, tripChangeEnum);
                return;
            default:
                return;
        }
    }

    /**
     * On success the pending terms bundle is cleared, so handlePendingTOS will not send it again.
     * On failure only a log line is written, and a stored bundle is kept for the next
     * handlePendingTOS run.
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
     * Resolves with the server page as-is. Any failure rejects with the general login-failed
     * message text rather than the error itself.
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
                deferred.reject(MessagesHelper.getGeneralLoginFailedErrorMessage(mApplicationContext));
            }
        });
        return deferred.promise();
    }

    /**
     * Removes the subscriber for one data type only. Removing while looping is allowed because the
     * set is backed by a ConcurrentHashMap, whose iterator does not throw on concurrent change.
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
     * Returns every parameter of the given vehicle without applying or storing any of them, unlike
     * the no-argument overload.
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
     * Cancels every job with the off-duty tag that init24HTimerForOffDutyState adds, and clears
     * the reminder notification it may have shown.
     */
    private void cancel24HTimerForOffDutyState() {
        Logger.log("OffDutyStateWorker", "Canceling Off-Duty 24 hours timer.", Logger.INFO);
        WorkManager.getInstance(Application.getContextFromApplicationClass()).cancelAllWorkByTag("OffDutyStateWork");
        notificationPublisher.cancelOffDutyReminderNotification();
    }

    /**
     * Dispatches before clearing the flag. When the app is not in the foreground, the
     * terms-and-conditions background helper is told that user data was refreshed.
     */
    private void checkIsUserConfigurationPending() {
        if (isUserConfigurationChangePending.get()) {
            dispatchUpdateForDataType(DalDataTypeEnum.UserConfigurationUpdated, null);
            isUserConfigurationChangePending.set(false);
        }
        if (!Configurator.get().getBoolean("inForeground")) {
            TermsAndConditionsBackgroundHelper.get().onUserDataRefresh();
        }
    }

    /**
     * Runs the three requests in parallel. onUserUpdateCompleted runs only if all of them resolve;
     * the first rejection goes to onUserUpdateFailed.
     */
    private void continueWithUserUpdate(DeferredManager manager) {
        manager.when(getMobileMetaDataV4(), getMobileDevice(), getPreferences(false))
                .done(results -> onUserUpdateCompleted(results))
                .fail(reject -> onUserUpdateFailed(reject));
    }

    /**
     * Twenty core threads, up to forty threads, ten-second idle timeout and a queue of forty. A
     * ThreadPoolExecutor adds threads beyond the core twenty only once the queue is full, so about
     * 20 running plus 40 queued tasks come before growth; past 40 threads plus 40 queued, new
     * tasks go to RejectedExecutionHandlerImpl.
     */
    private void createThreadPoolExecuter() {
        RejectedExecutionHandlerImpl rejectedHandler = new RejectedExecutionHandlerImpl();
        ThreadFactory factory = Executors.defaultThreadFactory();
        executorPool = new ThreadPoolExecutor(20, 40, 10L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(40), factory, rejectedHandler);
    }

    /**
     * Runs the subscriber inside dispatchUpdateForDataType, so it holds that method's lock while
     * it works.
     */
    private void dispatchUpdateOnCallingThread(DalUpdatableInterface dui, DalDataTypeEnum ddte, Object data) {
        dui.update(ddte, data);
    }

	/**
	 * Holder idiom. The class is loaded and the Dal constructed on the first getInstance call, and
	 * the JVM runs class initialisation only once.
	 */
	private static final class SInstanceHolder {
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
			// Runs on whichever thread the Handler or the executor gives it. An exception thrown
			// by the subscriber escapes into that thread rather than back to the dispatcher.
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
		// Main-looper messages run in posting order, so UI subscribers get updates in the order
		// they were dispatched.
		mainHandler.post(new DalUpdateDispatcher(pHolderSubscriber, pDataType,
				pUpdatingEntity));
	}

	private void dispatchUpdateOnWorkerThread(DalUpdatableInterface pHolderSubscriber,
			DalDataTypeEnum pDataType, Object pUpdatingEntity) {
		// Pool threads run concurrently, so worker subscribers may receive updates out of dispatch
		// order.
		executorPool.execute(new DalUpdateDispatcher(pHolderSubscriber, pDataType,
				pUpdatingEntity));
	}

	public static Dal getInstance() {
		return SInstanceHolder.sInstance;
	}

	/**
	 * Reads the current motion state from the location processor and pushes it as
	 * VehicleMotionStatus.
	 */
	private void getMotionStatus() {
		MotionStates motionStatus = locationProcessor.getMotionState();
		dispatchUpdateForDataType(DalDataTypeEnum.VehicleMotionStatus,
				motionStatus);
	}

    /**
     * Builds a new two-entry list of device types for every trip-history request.
     */
    private ArrayList<String> getDeviceTypesForTripHistoryRestCall() {
        ArrayList<String> typesForTripHistoryRestCall = new ArrayList<>();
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
            updateDutyStatusInServer(isOnDuty ? ON_DUTY : OFF_DUTY);
        }

        if (!TrueTime.isInitialized() || TrueTime.isInitializedFromGps()) {
            TrueTime.initializeOffMainThread();
        }
        realTimeGpsOnInternetConnectivity();
    }

    /**
     * Acts only when the previous version is 7.7.0 or older, that is when isOldVersionAfter
     * returns false. For example, "7.6.3" is checked and "7.7.1" is skipped; an empty or
     * unparseable string counts as newer, so it is skipped too.
     */
    private void fixDutyStateIfNoDutyStateAddon(final String parseOldVersionValidatorPrev) {
        final boolean oldVersionAfter = isOldVersionAfter(parseOldVersionValidatorPrev, 7, 7, 0);
        if (!oldVersionAfter) {

            // consider state has no duty state addon
            final boolean hasDutyStateAddon = Configurator.get().getBoolean("isOnOffDutyAddonEnabled");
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

    /**
     * Thin delegates to complianceEventsDal, which dispatches its own results.
     */
    private void getComplianceEventsForDriverByPeriod(final int pDriverID, final int pPeriodType) {
        complianceEventsDal.getComplianceEventsForDriverByPeriod(pDriverID, pPeriodType);
    }

    private void getComplianceEventsForOuByDate(final int pOuID, final String pStartDate, final String pEndDate) {
        complianceEventsDal.getComplianceEventsForOuByDate(pOuID, pStartDate, pEndDate);
    }

    private void getComplianceEventsForOuByPeriod(final int pOuID, final int pPeriodType) {
        complianceEventsDal.getComplianceEventsForOuByPeriod(pOuID, pPeriodType);
    }

    /**
     * An empty list, and any failure other than a message of "401", both dispatch an empty
     * EventDistributionResponse rather than an error outcome. Only "401" dispatches
     * UNAUTHORIZED_REQUEST. The vehicle-oriented endpoint is chosen by
     * shouldUseVehicleOrientedApis.
     */
    private void getEventDistributionForOuByPeriod(final int pOuID, final int pPeriodType) {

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
                if ("401".equals(error.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }
        };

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
                if ("401".equals(error.getMessage())) {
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

    /**
     * The vehicle endpoint needs both the global vehicle-oriented mode and the caller's flag.
     * getUpdateForDataType passes the other-user-dashboard option as that flag.
     */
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
                if ("401".equals(error.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.EventDistribution, new EventDistributionResponse());
                }
            }
        };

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
                if ("401".equals(error.getMessage())) {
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

    /**
     * Resolves null without a request when the extended scoreboard addon is off or
     * isVehicleOriented is false. The null then sits in the ranking slot of the combined result,
     * and the scoreboard model is built with it. Dates may be null; the period variant passes null
     * for both.
     */
    private Promise<List<DriverRankingResponse>, DalOutcomes, Void> getDriverRankingByDate(final String pStartDate, final String pEndDate, boolean isVehicleOriented) {

	    //initialize
        Deferred deferred = new DeferredObject();
        Promise promise = deferred.promise();

        if (!Configurator.get().getBoolean("useExtendedDriverSafetyScoreView")) {
	        // addon does not exist
            deferred.resolve(null);
            return promise;
        }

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
    			deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        };

        dataProvider.getDriverRankingByPeriod(pStartDate, pEndDate, callBack);

        return promise;
    }

    /**
     * Resolves null without a request when the duty addon is off. OnDuty is added to the server
     * list when missing, so ["OffDuty","Personal"] becomes ["OffDuty","Personal","OnDuty"]. The
     * change helper is told about the list before it is stored.
     */
    private Promise<Void, DalOutcomes, Void> getDutyStateUiElements() {

        Deferred deferred = new DeferredObject();
        Promise promise = deferred.promise();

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
                if (!availableStatuses.contains(onDuty.name())) {
                    availableStatuses.add(onDuty.name());
                }
                UserConfigurationChangesHelper.get().onDutyStateUiElementsChange(availableStatuses);
                Configurator.get().updateConfigurationAndSyncToDB("dutyStateUiElements", availableStatuses);
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable error) {
                deferred.reject(DalOutcomes.RESPONSE_FAILED.setTag("getDutyStateUiElements()"));
            }
        });

        return promise;
    }

    /**
     * Period type is fixed at 1. An empty list dispatches RESPONSE_EMPTY, unlike event
     * distribution, which sends an empty object.
     */
    private void getIdlingRateForOuByPeriod(final int pOuID) {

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
                if ("401".equals(error.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.UNAUTHORIZED_REQUEST);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.IdlingRate, DalOutcomes.RESPONSE_FAILED);
                }
            }
        };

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
                if ("401".equals(error.getMessage())) {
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

    /**
     * The vehicle endpoint needs both the global mode and the caller's isVehicleOriented flag;
     * either one false uses the driver endpoint.
     */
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
                if ("401".equals(error.getMessage())) {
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
                if ("401".equals(error.getMessage())) {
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

    /**
     * Resolves with no request when the DVIR addon is off, there is no driver record, or the user
     * is manager-only. On success the form model is stored in the "dvirUi" key as Gson JSON.
     */
    private Promise<Void, DalOutcomes, Void> getDvirForm() {

        Deferred callBack = new DeferredObject();
        Promise promise = callBack.promise();
        final DriverInfo driver = getDriverInfo();

        if (!Configurator.get().getBoolean("dvirAddon")) {

            callBack.resolve(null);
            return promise;
        }

        if (driver == null || driver.isManagerOnly()) {

            callBack.resolve(null);
            return promise;
        }

        dataProvider.getDvirForm(new NetworkManager.GeneralNetworkCallback<DvirUiModel>() {
            @Override
            public void onSuccess(DvirUiModel r) {
                final Gson gson = new Gson();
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

    /**
     * Runs only with the real-time GPS addon. Driver and vehicle metadata are merged, and the
     * first entry whose feature id is 1 gives the attribute id to look for. The user's value for
     * that id sets emergencyResponder when it equals "yes" in any case. Any parsing exception
     * leaves it false, and the value is stored in both cases.
     */
    private void getDynamicAttributes() {
        boolean addonExists = Configurator.get().getBoolean("realTimeGpsAddon");
        if (!addonExists) {
            return;
        }
        Logger.log("RealTimeGps", "Dal - Requesting Dynamic attributes for user", Logger.FILE_ONLY);
        dataProvider.getDynamicAttributes(new NetworkManager.GeneralNetworkCallback<DynamicAttributesResponse>() {
            @Override
            public void onSuccess(DynamicAttributesResponse dynamicAttributesResponse) {

                boolean emergencyResponder = false;
                try {
                    //Check if user is marked as emergency responder attribute
                    DynamicAttributesMetadataResponse metaData = Persistence.get().getDynamicAttributesMetaData();
                    ArrayList<DynamicAttributesMetaData> allMetaData = new ArrayList<>();
                    if (metaData != null) {
                        allMetaData = new ArrayList<>(metaData.getDriver());
                        allMetaData.addAll(metaData.getVehicle());
                    }
                    for (DynamicAttributesMetaData metaDataAtt : allMetaData) {
                        if (metaDataAtt.getFeatureId() == 1) { //TODO update to not hard coded id
                            int attId = metaDataAtt.getAttributeId();
                            for (DynamicAttributes userAtt : dynamicAttributesResponse.getDynamicAttributes()) {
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
                    Logger.log("RealTimeGps", logMsg, Logger.FILE_ONLY);
                }
                Configurator.get().updateConfigurationAndSyncToDBNow("emergencyResponderDA", emergencyResponder);
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

   /**
    * Resolves with the first list element. An empty list rejects RESPONSE_EMPTY, a "401" failure
    * rejects UNAUTHORIZED_REQUEST, and other failures reject REQUEST_NETWORK_FAILED.
    */
   private Promise<SafetyLevelsDistributionResponse,DalOutcomes,Void> getOuSafetyLevelsForOuByDate(int ouId,String startDate,String endDate){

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

               if ("401".equals(deepestException.getMessage()))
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
     * Resolves REST_CALL_FINISHED on failure as well as success, so the login chain that calls it
     * with always() carries on using the stored thresholds. On success the three values are
     * written and persisted at once.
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
                Configurator.get().persistConfigToDBNow();
                deferred.resolve(DalOutcomes.REST_CALL_FINISHED);
            }

            @Override
            public void onFail(Throwable deepestException)
            {
                Logger.log("Dal", "Failed to retrieve PostedSpeed meta data from server. Using current values --> " +
                        "Threshold: " + Configurator.get().getInteger("psThreshold") + " || " +
                        "Is Percent: " + Configurator.get().getBoolean("psThresholdIsPercent").booleanValue(), Logger.ERROR);
                deferred.resolve(DalOutcomes.REST_CALL_FINISHED);
            }
        });
        return deferred.promise();
    }

   /**
    * Takes the vehicle endpoint only when vehicle-oriented mode is on and at least one of the two
    * flags is true.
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

               if ("401".equals(deepestException.getMessage()))
               {
                   deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                   return;
               }
               deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
           }
       };

       if (shouldUseVehicleOrientedApis() && (haveServiceAccount || dayHours))
           dataProvider.getOuSafetyLevelsDistributionByPeriodForVehicle(ouId, period, callback);

       else
           dataProvider.getSafetyLevelsForOuByPeriod(ouId, period, callback);

       return deferred.promise();
   }

   /**
    * Takes the vehicle endpoint only when vehicle-oriented mode is on and withRanking is true.
    * Results map to outcomes the same way as the other score requests.
    */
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
               if ("401".equals(deepestException.getMessage()))
               {
                   deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                   return;
               }

               deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
           }
       };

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

                if ("401".equals(deepestException.getMessage()))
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

               if ("401".equals(deepestException.getMessage()))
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

   /**
    * Combines score, OU levels and ranking. when() keeps argument order, so results 0, 1 and 2 are
    * score, levels and ranking. asMgr becomes the ranking request's isVehicleOriented flag, and
    * haveServiceAccount becomes the score request's withRanking flag. Any single rejection,
    * including an empty levels list, fails the whole update with RESPONSE_FAILED.
    */
   private void getSafetyScoreInformationForDriverByDate(int ouId,int driverId,String startDate, String endDate, boolean asMgr, boolean haveServiceAccount){


        DefaultDeferredManager manager = new DefaultDeferredManager();
        manager.when(getSafetyScoreForDriverByDate(driverId,startDate,endDate,haveServiceAccount),getOuSafetyLevelsForOuByDate(ouId,startDate,endDate),getDriverRankingByDate(startDate,endDate,asMgr)).done(new DoneCallback<MultipleResults>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onDone(MultipleResults result)
            {
               SafetyScoreResponse safetyScore = (SafetyScoreResponse) result.get(0).getResult();
               SafetyLevelsDistributionResponse safetyByColor = (SafetyLevelsDistributionResponse) result.get(1).getResult();
               List ranking = (List) result.get(2).getResult();

               DriverSafetyScoreboardModel data = new DriverSafetyScoreboardModel(safetyScore,safetyByColor,ranking);

               dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore,data);

            }
        })
        .fail(new FailCallback<OneReject>() {
            @Override
            public void onFail(OneReject rejection)
            {
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore,DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    /**
     * Builds a fleet model from the OU score and its red, yellow and green counts. A rejection
     * dispatches the rejected outcome itself, such as UNAUTHORIZED_REQUEST, whereas the period
     * variant always sends RESPONSE_FAILED.
     */
    private void getSafetyScoreInformationForOuByDate(int ouId,String startDate, String endDate){

        DefaultDeferredManager manager = new DefaultDeferredManager();
        manager.when(getSafetyScoreForOuByDate(ouId,startDate,endDate),getOuSafetyLevelsForOuByDate(ouId,startDate,endDate)).done(new DoneCallback<MultipleResults>() {
            @Override
            public void onDone(MultipleResults result)
            {

                SafetyScoreResponse safetyScore = (SafetyScoreResponse) result.get(0).getResult();
                SafetyLevelsDistributionResponse safetyByColor = (SafetyLevelsDistributionResponse) result.get(1).getResult();

                // The score level is turned into a colour bucket through its ordinal.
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
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet,rejection.getReject());
            }
        });
    }

    /**
     * Same model as the date variant. asMgr and haveServiceAccount only choose the endpoint for
     * the levels request.
     */
    private void getSafetyScoreInformationForOuByPeriod(int ouId, int period, boolean asMgr, boolean haveServiceAccount){


        DefaultDeferredManager manager = new DefaultDeferredManager();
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
                dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet,DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    /**
     * Dispatches TripDetail on both outcomes. On failure the trip is shown with its unsnapped
     * points.
     */
    private void getSnapToRoadLocs(final TripSummeryResponse originalResponse) {

        dataProvider.getSnapToRoadLocs(originalResponse.getListOfLatLongs(), new NetworkManager.GeneralNetworkCallback<SnapToRoadResponse>()
        {
            @Override
            public void onSuccess(SnapToRoadResponse response)
            {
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

    /**
     * Sorts the location lists before asking for snapped points, and dispatches TripDetail only
     * after snapping ends. A null response dispatches RESPONSE_EMPTY.
     */
    private void getTripById(long tripId, Date startDate, Date endDate) {

        dataProvider.getTripById(tripId, startDate, endDate, new NetworkManager.GeneralNetworkCallback<TripSummeryResponse>()
        {
            @Override
            public void onSuccess(TripSummeryResponse response)
            {
                if (response != null) {

                    response.sortLocationLists();

                    getSnapToRoadLocs(response);
                }
                else {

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

    /**
     * These two read trip history straight from the local database, with no network call.
     */
    private List<TripHistoryResponse> getTripHistoryByDate(String startDate, String endDate,int driverId) {

        return TripHistoryResponse.getTripHistoryByDateUnmanaged(startDate, endDate,driverId);
    }

    private List<TripHistoryResponse> getTripHistoryByPeriod(int driverId, int period) {

        return TripHistoryResponse.getTripsHistoryByPeriod(driverId, period);
    }

    /**
     * The first list element becomes the widget data. An empty list gives RESPONSE_EMPTY, "401"
     * gives UNAUTHORIZED_REQUEST and other failures give RESPONSE_FAILED.
     */
    private void getTripStatsForDriverByDate(int  driverId,String startDate, String endDate){

        dataProvider.getTripStatsForDriverByDate(driverId, startDate, endDate, new NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>>(){
            @Override
            public void onSuccess(List<TripSummaryWidgetResponse> response)
            {

                if (response.size() > 0)
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, response.get(0));
                else
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget,DalOutcomes.RESPONSE_EMPTY);
            }

            @Override
            public void onFail(Throwable deepestException)
            {
                if ("401".equals(deepestException.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.UNAUTHORIZED_REQUEST);
                    return;
                }
                dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget,DalOutcomes.RESPONSE_FAILED);
            }
        });
    }
    /**
     * Moves a scheduler saved under the "default" preferences into Realm when a "startTime" entry
     * exists and a driver is known. The finally block deletes that preferences file whatever
     * happens, so the move is tried at most once per stored file.
     */
    private void handleDutyStateDataMigration() {
        DriverInfo driverInfo = getInstance().getDriverInfo();

        try {
            SharedPreferences possibleMigrationDataContainer = Application.getContextFromApplicationClass().getSharedPreferences("default", Context.MODE_PRIVATE);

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
                                realm.insertOrUpdate(migratedData);
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        Logger.log("Dal", "Failed to save DutyStateScheduler object during application upgrade with exception: " + e.getMessage(), Logger.ERROR);
                    }
                }
            }
        }
        catch (Exception e) {
            Logger.log("Dal", "Failed to save DutyStateScheduler object during application upgrade with exception: " + e.getMessage(), Logger.ERROR);
        }
        finally {
            SystemUtils.clearAndDeleteSharedPreferencesByFileName(mApplicationContext, "default.xml");
        }
    }

    /**
     * Deletes the stored landmarks unless the old version is after 5.8.0, then reloads
     * landmarks for the last known location.
     */
    private void handleLandmarkOuIdValueMigration(String ouIdAsString, String currentAppVersion) {
        // The version compared is the second argument, and handleAppVersionChange passes the
        // previous version there. For example, "5.7.9" deletes and reloads while "5.8.1" returns
        // at once; empty or unparseable strings also return, since isOldVersionAfter treats them
        // as newer.
        try {
            if (isOldVersionAfter(currentAppVersion, 5, 8, 0)) {
                return;
            }

            try (Realm realm = CommonDB.getRealm()) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Logger.log("Landmark", "Deleting landmarks from Realm on version migration", Logger.FILE_ONLY);
                        realm.where(Landmark.class).findAll().deleteAllFromRealm();
                    }
                });

            } catch (Exception deleteException) {
                Logger.log("Landmark", "Failed to delete landmarks from realm on version migration", Logger.FILE_ONLY);
            }

            // Reload landmarks even if deleting them failed
            getLandmarks(Persistence.get().getLastLocation());

        } catch (Exception versionCheckException) {
            Logger.log("Landmark", "Failed to handle landmarks migration for version 5.8.0 and below",
                    Logger.FILE_ONLY);
        }
    }

    /**
     * Approves a stored pending terms-of-use bundle, if there is one
     */
    private void handlePendingTOS()
    {
        TosPendingBundle tosData = null;
        // The bundle stays in configuration until updateTermsOfUse succeeds, so a failed send is
        // tried again on the next refresh.
        if ((tosData = Configurator.get().getAsType("tosPendingBundle", TosPendingBundle.class)) != null)
            updateTermsOfUse(tosData.getTosId(), TermsUpdateOperationStatus.Approved, tosData.getTapTimestamp());
    }

    /**
     * Needs the distracted-driving addon, an active trip and a known trip state. At 15 kph or
     * more, FixedPositionChanged false is dispatched every time, but the sound is limited to once
     * per 60 seconds. For example, a sound at 0 s means an event at 45 s is silent and one at 61 s
     * plays. Alerts sound mode gets a beep, other modes get a voice prompt.
     */
    private void informDeviceMovementEventOccurred() {

        if (Configurator.get().getBoolean("distractedDrivingAddon") &&
                trip != null &&
                trip.isActive()) {
            com.elrelia.mobile.asimov.domain.TripState currentTripState =
                    trip.getState();

            if (currentTripState != null)
            {
                double currentSpeed = currentTripState.currentSpeed;
                if (currentSpeed >= MINIMUM_SPEED_FOR_DEVICE_MOVEMENT_EVENT_KPH)
                {
                    dispatchUpdateForDataType(DalDataTypeEnum.FixedPositionChanged, false);
                    // play sound if needed
                    if (Configurator.get().getBoolean("playSoundWithDeviceMovementEvent")) {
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
     * Lets startup code set the shared application context before or apart from construction.
     */
    public static void init(Context applicationContext)
    {
        mApplicationContext = applicationContext;
    }


    /**
     * Not for V5, quick-locator or manager-only users. The request repeats daily after a one-day
     * initial delay. It is queued with plain enqueue, so several may exist;
     * cancel24HTimerForOffDutyState removes all of them by tag.
     */
    private void init24HTimerForOffDutyState() {
        DriverInfo driverInfo = getDriverInfo();

        if (driverInfo != null && !driverInfo.isV5User()
                && !driverInfo.isQuickLocator() && !driverInfo.isManagerOnly()) {

            Logger.log("OffDutyStateWorker", "Enqueuing Off-Duty 24 hours timer.",
                    Logger.INFO);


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
     * True when the dotted version is strictly newer than major.minor.build, comparing numbers
     * field by field. "7.7.0" against 7,7,0 is false, and "7.10.0" is true because 10 > 7 as
     * numbers. Empty input returns true, and so does any exception, such as "7.7" (no third part)
     * or "7.7.0-beta" (parse error).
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
     * Starts the badge-count, mobile-parameter and posted-speed threshold requests without waiting
     * for them, and reports the current language. It then dispatches UserDataUpdate with null to
     * mean success.
     */
    private void onUserUpdateCompleted(MultipleResults results) {
        getUnexposedNotificationsCounterFromServer();
        getMobileParametersV2(String.valueOf(Configurator.get().getInteger("vehicleId")), null, false);
        getPsThresholds();
        Persistence.get().getUserSettings().reportCurrentLanguage();
        Logger.log("Dal", "Successfully completed other calls to update user info");

        dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, null);
    }

    /**
     * Failure of any of the three parallel user-update requests is dispatched as UserDataUpdate
     * with RESPONSE_FAILED.
     */
    private void onUserUpdateFailed(OneReject oneReject) {
        dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.RESPONSE_FAILED);
    }

    /**
     * Runs after the six login requests succeed. Default user settings are created from the
     * current language when none are stored. DVIR, duty UI elements and vehicle info are then
     * fetched in parallel. The driver record is found by type among the earlier results, which
     * getUserInfo supplies. Login is dispatched with a Boolean on the full driver path and with
     * the earlier MultipleResults on the short path, so Login subscribers must accept both.
     */
    private void completeLoginSetup(DeferredManager dm, MultipleResults results) {

        handleTAC(false);

        getDynamicAttributesMetaData(true);
        if (Persistence.get().getUserSettings() == null) {
            UserSettings userSettings = new UserSettings();
            userSettings.setLanguageCulture(Lingver.getInstance().getLanguage());
            userSettings.setLanguageCultureOverride("false");
            Persistence.get().saveOrUpdate(userSettings);
        }
        Persistence.get().getUserSettings().reportCurrentLanguage();

        dm.when(getDvirForm(), getDutyStateUiElements(),
                getVehiclesInfo())
                .done(multipleResultsUIElements -> {

                    DriverInfo userInfo = null;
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

                    // A beacon user on a device without Bluetooth hardware ends login with
                    // NO_BLE_HARDWARE, and the post-login registrations are skipped.
                    if (userBeacon && !DeviceHelper.get().isBlueToothHardwareAvailable()) {
                        dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.NO_BLE_HARDWARE);
                        return;
                    }

                    // Full path: driver, not V5, not quick-locator, and either not a beacon user
                    // or a beacon user in demo mode. It chains mobile parameters, posted-speed
                    // thresholds, the demo vehicle and vehicle parameters before reporting
                    // success. Every other user only waits for mobile parameters.
                    if (userInfo.isDriver() && !v5User && !quickLocatorUser && (userBeacon && demoOverBLE || !userBeacon)) {
                        getMobileParametersV2(String.valueOf(Configurator.get().getInteger("vehicleId")), null, false)
                                .done(result -> {
                                    getPsThresholds().always((oneState, outcome, click) -> {
                                        getVehicleForDemoUser().done(voidResult -> {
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

                            Logger.log("Dal", tag, Logger.ERROR);
                            CrashReporter.enhanceCrashWithLog(String.format("Login fail: %s", tag));

                            dispatchUpdateForDataType(DalDataTypeEnum.Login, dalOutcomes);
                        });
                    } else {
                        getMobileParametersV2(String.valueOf(Configurator.get().getInteger("vehicleId")), null, false)
                                .done(v -> {
                                    onLoginSuccessfulActions(userBeacon);
                                    dispatchUpdateForDataType(DalDataTypeEnum.Login, results);
                                    // only when login was completed successfully, call the ending
                                    getUpdateForDataType(DalDataTypeEnum.UserInfoUpdated);
                                });
                    }
                }).fail(multipleResultsOneReject -> {

                    // Every request in this group rejects with a DalOutcomes, so the cast holds.
                    // The log and crash breadcrumb carry the tag of the request that failed.
                    String tag = String.format("Failed during login during this call: %s", ((DalOutcomes) multipleResultsOneReject.getReject()).getTag());

                    Logger.log("Dal", tag, Logger.ERROR);
                    CrashReporter.enhanceCrashWithLog(String.format("Login fail: %s", tag));

                    dispatchUpdateForDataType(DalDataTypeEnum.Login, multipleResultsOneReject);
                });
    }

    /**
     * Every request started by getInitialInfoAfterLogin rejects with a tagged DalOutcomes, which
     * makes the cast valid. Login is dispatched with the OneReject wrapper, not the bare outcome.
     */
    private void reportLoginFailure(OneReject oneReject) {
        String tag = String.format("Failed during login during this call: %s", ((DalOutcomes) oneReject.getReject()).getTag());

        Logger.log("Dal", tag, Logger.ERROR);
        CrashReporter.enhanceCrashWithLog(String.format("Login fail: %s", tag));

        dispatchUpdateForDataType(DalDataTypeEnum.Login, oneReject);
    }

    /**
     * Runs on the thread that onAppVersionChange creates, so CallingThread subscribers get
     * AppVersionChanged there. The device is registered again, and addon-dependent data is fetched
     * once addons return. Critical conditions are cleared and stored data is migrated. The
     * language is reported when no user settings exist, and posted-speed thresholds are fetched
     * for drivers.
     */
    private void handleAppVersionChange(String oldVersion, String currentVersion) {
        Dal.getInstance().dispatchUpdateForDataType(DalDataTypeEnum.AppVersionChanged, null);

        Logger.log(
                "AppVersion",
                String.format(Locale.ENGLISH, "OnAppVersionChange Old[%s] | New and current[%s]",
                        oldVersion, currentVersion),
                Logger.INFO
        );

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
            Logger.log("Dal", "getting mobile meta data from remote on version upgrade - Failed!", Logger.ERROR);
        });

        CriticalConditionsDBManager.getInstance().clearAllCriticalConditionsFromDBOnVersionUpgrade();
        handleDutyStateDataMigration();
        handleLandmarkOuIdValueMigration(currentVersion, oldVersion);

        GRUserProperties.getInstance().requestUpdatesFromFireBase();
        sendDutyModeUpdateIfNeeded(1);

        fixDutyStateIfNoDutyStateAddon(oldVersion);

        if (Persistence.get().
                getUserSettings() == null) {

            reportCurrentLanguageAfterUpgrade();
        }

        DriverInfo driverInfo = getDriverInfo();
        if (driverInfo != null && driverInfo.isDriver())
        {
            getPsThresholds();
        }
        FcmPushManager.INSTANCE.updateFcmToken("Application upgrade");
    }

    /**
     * Only the first stage of updateDriverData reaches here, and currentTrigger is not reset on
     * this path. UNIQUE_TREATMENT tells UserDataUpdate subscribers that this failure came from
     * that stage.
     */
    private void onUpdateDriverDataFailed(OneReject oneReject) {
        Logger.log("Dal", "Failed to complete updateDriverData");
        dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.UNIQUE_TREATMENT);
    }


    /**
     * Registers the GPS and doze receivers, plus the Bluetooth receiver for beacon users, and lets
     * the duty-state push handler subscribe.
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

    /**
     * Sends the stored refresh token to the server logout endpoint and ignores the result. Nothing
     * is sent when no token is stored.
     */
    private void preformLogoutInServer() {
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
     * Register methods reuse the kept receiver instance and register it again on each call. The
     * constructor and onLoginSuccessfulActions both call them.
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

    /**
     * Sends the trigger name, what changed and the current Date as text. It sends nothing while
     * the trigger is NotSet, so only labelled refreshes are reported.
     */
    private void  sendMonitorUserConfigurationChanged(String whatWeUpdated)
    {
        if (currentTrigger == DriverUpdateMonitorMessageTrigger.NotSet)
        {
            return;
        }

        HashMap<String, String> dic = new HashMap<>();
        dic.put("Trigger", currentTrigger.name());
        dic.put("WhatWeUpdated",whatWeUpdated);
        dic.put("UpdateTime",new Date().toString());
        MonitorMessageManager.getInstance().sendUserConfigurationChanged(dic);
    }

    /**
     * Unregister methods act only when a receiver is kept, then clear the field, so the next
     * register call builds a fresh receiver.
     */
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
     * Order matters: unitIdForLogs copies the old unitId before unitId is replaced by the mobile
     * device id. For example, unitId 500 and device id 900 end as unitIdForLogs 500 and unitId
     * 900.
     */
    private void updateMobileRegistrationData(MobileDevice mobileDevice) {
        Configurator.get().updateConfigurationAndSyncToDB("mobileDeviceInternalId", mobileDevice.realmGet$mobileDeviceInternalId());
        Configurator.get().updateConfigurationAndSyncToDB("unitIdForLogs", Configurator.get().getInteger("unitId"));
        Configurator.get().updateConfigurationAndSyncToDB("unitId", mobileDevice.realmGet$mobileDeviceInternalId());
        Configurator.get().updateConfigurationAndSyncToDB("isMobileDeviceIdentified", true);
    }



    //region Preferences settings

    /**
     * Handles the app preferences object and updates what's needed by the configuration.
     *
     * @param vehicleParameter vehicle parameter object
     */
    private void updatePreferences(List<VehicleParameter> vehicleParameter) {
        Persistence.get().upsertCommonDB(vehicleParameter);
        Map<String, String> vehicleParams = new HashMap<>();
        for (VehicleParameter param : vehicleParameter) {
            vehicleParams.put(param.realmGet$name(), param.realmGet$value());
        }
        boolean isEnabledSensors;
        boolean isBlindMode;

        String beaconSignalStrength = vehicleParams.get("BeaconStartTripSignalStrength");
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
        // A missing value counts as "0". The profile is on only when the parsed number equals 1,
        // so "1" and "1.0" both turn it on.
        double blindMode = Double.valueOf(TextUtils.isEmpty(blindProfile) ? "0" : blindProfile);
        isBlindMode = (1 == blindMode) ? true : false;
        if (isBlindMode != Configurator.get().getBoolean("blindProfile")) {
            Configurator.get().updateConfigurationAndSyncToDB("blindProfile", isBlindMode);
        }


        String inst_speed_alert = vehicleParams.get("SpeedAlert");
        if (!StringUtils.isBlank(inst_speed_alert)) {
            // A zero is replaced by the current setting, so 0 means keep. For example, "0" with a
            // current value of 80 writes nothing, and "90" writes 90.0. The new value is stored as
            // a double but compared against the stored integer.
            double inst_speed_alert_double = Double.valueOf(inst_speed_alert);
            if (inst_speed_alert_double == 0) {
                inst_speed_alert_double = Configurator.get().getInteger("speedAlert");
            }
            if (inst_speed_alert_double != Configurator.get().getInteger("speedAlert")) {
                Configurator.get().updateConfigurationAndSyncToDB("speedAlert", inst_speed_alert_double);
            }
        }
        String sensitivity = vehicleParams.get("Sensitivity");
        if (!StringUtils.isBlank(sensitivity)) {
            // Same zero-means-keep rule as the speed alert, applied to the acceleration
            // sensitivity factor.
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
            // Only the value 1 enables sensors; any other integer disables them.
            isEnabledSensors = (Integer.parseInt(enabledSensors) == 1) ? true : false;
            if (isEnabledSensors != Configurator.get().getBoolean("enabledSensors")) {
                Configurator.get().updateConfigurationAndSyncToDB("enabledSensors", isEnabledSensors);
                Logger.log("VehicleConfigurationUpdaterHelper",
                        "SENSORS_REPORT_ENABLED TO: " + isEnabledSensors + " in VehicleConfigurationUpdaterHelper.updatePreferences()",
                        Logger.INFO);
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
                        Logger.INFO);
            }
        }
    }

    /**
     * Special method to call when logging in as a Demo user and the VSP changed (device should update VSP)
     */
    private void updateVspProfile() {
        // -1 means no new profile. The VSP is reloaded only when the new profile id differs from
        // profileVersion; getVehicleForDemoUser sets vspProfileNew before calling this.
        int newProfileId = Configurator.get().getInteger("vspProfileNew");
        if (newProfileId != -1 && Configurator.get().getInteger("profileVersion") != newProfileId) {
            Logger.log(Dal.class.getSimpleName(), "About to update VSP after demo user login with profileID: " + newProfileId,
                    Logger.DEBUG);
            mVspService.externalVspLoad();
            Logger.log(Dal.class.getSimpleName(), "Update VSP profile id: " + newProfileId + " completed",
                    Logger.DEBUG);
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

    /**
     * onBatteryStateChange already dispatches BatteryCriticalStateForUI. This method then
     * dispatches BatteryCriticalState too, so both data types receive the new value.
     */
    public void batteryIsBelowCriticalThreshold(boolean isBelowThreshold) {
        onBatteryStateChange(isBelowThreshold);
        if (isBelowThreshold) {
            MonitorMessageManager.getInstance().sendGeneralEvent("batteryCritical");
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BatteryCriticalState, isBelowThreshold);
    }

    /**
     * When on duty every sound may play. Otherwise every speed-limit type except FLEET may play.
     */
    public boolean canPlaySound(SpeedLimitType speedLimitType) {
        if (MobileDutyStatusModel.getActualDutyMode() == MobileDutyStateEnum.OnDuty) {
            return true;
        }
        return speedLimitType != SpeedLimitType.FLEET;
    }

    /**
     * Cancels the WorkManager to show user a Bt permission reminder notification
     */
    public void cancel24HTimerForBTPermissionsRequired() {
        // Cancels all work tagged for the Bluetooth-permission reminder and removes its
        // notification. This undoes init24HTimerForBTPermissionsRequired.
        FeatureLogger.INSTANCE.log(FeatureLoggerType.BtPermissionWorker, "Dal", "Canceling Off-Duty 24 hours timer.", 800);
        WorkManager.getInstance(Application.getContextFromApplicationClass()).cancelAllWorkByTag("BtPermissionWorker");
        notificationPublisher.cancelBtPermissionReminderNotification();
    }

    /**
     * Allows other modules to cancel an ongoing DAL network call
     *
     * @param callToken an ID for the call, returned when request was fired
     */
    public void cancelNetworkCallById(long callToken) {
        // Does nothing when no call is stored under the id; otherwise it cancels the call and
        // drops its entry.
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
        // Both outcomes dispatch a ChangePasswordResponse. On failure, an unknown host gives
        // "Network exception". An ErrorResponse gives its error code as text, and any other
        // throwable fails the cast and also gives "Network exception".
        dataProvider.changePassword(key, newPassword, new NetworkManager.GeneralNetworkCallback<ChangePasswordResponse>() {
            @Override
            public void onSuccess(ChangePasswordResponse response) {
                dispatchUpdateForDataType(DalDataTypeEnum.ChangePassword, response);
            }

            @Override
            public void onFail(Throwable error) {
                String errorInfo;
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

        Logger.log("RepeatLogRequest", "Checking repeating log request", Logger.FILE_ONLY);

        repeatLogRequestThread.execute(new Runnable() {
            @Override
            public void run() {
                // Only send another request if the previous one is done.
                if (isRepeatLogRequestInProgress.compareAndSet(false, true)) {

                    long repeatLogPeriodInDays = Configurator.get().getLong("repeatLogsPeriod");
                    if (repeatLogPeriodInDays > 0) {
                        long lastRepeatLogSendingTimeStamp = Configurator.get().getLong("lastRepeatLogSendingTimeStamp");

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
                                            // A result of -1 means the email failed, so the
                                            // timestamp is left alone and the next check tries
                                            // again.
                                            if (result != -1) {
                                                // Stores the timestamp to preferences, so a repeated log request will be made only after the user-defined period.
                                                Configurator.get().updateConfigurationAndSyncToDBNow("lastRepeatLogSendingTimeStamp", System.currentTimeMillis());
                                            } else {
                                                Logger.log("RepeatLogRequest", "Failed to send email with logs to support", Logger.FILE_ONLY);
                                            }
                                            // On success or on failure, the previous request is done, so allow new request to be sent.
                                            isRepeatLogRequestInProgress.set(false);
                                        }
                                    });

                        } else {
                            isRepeatLogRequestInProgress.set(false);
                            Logger.log("RepeatLogRequest",
                                    "Repeat log request is too early. Status: RepeatLogPeriodInDays: (" + repeatLogPeriodInDays + ")" +
                                            " ||| Elapsed time in MS: (" + (System.currentTimeMillis() - lastRepeatLogSendingTimeStamp) + ")",
                                    Logger.FILE_ONLY);
                        }
                    } else {
                        isRepeatLogRequestInProgress.set(false);
                        Logger.log("RepeatLogRequest", "Firebase parameter (repeatLogPeriodInDays) is set to: " + repeatLogPeriodInDays, Logger.FILE_ONLY);
                    }
                } else {
                    Logger.log("RepeatLogRequest", "Busy sending repeating logs, so not sending again.", Logger.FILE_ONLY);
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
        // Dispatches the SSO answer, or RESPONSE_FAILED on failure, as SsoCheckResult.
        dataProvider.checkSsoNeeded(email, new NetworkManager.GeneralNetworkCallback<SsoResponse>() {
            @Override
            public void onSuccess(SsoResponse response) {
                dispatchUpdateForDataType(DalDataTypeEnum.SsoCheckResult, response);
            }

            @Override
            public void onFail(Throwable error) {
                dispatchUpdateForDataType(DalDataTypeEnum.SsoCheckResult, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    /**
     * Deletes the default vehicle when the BLE demo fix is enabled and the user is a beacon user
     */
    public void deleteDefaultVehicleIfNeeded() {
        // Deletes the stored default vehicle only when the split handler's BLE demo flag is on and
        // the user is a beacon user.
        SplitHandler splitHandler = ((Application) Application.getContextFromApplicationClass()).getSplitHandler();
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
        // apply() writes in the background, so a read right after may still see the old value in
        // another process, but not in this one.
        FeatureLogger.INSTANCE.log(FeatureLoggerType.Beacons, "Dal", "Default vehicle: Deleting default vehicle", 900);
        final String SHARED_PREFS_FILE = "com.elrelia.mobile.asimov.be.session.VEHICLE_INFO";
        final String DEFAULT_VEHICLE_SHARED_PREFS_KEY = "com.elrelia.mobile.asimov.be.session.vehicle_info";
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

        if (mSubscribers.containsKey(dataType)) {

            Iterator iterator = mSubscribers.get(dataType).iterator();
            DalUpdatableInterface subscriber;
            WeakReference<DalUpdatableInterface> ref;

            while (iterator.hasNext()) {
                ref = (WeakReference<DalUpdatableInterface>) iterator.next();
                subscriber = ref.get();

                if (subscriber != null) { // the object has not been Garbage Collected.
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
        // Only checks that a callee was passed. The parameter is not used in any other way.
        if (callee == null) {
            throw new IllegalArgumentException("The calling class for this method should ONLY be UserConfigurationChangesHelper");
        } else {
            dispatchUpdateForDataType(dataType, object);
        }
    }
    //endregion

    public Promise<Void, DalOutcomes, Void> getAddons(boolean forceUpdateConfigsByAddons) {
        // Compares the new addon list with the stored one by id. When forced or when anything was
        // added, removed or updated, it stores the list and sets each config flag from the
        // presence of its addon id. It raises the change-pending flag only when an older list
        // existed, then persists once, dispatches UserInfoUpdated and tells the lifecycle service.
        // The promise resolves whether or not anything changed.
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
                if (forceUpdateConfigsByAddons || !added.isEmpty() || !removed.isEmpty() || !updated.isEmpty()) {

                    if (!oldAddons.isEmpty()) {
                        Logger.log("Dal", "Setting User Configuration Change pending in getAddons to true... popup will appear soon...", Logger.DEBUG);
                        isUserConfigurationChangePending.set(true);
                    }

                    SparseArray<String> addonsMap = new SparseArray<>();
                    for (Addons addon : successResponse) {
                        addonsMap.put(addon.realmGet$id(), addon.realmGet$name());
                    }
                    Addons.clearAddons();
                    Addons.saveToDb(successResponse);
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
                    // Stores the ordinal of the association type, Api when its addon is present
                    // and Manual otherwise.
                    Configurator.get().updateConfigurations("driverAssociationType", addonsMap.get(103) != null ? DriverAssociationType.Api.ordinal() : DriverAssociationType.Manual.ordinal());
                    Configurator.get().updateConfigurations("shouldShowVideoEvents", addonsMap.get(111) != null);
                    LiveCoachingManager.INSTANCE.setAddonEnabled(addonsMap.get(122) != null);
                    Configurator.get().updateConfigurations("geofenceSettingsSwitchEnforcer", addonsMap.get(125) != null);
                    Configurator.get().updateConfigurations("liveFleetForDriverAddon", addonsMap.get(124) != null);
                    Configurator.get().updateConfigurations("silentModeAddon", addonsMap.get(129) != null);
                    boolean isOnOffDuty = addonsMap.get(71) != null;
                    // OnOffDutyAddonChanged is dispatched only when the flag actually flips.
                    if (isOnOffDuty != Configurator.get().getBoolean("isOnOffDutyAddonEnabled")) {
                        Configurator.get().updateConfigurations("isOnOffDutyAddonEnabled", isOnOffDuty);
                        dispatchUpdateForDataType(DalDataTypeEnum.OnOffDutyAddonChanged, isOnOffDuty);
                    }

                    if (addonsMap.get(27) != null)
                        Configurator.get().updateConfigurations("deployment.submode", "elrelia-consumer");
                    else
                        Configurator.get().updateConfigurations("deployment.submode", "elrelia-fleet");


                    // Beacon mode is on when either of two addon ids is present. Which one is
                    // present picks the logged BLE mode and the allowed UUID.
                    boolean isBle =
                            addonsMap.get(58) != null ||
                                    addonsMap.get(30) != null;

                    Configurator.get().updateConfigurations("isBleUser", isBle);
                    if (!oldAddons.isEmpty()) {
                        UserConfigurationChangesHelper.get().onAddonsChanged(oldAddons, successResponse);
                    }

                    // Only switches associate-all on. It is never switched off on this path.
                    if (!isBle && !Configurator.get().getBoolean("isVehicleBtAssociationAddonEnabled")) {
                        Configurator.get().updateConfigurations("isAssociateAllEnabled", Boolean.TRUE);
                    }

                    // When the beeper-removal addon is on and sounds are in alerts mode, sound
                    // effects are moved to On.
                    if (Configurator.get().getBoolean("removeBeeperAddon") &&
                            SoundEffectsState.Companion.isCurrentStateAlerts()) {
                        Configurator.get().updateConfigurations("soundEffectsState", SoundEffectsState.On.getTypeId());
                    }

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

                    Configurator.get().persistConfigToDBNow();
                    Logger.log("Dal", "Dispatching UserInfoUpdate in getAddons. isUserConfigurationChangePending [" + isUserConfigurationChangePending.get() + "]", Logger.FILE_ONLY);
                    dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, successResponse);
                    sendMonitorUserConfigurationChanged("addons");
                    LifecycleService.sendMessage(LifecycleService.ADDONS_UPDATED, 0L);
                }
                result.resolve(null);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                result.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getAddons"));
            }
        });

        return result.promise();
    }

    public void getApplicationInformation() {
        // Dispatches the minimum supported Android version string, or RESPONSE_FAILED, as
        // MinimumVersionSupported.
        dataProvider.getApplicationGeneralInfo(new NetworkManager.GeneralNetworkCallback<AppInfo>() {
            @Override
            public void onSuccess(AppInfo successResponse) {
                String minVersionString = successResponse.getAndroidMinSupportedVersion();
                dispatchUpdateForDataType(DalDataTypeEnum.MinimumVersionSupported, minVersionString);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                dispatchUpdateForDataType(DalDataTypeEnum.MinimumVersionSupported, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    void getComplianceEventsForDriverByDate(int driverId, String fromDate, String toDate) {
        complianceEventsDal.getComplianceEventsForDriverByDate(driverId, fromDate, toDate);
    }

    /**
     * Nothing is dispatched until a location has been stored.
     */
    public void getCurrentGpsAccuracy() {
        Location lastLocation = Persistence.get().getLastLocation();
        if (lastLocation != null) {
            dispatchUpdateForDataType(DalDataTypeEnum.GPSAccuracyChanged, lastLocation.getAccuracy());
        }
    }

    /**
     * Loads lazily from Persistence, but not while logging out, so during logout it returns the
     * cached value or null.
     */
    public OuInfo getCurrentOuInfo() {
        if (currentUserOuInfo == null && !Application.isLoggingOut()) {
            currentUserOuInfo = Persistence.get().getOuInfo();
        }
        return currentUserOuInfo;
    }

    /**
     * Non-beacon users and beacon users in an active trip get unitId. Beacon users outside a trip
     * get the mobile device id; for example, with unitId 500 and device id 900, an idle beacon
     * user gets 900.
     */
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

    /**
     * Loads lazily from Persistence, but not while logging out. It returns null when nothing is
     * stored, and many callers here dereference the result directly.
     */
    public DriverInfo getDriverInfo() {
        if (currentLoggedInUserDriverInfo == null && !Application.isLoggingOut()) {
            currentLoggedInUserDriverInfo = Persistence.get().getDriverInfo();
        }
        return currentLoggedInUserDriverInfo;
    }

    /**
     * Replaces any ranking-board request already in flight, and the callbacks drop the token
     * before dispatching.
     */
    public void getDriverRankboardByOuId(int ouId) {
        Long callId = GET_RANKBOARD;
        cancelNetworkCallById(callId);
        Call<List<RankboardResponse>> rankboardCall = dataProvider.getRankingboardByOuId(ouId,
                new NetworkManager.GeneralNetworkCallback<List<RankboardResponse>>() {
            @Override
            public void onSuccess(List<RankboardResponse> successResponse) {
                getNetworkCallTokens(Dal.this).remove(GET_RANKBOARD);
                dispatchUpdateForDataType(DalDataTypeEnum.RankboardUpdate, successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                getNetworkCallTokens(Dal.this).remove(GET_RANKBOARD);
                dispatchUpdateForDataType(DalDataTypeEnum.RankboardUpdate, DalOutcomes.RESPONSE_FAILED);
            }
        });
        networkCallTokens.put(callId, rankboardCall);
    }

    /**
     * Returns -1 when no driver record is available.
     */
    public int getDriverUserId() {
        DriverInfo driverInfo = getDriverInfo();
        if (driverInfo != null) {
            return driverInfo.realmGet$userId();
        }
        return -1;
    }

    /**
     * Metadata is saved before the user attributes are requested, because getDynamicAttributes
     * reads the saved metadata to find the responder attribute.
     */
    public void getDynamicAttributesMetaData(boolean withUserAttributesUpdate) {
        if (!Configurator.get().getBoolean("realTimeGpsAddon")) {
            return;
        }
        Logger.log("RealTimeGps", "Dal - Requesting Dynamic attributes meta data with user atributes update [" + withUserAttributesUpdate + "]", Logger.FILE_ONLY);
        dataProvider.getDynamicAttributesMetaData(new NetworkManager.GeneralNetworkCallback<DynamicAttributesMetadataResponse>() {
            @Override
            public void onSuccess(DynamicAttributesMetadataResponse successResponse) {
                if (successResponse != null) {
                    Persistence.get().saveDynamicAttributesMetaData(successResponse);
                    if (withUserAttributesUpdate) {
                        getDynamicAttributes();
                    }
                }
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                Logger.log("RealTimeGps", "Failed to retrieve data from server with exeption: " + exceptionResponse.getMessage(), Logger.FILE_ONLY);
            }
        });
    }

    /**
     * Forwards the provider's result or error to the caller's callback unchanged.
     */
    public void getElreliaInfo(NetworkManager.GeneralNetworkCallback<ElreliaInfo> callback) {
        dataProvider.getElreliaInfo(new NetworkManager.GeneralNetworkCallback<ElreliaInfo>() {
            @Override
            public void onSuccess(ElreliaInfo successResponse) {
                callback.onSuccess(successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                callback.onFail(exceptionResponse);
            }
        });
    }

    /**
     * Stores the yellow and red idling thresholds in seconds from the central settings, as
     * integers. The promise rejects with null on failure.
     */
    public Promise<Void, Void, Void> getIdlingThresholds() {
        Deferred result = new DeferredObject<Void, Void, Void>();
        dataProvider.getIdlingThresholds(new NetworkManager.GeneralNetworkCallback<IdlingThresholds>() {
            @Override
            public void onSuccess(IdlingThresholds successResponse) {
                Double yellowThreshold = (double) successResponse.realmGet$minimumIdlingSeconds();
                Double redThreshold = (double) successResponse.realmGet$redEventIdlingSeconds();
                Configurator.get().updateConfigurationAndSyncToDB("idlingLevelYellowThresholdFromCentral", yellowThreshold.intValue());
                Configurator.get().updateConfigurationAndSyncToDB("idlingLevelRedThresholdFromCentral", redThreshold.intValue());
                result.resolve(null);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                result.reject(null);
            }
        });
        return result.promise();
    }

    /**
     * Runs six requests in parallel. All must resolve for completeLoginSetup; the first rejection
     * goes to reportLoginFailure.
     */
    public void getInitialInfoAfterLogin() {
        DeferredManager deferredManager = new DefaultDeferredManager();
        Dal dal = this;
        deferredManager.when(getUserInfo(), getMobileMetaDataV4(), getAddons(false), getOuInfo(), getPreferences(true),
                registerMobileDevice()).done(results -> dal.completeLoginSetup(deferredManager, results))
                .fail(reject -> dal.reportLoginFailure(reject));
    }

    /**
     * Delegates to landmarksDal with no extra options.
     */
    public void getLandmarks(Location location) {
        landmarksDal.getLandmarks(location, null, true);
    }

    /**
     * Sorts trips by session id, oldest first, then clears the whole stored trip-history table and
     * saves only this response, so earlier stored ranges are replaced too.
     */
    public void getLocalTripsByDateNetworkOnly(String fromDate, String toDate, int driverId, int ouId) {
        Long callId = GET_TRIPS_BY_DATE_NETWORK_CALL_ID;
        cancelNetworkCallById(callId);
        NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>>() {
            @Override
            public void onSuccess(List<TripHistoryResponse> successResponse) {
                getNetworkCallTokens(Dal.this).remove(GET_TRIPS_BY_DATE_NETWORK_CALL_ID);
                Collections.sort(successResponse, new Comparator<TripHistoryResponse>() {
                    @Override
                    public int compare(TripHistoryResponse o1, TripHistoryResponse o2) {
                        return Long.compare(o1.realmGet$tripSessionId(), o2.realmGet$tripSessionId());
                    }
                });
                TripHistoryResponse.clearFromDb();
                TripHistoryResponse.saveToDbNow(successResponse);
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                getNetworkCallTokens(Dal.this).remove(GET_TRIPS_BY_DATE_NETWORK_CALL_ID);
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, DalOutcomes.RESPONSE_FAILED);
            }
        };
        Call<List<TripHistoryResponse>> tripsHistoryCall = dataProvider.getTripsHistoryByDate(getDeviceTypesForTripHistoryRestCall(),
                driverId, fromDate, toDate, ouId, callback);
        networkCallTokens.put(callId, tripsHistoryCall);
    }

    /**
     * Returns the database contents at once. The network result arrives later as
     * TripsByPeriodUpdated.
     */
    public List<TripHistoryResponse> getLocalTripsByDateWithNetworkRefresh(String fromDate, String toDate, int driverId, int ouId) {
        getLocalTripsByDateNetworkOnly(fromDate, toDate, driverId, ouId);
        return getTripHistoryByDate(fromDate, toDate, ouId);
    }

    /**
     * The first device's id is stored as mobileDeviceInternalId, and also as unitId for beacon
     * users not in a trip, which matches getCurrentUnitId. An empty list changes nothing but still
     * resolves.
     */
    public Promise<List<MobileDevice>, Throwable, Void> getMobileDevice() {
        Deferred deferred = new DeferredObject<List<MobileDevice>, Throwable, Void>();
        dataProvider.getMobileDevice(new NetworkManager.GeneralNetworkCallback<List<MobileDevice>>() {
            @Override
            public void onSuccess(List<MobileDevice> successResponse) {
                if (!successResponse.isEmpty()) {
                    Configurator.get().updateConfigurationAndSyncToDB("mobileDeviceInternalId", successResponse.get(0).realmGet$mobileDeviceInternalId());
                    boolean isBle = Configurator.get().getBoolean("isBleUser");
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
                deferred.resolve(successResponse);
            }

            @Override
            public void onFail(Throwable exceptionResponse) {
                deferred.reject(exceptionResponse);
            }
        });
        return deferred.promise();
    }

    public Trip getTrip() {
        return trip;
    }

    /**
     * When injection left the field null it is resolved from the root injector. It returns null
     * only if that also fails.
     */
    public TripManager getTripManager() {
        if (mTripManagement==null) { // injection did not set it, resolve it from the root injector
            mTripManagement = DI.getRootInjector().getInstance(TripManagement.class);
        }
        if (mTripManagement != null) {
            return mTripManagement.getTripManager();
        } else {
            return null;
        }
    }

    /**
     * The four server URLs and both notification gaps are always overwritten, while the optional
     * values are written only when non-empty. Everything is persisted at once before resolving.
     */
    public Promise<Void, DalOutcomes, Void> getMobileMetaDataV4() {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();
        dataProvider.getMobileMetaDataV4(new NetworkManager.GeneralNetworkCallback<MobileMetaDataV4>() {
            @Override
            public void onSuccess(MobileMetaDataV4 response) {

                final Configurator configurator = Configurator.get();
                configurator.updateConfigurations("dataServerUrl", response.getDataServerUrl());
                configurator.updateConfigurations("dataServerUrlFallback", response.getDataServerUrlFallback());
                configurator.updateConfigurations("logServerUrl", response.getLogServerUrl());
                configurator.updateConfigurations("logServerUrlFallback", response.getLogServerUrlFallback());
                configurator.updateConfigurations("criticalConditionMinNotificationGapInMinutes", response.getCriticalConditionMinNotificationGapInMinutes());
                configurator.updateConfigurations("onOffDutyMinNotificationGapInMinutes", response.getOnOffDutyMinNotificationGapInMinutes());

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

    /**
     * A userId of "0" sends an empty user list. Failure also resolves, so login carries on with
     * stored parameters. User parameters are parsed before vehicle parameters.
     */
    public Promise<Void, DalOutcomes, Void> getMobileParametersV2(String userId, List<String> devicesId, boolean shouldUpdateSdkConfigForBeaconUser) {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();
        List<String> usersId = new ArrayList<>();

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
                if (shouldUpdateSdkConfigForBeaconUser)
                    ModulesConfigurator.INSTANCE.updateConfigurations(Drive.INSTANCE, true);
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable ex) {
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
     * Returns stored notifications at once. On success, insights are cleared and new data is saved
     * unless the driver has a blind profile. All are then marked exposed and the refreshed list is
     * dispatched.
     */
    public List<NotificationEntity> getNotificationCenterEntitiesWithNetworkUnmanaged() {
        dataProvider.getNotificationCenterData(new NetworkManager.GeneralNetworkCallback<List<NotificationEntity>>() {
            @Override
            public void onSuccess(List<NotificationEntity> data) {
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

    /**
     * Sums bit flags: periods 1+4+8+16 = 29, leaving out 2, and entities 1+2 = 3. The query string
     * becomes "29~3~4".
     */
    public void getOUHotSpots() {
        int[] periodEnum = {1, 2, 4, 8, 16};
        String yearCycle = String.valueOf(periodEnum[0] + periodEnum[2] + periodEnum[3] + periodEnum[4]);
        int[] entityEnum = {1, 2};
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

    /**
     * Lists entities by type, ordered by "Name", with no search text, paged.
     */
    public Promise<PaginatedListResponse<OuEntity>, String, Void> getOUs(int entityType, int pageNumber, int pageSize) {
        return getEntities(entityType, false, true, false, null, false, null, "Name", false, pageNumber, pageSize);
    }

    /**
     * sync from network only - and dispatch  to whoever has been subscribing
     */
    public void getOtherUserTripsByDateNetworkOnly(String fromDate, String toDate, int driverId, int ouId) {

        cancelNetworkCallById(GET_TRIPS_BY_DATE_NETWORK_CALL_ID);

        NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>> callback = new NetworkManager.GeneralNetworkCallback<List<TripHistoryResponse>>() {
            @Override
            public void onSuccess(List<TripHistoryResponse> response) {
                getNetworkCallTokens(Dal.this).remove(GET_TRIPS_BY_DATE_NETWORK_CALL_ID);
                if (RtaManager.INSTANCE.isRtaNeeded()) {
                    response.forEach(tripHistoryResponse -> {
                        String driverFullName = tripHistoryResponse.getDriverName();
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
                getNetworkCallTokens(Dal.this).remove(GET_TRIPS_BY_DATE_NETWORK_CALL_ID);
                dispatchUpdateForDataType(DalDataTypeEnum.TripsByPeriodUpdated, DalOutcomes.RESPONSE_FAILED);
            }
        };

        Call<List<TripHistoryResponse>> cancelable;
        if(shouldUseVehicleOrientedApis()) {
            cancelable = dataProvider.getTripsHistoryByDateForVehicle(getDeviceTypesForTripHistoryRestCall(), driverId, fromDate, toDate, callback);
        } else {
            cancelable = dataProvider.getTripsHistoryByDate(getDeviceTypesForTripHistoryRestCall(), driverId, fromDate, toDate, ouId, callback);
        }
        networkCallTokens.put(GET_TRIPS_BY_DATE_NETWORK_CALL_ID, cancelable);

    }

    /**
     * Returns the stored tree at once. When forced, the fresh tree is dispatched only after it has
     * been saved.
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

    /**
     * Acts only when the response differs from the cached OU. The change helper is told only if an
     * earlier OU existed. ouId and rootOuId are saved, UserInfoUpdated is dispatched and analytics
     * properties are set when the name is known. It resolves after any successful response.
     */
    public Promise<Void, DalOutcomes, Void> getOuInfo() {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();
        dataProvider.getOuInfo(new NetworkManager.GeneralNetworkCallback<OuInfo>() {
            @Override
            public void onSuccess(OuInfo response) {

                OuInfo currentUserOuInfo = getCurrentOuInfo();
                if (response.equals(currentUserOuInfo) == false) {
                    setCurrentUserOuInfo(Dal.this, response);

                    if (currentUserOuInfo != null) { // only when a previous OU info exists
                        UserConfigurationChangesHelper.get().onOuInfoChanged(currentUserOuInfo, response);
                    }

                    Persistence.get().saveOrUpdate(response);

                    Configurator.get().updateConfigurations("ouId", response.realmGet$ouId());
                    Configurator.get().updateConfigurations("rootOuId", response.realmGet$rootOuId());
                    Configurator.get().persistConfigToDBNow();

                    Logger.log("Dal", "Dispatching UserInfoUpdate in getOuInfo (which might cause popup to appear", Logger.DEBUG);
                    dispatchUpdateForDataType(DalDataTypeEnum.UserInfoUpdated, response);

                    if (!TextUtils.isEmpty(response.realmGet$name())) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("Ou", String.valueOf(response.realmGet$ouId()));
                        hashMap.put("RootOu", String.valueOf(response.realmGet$rootOuId()));
                        hashMap.put("OuName", String.valueOf(response.realmGet$name()));
                        AnalyticsAgent.getInstance().addUserSuperProperty(hashMap);
                        AnalyticsAgent.getInstance().addEventSuperProperty(hashMap);
                    }
                    sendMonitorUserConfigurationChanged("OuInfo");
                }
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable ex) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getOuInfo()"));
            }
        });

        return deferred.promise();
    }

    /**
     * Uses the first preference record. distanceInMiles is set only outside user updates, and a
     * measurement-unit value of 0 means miles. An empty or null list resolves without changes.
     */
    public Promise<Void, DalOutcomes, Void> getPreferences(boolean isUserUpdating) {
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();

        dataProvider.getPrefernces(new NetworkManager.GeneralNetworkCallback<List<Prefernces>>() {
            @Override
            public void onFail(Throwable ex) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("getPreferences()"));
            }

            @Override
            public void onSuccess(List<Prefernces> data) {
                if (data != null && !data.isEmpty()) {
                    final Prefernces prefernces = data.get(0);
                    Prefernces.saveToDb(prefernces);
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
        // Resolves with the first score. An empty list rejects RESPONSE_EMPTY, "401" rejects
        // UNAUTHORIZED_REQUEST and other failures reject REQUEST_NETWORK_FAILED.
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
                if ("401".equals(ex.getMessage()))
                    deferred.reject(DalOutcomes.UNAUTHORIZED_REQUEST);
                else
                    deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED);
            }
        };

        if(shouldUseVehicleOrientedApis() && forVehicle) {
            dataProvider.getSafetyScoreForDriverByPeriodForVehicle(periodOptions, ouId, safetyScoresNetworkCallback);
        } else {
            dataProvider.getSafetyScoreForDriverByPeriod(periodOptions, ouId, safetyScoresNetworkCallback);
        }

        return deferred.promise();
    }

    /**
     * Combines a score, a levels distribution and a ranking into one scoreboard model dispatched
     * as SafetyScore. The ranking is requested with null dates. Any rejection dispatches
     * RESPONSE_FAILED.
     */
    public void getSafetyScoreInformationForDriverByPeriod(int safetyPeriodOptions, int safetyLevelsPeriodOptions, int ouId, boolean forRanking, boolean forLevels, boolean forScore) {
        DefaultDeferredManager deferredManager;
        deferredManager = new DefaultDeferredManager();
        Promise<SafetyScoreResponse, DalOutcomes, Void> scorePromise = getSafetyScoreForDriverByPeriod(safetyPeriodOptions, ouId, forScore);
        Promise<SafetyLevelsDistributionResponse, DalOutcomes, Void> levelsPromise = getSafetyLevelsForOuByPeriod(safetyLevelsPeriodOptions, ouId, forLevels, forScore);
        Promise<List<DriverRankingResponse>, DalOutcomes, Void> rankingPromise = getDriverRankingByDate(null, null, forRanking);
        deferredManager.when(scorePromise, levelsPromise, rankingPromise).done(new DoneCallback<MultipleResults>() {
            @Override
            public void onDone(final MultipleResults results) {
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

    /**
     * Dispatches the sensor data, or RESPONSE_FAILED, as OnSensorsDataObtained.
     */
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
        return TokenResponse.getTokenUnmanaged();
    }

    /**
     * Updates the one stored vehicle, then dispatches the full stored live-vehicle list.
     */
    public void getTrackedVehicle(int deviceId) {
        dataProvider.getTrackedVehicle(deviceId, new NetworkManager.GeneralNetworkCallback<LiveVehicleResponse>() {
            @Override
            public void onSuccess(LiveVehicleResponse response) {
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
        // An empty list dispatches RESPONSE_EMPTY. "401" gives UNAUTHORIZED_REQUEST and other
        // failures give RESPONSE_FAILED.
        dataProvider.getTripStatsForDriverByPeriod(periodOptions, new NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>>() {
            @Override
            public void onSuccess(List<TripSummaryWidgetResponse> response) {
                if (response.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, response.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                if ("401".equals(ex.getMessage()))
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
                if (response.size() > 0) {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, response.get(0));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_EMPTY);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                // Checks for a null throwable before reading its message.
                if (ex != null && "401".equals(ex.getMessage()))
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.UNAUTHORIZED_REQUEST);
                else
                    dispatchUpdateForDataType(DalDataTypeEnum.TripSummaryWidget, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }


    public void getTripStatsforOuByDate(int ouId,String startDate,String endDate)
    {
        dataProvider.getTripStatsForOuByDate(ouId,startDate,endDate,new NetworkManager.GeneralNetworkCallback<List<TripSummaryWidgetResponse>>()
        {
            @Override
            public void onSuccess(List<TripSummaryWidgetResponse> responses)
            {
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

    /**
     * Replaces any request already in flight under its id. Trips are sorted by session id, oldest
     * first, and dispatched without being saved.
     */
    public void getTripsByDateForTripsManagement(String startDate, String endDate, int pageIndex, int itemDisplayCount)
    {
        Long tripsCallId = GET_TRIPS_BY_DATE_TRIPS_EXPENSES_NETWORK_CALL_ID;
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

                // An empty stored period means save and dispatch. Otherwise the response is saved
                // and dispatched only when it differs from the stored trips, so an unchanged
                // refresh stays silent.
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
        // Dispatches trip geofences, or RESPONSE_FAILED, as TripGeoFences.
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
        // Stores the count on the cached driver and dispatches it. Without a driver record
        // UNIQUE_TREATMENT is dispatched instead.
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


    /**
     * Uses the first user returned and stamps updateTime, which the 30-minute check in
     * getUpdateForDataType reads. The terms flag is copied onto the cached record first. The
     * userId analytics property is always set. Only a changed user is saved, dispatched and given
     * a UserType property. The change-pending flag rises only when a previous user existed.
     */
    public Promise<DriverInfo, DalOutcomes, Void> getUserInfo()
    {
        final Deferred deferred = new DeferredObject();
        dataProvider.getCurrentUser(new NetworkManager.GeneralNetworkCallback<List<DriverInfo>>()
        {
            @Override
            public void onSuccess(List<DriverInfo> response)
            {
                DriverInfo responseUserObject = response.get(0);
                responseUserObject.realmSet$updateTime(new Date());
                if (currentLoggedInUserDriverInfo != null)
                {
                    currentLoggedInUserDriverInfo.realmSet$sholudApproveTerms(responseUserObject.realmGet$sholudApproveTerms());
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
                        Logger.log("ConfChange", "CurrentUserObject: " + currentUserObject, Logger.DEBUG);
                        Logger.log("ConfChange", "ResponseUserObject: " + responseUserObject, Logger.DEBUG);
                        isUserConfigurationChangePending.set(true);
                    }

                    UserConfigurationChangesHelper.get().onUserChangedRole(currentUserObject,responseUserObject);

                    Persistence.get().saveOrUpdate(responseUserObject);
                    // driverId is stored as a long.
                    Configurator.get().updateConfigurations("driverId", (long) responseUserObject.realmGet$userId().intValue());
                    Configurator.get().updateConfigurations("driverFirstName", responseUserObject.realmGet$firstName());
                    Configurator.get().updateConfigurations("driverName", String.format("%s %s", responseUserObject.realmGet$firstName(), responseUserObject.realmGet$lastName()));
                    Configurator.get().persistConfigToDBNow();
                    Logger.log("Dal", "Dispatching UserInfoUpdate in getUserInfo. (Might cause a popup)", Logger.DEBUG);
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
                    AnalyticsAgent.getInstance().addUserSuperProperty(userProps);

                    sendMonitorUserConfigurationChanged("UserInfo");
                }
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


    /**
     * Delegates to userDal.
     */
    public Promise<Void, DalOutcomes, Void> getUserSettings(boolean isAppInit)
    {
        return userDal.getUserSettings(isAppInit);
    }

    /**
     * Dispatches the V5 duty state, or REQUEST_NETWORK_FAILED, as V5DGetDutyState.
     */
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


    /**
     * Fetches the configured vehicle. A beacon user outside demo mode gets the stored vehicle
     * deleted and resolves. Otherwise the vehicle is saved, and a real unit id is stored and the
     * VSP updated. Beacon users resolve even without a unit id or vehicle, while other users
     * reject. On network failure it resolves when a stored vehicle exists.
     */
    public Promise<Void, DalOutcomes, Void> getVehicleForDemoUser()
    {

        final Deferred deferred = new DeferredObject();

        ArrayList<Integer> vehicleIds = new ArrayList<>();
        vehicleIds.add(Configurator.get().getInteger("vehicleId"));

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
                                if (bleMode && !beaconDemoMode)
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser delete and stop flow. this user should not have a default vehicle", Logger.INFO);
                                    deleteVehicleInfo();
                                    deferred.resolve(null);
                                    return;
                                }
                                else if (bleMode)
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser delete and save the one returned from network and continue flow", Logger.INFO);
                                }

                                saveVehicleInfo(response);
                                VehicleInfo currentLoggedInUserVehicle = response.get(0);

                                // this needs to be saved to DB.
                                Persistence.get().saveOrUpdate(currentLoggedInUserVehicle);

                                // update unit id
                                if (!StringUtils.isEmpty(currentLoggedInUserVehicle.realmGet$unitId()) && currentLoggedInUserVehicle.realmGet$unitId().equalsIgnoreCase("No Unit".toLowerCase()) == false)
                                {
                                    int unitId = Integer.parseInt(currentLoggedInUserVehicle.realmGet$unitId());
                                    Configurator.get().updateConfigurationAndSyncToDB("unitId", unitId);
                                    Logger.log("Dal", "SETTING UNIT ID TO: " + unitId + " in Dal.getVehicleForDemoUser()", Logger.INFO);
                                    Configurator.get().updateConfigurations("unitIdForLogs", unitId);
                                    Configurator.get().updateConfigurations("vspProfileNew", (int) currentLoggedInUserVehicle.realmGet$profileId());
                                    Configurator.get().persistConfigToDBNow();
                                    updateVspProfile();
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
                                Logger.log("Dal", "getVehicleForDemoUser() - No vehicle info returned from server", Logger.INFO);
                                deleteVehicleInfo();
                                if (bleMode)
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser() - No vehicle info returned from server - bleMode", Logger.INFO);
                                    dispatchUpdateForDataType(DalDataTypeEnum.VehicleInfoUpdated, null);
                                    deferred.resolve(null);
                                }
                                else
                                {
                                    Logger.log("Dal", "getVehicleForDemoUser() - No vehicle info returned from server - not bleMode", Logger.INFO);
                                    deferred.reject(DalOutcomes.RESPONSE_FAILED.setTag("getVehicleForDemoUser()"));
                                    return;
                                }


                            }
                        }
                        catch (Exception ex)
                        {
                            Logger.log("Dal", "Saving vehicle info for demo user - FAILED! || Network connection available: " + NetworkUtils.get().isNetworkingAvailable(), Logger.INFO);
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
        // Passes the provider's list or error straight into the promise.
        final Deferred deferred = new DeferredObject();
        dataProvider.getVehiclesBeacons(beaconId, count, offset, new NetworkManager.GeneralNetworkCallback<List<VehicleBeacon>>()
        {
            @Override
            public void onSuccess(List<VehicleBeacon> response)
            {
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

    /**
     * V5, quick-locator and non-demo beacon users get their default vehicle cleared and resolve
     * without a request. For others, an empty response resolves unless the user is an ordinary
     * driver with beacon demo mode on, which rejects RESPONSE_EMPTY. A vehicle is saved and its
     * fields copied.
     */
    public Promise<Void, DalOutcomes, Void> getVehiclesInfo()
    {
        final Deferred deferred = new DeferredObject();
        DriverInfo driverInfo = getDriverInfo();

        if (driverInfo.isV5User() || driverInfo.isQuickLocator())
        {
            Persistence.get().deleteVehicleByIdentifier("default.identifier");
            Configurator.get().updateConfigurations("vehicleIdentifier", "NO VEHICLE");
            Configurator.get().updateConfigurations("vehicleId", Integer.valueOf(0));
            Configurator.get().persistConfigToDBNow();
            // resolve returns the same deferred object, already resolved, which is returned as the
            // promise.
            return deferred.resolve(null);
        }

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
                    VehicleInfo vehicleInfo = response.get(0);
                    Persistence.get().saveOrUpdate(response.get(0));

                    String vehicleIdentifier = vehicleInfo.realmGet$vehicleIdentifier();
                    if (!StringUtils.isBlank(vehicleIdentifier))
                    {
                        Configurator.get().updateConfigurations("vehicleIdentifier", vehicleIdentifier.trim());
                    }
                    else
                    {
                        Configurator.get().updateConfigurations("vehicleIdentifier", "NO VEHICLE");
                        Configurator.get().updateConfigurations("vehicleId", Integer.valueOf(0));
                    }
                    Configurator.get().updateConfigurations("vehicleLabel", vehicleInfo.realmGet$label());
                    Configurator.get().updateConfigurations("vehicleRegistrationPlate", vehicleInfo.realmGet$registrationPlate());
                    // vehicleId is written after the identifier branch, so the response's id is
                    // what ends up stored, even when the identifier was blank.
                    Configurator.get().updateConfigurations("vehicleId", vehicleInfo.realmGet$id());

                    Configurator.get().updateConfigurations("vehicleIconId", vehicleInfo.realmGet$vehicleIconId());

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

    /**
     * Returns stored vehicles at once. When RTA is needed, driver names are decrypted and joined
     * into the full name. The list is dispatched after the async save succeeds or fails, but on a
     * network failure only the token is dropped and nothing is dispatched.
     */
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
                        liveVehicleResponse.realmSet$driverFirstName(RtaManager.INSTANCE.decrypt(TextUtils.isEmpty(liveVehicleResponse.realmGet$driverFirstName()) ? "" : liveVehicleResponse.realmGet$driverFirstName()));
                        liveVehicleResponse.realmSet$driverLastName(RtaManager.INSTANCE.decrypt(!TextUtils.isEmpty(liveVehicleResponse.realmGet$driverLastName()) ? liveVehicleResponse.realmGet$driverLastName() : ""));
                        liveVehicleResponse.realmSet$driverFullName(liveVehicleResponse.realmGet$driverFirstName() + " " + liveVehicleResponse.realmGet$driverLastName());
                    });

                }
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

    /**
     * Stores the server API version only when it is positive. Failure rejects with null.
     */
    public Promise<Void, Void, Void> getVersionsInfo()
    {
        final Deferred deferred = new DeferredObject();
        dataProvider.getVersions(new NetworkManager.GeneralNetworkCallback<VersionsInfo>()
        {
            @Override
            public void onSuccess(VersionsInfo response)
            {
                int apiVersion = response.realmGet$apiVersion();
                if (apiVersion > 0)
                {
                    Configurator.get().updateConfigurationAndSyncToDB("serverApiVersion", apiVersion);
                }
                deferred.resolve(null);

            }

            @Override
            public void onFail(Throwable error)
            {
                deferred.reject(null);
            }
        });
        return deferred.promise();
    }

    /**
     * Plain callback used by getVsp to hand back VSP content.
     */
    public interface OuterNetworkCallback {
        void onSuccess(Object data);

        void onFail(Throwable exception);
    }

    /**
     * Payloads of BeaconsAvailabilityState, sent by the matching onNoBeacons, onMultipleBeacons,
     * onOnlyInvalidBeacons and onBeaconsNoCriticalConditions methods.
     */
    public enum BeaconsAvailabilityStates {
        NO_BEACONS_DETECTED,
        MULTIPLE_BEACONS_DETECTED,
        DETECTED_BEACONS_NOT_IN_OU,
        NO_CRITICAL_CONDITION_DETECTED
    }

    /**
     * Replaces any in-flight video request, and both callbacks drop the token before dispatching.
     */
    public void getVideosByUri(VideosByUriRequest request) {
        cancelNetworkCallById(GET_VIDEOS_BY_URI_NETWORK_CALL_ID);
        Call call = dataProvider.getSignedVideosByUri(request, new NetworkManager.GeneralNetworkCallback<VideosResponse>() {
            @Override
            public void onSuccess(VideosResponse response) {
                Dal.this.networkCallTokens.remove(GET_VIDEOS_BY_URI_NETWORK_CALL_ID);
                Dal.this.dispatchUpdateForDataType(DalDataTypeEnum.EventVideosByUri, response);
            }

            @Override
            public void onFail(Throwable t) {
                Dal.this.networkCallTokens.remove(GET_VIDEOS_BY_URI_NETWORK_CALL_ID);
                Dal.this.dispatchUpdateForDataType(DalDataTypeEnum.EventVideosByUri, DalOutcomes.RESPONSE_FAILED);
            }
        });
        networkCallTokens.put(GET_VIDEOS_BY_URI_NETWORK_CALL_ID, call);
    }

    /**
     * Passes only the VSP content to the listener on success, and the error on failure.
     */
    public void getVsp(int driverId, OuterNetworkCallback listener) {
        dataProvider.getVsp(driverId, new NetworkManager.GeneralNetworkCallback<Vsp>() {
            @Override
            public void onSuccess(Vsp result) {
                listener.onSuccess(result.realmGet$vspContent());
            }

            @Override
            public void onFail(Throwable t) {
                listener.onFail(t);
            }
        });
    }

    /**
     * Reads the default vehicle JSON from preferences. It returns null when nothing is stored or
     * parsing fails, and a failure is also sent to the crash reporter.
     */
    public VehicleInfo loadVehicleInfo() {
        try {
            Gson gson = new Gson();

            SharedPreferences preferences =
                    mApplicationContext.getSharedPreferences("com.elrelia.mobile.asimov.be.session.VEHICLE_INFO", Context.MODE_PRIVATE);
            String vehicleInfoJson = preferences.getString("com.elrelia.mobile.asimov.be.session.vehicle_info", "");
            if (!TextUtils.isEmpty(vehicleInfoJson)) {
                return GsonInstrumentation.fromJson(gson, vehicleInfoJson, VehicleInfo.class);
            }
        } catch (Exception e) {
            Logger.log("Dal", "Loading vehicle info for demo user - FAILED! || Network connection available: " + NetworkUtils.get().isNetworkingAvailable(), Logger.INFO);
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    public void handleDutyIsNotOnDutyNotification() {
        dispatchUpdateForDataType(DalDataTypeEnum.UserIsNotOnDutyNotification, null);
    }

    /**
     * Digital-edge users skip this. Otherwise the stored terms flag is updated when it differs
     * from the driver record or when forced, and TermsUpdated is dispatched only when approval is
     * required.
     */
    public void handleTAC(boolean isInIntentsReceiver) {
        //Skip this step in DIGITAL_EDGE context
        Boolean isDigitalEdgeUser = Configurator.get().getBoolean("isDigitalEdgeUser");

        if (isDigitalEdgeUser) {
        } else {
            //In non digital edge context we need to check that TAC was agreed - and that it should be changed
            DriverInfo driverInfo = getDriverInfo();

            if (driverInfo != null) {
                Boolean shouldAgreeToTermsOfService = Configurator.get().getBoolean("shouldAgreeToTermsOfService");

                //we will update the terms flag only:
                //1. if terms has a shouldAgree value changed on server
                //2. if invoked from the intents receiver
                if (shouldAgreeToTermsOfService != driverInfo.realmGet$sholudApproveTerms() || isInIntentsReceiver) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("shouldAgreeToTermsOfService", driverInfo.realmGet$sholudApproveTerms());
                    if (driverInfo.realmGet$sholudApproveTerms()) dispatchUpdateForDataType(DalDataTypeEnum.TermsUpdated, null);
                }
            }

        }
    }

    /**
     * Sets the UI-testing user first. On success the token and TTL are saved, the password flags
     * are set (SSO users never need a change) and the post-login fetch starts. Failure messages
     * invalid_grant, user_locked and expired keep their message; anything else is a network
     * failure.
     */
    public void login(String username, String password) {
        setCurrentLoggedInUserForUITesting(username);
        dataProvider.login(username, password, new NetworkManager.GeneralNetworkCallback<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse result) {
                TokenResponse.saveToDb(result);
                TokenTTLManager.INSTANCE.updateTTL(result, null);
                Configurator.get().updateConfigurations("isForbiddenChangePassword", result.isForbiddenChangePassword());
                if (Configurator.get().getBoolean("isSsoUser")) {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", false);
                } else {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", result.shouldChangePassword());
                }

                Dal.this.getInitialInfoAfterLogin();
            }

            @Override
            public void onFail(Throwable t) {
                if ("invalid_grant".equalsIgnoreCase(t.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("invalid_grant"));
                } else if ("user_locked".equalsIgnoreCase(t.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("user_locked"));
                } else if ("expired".equalsIgnoreCase(t.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("expired"));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.REQUEST_NETWORK_FAILED);
                }
            }
        });
    }

    public boolean isAllVehiclesAssociatedMode() {
        return Configurator.get().getBoolean("isAssociateAllEnabled");
    }

    public boolean isDriverRequiresAlwaysLocationPermission() {
        DriverInfo driverInfo = getDriverInfo();
        // With no driver record, always-location permission is treated as required.
        return driverInfo != null ? driverInfo.realmGet$requireAlwaysLocationPermission() : true;
    }

    public boolean isInShadowTrip() {
        // Returns false when no trip manager can be resolved.
        TripManager tripManager = getTripManager();

        if (tripManager == null) {
            return false;
        }
        return tripManager.isInShadowTrip();
    }

    public boolean isTripActive() {
        if (trip != null) {
            return trip.isActive();
        }
        return false;
    }

    /**
     * Same user filter as the off-duty timer: a daily reminder after a one-day delay, cancelled by
     * tag.
     */
    public void init24HTimerForBTPermissionsRequired() {
        DriverInfo driverInfo = getDriverInfo();
        if (driverInfo != null && !driverInfo.isV5User() && !driverInfo.isQuickLocator() && !driverInfo.isManagerOnly()) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.BtPermissionWorker, "Dal", "Enqueuing Bluetooth permission worker 24 hours timer.", 800);
            PeriodicWorkRequest simpleRequest =
                    new PeriodicWorkRequest.Builder(BtPermissionWorker.class, 1, TimeUnit.DAYS)
                            .setInitialDelay(1, TimeUnit.DAYS)
                            .addTag("BtPermissionWorker")
                            .build();

            WorkManager.getInstance(Application.getContextFromApplicationClass()).enqueue(simpleRequest);

        }
    }

    public boolean isSuspectedTripEndDetected() {
        return isSuspectedTripEndDetected;
    }

    public void informPermissionRequestResult(String permission, boolean isGranted, boolean parameter) {

        // Only these four permission strings are forwarded as GPSPermissionRequest, and any other
        // is ignored.
        switch (permission) {
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION_GENERAL":
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
            case "android.permission.BLUETOOTH_SCAN":
                PermissionsRequestResult result = new PermissionsRequestResult(permission, isGranted, parameter);
                dispatchUpdateForDataType(DalDataTypeEnum.GPSPermissionRequest, result);
                break;
            default:
                break;
        }
    }

    public void informOverlayPermissionRequest(boolean isShow, boolean isTermsAccepted) {
        // First is whether to show the request, second whether terms were accepted.
        Pair<Boolean, Boolean> overlayPermissionRequestData = new Pair<>(isShow, isTermsAccepted);
        dispatchUpdateForDataType(DalDataTypeEnum.OverlayPermissionRequest, overlayPermissionRequestData);
    }

    public void informRestAlert(RestAlertInformState restAlertInformState, String notificationId) {
        RestAlertDalData restAlertDalData = new RestAlertDalData(restAlertInformState, notificationId);
        dispatchUpdateForDataType(DalDataTypeEnum.RestAlertEvent, restAlertDalData);
    }

    /**
     * Resets resampler timestamps after the clock or date changes, if the state management and its
     * resampler both exist.
     */
    public void onDateOrTimeChangedBrEvent() {
        if (stateManagement != null) {
            ResamplerService resamplerService = stateManagement.resamplerService;
            if (resamplerService != null) {
                resamplerService.resetTimeStampsAfterTimeOrDateChange();
            }
        }
    }

    public void onActivityDestroy(Activity activity) {
        dispatchUpdateForDataType(DalDataTypeEnum.ActivityOnDestroy, activity);
    }

    public void onAirPlaneModeChanged(boolean isOn){
        dispatchUpdateForDataType(DalDataTypeEnum.AirPlaneModeChanged, isOn);
    }

    /**
     * Retries initialising the critical-conditions manager when it is null before forwarding. The
     * UI battery state is dispatched either way.
     */
    public void onBatteryStateChange(boolean isInCriticalBatteryLevel) {
        Logger.log(CriticalConditionsDBManager.TAG, String.format(Locale.ENGLISH, "In DAL: onBatteryStateChange with isInCriticalBatteryLevel: [%b] | criticalConditionsDBManager is null [%b]", isInCriticalBatteryLevel, criticalConditionsDBManager == null), Logger.FILE_ONLY);

        if (criticalConditionsDBManager == null) {
            initCriticalConditionsDBManager();
        }

        if (criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onCriticalBatteryStateChanged(isInCriticalBatteryLevel);
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BatteryCriticalStateForUI, isInCriticalBatteryLevel);
    }

    public void onBeaconsNoCriticalConditionsFound() {
        if (criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onBeaconsNoCriticalConditionsFound();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.NO_CRITICAL_CONDITION_DETECTED);
    }

    /**
     * Forwards to critical conditions and dispatches. A monitor event is sent only for beacon-mode
     * drivers who are not V5.
     */
    public void onBlueToothStateChanged(boolean isOn) {
        if (criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onBlueToothStateChanged(isOn);
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BtStateChanged, isOn);
        DriverInfo driverInfo = getDriverInfo();
        if (Configurator.get().getBoolean("isBleUser") && driverInfo != null && driverInfo.isDriver() && !driverInfo.isV5User()) {
            MonitorMessageManager.getInstance().sendGeneralEvent(isOn ? "btEnabled" : "btDisabled");
        }
    }

    public void onBluetoothNetworkDetected(BluetoothNetwork bluetoothNetwork) {
        dispatchUpdateForDataType(DalDataTypeEnum.BluetoothNetworkDetected, bluetoothNetwork);
    }

    /**
     * Each event sets the calibrated flag, so a later out-of-cradle status sets it back to false.
     */
    public void onCradleStatusEvent(CradleStatusEvent cradleStatusEvent) {
        dispatchUpdateForDataType(DalDataTypeEnum.CradleStatusChangeEvent, cradleStatusEvent);
        if (trip != null) {
            trip.setIsCradleCalibratedDuringTrip(cradleStatusEvent.getCurrentCradleStatusEnum() == CradleStatusEnum.CradleStatusDeviceInCradle);
        }
    }

    public void initCriticalConditionsDBManager() {
        criticalConditionsDBManager = CriticalConditionsDBManager.getInstance().setDependencies(this, CriticalConditionsInfo.get());
    }

    public void onDashboardNotificationUpdated(NotificationItem notificationItem) {
        dispatchUpdateForDataType(DalDataTypeEnum.DashboardNotificationUpdated, notificationItem);
    }

    public void onDeviceChargerConnected(boolean isChargerConnected) {
        dispatchUpdateForDataType(DalDataTypeEnum.DeviceCharger, isChargerConnected);
    }

    public void onDeviceLocationChangedDetectedEvent() {
        dispatchUpdateForDataType(DalDataTypeEnum.OnDeviceLocationchangedDetectedEvent, null);
    }

    /**
     * Leaving doze mode also issues a real-time GPS request.
     */
    public void onDozeModeStateChange(boolean isDozeModeOn) {
        dispatchUpdateForDataType(DalDataTypeEnum.DozeModeStateChanged, isDozeModeOn);

        if (!isDozeModeOn) //if exiting doze mode wake gps
        {
            realTimeGpsOnDozeModeExit();
        }
    }

    public void onDrivingEvent(DrivingEvent drivingEvent){
        dispatchUpdateForDataType(DalDataTypeEnum.DrivingEvent, drivingEvent);
    }

    /**
     * A null map location is ignored. getLang supplies the longitude.
     */
    public void onDrivingMapLocationUpdateFromBuffer(DrivingView.MapLocation mapLocation) {
        if (mapLocation != null) {
            Location location = new Location("DrivingScreenLocationBuffer");
            location.setLatitude(mapLocation.getLat());
            location.setLongitude(mapLocation.getLang());
            dispatchUpdateForDataType(DalDataTypeEnum.DrivingMapLocationUpdateFromBuffer, location);
        }
    }

    public void onDutyStateScheduleUpdated() {
        dispatchUpdateForDataType(DalDataTypeEnum.DutyStateScheduleUpdated, null);
    }

    public void onEnterSleepState() {
        dispatchUpdateForDataType(DalDataTypeEnum.EnterSleepState, null);
    }

    public void onEnteringBootState() {
        dispatchUpdateForDataType(DalDataTypeEnum.EnterBootState, null);
    }

    /**
     * The two getInstance calls create those managers on entering ready-to-drive. Pending server
     * requests, a critical-conditions check and a repeat-log check follow the dispatch.
     */
    public void onEnterReadyToDriveState() {
        DejavuEventsManager.getInstance();
        TripsGeofencesManager.getInstance();

        dispatchUpdateForDataType(DalDataTypeEnum.EnterReadyToDriveState, null);

        mobileParametersParser.checkPendingRequestsFromServer();

        CriticalConditionsDBManager.getInstance().performCriticalConditionsCheckUp();

        checkRepeatingLogRequest();
    }

    public void onAppApiQueryModeChanged() {
        dispatchUpdateForDataType(DalDataTypeEnum.AppApiQueryModeChanged, null);
    }

    public void onFinishTripDueToAppKillEvent() {
        dispatchUpdateForDataType(DalDataTypeEnum.ApplicationWasKilled, null);
    }

    /**
     * Only V5, quick-locator or manager-only users check pending server requests on foreground.
     */
    public void onAppEnteredForeground() {
        DriverInfo driverInfo = getDriverInfo();
        if (driverInfo != null && (driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly())) {
            mobileParametersParser.checkPendingRequestsFromServer();
        }
    }

    /**
     * Creates a new executor for each call. shutdown lets the queued task finish and then lets the
     * thread end.
     */
    public void onAppVersionChange(final String oldVersion, final String currentVersion) {
        // Runs on a new single-thread executor, so the version update never blocks the caller.
        ExecutorService versionChangeExecutor = Executors.newSingleThreadExecutor();
        versionChangeExecutor.execute(() -> {
            handleAppVersionChange(oldVersion, currentVersion);
        });
        versionChangeExecutor.shutdown();
    }

    public void onExitDeepSleepState() {
        dispatchUpdateForDataType(DalDataTypeEnum.ExitDeepSleepState, null);
    }

    public void onExitReadyToDriveState() {
        dispatchUpdateForDataType(DalDataTypeEnum.ExitReadyToDriveState, null);
    }

    /**
     * Standing dispatches true at once; moving goes through the speed and addon checks in
     * informDeviceMovementEventOccurred.
     */
    public void onFixedPositionChanged(boolean isTruckStanding) {
        if (isTruckStanding == true) {
            dispatchUpdateForDataType(DalDataTypeEnum.FixedPositionChanged, true);
        } else {
            //Report to device movement event
            informDeviceMovementEventOccurred();
        }
    }

    public void onGPSUpdatesStatus(boolean areLocationUpdatesStarted) {
        Logger.log(AndroidSensorsProvider.TAG, "Issuing dal data type: GpsUpdatesStatus with mAreLocationUpdatesStarted: " + areLocationUpdatesStarted, Logger.FILE_ONLY);
        dispatchUpdateForDataType(DalDataTypeEnum.GpsUpdatesStatus, areLocationUpdatesStarted);
    }

    public void onGpsAccuracyChanged(float gpsAccuracy) {
        dispatchUpdateForDataType(DalDataTypeEnum.GPSAccuracyChanged, gpsAccuracy);
    }

    public void onGpsNumberOfSatellitesChanged(int numberOfSatelites) {
        dispatchUpdateForDataType(DalDataTypeEnum.GpsNumberOfSatellitesChanged, numberOfSatelites);
    }

    /**
     * A monitor event is sent only when asked, and only for drivers who are not V5.
     */
    public void onGpsProviderStateChange(boolean isEnabled, boolean isNeedToUpdateGeneralEventMonitoring){
        if(criticalConditionsDBManager != null){
            criticalConditionsDBManager.onGpsProviderStateChange(isEnabled);
        }
        dispatchUpdateForDataType(DalDataTypeEnum.GpsProviderStateChange, isEnabled);
        DriverInfo driverInfo = getDriverInfo();
        if(isNeedToUpdateGeneralEventMonitoring){
            if(driverInfo != null && driverInfo.isDriver() && !driverInfo.isV5User()){
                MonitorMessageManager.getInstance().sendGeneralEvent(isEnabled ? "gpsEnabled" : "gpsDisabled", "", isEnabled);
            }
        }
    }

    public void onGpsReceptionForUIStatus(boolean isLocationEnable) {
        if (criticalConditionsDBManager != null) criticalConditionsDBManager.onGpsReceptionForUIStatus(isLocationEnable);
    }

    /**
     * The event goes to the adapter before subscribers are told. The ignition handler below
     * follows the same order.
     */
    public void onIdlingEvent(IdlingEvent idlingEvent) {
        V5CommFactory.getAppToEventAdapter().sendIdlingEvent(idlingEvent);

        dispatchUpdateForDataType(DalDataTypeEnum.IdlingEvent, idlingEvent);
    }

    public void onInAssociatedVehicle() {
        dispatchUpdateForDataType(DalDataTypeEnum.InAssociatedVehicle, null);
    }

    public void onIgnitionEvent(IgnitionEvent ignitionEvent) {
        V5CommFactory.getAppToEventAdapter().sendIgnitionEvent(ignitionEvent);

        dispatchUpdateForDataType(DalDataTypeEnum.IgnitionEvent, ignitionEvent);
    }

    public void onLandmarkEventNeeded(LandmarkEventEntity landmarkEventEntity) {
        dispatchUpdateForDataType(DalDataTypeEnum.LandmarkEventNeeded, landmarkEventEntity);
    }

    /**
     * Saving comes before the dispatch, so a GpsLocationChange pull right afterwards returns this
     * location.
     */
    public void onLocationChanged(Location location) {
        final LocationRealm locationRealm = new LocationRealm(location);
        Persistence.get().saveOrUpdate(locationRealm);
        dispatchUpdateForDataType(DalDataTypeEnum.GpsLocationChange, location);
    }

    /**
     * Builds a Location from recorded values, casting bearing and speed to float, and runs it
     * through the normal location path.
     */
    public void onLocationChangedFromRecording(LatLng coordinatesAtIndexLatLang, double courseOverGroundAtIndex, double speedOverGroundAtIndex) {
        Location location = new Location("dummyprovider");
        location.setLongitude(coordinatesAtIndexLatLang.longitude);
        location.setLatitude(coordinatesAtIndexLatLang.latitude);
        location.setBearing((float) courseOverGroundAtIndex);
        location.setSpeed((float) speedOverGroundAtIndex);
        onLocationChanged(location);
    }

    /**
     * Unregisters receivers, starts server logout with the stored token, cancels the off-duty
     * timer, deletes the default vehicle and resets token and boot state. It then clears both
     * caches and dispatches AppLogout last.
     */
    public void onLogout(){
        DevelopersScreen.isFlip = false;

        isRepeatLogRequestInProgress.set(false);
        unregisterGpsStatusListener();
        unregisterBluetoothListener();
        unregisterDozeModeListener();
        unregisterDateOrTimeChangedBR();
        preformLogoutInServer();
        cancel24HTimerForOffDutyState();
        deleteVehicleInfo();
        TokenTTLManager.INSTANCE.reset();
        BootDetector.INSTANCE.clearStoredBootState();

        this.currentLoggedInUserDriverInfo = null;
        this.currentUserOuInfo = null;

        dispatchUpdateForDataType(DalDataTypeEnum.AppLogout, null);
    }

    //*********************************************************************************
    // Trip Types
    public void onManualTripStart(){
        dispatchUpdateForDataType(DalDataTypeEnum.OnManualTripStart, null);
    }

    //*********************************************************************************
    // Settings types
    public void onMotionSpeedThresholdUpdate(double newSpeed) {
        dispatchUpdateForDataType(DalDataTypeEnum.GRUserConfigurationMotionSpeedThresholdUpdate, newSpeed);
    }

    //*********************************************************************************
    // BLE Types
    public void onMultipleBeaconsDetected(){
        if(criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onMultipleBeaconsDetected();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.MULTIPLE_BEACONS_DETECTED);
    }

    public void onNetworkChange(boolean isNetworkConnected){
        Logger.log("Dal", "Network state: " + (isNetworkConnected ? "CONNECTED" : "DISCONNECTED"), Logger.INFO);

        dispatchUpdateForDataType(DalDataTypeEnum.NetworkConnectivityChangedState, isNetworkConnected);
        if(isNetworkConnected){
            doOnNetworkBack();
        }
    }

    public void onNewBluetoothAssociatedVehicleAdded(BluetoothNetwork bluetoothNetwork){
        dispatchUpdateForDataType(DalDataTypeEnum.OnNewBluetoothAssociatedVehicleAddedToDB, bluetoothNetwork);
    }

    public void onNoBeaconsDetected(){

        if(criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onNoBeaconsDetected();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.NO_BEACONS_DETECTED);
    }
    //*********************************************************************************
    // Notification Types
    public void onNotificationCenterEntered(){

        readDriverInfoLock.lock();

        try {
            DriverInfo driverInfo = getDriverInfo();
            if (driverInfo != null) {
                driverInfo.resetUnexposedBadgeCounter();
            }

        }finally {
            readDriverInfoLock.unlock();
        }

        NotificationEntity.setAllInsightsExposed();

        List<NotificationEntity> notesToUpdate = NotificationEntity.getAllNotificationsUnManaged();
        dispatchUpdateForDataType(DalDataTypeEnum.GetNotificationBadge, notesToUpdate);
    }

    //*********************************************************************************
    // SDK Types
    public void onOffDutyWhileTripActive(){

        // Tells the SDK to end the current trip with the app-terminated reason.
        Drive.INSTANCE.tripFinished(UserCommandManualTripEndReason.TripEndAppTerminated);
        Logger.log("OffDutyDuringTrip", "Dal - Informed SDK to manually finish trip", Logger.FILE_ONLY);
    }

    public void onOnlyInvalidBeaconsDetected(){
        if(criticalConditionsDBManager != null) {
            criticalConditionsDBManager.onOnlyInvalidBeaconsDetected();
        }
        dispatchUpdateForDataType(DalDataTypeEnum.BeaconsAvailabilityState, BeaconsAvailabilityStates.DETECTED_BEACONS_NOT_IN_OU);
    }

    public void onPlayTripEvent(String eventID){

        // Wraps the one event id in a list for the PlayTripEvent payload.
        ArrayList<String> events = new ArrayList<String>();
        events.add(eventID);

        dispatchUpdateForDataType(DalDataTypeEnum.PlayTripEvent, events);
    }

    /**
     * Also dispatches TripStateChange FINISHED, so trip-state subscribers see the playback trip
     * end.
     */
    public void onPlaybackEnded(){
        dispatchUpdateForDataType(DalDataTypeEnum.OnPlayBackEnded, null);
        dispatchUpdateForDataType(DalDataTypeEnum.TripStateChange, TripChangeEnum.FINISHED);
    }

    public void onRemoteAssetSavedToDisk(RemoteAssetsEntity entity){
        dispatchUpdateForDataType(DalDataTypeEnum.RemoteAssetSaved, entity);
    }

    public void onRemoteParameterReceived(String name, String value){

        // Wraps the pair in an unsaved VehicleParameter used only as the dispatch payload.
        VehicleParameter param = new VehicleParameter();
        param.realmSet$name(name);
        param.realmSet$value(value);
        dispatchUpdateForDataType(DalDataTypeEnum.RemoteParameterReceived, param);
    }

    public void onRemoteVSPParameterReceived(String name, String value){

        VehicleParameter param = new VehicleParameter();
        param.realmSet$name(name);
        param.realmSet$value(value);
        dispatchUpdateForDataType(DalDataTypeEnum.RemoteVspParameterReceived, param);
    }

    public void onRemoveVehicleRequest(Vehicle vehicle){
        dispatchUpdateForDataType(DalDataTypeEnum.RemoveVehicle, vehicle);
    }

    public void onSafetyScoreChange(double newSafetyScore){
        dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreChanged, newSafetyScore);
    }

    public void onSettingCradleResultEvent(SettingCradleResultEvent settingCradleResultEvent){
        dispatchUpdateForDataType(DalDataTypeEnum.SettingCradleResultEvent, settingCradleResultEvent);
    }

    public void onSjAdapterIsSendingData(){
        dispatchUpdateForDataType(DalDataTypeEnum.SjAdapterSendingMessages, null);
    }

    public void onSpeedLimitChanged(double newSpeedLimit){
        dispatchUpdateForDataType(DalDataTypeEnum.SpeedLimitChanged, newSpeedLimit);
    }

    public void onStandingStillEvent(StandStillEvent standStillEvent){
        // Sent to the lifecycle service, not to DAL subscribers.
        LifecycleService.sendMessage(LifecycleService.STAND_STILL_EVENT, 0L, standStillEvent);
    }

    public void onStartBeaconScan(){
        dispatchUpdateForDataType(DalDataTypeEnum.StartBeaconScan, null);
    }

    public void onStartLocationUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StartLocationUpdates, null);
    }

    public void onStartSensorsUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StartSensorsUpdates, null);
    }

    public void onStartTripBeaconPresenceTestsResults(boolean shouldStartTrip){
        dispatchUpdateForDataType(DalDataTypeEnum.OnStartBeaconPresenceTestsResult, shouldStartTrip);
    }

    public void onStopBeaconScan(){
        dispatchUpdateForDataType(DalDataTypeEnum.StopBeaconScan, null);
    }

    public void onStopLocationUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StopLocationUpdates, null);
    }

    public void onStopSensorsUpdates(){
        dispatchUpdateForDataType(DalDataTypeEnum.StopSensorsUpdates, null);
    }

    public void onSuspectedTripEnd(){
        // The flag is set before dispatch, so a pull during delivery reports true.
        isSuspectedTripEndDetected = true;
        dispatchUpdateForDataType(DalDataTypeEnum.SuspectedTripEnd, Boolean.TRUE);

        Logger.log("Dal", "onSuspectedTripEnd", Logger.INFO);
    }

    public void onTripDistanceChanged(double newDistance){

        dispatchUpdateForDataType(DalDataTypeEnum.OnTripDistanceChanged, newDistance);
    }

    public void onTripEndSuspectClicked(boolean isDozeOn){

        dispatchUpdateForDataType(DalDataTypeEnum.TripEndSuspectClicked, isDozeOn);
    }

    public void onTripManuallyStopped(){
        dispatchUpdateForDataType(DalDataTypeEnum.TripManuallyStopped, null);

        // In playback mode a manual stop also ends playback.
        if (Configurator.get().getBoolean("isInPlaybackMode")) {
            onPlaybackEnded();
        }
    }

    /**
     * Creates the set atomically with putIfAbsent, adopting one another thread created first. A
     * listener already present, compared by identity, is not added again.
     */
    public void registerForUpdates(DalDataTypeEnum dataType, DalUpdatableInterface listener) {
        Set<WeakReference<DalUpdatableInterface>> singleDataTypeListeners = mSubscribers.get(dataType);
        if (singleDataTypeListeners == null) {
            singleDataTypeListeners = Collections.newSetFromMap(new ConcurrentHashMap<WeakReference<DalUpdatableInterface>,Boolean>());
            Set<WeakReference<DalUpdatableInterface>> existingListeners = mSubscribers.putIfAbsent(dataType, singleDataTypeListeners);
            if (existingListeners != null) {
                singleDataTypeListeners = existingListeners;
            }
        }

        // Check if the listener already exists in the list.
        for (WeakReference<DalUpdatableInterface> wr : singleDataTypeListeners) {
            if (wr.get() == listener) {
                return;
            }
        }

        singleDataTypeListeners.add(new WeakReference<>(listener));
    }

    public Promise<Void, DalOutcomes, Void> registerMobileDevice(){
        final Deferred<Void, DalOutcomes, Void> deferred = new DeferredObject<>();

        // On success the device is saved and its ids copied into configuration before resolving.
        dataProvider.registerMobileDevice(new NetworkManager.GeneralNetworkCallback<MobileDevice>() {
            @Override
            public void onSuccess(MobileDevice result) {

                Persistence.get().saveOrUpdate(result);
                updateMobileRegistrationData(result);
                deferred.resolve(null);
            }

            @Override
            public void onFail(Throwable t) {
                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED.setTag("registerMobileDevice()"));
            }
        });
        return deferred.promise();
    }

    public void removeVehicleNotAssociatedCriticalCondition(){
        dispatchUpdateForDataType(DalDataTypeEnum.RemoveVehicleNotAssociatedCriticalCondition, Boolean.TRUE);
    }

    /**
     * Sends the current language to the server and saves matching local settings with override
     * "false".
     */
    void reportCurrentLanguageAfterUpgrade() {
        Map<String, String> mapToSendToServer = new HashMap<>();
        mapToSendToServer.put(UserSettingsEnum.LANGUAGE_CULTURE.getValue(), Lingver.getInstance().getLanguage());
        mapToSendToServer.put(UserSettingsEnum.LANGUAGE_CULTURE_OVERRIDE.getValue(), "false");
        updateUserSettings(mapToSendToServer);
        UserSettings userSettings = new UserSettings();
        userSettings.setLanguageCulture(Lingver.getInstance().getLanguage());
        userSettings.setLanguageCultureOverride("false");
        Persistence.get().saveOrUpdate(userSettings);
    }

    public void requestExpenseReports(TripExpenseRequest r){

        // Dispatches REST_CALL_FINISHED or RESPONSE_FAILED as TripsExpensesRequestResult.
        dataProvider.requestTripsExpenseReport(r, new NetworkManager.GeneralNetworkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

                dispatchUpdateForDataType(DalDataTypeEnum.TripsExpensesRequestResult, DalOutcomes.REST_CALL_FINISHED);
            }

            @Override
            public void onFail(Throwable t) {
                dispatchUpdateForDataType(DalDataTypeEnum.TripsExpensesRequestResult, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    @Override
    public void onTripStateChanged(TripChangeEnum tripChangeEnum) {
        // STARTED clears the suspected-end flag, starts the breadcrumber and runs power and
        // overlay checks. FINISHED stops the breadcrumber, resets GPS-loss state and the flag, and
        // tells the overlay. Every value is dispatched afterwards.
        switch (tripChangeEnum) {
            case STARTED:
                isSuspectedTripEndDetected = false;
                if (psBreadcrumber == null) {
                    psBreadcrumber = PostedSpeedBreadcrumber.get();
                }
                psBreadcrumber.start();


                GRPowerManager.INSTANCE.checkStateTasks();
                UiOverlayManager.INSTANCE.onOverlayNeededCheck();
                break;
            case FINISHED:
                if (psBreadcrumber != null) {
                    psBreadcrumber.stop();
                }

                gpsReceptionLost.reset();
                isSuspectedTripEndDetected = false;

                UiOverlayManager.INSTANCE.onTripEnd();
                break;
            default:
                break;

        }
        dispatchUpdateForDataType(DalDataTypeEnum.TripStateChange, tripChangeEnum);
    }

    @Override
    public void onTripStateUpdate(com.elrelia.mobile.asimov.domain.TripState newState) {
        // Forwards each trip state update unchanged.
        dispatchUpdateForDataType(DalDataTypeEnum.TripStateUpdate, newState);
    }

    public void onVehicleBluetoothNetworkChosen(BluetoothNetwork vehicleBluetoothNetwork){
        dispatchUpdateForDataType(DalDataTypeEnum.VehicleBluetoothNetworkChosen, vehicleBluetoothNetwork);
    }

    /**
     * Clears the suspected trip-end flag before dispatching; onVehicleStartedMoving does the same.
     */
    public void onVehicleInMotion(){
        isSuspectedTripEndDetected = false;

        dispatchUpdateForDataType(DalDataTypeEnum.VehicleInMotion, null);
    }

    public void onVehicleMotionStatus(MotionStates state){
        dispatchUpdateForDataType(DalDataTypeEnum.VehicleMotionStatus, state);
    }

    public void onVehicleStartedMoving() {
        isSuspectedTripEndDetected = false;

        dispatchUpdateForDataType(DalDataTypeEnum.VehicleStartedMoving, null);

        Logger.log("Dal", "onVehicleStartedMoving", Logger.DEBUG);
    }

    public void onVehicleStoppedMoving(){
        dispatchUpdateForDataType(DalDataTypeEnum.VehicleStoppedMoving, null);
    }

    public void onWakeFromBackgroundWithNetwork(){
        dispatchUpdateForDataType(DalDataTypeEnum.WakeFromBackgroundWithNetwork, null);
    }

    public void openSpeedCorrectionCase(SpeedCorrectionRequestEntity entity){

        // Dispatches the result, or RESPONSE_FAILED, as SpeedCorrection.
        dataProvider.openSpeedCorrectionCase(entity, new NetworkManager.GeneralNetworkCallback<SpeedCorrectionResponse>() {
            @Override
            public void onSuccess(SpeedCorrectionResponse result) {

                dispatchUpdateForDataType(DalDataTypeEnum.SpeedCorrection, result);
            }

            @Override
            public void onFail(Throwable t) {

                dispatchUpdateForDataType(DalDataTypeEnum.SpeedCorrection, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    public Promise<Response, Throwable, Void> openSupportCase(OpenSupportCaseEntity supportCaseEntity) {
        final Deferred<Response, Throwable, Void> deferred = new DeferredObject<>();

        // Passes the provider's response or error straight into the promise.
        dataProvider.openSupportCase(supportCaseEntity, new NetworkManager.GeneralNetworkCallback<Response>() {
            @Override
            public void onSuccess(Response result) {
                deferred.resolve(result);
            }

            @Override
            public void onFail(Throwable t) {
                deferred.reject(t);
            }
        });

        return deferred.promise();
    }

    /**
     * Each method sends a reason label. Only the general trigger passes the extra true argument.
     */
    public void realTimeGpsGeneralTrigger() {
        realTimeGpsManager.requestRealTimeGpsMessage("GeneralRequest", true);
    }

    public void realTimeGpsOnAppLaunch() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnAppLaunch");
    }

    public void realTimeGpsOnDozeModeExit() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnDozeModeExit");
    }

    public void realTimeGpsOnGPSFix() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnGpsFix");
    }

    public void realTimeGpsOnInternetConnectivity() {
        realTimeGpsManager.requestRealTimeGpsMessage("OnInternetConnectionAvailable");
    }

    public void realTimeGpsSwitchToOnDuty() {
        realTimeGpsManager.requestRealTimeGpsMessage("SwitchToOnDuty");
    }

    public void refreshFailedUiNeeded(final UserLogoutInitiator.UiNotificationType type){
        dispatchUpdateForDataType(DalDataTypeEnum.RefreshTokenFailed, type);
    }

    public void refreshTokenByRefreshTokenVal(String refreshTokenVal){

        // Same success handling as login, and it also continues into the full post-login fetch;
        // failures are dispatched as Login.
        dataProvider.refreshASync(refreshTokenVal, new NetworkManager.GeneralNetworkCallback<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse result) {
                TokenResponse.saveToDb(result);
                TokenTTLManager.INSTANCE.updateTTL(result, null);
                Configurator.get().updateConfigurations("isForbiddenChangePassword", result.isForbiddenChangePassword());
                if (Configurator.get().getBoolean("isSsoUser")) {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", Boolean.FALSE);
                } else {
                    Configurator.get().updateConfigurationAndSyncToDB("changePassword", result.shouldChangePassword());
                }
                getInitialInfoAfterLogin();
            }

            @Override
            public void onFail(Throwable t) {
                if ("invalid_grant".equalsIgnoreCase(t.getMessage())){
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("invalid_grant"));
                } else if ("user_locked".equalsIgnoreCase(t.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("user_locked"));
                } else if ("expired".equalsIgnoreCase(t.getMessage())) {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.RESPONSE_FAILED.setMessage("expired"));
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.Login, DalOutcomes.REQUEST_NETWORK_FAILED);
                }
            }
        });
    }

    public Response<TokenResponse> refreshTokenSync(String refreshTokenVal){

        // Returns the provider's response directly instead of using a callback.
        return dataProvider.refreshTokenSync(refreshTokenVal);
    }

    public void resetPasswordFacade(String email) {
        // Unknown host dispatches REQUEST_NETWORK_FAILED and any other failure RESPONSE_FAILED.
        // Success wraps the old response type in the new one.
        dataProvider.resetPasswordFacade(email, new NetworkManager.GeneralNetworkCallback<OldResetPasswordResponse>() {
            @Override
            public void onSuccess(OldResetPasswordResponse response) {
                dispatchUpdateForDataType(DalDataTypeEnum.ResetPassword, new ResetPasswordResponse(response));
            }

            @Override
            public void onFail(Throwable throwable) {
                if (throwable instanceof UnknownHostException) {
                    dispatchUpdateForDataType(DalDataTypeEnum.ResetPassword, DalOutcomes.REQUEST_NETWORK_FAILED);
                } else {
                    dispatchUpdateForDataType(DalDataTypeEnum.ResetPassword, DalOutcomes.RESPONSE_FAILED);
                }
            }
        });
    }


    /**
     * Stores only the first vehicle as JSON, so the list must not be empty.
     */
    public void saveVehicleInfo(List<VehicleInfo> vehicleInfoList) {
        final int DEFAULT_POSITION = 0;

        FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "Dal",
                "Default vehicle: Saving default vehicle",
                900);
        Gson gson = new Gson();
        VehicleInfo defaultVehicle = vehicleInfoList.get(DEFAULT_POSITION);
        String jsonVehicle = GsonInstrumentation.toJson(gson,defaultVehicle);
        SharedPreferences sharedPreferences = mApplicationContext.
                getSharedPreferences("com.elrelia.mobile.asimov.be.session.VEHICLE_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("com.elrelia.mobile.asimov.be.session.vehicle_info", jsonVehicle);
        editor.apply();
    }

    //Helper to give convenient access, when performing search by searchFilter
    public Promise<PaginatedListResponse<OuEntity>, String, Void> searchEntities(int entityType, String searchText, String searchFilter, int pageToLoad, int pageSize) {

        // Same positional mapping as getEntities, with strict search, the search filter as the
        // order argument and inactive entities left out.
        boolean shouldUseVehicleOrientedApis = shouldUseVehicleOrientedApis();
        return getEntities(entityType, !shouldUseVehicleOrientedApis, false, shouldUseVehicleOrientedApis, searchText, true, null, searchFilter, false, pageToLoad, pageSize);
    }


    /**
     * Builds a tampering message with state 3 and uses one GPS snapshot for the start, maximum and
     * end points. It is sent with the current trip serial number, so a trip state must exist.
     */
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
        msgTampering.setStartGPS(LocationSource, Lat, Lon, Speed,
                MisHeading, TripDistance,eventTimestamp);
        msgTampering.setMaxGPS(LocationSource, Lat, Lon, Speed,
                MisHeading, TripDistance,eventTimestamp);
        msgTampering.setEndGPS(LocationSource, Lat, Lon, Speed,
                MisHeading, TripDistance,eventTimestamp);
        V5MessageTampering tamperingMessage = new V5MessageTampering(3, msgTampering, trip.getState().getTripSN());
        V5CommFactory.getAppToEventAdapter().sendTampering(tamperingMessage);
    }

    /**
     * Saves a duty state change message when the current user is a driver
     * and the actual duty mode differs from the last one stored.
     */
    public void sendDutyModeUpdateIfNeeded(int triggerType) {
        DriverInfo currentDriverInfo = getDriverInfo();
        if (currentDriverInfo == null) return;
        if (currentDriverInfo.isDriver()) {
            int lastSentDutyState = Configurator.get().getInteger("lastDutyState");
            int currentDutyState = MobileDutyStatusModel.getActualDutyMode().getServerEnum();
            if (lastSentDutyState != currentDutyState) {
                Configurator.get().updateConfigurationAndSyncToDBNow("lastDutyState", currentDutyState);
                MobileServerMessagesDB.getInstance().saveDutyStateChangedIfNeeded(triggerType, currentDutyState);
            }
        }
    }


    public void setCurrentLoggedInUserForUITesting(String driverString) {
        dataProvider.setCurrentLoggedInUserForUITesting(driverString);
    }

    /**
     * Sub-DALs keep the provider they were built with.
     */
    public void setDataProvider(IDataProvider iDataProvider) {
        dataProvider = iDataProvider;
    }

    public void setDriverUpdateMonitorMessageTrigger(DriverUpdateMonitorMessageTrigger newTrigger) {
        currentTrigger = newTrigger;
    }

    public MobileDutyStateEnum getDutyState() {
        return MobileDutyStateEnum.getCurrentDutyMode();
    }

    /**
     * Returns false for null or when the state's ordinal is already stored. Otherwise it applies
     * that state's side effects, dispatches the new ordinal and returns true. Passenger saves its
     * message directly, without the lastDutyState comparison.
     */
    public boolean setDutyState(MobileDutyStateEnum state) {

        if (state == null) return false;
        // In case it's a new state we should update everyone with our outcome.
        if (Configurator.get().getInteger("dutyUiState") == state.ordinal()) return false;

        switch (state) {
            case OnDuty: {
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
                LifecycleService.sendMessage(LifecycleService.IN_DUTY, 0);
                cancel24HTimerForOffDutyState();
                updateDutyStatusInServer(ON_DUTY);
                sendDutyModeUpdateIfNeeded(0);
                // Real-time GPS is requested only when the actual duty mode, not just the UI
                // state, is OnDuty.
                if (MobileDutyStatusModel.getActualDutyMode() == MobileDutyStateEnum.OnDuty) {
                    realTimeGpsSwitchToOnDuty();
                }
                break;
            }
            case Personal:
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.Personal.ordinal());
                sendDutyModeUpdateIfNeeded(0);
                LifecycleService.sendMessage(LifecycleService.IN_DUTY, 0);
                cancel24HTimerForOffDutyState();
                break;

            case Passenger:
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.Passenger.ordinal());
                MobileServerMessagesDB.getInstance().saveDutyStateChangedIfNeeded(0, MobileDutyStatusModel.getActualDutyMode().getServerEnum());
                LifecycleService.sendMessage(LifecycleService.IN_DUTY, 0);
                cancel24HTimerForOffDutyState();
                break;

            case OffDuty:
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OffDuty.ordinal());
                Logger.log("Dal", "Setting DUTY_UI_STATE to OffDuty", Logger.FILE_ONLY);
                init24HTimerForOffDutyState();
                updateDutyStatusInServer(OFF_DUTY);
                sendDutyModeUpdateIfNeeded(0);

                // Off duty also clears beacon and battery critical conditions, moves the lifecycle
                // service to its off-duty state and refreshes the FCM token.
                removeBeaconsCriticalConditionIfNeeded();
                onBatteryStateChange(false);
                LifecycleService.sendMessage(LifecycleService.OFF_DUTY, 0);
                Logger.log("Dal", "Informed LifecycleService to switch to BootState", Logger.FILE_ONLY);
                FcmPushManager.INSTANCE.updateFcmToken("Off duty");
                break;
        }

        dispatchUpdateForDataType(DalDataTypeEnum.DutyState, Configurator.get().getInteger("dutyUiState"));

        return true;

    }

    /**
     * A fix also issues a real-time GPS request.
     */
    public void setHasGpsFix(boolean hasFix) {
        dispatchUpdateForDataType(DalDataTypeEnum.GpsFixedStateChange, hasFix);
        if (hasFix) {
            realTimeGpsOnGPSFix();
        }
    }

    public void setMobileParameters(List<Integer> settingKeys, Map<String, String> settings, final DalDataTypeEnum dalDataTypeEnum) {

        // True or false is dispatched as-is, and a null answer as RESPONSE_FAILED.
        dataProvider.setMobileParameter(settingKeys, settings, new NetworkManager.GeneralNetworkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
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

        final Deferred<Void, Throwable, Void> deferred = new DeferredObject<>();
        // Passes the provider's result or error straight into the promise.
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
        // Reads the driver record, so it needs a logged-in user.
        DriverInfo currentDriverInfo = getDriverInfo();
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

        // Delegates to trip management, which must be set.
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
        // Refreshes OU, user and addons in parallel, then terms, duty UI, dynamic attributes, DVIR
        // and any pending terms. Drivers then fetch vehicle info; V5 or non-demo beacon drivers
        // continue at once, and others first fetch the demo vehicle and its parameters. The
        // pending-change popup check then runs, and continueWithUserUpdate finishes.
        if (currentTrigger == DriverUpdateMonitorMessageTrigger.NotSet) {
            throw new IllegalStateException("Please set DriverUpdateMonitorMessageTrigger before calling updateDriverData");
        }

        Dal that = this;
        DeferredManager manager = new DefaultDeferredManager();
        Logger.log("Dal", "Starting updateDriverData due to last2HoursPeriodicUpdate request", Logger.INFO);

        // Get Organizational Units info from BE and continue
        manager.when(that.getOuInfo(),
                     that.getUserInfo(),
                     that.getAddons(false))
               .done((MultipleResults multipleResults) -> {

                   handleTAC(false);

                   getDutyStateUiElements();

                   getDynamicAttributesMetaData(true);

                   getDvirForm();

                   handlePendingTOS();

                   if (getDriverInfo().isDriver()) {
                       that.getVehiclesInfo().done(res -> {
                           boolean containsUserBeacon = getDriverInfo().isV5User();
                           boolean isUserBeacon = getDriverInfo().isUserBeacon();
                           boolean isBeaconDemoModeEnabled = Configurator.get().getBoolean("beaconDemoModeEnabled");

                           deleteDefaultVehicleIfNeeded();

                           if (containsUserBeacon || (isUserBeacon && !isBeaconDemoModeEnabled)) {
                               runCheckIsUserConfigurationPending(Dal.this);
                               that.continueWithUserUpdate(manager);
                           } else {
                               // Non-V5 users outside beacon mode, or in beacon demo mode,
                               // first get the demo vehicle and its parameters.
                               that.getVehicleForDemoUser().done(demoUser -> {
                                   that.getVehicleParameters().done(vehicleParams -> {

                                       runCheckIsUserConfigurationPending(Dal.this);

                                       that.continueWithUserUpdate(manager);

                                   }).fail(throwable -> {
                                       Logger.log("Dal", "Failed to retrieve Vehicle parameters for demo user during Refresh Data",
                                                  Logger.ERROR);
                                       dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.RESPONSE_FAILED);
                                   });
                               }).fail(throwable -> {
                                   Logger.log("Dal", "Failed to retrieve Vehicle for demo user during Refresh Data",
                                              Logger.ERROR);
                                   dispatchUpdateForDataType(DalDataTypeEnum.UserDataUpdate, DalOutcomes.RESPONSE_FAILED);
                               });
                           }
                       }).fail(res -> {
                           Logger.log("Dal", "Failed to retrieve Vehicle info while refreshing User Data",
                                      Logger.ERROR);
                       });
                   } else {
                       runCheckIsUserConfigurationPending(Dal.this);
                       that.continueWithUserUpdate(manager);
                   }
                   // Runs right after the first stage, while the later vehicle and user-update
                   // requests are still in flight.
                   setCurrentTrigger(Dal.this, DriverUpdateMonitorMessageTrigger.NotSet);
                   Logger.log("Dal", "Successfully completed updateDriverData");
               })
               .fail(reject -> that.onUpdateDriverDataFailed(reject));
    }

    /**
     * Stores the flag, sets it on the cached record when present, and saves the record
     * getDriverInfo returns, which must not be null.
     */
    public void updateDriverInfoShouldApproveTerms(boolean shouldAgreeToTermsOfService) {

        Configurator.get().updateConfigurationAndSyncToDBNow("shouldAgreeToTermsOfService", shouldAgreeToTermsOfService);

        if (currentLoggedInUserDriverInfo != null) {
            currentLoggedInUserDriverInfo.realmSet$sholudApproveTerms(shouldAgreeToTermsOfService);
        }
        DriverInfo currentDriverInfo = getDriverInfo();
        currentDriverInfo.realmSet$sholudApproveTerms(shouldAgreeToTermsOfService);
        DriverInfo.saveCurrentDriver(currentDriverInfo);
    }


    public void updateDutyStatusInServer(int newDutyState) {


        // Gated by the on/off-duty report feature flag, and the server result is ignored.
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

    /**
     * Ignored when state management is not available.
     */
    public void updateFixedPositionState(CradleState state) {
        if (stateManagement != null)
            stateManagement.updateFixedPositionStateFromSDK(state);
    }

    public Promise<Void, Throwable, Void> updateMobileDeviceBTDevices(List<Vehicle> btDevices) {
        final Deferred<Void, Throwable, Void> deferred = new DeferredObject<>();
        // Passes the provider's result or error straight into the promise.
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
        // Saves the updated item and dispatches the full stored list, or RESPONSE_FAILED.
        dataProvider.updateNotificationCenterItem(notificationEntity, new NetworkManager.GeneralNetworkCallback<NotificationEntity>() {
            @Override
            public void onSuccess(NotificationEntity object) {
                NotificationEntity.saveToDb(object);
                dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, NotificationEntity.getAllNotificationsUnManaged());
            }

            @Override
            public void onFail(Throwable throwable) {
                dispatchUpdateForDataType(DalDataTypeEnum.NotificationsUpdate, DalOutcomes.RESPONSE_FAILED);
            }
        });
    }

    /**
     * Refreshes the critical-conditions entry, then dispatches and returns whether location
     * permission is granted.
     */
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
        // Dispatches null on success or RESPONSE_FAILED as UpdateTripsDutyState.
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
        // Dispatches REST_CALL_FINISHED or REQUEST_NETWORK_FAILED as V5DSetDutyState.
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
        // T is inferred at the call site, so a checked exception can escape without a throws
        // clause. The RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
