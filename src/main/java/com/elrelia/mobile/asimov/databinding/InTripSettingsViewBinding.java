/*
 * Binds the in_trip_settings_view layout and gives typed access to fifteen views: switches, a
 * toggle group with three buttons, a multi-button switch, text views, a divider, a handle and an
 * end-trip button. inflate always passes its result through bind. bind searches for each child in
 * a fixed order and fails fast on the first one that is missing. The container field is not looked
 * up at all; it is the root itself, so inTripSettingsContainer and getRoot() refer to the same
 * object. A binding is either complete or not created at all, because the constructor is private
 * and reachable only from bind.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;
import com.elrelia.mobile.asimov.views.cutomeVIews.iosSwitchView.MySwitchView;

public final class InTripSettingsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySwitchView alwaysUseDeviceSpeakerSwitch;

  @NonNull
  public final MySwitchView geofenceNotificationsSwitch;

  @NonNull
  public final AppCompatTextView geofenceSoundTV;

  @NonNull
  public final AppCompatButton inTripEndTripBtn;

  /**
   * This is the same instance that rootView holds, so a change made through either reference
   * affects the other.
   */
  @NonNull
  public final ConstraintLayout inTripSettingsContainer;

  @NonNull
  public final View inTripSettingsDivider;

  @NonNull
  public final View inTripSettingsHandle;

  /**
   * The toggle group and its three buttons are held as separate fields; each is found by its own
   * lookup under the root, so a caller can reach the buttons without going through the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup safetySoundAlertSwitch;

  @NonNull
  public final MaterialButton safetySoundToggleAlerts;

  @NonNull
  public final MaterialButton safetySoundToggleOff;

  @NonNull
  public final MaterialButton safetySoundToggleOn;

  @NonNull
  public final SwitchMultiButton settingsMeasurementTypeSwitch;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * All fields are final and set only here, which keeps every reference fixed to the tree that
   * bind searched.
   */
  private InTripSettingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySwitchView alwaysUseDeviceSpeakerSwitch,
      @NonNull MySwitchView geofenceNotificationsSwitch,
      @NonNull AppCompatTextView geofenceSoundTV, @NonNull AppCompatButton inTripEndTripBtn,
      @NonNull ConstraintLayout inTripSettingsContainer, @NonNull View inTripSettingsDivider,
      @NonNull View inTripSettingsHandle,
      @NonNull MaterialButtonToggleGroup safetySoundAlertSwitch,
      @NonNull MaterialButton safetySoundToggleAlerts, @NonNull MaterialButton safetySoundToggleOff,
      @NonNull MaterialButton safetySoundToggleOn,
      @NonNull SwitchMultiButton settingsMeasurementTypeSwitch,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.alwaysUseDeviceSpeakerSwitch = alwaysUseDeviceSpeakerSwitch;
    this.geofenceNotificationsSwitch = geofenceNotificationsSwitch;
    this.geofenceSoundTV = geofenceSoundTV;
    this.inTripEndTripBtn = inTripEndTripBtn;
    this.inTripSettingsContainer = inTripSettingsContainer;
    this.inTripSettingsDivider = inTripSettingsDivider;
    this.inTripSettingsHandle = inTripSettingsHandle;
    this.safetySoundAlertSwitch = safetySoundAlertSwitch;
    this.safetySoundToggleAlerts = safetySoundToggleAlerts;
    this.safetySoundToggleOff = safetySoundToggleOff;
    this.safetySoundToggleOn = safetySoundToggleOn;
    this.settingsMeasurementTypeSwitch = settingsMeasurementTypeSwitch;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InTripSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InTripSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater build layout params for the root from parent;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.in_trip_settings_view, parent, false);
    // When attachToParent is true, parent must not be null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InTripSettingsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this block goes to the error path after the return, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.alwaysUseDeviceSpeakerSwitch;
      MySwitchView alwaysUseDeviceSpeakerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alwaysUseDeviceSpeakerSwitch == null) {
        break missingId;
      }

      id = R.id.geofenceNotificationsSwitch;
      MySwitchView geofenceNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.geofenceSoundTV;
      AppCompatTextView geofenceSoundTV = ViewBindings.findChildViewById(rootView, id);
      if (geofenceSoundTV == null) {
        break missingId;
      }

      id = R.id.inTripEndTripBtn;
      AppCompatButton inTripEndTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (inTripEndTripBtn == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only among the root's descendants, so the root
      // itself is taken by cast. This makes inTripSettingsContainer the same object as rootView,
      // and it throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout inTripSettingsContainer = (ConstraintLayout) rootView;

      id = R.id.inTripSettingsDivider;
      View inTripSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (inTripSettingsDivider == null) {
        break missingId;
      }

      id = R.id.inTripSettingsHandle;
      View inTripSettingsHandle = ViewBindings.findChildViewById(rootView, id);
      if (inTripSettingsHandle == null) {
        break missingId;
      }

      // The group is looked up before the three buttons. If the group is missing, the error names
      // the group, and the buttons are not searched.
      id = R.id.safetySoundAlertSwitch;
      MaterialButtonToggleGroup safetySoundAlertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (safetySoundAlertSwitch == null) {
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

      id = R.id.settingsMeasurementTypeSwitch;
      SwitchMultiButton settingsMeasurementTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsMeasurementTypeSwitch == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Many of the parameters share a
      // type, so if two of them were swapped, the code would still compile and the views would
      // simply be bound to the wrong fields.
      return new InTripSettingsViewBinding((ConstraintLayout) rootView,
          alwaysUseDeviceSpeakerSwitch, geofenceNotificationsSwitch, geofenceSoundTV,
          inTripEndTripBtn, inTripSettingsContainer, inTripSettingsDivider, inTripSettingsHandle,
          safetySoundAlertSwitch, safetySoundToggleAlerts, safetySoundToggleOff,
          safetySoundToggleOn, settingsMeasurementTypeSwitch, textView10, textView11, textView4);
    }
    // Example: if textView11 is absent, id still holds R.id.textView11, and the message ends in
    // its package:id/textView11 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
