/*
 * Binds the in-trip settings dialog layout, exposing its switches, toggle buttons, labels, a
 * constraint group and the end-trip button as final fields. inflate inflates
 * alert_dialog_in_trip_settings and hands the root to bind, which resolves thirteen views by ID,
 * takes the root itself as relativeLayout, and throws on the first absent ID. A returned binding
 * therefore holds a non-null reference in every field. Listeners and state for the switches are
 * left to whoever owns the binding; nothing here reads or sets them.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;

import me.grantland.widget.AutofitTextView;

public final class AlertDialogInTripSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alwaysUseSpeakerSwitch;

  @NonNull
  public final Button endTripBtn;

  /**
   * A ConstraintLayout Group draws nothing of its own; setting its visibility applies to every
   * view it references, so one call can show or hide several widgets together.
   */
  @NonNull
  public final Group geoFenceGroup;

  @NonNull
  public final AutofitTextView geofenceSoundAlertField;

  @NonNull
  public final SwitchCompat geofenceSoundsSwitch;

  @NonNull
  public final AutofitTextView measurementTypeTitle;

  @NonNull
  public final AutofitTextView myAccountAlwaysUseDeviceSpeakerField;

  @NonNull
  public final AutofitTextView myAccountSoundAlertField;

  /**
   * Holds the root itself as a ConstraintLayout, the same object getRoot returns, because bind
   * casts the root instead of looking up an ID.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * The three MaterialButton fields are each required by their own ID, independently of
   * soundAlertsSwitch, so bind fails if any one of them is absent.
   */
  @NonNull
  public final MaterialButton safetySoundToggleAlerts;

  @NonNull
  public final MaterialButton safetySoundToggleOff;

  @NonNull
  public final MaterialButton safetySoundToggleOn;

  @NonNull
  public final MaterialButtonToggleGroup soundAlertsSwitch;

  /**
   * Typed as the app's SwitchMultiButton, so a view of any other class under unitsSwitch makes
   * bind fail with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SwitchMultiButton unitsSwitch;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null; it
   * stores references and does not touch the views.
   */
  private AlertDialogInTripSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat alwaysUseSpeakerSwitch, @NonNull Button endTripBtn,
      @NonNull Group geoFenceGroup, @NonNull AutofitTextView geofenceSoundAlertField,
      @NonNull SwitchCompat geofenceSoundsSwitch, @NonNull AutofitTextView measurementTypeTitle,
      @NonNull AutofitTextView myAccountAlwaysUseDeviceSpeakerField,
      @NonNull AutofitTextView myAccountSoundAlertField, @NonNull ConstraintLayout relativeLayout,
      @NonNull MaterialButton safetySoundToggleAlerts, @NonNull MaterialButton safetySoundToggleOff,
      @NonNull MaterialButton safetySoundToggleOn,
      @NonNull MaterialButtonToggleGroup soundAlertsSwitch,
      @NonNull SwitchMultiButton unitsSwitch) {
    this.rootView = rootView;
    this.alwaysUseSpeakerSwitch = alwaysUseSpeakerSwitch;
    this.endTripBtn = endTripBtn;
    this.geoFenceGroup = geoFenceGroup;
    this.geofenceSoundAlertField = geofenceSoundAlertField;
    this.geofenceSoundsSwitch = geofenceSoundsSwitch;
    this.measurementTypeTitle = measurementTypeTitle;
    this.myAccountAlwaysUseDeviceSpeakerField = myAccountAlwaysUseDeviceSpeakerField;
    this.myAccountSoundAlertField = myAccountSoundAlertField;
    this.relativeLayout = relativeLayout;
    this.safetySoundToggleAlerts = safetySoundToggleAlerts;
    this.safetySoundToggleOff = safetySoundToggleOff;
    this.safetySoundToggleOn = safetySoundToggleOn;
    this.soundAlertsSwitch = soundAlertsSwitch;
    this.unitsSwitch = unitsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogInTripSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, which is the usual case when
    // the view is later handed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogInTripSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's ConstraintLayout root and not the
    // parent; attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_in_trip_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogInTripSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out on the first null, so later IDs are never looked up; for example, with
    // geoFenceGroup absent, the first two views are found, id is left as R.id.geoFenceGroup and
    // the exception names that ID.
    missingId: {
      id = R.id.alwaysUseSpeakerSwitch;
      SwitchCompat alwaysUseSpeakerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alwaysUseSpeakerSwitch == null) {
        break missingId;
      }

      id = R.id.endTripBtn;
      Button endTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (endTripBtn == null) {
        break missingId;
      }

      id = R.id.geoFenceGroup;
      Group geoFenceGroup = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceGroup == null) {
        break missingId;
      }

      id = R.id.geofenceSoundAlertField;
      AutofitTextView geofenceSoundAlertField = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSoundAlertField == null) {
        break missingId;
      }

      id = R.id.geofenceSoundsSwitch;
      SwitchCompat geofenceSoundsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSoundsSwitch == null) {
        break missingId;
      }

      id = R.id.measurementTypeTitle;
      AutofitTextView measurementTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (measurementTypeTitle == null) {
        break missingId;
      }

      id = R.id.myAccountAlwaysUseDeviceSpeakerField;
      AutofitTextView myAccountAlwaysUseDeviceSpeakerField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAlwaysUseDeviceSpeakerField == null) {
        break missingId;
      }

      id = R.id.myAccountSoundAlertField;
      AutofitTextView myAccountSoundAlertField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountSoundAlertField == null) {
        break missingId;
      }

      // The root cast runs mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException here only after the eight lookups before it succeed.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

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

      id = R.id.soundAlertsSwitch;
      MaterialButtonToggleGroup soundAlertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundAlertsSwitch == null) {
        break missingId;
      }

      id = R.id.unitsSwitch;
      SwitchMultiButton unitsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unitsSwitch == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and relativeLayout
      // always hold the same object.
      return new AlertDialogInTripSettingsBinding((ConstraintLayout) rootView,
          alwaysUseSpeakerSwitch, endTripBtn, geoFenceGroup, geofenceSoundAlertField,
          geofenceSoundsSwitch, measurementTypeTitle, myAccountAlwaysUseDeviceSpeakerField,
          myAccountSoundAlertField, relativeLayout, safetySoundToggleAlerts, safetySoundToggleOff,
          safetySoundToggleOn, soundAlertsSwitch, unitsSwitch);
    }
    // Resolves whichever ID the failed check left in id, giving a readable resource name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
