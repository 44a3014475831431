/*
 * Hosts the app's screens inside one activity. It picks a root screen from the user's role and
 * settings, then moves between screens through a NavHelper bound to the navigator. It also owns
 * the shared toolbars, modal pickers, duty-state drawer and critical-conditions bubble. Launch
 * intents carry deep-link targets and analytics origins: onCreate or onNewIntent records them, and
 * onResume acts on them. Dal updates arrive in update() on the UI thread, where trip-state changes
 * switch to the driving screen and terms updates start the approval flow. Subscriptions are set on
 * resume, narrowed on pause and during trips, and dropped on destroy.
 */
package com.elrelia.mobile.asimov.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Login.TermsAndConditionsBackgroundHelper;
import com.elrelia.mobile.asimov.OSScreens.Login.TermsUpdateView;
import com.elrelia.mobile.asimov.OSScreens.Login.TermsViewModel;
import com.elrelia.mobile.asimov.OSScreens.Tutorial.IDeviceSettings;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.be.events.UserLogoutInitiator;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.notifications.ScreensTypeWrapper;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.customViews.MainActivityTopNotificationDialog;
import com.elrelia.mobile.asimov.customViews.TopToolBar;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar;
import com.elrelia.mobile.asimov.databinding.MainActivityBinding;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.fe.dialogs.GeneralMessageDialog;
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener;
import com.elrelia.mobile.asimov.implementations.BottomToolBarListenerImpl;
import com.elrelia.mobile.asimov.interfaces.TopToolBarListener;
import com.elrelia.mobile.asimov.managers.CradleCalibrationPopupManager;
import com.elrelia.mobile.asimov.managers.CriticalConditionsBubbleHandler;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.CriticalConditionsPopupManager;
import com.elrelia.mobile.asimov.managers.DriverAwarenessComputationHandler;
import com.elrelia.mobile.asimov.managers.FcmPushManager;
import com.elrelia.mobile.asimov.managers.FtueManager;
import com.elrelia.mobile.asimov.managers.InsightsHandler;
import com.elrelia.mobile.asimov.managers.LiveCoachingManager;
import com.elrelia.mobile.asimov.managers.NotificationBadgeManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.navigation.NavHelper;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.ScoreboardsContainerBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SettingsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TermsScreenUpdateBundle;
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.screens.main.DrivingScreen;
import com.elrelia.mobile.asimov.screens.main.DrivingScreenC;
import com.elrelia.mobile.asimov.screens.main.GeneralMapViewScreen;
import com.elrelia.mobile.asimov.screens.main.LiveFleetFilterScreen;
import com.elrelia.mobile.asimov.screens.main.LiveFleetScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreen;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB;
import com.elrelia.mobile.asimov.screens.main.LocationMapScreen;
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen;
import com.elrelia.mobile.asimov.screens.main.ScoreBoardsContainerScreen;
import com.elrelia.mobile.asimov.screens.main.SettingsScreen;
import com.elrelia.mobile.asimov.screens.main.SpeedCorrectionScreen;
import com.elrelia.mobile.asimov.screens.main.TermsScreen;
import com.elrelia.mobile.asimov.screens.main.TripSummaryScreen;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Direction;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenLifecycleListener;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity;
import com.elrelia.mobile.asimov.utilities.AlertHelper;
import com.elrelia.mobile.asimov.utilities.ApplicationVersionUpdateManager;
import com.elrelia.mobile.asimov.utilities.DeepLinkRouter;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.elrelia.mobile.asimov.utilities.ToolBarsHandler;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.IPeripheralViewsActivityCommunicator;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.TimePickerModel;
import com.elrelia.sdk.drive.Drive;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the Dal listener, dialog-button callback, device-settings launcher, shared screen
 * behaviour and cradle calibration action interfaces. Screens, toolbars and managers receive this
 * single instance and call back into it rather than into each other.
 */
public class MainActivity extends SingleActivity implements DalUpdatableInterface, GeneralMessageDialog.GeneralDialogListener, IDeviceSettings, SharedScreenBehavior, CradleCalibrationPopupManager.CradleActivityActions {

    public static final String LOGIN_ERROR = "login";
    public static final String FORCE_LOGOUT = "FORCE_LOGOUT";
    /**
     * Holds a serializable ScreensType. createNavigator reads it to choose the root screen, and
     * checkDeepLink reads it to record a pending deep link for onResume.
     */
    public static final String LAUNCH_SCREEN_EXTRA = "TARGET";
    /**
     * Holds a ScreensTypeWrapper. Its presence makes checkWhereWeCameFrom report the duty-mode
     * notification as the origin, and checkDeepLink hands its screen to the duty-state push
     * handler.
     */
    public static final String LAUNCH_SCREEN_WRAPPER_EXTRA = "com.elrelia.mobile.drive.LAUNCH_SCREEN_WRAPPER_EXTRA";
    /**
     * Extra whose true value sets the static forceShowTermsAfterNotificationClick flag, which
     * handleTAC later passes to the Dal.
     */
    public static final String FORCE_SHOW_TERMS_POPUP = "FORCE_SHOW_TERMS_POPUP";
    /**
     * Extra that, when true and no wrapper extra is present, makes the app open count as coming
     * from a notification click.
     */
    public static final String PUSH_NOTIFICATION = "PUSH_NOTIFICATION";
    private static final String TAG = MainActivity.class.getName();

    // Member(s):
    private TermsViewModel termsViewModel;
    private AlertDialog logoutAlertDialog;
    private DriverInfo driverInfo;
    /**
     * Guarded with compareAndSet in checkShouldShowTAC, so only one TermsViewModel is started at a
     * time. While it is set, registerDalEvents skips the terms and configuration subscriptions. It
     * is cleared when the terms request fails, in onDestroy and through setIsTacFlowInProgress.
     */
    private AtomicBoolean isTACFlowInProgress = new AtomicBoolean(false);
    private MainActivityTopNotificationDialog topNotificationDialog;
    /**
     * Created in createNavigator. getScreenByScreenClassTagName and goToAndSetAsRoot depend on it,
     * so the navigator must have been created before they are called.
     */
    @Nullable private NavHelper navHelper;
    private CriticalConditionsDBManager criticalConditionsDBManager;
    private NotificationBadgeManager badgeManager;
    private ToolBarsHandler toolBarsHandler;
    /**
     * Starts as FINISHED, so a FINISHED trip update arriving before any STARTED or ACTIVE one is
     * ignored by update().
     */
    private Trip.TripStateChanged.TripChangeEnum currentTripState = Trip.TripStateChanged.TripChangeEnum.FINISHED;
    private CriticalConditionsBubbleHandler criticalBubbleHandler;
    /**
     * Runs the one-second delayed switch to the driving screen. onDestroy clears its queue so a
     * pending switch does not run after the activity is gone.
     */
    private final Handler drivingScreenHandler = new Handler();
    private BottomToolBarListenerImpl bottomToolBarListener;
    /**
     * Pending deep-link target taken from LAUNCH_SCREEN_EXTRA and consumed by doHandleDeepLink on
     * resume. It is cleared only when a screen is launched or updated, so a skipped launch is
     * tried again on a later resume.
     */
    @Nullable private ScreensType possibleDeepLink = null;
    /**
     * One-shot flag set by tellDrivingScreenToShowDutyNotification. The delayed driving-screen
     * switch clears it when it forwards the request to DrivingScreenC.
     */
    private boolean shouldRequestDutyNotificationInDrivingScreen = false;
    /**
     * Static, so it outlives a single activity instance and can be read by the static
     * getLaunchIntent. When it is true, handleTAC asks the Dal to handle terms instead of
     * replaying a pending tray notification.
     */
    private static boolean forceShowTermsAfterNotificationClick = false;
    private CradleCalibrationPopupManager cradleCalibrationPopupManager;
    /**
     * Last system-bar insets seen by a root insets listener. It is null until the first insets
     * pass and is exposed to peripheral views through the communicator and getCachedInsetsValues.
     */
    public Insets cachedInsets;
    /**
     * Both injected fields are filled by injectMembers in onCreate, so code that runs before that
     * call sees them as null.
     */
    @Inject
    Trip trip;
    @Inject
    private InAppNotificationPublisher inAppNotificationPublisher;
    private MainActivityBinding binding;
    /**
     * Bundle for the driving-screen C popup. It lets isCheckNewDrivingScreenCPopupShownRightNow
     * avoid a second popup, and it is destroyed on dismissal, on trip start and in onDestroy.
     */
    private AlertDialogHelper.NewDrivingScreenCPopupDialogBundle newDrivingScreenCPopupDialog = null;

    /**
     * Callback handed to each TermsViewModel created in checkShouldShowTAC; it decides how fetched
     * terms reach the user.
     */
    private final TermsViewModel.TermsViewModelInterface termsViewModelInterface = new TermsViewModel.TermsViewModelInterface() {
        @Override
        public void termsDataReady(String termsTxt, boolean forcedTerms, int termsVersion) {
            // Returns with no action when the terms are marked forced.
            if (forcedTerms) return;
            // With the "inForeground" configuration flag on, the terms screen opens at once and
            // the approval notification is cancelled. Otherwise an approval notification is posted
            // so the user sees the terms later.
            if (Configurator.get().getBoolean("inForeground")) {
                inAppNotificationPublisher.cancelTermsOfIseApprovalNotification();
                TermsScreenUpdateBundle bundle = new TermsScreenUpdateBundle(termsTxt, termsVersion);
                Screen screen = getScreenByScreenClassTagName(TermsScreen.CLASS_TAG, bundle);
                goTo(screen);
                // Clearing the static flag after the terms screen opens means later intents from
                // getLaunchIntent carry FORCE_SHOW_TERMS_POPUP as false.
                forceShowTermsAfterNotificationClick = false;
            } else {
                inAppNotificationPublisher.sendTermsOfUseApprovalNeeded();
            }
        }

        @Override
        public void getTermsNetworkRequestFailed() {
            // Releasing the flag lets a later TermsUpdated update start a new TermsViewModel
            // through checkShouldShowTAC.
            if (isTACFlowInProgress != null) {
                isTACFlowInProgress.set(false);
            }
        }
    };

    /**
     * Passed to ToolBarsHandler and to the duty-state bottom view. Those views use it to open the
     * time picker, report a chosen duty state, cancel the off-duty notification and read the
     * cached insets.
     */
    private final IPeripheralViewsActivityCommunicator communicatorImplementation = new IPeripheralViewsActivityCommunicator() {


        @Override
        public void onTimePickerRequested(@NonNull TimePickerModel timePickerModel, Date currentSelection, @NonNull Function1<? super TimePickerModel, Unit> resultHandler) {

            // Fades the time-picker overlay in over 80 ms and makes it visible when the animation
            // starts. Tapping the overlay calls hideTimePickerModal.
            binding.timePickerModalObscure.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.timePickerModalObscure.setVisibility(View.VISIBLE);
                }
            }).alpha(1f).setDuration(80);

            binding.timePickerModalObscure.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    hideTimePickerModal();
                }
            });

            // The result handler is attached before showPopup, so a selection made as soon as the
            // picker appears is reported to the caller.
            binding.timePicker.setResultHandler(resultHandler);
            binding.timePicker.showPopup(timePickerModel, currentSelection);
        }

        @Override
        public void onDutyStateSelected(MobileDutyStateEnum dutyState) {
            // A duty-state choice is reflected on the duty-mode button only when the current
            // screen is a LocalUserDashboardScreenB; other screens ignore it.
            Screen currentScreen = getNavigator().currentScreen();
            if (currentScreen instanceof LocalUserDashboardScreenB) {
                LocalUserDashboardScreenB screen = ((LocalUserDashboardScreenB) currentScreen);
                screen.updateDutyModeButtonState(dutyState);
            }
        }

        @Override
        public void cancelDriverNotInOnDutyStateNotification() {
            Dal.getInstance().dutyStatePushNotificationHandler.cancelBackgroundNotification();
        }

        @Override
        public Insets getInsetValue() {
            // Returns null before the first window-insets pass has run.
            return cachedInsets;
        }
    };

    public static Intent getLaunchIntent(Context context) {
        return getLaunchIntent(context, null);
    }

    public static Intent getLaunchIntent(Context context, Bundle bundle) {
        return getLaunchIntent(context, bundle, false);
    }

    /**
     * Copies a non-null bundle into the intent and adds FLAG_ACTIVITY_CLEAR_TOP, which clears
     * activities above an existing MainActivity in the task. The two flag extras are merged after
     * the caller's bundle, so they overwrite same-named keys. FORCE_SHOW_TERMS_POPUP copies the
     * current static flag.
     */
    public static Intent getLaunchIntent(Context context, Bundle bundle, boolean trustThePush) {
        Intent intent = new Intent(context, MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        Bundle extrasBundle = new Bundle();
        extrasBundle.putBoolean(FORCE_SHOW_TERMS_POPUP, forceShowTermsAfterNotificationClick);
        extrasBundle.putBoolean(PUSH_NOTIFICATION, trustThePush);
        intent.putExtras(extrasBundle);
        return intent;
    }

    @Override
    public Screen getScreenByScreenClassTagName(final String screenTag, @Nullable final Object argumentBundle) {
        return navHelper.getScreenByClassTagName(screenTag, argumentBundle);
    }

    public Screen getScreenByScreenClassTagName(final String screenTag) {
        return getScreenByScreenClassTagName(screenTag, null);
    }


    public static Intent getIntent(Context context, ScreensType screen) {
        return getIntent(context, screen, false);
    }

    /**
     * Starts from getLaunchIntent(context), whose PUSH_NOTIFICATION is false, then overwrites that
     * value with doTrustIntent and adds the target screen. For example, getIntent(ctx,
     * ScreensType.NotificationCenter, true) is reported as AppNotificationClick. For a regular
     * driver, createNavigator then picks NotificationCenterScreen as the root.
     */
    public static Intent getIntent(Context context, ScreensType screen, boolean doTrustIntent) {
        Intent intent = getLaunchIntent(context);
        Bundle bundle = new Bundle();
        bundle.putSerializable(LAUNCH_SCREEN_EXTRA, screen);
        bundle.putBoolean(PUSH_NOTIFICATION, doTrustIntent);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Reports one AppOpen event per intent. The origin is chosen in order: a wrapper extra gives
     * DutyModeNotOnDutyNotification, else a true PUSH_NOTIFICATION gives AppNotificationClick,
     * else AppIconClick. An intent carrying both the wrapper and the push flag therefore counts as
     * the duty-mode notification.
     */
    private void checkWhereWeCameFrom(Intent intent) {
        if (intent.getSerializableExtra(LAUNCH_SCREEN_WRAPPER_EXTRA) != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("origin", "DutyModeNotOnDutyNotification");
            AnalyticsAgent.getInstance().reportEvent("AppOpen", params);
        } else if (intent.getBooleanExtra(PUSH_NOTIFICATION, false) == true) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("origin", "AppNotificationClick");
            AnalyticsAgent.getInstance().reportEvent("AppOpen", params);
        } else {
            // If we got here, then the app is starting from an icon click event
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("origin", "AppIconClick");
            AnalyticsAgent.getInstance().reportEvent("AppOpen", params);
        }
    }

    /**
     * Acts on the first matching extra only, in this priority: LAUNCH_SCREEN_EXTRA, the wrapper
     * extra, FORCE_SHOW_TERMS_POPUP, then an INTENT_URI_EXTRA string. A null intent is ignored.
     */
    private void checkDeepLink(@Nullable Intent intent) {
        if(intent != null) {
            if (intent.getSerializableExtra(LAUNCH_SCREEN_EXTRA) != null) {
                // Only recorded here. Navigation happens in doHandleDeepLink on the next onResume,
                // once the navigator exists.
                possibleDeepLink = (ScreensType) intent.getSerializableExtra(LAUNCH_SCREEN_EXTRA);
            } else if (intent.getSerializableExtra(LAUNCH_SCREEN_WRAPPER_EXTRA) != null) {
                ScreensTypeWrapper wrapper = (ScreensTypeWrapper) intent.getSerializableExtra(LAUNCH_SCREEN_WRAPPER_EXTRA);
                // Attaches the wrapper's bundle to the ScreensType and passes it to the duty-state
                // push handler right away, unlike the deferred LAUNCH_SCREEN_EXTRA path.
                ScreensType type = wrapper.getScreensType().setBundle(wrapper.getBundle());
                anotherDeepLinkScreenLauncher(this, type);
            } else if (intent.getBooleanExtra(FORCE_SHOW_TERMS_POPUP, false)) {
                // Sets the static flag that handleTAC reads on the following resume.
                forceShowTermsAfterNotificationClick = true;
            } else {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String string = bundle.getString("INTENT_URI_EXTRA");
                    // An empty or missing string leaves the intent unhandled. A non-empty one is
                    // parsed into a Uri and handed to DeepLinkRouter as a pending link.
                    if (!TextUtils.isEmpty(string)) {
                        Uri uri = Uri.parse(string);
                        DeepLinkRouter.getInstance().handlePendingLink(uri, this);
                    }
                }
            }
        }
    }

    public static Intent getAGodDamnSimpleIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Settings targets are special-cased and their bundle is cast to SettingsArgumentsBundle, so a
     * Settings ScreensType needs that bundle type. Every other target goes straight to
     * doLaunchScreenFromNotification.
     */
    private void doHandleDeepLink() {
        if (possibleDeepLink != null) {
            String classTagString = possibleDeepLink.getClassTag();
            Object bundle = possibleDeepLink.getBundle();
            if (classTagString.equalsIgnoreCase(ScreensType.Settings.getClassTag())) {
                SettingsArgumentsBundle arg = ((SettingsArgumentsBundle) bundle);
                // A cradle-calibration link is held back during an active trip. Returning without
                // clearing possibleDeepLink lets the next onResume try it again.
                if (arg.getShowCradleCalibrationPopup()) {
                    if (trip != null && trip.isActive()) {
                        FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "MainActivity", "While handling deep link, we have a 'possibleDeepLink' Screen value [" + classTagString + "]. But we are in active trip, so aborting.");
                        return;
                    } else {
                        // This is a user-tap event:
                        AnalyticsAgent.getInstance().reportEvent("cradle_callibration_notification_tapped");
                    }
                }

                final Navigator navigator = getNavigator();
                if (navigator != null) {
                    final Screen screen = navigator.currentScreen();
                    // If SettingsScreen is already on top, the new arguments are applied to it in
                    // place and the pending link is cleared, instead of building a new screen. A
                    // null navigator leaves the link pending.
                    if (screen instanceof SettingsScreen) {
                        SettingsScreen settingsScreen = ((SettingsScreen)screen);
                        settingsScreen.setSettingsArgumentsBundle(arg);
                        settingsScreen.handleArgumentsBundle();
                        FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "MainActivity", "While handling deep link, we have a 'possibleDeepLink' Screen value. Attempting to launch: " + classTagString);
                        possibleDeepLink = null;
                    } else {
                        doLaunchScreenFromNotification(classTagString, bundle);
                    }
                }
            } else {
                doLaunchScreenFromNotification(classTagString, bundle);
            }
        }
    }

    private void handleDeepLink() {
        doHandleDeepLink();
    }

    /**
     * No launch happens while NotificationCenterScreen is current, and possibleDeepLink stays set
     * for a later resume. Otherwise the link is cleared, the critical popup is dismissed, the
     * toolbar animation is reset, and the current screen is swapped out with replace rather than
     * goTo.
     */
    private void doLaunchScreenFromNotification(String classTagString, Object bundle) {
        if (getNavigator().currentScreen() instanceof NotificationCenterScreen) {
            return;
        }

        Screen screen = getScreenByScreenClassTagName(classTagString, bundle);

        FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "MainActivity", "While handling deep link, we have a 'possibleDeepLink' Screen value. Attempting to launch: " + classTagString);

        possibleDeepLink = null;
        // When launching screens from deep links, the current critical conditions popup is dismissed first.
        CriticalConditionsPopupManager.INSTANCE.dismissCurrentPopup();
        // Make sure the top toolbar animation is not in the way of the transition.
        toolBarsHandler.forceResetTopToolBarAnimationInProgress();
        replace(screen);
    }

    private void anotherDeepLinkScreenLauncher(final MainActivity activity, ScreensType type) {
        // The duty-state push notification handler performs the launch itself, given this activity
        // and the target screen type.
        Dal.getInstance().dutyStatePushNotificationHandler.onBackgroundNotificationWasClicked(activity, type);
    }

    /**
     * Replaces the caching-only insets listener installed in onCreate, since a view keeps a single
     * such listener. Each pass caches the system-bar insets, adjusts the toolbars, and pads the
     * bottom of the bottom bar, calendar picker, duty-state drawer and time picker. For example, a
     * 48 px bottom inset gives each of those four views 48 px of bottom padding and keeps their
     * other paddings.
     */
    private void handleInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer, (v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            cachedInsets = systemBarsInsets;
            toolBarsHandler.updateBottomToolbarHeightToAnimateWithWindowInsets(systemBarsInsets.bottom);
            binding.dashboardTtb.checkWindowInsetsConsideration(systemBarsInsets.top);
            binding.dashboardBtb.setPadding(
                    binding.dashboardBtb.getPaddingLeft(),
                    binding.dashboardBtb.getPaddingTop(),
                    binding.dashboardBtb.getPaddingRight(),
                    systemBarsInsets.bottom);

            binding.calendarPicker.setPadding(
                    binding.calendarPicker.getPaddingLeft(),
                    binding.calendarPicker.getPaddingTop(),
                    binding.calendarPicker.getPaddingRight(),
                    systemBarsInsets.bottom);

            binding.dutyStateBottomView.setPadding(
                    binding.dutyStateBottomView.getPaddingLeft(),
                    binding.dutyStateBottomView.getPaddingTop(),
                    binding.dutyStateBottomView.getPaddingRight(),
                    systemBarsInsets.bottom);

            binding.timePicker.setPadding(
                    binding.timePicker.getPaddingLeft(),
                    binding.timePicker.getPaddingTop(),
                    binding.timePicker.getPaddingRight(),
                    systemBarsInsets.bottom);

            // The root consumes the insets, so they are re-dispatched by hand to the current
            // screen's view. Without this the screen would receive no system-bar insets. Returning
            // CONSUMED stops the default dispatch to child views.
            getNavigator().currentScreen().getView().dispatchApplyWindowInsets(insets.toWindowInsets());

            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected Navigator createNavigator(@Nullable final Bundle savedInstanceState) {
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        OuInfo ouInfo = Persistence.get().getOuInfo();
        Intent intent = getIntent();
        ScreensType maybeRequestedLaunchScreen = null;

        if (intent != null && intent.getExtras() != null) {
            maybeRequestedLaunchScreen = (ScreensType) intent.getExtras().getSerializable(LAUNCH_SCREEN_EXTRA);
        }

        boolean isUserVirtualDriver = false;
        boolean isUserFleetManager = false;
        // Both role flags stay false when either the driver info or the OuInfo is missing, so such
        // a user starts on LocalUserDashboardScreenB.
        if(driverInfo != null && ouInfo != null) {
            String driverId = String.valueOf(driverInfo.realmGet$userId());
            String ouId = String.valueOf(ouInfo.realmGet$ouId());
            String driverFullName = driverInfo.getFullName();
            isUserVirtualDriver = driverInfo.isVirtualDriver();
            isUserFleetManager = driverInfo.isQuickLocator();
        }


        GRBaseScreen rootScreen = null;
        // The virtual-driver check runs before the fleet-manager check, so a user with both flags
        // gets the virtual-driver root. With "silentModeAddon" on, virtual drivers start on
        // SettingsScreen and fleet managers on NotificationCenterScreen. Otherwise they start on
        // LocationMapScreen and LiveFleetScreen.
        if (isUserVirtualDriver) {
            if(Configurator.get().getBoolean("silentModeAddon")) {
                rootScreen = new SettingsScreen(ScreenDependencyFactory.get());
            } else {
                rootScreen = new LocationMapScreen();
            }
        } else {
            if (isUserFleetManager) {
                if (Configurator.get().getBoolean("silentModeAddon")) {
                    rootScreen = new NotificationCenterScreen(ScreenDependencyFactory.get());
                } else{
                    rootScreen = new LiveFleetScreen(ScreenDependencyFactory.get());
                }
            } else {
                // For other users, only a requested NotificationCenter changes the root. Any other
                // requested ScreensType still starts on LocalUserDashboardScreenB and is left to
                // the deep-link path.
                if (maybeRequestedLaunchScreen != null) {
                    if (maybeRequestedLaunchScreen == ScreensType.NotificationCenter) {
                        rootScreen = new NotificationCenterScreen(ScreenDependencyFactory.get());
                    } else {
                        rootScreen = new LocalUserDashboardScreenB();
                    }
                } else {
                    rootScreen = new LocalUserDashboardScreenB();
                }
            }
        }

        // When a transition finishes, the listener allows bottom-bar screen changes again.
        // onNavigatorHandleBack checks the same permission, so back presses are swallowed until
        // the transition completes.
        Navigator navigator = Navigator.withRoot(rootScreen).build().withTransitionFinishedListener(() -> {
            //Screens transition has ended! Allow user to access the BottomBar:
            bottomToolBarListener.setAllowScreenChange(true);
        });

        navHelper = new NavHelper(Dal.getInstance(), Persistence.get());
        navHelper.setNavigator(navigator);

        // The top notification popup belongs to LocalUserDashboardScreen. It is hidden when such a
        // screen hides or when any other screen shows. As each GRBaseScreen appears, the critical
        // bubble is checked or hidden according to allowCriticalConditionBubble.
        ScreenLifecycleListener screenLifecycleListener = new ScreenLifecycleListener() {
            @Override
            public void onHide(Screen screen) {
                if (!(screen instanceof LocalUserDashboardScreen)) {
                    return;
                }
                binding.topNotifcationDialog.hidePopup();
            }

            @Override
            public void onShow(Screen screen) {
                if (!(screen instanceof LocalUserDashboardScreen)) {
                    binding.topNotifcationDialog.hidePopup();
                }

                if (screen instanceof GRBaseScreen) {
                    GRBaseScreen grBaseScreen = (GRBaseScreen) screen;
                    if (grBaseScreen.allowCriticalConditionBubble()) {
                        criticalBubbleHandler.checkIsCriticalBubbleNeeded();
                    } else {
                        criticalBubbleHandler.hideCriticalBubble();
                    }
                }
            }
        };
        navigator.addLifecycleListener(screenLifecycleListener);
        return navigator;
    }

    /**
     * Runs the shared resume steps in order. Subscribing comes before getTripStateFromDal, so the
     * activity is already registered for TripStateChange when it asks the Dal for that state.
     */
    public void doOnResumeActions(boolean wasDashboardUiUpdated) {
        TermsAndConditionsBackgroundHelper.get().switchOff();
        UserConfigurationChangesHelper.get().onActivityRefreshed();
        registerDalEvents();
        getTripStateFromDal();
        // Terms handling is skipped when doConfigurationUiUpdateIfNeeded has just refreshed the
        // dashboard UI.
        if (!wasDashboardUiUpdated) {
            handleTAC();
        }
        // Re-adds the one-shot layout listener on every resume, so the bubble position follows any
        // layout change.
        prepareCriticalBubbleLocation();
        Dal.getInstance().updateNotificationCenterWithGpsPermissionState();
        Dal.getInstance().checkRepeatingLogRequest();
        DutyStateCalendar.houseKeepDbData();
        handleV5USerDataUpdate();
        binding.dutyStateBottomView.updateUi();
        binding.timePicker.updateUi();
    }

    /**
     * A pending terms notification in the tray is replayed as a TermsUpdated dispatch, which
     * reaches checkShouldShowTAC when subscribed, and the pending flag is cleared. When nothing is
     * pending, or the force flag is set, the Dal's handleTAC runs with that flag.
     */
    private void handleTAC() {
        if (TermsAndConditionsBackgroundHelper.get().isNotificationPendingInNotificationTray() && !forceShowTermsAfterNotificationClick) {
            Dal.getInstance().dispatchUpdateForDataType( DalDataTypeEnum.TermsUpdated, null);
            // Keep the TAC flow going and clear the pending notification flag.
            TermsAndConditionsBackgroundHelper.get().setNotificationPendingInNotificationTray(false);
        } else {
            Dal.getInstance().handleTAC(forceShowTermsAfterNotificationClick);
        }
    }

    /**
     * Applies only to V5 users and quick-locator users. The EnterForeground trigger is set before
     * updateDriverData, so the update is attributed to entering the foreground; remote user
     * properties are then requested.
     */
    private void handleV5USerDataUpdate() {
        DriverInfo driverInfo1 = Dal.getInstance().getDriverInfo();
        if (driverInfo1 != null && (driverInfo1.isV5User() || driverInfo1.isQuickLocator())) {
            // Pull user data and configuration updates when entering the foreground:
            Dal.getInstance().setDriverUpdateMonitorMessageTrigger(Dal.DriverUpdateMonitorMessageTrigger.EnterForeground);
            Dal.getInstance().updateDriverData();
            GRUserProperties.getInstance().requestUpdatesFromFireBase();
        }
    }

    /**
     RegisterDAL events in here, all the ones we do registration for in other places, unregister them right there.
     */
    private void registerDalEvents() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenFailed, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.OnOffDutyAddonChanged, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DutyState, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RemoteParameterReceived, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NotificationsUpdate, this);
        // Skipping these two types while a terms flow runs means a second TermsUpdated cannot
        // restart it. It also means a UserConfigurationUpdated update, which makes update()
        // unregister the activity, is not received mid-flow.
        if(!isTACFlowInProgress.get()) {
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.TermsUpdated, this);
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.UserConfigurationUpdated, this);
        }
    }

    public String getTopToolbarTitle() {
        return toolBarsHandler.getToolBarTitle();
    }

    public void setTopToolbarTitle(String toolBarTitle) {
        toolBarsHandler.setToolBarTitle(toolBarTitle);
    }

    public void showExpenseReportButton(boolean shouldDisplay) {
        toolBarsHandler.showTripManagementButton(shouldDisplay);
    }

    public boolean hideTopToolbarAccessorise() {
        // Returns the result of concealing the trip-management accessory view.
        return binding.tripManagementAccessorise.conceal();
    }

    /**
     * One-shot: the configuration flag is cleared and synced before the drawer opens, so each time
     * the flag is set the drawer opens once.
     */
    public void checkShouldShowDutyModeDrawer() {
        if (!Configurator.get().getBoolean("shouldPresentDutyModeSelectorDrawer")) {
            return;
        }

        Configurator.get().updateConfigurationAndSyncToDB("shouldPresentDutyModeSelectorDrawer", false);
        toggleDutyStateBottomView(true);
    }

    public void goToAndSetAsRoot(String screenClassTag) {
        goToAndSetAsRoot(screenClassTag, null);
    }

    @Override
    public void configureScreenContainerSizeForDrivingScreen() {

    }

    @Override
    public void goToAndSetAsRoot(String screenClassTag, @Nullable Object screenArgumentBundle) {

        if (screenClassTag.equalsIgnoreCase(LocalUserDashboardScreen.CLASS_TAG)) {
            navHelper.doScreenChangeIntoBackStackRoot(Direction.BACKWARD, LocalUserDashboardScreenB.CLASS_TAG, screenArgumentBundle);
        } else {
            navHelper.doScreenChangeIntoBackStackRoot(Direction.BACKWARD, screenClassTag, screenArgumentBundle);
        }

    }

    public void updateToolBarsByScreen(String screenClassTag, TopToolBarListener listener) {
        toolBarsHandler.updateToolBarsByScreen(screenClassTag, listener);
    }

    @Override
    public void updateToolBarsByScreen(ScreensType screenType, TopToolBarListener listener) {
        toolBarsHandler.updateToolBarsByScreen(screenType, listener);
    }

    /**
     * Positions the critical conditions bubble above the notifications button once the layout is done.
     **/
    public void prepareCriticalBubbleLocation() {
        // The listener removes itself on its first callback, so the position is computed once per
        // call, after layout, when view widths are known.
        binding.rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int x;
                int y;
                int width = 0;

                // Try to get the actual parent view
                View notifParentView = (binding.dashboardBtb.getNotificationsImageView().getParent() instanceof View)
                        ? (View) binding.dashboardBtb.getNotificationsImageView().getParent()
                        : null;

                // The notification icon's parent container is measured when it is a View.
                // Coordinates are made relative to rootContainer by subtracting the root's window
                // location. Example: parent at (300, 1800) and root at (0, 80) give x 300 and y
                // 1720.
                if (notifParentView != null) {
                    // If we have a container, position relative to it
                    int[] location = new int[2];
                    notifParentView.getLocationInWindow(location);

                    int[] rootLocation = new int[2];
                    binding.rootContainer.getLocationInWindow(rootLocation);

                    x = location[0] - rootLocation[0];
                    y = location[1] - rootLocation[1];
                    width = notifParentView.getWidth();
                } else {
                    // Fallback to asking the BottomBar for the button position
                    int[] buttonPos = binding.dashboardBtb.getNotificationsPosition();

                    int[] rootLocation = new int[2];
                    binding.rootContainer.getLocationInWindow(rootLocation);

                    x = buttonPos[0] - rootLocation[0];
                    y = buttonPos[1] - rootLocation[1];

                    // Use the configured button size as fallback
                    int[] size = toolBarsHandler.getNotificationScreenButtonSize();

                    width = UiUtils.get().convertDpToPxNew(MainActivity.this, size[0]);
                }

                // Center the bubble horizontally above the bell/notification icon
                x = x + (width / 2) - (binding.criticalBubble.getWidth() / 2);

                // Continuing the example with a width of 120 and a bubble width of 60: x becomes
                // 300 + 60 − 30 = 330 and y becomes 1720 − 84 = 1636. The bubble is centred on the
                // button and raised 0.7 of the button width above its top.
                binding.criticalBubble.setX(x);
                // Place it slightly above the notification button
                binding.criticalBubble.setY((float) (y - width * 0.7));
            }
        });
    }

    public void setTopToolbarListener(TopToolBarListener listener) {
        toolBarsHandler.setTopToolBarListener(listener);
    }

    public boolean isCalendarPickerModalViewShown() {
        return binding.calendarPicker.isViewShown();
    }

    /**
     * Fades the calendar overlay in over 80 ms and recolours the status bar when the fade starts.
     * Tapping the overlay calls hideCalendarPickerModal. When the picker's exit animation ends,
     * the status bar colour is restored and the animation listener detaches itself, so the restore
     * happens once.
     */
    public void showCalendarPickerModal(@NonNull Function1<? super SelectedDashboardDateRange, Unit> resultHandler, List<Date> currentSelection) {
        binding.calendarModalObscure.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.calendarModalObscure.setVisibility(View.VISIBLE);
                setStatusBarColor("#114635");
            }
        }).alpha(1f).setDuration(80);

        binding.calendarModalObscure.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideCalendarPickerModal();
            }
        });

        binding.calendarPicker.setResultHandler(resultHandler);
        binding.calendarPicker.setAnimationListener(new AnimationListener() {
            @Override
            public void onEnterAnimationEnd() {
                // Left blank on purpose. Nothng should happen on enter animation ending.
            }

            @Override
            public void onExitAnimationEnd() {
                setStatusBarColor(R.color.new_gradient_top_color);
                binding.calendarPicker.setAnimationListener(null);
            }
        });
        binding.calendarPicker.showPopup(currentSelection);
    }

    /**
     * The result handler is cleared before the popup hides, so no selection is reported after a
     * cancel. The overlay becomes GONE and loses its click listener only when its fade-out ends.
     */
    public void hideCalendarPickerModal() {
        binding.calendarModalObscure.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setStatusBarColor(R.color.new_gradient_top_color);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.calendarModalObscure.setVisibility(View.GONE);
                binding.calendarModalObscure.setOnClickListener(null);
            }
        }).alpha(0f).setDuration(80);

        binding.calendarPicker.setResultHandler(null);
        binding.calendarPicker.hidePopup();
    }

    /**
     * Fades the overlay out and detaches its click listener without touching the status bar or the
     * result handler. The status bar is restored by the picker's exit listener.
     */
    public void onCalendarPickerClosed() {
        binding.calendarModalObscure.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.calendarModalObscure.setVisibility(View.GONE);
                binding.calendarModalObscure.setOnClickListener(null);
            }
        }).alpha(0f).setDuration(80);
    }

    public boolean isTimePickerModalViewShown() {
        return binding.timePicker.isViewShown();
    }

    /**
     * Refreshes the duty-state drawer and hides the picker. The overlay is faded separately by
     * onTimePickerClosed.
     */
    public void hideTimePickerModal() {
        binding.dutyStateBottomView.updateUi();
        binding.timePicker.hidePopup();
    }

    /**
     * Fades out the time-picker overlay, removing its click listener at the end, and refreshes the
     * duty-state drawer again.
     */
    public void onTimePickerClosed() {
        binding.timePickerModalObscure.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.timePickerModalObscure.setVisibility(View.GONE);
                binding.timePickerModalObscure.setOnClickListener(null);
            }
        }).alpha(0f).setDuration(80);
        binding.dutyStateBottomView.updateUi();
    }

    public boolean isDutyStatusBottomViewShown() {
        return binding.dutyStateBottomView.isViewShown();
    }

    /**
     * Fades out the drawer overlay, restoring the status bar as the fade starts and hiding the
     * overlay when it ends.
     */
    public void onBottomDutyStateViewClosed() {
        binding.dutyStateBottomModalObscure.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setStatusBarColor(R.color.new_gradient_top_color);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.dutyStateBottomModalObscure.setVisibility(View.GONE);
                binding.dutyStateBottomModalObscure.setOnClickListener(null);
            }
        }).alpha(0f).setDuration(80);
    }

    public void cancelPushNotificationById(int notificationIdToCancel) {
        // Before injection the publisher is null and the call does nothing.
        if (inAppNotificationPublisher != null) {
            inAppNotificationPublisher.removeNotificationById(notificationIdToCancel);
        }
    }


    public CriticalConditionsPopupManager getCriticalConditionsPopupManager() {
        return CriticalConditionsPopupManager.INSTANCE;
    }

    /**
     * Caches driver info on first success. Only drivers ask the Dal for a TripStateChange update;
     * other cases are logged.
     */
    public void getTripStateFromDal() {
        if (driverInfo == null) {
            driverInfo = Dal.getInstance().getDriverInfo();
        }

        if (driverInfo != null) {
            if (driverInfo.isDriver()) {
                Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.TripStateChange);
            } else {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "MainActivity", "User role is not driver when testing for trip state!");
            }
        } else {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, "MainActivity", "DriverInfo is null when trying to query for trip state!");
        }
    }

    /**
     * Shows the driving-screen C popup only when every condition holds. Silent mode must be off,
     * the user must be a driver, mobile edition must be on, the user must not be off duty, and no
     * trip may be active. The popup must not have been shown before for this user id, must not be
     * showing now, and the live coaching addon must be enabled.
     */
    public void checkNewDrivingScreenCPopupNeeded() {
        if(Configurator.get().getBoolean("silentModeAddon")) {
            return;
        }

        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if(driverInfo != null) {
            if(driverInfo.isDriver()) {
                if(Configurator.get().getBoolean("isMobileEditionOn")) {
                    if(!MobileDutyStateEnum.isCurrentUserOffDuty()) {
                        if(!Dal.getInstance().isTripActive()) {
                            if(!DeviceMetadata.Companion.wasNewDrivingScreenCPopupShown(Dal.getInstance().getDriverUserId())) {
                                if(!isCheckNewDrivingScreenCPopupShownRightNow()) {
                                    if (LiveCoachingManager.INSTANCE.isAddonEnabled()) {
                                        AlertDialogHelper.NewDrivingScreenCPopupDialogBundle newDrivingScreenCPopupDialogBundle =
                                                AlertDialogHelper.get().getNewDrivingScreenCPopupDialog(this, (dialog) -> {
                                                    DeviceMetadata.Companion.setNewDrivingScreenCPopupSeen(Dal.getInstance().getDriverUserId(), true);
                                                    if (newDrivingScreenCPopupDialog != null) {
                                                        newDrivingScreenCPopupDialog.destroy();
                                                    }
                                                    if (cradleCalibrationPopupManager != null) {
                                                        cradleCalibrationPopupManager.checkState(this);
                                                    }
                                                });
                                        this.newDrivingScreenCPopupDialog = newDrivingScreenCPopupDialogBundle;
                                        if(this.newDrivingScreenCPopupDialog != null) {
                                            Dialog dialog = this.newDrivingScreenCPopupDialog.dialog;
                                            if(dialog != null) {
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean isCheckNewDrivingScreenCPopupShownRightNow() {
        if(this.newDrivingScreenCPopupDialog != null) {
            Dialog dialog = this.newDrivingScreenCPopupDialog.dialog;
            if(dialog != null) {
                // Reports true only while the dialog is actually showing.
                return dialog.isShowing();
            }
        }
        return false;
    }

    public void logout(String msgPrefix, String logMsg) {
        // Unregisters from the Dal before the application logs out, so no further updates reach
        // this activity during logout.
        Dal.getInstance().unregister(this);
        ((Application) getApplicationContext()).logout();
        FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, msgPrefix, logMsg, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request codes 1001 and 1002 are forwarded to DevelopersScreen when it is the
        // current screen. Results for 2015 update ApplicationVersionUpdateManager.
        switch (requestCode) {
            case 1001:
            case 1002:
                Screen screen = getNavigator().currentScreen();
                if (screen instanceof DevelopersScreen) {
                    ((DevelopersScreen) screen).onActivityResult(requestCode, resultCode, data);
                }
                break;
            case 2015:
                // RESULT_OK changes nothing. RESULT_CANCELED turns off the flexible-update dialog
                // and clears the busy flag, while result code 1 clears only the busy flag.
                if (resultCode != RESULT_OK) {
                    if (resultCode == RESULT_CANCELED) {
                        ApplicationVersionUpdateManager.getInstance().setShouldShowFlexibleUpdateDialog(false);
                        ApplicationVersionUpdateManager.getInstance().setIsBusyUpdatingFromStore(false);
                    } else if(resultCode == 1) {
                        // In-app update failed
                        ApplicationVersionUpdateManager.getInstance().setIsBusyUpdatingFromStore(false);
                    }
                }
                break;
        }
    }

    /**
     * Back is only handled while a screen change is allowed, i.e. not during a screen transition.
     */
    @Override
    protected boolean onNavigatorHandleBack() {
        // Returning true swallows the back press during a transition instead of letting the
        // navigator pop a screen.
        return (bottomToolBarListener.isAllowedToScreenChange()) ? super.onNavigatorHandleBack() : true;
    }

    public void toggleTopBarBackArrow(boolean shouldShow) {
        toolBarsHandler.toggleBackArrow(shouldShow);
    }

    public void toggleTopBarSearchIcon(boolean shouldShow) {
        toolBarsHandler.toggleSearchIcon(shouldShow);
    }

    public void toggleTopBarFilterButton(boolean shouldShow) {
        toolBarsHandler.toggleFillterButton(shouldShow);
    }

    public TopToolBar getTopToolBar() {
        return binding.dashboardTtb;
    }

    public void hideTopToolBar() {
        toolBarsHandler.hideTopToolBar();
    }

    public void showTopToolBar() {
        toolBarsHandler.showTopToolBar();
    }

    public void showBottomToolBar() {
        toolBarsHandler.showBottomToolBar();
    }

    public void hideBottomToolBar(boolean disableNavigation) {
        toolBarsHandler.hideBottomToolBar(disableNavigation);
    }

    public void updateFilterImage(int drawableResourceId) {
        toolBarsHandler.updateFilterImage(drawableResourceId);
    }

    public void updateFunnelImage(int drawableResourceId) {
        toolBarsHandler.updateFunnelImage(drawableResourceId);
    }

    public void hideNotificationBadge() {
        binding.dashboardBtb.hideNotificationBadge();
    }

    public void showNotificationBadge() {
        binding.dashboardBtb.showNotificationBadge();
    }

    @Override
    public void hideSettingsButton() {

    }

    public void hideAndDisableXToCloseNewUi() {
        toolBarsHandler.hideXToCloseNewUi();
    }

    public void showAndEnableXToCloseNewUi() {
        toolBarsHandler.showAndEnableXToCloseNewUi();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the context for interface callers.
        return this;
    }

    private void checkDeviceInCradleState() {
        if (cradleCalibrationPopupManager != null) {
            cradleCalibrationPopupManager.checkState(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep screen on is disabled by default.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Resets system UI visibility flags to 0 and gives the window a black navigation bar and
        // the gradient-top status bar colour.
        getWindow().getDecorView().setSystemUiVisibility(0);
        getWindow().setNavigationBarColor(getColor(R.color.black));
        setStatusBarColor(R.color.new_gradient_top_color);
        binding = MainActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Temporary listener that only caches insets; onResume replaces it with the full handler
        // from handleInsets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer, (v, insets) -> {
            cachedInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            return WindowInsetsCompat.CONSUMED;
        });

        // Marks FCM registration as ready and writes the setting to the database immediately.
        Configurator.get().updateConfigurationAndSyncToDBNow("readyForFcmRegistration", true);

        if (getIntent() != null) {
            // Takes the static force-terms flag from the launching intent, replacing any value
            // left by an earlier instance.
            forceShowTermsAfterNotificationClick = getIntent().getBooleanExtra(FORCE_SHOW_TERMS_POPUP, false);
        }

        Dal.getInstance().initCriticalConditionsDBManager();

        topNotificationDialog = findViewById(R.id.topNotifcationDialog);

        driverInfo = Dal.getInstance().getDriverInfo();

        binding.dashboardBtb.setUserInfo(driverInfo);
        // Built before CriticalConditionsBubbleHandler and BottomToolBarListenerImpl, which take
        // it or attach to it right after.
        toolBarsHandler = new ToolBarsHandler(binding.dashboardTtb, binding.dashboardBtb, Dal.getInstance(), binding.tripManagementAccessorise, communicatorImplementation);

        criticalBubbleHandler = new CriticalConditionsBubbleHandler(this,toolBarsHandler,binding.criticalBubble);

        bottomToolBarListener = new BottomToolBarListenerImpl(this, criticalBubbleHandler,binding.tripManagementAccessorise);
        toolBarsHandler.setBottomToolbarListener(bottomToolBarListener);

        criticalConditionsDBManager = CriticalConditionsDBManager.getInstance().setDependencies(Dal.getInstance(), CriticalConditionsInfo.get());
        // Binds the critical-conditions popup manager to this activity; onDestroy releases it
        // through cleanup.
        CriticalConditionsPopupManager.INSTANCE.bindActivity(this);

        badgeManager = NotificationBadgeManager.get();
        badgeManager.setDependencies(Dal.getInstance(), binding.dashboardBtb);
        badgeManager.turnOn();

        // trip and inAppNotificationPublisher are usable only from this point. That is why
        // DriverAwarenessComputationHandler and CradleCalibrationPopupManager are set up after it.
        DI.getRootInjector().injectMembers(this);
        DriverAwarenessComputationHandler.get().setDalDependencies(Dal.getInstance(), inAppNotificationPublisher);
        DriverAwarenessComputationHandler.get().switchOn();
        // Records any deep link now. Navigation waits for onResume, when doHandleDeepLink runs.
        checkDeepLink(getIntent());

        checkWhereWeCameFrom(getIntent());
        AnalyticsAgent.getInstance().onAppLaunched();
        ApplicationVersionUpdateManager.getInstance().onCreateLifeCycleHook(this);
        cradleCalibrationPopupManager = new CradleCalibrationPopupManager(this, Drive.INSTANCE, Dal.getInstance(), Configurator.get(), trip);
    }

    @Override
    protected void onDestroy() {
        if (logoutAlertDialog != null) {
            logoutAlertDialog.dismiss();
        }

        isTACFlowInProgress.set(false);
        // The static flag would otherwise carry into the next activity instance.
        forceShowTermsAfterNotificationClick = false;

        // Only the current screen receives these destroy and cleanup calls. Screens lower in the
        // back stack are not notified here.
        Screen screen = getNavigator().currentScreen();
        if (screen instanceof TripSummaryScreen) {
            ((TripSummaryScreen) screen).onDestroy();
        }

        if (screen instanceof NotificationCenterScreen) {
            ((NotificationCenterScreen) screen).onDestroy();
        }

        if (screen instanceof LocationMapScreen) {
            ((LocationMapScreen) screen).onDestroy();
        }

        if (screen instanceof GeneralMapViewScreen) {
            ((GeneralMapViewScreen) screen).onDestroy();
        }

        if (screen instanceof LiveFleetScreen) {
            ((LiveFleetScreen) screen).onDestroy();
        }

        if (screen instanceof LiveFleetFilterScreen) {
            ((LiveFleetFilterScreen) screen).onActivityDestroy();
        }

        if (screen instanceof DrivingScreen) {
            ((DrivingScreen) screen).onDestroy();
        }

        if (screen instanceof SpeedCorrectionScreen) {
            ((SpeedCorrectionScreen) screen).onDestroy();
        }

        if (screen instanceof ScoreBoardsContainerScreen) {
            ((ScoreBoardsContainerScreen)screen).onActivityDestroyed();
        }

        Dal.getInstance().unregister(this);
        // Drops any pending delayed switch to the driving screen.
        drivingScreenHandler.removeCallbacksAndMessages(null);
        ApplicationVersionUpdateManager.getInstance().onDestroyLifeCycleHook();
        InsightsHandler.get().onDestroy();
        isTACFlowInProgress.set(false);
        TermsUpdateView.getInstance().cleanUp(this);
        if (badgeManager != null) {
            badgeManager.onDestroy(this);
        }

        FtueManager.get().onDestroy();
        PermissionsManager.INSTANCE.onDestroy();
        Dal.getInstance().appRaterManager.onAppLeftForeground();
        binding.topNotifcationDialog.hidePopup();
        Dal.getInstance().dutyStatePushNotificationHandler.onActivityDestroyed();
        if (cradleCalibrationPopupManager != null) {
            cradleCalibrationPopupManager.onDestroy();
        }
        if (newDrivingScreenCPopupDialog != null) {
            newDrivingScreenCPopupDialog.destroy();
        }
        UiOverlayManager.INSTANCE.onActivityDestroyed();
        CriticalConditionsDBManager.getInstance().clearDialogs();
        CriticalConditionsPopupManager.INSTANCE.cleanup();
        // The superclass is destroyed last, after every manager and screen has released its
        // references.
        super.onDestroy();
    }

    public void setIsTacFlowInProgress(boolean isInProgress) {
        isTACFlowInProgress.set(isInProgress);
    }

    private void launchDeviceSettingsForAction(String setting) {
        Intent intent = new Intent(setting);
        // FLAG_ACTIVITY_NO_HISTORY keeps the settings activity off the back stack once the user
        // leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public void goToDeviceBTSettings() {
        launchDeviceSettingsForAction(Settings.ACTION_BLUETOOTH_SETTINGS);
    }

    @Override
    public void goToDeviceGPSSettings() {
         launchDeviceSettingsForAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    @Override
    public void goToAppInfoSettings() {
        SystemUtils.goToAppInfoSettings(this);
    }

    public void goToDeviceWhiteListSettings() {
        Intent intent = new Intent();
        // Starts the request through the application context, without a package URI, unlike
        // showAllowBatteryOptimisationWhiteListOptIn.
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        Application.getContextFromApplicationClass().startActivity(intent);
    }

    @Override
    public void showAllowBatteryOptimisationWhiteListOptIn() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI targets this app. If no activity can handle the intent, the exception is
        // logged and reported instead of crashing.
        intent.setData(Uri.parse("package:" + this.getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Logger.log(TAG, "Failed to launch device Settings for REQUEST_IGNORE_BATTERY_OPTIMIZATIONS intent...", Logger.ERROR);
            CrashReporter.reportCrash(e);
            CrashReporter.enhanceCrashWithLog("Failed to launch device Settings for REQUEST_IGNORE_BATTERY_OPTIMIZATIONS intent...");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Records analytics and the deep link before calling super. A pending screen target is
        // navigated in the onResume that follows.
        checkWhereWeCameFrom(intent);
        checkDeepLink(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UiOverlayManager.INSTANCE.onBackground();
        // Do not switch on notifications while you are in dash because of UI refresh
        if (!UserConfigurationChangesHelper.get().getIsDashboardRefreshing()) {
            TermsAndConditionsBackgroundHelper.get().switchOn(inAppNotificationPublisher);
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.TermsUpdated, this);
        }
        Dal.getInstance().unregister(this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenFailed, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RemoteParameterReceived, this);
        // Lets the flexible-update dialog show again when the app next resumes.
        ApplicationVersionUpdateManager.getInstance().setShouldShowFlexibleUpdateDialog(true);
        Dal.getInstance().appRaterManager.onAppLeftForeground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleInsets();
        boolean wasDashboardUiUpdated = UserConfigurationChangesHelper.get().doConfigurationUiUpdateIfNeeded();
        UiOverlayManager.INSTANCE.onForeground();
        handleDeepLink();
        GRUserProperties.getInstance().start();
        doOnResumeActions(wasDashboardUiUpdated);
        criticalConditionsDBManager.performCriticalConditionsCheckUp();
        Dal.getInstance().getUnexposedNotificationsCounterFromServer();
        ApplicationVersionUpdateManager.getInstance().onResumeLifeCycle();
        Dal.getInstance().appRaterManager.checkResetTripSummarySeenCountNeeded();
        Dal.getInstance().appRaterManager.launchForegroundTimer(this);
        CriticalConditionsPopupManager.INSTANCE.onEnterForeground();
        criticalBubbleHandler.checkIsCriticalBubbleNeeded();
        checkDeviceInCradleState();
        FcmPushManager.INSTANCE.updateFcmToken("MainActivity onResume");
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running TermsViewModel when the activity stops; checkShouldShowTAC may start a
        // new one later.
        stopTermsViewModel();
        CriticalConditionsPopupManager.INSTANCE.checkShouldInform();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object persistence) {
        switch (dataType) {
            // Drops all Dal subscriptions. registerDalEvents restores them on the next resume or
            // when a trip finishes.
            case UserConfigurationUpdated:
                Dal.getInstance().unregister(this);
                break;
            case TermsUpdated:
                checkShouldShowTAC();
                break;
            case TripStateChange:
                // We do not show screens without a trip manager or during a shadow trip:
                TripManager manager = Dal.getInstance().getTripManager();
                if (manager == null || manager.isInShadowTrip()) {
                    return;
                }

                Trip.TripStateChanged.TripChangeEnum state = (Trip.TripStateChanged.TripChangeEnum) persistence;
                // Duplicate states are filtered. With currentTripState FINISHED, an ACTIVE update
                // proceeds, but a following STARTED is ignored because STARTED and ACTIVE count as
                // the same phase. Likewise a FINISHED update is ignored unless a trip phase came
                // first.
                switch (state) {
                    case STARTED:
                    case ACTIVE:
                        if (this.currentTripState == Trip.TripStateChanged.TripChangeEnum.STARTED || this.currentTripState == Trip.TripStateChanged.TripChangeEnum.ACTIVE) {
                            return;
                        }
                        break;
                    case FINISHED:
                        if (this.currentTripState == Trip.TripStateChanged.TripChangeEnum.FINISHED) {
                            // If we have not been in an active state during our life cycle,
                            // then there is no need to do anything.
                            return;
                        }
                        break;
                }
                this.currentTripState = state;

                // Show the screen matching the new trip state:
                switch (state) {
                    case STARTED:
                    case ACTIVE:
                        // Closes the keyboard, pickers, drawer and popups that would otherwise
                        // stay over the driving screen.
                        UiUtils.get().hideSoftKeyboard(this);
                        if (isCalendarPickerModalViewShown()) {
                            hideCalendarPickerModal();
                        }

                        if (isTimePickerModalViewShown()) {
                            hideTimePickerModal();
                        }

                        if (isDutyStatusBottomViewShown()) {
                            toggleDutyStateBottomView(false);
                        }

                        if (cradleCalibrationPopupManager != null) {
                            cradleCalibrationPopupManager.onTripStarted();
                        }

                        if (newDrivingScreenCPopupDialog != null) {
                            newDrivingScreenCPopupDialog.destroy();
                        }
                        // LiveFleetScreen and LocationMapScreen are popped with handleBack before
                        // the driving screen is pushed.
                        Screen screen = getNavigator().currentScreen();
                        if (screen instanceof LiveFleetScreen) {
                            getNavigator().handleBack();
                        } else if (screen instanceof LocationMapScreen) {
                            getNavigator().handleBack();
                        }
                        // Switch to the driving screen after a one second delay:
                        drivingScreenHandler.postDelayed(() -> {
                            // Close UI that might interfere with the driving screen:
                            if (FtueManager.get().isFtueShowCaseShowing()) {
                                FtueManager.get().hideCurrentFtueShowCase();
                            }
                            if (FtueManager.get().isTripExpenseShowCaseShowing()) {
                                FtueManager.get().hideTripExpenseShowCase();
                            }
                            if (FtueManager.get().isDutyStateShowCaseShowning()) {
                                FtueManager.get().hideDutyStateShowCase();
                            }
                            binding.topNotifcationDialog.hidePopup();
                            if (criticalConditionsDBManager != null) {
                                criticalConditionsDBManager.clearDialogs();
                            }
                            // While driving, only trip-state updates stay subscribed; the FINISHED
                            // branch restores the full set with registerDalEvents.
                            Dal.getInstance().unregister(this);
                            Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
                            Screen drivingScreen = getScreenByScreenClassTagName(DrivingScreenC.CLASS_TAG);
                            DrivingScreenC dsC = ((DrivingScreenC) drivingScreen);
                            // The host activity and any pending duty-notification request are
                            // handed to the screen before onTripStarted and goTo.
                            dsC.hostingActivity = this;
                            if (shouldRequestDutyNotificationInDrivingScreen) {
                                shouldRequestDutyNotificationInDrivingScreen = false;
                                dsC.requestDutyNotificationWhenScreenIsReady();
                            }
                            dsC.onTripStarted();

                            goTo(drivingScreen);
                        }, 1000);
                        break;
                    case FINISHED:
                        // The FINISHED branch tells a current DrivingScreenC that the trip ended,
                        // restores subscriptions and re-runs the critical-conditions check.
                        screen = getNavigator().currentScreen();
                        if (screen instanceof DrivingScreenC) {
                            DrivingScreenC ds = ((DrivingScreenC) screen);
                            ds.onTripFinished();
                        }

                        registerDalEvents();
                        criticalConditionsDBManager.performCriticalConditionsCheckUp();
                        break;
                }
                break;
            case RefreshTokenFailed:
                // The popup type opens GatewayActivity and the notification type posts a message.
                // Either way the activity then finishes and logs out.
                UserLogoutInitiator.UiNotificationType type = (UserLogoutInitiator.UiNotificationType) persistence;
                switch (type) {
                    case popup:
                        startActivity(GatewayActivity.generateIntent(Application.getContextFromApplicationClass(), true));
                        break;
                    case notification:
                        inAppNotificationPublisher.sendRefreshFailedMessage();
                        break;
                }
                finish();
                logout("MainActivity", "Finishing this Dashboard activity due to failed token refresh...!");
                break;
            case RemoteParameterReceived:
                // The arrival alert and beep appear only when the
                // "shouldShowRemoteParamArrivedAlert" configuration flag is on.
                if (Configurator.get().getBoolean("shouldShowRemoteParamArrivedAlert")) {
                    VehicleParameter param = (VehicleParameter) persistence;
                    AlertHelper.ShowSuccessOneButtonMessage(this, "New Parameter", "New parameter arrived: " + param.realmGet$name() + ":" + param.realmGet$value(), null);
                    Sound.BEEP.play(NotificationCategory.GENERAL);
                }
                break;
            case NotificationsUpdate:
                // Last case, so no break is needed; a notifications change re-evaluates the
                // critical bubble.
                criticalBubbleHandler.checkIsCriticalBubbleNeeded();
        }
    }

    public void showCradleCalibrationPopup() {
        // Does nothing before onCreate has created the cradle calibration manager.
        if (cradleCalibrationPopupManager != null) {
            cradleCalibrationPopupManager.showCalibrationPopup(this);
        }
    }

    public void onUiSwitchBackToOldUi() {
        // Acts only when the last entry of the navigator's back stack is a
        // LocalUserDashboardScreenB.
        Screen screen = getNavigator().getBackStack().getLast();
        if((screen instanceof LocalUserDashboardScreenB)) {
            LocalUserDashboardScreenB dash = (LocalUserDashboardScreenB)screen;
            if(dash != null) {
                dash.onUiSwitchedBackToOldUi();
            }
        }
    }

    public void onNotificationCenterItemClicked(ScreensType type) {
        // Routes three ScreensType values to the matching bottom-toolbar action, and ignores every
        // other type. For OtherContainer, the type's bundle must be an
        // OthersContainerScreenArgumentBundle.
        switch (type) {
            case ScoreBoardsContainer: {
                bottomToolBarListener.onScoreboardsContainerPressed(new ScoreboardsContainerBundle(Configurator.get().getBoolean("useExtendedDriverSafetyScoreView")));
                break;
            }
            case OtherContainer: {
                bottomToolBarListener.onOtherDashboardPressed(((OthersContainerScreenArgumentBundle)type.getBundle()));
                break;
            }
            case LocalTripHistory: {
                bottomToolBarListener.onTripHistoryPressed();
                break;
            }
        }
    }


    @Override
    public Insets getCachedInsetsValues() {
        return this.cachedInsets;
    }

    @Override
    public void toggleDutyStateBottomView(boolean show) {
        // Showing fades the overlay in, makes a tap on it close the drawer, attaches the
        // communicator, and opens the drawer on the stored duty state. Hiding detaches the
        // communicator and the time-picker result handler first, so no stale callback fires after
        // the drawer closes.
        if (show) {
            binding.dutyStateBottomModalObscure.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.dutyStateBottomModalObscure.setVisibility(View.VISIBLE);
                    setStatusBarColor("#114635");
                }

            }).alpha(1f).setDuration(80);

            binding.dutyStateBottomModalObscure.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    binding.dutyStateBottomView.hidePopup();
                }
            });

            binding.dutyStateBottomView.updateUi();
            binding.dutyStateBottomView.setCommunicator(communicatorImplementation);
            // The initial selection comes from the integer "dutyUiState" setting, converted by
            // MobileDutyStateEnum.valueOf.
            binding.dutyStateBottomView.showPopup(MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState")));
        } else {
            binding.dutyStateBottomView.setCommunicator(null);
            binding.timePicker.setResultHandler(null);
            binding.dutyStateBottomView.hidePopup();
        }
    }

    @Override
    public void setStatusBarColor(@ColorRes int color) {
        // Takes a colour resource id; the overload below parses a colour string with
        // Color.parseColor, which throws on text it cannot parse.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setStatusBarColor(String color) {
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    @Override
    public int getStatusBarColor() {
        return getWindow().getStatusBarColor();
    }

    /**
     * Starts the terms flow only when the user must approve terms, interference is allowed, and no
     * trip is active.
     */
    private void checkShouldShowTAC() {
        // Terms are only handled when interfering with the user is allowed.
        if (!UserConfigurationChangesHelper.get().getIsTermsAndConditionsInterferingAllowed()) return;
        // Terms are not handled during an active trip.
        if (Dal.getInstance().isTripActive()) {
            return;
        }

        DriverInfo changedDriverInfo = Dal.getInstance().getDriverInfo();
        if (changedDriverInfo != null && changedDriverInfo.realmGet$sholudApproveTerms()) {
            // compareAndSet lets only the first caller start a TermsViewModel. For example, if two
            // TermsUpdated updates arrive, the second sees the flag already true and does nothing
            // until the flow is released.
            boolean okaytoApproveTerms = isTACFlowInProgress.compareAndSet(false, true);
            if (okaytoApproveTerms) {
                termsViewModel = new TermsViewModel(termsViewModelInterface);
                termsViewModel.start();
            }
        }
    }

    public void stopTermsViewModel() {
        // Safe to call when no terms flow was ever started, since a null view model is skipped.
        if (termsViewModel != null) {
            termsViewModel.stop();
        }
    }

    public void updateNotificationsDotIndicatorVisibility(boolean shouldBeShown) {
        if (shouldBeShown) {
            binding.dashboardBtb.showCriticalConditionsDotOnNotifications();
        } else {
            binding.dashboardBtb.hideCriticalConditionsDotOnNotifications();
        }
    }

    @Override
    public void updateSettingsDotIndicatorsVisibility(boolean shouldBeShown) {
        if (shouldBeShown) {
            binding.dashboardBtb.showCradleDotOnSettings();
        } else {
            binding.dashboardBtb.hideCradleDotOnSettings();
        }

        Screen screen = getNavigator().currentScreen();
        if (screen instanceof SettingsScreen) {
            ((SettingsScreen) screen).setCradleCalibrationIndicator(shouldBeShown);
        }
    }

    public void tellDrivingScreenToShowDutyNotification() {
        // Consumed by the next delayed switch to the driving screen in update().
        shouldRequestDutyNotificationInDrivingScreen = true;
    }

    @Override
    public void onDialogButtonClicked(@NonNull DialogFragment fragment, int button, String tag) {
        // A positive press dismisses the dialog only for the LOGIN_ERROR and "FIRST_PLACE" tags; a
        // negative press dismisses any dialog.
        switch (button) {
            case AlertDialog.BUTTON_POSITIVE: {
                if (tag.equals(LOGIN_ERROR)) {
                    fragment.dismiss();
                }
                if (tag.equals("FIRST_PLACE")) {
                    fragment.dismiss();
                }
                break;
            }
            case AlertDialog.BUTTON_NEGATIVE: {
                fragment.dismiss();
                break;
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards low-memory events to the current screen when it is a trip-summary or map
        // screen.
        Screen screen = getNavigator().currentScreen();

        if (screen instanceof TripSummaryScreen) {
            ((TripSummaryScreen) screen).onLowMemory();
        }

        if (screen instanceof LocationMapScreen) {
            ((LocationMapScreen) screen).onLowMemory();
        }

        if (screen instanceof GeneralMapViewScreen) {
            ((GeneralMapViewScreen) screen).onLowMemory();
        }
    }
}
