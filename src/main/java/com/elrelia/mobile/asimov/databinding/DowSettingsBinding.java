/*
 * Builds a typed holder for the views of the dow_settings layout so callers can reach each row,
 * switch, toggle button, label and icon without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated tree to bind, and both
 * routes end in bind. bind looks up 37 child views by id, stops at the first one that is absent
 * and throws, and otherwise hands every view to the private constructor. Once an instance exists,
 * every public field holds a non-null reference into the same view tree that getRoot returns, so
 * changes made through a field show on screen.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.elrelia.mobile.asimov.OSScreens.Drawer.DrawerHeader;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.MobileDutyStateView;

import me.grantland.widget.AutofitTextView;

/**
 * Instances come only from bind, because the constructor is private. Each holds references into
 * one inflated tree and has no state beyond them.
 */
public final class DowSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, because ViewBinding requires that accessor and
   * callers need the root only to place it in a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and, because bind rejects a tree missing any of these ids, is
   * never null once an instance exists. Callers can use the fields directly without null checks.
   * Each field refers to the live view in the tree rather than to a copy.
   */
  @NonNull
  public final RelativeLayout alwaysUseDeviceSpeakerRow;

  @NonNull
  public final ImageView changeLangIcon;

  @NonNull
  public final AutofitTextView changeLanguageButton;

  @NonNull
  public final SwitchCompat deviceSpeakersSwitch;

  @NonNull
  public final AutofitTextView geofenceSoundAlertField;

  @NonNull
  public final ImageView geofenceSoundAlertImage;

  @NonNull
  public final SwitchCompat geofenceSoundAlertSwitch;

  @NonNull
  public final RelativeLayout geofenceSoundAlertsRow;

  @NonNull
  public final DrawerHeader header;

  @NonNull
  public final ImageView iconImageView12;

  @NonNull
  public final ImageView iconImageView5;

  @NonNull
  public final ImageView iconImageView8;

  @NonNull
  public final AutofitTextView measurementTypeTitle;

  @NonNull
  public final MobileDutyStateView mobileDutyStateView;

  @NonNull
  public final AutofitTextView myAccountAlwaysUseDeviceSpeakerField;

  @NonNull
  public final AutofitTextView myAccountPreferencesSection;

  @NonNull
  public final AutofitTextView myAccountSoundAlertField;

  @NonNull
  public final AutofitTextView myAccountTripStartAlertField;

  @NonNull
  public final LinearLayout preferencesSectionContainer;

  @NonNull
  public final MaterialButton safetySoundToggleAlerts;

  @NonNull
  public final MaterialButton safetySoundToggleOff;

  @NonNull
  public final MaterialButton safetySoundToggleOn;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final SwitchMultiButton settingsMeasurementTypeSwitch;

  @NonNull
  public final ImageView settingsSpeedMeasurementIcon;

  @NonNull
  public final TextView settingsVersion;

  @NonNull
  public final MaterialButtonToggleGroup soundAlertSwitch;

  @NonNull
  public final RelativeLayout soundAlertsRow;

  @NonNull
  public final RelativeLayout speedMeasurementContainer;

  @NonNull
  public final RelativeLayout startTripSoundRow;

  @NonNull
  public final SwitchCompat startTripSoundSwitch;

  @NonNull
  public final AutofitTextView supportButton;

  @NonNull
  public final RelativeLayout supportContainer;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final ImageView supportIcon1;

  @NonNull
  public final AutofitTextView teammateLogRequestButton;

  @NonNull
  public final RelativeLayout teammateLogRequestContainer;

  /**
   * Only stores its arguments and checks nothing, relying on bind to have confirmed that none of
   * them is null before calling it.
   */
  private DowSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alwaysUseDeviceSpeakerRow, @NonNull ImageView changeLangIcon,
      @NonNull AutofitTextView changeLanguageButton, @NonNull SwitchCompat deviceSpeakersSwitch,
      @NonNull AutofitTextView geofenceSoundAlertField, @NonNull ImageView geofenceSoundAlertImage,
      @NonNull SwitchCompat geofenceSoundAlertSwitch,
      @NonNull RelativeLayout geofenceSoundAlertsRow, @NonNull DrawerHeader header,
      @NonNull ImageView iconImageView12, @NonNull ImageView iconImageView5,
      @NonNull ImageView iconImageView8, @NonNull AutofitTextView measurementTypeTitle,
      @NonNull MobileDutyStateView mobileDutyStateView,
      @NonNull AutofitTextView myAccountAlwaysUseDeviceSpeakerField,
      @NonNull AutofitTextView myAccountPreferencesSection,
      @NonNull AutofitTextView myAccountSoundAlertField,
      @NonNull AutofitTextView myAccountTripStartAlertField,
      @NonNull LinearLayout preferencesSectionContainer,
      @NonNull MaterialButton safetySoundToggleAlerts, @NonNull MaterialButton safetySoundToggleOff,
      @NonNull MaterialButton safetySoundToggleOn, @NonNull ScrollView scroller,
      @NonNull SwitchMultiButton settingsMeasurementTypeSwitch,
      @NonNull ImageView settingsSpeedMeasurementIcon, @NonNull TextView settingsVersion,
      @NonNull MaterialButtonToggleGroup soundAlertSwitch,
      @NonNull RelativeLayout soundAlertsRow,
      @NonNull RelativeLayout speedMeasurementContainer,
      @NonNull RelativeLayout startTripSoundRow, @NonNull SwitchCompat startTripSoundSwitch,
      @NonNull AutofitTextView supportButton, @NonNull RelativeLayout supportContainer,
      @NonNull ImageView supportIcon, @NonNull ImageView supportIcon1,
      @NonNull AutofitTextView teammateLogRequestButton,
      @NonNull RelativeLayout teammateLogRequestContainer) {
    this.rootView = rootView;
    this.alwaysUseDeviceSpeakerRow = alwaysUseDeviceSpeakerRow;
    this.changeLangIcon = changeLangIcon;
    this.changeLanguageButton = changeLanguageButton;
    this.deviceSpeakersSwitch = deviceSpeakersSwitch;
    this.geofenceSoundAlertField = geofenceSoundAlertField;
    this.geofenceSoundAlertImage = geofenceSoundAlertImage;
    this.geofenceSoundAlertSwitch = geofenceSoundAlertSwitch;
    this.geofenceSoundAlertsRow = geofenceSoundAlertsRow;
    this.header = header;
    this.iconImageView12 = iconImageView12;
    this.iconImageView5 = iconImageView5;
    this.iconImageView8 = iconImageView8;
    this.measurementTypeTitle = measurementTypeTitle;
    this.mobileDutyStateView = mobileDutyStateView;
    this.myAccountAlwaysUseDeviceSpeakerField = myAccountAlwaysUseDeviceSpeakerField;
    this.myAccountPreferencesSection = myAccountPreferencesSection;
    this.myAccountSoundAlertField = myAccountSoundAlertField;
    this.myAccountTripStartAlertField = myAccountTripStartAlertField;
    this.preferencesSectionContainer = preferencesSectionContainer;
    this.safetySoundToggleAlerts = safetySoundToggleAlerts;
    this.safetySoundToggleOff = safetySoundToggleOff;
    this.safetySoundToggleOn = safetySoundToggleOn;
    this.scroller = scroller;
    this.settingsMeasurementTypeSwitch = settingsMeasurementTypeSwitch;
    this.settingsSpeedMeasurementIcon = settingsSpeedMeasurementIcon;
    this.settingsVersion = settingsVersion;
    this.soundAlertSwitch = soundAlertSwitch;
    this.soundAlertsRow = soundAlertsRow;
    this.speedMeasurementContainer = speedMeasurementContainer;
    this.startTripSoundRow = startTripSoundRow;
    this.startTripSoundSwitch = startTripSoundSwitch;
    this.supportButton = supportButton;
    this.supportContainer = supportContainer;
    this.supportIcon = supportIcon;
    this.supportIcon1 = supportIcon1;
    this.teammateLogRequestButton = teammateLogRequestButton;
    this.teammateLogRequestContainer = teammateLogRequestContainer;
  }

  /**
   * Returns the layout's outermost RelativeLayout, which bind received and cast. The caller passes
   * it to setContentView or adds it to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the root element that need a parent to
   * build LayoutParams are dropped. The caller supplies the LayoutParams when it adds the root.
   */
  @NonNull
  public static DowSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's LayoutParams from that parent's type.
   */
  @NonNull
  public static DowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind must receive. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dow_settings, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attachToParent may
    // be true only when parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if bind throws here the inflated root stays attached to parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order that follows the case-sensitive sort of their names. For
   * example, iconImageView12 comes before iconImageView5 because '1' sorts before '5'. If both
   * header and scroller were absent, the exception would name header, since it is checked first.
   * Only the first missing id is reported, and none after it is looked at.
   */
  @NonNull
  public static DowSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still readable at the throw
    // below. At that point it holds the id whose lookup failed.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the exception.
    // Without a break, control ends at the return inside the block, so the throw is reached only
    // on a missing view.
    missingId: {
      // Setting id before each lookup keeps it naming the view being searched for. If the
      // assignment came after the null check, the message would name the previous view.
      id = R.id.alwaysUseDeviceSpeakerRow;
      // findChildViewById returns null when no matching child exists, which triggers the break.
      // Because the local is typed, a view found under this id but of another class fails with
      // ClassCastException here rather than returning null.
      RelativeLayout alwaysUseDeviceSpeakerRow = ViewBindings.findChildViewById(rootView, id);
      if (alwaysUseDeviceSpeakerRow == null) {
        break missingId;
      }

      id = R.id.changeLangIcon;
      ImageView changeLangIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeLangIcon == null) {
        break missingId;
      }

      id = R.id.changeLanguageButton;
      AutofitTextView changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.deviceSpeakersSwitch;
      SwitchCompat deviceSpeakersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeakersSwitch == null) {
        break missingId;
      }

      id = R.id.geofenceSoundAlertField;
      AutofitTextView geofenceSoundAlertField = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSoundAlertField == null) {
        break missingId;
      }

      id = R.id.geofenceSoundAlertImage;
      ImageView geofenceSoundAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSoundAlertImage == null) {
        break missingId;
      }

      id = R.id.geofenceSoundAlertSwitch;
      SwitchCompat geofenceSoundAlertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSoundAlertSwitch == null) {
        break missingId;
      }

      id = R.id.geofenceSoundAlertsRow;
      RelativeLayout geofenceSoundAlertsRow = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSoundAlertsRow == null) {
        break missingId;
      }

      // DrawerHeader is an app class, so the view in the layout under this id must be that class
      // or a subclass for the assignment to succeed.
      id = R.id.header;
      DrawerHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconImageView12;
      ImageView iconImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView12 == null) {
        break missingId;
      }

      id = R.id.iconImageView5;
      ImageView iconImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView5 == null) {
        break missingId;
      }

      id = R.id.iconImageView8;
      ImageView iconImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView8 == null) {
        break missingId;
      }

      id = R.id.measurementTypeTitle;
      AutofitTextView measurementTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (measurementTypeTitle == null) {
        break missingId;
      }

      id = R.id.mobileDutyStateView;
      MobileDutyStateView mobileDutyStateView = ViewBindings.findChildViewById(rootView, id);
      if (mobileDutyStateView == null) {
        break missingId;
      }

      id = R.id.myAccountAlwaysUseDeviceSpeakerField;
      AutofitTextView myAccountAlwaysUseDeviceSpeakerField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAlwaysUseDeviceSpeakerField == null) {
        break missingId;
      }

      id = R.id.myAccountPreferencesSection;
      AutofitTextView myAccountPreferencesSection = ViewBindings.findChildViewById(rootView, id);
      if (myAccountPreferencesSection == null) {
        break missingId;
      }

      id = R.id.myAccountSoundAlertField;
      AutofitTextView myAccountSoundAlertField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountSoundAlertField == null) {
        break missingId;
      }

      id = R.id.myAccountTripStartAlertField;
      AutofitTextView myAccountTripStartAlertField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountTripStartAlertField == null) {
        break missingId;
      }

      id = R.id.preferencesSectionContainer;
      LinearLayout preferencesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferencesSectionContainer == null) {
        break missingId;
      }

      id = R.id.safetySoundToggleAlerts;
      MaterialButton safetySoundToggleAlerts = ViewBindings.findChildViewById(rootView, id);
      if (safetySoundToggleAlerts == null) {
        break missingId;
      }

      id = R.id.safetySoundToggleOff;
      MaterialButton safetySoundToggleOff = ViewBindings.findChildViewById(rootView, id);
      if (safetySoundToggleOff == null) {
        break missingId;
      }

      id = R.id.safetySoundToggleOn;
      MaterialButton safetySoundToggleOn = ViewBindings.findChildViewById(rootView, id);
      if (safetySoundToggleOn == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.settingsMeasurementTypeSwitch;
      SwitchMultiButton settingsMeasurementTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsMeasurementTypeSwitch == null) {
        break missingId;
      }

      id = R.id.settingsSpeedMeasurementIcon;
      ImageView settingsSpeedMeasurementIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsSpeedMeasurementIcon == null) {
        break missingId;
      }

      id = R.id.settingsVersion;
      TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      id = R.id.soundAlertSwitch;
      MaterialButtonToggleGroup soundAlertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundAlertSwitch == null) {
        break missingId;
      }

      id = R.id.soundAlertsRow;
      RelativeLayout soundAlertsRow = ViewBindings.findChildViewById(rootView, id);
      if (soundAlertsRow == null) {
        break missingId;
      }

      id = R.id.speedMeasurementContainer;
      RelativeLayout speedMeasurementContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedMeasurementContainer == null) {
        break missingId;
      }

      id = R.id.startTripSoundRow;
      RelativeLayout startTripSoundRow = ViewBindings.findChildViewById(rootView, id);
      if (startTripSoundRow == null) {
        break missingId;
      }

      id = R.id.startTripSoundSwitch;
      SwitchCompat startTripSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (startTripSoundSwitch == null) {
        break missingId;
      }

      id = R.id.supportButton;
      AutofitTextView supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.supportContainer;
      RelativeLayout supportContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContainer == null) {
        break missingId;
      }

      id = R.id.supportIcon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.supportIcon1;
      ImageView supportIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon1 == null) {
        break missingId;
      }

      id = R.id.teammateLogRequestButton;
      AutofitTextView teammateLogRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (teammateLogRequestButton == null) {
        break missingId;
      }

      // This is the 37th and last lookup. Passing it means every required view was found and the
      // constructor can run.
      id = R.id.teammateLogRequestContainer;
      RelativeLayout teammateLogRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (teammateLogRequestContainer == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout. Any other root type fails with
      // ClassCastException even when all 37 children are present.
      return new DowSettingsBinding((RelativeLayout) rootView, alwaysUseDeviceSpeakerRow,
          changeLangIcon, changeLanguageButton, deviceSpeakersSwitch, geofenceSoundAlertField,
          geofenceSoundAlertImage, geofenceSoundAlertSwitch, geofenceSoundAlertsRow, header,
          iconImageView12, iconImageView5, iconImageView8, measurementTypeTitle, mobileDutyStateView,
          myAccountAlwaysUseDeviceSpeakerField, myAccountPreferencesSection,
          myAccountSoundAlertField, myAccountTripStartAlertField, preferencesSectionContainer,
          safetySoundToggleAlerts, safetySoundToggleOff, safetySoundToggleOn, scroller,
          settingsMeasurementTypeSwitch, settingsSpeedMeasurementIcon, settingsVersion,
          soundAlertSwitch, soundAlertsRow, speedMeasurementContainer, startTripSoundRow,
          startTripSoundSwitch, supportButton, supportContainer, supportIcon, supportIcon1,
          teammateLogRequestButton, teammateLogRequestContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message shows a
    // readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so it passes through both inflate methods to their
    // callers, which declare no exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
