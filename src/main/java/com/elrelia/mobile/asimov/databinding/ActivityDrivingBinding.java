/*
 * Binds the driving-screen layout to typed view references. The inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor. Every field is final and set once, so a binding
 * is a fixed snapshot of one inflated tree. Whether the caller inflates a fresh tree or binds one
 * it already holds, a missing child stops construction with a NullPointerException naming that id,
 * so a returned binding never holds a null view.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.SpeedView;
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.fe.views.GoogleMapComponent;
import com.elrelia.mobile.asimov.views.cutomeVIews.RestAlertDrivingProgressBar;
import com.elrelia.mobile.asimov.views.cutomeVIews.drivingMode.DrivingModeSelector;
import com.elrelia.mobile.asimov.views.main.InTripDutyModeSelector;
import com.elrelia.mobile.asimov.views.main.InTripDutyNotification;

public final class ActivityDrivingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach the root through
   * the ViewBinding interface method or through activityDriving.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child by
   * id.
   */
  @NonNull
  public final RelativeLayout activityDriving;

  @NonNull
  public final EditText deviationInput;

  @NonNull
  public final EditText fleetSpeedEditText;

  @NonNull
  public final InTripDutyNotification inTripDutyNotification;

  @NonNull
  public final View inTripDutyNotificationObscure;

  @NonNull
  public final InTripDutyModeSelector inTripDutySelector;

  @NonNull
  public final ImageView inTripSettings;

  @NonNull
  public final EditText landmarkSpeedEditText;

  @NonNull
  public final GoogleMapComponent mapComponent;

  @NonNull
  public final ImageView outOfCradle;

  @NonNull
  public final AppCompatTextView plotterLauncher;

  @NonNull
  public final EditText postedSpeedEditText;

  @NonNull
  public final Button resetLimits;

  @NonNull
  public final Button setSpeedLimits;

  @NonNull
  public final ImageButton settingsBtn;

  @NonNull
  public final LinearLayout speedLimitDebugControlView;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TopPopupNotificationView topPopup;

  @NonNull
  public final DrivingModeSelector tripModeIndicator;

  @NonNull
  public final RestAlertDrivingProgressBar verticalProgressBar;

  @NonNull
  public final AppCompatTextView whatLandmark;

  @NonNull
  public final AppCompatTextView whatPSText;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * came back non-null; the constructor does no checks of its own and just stores each reference.
   */
  private ActivityDrivingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDriving, @NonNull EditText deviationInput,
      @NonNull EditText fleetSpeedEditText, @NonNull InTripDutyNotification inTripDutyNotification,
      @NonNull View inTripDutyNotificationObscure,
      @NonNull InTripDutyModeSelector inTripDutySelector, @NonNull ImageView inTripSettings,
      @NonNull EditText landmarkSpeedEditText, @NonNull GoogleMapComponent mapComponent,
      @NonNull ImageView outOfCradle, @NonNull AppCompatTextView plotterLauncher,
      @NonNull EditText postedSpeedEditText, @NonNull Button resetLimits,
      @NonNull Button setSpeedLimits, @NonNull ImageButton settingsBtn,
      @NonNull LinearLayout speedLimitDebugControlView, @NonNull SpeedView speedView,
      @NonNull TopPopupNotificationView topPopup, @NonNull DrivingModeSelector tripModeIndicator,
      @NonNull RestAlertDrivingProgressBar verticalProgressBar,
      @NonNull AppCompatTextView whatLandmark, @NonNull AppCompatTextView whatPSText) {
    this.rootView = rootView;
    this.activityDriving = activityDriving;
    this.deviationInput = deviationInput;
    this.fleetSpeedEditText = fleetSpeedEditText;
    this.inTripDutyNotification = inTripDutyNotification;
    this.inTripDutyNotificationObscure = inTripDutyNotificationObscure;
    this.inTripDutySelector = inTripDutySelector;
    this.inTripSettings = inTripSettings;
    this.landmarkSpeedEditText = landmarkSpeedEditText;
    this.mapComponent = mapComponent;
    this.outOfCradle = outOfCradle;
    this.plotterLauncher = plotterLauncher;
    this.postedSpeedEditText = postedSpeedEditText;
    this.resetLimits = resetLimits;
    this.setSpeedLimits = setSpeedLimits;
    this.settingsBtn = settingsBtn;
    this.speedLimitDebugControlView = speedLimitDebugControlView;
    this.speedView = speedView;
    this.topPopup = topPopup;
    this.tripModeIndicator = tripModeIndicator;
    this.verticalProgressBar = verticalProgressBar;
    this.whatLandmark = whatLandmark;
    this.whatPSText = whatPSText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * to that type before any lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root gets no parent-supplied layout parameters and
   * is not added anywhere, so the caller must place it itself.
   */
  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root by hand when asked; attachToParent true with a null parent fails at addView, so a parent
   * is required in that case.
   */
  @NonNull
  public static ActivityDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since the first step casts it; any other root type throws
   * ClassCastException before a single id is checked, not the missing-view error at the end.
   */
  @NonNull
  public static ActivityDrivingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block is the single exit for every failed lookup: each check stores its id
    // before searching, so after a break, id names the view that was null and all later lookups
    // are skipped.
    missingId: {
      RelativeLayout activityDriving = (RelativeLayout) rootView;

      id = R.id.deviationInput;
      // findChildViewById searches below the root rather than matching the root itself and returns
      // null when no view has this id; a found view of another class fails the cast at this
      // assignment instead.
      EditText deviationInput = ViewBindings.findChildViewById(rootView, id);
      if (deviationInput == null) {
        break missingId;
      }

      id = R.id.fleetSpeedEditText;
      EditText fleetSpeedEditText = ViewBindings.findChildViewById(rootView, id);
      if (fleetSpeedEditText == null) {
        break missingId;
      }

      id = R.id.inTripDutyNotification;
      InTripDutyNotification inTripDutyNotification = ViewBindings.findChildViewById(rootView, id);
      if (inTripDutyNotification == null) {
        break missingId;
      }

      id = R.id.inTripDutyNotificationObscure;
      View inTripDutyNotificationObscure = ViewBindings.findChildViewById(rootView, id);
      if (inTripDutyNotificationObscure == null) {
        break missingId;
      }

      id = R.id.inTripDutySelector;
      InTripDutyModeSelector inTripDutySelector = ViewBindings.findChildViewById(rootView, id);
      if (inTripDutySelector == null) {
        break missingId;
      }

      id = R.id.inTripSettings;
      ImageView inTripSettings = ViewBindings.findChildViewById(rootView, id);
      if (inTripSettings == null) {
        break missingId;
      }

      id = R.id.landmarkSpeedEditText;
      EditText landmarkSpeedEditText = ViewBindings.findChildViewById(rootView, id);
      if (landmarkSpeedEditText == null) {
        break missingId;
      }

      // The resource id is named map_component while the field is mapComponent, so a search for
      // the id name is what finds this view in the layout.
      id = R.id.map_component;
      GoogleMapComponent mapComponent = ViewBindings.findChildViewById(rootView, id);
      if (mapComponent == null) {
        break missingId;
      }

      id = R.id.outOfCradle;
      ImageView outOfCradle = ViewBindings.findChildViewById(rootView, id);
      if (outOfCradle == null) {
        break missingId;
      }

      id = R.id.plotterLauncher;
      AppCompatTextView plotterLauncher = ViewBindings.findChildViewById(rootView, id);
      if (plotterLauncher == null) {
        break missingId;
      }

      id = R.id.postedSpeedEditText;
      EditText postedSpeedEditText = ViewBindings.findChildViewById(rootView, id);
      if (postedSpeedEditText == null) {
        break missingId;
      }

      id = R.id.resetLimits;
      Button resetLimits = ViewBindings.findChildViewById(rootView, id);
      if (resetLimits == null) {
        break missingId;
      }

      id = R.id.setSpeedLimits;
      Button setSpeedLimits = ViewBindings.findChildViewById(rootView, id);
      if (setSpeedLimits == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.speedLimitDebugControlView;
      LinearLayout speedLimitDebugControlView = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitDebugControlView == null) {
        break missingId;
      }

      id = R.id.speedView;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.topPopup;
      TopPopupNotificationView topPopup = ViewBindings.findChildViewById(rootView, id);
      if (topPopup == null) {
        break missingId;
      }

      id = R.id.tripModeIndicator;
      DrivingModeSelector tripModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tripModeIndicator == null) {
        break missingId;
      }

      id = R.id.verticalProgressBar;
      RestAlertDrivingProgressBar verticalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressBar == null) {
        break missingId;
      }

      id = R.id.whatLandmark;
      AppCompatTextView whatLandmark = ViewBindings.findChildViewById(rootView, id);
      if (whatLandmark == null) {
        break missingId;
      }

      id = R.id.whatPSText;
      AppCompatTextView whatPSText = ViewBindings.findChildViewById(rootView, id);
      if (whatPSText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root is passed twice, once as
      // rootView and once as activityDriving.
      return new ActivityDrivingBinding((RelativeLayout) rootView, activityDriving, deviationInput,
          fleetSpeedEditText, inTripDutyNotification, inTripDutyNotificationObscure,
          inTripDutySelector, inTripSettings, landmarkSpeedEditText, mapComponent, outOfCradle,
          plotterLauncher, postedSpeedEditText, resetLimits, setSpeedLimits, settingsBtn,
          speedLimitDebugControlView, speedView, topPopup, tripModeIndicator, verticalProgressBar,
          whatLandmark, whatPSText);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so a layout
    // without the speed view yields "Missing required view with ID: <package>:id/speedView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
