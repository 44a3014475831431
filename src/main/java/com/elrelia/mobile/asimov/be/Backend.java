/*
 * Runs the backend as a sticky foreground service. onStartCommand promotes it to the foreground on
 * the calling thread, then queues startup work on a single background thread: registering
 * singleton components, starting them once, recording device properties in Configurator and
 * registering the broadcast receiver. The active flag, read and written only inside synchronized
 * methods, keeps component start and stop paired across repeated start commands; onDestroy undoes
 * that startup. onTaskRemoved closes a running trip when the app is swiped away, and the static
 * helpers check whether the service runs and start it when location permission is granted.
 */
package com.elrelia.mobile.asimov.be;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.ComponentLifecycle;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.U2HMessagesRecoveryHandler;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.events.AlarmReceiver;
import com.elrelia.mobile.asimov.be.events.BroadcastEventReceiver;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.be.services.UserDefaultsManagement;
import com.elrelia.mobile.asimov.core.components.AbstractService;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.services.ConfigurationService;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.services.BluetoothService;
import com.elrelia.mobile.asimov.services.PreferencesService;
import com.elrelia.mobile.asimov.services.SoundPoolService;
import com.elrelia.mobile.asimov.services.automation.AutomationService;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Root foreground service of the backend. It registers the application components, controls
 * their lifecycle and listens to the system and application broadcasts.
 */
public class Backend extends AbstractService {
    public static final String TAG = "Backend";
    public static final int ID_HACK_NOTIFICATION = 37891;
    public static final String APP_KILL_DATA_SP_KEY = "APP_KILL_DATA_SP";
    public static final String KILL_APP_DATA_SP_FILE_NAME = "KILL_APP_DATA_FILE_NAME";
    /**
     * Set true only by activateService and false only by passivateService, so startAll and stopAll
     * each run once per transition even when START_STICKY restarts deliver more start commands.
     */
    private boolean active = false;
    /**
     * Created once in registerEventsReceiver; a non-null value stops a second registration and
     * tells onDestroy there is something to unregister.
     */
    private BroadcastEventReceiver receiver;
    /**
     * Static and filled lazily from the first non-null context passed to isServiceRunning, then
     * shared by every later call.
     */
    private static ActivityManager manager;
    /**
     * One worker thread, so the startup tasks queued by repeated onStartCommand calls run one at a
     * time, in order, off the main thread.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Created on the worker thread during startup; onTaskRemoved skips the delayed kill messages
     * while it is still null.
     */
    private GRCountDownTimer tripEndMassacreTimer;
    /**
     * Filled by the injector in initDI; read in onTaskRemoved and through the static
     * getInAppNotificationPublisher accessor.
     */
    @Inject
    private InAppNotificationPublisher mInAppNotificationPublisher;

    /**
     * Its isTripActive result chooses which app-kill path onTaskRemoved takes.
     */
    @Inject
    private TripManagement mTripManagement;


    /**
     * An explicit intent for this class whose action is also the class name.
     */
    public static Intent createServiceIntent(Context packageContext) {
        Intent backendIntent = new Intent(packageContext, Backend.class);
        backendIntent.setAction(Backend.class.getName());
        return backendIntent;
    }


    /**
     * Answers by scanning running services for one whose class name equals Backend's;
     * Integer.MAX_VALUE asks for the whole list rather than a capped count.
     */
    public static boolean isServiceRunning(Context applicationContext) {
        if (applicationContext == null) {
            Logger.log(TAG, "Context is null when checking for Backend FG service", Logger.ERROR);
            return false; //Should not start anyway
        }
        // If getSystemService returns null, manager stays null and the method falls through to
        // false.
        if (manager == null) {
            initActivityManager(applicationContext);
        }

        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (Backend.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void initActivityManager(Context applicationContext) {
        manager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    protected void initDI() {
        // the injector will basically populate all the services and components in the platform
        DI.getRootInjector().injectMembers(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Done synchronously before queuing anything, because a service started with
        // startForegroundService must call startForeground within a short window or the system
        // stops it.
        promoteToForegroundService();
        // Components must be registered before activateService calls startAll, and the receiver is
        // registered last, after the components have started.
        executorService.execute(() -> {
            registerComponents();
            activateService();
            readDeviceProperties();

            Configurator.get().updateConfigurationAndSyncToDB("autostart", Boolean.TRUE);

            // Reuses the timer on later start commands instead of replacing one that onTaskRemoved
            // may have started.
            if (tripEndMassacreTimer == null) {
                tripEndMassacreTimer = new GRCountDownTimer();
            }
            registerEventsReceiver();
        });
        // START_STICKY asks the system to recreate the service after it is killed; the active flag
        // and the receiver null check keep the rerun startup from duplicating work.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
        Log.LowMemoryWasDetected.print(android.os.Process.myPid());
        super.onLowMemory();
    }

    /**
     * Synchronized with passivateService so a start and a stop cannot interleave on the flag.
     */
    private synchronized void activateService() {
        if (!active) {
            // The alarm is scheduled only on the inactive-to-active transition, just before the
            // components start.
            registerInAlarmManager();
            ComponentLifecycle.APPLICATION.startAll();
            active = true;
        }
    }

    /**
     * Deletes the older channel ids and creates the current ones. Creating a channel whose id
     * already exists does not duplicate it, so repeated calls are harmless. Any exception is
     * logged and swallowed, leaving the service running without foreground status.
     */
    private void promoteToForegroundService() {
        try {
            NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

            //Delete the old Notification Channel
            if (notificationManager.getNotificationChannel("ElreLia_Service_Notification") != null) {
                notificationManager.deleteNotificationChannel("ElreLia_Service_Notification");
            }

            // Create new Notification channel
            @SuppressLint("WrongConstant")
            NotificationChannel channel = new NotificationChannel("ElreLia FG Service","ElreLia FG Service", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("ElreLia FG Service Notification");

            // A null sound makes the service channel silent.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);

            //Delete the old Notification Channel
            if (notificationManager.getNotificationChannel("ElreLia_Notifications") != null) {
                notificationManager.deleteNotificationChannel("ElreLia_Notifications");
            }

            // Create new Notification channel
            @SuppressLint("WrongConstant")
            NotificationChannel NotificationsChannel = new NotificationChannel("ElreLia Notifications", "ElreLia Notifications", NotificationManager.IMPORTANCE_LOW);
            NotificationsChannel.setDescription("ElreLia In app Notifications");

            NotificationsChannel.setSound(null, null);
            notificationManager.createNotificationChannel(NotificationsChannel);

            Notification notification = InAppNotificationPublisher.getServiceNotification(this);

            // From Android Q the foreground service type is passed explicitly, here location,
            // matching the permission startServiceAsForeground checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Both branches use notification id 1008, so a second call updates the same
                // ongoing notification.
                startForeground(1008, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(1008, notification);
            }

        } catch (Exception e) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.FGService, TAG, "Failed to promote service to foreground with exception: " + e.getMessage(), 0);
        }
    }

    /**
     * Only stops the components when they were started; the alarm registered in activateService is
     * not cancelled here.
     */
    private synchronized void passivateService() {
        if (active) {
            ComponentLifecycle.APPLICATION.stopAll();
            active = false;
        }
    }

    /**
     * For now implement dummy
     *
     * @return null
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only in started mode.
        return null;
    }

    @Override
    public void onDestroy() {
        // Components are stopped before the receiver is unregistered; shutdown lets an already
        // queued startup task finish but accepts no new ones.
        passivateService();
        Log.ServiceStopped.print();
        if (receiver != null)
            unregisterReceiver(receiver);
        executorService.shutdown();
        super.onDestroy();
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Runs when the user removes the app's task from recents. The params map is filled only at
        // the end, for the analytics event both branches report.
        Map<String, Object> params = new HashMap<>();
        // During a trip: mark and save the kill state, close the trip in the DAL and in the Drive
        // SDK, clear notifications, then send the backup messages after the timer delay.
        if (mTripManagement.isTripActive()) {
            U2HMessagesRecoveryHandler.getInstance().setAppWasKilledDuringTripFlag();
            U2HMessagesRecoveryHandler.getInstance().saveAppKillMonitorMessageDuringTrip();
            //Close the trip In DAL
            Dal.getInstance().onFinishTripDueToAppKillEvent();

            //Close trip event
            Drive.INSTANCE.tripFinished(UserCommandManualTripEndReason.TripEndAppTerminated);

            mInAppNotificationPublisher.removeNotifications();

            if (tripEndMassacreTimer != null) {
                // The callback runs on the UI thread after the 3.0 delay, and each message is sent
                // only when its configuration flag is on.
                tripEndMassacreTimer.startOnUiThread(3.0, new GRCountDownTimer.GRTimerCallback() {
                    @Override
                    public void onFinish() {
                        if (Configurator.get().getBoolean("shouldSendAppKillDuringTripMessageBackup ")) {
                            U2HMessagesRecoveryHandler.getInstance().sendKillAppDuringTripMessageIfNeeded();
                            getInAppNotificationPublisher(Backend.this).removeNotifications();
                        }

                        if (Configurator.get().getBoolean("shouldSendAppKillDuringTripMonitorMessages")) {
                            U2HMessagesRecoveryHandler.getInstance().sendKillAppMonitorMessageDuringTripIfNeeded();
                        }
                    }
                });
            }
        } else {
            // saving mobile tampering message data - later if a trip will start we will
            // send a message, otherwise - we will erase it
            U2HMessagesRecoveryHandler.getInstance().saveAppKillMobileTamperingMessageData();
        }
        //Report event to analytics server
        params.put("origin", "AppCloseOnKill");
        // Reported on both branches, always with origin AppCloseOnKill.
        AnalyticsAgent.getInstance().reportEvent("AppClose", params);
        Logger.log(TAG, "App was removed from device recent", Logger.INFO);
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Registers the application-wide singleton components.
     */
    private void registerComponents() {
        // Runs on every start command, always before activateService, so the components started by
        // startAll include all of these classes.
        ComponentLifecycle application = ComponentLifecycle.APPLICATION;
        application.registerSingletonComponent(Trip.class);
        application.registerSingletonComponent(TripManagement.class);
        application.registerSingletonComponent(LifecycleService.class);
        application.registerSingletonComponent(ConfigurationService.class);
        application.registerSingletonComponent(PreferencesService.class);
        application.registerSingletonComponent(ProfileService.class);
        application.registerSingletonComponent(InAppNotificationPublisher.class);
        application.registerSingletonComponent(ResamplerService.class);
        application.registerSingletonComponent(StateManagement.class);
        application.registerSingletonComponent(AutomationService.class);
        application.registerSingletonComponent(SoundPoolService.class);
        application.registerSingletonComponent(BluetoothService.class);
        application.registerSingletonComponent(UserDefaultsManagement.class);

    }


    /**
     * Starts the backend as a foreground service if the location permission is granted and the
     * service is not already running.
     */
    public static void startServiceAsForeground(Context context) {
        // Without location permission nothing is started, since promoteToForegroundService asks
        // for the location foreground type.
        if (PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
            if (!isServiceRunning(context)) {
                Intent intent = createServiceIntent(context);
                Logger.log(TAG, "Starting dead FG service", Logger.INFO);
                // ContextCompat uses startForegroundService where the platform requires it and
                // plain startService on older versions.
                ContextCompat.startForegroundService(context, intent);
            }
        }
        else {
            Logger.log(TAG, "No location permission. Cannot start FG service", Logger.ERROR);
        }
    }

    // Schedules a repeating alarm every minute, starting one minute from now
    private void registerInAlarmManager() {
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for
        // AlarmReceiver, so scheduling again does not stack alarms; the interval is 60 * 1000 =
        // 60000 ms.
        AlarmManager service = (AlarmManager) getSystemService(ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 1);
        Intent intent = new Intent(this, AlarmReceiver.class);
        PendingIntent pIntent;
        // Android S and later require an explicit mutability flag on a PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        else
            pIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // With no alarm service the repeating alarm is silently skipped.
        if (service != null)
            service.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 60 * 1000, pIntent);
    }

    private void registerEventsReceiver() {
        // Mixes system actions with the app's own com.elrelia actions; the receiver registered
        // with it handles both.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(UiModeManager.ACTION_ENTER_CAR_MODE);
        intentFilter.addAction(UiModeManager.ACTION_EXIT_CAR_MODE);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction("android.location.GPS_ENABLED_CHANGE");
        intentFilter.addAction("android.location.GPS_FIX_CHANGE");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intentFilter.addAction("com.elrelia.PlaybackEvent");
        intentFilter.addAction("com.elrelia.BeaconRssiUpdateEvent");
        intentFilter.addAction("com.elrelia.FixedPositionUpdateEvent");
        intentFilter.addAction("com.elrelia.PlayTrip");
        intentFilter.addAction("com.elrelia.UploadToS3Event");
        intentFilter.addAction("com.elrelia.LogoutEvent");
        intentFilter.addAction("com.elrelia.CriticalStateChanged");
        intentFilter.addAction("com.elrelia.LifeCyclerEvent");


        // The filter is still built when a receiver exists but is then dropped, so a second start
        // command registers nothing new.
        if (receiver != null)
            return;
        receiver = new BroadcastEventReceiver();
        // Not exported, so the custom com.elrelia actions arrive only from this app, while
        // system broadcasts still arrive.
        registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED);

    }

    /**
     * The version is persisted asynchronously in one batch; the resolution and accelerometer
     * values are written to the database one by one.
     */
    private void readDeviceProperties() {
        readVersion();
        readScreenResolution();
        readAccelerometerType();
    }

    /**
     * Only the first accelerometer's name is stored because the loop breaks after one pass; an
     * empty list leaves the setting unchanged.
     */
    private void readAccelerometerType() {
        SensorManager mSensorManager = (SensorManager) Application.getContextFromApplicationClass().getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> mSensorList = mSensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        for (Sensor sensor : mSensorList) {
            Configurator.get().updateConfigurationAndSyncToDB("accelerometerType", sensor.getName());
            break;
        }
    }

    /**
     * Width and height come from the default display's metrics, in pixels, and are stored as two
     * separate settings.
     */
    private void readScreenResolution() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        Configurator.get().updateConfigurationAndSyncToDB("resolutionWidth", width);
        Configurator.get().updateConfigurationAndSyncToDB("resolutionHeight", height);
    }

    /**
     * Both values are updated in memory and then persisted in one asynchronous write.
     * Locale.ENGLISH keeps the API number in ASCII digits, giving for example "13 (API 33)".
     */
    private void readVersion() {
        Configurator.get().updateConfigurations("OSVersion", String.format(Locale.ENGLISH, "%s (API %d)",
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT));
        Configurator.get().updateConfigurations("hardwareType",
                String.format("%s %s", android.os.Build.MANUFACTURER, android.os.Build.MODEL));
        Configurator.get().persistConfigToDBAsync();
    }

    /**
     * Package-level static accessor for the injected publisher; the onTaskRemoved timer callback
     * clears notifications through it.
     */
    static InAppNotificationPublisher getInAppNotificationPublisher(Backend backend) {
        return backend.mInAppNotificationPublisher;
    }
}
