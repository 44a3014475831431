/*
 * Posts, replaces and cancels Android status-bar notifications for driving events, trip starts,
 * reminders and account prompts, and plays safety sounds for driving events. onStart must run
 * first: it caches the context and notification manager, decodes a shrunken large icon, creates
 * the high-importance channel, and subscribes to broadcast intents and trip-state updates; onStop
 * drops both subscriptions. Driving-event broadcasts go through broadcastIntentReceived and
 * handleTripEventOccurred, which play a sound and, when the app is in the background, post a
 * short-lived notification. Each show method builds a PendingIntent keyed by its notification id,
 * passes it to an obtain* builder and posts through notify. Some notifications are removed later
 * by a per-id countdown timer, and several reminder methods switch to the main looper first.
 */
package com.elrelia.mobile.asimov.be.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity;
import com.elrelia.mobile.asimov.activities.GatewayActivity;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.managers.DriverAwarenessComputationHandler;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsActivity;
import com.elrelia.mobile.asimov.screens.argumentBundles.SettingsArgumentsBundle;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Shared state is the cached context and manager, the last accepted trip state, and the map of
 * pending cancellation timers. Most public methods assume onStart has run, though several refill a
 * null context or manager themselves.
 */
@Instrumented
public class InAppNotificationPublisher extends AbstractComponent implements BroadcastIntentListener, DalUpdatableInterface {

    /**
     * CHANNEL_ID carries ordinary notifications and FG_CHANNEL_ID only the static service
     * notification. IMPORTANT_CHANNEL_ID is the one channel this class creates, in
     * createImportantNotificationChannel.
     */
    public static final String CHANNEL_ID = "ElreLia Notifications";
    public static final String FG_CHANNEL_ID = "ElreLia FG Service";
    public static final String IMPORTANT_CHANNEL_ID = "ElreLia Priority Notifications";

    /**
     * Each kind of notification has a fixed id, so posting the same kind again replaces the one
     * already shown. getLaunchActivityPendingIntent also uses the id as the PendingIntent request
     * code, which keeps the tap intents of different kinds apart.
     */
    public static final int TRIP_STARTED_NOTIFICATION_ID = 1000;
    public static final int CRITICAL_BATTERY_NOTIFICATION_ID = 1001;
    public static final int TRIP_EVENT_NOTIFICATION_ID = 1002;
    public static final int CONTINUOUS_TRIP_NOTIFICATION_ID = 1003;
    private static final String TAG = "InAppNotificationPublisher";
    public static final String EVENT_NAME = "EventName";


    public static final int REFRESH_TOKEN_FAILED_ID = 1005;
    public static final int POSTED_SPEED_RESET_CACHE_ID = 1006;
    public static final int POSTED_SPEED_AREA_CACHE_REMOVAL_ID = 1007;
    public static final int BACKEND_ID = 1008;
    public static final int PERMISSIONS_REQUEST_NOTIFICATION_ID = 1009;
    public static final int PENDING_TAC_APPROVAL_NOTIFICATION_ID = 1010;
    public static final int DRIVER_AWARENESS_NOTIFICATION_ID = 1011;

    public static final int BATCH_NOTIF_ID = 1012;
    public static final int OFF_DUTY_REMINDER_NOTIFICATION_ID = 1014;
    public static final int LANDMARK_EVENT_NOTIFICATION_ID = 1015;
    public static final int BT_PERMISSION_REMINDER_NOTIFICATION_ID = 1016;

    public static final int REST_ALERT_NOTIFICATION_ID = 1017;
    public static final int NEW_OFF_DUTY_REMINDER_NOTIFICATION_ID = 1018;
    public static final int CRADLE_REMINDER_NOTIFICATION_ID = 1019;
    public static final int UI_OVERLAY_NOTIFICATION_ID = 1020;

    /**
     * Set in onStart. Several methods refill it when null, and showUserIsNotOnDutyNotification
     * overwrites it with whatever getAContext returns.
     */
    private Context mContext;

    @Inject
    Trip mTrip;

    private NotificationManager mNotificationManager;

    @Inject
    private BroadcastEventDispatcher mBroadcastEventDispatcher;

    /**
     * Decoded once in onStart and shared by obtainNotification and the cradle reminder. It is null
     * if those run before onStart.
     */
    private Bitmap androidLogoIcon;

    /**
     * The last trip state that update accepted, used to drop repeated states. It is null until the
     * first update arrives.
     */
    private Trip.TripStateChanged.TripChangeEnum currentTripState;

    @Inject
    LocalizationService mLocalizationService;

    /**
     * Holds at most one live timer per notification id. An entry is removed when its timer
     * finishes.
     */
    private SparseArray<GRCountDownTimer> cancellationTimers = new SparseArray<>();

    /**
     * The order matters: the context must be set before the icon decode, the system-service lookup
     * and channel creation, because all three read it.
     */
    @Override
    protected boolean onStart() {
        mContext = Application.getContextFromApplicationClass();
        mBroadcastEventDispatcher.addListener(this);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes at one quarter of the width and height, so a 512x512 drawable becomes 128x128,
        // which is one sixteenth of the pixels.
        opts.inSampleSize = 4;
        androidLogoIcon = BitmapFactoryInstrumentation.decodeResource(mContext.getResources(),
                R.drawable.android_icon_green, opts);

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Trip-state changes now arrive in update, on the thread that returnCallbackMethod
        // requests.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);

        // Android lets an app create a channel with an existing id again. The existing channel
        // keeps its importance and sound, so changing these here has no effect on devices where
        // the channel already exists.
        createImportantNotificationChannel();

        return true;
    }

    /**
     * Only the subscriptions are removed. Posted notifications and pending cancellation timers
     * stay as they are.
     */
    @Override
    protected boolean onStop() {
        mBroadcastEventDispatcher.removeListener(this);
        Dal.getInstance().unregister(this);
        return true;
    }

    /**
     * Every intent from the broadcast dispatcher arrives here. Silent mode or the blind profile
     * suppresses both the sound and the notification.
     */
    @Override
    public void broadcastIntentReceived(Intent intent) {

        if (Configurator.get().getBoolean("silentModeAddon")
                || Configurator.get().getBoolean("blindProfile")) {
            return;
        }

        handleTripEventOccurred(intent);
    }

    /**
     * A null DrivingEvent from the intent is ignored.
     */
    private void handleTripEventOccurred(Intent intent) {
        DrivingEvent drivingEvent = DrivingEvent.valueOf(intent);
        if (drivingEvent != null && !Configurator.get().getBoolean("silentModeAddon") && !isBlindProfile()) {
            DrivingEventState drivingEventState = drivingEvent.getState();
            // All three tests must pass: the event type is displayable, the trip is managed, and
            // the severity is not GREEN unless the development flag is on. For example, a GREEN
            // event with the flag off produces neither a sound nor a notification.
            if (drivingEventState.type.isDisplayable() && mTrip.isManaged()
                    && (Configurator.get().getBoolean("developmentShowGreenEvents")
                    || drivingEventState.severity != DrivingEventSeverity.GREEN)) {
                // The sound plays even when the app is in the foreground. Only the notification
                // depends on the inForeground flag.
                playSoundEffect(drivingEventState);
                if (!Configurator.get().getBoolean("inForeground")) {
                    // The text is the category's localized label, which the one-argument getString
                    // resolves through the activity context when one exists.
                    sendTripEventNotification(getString(drivingEventState.type.getCategory().getTextId()));
                }
            }
        }
    }

    private boolean isBlindProfile() {
        return Configurator.get().getBoolean("blindProfile");
    }

    /**
     * The title is a format resource filled with the message. obtainNotification marks the result
     * ongoing, so the 5-second timer is what removes it.
     */
    public void sendTripEventNotification(String message) {

        Intent launchIntent = MainActivity.getLaunchIntent(mContext);
        launchIntent.putExtra("PUSH_NOTIFICATION", true);

        String title = getString(R.string.notification_event_title, message);
        Notification notification = obtainNotification(
                title,
                getString(R.string.notification_event_message),
                false,
                false,
                getLaunchActivityPendingIntent(launchIntent, TRIP_EVENT_NOTIFICATION_ID));
        // The notification is posted before the timer starts. A second event within 5 seconds
        // replaces both the notification and the timer, so it disappears 5 seconds after the last
        // event.
        notify(TRIP_EVENT_NOTIFICATION_ID, notification);
        setCancellationAfterTime(TRIP_EVENT_NOTIFICATION_ID, 5000L);
    }

    /**
     * Works the same way as the trip-event notification but with a fixed title and its own id, so
     * a landmark and a driving event can be shown together.
     */
    public void sendLandmarkEventNotification(String message) {

        Intent launchIntent = MainActivity.getLaunchIntent(mContext);
        launchIntent.putExtra("PUSH_NOTIFICATION", true);

        Notification notification = obtainNotification(
                "Drive",
                message,
                false,
                false,
                getLaunchActivityPendingIntent(launchIntent, LANDMARK_EVENT_NOTIFICATION_ID));
        notify(LANDMARK_EVENT_NOTIFICATION_ID, notification);
        setCancellationAfterTime(LANDMARK_EVENT_NOTIFICATION_ID, 5000L);
    }

    /**
     * Reached only from update, when the trip state changes to STARTED from something other than
     * STARTED or ACTIVE.
     */
    private void sendTripStartedNotification() {

        Intent launchIntent = MainActivity.getLaunchIntent(mContext);
        launchIntent.putExtra("PUSH_NOTIFICATION", true);

        Notification notification =
                obtainNotification(
                        getString(R.string.notification_trip_started_title),
                        getString(R.string.notification_trip_started_message),
                        true,
                        false,
                        getLaunchActivityPendingIntent(launchIntent, TRIP_STARTED_NOTIFICATION_ID));

        notify(TRIP_STARTED_NOTIFICATION_ID, notification);
        setCancellationAfterTime(TRIP_STARTED_NOTIFICATION_ID, 5000L);
    }


    /**
     * The null check covers calls made before onStart. Cancellation timers are not cleared; when
     * they fire later they cancel ids that are already gone.
     */
    public void removeNotifications() {

        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }

    public void removeNotificationById(int notificationId) {

        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    /**
     * Keeps a notification when its id is in the list and cancels the rest. For example, with
     * [1003] and active notifications 1002 and 1003, only 1002 is cancelled. Each int id is boxed
     * for contains(), and cancel(id) targets notifications posted without a tag.
     */
    public void removeNotificationsExceptTheseIds(List<Integer> activeNotificationIds) {
        if (mNotificationManager != null) {
            for (StatusBarNotification activeNotification : mNotificationManager.getActiveNotifications()) {
                if (!activeNotificationIds.contains(activeNotification.getId())) {
                    mNotificationManager.cancel(activeNotification.getId());
                }
            }
        }
    }

    /**
     * Static, so a service can build it without an instance. Minimum priority and setOnlyAlertOnce
     * keep it quiet when it is updated. This class never creates FG_CHANNEL_ID, so on Android 8
     * and later the caller needs that channel to exist.
     */
    public static Notification getServiceNotification(Context context) {
        return new NotificationCompat.Builder(context, FG_CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon_default)
                .setContentTitle("Drive")
                .setContentText(context.getString(R.string.notification_ready_for_next_travel_message))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .build();
    }

    /**
     * Has no null check of its own. It relies on the manager that onStart set, which holds because
     * update is registered in onStart.
     */
    private void removeContinuousTripStateNotification() {
        mNotificationManager.cancel(CONTINUOUS_TRIP_NOTIFICATION_ID);
    }

    /**
     * Only the On and Alerts settings play anything; any other state matches no case and stays
     * silent. Overspeed voice prompts are also limited by the data layer's canPlaySound for the
     * event's speed-limit type, while every other non-null sound plays at once in the SAFETY
     * category.
     */
    protected void playSoundEffect(DrivingEventState drivingEventState) {
        try {

            switch ((SoundEffectsState.Companion.getCurrentSelectedState() )) {
                case On:
                case Alerts:

                    Sound sound = drivingEventState.type.getCategory().getEventVoiceNotification(drivingEventState);
                    if (null != sound) {

                        if (sound.equals(Sound.VOICE_OVERSPEED)) {

                            boolean needToPlay = Dal.getInstance().canPlaySound(drivingEventState.speedLimitType);
                            if (needToPlay) {
                                Logger.log("Sound - ", "Playing SPEEDING sound", Logger.INFO);
                                sound.play(NotificationCategory.SAFETY);
                            }
                        } else {
                            sound.play(NotificationCategory.SAFETY);
                        }
                    }
                    break;
            }
        } catch (Exception e) {

            StringBuilder sb = new StringBuilder();

            sb.append("\ndrivingEventState.type ");
            sb.append(drivingEventState.type.toString());

            sb.append("\ndrivingEventState.type.getCategory() ");
            sb.append(drivingEventState.type.getCategory().toString());

            sb.append("\nsound ");
            sb.append(drivingEventState.type.getCategory().getEventVoiceNotification(drivingEventState));

            Sound sound = drivingEventState.type.getCategory().getEventVoiceNotification(drivingEventState);


            sb.append("\nsound R ");
            sb.append(sound.getSoundResourceId());

            CrashReporter.enhanceCrashWithLog("crash: " + sb.toString());

            Logger.log(TAG, "SOUND CRASH: " + sb.toString(), Logger.DEBUG);
        }
    }

    /**
     * dismissable=true removes the ongoing flag so the user can swipe it away, and hasSound=true
     * turns on DEFAULT_ALL. The timer removes it after TimeUnit.SECONDS.toMillis(5) = 5000 ms.
     */
    public void sendCriticalBatteryNotification() {

        Intent launchIntent = MainActivity.getLaunchIntent(mContext);
        launchIntent.putExtra("PUSH_NOTIFICATION", true);

        Notification notification = obtainNotificationWithSwipeable("Critical Battery",
                "Battery is critically low, please charge your device",
                true, true, getLaunchActivityPendingIntent(launchIntent, CRITICAL_BATTERY_NOTIFICATION_ID),
                true);
        notify(CRITICAL_BATTERY_NOTIFICATION_ID, notification);
        setCancellationAfterTime(CRITICAL_BATTERY_NOTIFICATION_ID, TimeUnit.SECONDS.toMillis(5));
    }

    /**
     * Opens the login gateway rather than the main screen. It has no timer; the auto-cancel
     * builder removes it when tapped.
     */
    public void sendRefreshFailedMessage() {


        Intent loginIntent = GatewayActivity.generateIntent(mContext);
        loginIntent.putExtra("PUSH_NOTIFICATION", true);


        Notification notification =
                obtainNotificationWithAutoCancel(
                        getString(R.string.login_notif_title),
                        getString(R.string.login_notif_message),
                        getLaunchActivityPendingIntent(loginIntent, REFRESH_TOKEN_FAILED_ID));
        notify(REFRESH_TOKEN_FAILED_ID, notification);
    }


    /**
     * Has no content intent, so tapping it opens nothing. It is swipeable and has no timer, so it
     * stays until the user dismisses it.
     */
    public void showPostedSpeedResetCacheNotification() {

        Notification taasNotification = obtainNotificationWithSwipeable(
                "PS Reset Cache",
                "Processed reset posted speed cache request...",
                true,
                true,
                null,
                true);
        notify(POSTED_SPEED_RESET_CACHE_ID, taasNotification);
    }

    public void showPostedSpeedClearAreaCacheNotification(int areaID) {
    }

    /**
     * Posted with an empty title and the ongoing flag, so only the 10-second timer (10000 ms,
     * counted as 10 s) removes it.
     */
    public void showTripLengthExceedingTime(String message) {

        String title = "";

        Notification notification = obtainNotification(title, message, true, false, null);
        notify(REST_ALERT_NOTIFICATION_ID, notification);
        setCancellationAfterTime(REST_ALERT_NOTIFICATION_ID, TimeUnit.SECONDS.toMillis(10));
    }

    /**
     * Notify Permission needed based on a set of permissions
     */
    public void sendPermissionsNotifications(Set<String> permissions) {
        // Request code 0 with FLAG_ONE_SHOT means the PendingIntent can fire only once. Without
        // FLAG_UPDATE_CURRENT, an existing matching PendingIntent keeps its earlier extras,
        // including the permission set.
        Intent intent = PermissionsActivity.getIntent(mContext, permissions);
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext, CHANNEL_ID)
                        .setContentTitle("Permissions")
                        .setContentText("Permissions are required...")
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.notification_icon_default)
                        .setContentIntent(pIntent);
        // The BigTextStyle wraps the builder and builds it. The collapsed view shows the content
        // text and the expanded view shows the big text and title.
        Notification n = new NotificationCompat.BigTextStyle(mBuilder)
                .bigText("Very important that you grant permissions")
                .setBigContentTitle("Permission requested!")
                .build();
        notify(PERMISSIONS_REQUEST_NOTIFICATION_ID, n);
    }

    /**
     * If the launch intent cannot be built, the failure is logged and the notification is still
     * posted, without a tap action.
     */
    public void sendTermsOfUseApprovalNeeded() {
        Intent launchIntent = null;
        try {
            launchIntent = MainActivity.getLaunchIntent(mContext);
            launchIntent.putExtra("FORCE_SHOW_TERMS_POPUP", true);
            launchIntent.putExtra("PUSH_NOTIFICATION", true);
        } catch (Exception e) {
            Logger.log(TAG, "Attempted to obtain MainActivity intent for Terms Update notification but failed with exception: " + e.getMessage(), Logger.ERROR);
        }

        // A null PendingIntent is passed on as the content intent, so in that case tapping the
        // notification opens nothing.
        PendingIntent pendingIntent = launchIntent != null ? getLaunchActivityPendingIntent(launchIntent, PENDING_TAC_APPROVAL_NOTIFICATION_ID) : null;

        Notification notification =
                obtainNotificationWithAutoCancelAndExpandableText(
                        getString(R.string.terms_notification_title),
                        getString(R.string.terms_notification_msg),
                        pendingIntent);
        notify(PENDING_TAC_APPROVAL_NOTIFICATION_ID, notification);
    }

    /**
     * A supplied deep-link intent goes through the request-code-0 path. Otherwise the main launch
     * intent is keyed by BATCH_NOTIF_ID. deepLinkPageName becomes the picture URL in
     * obtainRichNotification, so any image download runs on the calling thread. Every exception is
     * only logged, and nothing is posted in that case.
     */
    public void sendBatchNotification(String messageTitle, String messageBody, String deepLinkPageName, Intent deepLinkIntent) {
        try {
            PendingIntent deepLinkActivityPendingIntent = null;
            if (null != deepLinkIntent) {
                deepLinkActivityPendingIntent = getBatchLaunchActivityPendingIntent(deepLinkIntent);
            } else {
                Intent launchIntent = MainActivity.getLaunchIntent(mContext, null, true);
                deepLinkActivityPendingIntent = getLaunchActivityPendingIntent(launchIntent, BATCH_NOTIF_ID);
            }

            Notification richNotification = obtainRichNotification(
                    messageTitle,
                    messageBody,
                    true,
                    deepLinkActivityPendingIntent,
                    deepLinkPageName);

            notify(BATCH_NOTIF_ID, richNotification);
        } catch (Exception ex) {
            Logger.log(TAG, "Failed to show Batch notification with exception: " + ex.getMessage(), Logger.ERROR);
        }
    }

    /**
     * ******************************************************************
     * Helper functions below
     * ******************************************************************
     */

    //region Helpers
    private String getString(int stringRes) {
        // Prefers the current activity context so the text follows that activity's configuration,
        // and falls back to the application context when no activity is available.
        Context context = ((Application) Application.getContextFromApplicationClass()).getActivityContext();
        if (context != null) {
            return context.getString(stringRes);
        } else {
            return Application.getContextFromApplicationClass().getString(stringRes);
        }
    }

    /**
     * Resolves through mContext and fills the format arguments. A call with only a resource id
     * binds to the one-argument overload, because Java tries non-varargs methods first.
     */
    private String getString(int stringRes, Object... params) {
        return mContext.getResources().getString( stringRes, params);
    }

    /**
     * For digital-edge users the given intent is discarded and replaced by the DigitalEdgeActivity
     * launch intent, so extras such as FORCE_SHOW_TERMS_POPUP or the issue type do not reach the
     * app. CLEAR_TOP with SINGLE_TOP brings an existing instance of the target activity forward
     * and delivers the intent to it, instead of stacking a new copy.
     */
    private PendingIntent getLaunchActivityPendingIntent(Intent intent, int notificationId) {

        if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
            intent = DigitalEdgeActivity.Companion.getLaunchIntent(mContext);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("PUSH_NOTIFICATION", true);
        if (mContext == null) {
            mContext = Application.getContextFromApplicationClass();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The notification id is the request code, so each notification kind gets its own
            // PendingIntent. Without FLAG_UPDATE_CURRENT, a matching PendingIntent that already
            // exists would keep its old extras, because extras do not count in PendingIntent matching.
            return PendingIntent.getActivity(mContext, notificationId,
                    intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Before Android 12 no mutability flag is needed, so only FLAG_UPDATE_CURRENT is
            // passed.
            return PendingIntent.getActivity(mContext, notificationId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Every call uses request code 0, so with FLAG_UPDATE_CURRENT the newest deep link overwrites
     * the extras of any matching earlier PendingIntent from this method. The PUSH_NOTIFICATION
     * marker is added here, as in the main helper.
     */
    private PendingIntent getBatchLaunchActivityPendingIntent(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("PUSH_NOTIFICATION", true);
        return PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Uses the high-importance channel. On Android 8 and later the channel's sound and importance
     * govern; the builder's sound, defaults and priority matter only on older releases. hasSound
     * selects DEFAULT_ALL, and false means no default sound, vibration or lights.
     */
    private Notification obtainNotification(String title, String message, boolean isAlert,
                                            boolean hasSound, PendingIntent intent) {

        // 2131820557 is the raw sound resource id
        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820557");

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(mContext, IMPORTANT_CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_icon_default)
                        .setContentTitle(title)
                        .setLargeIcon(androidLogoIcon)
                        .setContentText(message)
                        .setSound(soundUri)
                        .setDefaults(hasSound ? Notification.DEFAULT_ALL : 0)
                        .setWhen(System.currentTimeMillis())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (null != intent) builder.setContentIntent(intent);
        else builder.setContentIntent(null);

        Notification notification = builder.build();

        // This assignment replaces every flag the builder set with FLAG_ONGOING_EVENT alone, so
        // the user cannot swipe the notification away. Callers rely on a timer or on
        // obtainNotificationWithSwipeable to remove it.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        return notification;
    }

    /**
     * High priority with public visibility shows the full text on the lock screen. Vibration is
     * the only default, and tapping the notification removes it.
     */
    private Notification obtainNotificationForCriticalConditions(String title, String message, PendingIntent intent) {
        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820557");
        Notification notification = new NotificationCompat.Builder(mContext, IMPORTANT_CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon_default)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(soundUri)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * Decodes the full-size logo on every call instead of using the cached quarter-size icon. It
     * uses the ordinary channel at maximum priority and is removed when tapped.
     */
    private Notification obtainNotificationWithAutoCancel(String title, String message, PendingIntent intent) {
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon_default)
                .setContentTitle(title)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.android_icon_green))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * Has no large icon. The long message expands through BigTextStyle, and tapping removes the
     * notification.
     */
    private Notification obtainNotificationWithAutoCancelAndExpandableText(String title, String message, PendingIntent intent) {
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon_default)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * Builds through obtainNotification, which always sets ongoing, then adjusts that one bit. The
     * flag is tested before the XOR because XOR toggles the bit and would set it if it were clear.
     * For example, flags 0x2 XOR 0x2 gives 0, which makes the notification swipeable.
     */
    private Notification obtainNotificationWithSwipeable(String title,
                                                         String message,
                                                         boolean isAlert,
                                                         boolean hasSound,
                                                         PendingIntent intent, boolean dismissable) {
        Notification n = obtainNotification(title, message, isAlert, hasSound, intent);

        if (dismissable) {
            if ((n.flags & Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT) {
                n.flags = n.flags ^ Notification.FLAG_ONGOING_EVENT;
            }
        } else {
            // dismissable=false keeps the notification pinned. The OR leaves every other bit
            // unchanged.
            n.flags |= Notification.FLAG_ONGOING_EVENT;
        }

        return n;
    }

    /**
     * bigPicture is treated as an image URL. When it is non-empty, BigPictureStyle replaces the
     * BigTextStyle set above, so the expanded view shows the image instead of the long text.
     */
    private Notification obtainRichNotification(String notificationTitle,
                                                String notificationMessage,
                                                boolean isAlert,
                                                PendingIntent intent,
                                                String bigPicture) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID);

        builder.setSmallIcon(R.drawable.notification_icon_default)
                .setContentTitle(notificationTitle)
                .setAutoCancel(true)
                .setOngoing(false)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.android_icon_green))
                .setContentText(notificationMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        if (!TextUtils.isEmpty(bigPicture)) {
            NotificationCompat.BigPictureStyle picture = new NotificationCompat.BigPictureStyle();

            Bitmap remote_picture = null;
            try {
                // try-with-resources closes the stream even when decoding throws. An IOException
                // leaves remote_picture null, and the style is applied with no picture.
                try (InputStream pictureStream = (InputStream) FirebasePerfUrlConnection.getContent(new URL(bigPicture))) {
                    remote_picture = BitmapFactoryInstrumentation.decodeStream(pictureStream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            picture.bigPicture(remote_picture);

            builder.setStyle(picture);
        }

        // The flags are combined with OR here, so auto-cancel is added to whatever the builder
        // set.
        Notification result = builder.build();
        builder.setStyle(null);
        result.flags |= Notification.FLAG_AUTO_CANCEL;
        return result;
    }
    //endregion

    private void setCancellationAfterTime(int id, long cancellationTime) {
        GRCountDownTimer previousTimer = cancellationTimers.get(id);
        if (previousTimer != null) {
            previousTimer.kill();
        }
        GRCountDownTimer timer = new GRCountDownTimer();
        // Any earlier timer for the same id is stopped and replaced in the map.
        cancellationTimers.put(id, timer);
        Logger.log(TAG, "Set cancellation timer for notification ID: " + getNotificationStringById(id), Logger.DEBUG);
        // The countdown is given in seconds. Its onFinish cancels the notification and clears the
        // map entry for this id.
        timer.startOnUiThread(cancellationTime / 1000, new GRCountDownTimer.GRTimerCallback() {
            @Override
            public void onFinish() {
                mNotificationManager.cancel(id);
                Logger.log(TAG, "Called mNotificationManager.cancel(notificationId) with notificationId: " + getNotificationStringById(id), Logger.DEBUG);
                // Reads the current entry for the id instead of the captured timer, kills it, and
                // removes it so the map does not keep finished timers.
                GRCountDownTimer timer = cancellationTimers.get(id);
                if (timer != null) {
                    {
                        timer.kill();
                    }
                    cancellationTimers.remove(id);
                }
            }
        });
    }

    /**
     * Fetches the manager lazily for calls made before onStart, which needs mContext to be set.
     * The Integer id is unboxed for NotificationManager.notify.
     */
    private void notify(Integer id, Notification notification) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (mNotificationManager != null) {
            mNotificationManager.notify(id, notification);
        }
    }

    /**
     * IMPORTANCE_HIGH allows heads-up display. The channel sound uses default audio attributes,
     * because null is passed for them.
     */
    private void createImportantNotificationChannel() {
        String name = "Northwind Priority";
        NotificationChannel mChannel =
                new NotificationChannel(IMPORTANT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);

        // The same resource id appears in every builder sound URI, so the channel and the
        // pre-Android-8 builders point at one sound.
        int resourceId = 2131820557;

        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + resourceId);


        mChannel.setSound(soundUri, null);

        mChannel.setDescription("Important notifications");

        mContext.getSystemService(NotificationManager.class).createNotificationChannel(mChannel);
    }

    /**
     * Opens Settings with its argument bundle. Any missing context aborts with a feature log entry
     * instead of posting. The analytics event is sent only after posting.
     */
    public void showCradleReminderNotification() {
        Context localeContext = getAContext();
        if (localeContext == null) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.CradleCalibration, TAG, "No Context to show notification. Aborting", 0);
            return;
        }


        final int NOTIFICATION_ID = CRADLE_REMINDER_NOTIFICATION_ID;
        Intent settingsIntent = MainActivity.getIntent(localeContext, ScreensType.Settings.setBundle(new SettingsArgumentsBundle(false, true)));
        settingsIntent.putExtra("PUSH_NOTIFICATION", true);

        PendingIntent deepLinkActivityPendingIntent = getLaunchActivityPendingIntent(settingsIntent, NOTIFICATION_ID);


        String notificationTitle = getString( R.string.calibration_needed );

        String notificationMessage = getString(R.string.cradle_calibration_notification_message);
        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820557");

        Notification notification =
                new NotificationCompat.Builder(mContext, IMPORTANT_CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_icon_default)
                        .setContentTitle(notificationTitle)
                        .setLargeIcon(androidLogoIcon)
                        .setContentText(notificationMessage)
                        .setSound(soundUri)
                        .setWhen(System.currentTimeMillis())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                        .setContentIntent(deepLinkActivityPendingIntent)
                        .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .build();

        // Clears the ongoing bit if it is set, so the reminder can always be swiped away.
        if ((notification.flags & Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT) {
            notification.flags = notification.flags ^ Notification.FLAG_ONGOING_EVENT;
        }

        notify(NOTIFICATION_ID, notification);
        AnalyticsAgent.getInstance().reportEvent("cradle_calibration_notification_appeared");
    }

    /**
     * Has no content intent, so tapping only dismisses the notification through auto-cancel.
     */
    public void showUiOverlayNotValidNotification() {
        Context localeContext = getAContext();
        if (localeContext == null) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.UiOverlay, TAG, "No Context to show notification. Aborting", 0);
            return;
        }


        String notificationTitle = getString(R.string.overlay_show_drive_on_top);

        String notificationMessage = getString(R.string.overlay_notification_msg);
        Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131820557");

        Notification notification =
                new NotificationCompat.Builder(mContext, IMPORTANT_CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_icon_default)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationMessage)
                        .setSound(soundUri)
                        .setWhen(System.currentTimeMillis())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                        .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .build();

        if ((notification.flags & Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT) {
            notification.flags = notification.flags ^ Notification.FLAG_ONGOING_EVENT;
        }

        notify(UI_OVERLAY_NOTIFICATION_ID, notification);
    }

    public void removeCradleCalibrationNotification() {
        removeNotificationById(CRADLE_REMINDER_NOTIFICATION_ID);
    }

    public void removeCriticalBatteryNotification() {
        removeNotificationById(CRITICAL_BATTERY_NOTIFICATION_ID);
    }

    public void removeUiOverlayNotValidNotification() {
        removeNotificationById(UI_OVERLAY_NOTIFICATION_ID);
    }

    /**
     * The issue type travels as an intent extra to the notification-center screen. The
     * notification uses the high-priority, lock-screen-visible builder.
     */
    public void showDriverAwarenessNotification(int driverRelatedIssueType) {
        if (this.mContext == null) this.mContext = Application.getContextFromApplicationClass();

        final int NOTIFICATION_ID = InAppNotificationPublisher.DRIVER_AWARENESS_NOTIFICATION_ID;
        Intent triggerIntent = MainActivity.getIntent(this.mContext, ScreensType.NotificationCenter);

        triggerIntent.putExtra(DriverAwarenessComputationHandler.INTENT_PAY_LOAD_ISSUE_TYPE, driverRelatedIssueType);
        triggerIntent.putExtra("PUSH_NOTIFICATION", true);

        PendingIntent deepLinkActivityPendingIntent = getLaunchActivityPendingIntent(triggerIntent, NOTIFICATION_ID);

        String notificationTitle = getString(R.string.action_required);

        String notificationMessage = this.getString(R.string.permissions_notification_msg);

        Notification notification =
                obtainNotificationForCriticalConditions(notificationTitle, notificationMessage, deepLinkActivityPendingIntent);
        notify(NOTIFICATION_ID, notification);
    }

    //region Off Duty Reminder Notification

    /**
     * Shows the Off Duty reminder notification.
     */
    public void showOffDutyReminderNotification() {
        this.showOffDutyReminderNotification(getString(R.string.driver_awareness_notif_title), R.string.off_duty_notification_msg);
    }

    /**
     * Both branches build the same notification. The only difference is that off-main-thread calls
     * are posted to the main looper first. getLaunchActivityPendingIntent adds the
     * PUSH_NOTIFICATION extra that this trigger intent lacks.
     */
    public void showBtPermissionReminderNotification() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (mNotificationManager != null) {
            Context context = Application.getContextFromApplicationClass();
            if (context != null) {
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Intent triggerIntent = MainActivity.getIntent(context, ScreensType.NotificationCenter);
                        PendingIntent deepLinkActivityPendingIntent = getLaunchActivityPendingIntent(triggerIntent, BT_PERMISSION_REMINDER_NOTIFICATION_ID);

                        String btPermissionNotificationMessage = getString(R.string.tap_to_allow_bluetooth_scanning_permission);

                        Notification notification =
                                obtainNotificationWithAutoCancelAndExpandableText(getString(R.string.driver_awareness_notif_title), btPermissionNotificationMessage, deepLinkActivityPendingIntent);
                        notify(BT_PERMISSION_REMINDER_NOTIFICATION_ID, notification);
                    });
                } else {
                    Intent triggerIntent = MainActivity.getIntent(context, ScreensType.NotificationCenter);
                    PendingIntent deepLinkActivityPendingIntent = getLaunchActivityPendingIntent(triggerIntent, BT_PERMISSION_REMINDER_NOTIFICATION_ID);

                    String btPermissionNotificationMessage = getString(R.string.tap_to_allow_bluetooth_scanning_permission);

                    Notification notification =
                            obtainNotificationWithAutoCancelAndExpandableText(getString(R.string.driver_awareness_notif_title), btPermissionNotificationMessage, deepLinkActivityPendingIntent);
                    notify(BT_PERMISSION_REMINDER_NOTIFICATION_ID, notification);
                }
            }
        }
    }

    /**
     * Cancels on the main thread and posts there first if called from elsewhere.
     */
    public void cancelBtPermissionReminderNotification() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                removeNotificationById(BT_PERMISSION_REMINDER_NOTIFICATION_ID);
            });
        } else {
            removeNotificationById(BT_PERMISSION_REMINDER_NOTIFICATION_ID);
        }
    }

    /**
     * fbTitle is literal text and fbMsg is a string resource id, which is resolved later in
     * doOffDutyNotification.
     */
    public void showOffDutyReminderNotification(String fbTitle, int fbMsg) {

        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (mNotificationManager != null) {
            Context context = Application.getContextFromApplicationClass();

            if (context != null) {

                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    /*
                     * Posting on the UI Thread.
                     */
                    new Handler(Looper.getMainLooper()).post(() -> doOffDutyNotification(fbTitle, fbMsg, context));
                } else {
                    doOffDutyNotification(fbTitle, fbMsg, context);
                }
            }
        }
    }


    /**
     * Targets the dashboard screen with its bundle flag set, keyed by the off-duty reminder id.
     */
    private void doOffDutyNotification(String fbTitle, int fbMessage, Context context) {
        Intent triggerIntent = MainActivity.getIntent(context, ScreensType.LocalUserDashboardB.setBundle(true));
        triggerIntent.putExtra("PUSH_NOTIFICATION", true);

        PendingIntent deepLinkActivityPendingIntent = getLaunchActivityPendingIntent(triggerIntent, OFF_DUTY_REMINDER_NOTIFICATION_ID);

        String notificationTitle = fbTitle;

        String notificationMessage = this.getString(fbMessage);

        Notification notification =
                obtainNotificationWithAutoCancelAndExpandableText(notificationTitle, notificationMessage, deepLinkActivityPendingIntent);
        notify(OFF_DUTY_REMINDER_NOTIFICATION_ID, notification);
    }

    public void cancelOffDutyReminderNotification() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                removeNotificationById(OFF_DUTY_REMINDER_NOTIFICATION_ID);
            });
        } else {
            removeNotificationById(OFF_DUTY_REMINDER_NOTIFICATION_ID);
        }
    }

    /**
     * Lets the user know that they are not in on-duty mode.
     */
    public void showUserIsNotOnDutyNotification(String fbTitle, int fbMessage) {
        // The method returns early when no context can be found; nothing is posted and the manager
        // is not touched.
        Context localeContext = getAContext();

        mContext = localeContext;
        if (localeContext == null) {
            return;
        }

        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (mNotificationManager != null) {
            Context context = Application.getContextFromApplicationClass();

            if (context != null) {

                /*
                 * Posting on the UI Thread.
                 */
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    new Handler(Looper.getMainLooper()).post(() -> doShowUserIsNotOnDutyNotification(fbTitle, fbMessage, context));
                } else {
                    doShowUserIsNotOnDutyNotification(fbTitle, fbMessage, context);
                }
            }
        }
    }

    /**
     * Any exception, such as the application context failing the cast to Application, makes the
     * method return null.
     */
    private Context getAContext() {
        try {

            /*
             * Uses mContext if already set, otherwise the activity context, otherwise the application context.
             */

            if (this.mContext == null) this.mContext = ((Application) Application.getContextFromApplicationClass()).getActivityContext();

            if (this.mContext == null) this.mContext = Application.getContextFromApplicationClass();

            return this.mContext;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds its PendingIntent directly instead of through getLaunchActivityPendingIntent, so
     * there is no digital-edge redirect and no PUSH_NOTIFICATION extra. On Android 12 and later it
     * is immutable. The wrapper is stored twice under the same key, and putExtras overwrites the
     * first copy with an equal value.
     */
    private void doShowUserIsNotOnDutyNotification(String fbTitle, int fbMessage, Context context) {
        Bundle bundle = new Bundle();
        ScreensTypeWrapper wrapper = new ScreensTypeWrapper(ScreensType.LocalUserDashboardB, true);
        bundle.putSerializable("com.elrelia.mobile.drive.LAUNCH_SCREEN_WRAPPER_EXTRA", wrapper);
        Intent triggerIntent = MainActivity.getAGodDamnSimpleIntent(context);
        triggerIntent.putExtra("com.elrelia.mobile.drive.LAUNCH_SCREEN_WRAPPER_EXTRA", wrapper);
        triggerIntent.putExtras(bundle);
        triggerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent appAwarePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appAwarePendingIntent = PendingIntent.getActivity(mContext, NEW_OFF_DUTY_REMINDER_NOTIFICATION_ID, triggerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            appAwarePendingIntent = PendingIntent.getActivity(mContext, NEW_OFF_DUTY_REMINDER_NOTIFICATION_ID, triggerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String notificationTitle = fbTitle;

        String notificationMessage = this.getString(fbMessage);

        Notification notification =
                obtainNotificationWithAutoCancelAndExpandableText(notificationTitle, notificationMessage, appAwarePendingIntent);
        notify(NEW_OFF_DUTY_REMINDER_NOTIFICATION_ID, notification);
    }

    public void cancelDriverIsNotInOnDutyModeNotification() {

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                removeNotificationById(NEW_OFF_DUTY_REMINDER_NOTIFICATION_ID);
            });
        } else {
            removeNotificationById(NEW_OFF_DUTY_REMINDER_NOTIFICATION_ID);
        }
    }
    //endregion

    //region Update DAL

    @Override
    public void update(DalDataTypeEnum dalDataTypeEnum, Object obj) {
        if (dalDataTypeEnum == DalDataTypeEnum.TripStateChange) {
            // Assumes the payload for TripStateChange is a TripChangeEnum; any other type would
            // fail this cast.
            Trip.TripStateChanged.TripChangeEnum changeEnum = (Trip.TripStateChanged.TripChangeEnum) obj;
            switch (changeEnum) {
                case STARTED:
                case ACTIVE:
                    if (currentTripState == Trip.TripStateChanged.TripChangeEnum.ACTIVE ||
                            currentTripState == Trip.TripStateChanged.TripChangeEnum.STARTED) return;

                    break;

                case FINISHED:
                    if (currentTripState == Trip.TripStateChanged.TripChangeEnum.FINISHED) return;
                    break;
            }

            // Any accepted change is stored before acting on it. States not listed in the switch
            // below change only the stored state.
            currentTripState = changeEnum;
            switch (currentTripState) {
                case STARTED:
                    sendTripStartedNotification();
                    break;
                case FINISHED:
                    removeContinuousTripStateNotification();
                    break;
            }
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks the data layer to deliver update calls on the UI thread.
        return DalCallbackReturnMethod.UiThread;
    }


    public void cancelTermsOfIseApprovalNotification() {
        // Does nothing before onStart has set the manager.
        if (mNotificationManager != null) {
            mNotificationManager.cancel(PENDING_TAC_APPROVAL_NOTIFICATION_ID);
        }
    }

    /**
     * Gives readable names for the log only. Ids without a case are logged as "Unknown ID: "
     * followed by the number, for example "Unknown ID: 1017".
     */
    private String getNotificationStringById(int notificationId) {
        switch(notificationId) {
            case TRIP_STARTED_NOTIFICATION_ID: return "TRIP_STARTED_NOTIFICATION_ID";
            case CRITICAL_BATTERY_NOTIFICATION_ID: return "CRITICAL_BATTERY_NOTIFICATION_ID";
            case TRIP_EVENT_NOTIFICATION_ID: return "TRIP_EVENT_NOTIFICATION_ID";
            default: return "Unknown ID: " + notificationId;
        }
    }
}
//endregion
