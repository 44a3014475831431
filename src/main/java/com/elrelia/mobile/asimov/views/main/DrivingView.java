/*
 * Drives the in-trip screen of a driving app: a map that follows the vehicle, a speed panel, a top
 * banner for alerts, a rest-alert progress bar and optional debug overlays. Data arrives through
 * the Dal publish/subscribe hub. onResume subscribes this view to many update types, update
 * dispatches each one on the UI thread to a handler, and onPause narrows the subscriptions to the
 * few the screen needs while hidden. GPS points are queued in a buffer that the map component
 * drains through suckleLocation after a short countdown. A FINISHED trip state tears down timers
 * and popups and, after a brief delay, leaves the screen, while flags for foreground, the
 * UI-update gate and a pending trip-end suspicion carry state between callbacks.
 */
package com.elrelia.mobile.asimov.views.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.SpeedView;
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationManager;
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationView;
import com.elrelia.mobile.asimov.OSScreens.charts.RealTimePlotterActivity;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.PostedSpeed;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedCacheManager;
import com.elrelia.mobile.asimov.be.ed.tripManagement.TripManager;
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandler;
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.PlaybackSensorsProvider;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.utilities.GRRunningTimer;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.enums.LandmarkType;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.fe.views.GoogleMapComponent;
import com.elrelia.mobile.asimov.interfaces.DrivingLocationInterface;
import com.elrelia.mobile.asimov.interfaces.DrivingTopPopupAnimationListener;
import com.elrelia.mobile.asimov.managers.landmarks.LandmarkManager;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea;
import com.elrelia.mobile.asimov.screens.main.DrivingScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.views.cutomeVIews.RestAlertDrivingProgressBar;
import com.elrelia.mobile.asimov.views.cutomeVIews.drivingMode.DrivingModeSelector;
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent;
import com.elrelia.sdk.drive.sdkWrapper.enums.CradleStatusEnum;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The view is both a Dal subscriber, through update and returnCallbackMethod, and the map's
 * location source, through suckleLocation. The constructor links the map to it with
 * setDrivingListener.
 */
public class DrivingView extends BaseScreenView<DrivingScreen> implements DalUpdatableInterface, DrivingLocationInterface {
    public static final String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.DrivingView";

    /**
     * Stays true until the first getDalUpdatesForStates call. onDestroy sets it back, so a
     * re-created screen asks the Dal for the suspected-trip-end state again.
     */
    private boolean isFirstLaunch = true;
    /**
     * Tracks which map style is applied, so updateMapStyleForScreenBrightness changes the style
     * only when brightness crosses the threshold. Because it starts at true, the first dim reading
     * switches the map to night style.
     */
    boolean dayModeMapTheme = true;
    /**
     * Gate for speed-limit and trip-state updates to the speed panel. It is opened by the
     * countdown started in initTripStartedAction, or sooner by an ACTIVE trip change.
     */
    private boolean isUiUpdateAllowed = false;
    private boolean wasBatteryCriticalSoundPlayed = false;
    /**
     * Runs while buffered locations wait to be pulled. suckleLocation kills it once the buffer is
     * empty, which lets the next GPS point start it again.
     */
    private GRCountDownTimer locationTimer = new GRCountDownTimer();
    /**
     * First-in first-out queue of map points: handleLocationUpdate appends to the end and
     * suckleLocation removes from the front.
     */
    private ArrayList<MapLocation> locationsBuffer = new ArrayList<>();
    /**
     * Length of the countdown, in GRCountDownTimer units, from initTripStartedAction until
     * isUiUpdateAllowed turns true.
     */
    public static final int TIME_DELAY_BEFORE_UI_UPDATE_IS_ALLOWED = 2;
    /**
     * Set when a trip-end suspicion arrives while the screen is in the background, so
     * getDalUpdatesForStates can show the banner when the screen returns.
     */
    private boolean shouldShowEndSuspectWhenActivityReturns = false;
    /**
     * True between onResume and onPause. handleTripChanged and the SuspectedTripEnd branch of
     * update behave differently when it is false.
     */
    private boolean isActivityInForeground = false;
    /**
     * Countdown in initTripFinishedAction between the finish cleanup and leaving the screen.
     */
    public static final double FINISH_THIS_ACTIVITY_AFTER_TRIP_FINISHED_DELAY = 2.2;
    private GRCountDownTimer tripFinishedTimer = new GRCountDownTimer();
    private GRCountDownTimer startTripCountDown = new GRCountDownTimer();
    private GRRunningTimer debugUiTimer = new GRRunningTimer();
    /**
     * Closes the in-trip settings popup on its own. It is restarted on each callback from the
     * popup and killed when the popup is dismissed.
     */
    private GRCountDownTimer inTripSettingsDismissalTimer = new GRCountDownTimer();
    /**
     * Periodic landmark redraw started by displayLandmarks.
     */
    private GRRunningTimer landmarkSuckleTimer = new GRRunningTimer();
    /**
     * Advances the rest-alert bar; started in handleRestAlertDrivingProgressBar.
     */
    private GRRunningTimer restAlertProgressTimer = new GRRunningTimer();
    private final RestAlertHandlerHelper restAlertHandlerHelper = RestAlertHandlerHelper.INSTANCE;
    /**
     * Counts debug overlay ticks; every 60th tick logs the trip score and resets the count to
     * zero.
     */
    private int debugMinuteCounter = 0;

    private final ImageView outOfCradle;
    private final RestAlertDrivingProgressBar restAlertDrivingLimitProgress;
    private final InTripDutyModeSelector inTripDutyModeSelector;
    private final InTripDutyNotification inTripDutyNotification;
    private final View inTripDutyNotificationObscure;

    @Inject private InAppNotificationPublisher mNotificationPublisher;
    @Inject private TripManagement mTripManagement;
    @Inject Trip mTrip;
    @Inject private PostedSpeed postedSpeed;

    GoogleMapComponent mMapComponent;
    RelativeLayout activityDriving;
    SpeedView speedView;
    TopPopupNotificationView topPopup;
    private final DrivingModeSelector drivingModeSelector;
    private final ImageView inTripSettings;
    private AlertDialog inTripSettingsPopup;

    //  Debugging
    TextView debugUiTExt;
    private final TextView debugLandmarkUtText;
    EditText landmarkSpeedEditText, fleetSpeedEditText, postedSpeedEditText;
    private final TextView plotterLauncher;
    /**
     * Set when FINISHED arrives while the screen is paused. handleTripChanged then returns without
     * running the finish cleanup.
     */
    private boolean tripFinishedInBackground;

    /**
     * Inflates the layout, binds views, hooks up listeners and applies the window insets. Insets
     * may be null, in which case no margin is added.
     */
    public DrivingView(Context context, Insets insets) {
        super(context);
        View view = inflate(R.layout.activity_driving);

        outOfCradle = (ImageView) view.findViewById(R.id.outOfCradle);
        restAlertDrivingLimitProgress = view.findViewById(R.id.verticalProgressBar);
        inTripDutyModeSelector = view.findViewById(R.id.inTripDutySelector);
        inTripDutyNotification = view.findViewById(R.id.inTripDutyNotification);
        inTripDutyNotificationObscure = view.findViewById(R.id.inTripDutyNotificationObscure);
        mMapComponent = view.findViewById(R.id.map_component);
        // Registering this view as the map's driving listener is how the map reaches
        // suckleLocation.
        mMapComponent.setDrivingListener(this);
        mMapComponent.setIsMyLocationEnabled(false);
        mMapComponent.setTrafficEnabled(true);
        activityDriving = view.findViewById(R.id.activity_driving);
        speedView = view.findViewById(R.id.speedView);
        topPopup = view.findViewById(R.id.topPopup);
        drivingModeSelector = view.findViewById(R.id.tripModeIndicator);
        inTripSettings = view.findViewById(R.id.inTripSettings);
        debugUiTExt = view.findViewById(R.id.whatPSText);
        debugLandmarkUtText = view.findViewById(R.id.whatLandmark);
        landmarkSpeedEditText = view.findViewById(R.id.landmarkSpeedEditText);
        fleetSpeedEditText = view.findViewById(R.id.fleetSpeedEditText);
        postedSpeedEditText = view.findViewById(R.id.postedSpeedEditText);
        plotterLauncher = view.findViewById(R.id.plotterLauncher);
        // Shown only for experimental, non-store builds (see onResume). Picking an option opens
        // the real-time plotter, passing true when the first entry, index 0, is chosen.
        plotterLauncher.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                String[] plottingOptions = getScreen().getActivity().getResources().getStringArray(R.array.plotter_options);
                AlertDialogHelper.get().createMultipleSelectionDialog(getScreen().getHostingActivity(),"Plotter picker",
                        plottingOptions,0, "OK", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selected) {
                                Intent plotterIntent = RealTimePlotterActivity.getIntent(getScreen().getHostingActivity(), selected == 0);
                                getScreen().getActivity().startActivity(plotterIntent);
                            }
                        }).show();
            }
        });


        Button postExtremeSpeedLimitsBtn = view.findViewById(R.id.setSpeedLimits);
        Button resetExtremeSpeedLimitsBtn = view.findViewById(R.id.resetLimits);

        // Opening settings starts the 30-unit auto-dismiss countdown. The popup's callback
        // restarts it each time it fires, and dismissing the popup kills it, so a popup left alone
        // closes itself.
        inTripSettings.setOnClickListener(v -> {
            initInTripSettingsDismissTimer();
            inTripSettingsPopup = AlertDialogHelper.get().getAndShowInTripSettingsPopup(context, () -> initInTripSettingsDismissTimer());
            inTripSettingsPopup.setOnDismissListener(dialog -> killTripSettingsDismissalTimer());
        });

        // Keeps the mode selector and the visible corner icons clear of the top popup. They slide
        // down by the popup height over 300 ms when it appears and back up over 600 ms when it
        // goes. The height depends on whether the popup shows buttons, so both directions use the
        // same dimension for a given popup.
        topPopup.setDrivingTopPopupAnimationListener(new DrivingTopPopupAnimationListener() {
            @Override
            public void onAnimation(boolean animationStarted, boolean buttonsDisplayed) {
                int heightID = buttonsDisplayed ? R.dimen.driving_top_popup_height : R.dimen.driving_top_popup_no_btns_height;
                if (animationStarted) {
                    drivingModeSelector.animate()
                            .yBy(getContext().getResources().getDimension(heightID))
                            .setDuration(300)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                    // Hidden icons are not moved, so only views visible at this moment shift.
                    if (inTripSettings.getVisibility() == View.VISIBLE) {
                        inTripSettings.animate()
                                .yBy(getContext().getResources().getDimension(heightID))
                                .setDuration(300)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }
                    if (outOfCradle.getVisibility() == View.VISIBLE) {
                        outOfCradle.animate()
                                .yBy(getContext().getResources().getDimension(heightID))
                                .setDuration(300)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }
                } else {
                    drivingModeSelector.animate()
                            .yBy(-getContext().getResources().getDimension(heightID))
                            .setDuration(600)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    if (inTripSettings.getVisibility() == View.VISIBLE) {
                        inTripSettings.animate()
                                .yBy(-getContext().getResources().getDimension(heightID))
                                .setDuration(600)
                                .setInterpolator(new AccelerateInterpolator())
                                .start();
                    }
                    if (outOfCradle.getVisibility() == View.VISIBLE) {
                        outOfCradle.animate()
                                .yBy(-getContext().getResources().getDimension(heightID))
                                .setDuration(600)
                                .setInterpolator(new AccelerateInterpolator())
                                .start();
                    }
                }
            }
        });

        // The debug speed overrides exist only when the driving-screen overlay preference is on.
        // They write static FeatureDebug fields that other code reads.
        if (GRUserProperties.getInstance().isDrivingScreenOverlay()) {
            LinearLayout speedLimitDebugControlView = view.findViewById(R.id.speedLimitDebugControlView);
            speedLimitDebugControlView.setVisibility(View.VISIBLE);
            // Reset turns off the fleet, landmark and posted speed overrides and clears their
            // inputs; the deviation override is left as it is.
            resetExtremeSpeedLimitsBtn.setOnClickListener(v -> {
                FeatureDebug.debugFleetSpeed = false;
                fleetSpeedEditText.setText("");
                FeatureDebug.debugLandmarkSpeed = false;
                landmarkSpeedEditText.setText("");
                FeatureDebug.debugPostedSpeed = false;
                postedSpeedEditText.setText("");
            });

            // Each field is parsed in its own try block. An empty or non-numeric entry makes
            // parseInt throw, which leaves that override unchanged without blocking the others. A
            // positive number turns the override on with that value; zero or a negative number
            // turns it off.
            postExtremeSpeedLimitsBtn.setOnClickListener(v -> {
                try {
                    int fleetSpeedValue = Integer.parseInt(fleetSpeedEditText.getText().toString());
                    if (fleetSpeedValue > 0) {
                        FeatureDebug.debugFleetSpeed = true;
                        FeatureDebug.debugFleetSpeedValue = fleetSpeedValue;
                    } else {
                        FeatureDebug.debugFleetSpeed = false;
                    }
                    if (fleetSpeedValue == 999) {
                        throw new RuntimeException("Intentional crash");
                    }
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    int postedSpeedValue = Integer.parseInt(postedSpeedEditText.getText().toString());
                    if (postedSpeedValue > 0) {
                        FeatureDebug.debugPostedSpeed = true;
                        FeatureDebug.debugPostedSpeedValue = postedSpeedValue;
                    } else {
                        FeatureDebug.debugPostedSpeed = false;
                    }
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    int landmarkSpeedValue = Integer.parseInt(landmarkSpeedEditText.getText().toString());
                    if (landmarkSpeedValue > 0) {
                        FeatureDebug.debugLandmarkSpeed = true;
                        FeatureDebug.debugLandmarkSpeedValue = landmarkSpeedValue;
                    } else {
                        FeatureDebug.debugLandmarkSpeed = false;
                    }
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    // The deviation is divided by 3.6 and truncated before it is stored, so an
                    // entry of 20 becomes 5, while the log still prints the entered 20.
                    int speedAccuracyValue = Integer.parseInt(((EditText) view.findViewById(R.id.deviationInput)).getText().toString());
                    if (speedAccuracyValue > 0) {
                        FeatureDebug.debugSpeedAccuracy = true;
                        FeatureDebug.debugSpeedAccuracyValue = (int) (speedAccuracyValue / 3.6);
                        Logger.log("Deviation", String.format(Locale.ENGLISH, "Setting Deviation to: %d", speedAccuracyValue), Logger.ERROR);
                    } else {
                        FeatureDebug.debugSpeedAccuracy = false;
                        FeatureDebug.debugSpeedAccuracyValue = 0;
                    }
                } catch (Exception e) {
                    // Ignore
                }
            });
        }

        // Injection must come before setupRestAlertProgressbar, which reads the injected
        // mTripManagement.
        DI.getRootInjector().injectMembers(this);
        mMapComponent.setIsAvatarNeeded(true);

        setupRestAlertProgressbar();

        // The bottom inset lifts the rest-alert bar and the speed panel above the system bar, and
        // the top inset pushes the popup below the status bar. With null insets the margins are
        // zero.
        ExtensionsKt.addMarginsRelativeLayoutInPx(restAlertDrivingLimitProgress, 0,0,0, insets != null ? insets.bottom : 0);
        ExtensionsKt.addMarginsRelativeLayoutInPx(speedView, 0,0,0,insets != null ? insets.bottom : 0);
        ExtensionsKt.addMarginsRelativeLayoutInPx(topPopup, 0,insets != null ? insets.top : 0,0,0);
    }

    /**
     * The dismiss helpers tolerate null, so both the finish path and the destroy path can call
     * them.
     */
    private void dismissDrivingModeSelector() {
        if (drivingModeSelector != null) {
            drivingModeSelector.onDestroy();
        }
    }

    /**
     * Clears the reference after dismissing, so a second call does nothing.
     */
    private void dismissInTripSettingsPopup() {
        if (inTripSettingsPopup != null && inTripSettingsPopup.isShowing()) {
            inTripSettingsPopup.dismiss();
            inTripSettingsPopup = null;
        }
    }

    private void displayHotSpots() {
        mMapComponent.displayFleetHotSpots();
    }

    /**
     * Redraws landmark shapes on the map every 5 timer units while the user preference allows it.
     * The list is fetched in the timer callback and the drawing is posted to the UI thread. A tick
     * is skipped when there is no hosting activity.
     */
    private void displayLandmarks() {
        if (GRUserProperties.getInstance().shouldShowLandmarksInDrivingScreen()) {
            if (landmarkSuckleTimer == null) {
                landmarkSuckleTimer = new GRRunningTimer();
            }
            landmarkSuckleTimer.start(5, () -> {
                List<Landmark> currentLandmarksList = LandmarkManager.getInstance().getCurrentLandmarksList();

                MainActivity activity = getScreen().getHostingActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        try {
                            // With landmarks present, the map is made interactive, the old shapes
                            // are removed and each Polygon or Circle landmark is redrawn; other
                            // types are skipped. The debug label shows only the first landmark's
                            // name and limit. With no landmarks the shapes are cleared and the
                            // label reads out of polygon/circle.
                            if (currentLandmarksList != null && currentLandmarksList.size() > 0) {
                                mMapComponent.setMapInteractive(true);
                                mMapComponent.removePolygonAndCircleLandmarks();

                                for (Landmark landmark : currentLandmarksList) {
                                    if (LandmarkType.getEnumFromNameString(landmark.getType()) == LandmarkType.Polygon) {
                                        mMapComponent.drawPolygon(landmark);
                                    } else if (LandmarkType.getEnumFromNameString(landmark.getType()) == LandmarkType.Circle) {
                                        mMapComponent.drawCircle(landmark);
                                    }
                                }
                                debugLandmarkUtText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                                debugLandmarkUtText.setText("Landmark [" + currentLandmarksList.get(0).getName() + "] speed: " + currentLandmarksList.get(0).getSpeedLimit() + " kph");
                            } else {
                                mMapComponent.removePolygonAndCircleLandmarks();
                                debugLandmarkUtText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                                debugLandmarkUtText.setText("Out of polygon/circle");
                            }
                            debugLandmarkUtText.setVisibility(VISIBLE);
                        } catch (Exception ignored) {}
                    });
                }
            });
        }
    }

    /**
     * Asks the Dal to push current values for the listed types; they come back through update. The
     * suspected-trip-end value is requested only on the first call. On later resumes the
     * remembered flag decides whether the banner is shown.
     */
    private void getDalUpdatesForStates() {
        if (isFirstLaunch) {
            Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.SuspectedTripEnd);
            isFirstLaunch = false;
        } else {
            if (shouldShowEndSuspectWhenActivityReturns) {
                topPopup.eventOccurred(TopPopupNotificationManager.TopPopupEvent.TRIP_END_SUSPECT);
            }
        }
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.TripStateChange);
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.NetworkConnectivityChangedState);
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.FixedPositionChanged);
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.BatteryCriticalStateForUI);
    }

    /**
     * Driving events go straight to the speed panel, with no UI gate.
     */
    private void handleDrivingEventOccurred(DrivingEvent evt) {
        speedView.setEventOccurred(evt);
    }

    /**
     * Accepts either an Android Location or an Object[] whose first element is a LatLng and whose
     * second is a Float bearing. Any other payload adds no point but still runs the timer and
     * map-style steps.
     */
    private void handleLocationUpdate(Object GPSLocation) {
        if (GPSLocation instanceof Location) {
            Location newGPSLocation = (Location) GPSLocation;
            // Skip GPS points whose accuracy is too low
            if(newGPSLocation.getAccuracy() > 150){
                Logger.log("DrivingActivity", "While handling new GPS Location its accuracy was: [" + newGPSLocation.getAccuracy() +
                        "]. This deviation is too high. Max is 150. Not reporting this GPS point to GoogleMapComponent!", Logger.DEBUG);
                return;
            }

            double lat = newGPSLocation.getLatitude();
            double lang = newGPSLocation.getLongitude();
            float bearing = newGPSLocation.getBearing();
            MapLocation l = new MapLocation(lat, lang, bearing);
            locationsBuffer.add(l);
        } else if (GPSLocation instanceof Object[]) {
            Object[] objs = (Object[]) GPSLocation;

            double lat = ((LatLng) objs[0]).latitude;
            double lang = ((LatLng) objs[0]).longitude;
            float bearing = (float) objs[1];
            MapLocation l = new MapLocation(lat, lang, bearing);
            locationsBuffer.add(l);
        }

        // The first point after an empty buffer starts a 1.5-unit countdown on the UI thread, and
        // when it ends the map starts pulling points through suckleLocation. While the timer runs,
        // new points only join the queue.
        if (!locationTimer.isStarted()) {
            locationTimer.startOnUiThread(1.5, new GRCountDownTimer.GRTimerCallback() {
                @Override
                public void onFinish() {
                    mMapComponent.startSuckle();
                }
            });
        }
        // Brightness is checked on every accepted point, so the map theme follows the screen as it
        // changes.
        updateMapStyleForScreenBrightness();
    }

    /**
     * The bar is hidden first so that it stays hidden when the add-on is off, when the user should
     * not be informed, or when the allowance is zero.
     */
    private void handleRestAlertDrivingProgressBar() {
        restAlertDrivingLimitProgress.setVisibility(GONE);
        if (restAlertHandlerHelper.isRestAlertAddonAvailable() && restAlertHandlerHelper.shouldInformUserUX()) {
            long restAlertMaxMillisAllowedForTrip = restAlertHandlerHelper.getMaxTripTimeAllowedInMillis();
            if (restAlertMaxMillisAllowedForTrip > 0) {
                // Splits the allowance into 100 steps. A 10-hour allowance is 36000 seconds,
                // giving 360 seconds between increments.
                double timeIntervalSeconds = ((double)TimeUnit.MILLISECONDS.toSeconds(restAlertMaxMillisAllowedForTrip)) / 100;
                if (restAlertProgressTimer == null) {
                    restAlertProgressTimer = new GRRunningTimer();
                }
                restAlertDrivingLimitProgress.setVisibility(VISIBLE);
                // Each tick calls incrementProgress on the bar.
                restAlertProgressTimer.startWithDelay(timeIntervalSeconds, 1, restAlertDrivingLimitProgress::incrementProgress);
            }
        }
    }

    /**
     * Speed-limit changes that arrive before the UI gate opens are dropped, not queued.
     */
    private void handleSpeedLimitChanged(double newSpeedLimit) {
        if (isUiUpdateAllowed) {
            speedView.speedLimitChanged(newSpeedLimit);
        }
    }

    /**
     * A FINISHED change in the background only sets tripFinishedInBackground; any other change in
     * the background is ignored.
     */
    private void handleTripChanged(Trip.TripStateChanged.TripChangeEnum newState) {
        if (!isActivityInForeground && newState == Trip.TripStateChanged.TripChangeEnum.FINISHED) {
            tripFinishedInBackground = true;
            return;
        }

        if (isActivityInForeground) {
            switch (newState) {
                // ACTIVE opens the UI gate and then falls through to the STARTED steps, so both
                // states turn on popup animations and prepare the map.
                case ACTIVE:
                    isUiUpdateAllowed = true;
                case STARTED:
                    topPopup.setProcessAnimations(true);
                    initMapForDriving();
                    break;

                // The landmark and debug timers are killed and nulled so that later null checks
                // skip them; the rest-alert timer is killed but kept. Finishing then runs through
                // onQuickTripSummaryDialogDismiss into initTripFinishedAction.
                case FINISHED:
                    if (landmarkSuckleTimer != null && landmarkSuckleTimer.isRunning()) {
                        landmarkSuckleTimer.kill();
                        landmarkSuckleTimer = null;
                    }
                    if (debugUiTimer != null && debugUiTimer.isRunning()) {
                        debugUiTimer.kill();
                        debugUiTimer = null;
                    }
                    if (restAlertProgressTimer != null) {
                        restAlertProgressTimer.kill();
                    }
                    onQuickTripSummaryDialogDismiss();
                    mNotificationPublisher.removeNotifications();
                    break;

                default:
                break;
            }
        }
    }

    /**
     * Trip states are dropped until the UI gate opens, so the speed panel gets nothing from them
     * during the first countdown after a resume.
     */
    private void handleTripStateUpdate(TripState trip) {
        if (!isUiUpdateAllowed) {
            return;
        }

        speedView.doUpdateTripState(trip);
    }

    private void hideDebugTextUI() {
        if (debugUiTExt.getVisibility() == VISIBLE) {
            debugUiTExt.setVisibility(GONE);
        }
    }

    /**
     * Reuses or creates the countdown. Starting it again is how callers extend the popup's
     * lifetime.
     */
    private void initInTripSettingsDismissTimer() {
        if (inTripSettingsDismissalTimer == null) {
            inTripSettingsDismissalTimer = new GRCountDownTimer();
        }
        inTripSettingsDismissalTimer.startOnUiThread(30, new GRCountDownTimer.GRTimerCallback() {
            @Override
            public void onFinish() {
                dismissInTripSettingsPopup();
            }
        });
    }

    /**
     * Prepares the map for driving: the vehicle icon id comes from the Configurator, and the map
     * is made non-interactive with the built-in my-location layer off.
     */
    private void initMapForDriving() {
        mMapComponent.setAvatarById(Configurator.get().getInteger("vehicleIconId"));
        mMapComponent.setMapInteractive(false);
        mMapComponent.setIsMyLocationEnabled(false);
    }

    /**
     * Stops timers and popups, unsubscribes from all Dal updates and clears the debug overrides,
     * then waits FINISH_THIS_ACTIVITY_AFTER_TRIP_FINISHED_DELAY before leaving. Leaving also drops
     * the keep-screen-on flag. If the screen or its activity is gone when the countdown ends,
     * nothing else happens.
     */
    private void initTripFinishedAction() {
        if (debugUiTimer != null) {
            debugUiTimer.kill();
        }
        if (landmarkSuckleTimer != null) {
            landmarkSuckleTimer.kill();
        }
        dismissDrivingModeSelector();
        dismissInTripSettingsPopup();
        killTripSettingsDismissalTimer();
        hideDebugTextUI();
        debugMinuteCounter = 0;

        Dal.getInstance().unregister(this);
        resetDebugValues();
        if (tripFinishedTimer == null) {
            tripFinishedTimer = new GRCountDownTimer();
        }
        tripFinishedTimer.startOnUiThread(FINISH_THIS_ACTIVITY_AFTER_TRIP_FINISHED_DELAY, new GRCountDownTimer.GRTimerCallback() {
            @Override
            public void onFinish() {
                topPopup.setProcessAnimations(false);
                if (getScreen() != null && getScreen().getActivity() != null) {
                    getScreen().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tripFinishedTimer = null;
                    getScreen().tripFinishedLeaveScreen();
                }
            }
        });
    }

    /**
     * Runs on each onResume. The debug text and hot spots depend on the overlay preference, while
     * the rest-alert bar and the landmarks have their own checks. Subscriptions are made before
     * getDalUpdatesForStates, which asks the Dal to push current values for types this view has
     * just subscribed to.
     */
    private void initTripStartedAction() {
        if (GRUserProperties.getInstance().isDrivingScreenOverlay()) {
            startDebugTextInUI();
            displayHotSpots();
        }
        handleRestAlertDrivingProgressBar();
        displayLandmarks();
        
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DrivingEvent, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DutyState, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsLocationChange, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateUpdate, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.BatteryCriticalStateForUI, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.FixedPositionChanged, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.SuspectedTripEnd, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.VehicleStartedMoving, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.VehicleInMotion, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.SpeedLimitChanged, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.CradleStatusChangeEvent, this);

        getDalUpdatesForStates();
        // Speed-panel updates start after TIME_DELAY_BEFORE_UI_UPDATE_IS_ALLOWED, unless an ACTIVE
        // trip change opens the gate sooner.
        startTripCountDown.startOnUiThread(TIME_DELAY_BEFORE_UI_UPDATE_IS_ALLOWED, () -> isUiUpdateAllowed = true);
        mTrip.startTripStateUpdater();
    }

    /**
     * Kills and nulls the timer, so initInTripSettingsDismissTimer creates a fresh one next time.
     */
    private void killTripSettingsDismissalTimer() {
        if (inTripSettingsDismissalTimer != null) {
            inTripSettingsDismissalTimer.kill();
            inTripSettingsDismissalTimer = null;
        }
    }

    private void resetDebugValues() {
        FeatureDebug.reset();
    }

    /**
     * Called once, from the constructor. The starting fill is the share of the allowance already
     * driven: 2 hours into a 10-hour allowance gives 7200000 * 100 / 36000000 = 20. Multiplying
     * before dividing keeps whole-number precision. Without a trip manager or rest-alert handler
     * the bar starts at 0. The selector's linkParent callback runs
     * handleRestAlertDrivingProgressBar again.
     */
    private void setupRestAlertProgressbar() {
        if (restAlertHandlerHelper.isRestAlertAddonAvailable() && restAlertHandlerHelper.shouldInformUserUX()) {
            long restAlertMaxMillisAllowedForTrip = restAlertHandlerHelper.getMaxTripTimeAllowedInMillis();
            long currentProgress  = 0;
            TripManager tripManager = mTripManagement.getTripManager();
            if (tripManager != null) {
                RestAlertHandler restAlertHandler = tripManager.getRestAlertHandler();
                if (restAlertHandler != null) {
                    long currentDrivingMillis = System.currentTimeMillis() - restAlertHandler.getTripStartTS();
                    currentProgress = currentDrivingMillis * 100 / restAlertMaxMillisAllowedForTrip;
                }
            }
            restAlertDrivingLimitProgress.setProgress((int) currentProgress);
            restAlertDrivingLimitProgress.setMaxDrivingTime(TimeUnit.MILLISECONDS.toMinutes(restAlertMaxMillisAllowedForTrip));

            drivingModeSelector.linkParent(() -> {
                handleRestAlertDrivingProgressBar();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Each tick rebuilds the overlay text on the UI thread. It shows posted-speed cache
     * statistics, the last posted speed (or 0 when there is none), the trip score, the playback
     * line, the unit id, the estimated start distance when a start location was estimated, and the
     * geohashes of stored landmark areas when a landmark add-on is on.
     */
    private void startDebugTextInUI() {
        debugUiTExt.setVisibility(VISIBLE);
        if (debugUiTimer == null) {
            debugUiTimer = new GRRunningTimer();
        }
        debugUiTimer.start(1, new GRRunningTimer.GRTRunningTimerCallback() {
            @Override
            public void onTick() {
                MainActivity activity = getScreen().getHostingActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        debugMinuteCounter++;
                        if (debugMinuteCounter % 60 == 0) {
                            Logger.log("DrivingActivity", "Current score is: " + mTrip.getState().scores);
                            debugMinuteCounter = 0;
                        }

                        String postedSpeedString = postedSpeed != null && postedSpeed.getLastPostedSpeedData() != null ?
                                String.valueOf(postedSpeed.getLastPostedSpeedData().getLimit()) : "0";

                        StringBuilder sb = new StringBuilder();
                        sb.append(PostedSpeedCacheManager.getLastStatistics());
                        sb.append("\n");
                        sb.append(getContext().getString(R.string.debug_ps_provider, postedSpeedString + " km/h", String.valueOf(mTrip.getState().scores)));
                        sb.append("\n");
                        sb.append("Playback line: ");
                        sb.append(PlaybackSensorsProvider.getPlaybackLineCounter());
                        sb.append("\n");
                        sb.append("Unit ID: ");
                        sb.append(Configurator.get().getInteger("unitId"));
                        sb.append("\n");
                        if (mTrip.getState().estimatedStartLocation != null) {
                            float estimatedStartDistance = mTrip.getState().odometerAddition;
                            sb.append("Estimated S distance ");
                            sb.append(estimatedStartDistance);
                        }
                        if (Configurator.get().getBoolean("landmarkFsAddon") || Configurator.get().getBoolean("landmarkEventsAddon")) {
                            RealmResults<LandmarkArea> landmarkAreaList = LandmarkArea.getAllLandmarkAreas();
                            sb.append("Landmarks: ");
                            for (LandmarkArea o : landmarkAreaList) {
                                sb.append(o.getGeohash()).append(", ");
                            }
                        }
                        debugUiTExt.setText(sb.toString());
                    });
                }
            }
        });
    }

    /**
     * Switches only when the reading crosses 127.5 and the current theme differs, so repeated
     * readings on the same side do nothing. Above the threshold the style is set with -1; at or
     * below it the night style resource is applied.
     */
    private void updateMapStyleForScreenBrightness() {
        float screenBrightness = DeviceHelper.getScreenBrightnessLevel(getContext());
        if (screenBrightness > 127.5f && !dayModeMapTheme) {
            mMapComponent.updateMapStyle(-1);
            dayModeMapTheme = true;
            Logger.log("DrivingActivity", "Map theme: Day, Brightness: " + screenBrightness, Logger.DEBUG);
        } else if (screenBrightness <= 127.5f && dayModeMapTheme) {
            mMapComponent.updateMapStyle(R.raw.google_maps_night_mode);
            dayModeMapTheme = false;
            Logger.log("DrivingActivity", "Map theme: Night, Brightness: " + screenBrightness, Logger.DEBUG);
        }
    }

    /**
     * Kills and nulls every timer, closes the popups and resets the first-launch state so the view
     * can be shown again from scratch. After unsubscribing from everything, it subscribes again to
     * DrivingEvent only.
     */
    public void onDestroy() {
        if (mMapComponent != null) {
            mMapComponent.onDestroy();
        }
        dismissDrivingModeSelector();
        dismissInTripSettingsPopup();

        isFirstLaunch = true;
        debugMinuteCounter = 0;
        if (debugUiTimer != null) {
            debugUiTimer.kill();
            debugUiTimer = null;
        }
        if (landmarkSuckleTimer != null) {
            landmarkSuckleTimer.kill();
            landmarkSuckleTimer = null;
        }
        if (restAlertProgressTimer != null) {
            restAlertProgressTimer.kill();
            restAlertProgressTimer = null;
        }
        killTripSettingsDismissalTimer();

        hideDebugTextUI();
        topPopup.getTopPopupNotificationManager().onDestroy();
        Dal.getInstance().unregister(this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DrivingEvent, this);
    }

    /**
     * Marks the screen as in the background, drops all subscriptions and re-adds only trip-end
     * suspicion, vehicle motion, trip state change, battery and driving events, so a finish or a
     * suspicion is still recorded while hidden. The debug and landmark timers are killed but kept,
     * and initTripStartedAction may start them again on resume.
     */
    public void onPause() {
        isActivityInForeground = false;
        Dal.getInstance().unregister(this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.SuspectedTripEnd, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.VehicleStartedMoving, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.VehicleInMotion, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.BatteryCriticalStateForUI, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DrivingEvent, this);
        if (debugUiTimer != null) {
            debugUiTimer.kill();
        }
        if (landmarkSuckleTimer != null) {
            landmarkSuckleTimer.kill();
        }
    }

    /**
     * Shows the trip-ended state on the speed panel and then runs the finish sequence.
     * handleTripChanged takes this path on FINISHED.
     */
    public void onQuickTripSummaryDialogDismiss() {
        speedView.showTripEnded(2);
        initTripFinishedAction();
    }

    /**
     * Each resume runs initTripStartedAction again, rebuilding subscriptions, timers and state
     * requests. The plotter launcher shows only with experimental features in a non-store build.
     * The out-of-cradle icon shows only when cradle calibration is enabled but not yet done.
     */
    public void onResume() {
        getScreen().getHostingActivity().updateToolBarsByScreen(CLASS_TAG, null);
        
        isActivityInForeground = true;
        initTripStartedAction();

        if (Configurator.get().getBoolean("experimentalFeatures") && !DeviceHelper.get().isStoreVersion(getContext())) {
            plotterLauncher.setVisibility(VISIBLE);
        } else {
            plotterLauncher.setVisibility(View.GONE);
        }

        if (getScreen().isShouldShowInTripDutyModeSelectorOnScreenReady()) {
            inTripDutyModeSelector.show();
        }
        if (Configurator.get().getBoolean("isCradleCalibrationEnabled")) {
            if (Configurator.get().getBoolean("isCradleCalibrated")) {
                outOfCradle.setVisibility(View.GONE);
            } else {
                outOfCradle.setVisibility(View.VISIBLE);
            }
        } else {
            outOfCradle.setVisibility(View.GONE);
        }

    }

    public void onShow() {
    }

    /**
     * Tells the Dal to deliver update calls on the UI thread, which the view changes in update
     * need.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }


    public void showInTripDutyModeSelector() {
        inTripDutyModeSelector.show();
    }

    /**
     * Shows the duty notification with an obscuring layer behind it. The notification's callback
     * opens the full selector when it reports true and hides the notification either way. Tapping
     * the layer hides both the layer and the notification.
     */
    public void showInTripDutyModeSelectorWithNotificationFirst() {
        inTripDutyNotification.setShouldShowMiniDutyModeSelector(show -> {
            if (show) inTripDutyModeSelector.show();
            inTripDutyNotification.hide();
            return null;
        });
        inTripDutyNotificationObscure.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                inTripDutyNotificationObscure.setVisibility(GONE);
                inTripDutyNotification.hide();
            }
        });
        inTripDutyNotificationObscure.setVisibility(VISIBLE);
        inTripDutyNotification.show();
    }

    /**
     * The map component calls this to pull the next queued point in arrival order. An empty buffer
     * returns null and kills locationTimer, so the next GPS update restarts the pull cycle.
     */
    @Override
    public MapLocation suckleLocation() {
        if (locationsBuffer.size() > 0) {
            MapLocation l = locationsBuffer.get(0);
            locationsBuffer.remove(0);
            return l;
        }

        locationTimer.kill();
        return null;
    }

    @Override
    public void update(DalDataTypeEnum type, final Object object) {
        // With calibration enabled, any status other than device-in-cradle shows the warning icon;
        // with calibration disabled the icon is hidden. Each branch returns early.
        if (type == DalDataTypeEnum.CradleStatusChangeEvent) {
            if (Configurator.get().getBoolean("isCradleCalibrationEnabled")) {
                CradleStatusEvent cradleStatusObject = (CradleStatusEvent) object;
                if (cradleStatusObject.getCurrentCradleStatusEnum() != CradleStatusEnum.CradleStatusDeviceInCradle) {
                    outOfCradle.setVisibility(View.VISIBLE);
                    return;
                } else {
                    outOfCradle.setVisibility(View.GONE);
                    return;
                }
            } else if (outOfCradle.getVisibility() == View.VISIBLE) {
                outOfCradle.setVisibility(View.GONE);
                return;
            } else {
                return;
            }
        } else if (type == DalDataTypeEnum.GpsLocationChange) {
            handleLocationUpdate(object);

        } else if (type == DalDataTypeEnum.TripStateUpdate) {
            handleTripStateUpdate((TripState) object);

        } else if (type == DalDataTypeEnum.SpeedLimitChanged) {
            handleSpeedLimitChanged((Double) object);

        } else if (type == DalDataTypeEnum.TripStateChange) {
            handleTripChanged((Trip.TripStateChanged.TripChangeEnum) object);

        } else if (type == DalDataTypeEnum.OnPlayBackEnded) {
            // Playback end is handled like a finished trip
            handleTripChanged(Trip.TripStateChanged.TripChangeEnum.FINISHED);

        } else if (type == DalDataTypeEnum.DrivingEvent) {
            handleDrivingEventOccurred((DrivingEvent) object);

        } else if (type == DalDataTypeEnum.NetworkConnectivityChangedState) {
            // True means connectivity is back, which ends the NO_DATA banner; false raises it.
            boolean connectivityChanged = (Boolean) object;
            if (connectivityChanged) {
                topPopup.eventFinished(TopPopupNotificationManager.TopPopupEvent.NO_DATA);
            } else {
                topPopup.eventOccurred(TopPopupNotificationManager.TopPopupEvent.NO_DATA);
            }

        } else if (type == DalDataTypeEnum.GpsFixedStateChangeForUI) {
            // No UI change for the GPS fix state

        } else if (type == DalDataTypeEnum.BatteryCriticalStateForUI) {
            boolean isBatteryCritical = (Boolean) object;
            if (isBatteryCritical) {
                topPopup.eventOccurred(TopPopupNotificationManager.TopPopupEvent.NO_BATTERY);
            } else {
                topPopup.eventFinished(TopPopupNotificationManager.TopPopupEvent.NO_BATTERY);
            }

        } else if (type == DalDataTypeEnum.FixedPositionChanged) {
            // Losing the fixed position raises the OOP banner only when the distracted-driving
            // add-on is on; regaining it always clears the banner.
            boolean isFixed = (Boolean) object;
            if (isFixed) {
                topPopup.eventFinished(TopPopupNotificationManager.TopPopupEvent.OOP);
            } else {
                if (Configurator.get().getBoolean("distractedDrivingAddon")) {
                    topPopup.eventOccurred(TopPopupNotificationManager.TopPopupEvent.OOP);
                }
            }

        } else if (type == DalDataTypeEnum.SuspectedTripEnd) {
            // A suspicion in the background is kept in shouldShowEndSuspectWhenActivityReturns and
            // shown by getDalUpdatesForStates on resume. A cleared suspicion ends the banner and
            // clears the flag.
            boolean isSuspected = (Boolean) object;
            if (isSuspected) {
                if (isActivityInForeground) {
                    topPopup.eventOccurred(TopPopupNotificationManager.TopPopupEvent.TRIP_END_SUSPECT);
                    shouldShowEndSuspectWhenActivityReturns = false;
                } else {
                    shouldShowEndSuspectWhenActivityReturns = true;
                }
            } else {
                topPopup.eventFinished(TopPopupNotificationManager.TopPopupEvent.TRIP_END_SUSPECT);
                shouldShowEndSuspectWhenActivityReturns = false;
            }

        } else if (type == DalDataTypeEnum.VehicleStartedMoving) {
            // Movement ends a trip-end suspicion. VehicleInMotion clears the banner too, but
            // unlike VehicleStartedMoving it leaves the pending flag as it is.
            topPopup.eventFinished(TopPopupNotificationManager.TopPopupEvent.TRIP_END_SUSPECT);
            shouldShowEndSuspectWhenActivityReturns = false;

        } else if (type == DalDataTypeEnum.VehicleInMotion) {
            topPopup.eventFinished(TopPopupNotificationManager.TopPopupEvent.TRIP_END_SUSPECT);
        }
    }

    /**
     * Point held in the map queue; lang holds the longitude. toString leaves out the bearing.
     */
    public class MapLocation {
        private double lat;
        private double lang;
        private float bearing;

        public MapLocation(double lat, double lang, float bearing) {
            this.lat = lat;
            this.lang = lang;
            this.bearing = bearing;
        }

        public float getBearing() { return bearing; }
        public double getLang() {
            return lang;
        }
        public double getLat() {
            return lat;
        }
        /**
         * Builds a new LatLng on each call.
         */
        public LatLng getLatLng() { return new LatLng(lat, lang); }

        @Override
        public String toString() {
            return "MapLocation{" +
                    "lat=" + lat +
                    ", lang=" + lang + 
                    '}';
        }
    }

}
