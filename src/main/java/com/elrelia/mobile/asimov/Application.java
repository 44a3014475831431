/*
 * Sets up process-wide app state at start-up and clears user-bound state on logout. onCreate sets
 * the static context and builds the encrypted Realm default configuration before super.onCreate.
 * It then brings up analytics, activity lifecycle callbacks, the DAL, REST endpoints, sensors,
 * broadcast receivers and third-party SDKs, with isApplicationInOnCreate marking that window. The
 * lifecycle callbacks keep activityContext and lastActivityInForeground current, write the
 * inForeground flag and report analytics. They also send ENTER_FOREGROUND and EXIT_FOREGROUND
 * messages to LifecycleService. The static helpers read mContext, so they need onCreate to have
 * run first.
 */
package com.elrelia.mobile.asimov;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.Login.TermsAndConditionsBackgroundHelper;
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity;
import com.elrelia.mobile.asimov.activities.GatewayActivity;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.analytics.EventsAnalyticsHelper;
import com.elrelia.mobile.asimov.analytics.GoogleAnalyticsImpl;
import com.elrelia.mobile.asimov.analytics.MixpanelImpl;
import com.elrelia.mobile.asimov.analytics.MobileServerImpl;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.analytics.NewRelicImpl;
import com.elrelia.mobile.asimov.be.Backend;
import com.elrelia.mobile.asimov.be.Log;
import com.elrelia.mobile.asimov.be.events.BroadcastEventReceiver;
import com.elrelia.mobile.asimov.be.events.DeviceShutDownReceiver;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.be.services.CollisionDetectionInformer;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.core.components.AbstractApplication;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.error.UncaughtExceptionHandler;
import com.elrelia.mobile.asimov.core.networking.AsimovRestClient;
import com.elrelia.mobile.asimov.core.networking.responses.RealmAsimovCoreModule;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.GRCompactOnLaunch;
import com.elrelia.mobile.asimov.database.ElreliaRealmMigration;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.database.RealmAsimov;
import com.elrelia.mobile.asimov.database.RealmUtils;
import com.elrelia.mobile.asimov.di.DIModule;
import com.elrelia.mobile.asimov.di.DIModuleWrapper;
import com.elrelia.mobile.asimov.di.module.DefaultDIModule;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.interfaces.GeneralCallback;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.CriticalConditionsPopupManager;
import com.elrelia.mobile.asimov.managers.DriverAwarenessComputationHandler;
import com.elrelia.mobile.asimov.managers.FcmPushManager;
import com.elrelia.mobile.asimov.managers.NotificationBadgeManager;
import com.elrelia.mobile.asimov.managers.branchio.BranchIoManager;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkManager;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.networking.mobileServer.MobileServerModuleInitiator;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea;
import com.elrelia.mobile.asimov.networking.sjAdapter.db_layer.V5CommDBObserver;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsActivity;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.utilities.ApplicationVersionUpdateManager;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.elrelia.mobile.asimov.utilities.SplitHandler;
import com.elrelia.mobile.asimov.utilities.truetime.TrueTime;
import com.elrelia.mobile.asimov.v5.realm.RealmAsimovProtocolV5Module;
import com.kontakt.sdk.android.common.KontaktSDK;
import com.kontakt.sdk.android.common.log.KontaktSdkLogger;
import com.kontakt.sdk.android.common.log.LogLevel;
import com.yariksoffice.lingver.Lingver;

import io.branch.referral.Branch;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds per-instance state (activity tracking, SDK handles, receivers) alongside static state
 * (context, flags) that other classes read through the static accessors.
 */
public class Application extends AbstractApplication {

    /**
     * Realm file name used for the default configuration in buildDatabase; it is also quoted in
     * the failure logs and crash reports.
     */
    public static final String REALM_NAME = "defaultEncrypted.realm";

    /**
     * File and directory names used by dumpHprof to place the heap dump under external storage.
     */
    public static final String HPROF_FILE_NAME = "GR-hprof.hprof";
    public static final String HPROF_DIR_NAME = "GR_hprofs";
    static {
        // Runs once when the class is initialised, before onCreate; if the library cannot be
        // loaded, the class fails to initialise.
        System.loadLibrary("jni-lib");
    }
    private static final String TAG = "Application";

    public static AtomicBoolean IS_IN_UI_TEST_MODE = new AtomicBoolean(false);
    /**
     * True only while logout(onDone) runs, read through isLoggingOut(); onCreate sets it to false
     * at start-up.
     */
    private static final AtomicBoolean isLoggingOut = new AtomicBoolean(false);
    /**
     * Assigned at the very start of onCreate; before that getContextFromApplicationClass returns
     * null and static helpers that call methods on it throw NullPointerException.
     */
    private static Context mContext;
    /**
     * Fully qualified class name of the last resumed activity, turned back into an Intent by
     * getLastDisplayedActivityIntent.
     */
    private String lastActivityInForeground = null;
    /**
     * Starts non-null, so the first resume after launch kills it and skips ENTER_FOREGROUND; every
     * pause leaves it null, so each later resume sends ENTER_FOREGROUND.
     */
    private GRCountDownTimer foregroundTimer = new GRCountDownTimer();
    /**
     * Epoch milliseconds of the last trim-memory log; starts at 0, so the first onTrimMemory call
     * always logs.
     */
    private long timeStampTrimMemoryLogWasSent = 0;
    /**
     * Most recently created or resumed activity other than PermissionsActivity; cleared only when
     * that same activity is destroyed.
     */
    public Context activityContext = null;
    /**
     * True while onCreate runs; cleared at the end of onCreate and again whenever an activity is
     * created.
     */
    public static AtomicBoolean isApplicationInOnCreate = new AtomicBoolean(true);
    /**
     * Built in buildDatabase; stays null if building the configuration throws.
     */
    private RealmConfiguration encryptedConfig;
    /**
     * Assigned on the executor thread started by initKontaktSdk, not on the main thread.
     */
    private KontaktSDK kontaktSDK;
    /**
     * Taken from SplitHandler.INSTANCE late in onCreate; it must be set before a MainActivity is
     * created, since onActivityCreate calls setupSplit without a null check.
     */
    private SplitHandler splitHandler;
    /**
     * Receives the app-internal actions listed in registerLocalBroadcastEvents.
     */
    private final BroadcastEventReceiver localBroadCastReceiver = new BroadcastEventReceiver();
    private final DeviceShutDownReceiver deviceShutDownReceiver = new DeviceShutDownReceiver();
    /**
     * Assigned on the scheduler thread about 3 seconds after registerInternalCrashHandler is
     * called.
     */
    UncaughtExceptionHandler uncaughtExceptionHandler;
    private V5CommDBObserver v5CommDBObserver;

    // region Calendar/Time helper functions

    public static String getUTCTimeFromDate(Date date) {
        // Null input yields an empty string instead of a formatted value.
        if(date==null) return "";

        // A new formatter per call means no SimpleDateFormat instance, which is not thread-safe,
        // is shared; the pattern gives year, English three-letter month, day and 24-hour time in
        // UTC.
        DateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }
    // region Initialization methods

    public static boolean isLoggingOut() {
        // Lets other code check whether the logout sequence is currently in progress.
        return isLoggingOut.get();
    }

    /**
     * Logout without a completion callback.
     */
    public void logout() {
        logout(null);
    }

    /**
     * Clears every user-bound component in order on the calling thread, then calls onDone. If a
     * step throws, the exception propagates, isLoggingOut stays true and onDone is not called.
     */
    public void logout(GeneralCallback onDone) {
        isLoggingOut.set(true);
        // The LogOut monitor event is sent before the DAL and the stores below are cleared.
        MonitorMessageManager.getInstance().sendGeneralEvent("LogOut");
        Dal.getInstance().onLogout();
        BranchIoManager.INSTANCE.clear();
        FcmPushManager.INSTANCE.onLogout();
        LandmarkArea.deleteAllLandmarkAreas();
        LandmarkManager.getInstance().deleteOldLandmarks(true);
        EventsAnalyticsHelper.INSTANCE.resetManeuverCounters();
        // Pending network requests are cancelled before the stored user data below is wiped.
        AsimovRestClient.cancelAllNetworkRequests();
        NotificationBadgeManager.get().turnOff();
        UserConfigurationChangesHelper.get().onLogout();
        TermsAndConditionsBackgroundHelper.get().onLogout();
        DriverAwarenessComputationHandler.get().switchOff();
        Configurator.get().onLogout();
        AnalyticsAgent.getInstance().logoutEvent();
        // Does nothing if splitHandler has not been assigned yet.
        splitLogout();

        CriticalConditionsDBManager.getInstance().resetOnLogout();
        // Clears every key in the "default" preferences, including playStoreVersion, so
        // loadPlayStoreVersionFromPreferences returns 0 afterwards.
        getContextFromApplicationClass().getSharedPreferences("default",MODE_PRIVATE).edit().clear().apply();
        // Only last7dPeriodicUpdate is reset to 0 in this preferences file; its other keys are
        // kept.
        getContextFromApplicationClass().getSharedPreferences("UserDefaultsManagement",MODE_PRIVATE).edit().putLong("last7dPeriodicUpdate",0L).apply();
        Dal.getInstance().mobileParametersParser.onLogout();
        // LOG_OUT is posted with a 500 ms delay rather than immediately.
        LifecycleService.sendMessage(LifecycleService.LOG_OUT,500L);
        Persistence.get().logout();
        clearNotificationsOnLogout();
        CriticalConditionsPopupManager.INSTANCE.onLogout();
        // Cleared before the callback, so code run from onDone already sees logout as finished.
        isLoggingOut.set(false);
        if (onDone!=null){
            onDone.onDone();
        }
    }

    /**
     * Must run before anything opens the default Realm, which is why onCreate calls it before
     * super.onCreate. On any failure the default configuration is not set; the error is logged and
     * reported, and start-up continues.
     */
    private void buildDatabase() {
        try {
            // Initialize Realm (needed only once)
            Realm.init(this);

            // Set Realm configuration
            RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .schemaVersion(61L)
                    .migration(new ElreliaRealmMigration())
                    .allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true)
                    .compactOnLaunch(new GRCompactOnLaunch())
                    .modules(new RealmAsimovCoreModule(),new RealmAsimovProtocolV5Module(), new RealmAsimov());

            // Set Realm configuration
            encryptedConfig = RealmUtils.get().getEncryptedInstance(configBuilder);

            // Apply asimov's Realm configuration
            Realm.setDefaultConfiguration(encryptedConfig);

        } catch (RealmFileException m_e) {
            // Key diagnostics are logged only for Realm file errors; other exceptions skip this
            // step.
            RealmUtils.get().logKeyDiagnostics(REALM_NAME,m_e);
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + m_e.getMessage(), Logger.FILE_ONLY);
            String message = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME,
                    m_e.getMessage());

            // Wraps only the message in a new Exception, so the report carries this method's stack
            // trace, not the original one.
            Exception e = new Exception(message);
            CrashReporter.reportCrash(e);
        } catch (Exception m_e) {
            // Same logging and reporting as the branch above, for any other failure while building
            // the configuration.
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + m_e.getMessage(), Logger.FILE_ONLY);
            String message = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME,
                    m_e.getMessage());

            Exception e = new Exception(message);
            CrashReporter.reportCrash(e);
        }
    }

    /**
     * Resolves the publisher from the DI root injector; if none is available nothing is removed.
     * Only notification ids 1011 and 1020 are removed here.
     */
    private static void clearNotificationsOnLogout() {
        InAppNotificationPublisher notificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
        if (notificationPublisher != null) {
            notificationPublisher.removeNotificationById(1011);
            notificationPublisher.removeNotificationById(1020);
        }

    }
    // endregion

    // region  Application Context DI methods

    public static Context getContextFromApplicationClass() {
        // Returns null until onCreate has started.
        return mContext;
    }

    /**
     * Rebuilds REST APIs and analytics agents from the current environment properties;
     * initAnalytics clears existing agents before registering new ones.
     */
    public void resetEndpoints() {
        AsimovRestClient.clearApis();
        setRestApiEndPoints();
        initAnalytics();
    }

    // endregion

    // region Broadcast events methods
    private void registerLocalBroadcastEvents() {
        // Any broadcast sent through LocalBroadcastManager with one of these eight actions is
        // delivered to localBroadCastReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrelia.ConfigurationChanged");
        filter.addAction("com.elrelia.DrivingEvent");
        filter.addAction("com.elrelia.TripStateChanged");
        filter.addAction("com.elrelia.CradleStateEvent");
        filter.addAction("com.elrelia.ENTER_CRADLE_MODE");
        filter.addAction("com.elrelia.EXIT_CRADLE_MODE");
        filter.addAction("com.elrelia.NotificationEvent");
        filter.addAction("com.elrelia.KinematicsInfoEvent");
        LocalBroadcastManager.getInstance(getContextFromApplicationClass()).registerReceiver(localBroadCastReceiver, filter);
    }

    private void registerExternalBroadcastEvents() {
        // The shutdown broadcast comes from the system, so it is registered with the context
        // rather than LocalBroadcastManager, which only delivers in-process broadcasts.
        IntentFilter shutDownIntentFilter = new IntentFilter(Intent.ACTION_SHUTDOWN);
        DeviceShutDownReceiver deviceShutDownReceiver = new DeviceShutDownReceiver();
        registerReceiver(deviceShutDownReceiver, shutDownIntentFilter);
    }
    // endregion

    // region Splitio methods
    private void splitLogout() {
        // Split logout is skipped while no handler has been assigned.
        if (splitHandler != null) {
            splitHandler.logout();
        }
    }

    // endregion

    public static boolean isInTabletMode(){
        //the logic is to return whether we have to use the device in tablet mode.
        // The bool portrait_only indicates in which mode the app is.
            return !getContextFromApplicationClass().getResources().getBoolean(R.bool.portrait_only);
    }

    // region Android related methods

    @Override
    public void onCreate() {
        // Set at the start and cleared at the end of onCreate, bracketing all start-up work below.
        isApplicationInOnCreate.set(true);
        Logger.log(TAG, "Application is starting...", Logger.ERROR);
        // Set first so static helpers used during the rest of start-up get a non-null context.
        Application.mContext = this;
        isLoggingOut.set(false);
        // The Realm default configuration is set before super.onCreate and before the managers
        // initialised below.
        this.buildDatabase();
        super.onCreate();
        // Agents are registered before the super property call on the next line.
        initAnalytics();
        setAnalyticsNotificationsEnabledSuperProperty();
        // Activities created from here on update activityContext, the foreground flag and
        // analytics.
        registerActivityLifeCycle();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Only schedules the handler; it is installed about 3 seconds later on another thread.
        registerInternalCrashHandler();

        // The DAL is initialised before the Dal calls later in onCreate.
        Dal.init(getApplicationContext());

        // Initialize critical startup component
        CriticalConditionsPopupManager.INSTANCE.initializeEarly();

        setRestApiEndPoints();
        AndroidSensorsProvider.initSensors(getApplicationContext());

        registerLocalBroadcastEvents();
        registerExternalBroadcastEvents();

        FirebaseApp.initializeApp(this);

        // Runs its file cleanup at most once, guarded by a preferences flag.
        patchGoogleMapSdk();
        ApplicationVersionUpdateManager.getInstance().checkAppVersionWasUpdated();

        MobileServerModuleInitiator.getInstance().initComponents();

        Dal.getInstance().realTimeGpsOnAppLaunch();

        setupLingverLocale();

        // TrueTime initialization off the main thread
        if (!TrueTime.isInitialized()){
            TrueTime.initializeOffMainThread();
        }

        // KontakIO
        initKontaktSdk(null);

        // Branch-io
        initBranchIO();

        // Assigned before onCreate returns, and so before any activity callback can use it.
        splitHandler = SplitHandler.INSTANCE;

        // Critical conditions check-up
        CriticalConditionsDBManager.getInstance().performCriticalConditionsCheckUp();

        // GR incident detection informer
        CollisionDetectionInformer.INSTANCE.initialize();

        FcmPushManager.INSTANCE.updateFcmToken("Application onCreate");

        // Marks the end of start-up.
        isApplicationInOnCreate.set(false);
    }

    /**
     * Runs only when DeviceHelper does not report a store version. It writes
     * GR_hprofs/GR-hprof.hprof under external storage, overwriting that same path on each call.
     * Any failure is printed and logged rather than thrown.
     */
    public void dumpHprof() {
        if (!DeviceHelper.get().isStoreVersion(getContextFromApplicationClass())) {
            try {
                File outputDir = new File(Environment.getExternalStorageDirectory(), HPROF_DIR_NAME);
                // The result is ignored; if the directory cannot be created, dumpHprofData fails
                // and the catch below logs it.
                outputDir.mkdirs();
                File outputFile = new File(outputDir, HPROF_FILE_NAME);
                Debug.dumpHprofData(outputFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(TAG, "couldn't dump hprof file " + e.getMessage(), Logger.ERROR);
            }
        }
    }

    @Override
    protected void initDI() {
        // Builds and wraps the default module, creates the root injector, then injects this
        // instance's members. The injector must exist before the DI.getRootInjector() lookups used
        // elsewhere in this class.
        DIModule diModule = new DefaultDIModule();
        diModule.initialize(this);
        DI.createInjector(getApplicationContext(), new DIModuleWrapper(diModule));
        DI.getRootInjector().injectMembers(this);
    }

    @Override
    public void onLowMemory() {
        // Logs the process id on every low-memory callback, without the 10-second throttle used in
        // onTrimMemory.
        Log.LowMemoryWasDetected.print(android.os.Process.myPid());
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Returns without logging if the last log was under 10 000 ms ago; for example, calls at 0
        // s, 4 s and 11 s log at 0 s and 11 s only.
        if (System.currentTimeMillis() - timeStampTrimMemoryLogWasSent < TimeUnit.SECONDS.toMillis(10)) return;
        timeStampTrimMemoryLogWasSent = System.currentTimeMillis();
        Logger.log(TAG, String.format(Locale.ENGLISH, "Critical low memory was detected. PID:%d", android.os.Process.myPid()), Logger.DEBUG);
    }
    // endregion

    // region Messages handling to foreground methods
    private void handleU2HRecoveryMessages() {
        // Send pending U2H recovery messages if needed
        U2HMessagesRecoveryHandler.getInstance().sendKillAppDuringTripMessageIfNeeded();
        // Each recovery message is sent only when its handler finds it needed; this runs on every
        // activity creation.
        U2HMessagesRecoveryHandler.getInstance().sendKillAppMobileTamperingMessageIfNeeded();
        U2HMessagesRecoveryHandler.getInstance().sendKillAppMonitorMessageDuringTripIfNeeded();
    }
    // endregion

    // region SDKs initialization methods
    private void initAnalytics() {
        // mixpanel analytics engine
        AnalyticsAgent.getInstance().clearAgents();
        // Clearing first means each call, from onCreate or resetEndpoints, starts from an empty
        // set before the four agents below are added.
        AnalyticsAgent.getInstance().registerAnalyticsAgent(new MixpanelImpl());

        // google analytics engine
        AnalyticsAgent.getInstance().registerAnalyticsAgent(new GoogleAnalyticsImpl());

        // asimov mobile server analytics engine
        AnalyticsAgent.getInstance().registerAnalyticsAgent(new MobileServerImpl());
        AnalyticsAgent.getInstance().registerAnalyticsAgent(new NewRelicImpl());
    }

    private void initBranchIO() {
        // Delayed session initialisation is requested before getAutoInstance creates the Branch
        // instance.
        Branch.expectDelayedSessionInitialization(true);

        // Branch object initialization
        Branch.getAutoInstance(this);
    }

    /**
     * Returns at once; initialisation runs on a new single-thread executor. kontaktSDK is assigned
     * and the listener is called on that worker thread. shutdown lets the queued task finish and
     * then ends the thread. If initialize throws, the exception is held by the discarded Future
     * and the listener is not called.
     */
    public void initKontaktSdk(final KontaktSdkListener listener) {
        // Initialize KontaktSDK off the main thread
        ExecutorService exec = Executors.newSingleThreadExecutor();
        exec.submit(() -> {
            kontaktSDK = KontaktSDK.initialize("YOUR_KONTAKT_API_KEY")
                    .setKontaktSdkLogger(new KontaktSdkLogger() {
                        @Override
                        public boolean isLoggable(LogLevel logLevel, String s) {
                            // Every log level is reported as loggable.
                            return true;
                        }

                        @Override
                        public void log(LogLevel logLevel, String tag, String msg, Throwable throwable) {
                            // SDK log output is discarded
                        }
                    });

            if (listener != null) {
                listener.onSdkFinishedTryingToInit();
            }
        });
        exec.shutdown();
    }

    // endregion

    // Activity Life cycle
    private void registerActivityLifeCycle() {
        // One callback object handles every activity of the app; Android invokes these callbacks
        // on the main thread.
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks.ActivityLifeCycleNotifications() {

            @Override
            public void onActivityCreate(Activity activity, Bundle savedInstanceState) {

                // Start-up counts as over once any activity is created.
                isApplicationInOnCreate.set(false);

                // Each lifecycle step requests the foreground backend service again, tagged with
                // activity and step for the log.
                validateServiceRunning(activity.getClass().getSimpleName() + ".onCreate");
                // PermissionsActivity is never stored, so activityContext keeps the previously
                // stored activity.
                if (!(activity instanceof PermissionsActivity)) {
                    activityContext = activity;
                }
                Logger.onApplicationClassCreationComplete();
                handleU2HRecoveryMessages();

                // Creating GatewayActivity removes all in-app notifications when a publisher can
                // be resolved.
                if (activity instanceof GatewayActivity) {
                    InAppNotificationPublisher notificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
                    if (notificationPublisher != null) {
                        notificationPublisher.removeNotifications();
                    }
                }

                if (activity instanceof MainActivity) {
                    splitHandler.setupSplit();
                }

                // For registered users, crash reports get the driver's user id as text; with no
                // DriverInfo the identifier is left as it was.
                Boolean registered = Configurator.get().getBoolean("registered");
                if (registered){
                    DriverInfo d = Dal.getInstance().getDriverInfo();
                    if (d!=null){
                        String identifier = String.valueOf(d.realmGet$userId());
                        CrashReporter.setUserIdentifier(identifier);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compared by reference, so only destroying the stored activity clears it.
                if (activityContext == activity) activityContext = null;
                if (activity instanceof MainActivity && splitHandler != null) {
                    splitHandler.onDestroy();
                }
                // Pending analytics events are flushed whenever any activity is destroyed.
                AnalyticsAgent.getInstance().flushEvents();
                validateServiceRunning(activity.getClass().getSimpleName() + ".onDestroy");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger.log(TAG, "Left Activity: " + activity.getLocalClassName(), Logger.DEBUG);

                validateServiceRunning(activity.getClass().getSimpleName() + ".onPause");

                // Any timer created here is dropped again at the end of this method.
                if (Application.this.foregroundTimer == null) {
                    Application.this.foregroundTimer = new GRCountDownTimer();
                }
                Logger.log(TAG, "Updating IN_FOREGROUND to false", Logger.INFO);
                // Written immediately on every pause, even when moving between two of the app's
                // activities; the next activity's resume then writes true again.
                Configurator.get().updateConfigurationAndSyncToDBNow("inForeground", Boolean.FALSE);
                AnalyticsAgent.getInstance().reportEvent("App_in_Background");
                // App_in_Background is reported before the session reset and AppClose after it.
                AnalyticsAgent.getInstance().resetSession();
                Map<String, Object> props = new HashMap<>();
                props.put("origin", "AppCloseOnBackground");
                AnalyticsAgent.getInstance().reportEvent("AppClose", props);

                // EXIT_FOREGROUND is sent with no delay on every activity pause.
                LifecycleService.sendMessage(LifecycleService.EXIT_FOREGROUND, 0L);
                // Always null after a pause, so the next resume sends ENTER_FOREGROUND.
                Application.this.foregroundTimer = null;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                validateServiceRunning(activity.getClass().getSimpleName() + ".onResume");
                if (!(activity instanceof PermissionsActivity)) {
                    activityContext = activity;
                }
                // Configuration-change checks run on resume for every activity except
                // PermissionsActivity and DigitalEdgeActivity.
                if (!(activity instanceof PermissionsActivity) && !(activity instanceof DigitalEdgeActivity)) {
                    UserConfigurationChangesHelper.get().onResume();
                }

                // Stored as the full class name so getLastDisplayedActivityIntent can load it with
                // Class.forName.
                lastActivityInForeground = activity.getClass().getName();
                Logger.log(TAG, "Entered Activity: " + activity.getClass().getSimpleName(), Logger.DEBUG);
                Configurator.get().updateConfigurationAndSyncToDBNow("inForeground", Boolean.TRUE);
                Map<String, Object> props = new HashMap<>();
                // App_in_Foreground carries the overlay state name, the sound state, and the duty
                // scheduler switch as "On" or "Off".
                props.put("uiOverlay_toggle", UiOverlayManager.INSTANCE.getCurrentState().name());
                props.put("Sound_Toggle",  SoundEffectsState.Companion.getCurrentStateForAnalytics());
                props.put("Duty_Mode_Scheduler", Configurator.get().getBoolean("dutyStateSchedulerSwitchEnabled") ? "On" : "Off");
                AnalyticsAgent.getInstance().reportEvent("App_in_Foreground", props);
                Logger.log(TAG, "Updated IN_FOREGROUND to TRUE " + activity.getClass().getSimpleName(), Logger.DEBUG );
                // Only the first resume after launch finds the initial timer and skips
                // ENTER_FOREGROUND; later resumes send it with no delay.
                if (foregroundTimer != null) {
                    foregroundTimer.kill();
                    foregroundTimer = null;
                }else {
                    LifecycleService.sendMessage(LifecycleService.ENTER_FOREGROUND, 0L);
                }
                // The locale is reapplied on every resume.
                LocalizationService.UpdateLocale(Application.this);

                DriverAwarenessComputationHandler.get().removeInAppNotification();

                Dal.getInstance().onAppEnteredForeground();
            }

        }));
    }

    /**
     * location names the activity and lifecycle step, for example MainActivity.onResume.
     */
    private void validateServiceRunning(String location) {
        // Starts the backend foreground service in case it is not running
        Logger.log("Backend", "Validating Backend FG service is on in [" + location + "]", Logger.DEBUG);
        Backend.startServiceAsForeground(this);
    }

    /**
     * Called on the executor's worker thread after KontaktSDK.initialize returns without throwing.
     */
    public interface KontaktSdkListener {
        void onSdkFinishedTryingToInit();
    }

    /**
     * Defers installing the crash handler by 3 seconds on a one-thread scheduled executor. Calling
     * shutdown right after schedule still lets the delayed task run, because the executor keeps
     * delayed tasks after shutdown by default.
     */
    private void registerInternalCrashHandler() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        Runnable worker = new Runnable() {
            @Override
            public void run() {
                PendingIntent restartIntent;
                if (Build.VERSION.SDK_INT >= 31) { // Android 12+ requires an explicit mutability flag
                    // The pending intent targets GatewayActivity with request code 0 and is handed
                    // to UncaughtExceptionHandler together with the AlarmManager.
                    restartIntent = PendingIntent.getActivity(Application.this, 0, GatewayActivity.generateIntent(Application.this), PendingIntent.FLAG_MUTABLE);
                } else {
                    restartIntent = PendingIntent.getActivity(Application.this, 0, GatewayActivity.generateIntent(Application.this), 0);
                }

                AlarmManager alarm = (AlarmManager) Application.this.getSystemService(Context.ALARM_SERVICE);
                // Assigned on the scheduler thread, not the main thread.
                uncaughtExceptionHandler = new UncaughtExceptionHandler(alarm, restartIntent);
                uncaughtExceptionHandler.register();
            }
        };
        executor.schedule(worker, 3, TimeUnit.SECONDS);
        executor.shutdown();
    }

    private void setRestApiEndPoints() {
        // The three base URLs come from environment string resources: authentication, application
        // API and snap-to-road.
        AsimovRestClient.setEndPoints(EnvProperties.get(R.string.mobile_auth_url),
                EnvProperties.get(R.string.application_api_url),
                EnvProperties.get(R.string.snap_to_road_url));
    }

    private void setupLingverLocale() {
        Locale myLocale = Locale.getDefault();
        // Only the country codes "UK" and "AU" are mapped to Locale.UK, so for example en_AU
        // becomes en_GB; any other default locale is passed unchanged.
        if(myLocale.getCountry().equals("UK") || myLocale.getCountry().equals("AU")) {
            myLocale = Locale.UK;
            Lingver.init(this, myLocale);
        } else {
            Lingver.init(this, myLocale);
        }
    }

    private void patchGoogleMapSdk(){
        try{
            // A separate preferences file holds a single "fixed" flag; once it exists, the cleanup
            // below never runs again.
            SharedPreferences m_sp = getSharedPreferences("google_bug_154855417", MODE_PRIVATE);
            if(!m_sp.contains("fixed")){
                File corruptedZoomTablesFile = new File(getFilesDir(), "ZoomTables.data");
                File corruptedSavedClientParamsFile = new File(getFilesDir(), "SavedClientParameters.data.cs");
                // The third file name ends with the app's own package name.
                File corruptedGoogleMapSdkParamsFile = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());
                // Delete results are ignored; a missing file is not an error, and the flag is
                // written either way.
                corruptedZoomTablesFile.delete();
                corruptedSavedClientParamsFile.delete();
                corruptedGoogleMapSdkParamsFile.delete();
                m_sp.edit().putBoolean("fixed", true).apply();
            }
        }catch (Exception m_e){
            // Failures go only to the log file; start-up continues and the flag stays unset, so
            // the cleanup is tried again on the next launch.
            Logger.log(TAG, "Patching google map failed with exception: " + m_e.getMessage(), Logger.FILE_ONLY);
        }
    }

    public static Integer loadPlayStoreVersionFromPreferences(){
        // Returns 0 when nothing has been saved, including after logout has cleared the "default"
        // file.
        return getContextFromApplicationClass().getSharedPreferences("default", MODE_PRIVATE).getInt("playStoreVersion", 0);

    }

    public static void savePlayStoreVersionToPreferences(Integer versionCode){
        // A null version is logged as a warning and nothing is written, so any earlier stored
        // value is kept.
        if(versionCode != null)
            getContextFromApplicationClass().getSharedPreferences("default", MODE_PRIVATE).edit().putInt("playStoreVersion", versionCode).apply();
        else
            Logger.log(TAG, "When saving version code to shared pref, versionCode value is null", Logger.WARNING);
    }

    public Context getActivityContext() {
        // Null before any activity has been created, and after the stored activity is destroyed.
        return activityContext;
    }

    private void setAnalyticsNotificationsEnabledSuperProperty() {
        // Reads mContext, so this must run after onCreate has assigned it.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        HashMap<String, Object> props = new HashMap<>();
        props.put("Notifications", areNotificationsEnabled ? "Enabled" : "Disabled");
        AnalyticsAgent.getInstance().addUserSuperProperty(props);
    }

    public Intent getLastDisplayedActivityIntent() {
        Class<?> classtype = null;
        try {
            // lastActivityInForeground is null until an activity has resumed. Then, or on
            // ClassNotFoundException (logged), there is no class and null is returned.
            if (lastActivityInForeground != null) classtype = Class.forName(lastActivityInForeground);

        } catch (ClassNotFoundException e) {
            Logger.log(TAG, "Failed to retrieve Class<?> info from lastActivityInForeground object. We can not instantiate an Intent object for Push Receiver", Logger.ERROR);
        }
        return classtype == null ? null : new Intent(this, classtype);
    }

    public SplitHandler getSplitHandler() {
        // Null until onCreate has assigned it.
        return splitHandler;
    }
}
