/*
 * Builds the driver settings screen and keeps its controls in step with Configurator. Each toggle,
 * switch and tab writes its value through Configurator, and some also report an analytics event.
 * refreshView reads those values back and sets which rows are visible from DriverInfo and feature
 * flags. onResume runs refreshView before resuming the duty-state view, so the screen shows the
 * configuration as it stands at resume time. Choosing Off for sound effects also clears the
 * trip-start sound setting, and the trip-start switch is disabled and dimmed while sound effects
 * are disabled. Click and long-click handlers route by view id to navigation, log requests or the
 * language dialog.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.databinding.DowSettingsBinding;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.interfaces.DoubleClickListener;
import com.elrelia.mobile.asimov.screens.main.ContactUsScreen;
import com.elrelia.mobile.asimov.screens.main.DOWSettingsScreen;
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen;
import com.elrelia.mobile.asimov.services.NotificationCategory;
import com.elrelia.mobile.asimov.services.Sound;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.DoubleTapClickListener;
import com.elrelia.mobile.asimov.utilities.RemoteLogRequester;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;

public class DOWSettingsView extends BaseScreenView<DOWSettingsScreen> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Inflated once in the constructor and attached to this view; every control on the screen is
     * reached through it.
     */
    private final DowSettingsBinding binding;

    /**
     * Runs after each sound-state pick and on each refresh; half alpha marks the row as inactive
     * while the disabled switch stops taking input.
     */
    private void determineTripStartSwitchAvailability() {
        if (SoundEffectsState.Companion.isSoundEffectsDisabled()) {
            binding.startTripSoundSwitch.setEnabled(false);
            binding.startTripSoundRow.setAlpha(0.5f);
        } else {
            binding.startTripSoundSwitch.setEnabled(true);
            binding.startTripSoundRow.setAlpha(1f);
        }
    }

    public DOWSettingsView(Context context) {
        super(context);

        LayoutInflater li = LayoutInflater.from(context);
        // attachToParent is true, so the inflated layout becomes this view's child without a
        // separate addView call.
        binding = DowSettingsBinding.inflate(li, this, true);

        binding.deviceSpeakersSwitch.setOnCheckedChangeListener(this);

        // Raises the header's z so it draws over sibling views that have a lower z.
        binding.header.setZ(10);

        // The toggle group calls back both for the button losing its check and for the one gaining
        // it; only the gaining call (isChecked true) is handled, so each pick writes the state
        // once.
        binding.soundAlertSwitch.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                if (checkedId == R.id.safetySoundToggleOn) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.On.getTypeId());
                    AnalyticsAgent.getInstance().reportEvent("Settings_TripSoundAlerts_On");
                } else if (checkedId == R.id.safetySoundToggleOff) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.Off.getTypeId());
                    // Off also forces trip-start sound off, on screen and in configuration; if the
                    // switch was checked, its own listener fires and writes the same false value.
                    binding.startTripSoundSwitch.setChecked(false);
                    Configurator.get().updateConfigurationAndSyncToDBNow("isStartTripSoundNotification", false);
                    AnalyticsAgent.getInstance().reportEvent("Settings_TripSoundAlerts_Off");
                } else if (checkedId == R.id.safetySoundToggleAlerts) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.Alerts.getTypeId());
                    AnalyticsAgent.getInstance().reportEvent("Settings_TripSoundAlerts_On");
                }
                determineTripStartSwitchAvailability();
            }
        });

        binding.geofenceSoundAlertSwitch.setOnCheckedChangeListener(this);

        binding.startTripSoundSwitch.setOnCheckedChangeListener(this);

        binding.settingsMeasurementTypeSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Tab 0 stores true and any other tab stores false; refreshView maps true back to
                // tab 0 and false to tab 1.
                boolean distanceInMiles = position == 0;
                Configurator.get().updateConfigurationAndSyncToDB("distanceInMiles", distanceInMiles);
            }
        });

        binding.supportButton.setOnClickListener(this);
        binding.teammateLogRequestButton.setOnClickListener(this);
        binding.settingsVersion.setOnLongClickListener(this);
        // Single taps do nothing; a double tap opens the developers screen only while
        // isDevelopersMenuEnabled is set, and the long press on this same view flips that flag.
        binding.settingsVersion.setOnClickListener(new DoubleTapClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {

            }

            @Override
            public void onDoubleClick(View v) {
                if (Configurator.get().getBoolean("isDevelopersMenuEnabled")) {
                    Screen screen = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(DevelopersScreen.CLASS_TAG, null);
                    getScreen().getHostingActivity().goTo(screen);
                }
            }
        }));
        binding.changeLanguageButton.setOnClickListener(this);
        // Only these three SwitchCompat views get the custom thumb and track tint.
        setupSwitchColors(binding.deviceSpeakersSwitch, binding.startTripSoundSwitch, binding.geofenceSoundAlertSwitch);
    }

    private void setupSwitchColors(SwitchCompat ... switches) {
        // ColorStateList uses the first entry whose states match, so index 0 (not checked) and
        // index 1 (checked) line up with the colour arrays below; a checked switch resolves to c3
        // for the thumb and c10 for the track.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_checked }, // unchecked
                new int[] {  android.R.attr.state_checked }  // checked
        };

        int[] thumbColor = new int[] {
                getResources().getColor(R.color.c9), //unchecked thumb
                getResources().getColor(R.color.c3)  //checked thumb
        };

        int[] trackColor = new int[] {
                getResources().getColor(R.color.c11), //unchecked track
                getResources().getColor(R.color.c10)  //checked track
        };

        for (SwitchCompat it: switches) {
            DrawableCompat.setTintList(DrawableCompat.wrap(it.getThumbDrawable()), new ColorStateList(states, thumbColor));
            DrawableCompat.setTintList(DrawableCompat.wrap(it.getTrackDrawable()), new ColorStateList(states, trackColor));
        }
    }

    private void launchSupport() {
        Screen screen = ((MainActivity) getScreen().getActivity()).getScreenByScreenClassTagName(ContactUsScreen.CLASS_TAG, null);
        getScreen().getHostingActivity().goTo(screen);
    }

    private void onVersionLongClicked() {
        // Beeps as feedback, then flips the developer-menu flag: true is stored as false and false
        // as true.
        Sound.BEEP.play(NotificationCategory.GENERAL);
        if (Configurator.get().getBoolean("isDevelopersMenuEnabled")) {
            Configurator.get().updateConfigurationAndSyncToDB("isDevelopersMenuEnabled", false);
        } else {
            Configurator.get().updateConfigurationAndSyncToDB("isDevelopersMenuEnabled", true);
        }
    }

    private void refreshView(Insets systemInsets) {
        // Read once and reused below; a null driver hides the support row but leaves the sound
        // rows visible.
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();

        if (Configurator.get().getBoolean("isMobileEditionOn")
                && Configurator.get().getBoolean("MobileDriverSupport") && driverInfo != null && !driverInfo.isQuickLocator()) {
            binding.supportContainer.setVisibility(VISIBLE);
        } else {
            binding.supportContainer.setVisibility(GONE);
        }

        binding.teammateLogRequestContainer.setVisibility(Configurator.get().getBoolean("canRequestLog") ? VISIBLE : GONE);

        binding.header.refresh(driverInfo, systemInsets);
        binding.header.setFleetEliteLevel(driverInfo);
        binding.settingsMeasurementTypeSwitch.setSelectedTab(Configurator.get().getBoolean("distanceInMiles") ? 0 : 1);
        // setChecked calls the listener only when the state actually changes, and that listener
        // then writes back the value just read.
        binding.geofenceSoundAlertSwitch.setChecked(Configurator.get().getBoolean("geofenceSoundEffects"));
        binding.deviceSpeakersSwitch.setChecked(Configurator.get().getBoolean("isForceDeviceSpeakerEnabled"));
        // The trip-start listener is detached while syncing, so restoring a checked state neither
        // writes configuration again nor plays the notification sound.
        binding.startTripSoundSwitch.setOnCheckedChangeListener(null);
        binding.startTripSoundSwitch.setChecked(Configurator.get().getBoolean("isStartTripSoundNotification"));
        binding.startTripSoundSwitch.setOnCheckedChangeListener(this);

        String apiEndpoint = EnvProperties.isCurrentFlavorProduction() ? "" : EnvProperties.getCurrentFlavor();
        // Builds the version label from fixed version literals plus, outside production, the
        // current flavor name.
        binding.settingsVersion.setText(getContext().getString(R.string.settings_version, "11.1.0", String.valueOf(300001717), apiEndpoint));

        determineTripStartSwitchAvailability();

        // These driver kinds get no sound settings at all; for other drivers the geofence row is
        // made visible only when landmarkEventsAddon is set.
        if (driverInfo != null && (driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly())) {
            binding.soundAlertsRow.setVisibility(View.GONE);
            binding.alwaysUseDeviceSpeakerRow.setVisibility(View.GONE);
            binding.startTripSoundRow.setVisibility(View.GONE);
            binding.geofenceSoundAlertsRow.setVisibility(View.GONE);
        } else {
            binding.soundAlertsRow.setVisibility(View.VISIBLE);
            binding.alwaysUseDeviceSpeakerRow.setVisibility(View.VISIBLE);
            binding.startTripSoundRow.setVisibility(View.VISIBLE);

            if (Configurator.get().getBoolean("landmarkEventsAddon"))
                binding.geofenceSoundAlertsRow.setVisibility(View.VISIBLE);
        }

        // The duty-state view is refreshed and shown for every driver, including a null one.
        setupDutyStateView(driverInfo);
        setupSoundAlertsSwitch();
    }

    private void requestTeammateSupport() {
        RemoteLogRequester requester = new RemoteLogRequester();
        requester.presentRequestView(getScreen().getActivity());
    }

    private void setupDutyStateView(DriverInfo driverInfo) {
        binding.mobileDutyStateView.refreshView(driverInfo);
        binding.mobileDutyStateView.setVisibility(VISIBLE);
    }

    /**
     * The switch has no default branch, so a state other than On, Off or Alerts leaves the current
     * selection unchanged.
     */
    private void setupSoundAlertsSwitch() {
        // Hide the alerts option when the beeper addon is removed
        if (Configurator.get().getBoolean("removeBeeperAddon"))
            binding.safetySoundToggleAlerts.setVisibility(View.GONE);
        else // visible
            binding.safetySoundToggleAlerts.setVisibility(View.VISIBLE);

        // Set current select toggle button
        switch (SoundEffectsState.Companion.getCurrentSelectedState()) {
            case On:
                binding.soundAlertSwitch.check(R.id.safetySoundToggleOn);
                break;
            case Off:
                binding.soundAlertSwitch.check(R.id.safetySoundToggleOff);
                break;
            case Alerts:
                binding.soundAlertSwitch.check(R.id.safetySoundToggleAlerts);
                break;
        }
    }

    private void showChangeLanguageUi() {
        AlertDialogHelper.get().showChangeLanguageUi(getScreen().getHostingActivity());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Routes by view id; each switch writes its own key, and turning trip-start sound on plays
        // the notification sound as a preview.
        switch (compoundButton.getId()) {
            case R.id.deviceSpeakersSwitch:
                Configurator.get().updateConfigurationAndSyncToDB("isForceDeviceSpeakerEnabled", isChecked);
                break;
            case R.id.geofenceSoundAlertSwitch:
                Configurator.get().updateConfigurationAndSyncToDBNow("geofenceSoundEffects", isChecked);
                break;
            case R.id.startTripSoundSwitch:
                Configurator.get().updateConfigurationAndSyncToDB("isStartTripSoundNotification", isChecked);
                if (isChecked) {
                    Sound.NOTIFICATION.play(NotificationCategory.GENERAL);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supportButton:
                launchSupport();
                break;
            case R.id.teammateLogRequestButton:
                requestTeammateSupport();
                break;
            case R.id.changeLanguageButton:
                showChangeLanguageUi();
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The developer toggle works only outside store builds; true is returned in every case, so
        // the long press is consumed.
        if (v.getId() == R.id.settingsVersion && !DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass())) {
            onVersionLongClicked();
        }
        return true;
    }

    public void onPause() {
        // The duty-state view is paused only when a driver is loaded, matching the check in
        // onResume.
        if (Dal.getInstance().getDriverInfo() != null) {
            binding.mobileDutyStateView.onPause();
        }
    }

    public void onResume(Insets systemInsets) {
        // Refresh runs first, so the duty-state view resumes after being refreshed with the latest
        // driver info.
        refreshView(systemInsets);
        if (Dal.getInstance().getDriverInfo() != null) {
            binding.mobileDutyStateView.onResume();
        }
    }
}
