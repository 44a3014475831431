/*
 * Builds and drives the driver's settings screen view. The constructor inflates the layout, binds
 * every widget, styles the terms and privacy links, injects members, tints the switches and
 * attaches listeners. On each resume, refreshView detaches the listeners, reloads every row's
 * visibility and checked state from Configurator, the Dal driver info and the overlay and
 * live-coaching managers, then reattaches the listeners, so that setting state in code does not
 * run the user-action handlers. User taps go through onClick, onCheckedChanged and the
 * toggle-group lambdas, which write Configurator values and report analytics events. The terms
 * link fetches its content through a Dal listener, and onActivityDestroyed dismisses any error
 * dialogs that link opened.
 */
package com.elrelia.mobile.asimov.views.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Drawer.DrawerHeader;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.GatewayActivity;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.TermsGetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.interfaces.DoubleClickListener;
import com.elrelia.mobile.asimov.managers.LiveCoachingManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayState;
import com.elrelia.mobile.asimov.screens.main.ChangePasswordScreen;
import com.elrelia.mobile.asimov.screens.main.ContactUsScreen;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.screens.main.SettingsScreen;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.DoubleTapClickListener;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.HtmlContentWebViewLoaderActivity;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.RemoteLogRequester;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState;
import com.wang.avi.AVLoadingIndicatorView;
import com.yariksoffice.lingver.Lingver;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.grantland.widget.AutofitTextView;

public  class SettingsView extends BaseScreenView<SettingsScreen> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnLongClickListener
{
    public final static String CLASS_TAG = "com.elrelia.mobile.asimov.views.main.SettingsView";

    /**
     * Completion callback passed to UiOverlayManager.requestNewState. It ignores the result, and
     * returning null satisfies the Kotlin Unit return type when called from Java.
     */
    private final Function1<Boolean, Unit> callback = new Function1<Boolean, Unit>()
    {
        @Override
        public Unit invoke(Boolean result)
        {
            return null; // no-op
        }
    };

    /**
     * A toggle group reports both the newly checked button and the one being unchecked, so only
     * the isChecked event is acted on. Otherwise each change would be handled twice.
     */
    private final MaterialButtonToggleGroup.OnButtonCheckedListener uiOverlayToggleListener = (group, checkedId, isChecked) ->
    {
        if (isChecked)
        {
            if (checkedId == R.id.uiOverlayToggleOff)
            {
                UiOverlayManager.INSTANCE.requestNewState(UiOverlayState.Off, this.callback);
                AnalyticsAgent.getInstance().reportEvent("Settings_OverlayAlerts_Off");
            }
            else if (checkedId == R.id.uiOverlayToggleAlways)
            {
                UiOverlayManager.INSTANCE.requestNewState(UiOverlayState.On, this.callback);
                AnalyticsAgent.getInstance().reportEvent("Settings_OverlayAlerts_On");
            }
        }
    };

    private AutofitTextView changePasswordButton;
    private RelativeLayout changePasswordContainer;

    private MaterialButtonToggleGroup uiOverlaySwitch;
    private RelativeLayout uiOverlayRow;

    private AutofitTextView supportButton;
    private AutofitTextView teammateLogRequestButton;
    private ImageView cradleCalibrationIndicator;
    private TextView calibrateCradleButton;

    AutofitTextView nameTextView;
    AutofitTextView emailTextView;
    AutofitTextView mobileNumberTextView;
    AutofitTextView logoutButton;
    MaterialButtonToggleGroup soundAlertSwitch;
    /**
     * The Alerts button inside soundAlertSwitch. It is kept separately so setupSoundAlertsSwitch
     * can hide it when removeBeeperAddon is set.
     */
    private final MaterialButton soundAlertSwitchBeepsButton;
    SwitchCompat geoFenceSoundAlertSwitch;
    SwitchCompat deviceSpeakersSwitch;
    SwitchMultiButton measuremeantTypeSwitch;
    TextView settingsVersion;
    RelativeLayout soundAlertsRow;
    private final RelativeLayout geofenceSoundAlertRow;
    RelativeLayout alwaysUseDeviceSpeakerRow;
    RelativeLayout startTripSoundRow;
    SwitchCompat startTripSoundSwitch;
    AutofitTextView changeLanguageButton;
    private SwitchCompat  liveCoachingSwitch;
    private final RelativeLayout liveCoachingRow;
    private final RelativeLayout speedMeasurementContainer;
    private final RelativeLayout logoutRow;
    private final RelativeLayout settingsContainer;
    private RelativeLayout supportContainer;
    private RelativeLayout teammateLogRequestContainer;
    private final RelativeLayout cradleCalibrationRow;
    private final RelativeLayout linksContainer;

    /**
     * Filled by the DI.getRootInjector().injectMembers call in the constructor. It stays null
     * until that call runs.
     */
    @Inject
    Trip mTrip;

    private final TextView termsAndConditionButton;
    private final TextView privacyLink;
    private final AVLoadingIndicatorView termsLoadIndicator;
    private Dialog termsOfUseNoNetworkErrorDialog;
    private Dialog termsGeneralErrorDialog;
    // The Dal holds its listeners weakly: this keeps the terms reply's listener until it arrives.
    private DalUpdatableInterface termsListener;
    /**
     * refreshView runs on every resume. This flag makes sure the bottom inset is added to the
     * container padding only once, so the padding does not grow on each resume.
     */
    private boolean isInsetSet = false;
    private DrawerHeader header;
    /**
     * Snapshot of the driver info taken once in the constructor. refreshView reads it for the
     * phone, email, role-based sound rows and cradle row, and also reads a fresh copy for the
     * header, name, live coaching and support rows.
     */
    private DriverInfo driverInfo;


    /**
     * Every findViewById here must run before the link setup, the injection and addListeners
     * below, because all of them use these fields.
     */
    public SettingsView(Context context, @Nullable Insets insets)
    {
        super(context);

        View main = inflate(R.layout.my_accont);

        driverInfo = Dal.getInstance().getDriverInfo();
        header = main.findViewById(R.id.header);
        // Raises the header's z value so it draws above sibling views with a lower elevation.
        header.setZ(10);
        supportButton = main.findViewById(R.id.supportButton);
        teammateLogRequestButton = main.findViewById(R.id.teammateLogRequestButton);
        supportContainer = main.findViewById(R.id.supportContainer);
        teammateLogRequestContainer = main.findViewById(R.id.teammateLogRequestContainer);
        nameTextView = main.findViewById(R.id.nameTextView);
        emailTextView = main.findViewById(R.id.emailTextView);
        mobileNumberTextView = main.findViewById(R.id.mobileNumberTextView);
        logoutButton = main.findViewById(R.id.logoutButton);
        soundAlertSwitch = main.findViewById(R.id.soundAlertSwitch);
        soundAlertSwitchBeepsButton = main.findViewById(R.id.safetySoundToggleAlerts);
        geoFenceSoundAlertSwitch = main.findViewById(R.id.geofenceSoundAlertSwitch);
        deviceSpeakersSwitch = main.findViewById(R.id.deviceSpeakersSwitch);
        measuremeantTypeSwitch = main.findViewById(R.id.settingsMeasurementTypeSwitch);
        settingsVersion = main.findViewById(R.id.settingsVersion);
        changePasswordButton = main.findViewById(R.id.changePasswordButton);
        changePasswordContainer = main.findViewById(R.id.changePasswordContainer);

        soundAlertsRow = main.findViewById(R.id.soundAlertsRow);
        geofenceSoundAlertRow = main.findViewById(R.id.geofenceSoundAlertsRow);
        alwaysUseDeviceSpeakerRow = main.findViewById(R.id.alwaysUseDeviceSpeakerRow);
        startTripSoundRow = main.findViewById(R.id.startTripSoundRow);
        startTripSoundSwitch = main.findViewById(R.id.startTripSoundSwitch);
        logoutRow = main.findViewById(R.id.logoutRow);
        privacyLink = main.findViewById(R.id.privacyLink);
        changeLanguageButton = main.findViewById(R.id.changeLanguageButton);
        termsAndConditionButton = main.findViewById(R.id.tocButton);
        linksContainer = main.findViewById(R.id.linksContainer);
        termsLoadIndicator = main.findViewById(R.id.termsLoadIndicator);
        calibrateCradleButton = main.findViewById(R.id.calibrateCradleButton);
        cradleCalibrationIndicator = main.findViewById(R.id.cradleCalibrationIndicator);
        cradleCalibrationRow = main.findViewById(R.id.cradleCalibrationContainer);
        uiOverlaySwitch = main.findViewById(R.id.uiOverlayToggle);
        uiOverlayRow = main.findViewById(R.id.uiOverlayRow);
        settingsContainer = main.findViewById(R.id.settingsWholeContainer);
        liveCoachingRow = main.findViewById(R.id.liveCoachingRow);
        liveCoachingSwitch = main.findViewById(R.id.liveCoachingSwitch);
        speedMeasurementContainer = main.findViewById(R.id.speedMeasurementContainer);

        // update TOC button
        setTOCButtonAsLink(termsAndConditionButton, getContext().getString(R.string.top_tool_bar_terms_of_use_title));

        // The privacy URL comes from the privacyUrl configuration value, and the label from string
        // resources.
        setPrivacyButtonAsHTMLLink(privacyLink, Configurator.get().getString("privacyUrl"), getResources().getString(R.string.privacy_policy));
        DI.getRootInjector().injectMembers(this);

        // Only the four SwitchCompat widgets are tinted. The toggle groups and the measurement
        // switch keep their own styling.
        setupSwitchColors(deviceSpeakersSwitch, startTripSoundSwitch, geoFenceSoundAlertSwitch, liveCoachingSwitch);
        addListeners();
    }

    /**
     * Called from the constructor and again at the end of refreshView. Each call paired with
     * removeListeners replaces the handlers, so none are stacked. supportButton is bound to this
     * while the others use method references, but all of them reach onClick.
     */
    private void addListeners()
    {
        liveCoachingSwitch.setOnCheckedChangeListener(this::onCheckedChanged);

        // On writes both soundEffectsState and soundEffectsStatePrevious. Alerts also writes both.
        // Off writes only soundEffectsState, so soundEffectsStatePrevious keeps the last audible
        // choice (On or Alerts).
        soundAlertSwitch.addOnButtonCheckedListener((group, checkedId, isChecked) ->
                                                    {
                                                        if(isChecked)
                                                        {
                                                            if(checkedId == R.id.safetySoundToggleOn)
                                                            {
                                                                Configurator.get().updateConfigurations("soundEffectsState", SoundEffectsState.On.getTypeId());
                                                                Configurator.get().updateConfigurations("soundEffectsStatePrevious", SoundEffectsState.On.getTypeId());
                                                                Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsStatePrevious", SoundEffectsState.On.getTypeId());
                                                                AnalyticsAgent.getInstance().reportEvent("Settings_TripSoundAlerts_On");
                                                            }
                                                            else if(checkedId == R.id.safetySoundToggleOff)
                                                            {
                                                                Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.Off.getTypeId());
                                                                AnalyticsAgent.getInstance().reportEvent("Settings_TripSoundAlerts_Off");
                                                            }
                                                            else if(checkedId == R.id.safetySoundToggleAlerts)
                                                            {
                                                                Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.Alerts.getTypeId());
                                                                Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsStatePrevious", SoundEffectsState.Alerts.getTypeId());
                                                                AnalyticsAgent.getInstance().reportEvent("Settings_TripSoundAlerts_Alerts");
                                                            }

                                                            // Runs after any of the three branches. It reports
                                                            // the resulting state as a user property, then
                                                            // rechecks the trip-start sound row, which depends
                                                            // on whether sound effects are disabled.
                                                            AnalyticsAgent.getInstance().reportUserProperty("Sound_toggle", SoundEffectsState.Companion.getCurrentStateForAnalytics());

                                                            determineTripStartSoundAvailability();
                                                        }
                                                    });

        geoFenceSoundAlertSwitch.setOnCheckedChangeListener(this::onCheckedChanged);
        deviceSpeakersSwitch.setOnCheckedChangeListener(this::onCheckedChanged);
        startTripSoundSwitch.setOnCheckedChangeListener(this::onCheckedChanged);
        // Position 0 means miles and any other position means kilometres. refreshView uses the
        // same mapping in reverse with setSelectedTab.
        measuremeantTypeSwitch.setOnSwitchListener((position, tabText) -> {
            Configurator.get().updateConfigurationAndSyncToDB("distanceInMiles", position == 0);
            if (position == 0) {
                AnalyticsAgent.getInstance().reportEvent("Settings_DistanceUnits_Mile_tap");
            } else {
                AnalyticsAgent.getInstance().reportEvent("Settings_DistanceUnits_Km_tap");
            }
        });
        changePasswordButton.setOnClickListener(this::onClick);
        logoutButton.setOnClickListener(this::onClick);
        supportButton.setOnClickListener(this);
        teammateLogRequestButton.setOnClickListener(this::onClick);
        changeLanguageButton.setOnClickListener(this::onClick);
        // The version label has two hidden gestures. A long press (non-store builds only) flips
        // isDevelopersMenuEnabled, and a double tap opens the developers screen only while that
        // flag is on. A single tap does nothing.
        settingsVersion.setOnLongClickListener(this);
        settingsVersion.setOnClickListener(new DoubleTapClickListener(new DoubleClickListener()
        {
            @Override
            public void onDoubleClick(View v)
            {
                if(Configurator.get().getBoolean("isDevelopersMenuEnabled"))
                {
                    // The screen is looked up through MainActivity by class tag. Its
                    // hostingActivity is assigned before navigation so the developers screen can
                    // navigate from the same activity.
                    final DevelopersScreen developersScreen = (DevelopersScreen) ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(DevelopersScreen.CLASS_TAG, null);
                    developersScreen.hostingActivity = getScreen().getHostingActivity();
                    getScreen().getHostingActivity().goTo(developersScreen);
                }
            }

            @Override
            public void onSingleClick(View v)
            {
            }
        }));

        calibrateCradleButton.setOnClickListener(this::onClick);

        uiOverlaySwitch.addOnButtonCheckedListener(this.uiOverlayToggleListener);
    }

    /**
     * Shows the cradle calibration row only when the calibration flag, the mobile edition flag and
     * the driver role (from the constructor snapshot) are all true, and returns the resulting
     * visibility. Example: both flags true but driverInfo null gives GONE and false.
     */
    private boolean determineCradleCalibrationRowVisibility()
    {
        boolean isCradleCalibrationEnabled = Configurator.get().getBoolean("isCradleCalibrationEnabled");
        boolean isMobileEditionOn          = Configurator.get().getBoolean("isMobileEditionOn");
        boolean isDriver                   = (this.driverInfo != null && this.driverInfo.isDriver());
        if (isCradleCalibrationEnabled && isMobileEditionOn && isDriver)
        {
            this.cradleCalibrationRow.setVisibility(VISIBLE);
            return true;
        }

        this.cradleCalibrationRow.setVisibility(GONE);
        return false;
    }

    /**
     * Syncs the trip-start sound switch to the sound effects state. It is called after every sound
     * toggle and during refreshView.
     */
    private void determineTripStartSoundAvailability()
    {
        // Detached first so the setChecked calls below do not reach onCheckedChanged. That handler
        // would otherwise rewrite both trip-start flags, play a sound and report analytics.
        startTripSoundSwitch.setOnCheckedChangeListener(null);

        if(!SoundEffectsState.Companion.isSoundEffectsDisabled())
        {
            // wasTripStartSoundNotificationEnabled is the user's remembered choice. It is restored
            // here whenever sound effects are not disabled.
            if(Configurator.get().getBoolean("wasTripStartSoundNotificationEnabled"))
            {
                startTripSoundSwitch.setEnabled(true);
                startTripSoundSwitch.setChecked(true);
            }
            else
            {
                startTripSoundSwitch.setEnabled(true);
                startTripSoundSwitch.setChecked(false);
            }

            startTripSoundRow.setAlpha(1.0f);
        }
        else
        {
            // Turning sound effects off only unchecks and disables the switch in the UI. The
            // remembered choice is not written, so re-enabling sound brings back the previous
            // setting.
            startTripSoundSwitch.setChecked(false);
            startTripSoundSwitch.setEnabled(false);

            startTripSoundRow.setAlpha(0.5f);
        }

        // Reattached on every path, including when refreshView calls this while its other
        // listeners are detached.
        startTripSoundSwitch.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    private void launchCalibrateCradle()
    {
        AnalyticsAgent.getInstance().reportEvent("cradle_callibration_from_settings");
        // show the cradle calibration popup
        getScreen().showCradleCalibrationPopup();
    }

    /**
     * Navigation happens first and the analytics event is reported afterwards. launchSupport uses
     * the same pattern.
     */
    private void launchChangePassword()
    {
        // go to change password screen
        final Screen changePasswordScreen = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(ChangePasswordScreen.CLASS_TAG, null);
        getScreen().getHostingActivity().goTo(changePasswordScreen);
        AnalyticsAgent.getInstance().reportEvent("Settings_ChangePassword_tap");
    }

    private void launchSupport()
    {
        // go to contact us screen
        final Screen contactUsScreen = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(ContactUsScreen.CLASS_TAG, null);
        getScreen().getHostingActivity().goTo(contactUsScreen);
        AnalyticsAgent.getInstance().reportEvent("Settings_Support_button_tap");
    }

    /**
     * Logout is refused while a trip is active. The SDK's trip state decides when it exists, and
     * the app's Dal trip flag is consulted only when the SDK returns null. A refused logout is
     * only logged to file and shows no message to the user.
     */
    private void onLogoutClicked()
    {
        boolean shouldSkipLogout = false;
        final TripState sdkTripState = Drive.INSTANCE.getNativeTripState();
        if(sdkTripState != null)
        {
            if(sdkTripState.getTripActive())
            {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "SettingsView", "User tapped LOGOUT button but SDK says trip is active. Not preforming logout", FeatureLogger.FILE_ONLY);
                shouldSkipLogout = true;
            }
        }
        else
        {
            // no trip state from the SDK, fall back to the app's trip state
            if(Dal.getInstance().isTripActive())
            {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "SettingsView", "User tapped LOGOUT button but App says trip is active. Not preforming logout", FeatureLogger.FILE_ONLY);
                shouldSkipLogout = true;
            }
        }

        if(!shouldSkipLogout)
        {
            // The application-level logout runs before the gateway activity is started.
            // SHOULD_SKIP_SPLASH tells the gateway to bypass its splash, and finishing this
            // activity removes the settings screen from the back stack.
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "SettingsView", "User tapped LOGOUT in settings.... initiating process", FeatureLogger.FILE_ONLY);
            AnalyticsAgent.getInstance().reportEvent("Settings_LogOut_button_tap");
            ((Application) getContext().getApplicationContext()).logout();
            Intent next = GatewayActivity.generateIntent(getContext());

            Bundle extras = new Bundle();
            extras.putBoolean("SHOULD_SKIP_SPLASH", true);
            next.putExtras(extras);

            getScreen().getActivity().startActivity(next);
            getScreen().getActivity().finish();
        }
    }

    /**
     * Reached only from onLongClick on non-store builds. The beep is audible feedback, and the
     * flag is inverted and stored, which enables or disables the version label's double-tap
     * shortcut.
     */
    private void onVersionLongClicked()
    {
        Sound.BEEP.play(NotificationCategory.GENERAL);
        if(Configurator.get().getBoolean("isDevelopersMenuEnabled"))
        {
            Configurator.get().updateConfigurationAndSyncToDB("isDevelopersMenuEnabled", false);
        }
        else
        {
            Configurator.get().updateConfigurationAndSyncToDB("isDevelopersMenuEnabled", true);
        }
    }

    /**
     * Detaching all listeners first is required: the setChecked and check calls below would
     * otherwise be treated as user taps and would write configuration and report analytics.
     */
    private void refreshView(@Nullable Insets insets)
    {
        removeListeners();

        // A fresh copy is read here, while some later checks still use the constructor's
        // this.driverInfo snapshot.
        final DriverInfo driverInfo = Dal.getInstance().getDriverInfo();

        // set the cradle calibration row visibility
        this.determineCradleCalibrationRowVisibility();

        final LiveCoachingManager liveCoachingMgr = LiveCoachingManager.INSTANCE;
        // Live coaching needs both the addon and the driver role. When shown, the switch reflects
        // the manager's saved state.
        if (liveCoachingMgr.isAddonEnabled() && (driverInfo != null && driverInfo.isDriver()))
        {
            //set live coaching switch according its saved state
            this.liveCoachingSwitch.setChecked(liveCoachingMgr.isLiveCoachingEnabled());
            this.liveCoachingRow.setVisibility(VISIBLE);
        }
        else
        {
            this.liveCoachingRow.setVisibility(GONE);
        }

        if(Configurator.get().getBoolean("hideLogoutButton"))
        {
            logoutRow.setVisibility(GONE);
        }
        else
        {
            logoutRow.setVisibility(VISIBLE);
        }

        // A null driverInfo does not block the support row. Only a known quick-locator user hides
        // it, in addition to the two flags being required.
        if(Configurator.get().getBoolean("isMobileEditionOn") && Configurator.get().getBoolean("MobileDriverSupport") && (driverInfo == null || !driverInfo.isQuickLocator()))
        {
            supportContainer.setVisibility(VISIBLE);
        }
        else
        {
            supportContainer.setVisibility(GONE);
        }

        // Change password is hidden for SSO users or when changing the password is forbidden.
        if(Configurator.get().getBoolean("isSsoUser") || Configurator.get().getBoolean("isForbiddenChangePassword")
        )
        {
            changePasswordContainer.setVisibility(GONE);
        }
        else
        {
            changePasswordContainer.setVisibility(VISIBLE);
        }

        final boolean canRequestLog = Configurator.get().getBoolean("canRequestLog");
        teammateLogRequestContainer.setVisibility(canRequestLog ? View.VISIBLE : View.GONE);
        // The links block keeps a top margin of 10. Its bottom margin is 20 when the log-request
        // row is shown and 56 when that row is hidden. Both values pass through convertDpToPx.
        if (canRequestLog)
        {
            UiUtils.get().setMargins(linksContainer, 0, UiUtils.get().convertDpToPx(getContext(), 10), 0,
                                         UiUtils.get().convertDpToPx(getContext(), 20));
        }
        else
        {
            UiUtils.get().setMargins(linksContainer, 0, UiUtils.get().convertDpToPx(getContext(), 10), 0,
                                         UiUtils.get().convertDpToPx(getContext(), 56));
        }

        header.refresh(driverInfo, insets);
        header.setFleetEliteLevel(driverInfo);

        // update driver header first info
        mobileNumberTextView.setText(this.driverInfo != null ? "+" + this.driverInfo.realmGet$phoneNumber() : "-");
        emailTextView.setText(this.driverInfo != null ? this.driverInfo.realmGet$email() : "-");
        nameTextView.setText(driverInfo != null ? driverInfo.getFullName() : (this.driverInfo != null ? this.driverInfo.getFullName() : "-"));

        // update switches
        measuremeantTypeSwitch.setSelectedTab(Configurator.get().getBoolean("distanceInMiles") ? 0 : 1);

        // sound switches
        setupSoundAlertsSwitch();
        setupUiOverlaySwitch();

        // These checked states are set while listeners are detached, so the stored values are
        // shown without being written back.
        geoFenceSoundAlertSwitch.setChecked(Configurator.get().getBoolean("geofenceSoundEffects"));
        deviceSpeakersSwitch.setChecked(Configurator.get().getBoolean("isForceDeviceSpeakerEnabled"));
        // determineTripStartSoundAvailability runs after this line and can override this checked
        // state, using the remembered choice and the sound effects state.
        startTripSoundSwitch.setChecked(Configurator.get().getBoolean("isStartTripSoundNotification"));

        // update app version + flavor
        String flavorPostFix = EnvProperties.isCurrentFlavorProduction() ? "" : EnvProperties.getCurrentFlavor();
        String appVersion = getContext().getString(R.string.settings_version, "11.1.0", String.valueOf(300001717), flavorPostFix);
        settingsVersion.setText(appVersion + " ");

        // determine start trip sound availability based on the sound effects state
        determineTripStartSoundAvailability();

        // make sure certain modules are only show to certain roles
        if(this.driverInfo != null && (this.driverInfo.isV5User() || this.driverInfo.isQuickLocator() || this.driverInfo.isManagerOnly()))
        {
            soundAlertsRow.setVisibility(GONE);
            alwaysUseDeviceSpeakerRow.setVisibility(GONE);
            startTripSoundRow.setVisibility(GONE);
            geofenceSoundAlertRow.setVisibility(GONE);
        }
        else
        {
            soundAlertsRow.setVisibility(VISIBLE);
            alwaysUseDeviceSpeakerRow.setVisibility(VISIBLE);
            startTripSoundRow.setVisibility(VISIBLE);
            if (Configurator.get().getBoolean("geofenceSettingsSwitchEnforcer"))
                geofenceSoundAlertRow.setVisibility(GONE);
            else if(Configurator.get().getBoolean("landmarkEventsAddon"))
                geofenceSoundAlertRow.setVisibility(VISIBLE);
        }

        // cradle calibration is not allowed while off duty or in personal mode
        if(MobileDutyStateEnum.isCurrentUserOffDuty() || MobileDutyStateEnum.isCurrentUserPersonalMode())
        {
            calibrateCradleButton.setEnabled(false);
            calibrateCradleButton.setAlpha(0.5f);
        }
        else
        {
            calibrateCradleButton.setEnabled(true);
            calibrateCradleButton.setAlpha(1f);
        }

        // draw cradle indicator if needed
        setCradleCalibrationIndicator(!Configurator.get().getBoolean("isCradleCalibrated"));

        if(!this.isInsetSet)
        {
            // Only the bottom padding is kept and grown by the bottom inset. Top, left and right
            // padding are set to 0. Example: bottom padding 16 px with an inset of 48 px gives 64
            // px, and later resumes leave it at 64.
            this.settingsContainer.setPadding(0, 0, 0, this.settingsContainer.getPaddingBottom() + ((insets != null) ? insets.bottom : 0));
            this.isInsetSet = true;
        }
        // hide sound related rows on silent mode
        setSilentMode(Configurator.get().getBoolean("silentModeAddon"));

        addListeners();
    }

    /**
     * Mirrors addListeners. The calibrate button's listener is not cleared here, and addListeners
     * simply replaces it.
     */
    private void removeListeners()
    {
        soundAlertSwitch.clearOnButtonCheckedListeners();
        uiOverlaySwitch.clearOnButtonCheckedListeners();
        geoFenceSoundAlertSwitch.setOnCheckedChangeListener(null);
        deviceSpeakersSwitch.setOnCheckedChangeListener(null);
        startTripSoundSwitch.setOnCheckedChangeListener(null);

        measuremeantTypeSwitch.setOnSwitchListener(null);
        changePasswordButton.setOnClickListener(null);
        logoutButton.setOnClickListener(null);
        supportButton.setOnClickListener(null);
        teammateLogRequestButton.setOnClickListener(null);
        changeLanguageButton.setOnClickListener(null);
        settingsVersion.setOnLongClickListener(null);
        settingsVersion.setOnClickListener(null);
        liveCoachingSwitch.setOnCheckedChangeListener(null);
    }

    private void requestTeammateSupport()
    {
        new RemoteLogRequester().presentRequestView(getScreen().getActivity());
    }

    /**
     * Tapping opens privacyUrl with ACTION_VIEW through the hosting activity. If there is no
     * hosting activity, only the analytics event is sent. Any exception from starting the
     * activity, such as no app to handle the link, is caught and logged at debug level.
     */
    private void setPrivacyButtonAsHTMLLink(TextView privacyLink, String privacyUrl, String privacyLinkText)
    {
        final Pattern pattern = Pattern.compile(privacyUrl);
        final SpannableString priceLinkStringText = new SpannableString(privacyLinkText);
        priceLinkStringText.setSpan(new UnderlineSpan(), 0, privacyLinkText.length(), 33);
        priceLinkStringText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red)), 0, privacyLinkText.length(), 33);
        privacyLink.setText(priceLinkStringText);
        Linkify.addLinks(privacyLink, pattern, "https://");
        privacyLink.setText(Html.fromHtml("<a href='" + privacyUrl + "'>" + privacyLinkText + "</a>"));
        privacyLink.setOnClickListener(new SingleTapOnClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                AnalyticsAgent.getInstance().reportEvent("Settings_PrivacyPolicy_Tap");
                try
                {
                    MainActivity activity = getScreen().getHostingActivity();
                    if(activity != null)
                    {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                          Uri.parse(privacyUrl)));
                    }
                }
                catch(Exception ex)
                {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug, CLASS_TAG, "Failed to launch web browser intent with exception: " + ex.getMessage(), FeatureLogger.DEBUG);
                }
            }
        });
    }

    /**
     * With silentMode false nothing changes, so the visibilities set earlier in refreshView stay
     * in place.
     */
    private void setSilentMode(boolean silentMode)
    {
        if(silentMode)
        {
            liveCoachingRow.setVisibility(GONE);
            alwaysUseDeviceSpeakerRow.setVisibility(GONE);
            soundAlertsRow.setVisibility(GONE);
            geofenceSoundAlertRow.setVisibility(GONE);
            startTripSoundRow.setVisibility(GONE);
            uiOverlayRow.setVisibility(GONE);
            speedMeasurementContainer.setVisibility(GONE);
        }
    }

    /**
     * The whole title is underlined to look like a link. On tap the button is disabled until the
     * request ends or fails, which prevents overlapping terms requests.
     */
    private void setTOCButtonAsLink(final TextView tocButtonTextView, String tocButtonText)
    {
        SpannableString tocLinkString = new SpannableString(tocButtonText);
        tocLinkString.setSpan(new UnderlineSpan(), 0, tocButtonText.length(), 33);
        tocButtonTextView.setText(tocLinkString);

        // set button action
        tocButtonTextView.setOnClickListener(new SingleTapOnClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                tocButtonTextView.setEnabled(false);
                if(NetworkUtils.get().isNetworkingAvailable())
                {
                    termsLoadIndicator.setVisibility(VISIBLE);
                    // The listener is registered and stored in termsListener before getTermsOfUse
                    // is called, so the reply cannot arrive before anyone is listening.
                    Dal.getInstance().registerForUpdates(DalDataTypeEnum.TermsInfo, termsListener = new DalUpdatableInterface()
                    {
                        @Override
                        public DalCallbackReturnMethod returnCallbackMethod()
                        {
                            // The update must run on the UI thread because it changes views and
                            // shows dialogs.
                            return DalCallbackReturnMethod.UiThread;
                        }

                        @Override
                        public void update(DalDataTypeEnum actionType, Object object)
                        {
                            // Unregisters itself on the first reply, so each tap handles exactly
                            // one response. The button and loading indicator are reset whatever
                            // the outcome.
                            Dal.getInstance().unregister(DalDataTypeEnum.TermsInfo, this);
                            tocButtonTextView.setEnabled(true);
                            termsLoadIndicator.setVisibility(View.GONE);

                            if(actionType == DalDataTypeEnum.TermsInfo)
                            {
                                // A DalOutcomes object means the request failed and produces the
                                // general error dialog. Any other object is treated as a
                                // TermsGetResponse.
                                if(object instanceof DalOutcomes)
                                {
                                    final MainActivity activity = getScreen().getHostingActivity();
                                    if(activity != null)
                                    {
                                        termsGeneralErrorDialog = AlertDialogHelper.get().getGeneralErrorDialog(activity);
                                        if(termsGeneralErrorDialog != null)
                                        {
                                            termsGeneralErrorDialog.show();
                                        }
                                    }
                                }
                                else
                                {
                                    final TermsGetResponse termsDetailsResponse = (TermsGetResponse) object;
                                    final String termsContent = termsDetailsResponse.getContent();
                                    // Empty or null content ends silently after the button has
                                    // been re-enabled. Errors while opening the HTML viewer are
                                    // only logged to file.
                                    if(!TextUtils.isEmpty(termsContent))
                                    {
                                        try
                                        {
                                            HtmlContentWebViewLoaderActivity.loadThisAlready(getContext(), termsContent);
                                        }
                                        catch(Exception ex)
                                        {
                                            FeatureLogger.INSTANCE.log(FeatureLoggerType.TermsAndConditions, ExtensionsKt.getTAG(SettingsView.this), "Failed to show TOC in HtmlContentWebViewLoaderActivity with exception: " + ex.getMessage(), FeatureLogger.FILE_ONLY);
                                        }
                                    }
                                }
                            }
                        }
                    });

                    Dal.getInstance().getTermsOfUse(true);
                }
                else
                {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.TermsAndConditions, ExtensionsKt.getTAG(this), "No network when user tapped TOC button", FeatureLogger.FILE_ONLY);
                    final MainActivity activity = getScreen().getHostingActivity();
                    // Without a hosting activity the error dialog cannot be built, so the button
                    // is re-enabled and the tap ends.
                    if(activity == null)
                    {
                        tocButtonTextView.setEnabled(true);
                        return;
                    }
                    // The dialog is kept in a field so onActivityDestroyed can dismiss it.
                    termsOfUseNoNetworkErrorDialog = AlertDialogHelper.get().getNoNetworkErrorDialog(activity);
                    termsOfUseNoNetworkErrorDialog.show();
                    tocButtonTextView.setEnabled(true);
                }
            }
        });
    }

    /**
     * Called from refreshView while listeners are detached, so checking a button here does not
     * write soundEffectsState.
     */
    private void setupSoundAlertsSwitch()
    {
        /// show / hide beeps button
        if (Configurator.get().getBoolean("removeBeeperAddon"))
        {
            soundAlertSwitchBeepsButton.setVisibility(GONE);
        }
        else
        {
            soundAlertSwitchBeepsButton.setVisibility(VISIBLE);
        }

        /// select state
        switch(SoundEffectsState.Companion.getCurrentSelectedState())
        {
            case On:
                soundAlertSwitch.check(R.id.safetySoundToggleOn);
                break;
            case Off:
                soundAlertSwitch.check(R.id.safetySoundToggleOff);
                break;
            case Alerts:
                soundAlertSwitch.check(R.id.safetySoundToggleAlerts);
                break;
        }
    }

    /**
     * Each row of states pairs by index with the color arrays. The unchecked state (a negated
     * state_checked) uses c9 for the thumb and c11 for the track, and the checked state uses c3
     * and c10.
     */
    private void setupSwitchColors(SwitchCompat... switches)
    {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // Unchecked.
                new int[]{android.R.attr.state_checked}   // Checked.
        };

        int[] thumbColors = new int[]{
                getResources().getColor(R.color.c9),
                getResources().getColor(R.color.c3),
        };

        int[] trackColors = new int[]{
                getResources().getColor(R.color.c11),
                getResources().getColor(R.color.c10),
        };

        for(SwitchCompat iter : switches)
        {
            DrawableCompat.setTintList(DrawableCompat.wrap(iter.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(iter.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    /**
     * The row is hidden if the user role does not permit the overlay, or if the feature is off.
     * onForeground is called on the manager before its current state is read.
     */
    private void setupUiOverlaySwitch()
    {
        UiOverlayManager uiOverlayMgr = UiOverlayManager.INSTANCE;
        if (!uiOverlayMgr.isUserRolePermittingUiOverlay()) // if the current user role does not permit an 'overlay', then never show this
        {
            uiOverlayRow.setVisibility(GONE);
            return;
        }

        if (!uiOverlayMgr.isFeatureEnabled()) // if the feature is disabled, then hide this row
        {
            uiOverlayRow.setVisibility(GONE);
            return;
        }

        uiOverlayMgr.onForeground();

        uiOverlayRow.setVisibility(VISIBLE);

        // select state
        switch (uiOverlayMgr.getCurrentState())
        {
            case Off:
                this.uiOverlaySwitch.check(R.id.uiOverlayToggleOff);
                break;
            case On:
                this.uiOverlaySwitch.check(R.id.uiOverlayToggleAlways);
                break;
        }
    }

    /**
     * The language recorded as a super property is Lingver's value at the moment the dialog is
     * opened.
     */
    private void showChangeLanguageUi()
    {
        AlertDialogHelper.get().showChangeLanguageUi(getScreen().getHostingActivity());
        AnalyticsAgent.getInstance().reportEvent("Settings_ChangeLanguage_tap");
        HashMap<String, Object> currentLanguage = new HashMap<>();
        currentLanguage.put("App_Language", Lingver.getInstance().getLanguage());
        AnalyticsAgent.getInstance().addUserSuperProperty(currentLanguage);
        AnalyticsAgent.getInstance().addEventSuperProperty(currentLanguage);
    }

    /**
     * Dismisses and clears both terms error dialogs so the fields no longer hold them after the
     * activity is destroyed.
     */
    public void onActivityDestroyed()
    {
        if(termsGeneralErrorDialog != null)
        {
            termsGeneralErrorDialog.dismiss();
            termsGeneralErrorDialog = null;
        }

        if(termsOfUseNoNetworkErrorDialog != null)
        {
            termsOfUseNoNetworkErrorDialog.dismiss();
            termsOfUseNoNetworkErrorDialog = null;
        }
    }

    /**
     * Shared handler for the four SwitchCompat widgets, dispatched by view id. Each branch stores
     * its setting immediately and reports analytics, except live coaching, which only calls its
     * manager.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked)
    {
        switch (view.getId()) {
            case R.id.deviceSpeakersSwitch:
                Configurator.get().updateConfigurationAndSyncToDBNow("isForceDeviceSpeakerEnabled", isChecked);
                if(isChecked)
                {
                    AnalyticsAgent.getInstance().reportEvent("Settings_UseDeviceSpeaker_On");
                }
                else
                {
                    AnalyticsAgent.getInstance().reportEvent("Settings_UseDeviceSpeaker_Off");
                }

                break;
            case R.id.liveCoachingSwitch:
                LiveCoachingManager.INSTANCE.setLiveCoachingEnabled(isChecked);
                break;
            case R.id.startTripSoundSwitch:
                Logger.log("Settings", String.format(Locale.ENGLISH, "Start trip sound was tapped. It is now [%s]", isChecked ? "enabled" : "disabled"), Logger.INFO);
                // wasTripStartSoundNotificationEnabled is the remembered choice that
                // determineTripStartSoundAvailability restores. isStartTripSoundNotification is
                // the active flag. Turning the switch on also plays the notification sound as a
                // preview.
                Configurator.get().updateConfigurations("wasTripStartSoundNotificationEnabled", isChecked);
                Configurator.get().updateConfigurationAndSyncToDBNow("isStartTripSoundNotification", isChecked);

                if(isChecked)
                {
                    Sound.NOTIFICATION.play(NotificationCategory.GENERAL);
                }

                if(isChecked)
                {
                    AnalyticsAgent.getInstance().reportEvent("Settings_TripStartAlert_On");
                }
                else
                {
                    AnalyticsAgent.getInstance().reportEvent("Settings_TripStartAlert_Off");
                }
                break;
            case R.id.geofenceSoundAlertSwitch:
                Logger.log("Settings", String.format(Locale.ENGLISH, "Geofence sound alert switch is now [%s]", isChecked ? "enabled" : "disabled"), Logger.INFO);
                Configurator.get().updateConfigurationAndSyncToDBNow("geofenceSoundEffects", isChecked);

                if(isChecked)
                {
                    AnalyticsAgent.getInstance().reportEvent("Settings_GeofenceSound_On");
                }
                else
                {
                    AnalyticsAgent.getInstance().reportEvent("Settings_GeofenceSound_Off");
                }
                break;
        }
    }

    /**
     * Single dispatch point for the buttons bound in addListeners. Clicks from ids not listed are
     * ignored.
     */
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.changePasswordButton:
                launchChangePassword();
                break;
            case R.id.supportButton:
                launchSupport();
                break;
            case R.id.logoutButton:
                onLogoutClicked();
                break;
            case R.id.teammateLogRequestButton:
                requestTeammateSupport();
                break;
            case R.id.changeLanguageButton:
                showChangeLanguageUi();
                break;
            case R.id.calibrateCradleButton:
                launchCalibrateCradle();
                break;
        }
    }

    /**
     * Always returns true, which consumes the long press so the version label's double-tap click
     * listener does not also get a click. On store builds the long press does nothing.
     */
    @Override
    public boolean onLongClick(View view)
    {
        switch(view.getId())
        {
            case R.id.settingsVersion:
                if(!DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass()))
                {
                    onVersionLongClicked();
                }
                break;
        }
        return true;
    }

    /**
     * Uses getHostingActivity without a null check, so it assumes the screen is attached to its
     * hosting activity. The toolbar is updated before the view content is refreshed.
     */
    public void onResume(@Nullable Insets insets)
    {
        // also resume the tool bar of the activity for this settings screen
        getScreen().getHostingActivity().updateToolBarsByScreen(SettingsView.CLASS_TAG, null);
        refreshView(insets);
    }

    /**
     * Recomputes the row's visibility first. If the row must be hidden, the indicator is left
     * untouched. Otherwise the indicator follows showIndicator, so with calibration allowed and
     * isCradleCalibrated false (showIndicator true) the indicator becomes visible.
     */
    public void setCradleCalibrationIndicator(boolean showIndicator)
    {
        boolean shouldShow = this.determineCradleCalibrationRowVisibility();
        if (!shouldShow)
        {
            if (this.cradleCalibrationRow != null)
            {
                this.cradleCalibrationRow.setVisibility(GONE);
                return;
            }
        }
        else if (this.cradleCalibrationIndicator != null)
        {
            if (showIndicator)
            {
                this.cradleCalibrationIndicator.setVisibility(VISIBLE);
            }
            else
            {
                this.cradleCalibrationIndicator.setVisibility(GONE);
            }
        }
    }
}
