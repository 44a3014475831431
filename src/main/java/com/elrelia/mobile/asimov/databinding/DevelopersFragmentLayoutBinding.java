/*
 * Wraps the inflated developers_fragment_layout view tree and hands callers typed, non-null
 * references to its 69 named child views plus the root ScrollView. Callers enter through one of
 * the two inflate overloads or straight through bind when the view already exists; inflate only
 * builds the tree and delegates to bind. bind looks up every child by resource id in a fixed order
 * and stops at the first one that is absent, turning that id into a readable resource name for the
 * exception. The object is immutable once built, so callers read views off its public final fields
 * and never reassign them.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/**
 * Holds one reference per bound view and exposes the layout's root through the ViewBinding
 * contract. Instances come only from bind, because the constructor is private. That makes every
 * field non-null for the binding's whole lifetime. A new binding is needed for each newly inflated
 * tree, since the references point at one specific set of views.
 */
public final class DevelopersFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView. bind casts the caller's view to ScrollView before storing it here, so a layout
   * whose top element is some other view type fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The 65 AppCompatTextView fields, the three Switch fields and the one LinearLayout field below
   * match the local variable types in bind. Changing a field's type without changing the view in
   * the layout turns into a ClassCastException inside bind, not a compile error.
   */
  @NonNull
  public final AppCompatTextView activityTransition;

  @NonNull
  public final AppCompatTextView changeLanguage;

  @NonNull
  public final AppCompatTextView cradleNotification;

  @NonNull
  public final AppCompatTextView createDeviceMetaMock;

  @NonNull
  public final AppCompatTextView createLandmark;

  @NonNull
  public final AppCompatTextView currentDutyState;

  @NonNull
  public final AppCompatTextView deleteConfigRealmOnError;

  @NonNull
  public final AppCompatTextView deleteDeviceMetaMock;

  @NonNull
  public final AppCompatTextView deleteTokenFromDB;

  @NonNull
  public final AppCompatTextView devBatteryLevel;

  @NonNull
  public final AppCompatTextView devDatabaseBlasterView;

  @NonNull
  public final AppCompatTextView devDeveloperView;

  @NonNull
  public final AppCompatTextView devFixedPosition;

  @NonNull
  public final AppCompatTextView devPlayLocal;

  @NonNull
  public final AppCompatTextView devStartRecording;

  @NonNull
  public final AppCompatTextView devStartTrip;

  @NonNull
  public final AppCompatTextView devVSPProfile;

  @NonNull
  public final AppCompatTextView doNotification;

  @NonNull
  public final AppCompatTextView doOverLayAll;

  @NonNull
  public final AppCompatTextView doOverlay;

  @NonNull
  public final AppCompatTextView doOverlayB;

  @NonNull
  public final AppCompatTextView doTextToSpeech;

  /**
   * Unlike most neighbours this is a Switch, so callers can read or set its checked state and
   * attach a checked-change listener rather than only a click listener.
   */
  @NonNull
  public final Switch drivingScreenDrawLandmarks;

  /**
   * Also a Switch. bind looks it up right after drivingScreenDrawLandmarks, in the same
   * alphabetical order the fields use.
   */
  @NonNull
  public final Switch drivingScreenOverlaySwitch;

  @NonNull
  public final AppCompatTextView dutyStateUiElements;

  @NonNull
  public final AppCompatTextView enableLandmarkProccessing;

  /**
   * The Java name is camelCase but the layout id it comes from is enable_ps_cache_house_keeping.
   * Renaming this field alone does not change which view bind looks up, and the same split applies
   * to nine other fields whose ids use underscores.
   */
  @NonNull
  public final AppCompatTextView enablePsCacheHouseKeeping;

  @NonNull
  public final AppCompatTextView enableShowPrivateDutyPopup;

  @NonNull
  public final AppCompatTextView exportRealm;

  @NonNull
  public final AppCompatTextView generalMapView;

  @NonNull
  public final AppCompatTextView getEncryptionKey;

  @NonNull
  public final AppCompatTextView getMockLandmarks;

  @NonNull
  public final AppCompatTextView getOuHotSpots;

  @NonNull
  public final AppCompatTextView getServerLandmarks;

  /**
   * Bound from R.id.gravity_corrector_state, one of the underscore-style ids, so a search for the
   * field name will not find it in the layout file.
   */
  @NonNull
  public final AppCompatTextView gravityCorrectorState;

  @NonNull
  public final AppCompatTextView initiateFeatureFlagUpdate;

  @NonNull
  public final AppCompatTextView initiateFirebaseUserUpdate;

  @NonNull
  public final AppCompatTextView initiateLogout;

  @NonNull
  public final AppCompatTextView injectHotspotData;

  @NonNull
  public final AppCompatTextView killProcess;

  @NonNull
  public final AppCompatTextView liveFleetFilterLiveState;

  @NonNull
  public final AppCompatTextView mockUserInfoChange;

  @NonNull
  public final AppCompatTextView notificationTest;

  @NonNull
  public final AppCompatTextView notificationTripEventTest;

  @NonNull
  public final AppCompatTextView playSoundAlert;

  @NonNull
  public final AppCompatTextView playSoundsAllLanguages;

  @NonNull
  public final AppCompatTextView preformDriverAwarenessCheck;

  @NonNull
  public final AppCompatTextView preventTripEndMessage;

  @NonNull
  public final AppCompatTextView preventTripModeMessage;

  @NonNull
  public final AppCompatTextView realTimePlotter;

  @NonNull
  public final AppCompatTextView resetAppRaterSeenDate;

  @NonNull
  public final AppCompatTextView resetFTUE;

  @NonNull
  public final AppCompatTextView resetTutorial;

  /**
   * The only LinearLayout among the bound views and the only field that is not a text view or a
   * switch. Code that adds child rows at runtime would add them here.
   */
  @NonNull
  public final LinearLayout screenContainer;

  @NonNull
  public final AppCompatTextView sendLogs;

  @NonNull
  public final AppCompatTextView showAllVehicles;

  @NonNull
  public final AppCompatTextView showAssociatedVehicles;

  @NonNull
  public final AppCompatTextView showBeaconList;

  @NonNull
  public final AppCompatTextView showPendingBeacons;

  @NonNull
  public final AppCompatTextView showRemoteParameterArrivedAlert;

  /**
   * The third and last Switch field. bind resolves it from R.id.simulateGooglePlaySwitch, whose id
   * spelling matches the field name exactly.
   */
  @NonNull
  public final Switch simulateGooglePlaySwitch;

  @NonNull
  public final AppCompatTextView startUserRefreshContinuesly;

  @NonNull
  public final AppCompatTextView syncParameters;

  @NonNull
  public final AppCompatTextView tempDebugActivity;

  @NonNull
  public final AppCompatTextView testStreamType;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView threadsNumber;

  @NonNull
  public final AppCompatTextView ttsButton;

  @NonNull
  public final AppCompatTextView unbundleTrips;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all 69
   * lookups have returned non-null views. Arguments are positional and many share the type
   * AppCompatTextView, so swapping two of them in the call at the end of bind would still compile
   * but wire the wrong views to the fields.
   */
  private DevelopersFragmentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView activityTransition, @NonNull AppCompatTextView changeLanguage,
      @NonNull AppCompatTextView cradleNotification, @NonNull AppCompatTextView createDeviceMetaMock,
      @NonNull AppCompatTextView createLandmark, @NonNull AppCompatTextView currentDutyState,
      @NonNull AppCompatTextView deleteConfigRealmOnError,
      @NonNull AppCompatTextView deleteDeviceMetaMock, @NonNull AppCompatTextView deleteTokenFromDB,
      @NonNull AppCompatTextView devBatteryLevel, @NonNull AppCompatTextView devDatabaseBlasterView,
      @NonNull AppCompatTextView devDeveloperView, @NonNull AppCompatTextView devFixedPosition,
      @NonNull AppCompatTextView devPlayLocal, @NonNull AppCompatTextView devStartRecording,
      @NonNull AppCompatTextView devStartTrip, @NonNull AppCompatTextView devVSPProfile,
      @NonNull AppCompatTextView doNotification, @NonNull AppCompatTextView doOverLayAll,
      @NonNull AppCompatTextView doOverlay, @NonNull AppCompatTextView doOverlayB,
      @NonNull AppCompatTextView doTextToSpeech, @NonNull Switch drivingScreenDrawLandmarks,
      @NonNull Switch drivingScreenOverlaySwitch, @NonNull AppCompatTextView dutyStateUiElements,
      @NonNull AppCompatTextView enableLandmarkProccessing,
      @NonNull AppCompatTextView enablePsCacheHouseKeeping,
      @NonNull AppCompatTextView enableShowPrivateDutyPopup, @NonNull AppCompatTextView exportRealm,
      @NonNull AppCompatTextView generalMapView, @NonNull AppCompatTextView getEncryptionKey,
      @NonNull AppCompatTextView getMockLandmarks, @NonNull AppCompatTextView getOuHotSpots,
      @NonNull AppCompatTextView getServerLandmarks,
      @NonNull AppCompatTextView gravityCorrectorState,
      @NonNull AppCompatTextView initiateFeatureFlagUpdate,
      @NonNull AppCompatTextView initiateFirebaseUserUpdate, @NonNull AppCompatTextView initiateLogout,
      @NonNull AppCompatTextView injectHotspotData, @NonNull AppCompatTextView killProcess,
      @NonNull AppCompatTextView liveFleetFilterLiveState,
      @NonNull AppCompatTextView mockUserInfoChange, @NonNull AppCompatTextView notificationTest,
      @NonNull AppCompatTextView notificationTripEventTest,
      @NonNull AppCompatTextView playSoundAlert, @NonNull AppCompatTextView playSoundsAllLanguages,
      @NonNull AppCompatTextView preformDriverAwarenessCheck,
      @NonNull AppCompatTextView preventTripEndMessage,
      @NonNull AppCompatTextView preventTripModeMessage, @NonNull AppCompatTextView realTimePlotter,
      @NonNull AppCompatTextView resetAppRaterSeenDate, @NonNull AppCompatTextView resetFTUE,
      @NonNull AppCompatTextView resetTutorial, @NonNull LinearLayout screenContainer,
      @NonNull AppCompatTextView sendLogs, @NonNull AppCompatTextView showAllVehicles,
      @NonNull AppCompatTextView showAssociatedVehicles, @NonNull AppCompatTextView showBeaconList,
      @NonNull AppCompatTextView showPendingBeacons,
      @NonNull AppCompatTextView showRemoteParameterArrivedAlert,
      @NonNull Switch simulateGooglePlaySwitch,
      @NonNull AppCompatTextView startUserRefreshContinuesly,
      @NonNull AppCompatTextView syncParameters, @NonNull AppCompatTextView tempDebugActivity,
      @NonNull AppCompatTextView testStreamType, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView threadsNumber, @NonNull AppCompatTextView ttsButton,
      @NonNull AppCompatTextView unbundleTrips) {
    // Plain field assignment with no checks. Non-null status rests wholly on the null tests bind
    // ran before it called this constructor.
    this.rootView = rootView;
    this.activityTransition = activityTransition;
    this.changeLanguage = changeLanguage;
    this.cradleNotification = cradleNotification;
    this.createDeviceMetaMock = createDeviceMetaMock;
    this.createLandmark = createLandmark;
    this.currentDutyState = currentDutyState;
    this.deleteConfigRealmOnError = deleteConfigRealmOnError;
    this.deleteDeviceMetaMock = deleteDeviceMetaMock;
    this.deleteTokenFromDB = deleteTokenFromDB;
    this.devBatteryLevel = devBatteryLevel;
    this.devDatabaseBlasterView = devDatabaseBlasterView;
    this.devDeveloperView = devDeveloperView;
    this.devFixedPosition = devFixedPosition;
    this.devPlayLocal = devPlayLocal;
    this.devStartRecording = devStartRecording;
    this.devStartTrip = devStartTrip;
    this.devVSPProfile = devVSPProfile;
    this.doNotification = doNotification;
    this.doOverLayAll = doOverLayAll;
    this.doOverlay = doOverlay;
    this.doOverlayB = doOverlayB;
    this.doTextToSpeech = doTextToSpeech;
    this.drivingScreenDrawLandmarks = drivingScreenDrawLandmarks;
    this.drivingScreenOverlaySwitch = drivingScreenOverlaySwitch;
    this.dutyStateUiElements = dutyStateUiElements;
    this.enableLandmarkProccessing = enableLandmarkProccessing;
    this.enablePsCacheHouseKeeping = enablePsCacheHouseKeeping;
    this.enableShowPrivateDutyPopup = enableShowPrivateDutyPopup;
    this.exportRealm = exportRealm;
    this.generalMapView = generalMapView;
    this.getEncryptionKey = getEncryptionKey;
    this.getMockLandmarks = getMockLandmarks;
    this.getOuHotSpots = getOuHotSpots;
    this.getServerLandmarks = getServerLandmarks;
    this.gravityCorrectorState = gravityCorrectorState;
    this.initiateFeatureFlagUpdate = initiateFeatureFlagUpdate;
    this.initiateFirebaseUserUpdate = initiateFirebaseUserUpdate;
    this.initiateLogout = initiateLogout;
    this.injectHotspotData = injectHotspotData;
    this.killProcess = killProcess;
    this.liveFleetFilterLiveState = liveFleetFilterLiveState;
    this.mockUserInfoChange = mockUserInfoChange;
    this.notificationTest = notificationTest;
    this.notificationTripEventTest = notificationTripEventTest;
    this.playSoundAlert = playSoundAlert;
    this.playSoundsAllLanguages = playSoundsAllLanguages;
    this.preformDriverAwarenessCheck = preformDriverAwarenessCheck;
    this.preventTripEndMessage = preventTripEndMessage;
    this.preventTripModeMessage = preventTripModeMessage;
    this.realTimePlotter = realTimePlotter;
    this.resetAppRaterSeenDate = resetAppRaterSeenDate;
    this.resetFTUE = resetFTUE;
    this.resetTutorial = resetTutorial;
    this.screenContainer = screenContainer;
    this.sendLogs = sendLogs;
    this.showAllVehicles = showAllVehicles;
    this.showAssociatedVehicles = showAssociatedVehicles;
    this.showBeaconList = showBeaconList;
    this.showPendingBeacons = showPendingBeacons;
    this.showRemoteParameterArrivedAlert = showRemoteParameterArrivedAlert;
    this.simulateGooglePlaySwitch = simulateGooglePlaySwitch;
    this.startUserRefreshContinuesly = startUserRefreshContinuesly;
    this.syncParameters = syncParameters;
    this.tempDebugActivity = tempDebugActivity;
    this.testStreamType = testStreamType;
    this.textView = textView;
    this.threadsNumber = threadsNumber;
    this.ttsButton = ttsButton;
    this.unbundleTrips = unbundleTrips;
  }

  /**
   * Required by ViewBinding. It returns the ScrollView that bind received, which is the view a
   * fragment should return from its view-creation callback.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root's layout params are then not
   * derived from any container, which suits callers that place the view themselves.
   */
  @NonNull
  public static DevelopersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. If attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly with no guard.
   */
  @NonNull
  public static DevelopersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose even when attachToParent is true. With a non-null parent,
    // LayoutInflater still builds layout params from it, but it returns the inflated root itself
    // instead of the parent. bind needs that root, because with attach set to true the return
    // value would be the parent and the ScrollView cast would fail.
    View root = inflater.inflate(R.layout.developers_fragment_layout, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own top view. The
    // end result matches letting the inflater attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookup and failure reporting happen in bind. A layout missing any required id
    // therefore throws here before inflate returns, and the view may by then already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Takes a view tree that already exists, for example one inflated elsewhere, and resolves every
   * required child. It returns a fully populated binding or throws; it never returns a partial
   * result.
   */
  @NonNull
  public static DevelopersFragmentLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id of the lookup that failed after
    // a break. The code after the block reads it to name the missing view.
    int id;
    // Each lookup that returns null breaks out of this block. The only normal exit is the return
    // at its end, so falling past the block always means a required view was not found.
    missingId: {
      // ViewBindings.findChildViewById is generic in its return type. The type of the local
      // variable decides the cast, so a view with this id but a different class throws
      // ClassCastException here rather than returning null.
      id = R.id.activityTransition;
      AppCompatTextView activityTransition = ViewBindings.findChildViewById(rootView, id);
      if (activityTransition == null) {
        break missingId;
      }

      // Same pattern as above. id is updated before each lookup, so if activityTransition exists
      // but changeLanguage does not, the break leaves id equal to R.id.changeLanguage and the
      // exception names that entry.
      id = R.id.changeLanguage;
      AppCompatTextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.cradleNotification;
      AppCompatTextView cradleNotification = ViewBindings.findChildViewById(rootView, id);
      if (cradleNotification == null) {
        break missingId;
      }

      id = R.id.createDeviceMetaMock;
      AppCompatTextView createDeviceMetaMock = ViewBindings.findChildViewById(rootView, id);
      if (createDeviceMetaMock == null) {
        break missingId;
      }

      id = R.id.createLandmark;
      AppCompatTextView createLandmark = ViewBindings.findChildViewById(rootView, id);
      if (createLandmark == null) {
        break missingId;
      }

      id = R.id.currentDutyState;
      AppCompatTextView currentDutyState = ViewBindings.findChildViewById(rootView, id);
      if (currentDutyState == null) {
        break missingId;
      }

      // Lookups run in the field declaration order and stop at the first miss. A layout missing
      // several views therefore reports only the earliest one in this sequence, and after fixing
      // it the next missing one surfaces on the following run.
      id = R.id.deleteConfigRealmOnError;
      AppCompatTextView deleteConfigRealmOnError = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfigRealmOnError == null) {
        break missingId;
      }

      id = R.id.deleteDeviceMetaMock;
      AppCompatTextView deleteDeviceMetaMock = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceMetaMock == null) {
        break missingId;
      }

      id = R.id.deleteTokenFromDB;
      AppCompatTextView deleteTokenFromDB = ViewBindings.findChildViewById(rootView, id);
      if (deleteTokenFromDB == null) {
        break missingId;
      }

      id = R.id.devBatteryLevel;
      AppCompatTextView devBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (devBatteryLevel == null) {
        break missingId;
      }

      id = R.id.devDatabaseBlasterView;
      AppCompatTextView devDatabaseBlasterView = ViewBindings.findChildViewById(rootView, id);
      if (devDatabaseBlasterView == null) {
        break missingId;
      }

      id = R.id.devDeveloperView;
      AppCompatTextView devDeveloperView = ViewBindings.findChildViewById(rootView, id);
      if (devDeveloperView == null) {
        break missingId;
      }

      id = R.id.devFixedPosition;
      AppCompatTextView devFixedPosition = ViewBindings.findChildViewById(rootView, id);
      if (devFixedPosition == null) {
        break missingId;
      }

      id = R.id.devPlayLocal;
      AppCompatTextView devPlayLocal = ViewBindings.findChildViewById(rootView, id);
      if (devPlayLocal == null) {
        break missingId;
      }

      id = R.id.devStartRecording;
      AppCompatTextView devStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (devStartRecording == null) {
        break missingId;
      }

      id = R.id.devStartTrip;
      AppCompatTextView devStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (devStartTrip == null) {
        break missingId;
      }

      id = R.id.devVSPProfile;
      AppCompatTextView devVSPProfile = ViewBindings.findChildViewById(rootView, id);
      if (devVSPProfile == null) {
        break missingId;
      }

      id = R.id.doNotification;
      AppCompatTextView doNotification = ViewBindings.findChildViewById(rootView, id);
      if (doNotification == null) {
        break missingId;
      }

      id = R.id.doOverLayAll;
      AppCompatTextView doOverLayAll = ViewBindings.findChildViewById(rootView, id);
      if (doOverLayAll == null) {
        break missingId;
      }

      id = R.id.doOverlay;
      AppCompatTextView doOverlay = ViewBindings.findChildViewById(rootView, id);
      if (doOverlay == null) {
        break missingId;
      }

      id = R.id.doOverlayB;
      AppCompatTextView doOverlayB = ViewBindings.findChildViewById(rootView, id);
      if (doOverlayB == null) {
        break missingId;
      }

      id = R.id.doTextToSpeech;
      AppCompatTextView doTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (doTextToSpeech == null) {
        break missingId;
      }

      // Typed as Switch, so this id must belong to a Switch or a subclass in the layout. A plain
      // text view with this id would fail with ClassCastException instead of the missing-view
      // message.
      id = R.id.drivingScreenDrawLandmarks;
      Switch drivingScreenDrawLandmarks = ViewBindings.findChildViewById(rootView, id);
      if (drivingScreenDrawLandmarks == null) {
        break missingId;
      }

      id = R.id.drivingScreenOverlaySwitch;
      Switch drivingScreenOverlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (drivingScreenOverlaySwitch == null) {
        break missingId;
      }

      id = R.id.dutyStateUiElements;
      AppCompatTextView dutyStateUiElements = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateUiElements == null) {
        break missingId;
      }

      id = R.id.enableLandmarkProccessing;
      AppCompatTextView enableLandmarkProccessing = ViewBindings.findChildViewById(rootView, id);
      if (enableLandmarkProccessing == null) {
        break missingId;
      }

      // The id uses underscores while the local variable and field are camelCase. The lookup
      // follows R.id, not the Java name, so renaming in the layout requires changing this line.
      id = R.id.enable_ps_cache_house_keeping;
      AppCompatTextView enablePsCacheHouseKeeping = ViewBindings.findChildViewById(rootView, id);
      if (enablePsCacheHouseKeeping == null) {
        break missingId;
      }

      id = R.id.enableShowPrivateDutyPopup;
      AppCompatTextView enableShowPrivateDutyPopup = ViewBindings.findChildViewById(rootView, id);
      if (enableShowPrivateDutyPopup == null) {
        break missingId;
      }

      id = R.id.exportRealm;
      AppCompatTextView exportRealm = ViewBindings.findChildViewById(rootView, id);
      if (exportRealm == null) {
        break missingId;
      }

      id = R.id.generalMapView;
      AppCompatTextView generalMapView = ViewBindings.findChildViewById(rootView, id);
      if (generalMapView == null) {
        break missingId;
      }

      id = R.id.getEncryptionKey;
      AppCompatTextView getEncryptionKey = ViewBindings.findChildViewById(rootView, id);
      if (getEncryptionKey == null) {
        break missingId;
      }

      id = R.id.getMockLandmarks;
      AppCompatTextView getMockLandmarks = ViewBindings.findChildViewById(rootView, id);
      if (getMockLandmarks == null) {
        break missingId;
      }

      id = R.id.getOuHotSpots;
      AppCompatTextView getOuHotSpots = ViewBindings.findChildViewById(rootView, id);
      if (getOuHotSpots == null) {
        break missingId;
      }

      id = R.id.getServerLandmarks;
      AppCompatTextView getServerLandmarks = ViewBindings.findChildViewById(rootView, id);
      if (getServerLandmarks == null) {
        break missingId;
      }

      // Another underscore-style id. Its position in the sequence still follows the field's
      // camelCase name, which is why it comes right after getServerLandmarks.
      id = R.id.gravity_corrector_state;
      AppCompatTextView gravityCorrectorState = ViewBindings.findChildViewById(rootView, id);
      if (gravityCorrectorState == null) {
        break missingId;
      }

      id = R.id.initiate_feature_flag_update;
      AppCompatTextView initiateFeatureFlagUpdate = ViewBindings.findChildViewById(rootView, id);
      if (initiateFeatureFlagUpdate == null) {
        break missingId;
      }

      id = R.id.initiate_firebase_user_update;
      AppCompatTextView initiateFirebaseUserUpdate = ViewBindings.findChildViewById(rootView, id);
      if (initiateFirebaseUserUpdate == null) {
        break missingId;
      }

      id = R.id.initiateLogout;
      AppCompatTextView initiateLogout = ViewBindings.findChildViewById(rootView, id);
      if (initiateLogout == null) {
        break missingId;
      }

      id = R.id.injectHotspotData;
      AppCompatTextView injectHotspotData = ViewBindings.findChildViewById(rootView, id);
      if (injectHotspotData == null) {
        break missingId;
      }

      id = R.id.killProcess;
      AppCompatTextView killProcess = ViewBindings.findChildViewById(rootView, id);
      if (killProcess == null) {
        break missingId;
      }

      id = R.id.liveFleetFilterLiveState;
      AppCompatTextView liveFleetFilterLiveState = ViewBindings.findChildViewById(rootView, id);
      if (liveFleetFilterLiveState == null) {
        break missingId;
      }

      id = R.id.mockUserInfoChange;
      AppCompatTextView mockUserInfoChange = ViewBindings.findChildViewById(rootView, id);
      if (mockUserInfoChange == null) {
        break missingId;
      }

      id = R.id.notificationTest;
      AppCompatTextView notificationTest = ViewBindings.findChildViewById(rootView, id);
      if (notificationTest == null) {
        break missingId;
      }

      id = R.id.notificationTripEventTest;
      AppCompatTextView notificationTripEventTest = ViewBindings.findChildViewById(rootView, id);
      if (notificationTripEventTest == null) {
        break missingId;
      }

      // Underscore-style id. It sits between notificationTripEventTest and playSoundsAllLanguages
      // because the ordering uses field names, not raw ids.
      id = R.id.play_sound_alert;
      AppCompatTextView playSoundAlert = ViewBindings.findChildViewById(rootView, id);
      if (playSoundAlert == null) {
        break missingId;
      }

      id = R.id.playSoundsAllLanguages;
      AppCompatTextView playSoundsAllLanguages = ViewBindings.findChildViewById(rootView, id);
      if (playSoundsAllLanguages == null) {
        break missingId;
      }

      id = R.id.preformDriverAwarenessCheck;
      AppCompatTextView preformDriverAwarenessCheck = ViewBindings.findChildViewById(rootView, id);
      if (preformDriverAwarenessCheck == null) {
        break missingId;
      }

      id = R.id.preventTripEndMessage;
      AppCompatTextView preventTripEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (preventTripEndMessage == null) {
        break missingId;
      }

      id = R.id.preventTripModeMessage;
      AppCompatTextView preventTripModeMessage = ViewBindings.findChildViewById(rootView, id);
      if (preventTripModeMessage == null) {
        break missingId;
      }

      id = R.id.real_time_plotter;
      AppCompatTextView realTimePlotter = ViewBindings.findChildViewById(rootView, id);
      if (realTimePlotter == null) {
        break missingId;
      }

      id = R.id.resetAppRaterSeenDate;
      AppCompatTextView resetAppRaterSeenDate = ViewBindings.findChildViewById(rootView, id);
      if (resetAppRaterSeenDate == null) {
        break missingId;
      }

      id = R.id.resetFTUE;
      AppCompatTextView resetFTUE = ViewBindings.findChildViewById(rootView, id);
      if (resetFTUE == null) {
        break missingId;
      }

      id = R.id.reset_tutorial;
      AppCompatTextView resetTutorial = ViewBindings.findChildViewById(rootView, id);
      if (resetTutorial == null) {
        break missingId;
      }

      // The one LinearLayout lookup. If the layout declares this id on some other ViewGroup type,
      // the generic cast fails here even though a view with the id exists.
      id = R.id.screenContainer;
      LinearLayout screenContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContainer == null) {
        break missingId;
      }

      id = R.id.sendLogs;
      AppCompatTextView sendLogs = ViewBindings.findChildViewById(rootView, id);
      if (sendLogs == null) {
        break missingId;
      }

      id = R.id.showAllVehicles;
      AppCompatTextView showAllVehicles = ViewBindings.findChildViewById(rootView, id);
      if (showAllVehicles == null) {
        break missingId;
      }

      id = R.id.showAssociatedVehicles;
      AppCompatTextView showAssociatedVehicles = ViewBindings.findChildViewById(rootView, id);
      if (showAssociatedVehicles == null) {
        break missingId;
      }

      id = R.id.showBeaconList;
      AppCompatTextView showBeaconList = ViewBindings.findChildViewById(rootView, id);
      if (showBeaconList == null) {
        break missingId;
      }

      id = R.id.showPendingBeacons;
      AppCompatTextView showPendingBeacons = ViewBindings.findChildViewById(rootView, id);
      if (showPendingBeacons == null) {
        break missingId;
      }

      // The longest underscore-style id. A typo in the layout's version of it would surface as
      // this lookup returning null and the exception naming show_remote_parameter_arrived_alert.
      id = R.id.show_remote_parameter_arrived_alert;
      AppCompatTextView showRemoteParameterArrivedAlert = ViewBindings.findChildViewById(rootView, id);
      if (showRemoteParameterArrivedAlert == null) {
        break missingId;
      }

      // The last of the three Switch lookups, with the same type rule as the other two.
      id = R.id.simulateGooglePlaySwitch;
      Switch simulateGooglePlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (simulateGooglePlaySwitch == null) {
        break missingId;
      }

      id = R.id.startUserRefreshContinuesly;
      AppCompatTextView startUserRefreshContinuesly = ViewBindings.findChildViewById(rootView, id);
      if (startUserRefreshContinuesly == null) {
        break missingId;
      }

      id = R.id.sync_parameters;
      AppCompatTextView syncParameters = ViewBindings.findChildViewById(rootView, id);
      if (syncParameters == null) {
        break missingId;
      }

      id = R.id.tempDebugActivity;
      AppCompatTextView tempDebugActivity = ViewBindings.findChildViewById(rootView, id);
      if (tempDebugActivity == null) {
        break missingId;
      }

      id = R.id.test_stream_type;
      AppCompatTextView testStreamType = ViewBindings.findChildViewById(rootView, id);
      if (testStreamType == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.threadsNumber;
      AppCompatTextView threadsNumber = ViewBindings.findChildViewById(rootView, id);
      if (threadsNumber == null) {
        break missingId;
      }

      id = R.id.ttsButton;
      AppCompatTextView ttsButton = ViewBindings.findChildViewById(rootView, id);
      if (ttsButton == null) {
        break missingId;
      }

      // Final required lookup. Passing this null check means all 69 child views were found with
      // compatible types.
      id = R.id.unbundleTrips;
      AppCompatTextView unbundleTrips = ViewBindings.findChildViewById(rootView, id);
      if (unbundleTrips == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast requires the caller's rootView to be a
      // ScrollView, which holds when it came from inflate with this layout but not for an
      // arbitrary view passed straight to bind.
      return new DevelopersFragmentLayoutBinding((ScrollView) rootView, activityTransition,
          changeLanguage, cradleNotification, createDeviceMetaMock, createLandmark,
          currentDutyState, deleteConfigRealmOnError, deleteDeviceMetaMock, deleteTokenFromDB,
          devBatteryLevel, devDatabaseBlasterView, devDeveloperView, devFixedPosition, devPlayLocal,
          devStartRecording, devStartTrip, devVSPProfile, doNotification, doOverLayAll, doOverlay,
          doOverlayB, doTextToSpeech, drivingScreenDrawLandmarks, drivingScreenOverlaySwitch,
          dutyStateUiElements, enableLandmarkProccessing, enablePsCacheHouseKeeping,
          enableShowPrivateDutyPopup, exportRealm, generalMapView, getEncryptionKey, getMockLandmarks,
          getOuHotSpots, getServerLandmarks, gravityCorrectorState, initiateFeatureFlagUpdate,
          initiateFirebaseUserUpdate, initiateLogout, injectHotspotData, killProcess,
          liveFleetFilterLiveState, mockUserInfoChange, notificationTest, notificationTripEventTest,
          playSoundAlert, playSoundsAllLanguages, preformDriverAwarenessCheck,
          preventTripEndMessage, preventTripModeMessage, realTimePlotter, resetAppRaterSeenDate,
          resetFTUE, resetTutorial, screenContainer, sendLogs, showAllVehicles,
          showAssociatedVehicles, showBeaconList, showPendingBeacons,
          showRemoteParameterArrivedAlert, simulateGooglePlaySwitch, startUserRefreshContinuesly,
          syncParameters, tempDebugActivity, testStreamType, textView, threadsNumber, ttsButton,
          unbundleTrips);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry form, so the
    // message names a layout entry rather than an opaque integer. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name of the missing view, so callers
    // catching a lookup failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
