/*
 * Holds typed references to the views of the my_accont layout, so callers can reach them without
 * repeated findViewById calls. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up each required child id in a fixed order and stops at the first one that is absent;
 * otherwise it hands every found view to the private constructor, which stores them in public
 * final fields. The layout's root must be a RelativeLayout, and it is kept both as the private
 * root returned by getRoot and as the public settingsWholeContainer field. Nothing is cached
 * between calls, so each call to bind walks the hierarchy again.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.elrelia.mobile.asimov.OSScreens.Drawer.DrawerHeader;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;
import com.wang.avi.AVLoadingIndicatorView;

import me.grantland.widget.AutofitTextView;

/**
 * The class is final and its constructor is private, so instances come only from bind, directly or
 * through inflate. Because bind returns only after every lookup has succeeded, each of the
 * seventy-two public fields of an instance holds a view from that one hierarchy.
 */
public final class MyAccontBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot. bind passes the same cast root
   * for this field and for settingsWholeContainer, so both hold one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so callers can read it but
   * not replace it. Each holds the view whose id in the my_accont layout matches the field name.
   * Fields appear in string order of their names, and the constructor and bind use that same
   * order.
   */
  @NonNull
  public final RelativeLayout alwaysUseDeviceSpeakerRow;

  @NonNull
  public final AutofitTextView calibrateCradleButton;

  @NonNull
  public final ImageView changeLangIcon;

  @NonNull
  public final AutofitTextView changeLanguageButton;

  @NonNull
  public final AutofitTextView changePasswordButton;

  @NonNull
  public final RelativeLayout changePasswordContainer;

  @NonNull
  public final AutofitTextView cradleCalibrateTitle;

  @NonNull
  public final RelativeLayout cradleCalibrationContainer;

  @NonNull
  public final ImageView cradleCalibrationIndicator;

  @NonNull
  public final ImageView cradleIsInIcon;

  /**
   * A SwitchCompat, so its on/off state is read with isChecked. It is a separate field from the
   * alwaysUseDeviceSpeakerRow container, and the binding itself adds no link between the two.
   */
  @NonNull
  public final SwitchCompat deviceSpeakersSwitch;

  /**
   * emailTextView and myAccountEmailField below are bound to different ids and are independent
   * fields, although both are AutofitTextView.
   */
  @NonNull
  public final AutofitTextView emailTextView;

  @NonNull
  public final AutofitTextView geofenceSoundAlertField;

  @NonNull
  public final ImageView geofenceSoundAlertImage;

  @NonNull
  public final SwitchCompat geofenceSoundAlertSwitch;

  @NonNull
  public final RelativeLayout geofenceSoundAlertsRow;

  /**
   * Typed as the project's DrawerHeader class. bind finds it by id only, so a view with id header
   * but of another class fails at the assignment in bind with a ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final DrawerHeader header;

  /**
   * The numbering runs 1, 12, 2, 3, 4, 6, 8 because fields follow the string order of their names,
   * in which "iconImageView12" sorts before "iconImageView2". Every one of them is required by
   * bind.
   */
  @NonNull
  public final ImageView iconImageView1;

  @NonNull
  public final ImageView iconImageView12;

  @NonNull
  public final ImageView iconImageView2;

  @NonNull
  public final ImageView iconImageView3;

  @NonNull
  public final ImageView iconImageView4;

  @NonNull
  public final ImageView iconImageView6;

  @NonNull
  public final ImageView iconImageView8;

  @NonNull
  public final RelativeLayout linksContainer;

  @NonNull
  public final ImageView liveCoachingIcon;

  @NonNull
  public final RelativeLayout liveCoachingRow;

  @NonNull
  public final SwitchCompat liveCoachingSwitch;

  @NonNull
  public final AutofitTextView liveCoachingTitle;

  /**
   * Typed as a text view rather than a Button. Click handling is attached to this view directly,
   * like any other View.
   */
  @NonNull
  public final AutofitTextView logoutButton;

  @NonNull
  public final RelativeLayout logoutRow;

  @NonNull
  public final AutofitTextView measurementTypeTitle;

  @NonNull
  public final AutofitTextView mobileNumberTextView;

  @NonNull
  public final AutofitTextView myAccountAlwaysUseDeviceSpeakerField;

  @NonNull
  public final AutofitTextView myAccountEmailField;

  @NonNull
  public final AutofitTextView myAccountNameField;

  @NonNull
  public final AutofitTextView myAccountPhoneNumberField;

  @NonNull
  public final AutofitTextView myAccountPreferencesSection;

  @NonNull
  public final AutofitTextView myAccountSoundAlertField;

  @NonNull
  public final AutofitTextView myAccountTripStartAlertField;

  @NonNull
  public final AutofitTextView nameTextView;

  @NonNull
  public final AutofitTextView personInforTitle;

  /**
   * This is the only LinearLayout field; most containers here are RelativeLayout. If a container's
   * class changes in the layout, its type must change here, in the constructor and in bind, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout preferencesSectionContainer;

  /**
   * privacyLink, settingsVersion and tocButton are plain AppCompatTextView fields, unlike the many
   * AutofitTextView ones. Changing either kind in the layout needs a matching change of type here.
   */
  @NonNull
  public final AppCompatTextView privacyLink;

  /**
   * These three MaterialButton references are kept apart from the soundAlertSwitch group below.
   * bind looks each one up on its own from the root, so each must be present by itself, and the
   * binding does not relate them to the group.
   */
  @NonNull
  public final MaterialButton safetySoundToggleAlerts;

  @NonNull
  public final MaterialButton safetySoundToggleOff;

  @NonNull
  public final MaterialButton safetySoundToggleOn;

  /**
   * bind's lookups search all descendants of the root, so views nested inside this ScrollView are
   * still found from the root and need no separate search.
   */
  @NonNull
  public final ScrollView scroller;

  /**
   * Typed as the project's SwitchMultiButton view, and bind requires the view with this id to be
   * of that class.
   */
  @NonNull
  public final SwitchMultiButton settingsMeasurementTypeSwitch;

  @NonNull
  public final ImageView settingsSpeedMeasurementIcon;

  @NonNull
  public final AppCompatTextView settingsVersion;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it is the same object as
   * rootView and as the result of getRoot.
   */
  @NonNull
  public final RelativeLayout settingsWholeContainer;

  /**
   * Despite the name, this is a MaterialButtonToggleGroup, not a SwitchCompat. Its selection is
   * read through the toggle group's checked-button methods rather than isChecked.
   */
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
   * A loading-indicator view from the com.wang.avi library. Like every other field it is required,
   * so the layout must contain it even when nothing is loading.
   */
  @NonNull
  public final AVLoadingIndicatorView termsLoadIndicator;

  @NonNull
  public final AppCompatTextView tocButton;

  @NonNull
  public final RelativeLayout uiOverlayRow;

  @NonNull
  public final AutofitTextView uiOverlayRowSubTitle;

  @NonNull
  public final AutofitTextView uiOverlayRowTitle;

  /**
   * The toggle group and the three uiOverlayToggle buttons that follow are separate fields. The
   * binding does not tie them together, so any logic that links a button to the group's selection
   * belongs to the code that reads them.
   */
  @NonNull
  public final MaterialButtonToggleGroup uiOverlayToggle;

  @NonNull
  public final MaterialButton uiOverlayToggleAlways;

  @NonNull
  public final MaterialButton uiOverlayToggleOff;

  @NonNull
  public final MaterialButton uiOverlayToggleOnDuty;

  private MyAccontBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alwaysUseDeviceSpeakerRow,
      @NonNull AutofitTextView calibrateCradleButton, @NonNull ImageView changeLangIcon,
      @NonNull AutofitTextView changeLanguageButton, @NonNull AutofitTextView changePasswordButton,
      @NonNull RelativeLayout changePasswordContainer,
      @NonNull AutofitTextView cradleCalibrateTitle,
      @NonNull RelativeLayout cradleCalibrationContainer,
      @NonNull ImageView cradleCalibrationIndicator, @NonNull ImageView cradleIsInIcon,
      @NonNull SwitchCompat deviceSpeakersSwitch, @NonNull AutofitTextView emailTextView,
      @NonNull AutofitTextView geofenceSoundAlertField, @NonNull ImageView geofenceSoundAlertImage,
      @NonNull SwitchCompat geofenceSoundAlertSwitch,
      @NonNull RelativeLayout geofenceSoundAlertsRow, @NonNull DrawerHeader header,
      @NonNull ImageView iconImageView1, @NonNull ImageView iconImageView12,
      @NonNull ImageView iconImageView2, @NonNull ImageView iconImageView3,
      @NonNull ImageView iconImageView4, @NonNull ImageView iconImageView6,
      @NonNull ImageView iconImageView8, @NonNull RelativeLayout linksContainer,
      @NonNull ImageView liveCoachingIcon, @NonNull RelativeLayout liveCoachingRow,
      @NonNull SwitchCompat liveCoachingSwitch, @NonNull AutofitTextView liveCoachingTitle,
      @NonNull AutofitTextView logoutButton, @NonNull RelativeLayout logoutRow,
      @NonNull AutofitTextView measurementTypeTitle,
      @NonNull AutofitTextView mobileNumberTextView,
      @NonNull AutofitTextView myAccountAlwaysUseDeviceSpeakerField,
      @NonNull AutofitTextView myAccountEmailField, @NonNull AutofitTextView myAccountNameField,
      @NonNull AutofitTextView myAccountPhoneNumberField,
      @NonNull AutofitTextView myAccountPreferencesSection,
      @NonNull AutofitTextView myAccountSoundAlertField,
      @NonNull AutofitTextView myAccountTripStartAlertField,
      @NonNull AutofitTextView nameTextView, @NonNull AutofitTextView personInforTitle,
      @NonNull LinearLayout preferencesSectionContainer, @NonNull AppCompatTextView privacyLink,
      @NonNull MaterialButton safetySoundToggleAlerts,
      @NonNull MaterialButton safetySoundToggleOff, @NonNull MaterialButton safetySoundToggleOn,
      @NonNull ScrollView scroller, @NonNull SwitchMultiButton settingsMeasurementTypeSwitch,
      @NonNull ImageView settingsSpeedMeasurementIcon, @NonNull AppCompatTextView settingsVersion,
      @NonNull RelativeLayout settingsWholeContainer,
      @NonNull MaterialButtonToggleGroup soundAlertSwitch,
      @NonNull RelativeLayout soundAlertsRow,
      @NonNull RelativeLayout speedMeasurementContainer,
      @NonNull RelativeLayout startTripSoundRow, @NonNull SwitchCompat startTripSoundSwitch,
      @NonNull AutofitTextView supportButton, @NonNull RelativeLayout supportContainer,
      @NonNull ImageView supportIcon, @NonNull ImageView supportIcon1,
      @NonNull AutofitTextView teammateLogRequestButton,
      @NonNull RelativeLayout teammateLogRequestContainer,
      @NonNull AVLoadingIndicatorView termsLoadIndicator, @NonNull AppCompatTextView tocButton,
      @NonNull RelativeLayout uiOverlayRow, @NonNull AutofitTextView uiOverlayRowSubTitle,
      @NonNull AutofitTextView uiOverlayRowTitle,
      @NonNull MaterialButtonToggleGroup uiOverlayToggle,
      @NonNull MaterialButton uiOverlayToggleAlways, @NonNull MaterialButton uiOverlayToggleOff,
      @NonNull MaterialButton uiOverlayToggleOnDuty) {
    this.rootView = rootView;
    this.alwaysUseDeviceSpeakerRow = alwaysUseDeviceSpeakerRow;
    this.calibrateCradleButton = calibrateCradleButton;
    this.changeLangIcon = changeLangIcon;
    this.changeLanguageButton = changeLanguageButton;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordContainer = changePasswordContainer;
    this.cradleCalibrateTitle = cradleCalibrateTitle;
    this.cradleCalibrationContainer = cradleCalibrationContainer;
    this.cradleCalibrationIndicator = cradleCalibrationIndicator;
    this.cradleIsInIcon = cradleIsInIcon;
    this.deviceSpeakersSwitch = deviceSpeakersSwitch;
    this.emailTextView = emailTextView;
    this.geofenceSoundAlertField = geofenceSoundAlertField;
    this.geofenceSoundAlertImage = geofenceSoundAlertImage;
    this.geofenceSoundAlertSwitch = geofenceSoundAlertSwitch;
    this.geofenceSoundAlertsRow = geofenceSoundAlertsRow;
    this.header = header;
    this.iconImageView1 = iconImageView1;
    this.iconImageView12 = iconImageView12;
    this.iconImageView2 = iconImageView2;
    this.iconImageView3 = iconImageView3;
    this.iconImageView4 = iconImageView4;
    this.iconImageView6 = iconImageView6;
    this.iconImageView8 = iconImageView8;
    this.linksContainer = linksContainer;
    this.liveCoachingIcon = liveCoachingIcon;
    this.liveCoachingRow = liveCoachingRow;
    this.liveCoachingSwitch = liveCoachingSwitch;
    this.liveCoachingTitle = liveCoachingTitle;
    this.logoutButton = logoutButton;
    this.logoutRow = logoutRow;
    this.measurementTypeTitle = measurementTypeTitle;
    this.mobileNumberTextView = mobileNumberTextView;
    this.myAccountAlwaysUseDeviceSpeakerField = myAccountAlwaysUseDeviceSpeakerField;
    this.myAccountEmailField = myAccountEmailField;
    this.myAccountNameField = myAccountNameField;
    this.myAccountPhoneNumberField = myAccountPhoneNumberField;
    this.myAccountPreferencesSection = myAccountPreferencesSection;
    this.myAccountSoundAlertField = myAccountSoundAlertField;
    this.myAccountTripStartAlertField = myAccountTripStartAlertField;
    this.nameTextView = nameTextView;
    this.personInforTitle = personInforTitle;
    this.preferencesSectionContainer = preferencesSectionContainer;
    this.privacyLink = privacyLink;
    this.safetySoundToggleAlerts = safetySoundToggleAlerts;
    this.safetySoundToggleOff = safetySoundToggleOff;
    this.safetySoundToggleOn = safetySoundToggleOn;
    this.scroller = scroller;
    this.settingsMeasurementTypeSwitch = settingsMeasurementTypeSwitch;
    this.settingsSpeedMeasurementIcon = settingsSpeedMeasurementIcon;
    this.settingsVersion = settingsVersion;
    this.settingsWholeContainer = settingsWholeContainer;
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
    this.termsLoadIndicator = termsLoadIndicator;
    this.tocButton = tocButton;
    this.uiOverlayRow = uiOverlayRow;
    this.uiOverlayRowSubTitle = uiOverlayRowSubTitle;
    this.uiOverlayRowTitle = uiOverlayRowTitle;
    this.uiOverlayToggle = uiOverlayToggle;
    this.uiOverlayToggleAlways = uiOverlayToggleAlways;
    this.uiOverlayToggleOff = uiOverlayToggleOff;
    this.uiOverlayToggleOnDuty = uiOverlayToggleOnDuty;
  }

  /**
   * Implements ViewBinding. The RelativeLayout return type lets callers use the root without a
   * cast, for example when handing it to a parent or returning it as a fragment's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_* attributes
   * are not turned into LayoutParams, and a later plain addView gives the root the parent's
   * default params instead.
   */
  @NonNull
  public static MyAccontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When a required id is absent, it throws the same
   * NullPointerException as bind.
   */
  @NonNull
  public static MyAccontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still passed so the root's layout_* attributes become LayoutParams suited to it. Attaching
    // is done below, because LayoutInflater returns the parent rather than the new view when it
    // attaches, and bind needs the new view.
    View root = inflater.inflate(R.layout.my_accont, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because the new view is
    // added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws for a missing id, the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Takes any view already inflated from the my_accont layout and checks it in seventy-one id
   * lookups, in field-name order, building the binding only if all of them succeed. The root must
   * be a ViewGroup for any lookup to succeed, and a RelativeLayout for the cast into
   * settingsWholeContainer.
   */
  @NonNull
  public static MyAccontBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that,
    // after a break, the error path still knows which id was missing.
    int id;
    // The labeled block works as a forward jump: any break missingId skips the return and lands on
    // the error lines after the block. Only the first missing id is reported, and later ids are
    // never tried. For example, if alwaysUseDeviceSpeakerRow and calibrateCradleButton are found
    // but changeLangIcon is not, id is left as R.id.changeLangIcon and the exception names that
    // id.
    missingId: {
      id = R.id.alwaysUseDeviceSpeakerRow;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when nothing matches, or when the root is not a ViewGroup, in which case
      // this first lookup fails. Its generic result is cast to the declared type at this
      // assignment, so a view with the right id but the wrong class throws ClassCastException here
      // instead of reaching the break. If an id appears twice, the match under the earliest child
      // wins.
      RelativeLayout alwaysUseDeviceSpeakerRow = ViewBindings.findChildViewById(rootView, id);
      if (alwaysUseDeviceSpeakerRow == null) {
        break missingId;
      }

      id = R.id.calibrateCradleButton;
      AutofitTextView calibrateCradleButton = ViewBindings.findChildViewById(rootView, id);
      if (calibrateCradleButton == null) {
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

      id = R.id.changePasswordButton;
      AutofitTextView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changePasswordContainer;
      RelativeLayout changePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.cradleCalibrateTitle;
      AutofitTextView cradleCalibrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cradleCalibrateTitle == null) {
        break missingId;
      }

      id = R.id.cradleCalibrationContainer;
      RelativeLayout cradleCalibrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (cradleCalibrationContainer == null) {
        break missingId;
      }

      id = R.id.cradleCalibrationIndicator;
      ImageView cradleCalibrationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cradleCalibrationIndicator == null) {
        break missingId;
      }

      id = R.id.cradleIsInIcon;
      ImageView cradleIsInIcon = ViewBindings.findChildViewById(rootView, id);
      if (cradleIsInIcon == null) {
        break missingId;
      }

      id = R.id.deviceSpeakersSwitch;
      SwitchCompat deviceSpeakersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeakersSwitch == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AutofitTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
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

      // header is checked like any other view: only its presence is tested here, and its class is
      // enforced by the cast at the assignment.
      id = R.id.header;
      DrawerHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconImageView1;
      ImageView iconImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView1 == null) {
        break missingId;
      }

      id = R.id.iconImageView12;
      ImageView iconImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView12 == null) {
        break missingId;
      }

      id = R.id.iconImageView2;
      ImageView iconImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView2 == null) {
        break missingId;
      }

      id = R.id.iconImageView3;
      ImageView iconImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView3 == null) {
        break missingId;
      }

      id = R.id.iconImageView4;
      ImageView iconImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView4 == null) {
        break missingId;
      }

      id = R.id.iconImageView6;
      ImageView iconImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView6 == null) {
        break missingId;
      }

      id = R.id.iconImageView8;
      ImageView iconImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView8 == null) {
        break missingId;
      }

      id = R.id.linksContainer;
      RelativeLayout linksContainer = ViewBindings.findChildViewById(rootView, id);
      if (linksContainer == null) {
        break missingId;
      }

      id = R.id.liveCoachingIcon;
      ImageView liveCoachingIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveCoachingIcon == null) {
        break missingId;
      }

      id = R.id.liveCoachingRow;
      RelativeLayout liveCoachingRow = ViewBindings.findChildViewById(rootView, id);
      if (liveCoachingRow == null) {
        break missingId;
      }

      id = R.id.liveCoachingSwitch;
      SwitchCompat liveCoachingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveCoachingSwitch == null) {
        break missingId;
      }

      id = R.id.liveCoachingTitle;
      AutofitTextView liveCoachingTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveCoachingTitle == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      AutofitTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logoutRow;
      RelativeLayout logoutRow = ViewBindings.findChildViewById(rootView, id);
      if (logoutRow == null) {
        break missingId;
      }

      id = R.id.measurementTypeTitle;
      AutofitTextView measurementTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (measurementTypeTitle == null) {
        break missingId;
      }

      id = R.id.mobileNumberTextView;
      AutofitTextView mobileNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.myAccountAlwaysUseDeviceSpeakerField;
      AutofitTextView myAccountAlwaysUseDeviceSpeakerField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAlwaysUseDeviceSpeakerField == null) {
        break missingId;
      }

      id = R.id.myAccountEmailField;
      AutofitTextView myAccountEmailField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountEmailField == null) {
        break missingId;
      }

      id = R.id.myAccountNameField;
      AutofitTextView myAccountNameField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountNameField == null) {
        break missingId;
      }

      id = R.id.myAccountPhoneNumberField;
      AutofitTextView myAccountPhoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (myAccountPhoneNumberField == null) {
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

      id = R.id.nameTextView;
      AutofitTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.personInforTitle;
      AutofitTextView personInforTitle = ViewBindings.findChildViewById(rootView, id);
      if (personInforTitle == null) {
        break missingId;
      }

      id = R.id.preferencesSectionContainer;
      LinearLayout preferencesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferencesSectionContainer == null) {
        break missingId;
      }

      id = R.id.privacyLink;
      AppCompatTextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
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
      AppCompatTextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, because findChildViewById never
      // inspects the root itself. A root of another class throws ClassCastException here, after
      // the fifty-one lookups above have already succeeded. id is not updated on this line, since
      // this step cannot break.
      RelativeLayout settingsWholeContainer = (RelativeLayout) rootView;

      // Typed as a toggle group to match the field, so the view with this id must be a
      // MaterialButtonToggleGroup or the assignment throws.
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

      id = R.id.teammateLogRequestContainer;
      RelativeLayout teammateLogRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (teammateLogRequestContainer == null) {
        break missingId;
      }

      id = R.id.termsLoadIndicator;
      AVLoadingIndicatorView termsLoadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (termsLoadIndicator == null) {
        break missingId;
      }

      id = R.id.tocButton;
      AppCompatTextView tocButton = ViewBindings.findChildViewById(rootView, id);
      if (tocButton == null) {
        break missingId;
      }

      id = R.id.uiOverlayRow;
      RelativeLayout uiOverlayRow = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayRow == null) {
        break missingId;
      }

      id = R.id.uiOverlayRowSubTitle;
      AutofitTextView uiOverlayRowSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayRowSubTitle == null) {
        break missingId;
      }

      id = R.id.uiOverlayRowTitle;
      AutofitTextView uiOverlayRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayRowTitle == null) {
        break missingId;
      }

      id = R.id.uiOverlayToggle;
      MaterialButtonToggleGroup uiOverlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayToggle == null) {
        break missingId;
      }

      id = R.id.uiOverlayToggleAlways;
      MaterialButton uiOverlayToggleAlways = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayToggleAlways == null) {
        break missingId;
      }

      id = R.id.uiOverlayToggleOff;
      MaterialButton uiOverlayToggleOff = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayToggleOff == null) {
        break missingId;
      }

      // This is the last required lookup. Once it succeeds, every local holds a non-null view and
      // the block can return.
      id = R.id.uiOverlayToggleOnDuty;
      MaterialButton uiOverlayToggleOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayToggleOnDuty == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The arguments mirror the constructor's
      // parameter list, and the cast root is passed both first as rootView and later in the list
      // as settingsWholeContainer.
      return new MyAccontBinding((RelativeLayout) rootView, alwaysUseDeviceSpeakerRow,
          calibrateCradleButton, changeLangIcon, changeLanguageButton, changePasswordButton,
          changePasswordContainer, cradleCalibrateTitle, cradleCalibrationContainer,
          cradleCalibrationIndicator, cradleIsInIcon, deviceSpeakersSwitch, emailTextView,
          geofenceSoundAlertField, geofenceSoundAlertImage, geofenceSoundAlertSwitch,
          geofenceSoundAlertsRow, header, iconImageView1, iconImageView12, iconImageView2,
          iconImageView3, iconImageView4, iconImageView6, iconImageView8, linksContainer,
          liveCoachingIcon, liveCoachingRow, liveCoachingSwitch, liveCoachingTitle, logoutButton,
          logoutRow, measurementTypeTitle, mobileNumberTextView,
          myAccountAlwaysUseDeviceSpeakerField, myAccountEmailField, myAccountNameField,
          myAccountPhoneNumberField, myAccountPreferencesSection, myAccountSoundAlertField,
          myAccountTripStartAlertField, nameTextView, personInforTitle,
          preferencesSectionContainer, privacyLink, safetySoundToggleAlerts, safetySoundToggleOff,
          safetySoundToggleOn, scroller, settingsMeasurementTypeSwitch, settingsSpeedMeasurementIcon,
          settingsVersion, settingsWholeContainer, soundAlertSwitch, soundAlertsRow,
          speedMeasurementContainer, startTripSoundRow, startTripSoundSwitch, supportButton,
          supportContainer, supportIcon, supportIcon1, teammateLogRequestButton,
          teammateLogRequestContainer, termsLoadIndicator, tocButton, uiOverlayRow,
          uiOverlayRowSubTitle, uiOverlayRowTitle, uiOverlayToggle, uiOverlayToggleAlways,
          uiOverlayToggleOff, uiOverlayToggleOnDuty);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into a full resource name of the form package:type/entry, ending in, for example,
    // id/changeLangIcon, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the missing view ends the call with this exception. A
    // NullPointerException is used here because every field of the binding is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
