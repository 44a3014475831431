/*
 * Runs the in-trip driving display by turning data-layer (Dal) updates into calls on DrivingViewB.
 * When the screen is shown it sets the window's keep-screen-on flag and the initial duty mode. On
 * resume it styles the host activity, subscribes to the Dal for trip state, safety score, rest
 * alert, driving event, connectivity, battery and position updates, and asks the Dal to push
 * current values for several types. update() is delivered on the UI thread and drives the speed
 * readout, speeding banner, safety gauge, coffee-cup prompts, event list and top popups, keeping
 * isInSpeedingEvent, restAlertInformState and currentDutyState between calls. View callbacks end
 * the trip, open the settings sheet or change duty mode, which can notify the server.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.DAL.RestAlertDalData
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.SpeedView
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationManager
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.be.ed.speed.SpeedIdentification
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitStatus
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import com.elrelia.mobile.asimov.domain.DrivingEventType
import com.elrelia.mobile.asimov.domain.TripState
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.RestAlertInformState
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.events.DrivingEvent
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.utilities.DeviceHelper
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.views.main.newui.DrivingViewB
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason

import kotlinx.coroutines.Job

/**
 * Implements DalUpdatableInterface so the Dal can call update(). hostingActivity is lateinit and
 * must be assigned before createView, onResume or any callback that reads it.
 */
class DrivingScreenB : Screen<DrivingViewB>(), DalUpdatableInterface {
    companion object {
        @JvmField
        var CLASS_TAG: String = DrivingScreenB::class.java.getName()
    }

    /**
     * Set to true when a Speeding driving event starts and back to false when the speed status
     * returns to NORMAL. It is passed to the theme switches so the speed view keeps its speeding
     * look when the theme changes.
     */
    private var isInSpeedingEvent = false

    // region Members
    lateinit var hostingActivity: SharedScreenBehavior
    /**
     * Resolved once, at construction, from the root injector. Later uses check it for null before
     * starting the state updater or reading the trip start timestamp.
     */
    private val trip = DI.getRootInjector().getInstance(Trip::class.java)
    private val androidSensorsProvider: AndroidSensorsProvider = DI.getRootInjector().getInstance(AndroidSensorsProvider::class.java)
    private val mNotificationPublisher: InAppNotificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)
    private val mSpeedIdentification: SpeedIdentification = DI.getRootInjector().getInstance(SpeedIdentification::class.java)
    /**
     * Refers to the helper object itself rather than an injected instance.
     */
    private val restAlertHelper = RestAlertHandlerHelper

    // Constants for safety score conversion
    private val greenValue = 36.0
    /**
     * Severity thresholds for the safety score: up to 36 is GREEN, up to 60 is YELLOW, and above
     * that is RED.
     */
    private val yellowValue = 60.0
    /**
     * Top of the gauge scale: any score at or above 86 pins the gauge at 178 degrees, and
     * convertScoreToArcDegrees uses this value as the end of its input range.
     */
    private val redValue = 86.0
    /**
     * Only passed into the DrivingViewB constructor.
     */
    private val baseGreenValue = 50f

    /**
     * Null until onShow calls setDutyMode. setDutyMode ignores a request for the state already
     * held, and onDutyModeClicked only offers the change dialog while this is OnDuty.
     */
    var currentDutyState: MobileDutyStateEnum? = null

    /**
     * Last rest-alert phase shown to the user, so a repeated phase is not shown again. resetStates
     * sets it back to null on show and on trip start, which lets the same phase appear again in a
     * new session.
     */
    var restAlertInformState: RestAlertInformState? = null
    /**
     * Selects the status bar colours and duty button images, and decides which way
     * checkBrightnessForDarkMode switches the view.
     */
    var isDarkMode: Boolean = false
    // endregion Members

    // region VisibleScreen
    override fun createView(context: Context): DrivingViewB? {
        // The insets come from the host activity, so hostingActivity has to be set before the view
        // is created.
        return DrivingViewB(context, baseGreenValue,hostingActivity.getCachedInsetsValues())
    }

    // endregion VisibleScreen

    // region ActivityAndScreensLifeCycles
    override fun onShow(context: Context?) {
        super.onShow(context)
        // Clears the stored rest-alert phase so the first alert after showing is displayed even if
        // it repeats the previous phase.
        resetStates()
        // Motorcycle users let the screen sleep; everyone else keeps it awake while this screen is
        // visible, and onHide and onTripFinished clear the flag again.
        if (Configurator.get().getBoolean("isMotorcycle")) {
            getActivity().getWindow().clearFlags(FLAG_KEEP_SCREEN_ON)
        } else {
            getActivity().getWindow().addFlags(FLAG_KEEP_SCREEN_ON)
        }

        if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
            getView()?.handleDigitalEdgeUiMode()
        }

        // init duty state
        val currentDutyStateFromServer = MobileDutyStatusModel.getDutyMode()
        // Maps the server's duty value to the enum. Anything other than Personal or Passenger,
        // including an unrecognised value, falls back to OnDuty. Passing false means this start-up
        // sync is never sent back to the server.
        if (currentDutyStateFromServer == MobileDutyStateEnum.Personal.serverEnum) {
            setDutyMode(MobileDutyStateEnum.Personal, false)
        } else if (currentDutyStateFromServer == MobileDutyStateEnum.Passenger.serverEnum) {
            setDutyMode(MobileDutyStateEnum.Passenger, false)
        } else {
            setDutyMode(MobileDutyStateEnum.OnDuty, false)
        }
    }

    override fun onResume(context: Context?) {
        super.onResume(context)
        hostingActivity.updateToolBarsByScreen(ScreensType.DrivingB,null)
        // The same colour pair is applied again in onSettingsWasSwipedToDismiss to restore the bar
        // after the settings sheet closes.
        hostingActivity.setStatusBarColor(if (isDarkMode) "#203654" else "#CFE9FF")
        hostingActivity.configureScreenContainerSizeForDrivingScreen()
        hostingActivity.hideSettingsButton()
        if (trip != null) {
            trip.startTripStateUpdater()
        }
        // Subscribes before asking the Dal for current values, so values delivered in response to
        // requestDalUpdates can reach update().
        registerToDalEvents()
        requestDalUpdates()
        val screenBrightnessLevel = DeviceHelper.getScreenBrightnessLevel(context)
        // The brightness is checked here once on resume, and again on every TripStateUpdate.
        checkBrightnessForDarkMode(screenBrightnessLevel)
    }

    override fun onHide(context: Context?) {
        super.onHide(context)
        // Clears the flag and unsubscribes so no Dal updates reach this screen while it is hidden;
        // onResume subscribes again.
        getActivity().getWindow().clearFlags(FLAG_KEEP_SCREEN_ON)
        Dal.getInstance().unregister(this)
    }

    /**
     * Tears down in this order: drop the Dal subscription, release the view, cancel any pending
     * animation timer job, then restore the status bar colour from a resource.
     */
    override fun onDestroy() {
        Dal.getInstance().unregister(this)
        if (getView() != null) {
            getView()!!.onDestroy()
        }
        if (lottieAnimationCancelTimerJob != null) {
            lottieAnimationCancelTimerJob!!.cancel()
        }
        lottieAnimationCancelTimerJob = null
        hostingActivity.setStatusBarColor(R.color.new_gradient_top_color)
    }

    /**
     * Returns true in every case. The only visible effect is closing the in-trip settings sheet
     * when it is open.
     */
    override fun handleBack(): Boolean {
        if (getView() != null && getView()!!.isInTripSettingsShown()) {
            getView()!!.hideSettingsBottomSheet()
        }
        return true
    }

    // endregion ActivityAndScreensLifeCycles

    // region BottomNavigationBar Clicks
    override fun getClassTag(): String {
        return CLASS_TAG
    }

    // endregion BottomNavigationBar Clicks

    // region Dal Updates
    override fun update(ddte: DalDataTypeEnum?, arg: Any?) {
        // Each branch casts arg to the payload type of its data type, so a payload of another type
        // throws ClassCastException. The branches run on the UI thread because of
        // returnCallbackMethod.
        when (ddte) {
            DalDataTypeEnum.TripStateUpdate -> {
                val screenBrightnessLevel = DeviceHelper.getScreenBrightnessLevel(
                    hostingActivity as Context
                )
                checkBrightnessForDarkMode(screenBrightnessLevel)
                val hasFix = androidSensorsProvider.hasGpsFix()
                val tripUpdate = arg as TripState
                // Negative speeds are clamped to 0 before conversion to Int.
                var speed = (if (tripUpdate.currentSpeed > 0) tripUpdate.currentSpeed else 0).toInt()
                // Without a GPS fix, and outside playback mode, the view receives -1 instead of
                // the measured speed. Logging happens only when the raw speed differs from
                // speedForLog, so a steady speed does not log on every update.
                if (!hasFix && !Configurator.get().getBoolean("isInPlaybackMode")) {
                    if (speedForLog != speed) {
                        // The raw speed is stored here, not the -1 shown in the no-fix case, so
                        // losing the fix at an unchanged speed is not logged again.
                        speedForLog = speed
                        FeatureLogger.log(
                            FeatureLoggerType.DrivingScreen,
                            getTAG(this),
                            "hasGpsFix [false], setting speed [-1] in ui"
                        )
                    }
                    speed = -1
                    if (getView() != null) {
                        getView()!!.updateSpeed(speed, tripUpdate)
                    }
                } else {
                    if (speedForLog != speed) {
                        speedForLog = speed
                        FeatureLogger.log(
                            FeatureLoggerType.DrivingScreen,
                            getTAG(this),
                            "hasGpsFix [true], setting speed [$speed] in ui"
                        )
                    }
                    if (getView() != null) {
                        getView()!!.updateSpeed(speed, tripUpdate)
                    }
                }
                if (Configurator.get().getBoolean("blindProfile")) {
                    // Blind drivers should not get lottie animations
                    return
                }

                // Banners only change when the Dal allows sound for this speed-limit type.
                // SPEEEDING and OVER_LIMIT both show the limit truncated to Int. NORMAL clears the
                // speeding flag, restores the speed view and hides the banner.
                if (Dal.getInstance().canPlaySound(tripUpdate.speedLimitType)) {
                    when (mSpeedIdentification.status) {
                        SpeedLimitStatus.SPEEEDING -> {
                            if (getView() != null) {
                                getView()!!.showCheckYourSpeed(tripUpdate.speedLimit.toInt())
                            }
                        }

                        SpeedLimitStatus.OVER_LIMIT -> {
                            if (getView() != null) {
                                getView()!!.showCheckYourSpeed(tripUpdate.speedLimit.toInt())
                            }
                        }

                        SpeedLimitStatus.NORMAL -> {
                            isInSpeedingEvent = false
                            getView()?.speedViewSpeedingEventOver(isDarkMode)
                            getView()?.hideCheckYourSpeed()
                        }
                    }
                }
            }
            // Example: a score of 50 maps to 50/86*178 ≈ 103.5 degrees with YELLOW, 20 maps to ≈
            // 41.4 degrees with GREEN, and 70 maps to ≈ 144.9 degrees with RED. Scores of 0 or
            // below return early with 0 degrees and NONE, and scores of 86 or above return early
            // with 178 degrees and RED.
            DalDataTypeEnum.SafetyScoreChanged -> {
                val score = arg as Double
                var degreeAngle: Double
                if (score <= 0) {
                    degreeAngle = 0.0
                    if (getView() != null) {
                        getView()!!.updateSafetyScoreGauge(degreeAngle.toFloat(), DrivingEventSeverity.NONE)
                    }
                    return
                }
                if (score >= redValue) {
                    degreeAngle = 178.0
                    if (getView() != null) {
                        getView()!!.updateSafetyScoreGauge(degreeAngle.toFloat(), DrivingEventSeverity.RED)
                    }
                    return
                }
                degreeAngle = convertScoreToArcDegrees(score)
                // Only scores between 0 and 86 (both exclusive) reach this point, so the score > 0
                // test in the first branch is always true here.
                val severity: DrivingEventSeverity?
                if (score > 0 && score <= greenValue) {
                    severity = DrivingEventSeverity.GREEN
                } else if (score > greenValue && score <= yellowValue) {
                    severity = DrivingEventSeverity.YELLOW
                } else {
                    // Scores above the yellow threshold
                    severity = DrivingEventSeverity.RED
                }

                if (getView() != null) {
                    getView()!!.updateSafetyScoreGauge(degreeAngle.toFloat(), severity)
                }
            }
            DalDataTypeEnum.RestAlertEvent -> {
                // Only runs when the rest-alert add-on is available and the helper says the user
                // should be informed. A phase equal to the stored one is ignored; a new phase is
                // stored and then shown as a coffee cup.
                if (restAlertHelper.isRestAlertAddonAvailable() && restAlertHelper.shouldInformUserUX()) {
                    val restAlertInfo = arg as RestAlertDalData
                    val stateFromDal = restAlertInfo.phase
                    if (restAlertInformState === stateFromDal) {
                        return
                    }
                    restAlertInformState = stateFromDal
                    if (getView() != null) {
                        getView()!!.showCoffeeCup(restAlertInformState)
                    }
                }
            }
            DalDataTypeEnum.DrivingEvent -> {
                if (Configurator.get().getBoolean("blindProfile")) {
                    return
                }
                // Builds a list entry for the view. safetyLevel comes from the event severity. The
                // category id is 1 for braking, 2 for speeding, 3 for lane handling, 4 for
                // acceleration, 5 for cornering in either direction, and -1 for any other type.
                val drivingEventState = (arg as DrivingEvent).state
                val type = drivingEventState.type.category.getNewEventType(drivingEventState)
                val category: Int
                val ceoc = CategoryEventsCount()

                ceoc.safetyLevel = drivingEventState.severity.value
                when (type) {
                    SpeedView.EventType.Braking -> category = 1
                    SpeedView.EventType.Speeding -> {
                        // The end of an overspeed event adds no entry, and it leaves
                        // isInSpeedingEvent unchanged; only a NORMAL speed status on a trip update
                        // clears it.
                        if (drivingEventState.type === DrivingEventType.OVERSPEED_END) {
                            return
                        }
                        category = 2
                        isInSpeedingEvent = true
                        getView()?.speedViewSpeedingEventStarted(isDarkMode)
                    }
                    SpeedView.EventType.LaneHandling -> category = 3
                    SpeedView.EventType.Acceleration -> category = 4
                    SpeedView.EventType.CorneringRight -> category = 5
                    SpeedView.EventType.CorneringLeft -> category = 5
                    else -> category = -1
                }

                ceoc.categoryId = category
                if (getView() != null) {
                    getView()!!.addSafetyEventToList(ceoc)
                }
            }
            DalDataTypeEnum.NetworkConnectivityChangedState -> {
                //Blind drivers should not get internet notifications
                if (Configurator.get().getBoolean("blindProfile")) return

                val isNetworkAvailable = arg as Boolean

                // The NO_DATA popup starts when the network is lost and ends when it returns.
                if (isNetworkAvailable) {
                    if (getView() != null) getView()!!.topNotificationEventEnded(
                        TopPopupNotificationManager.TopPopupEventB.NO_DATA)
                } else {
                    if (getView() != null) getView()!!.topNotificationEventStarted(
                        TopPopupNotificationManager.TopPopupEventB.NO_DATA)
                }
            }
            DalDataTypeEnum.BatteryCriticalStateForUI -> {
                if (Configurator.get().getBoolean("blindProfile")) return
                // The NO_BATTERY popup follows the critical-battery flag in the same way.
                if (arg as Boolean) {
                    if (getView() != null) getView()!!.topNotificationEventStarted(
                        TopPopupNotificationManager.TopPopupEventB.NO_BATTERY)
                } else {
                    if (getView() != null) getView()!!.topNotificationEventEnded(
                        TopPopupNotificationManager.TopPopupEventB.NO_BATTERY)
                }
            }
            DalDataTypeEnum.FixedPositionChanged -> {
                if (Configurator.get().getBoolean("blindProfile")) return

                val isStationary = arg as Boolean

                // A stationary device ends the OOP popup. A moving device starts it only when the
                // distracted-driving add-on is enabled, so without the add-on the popup can be
                // ended but never started.
                if (isStationary) {
                    if (getView() != null) getView()!!.topNotificationEventEnded(
                        TopPopupNotificationManager.TopPopupEventB.OOP)
                } else {
                    if (!Configurator.get().getBoolean("distractedDrivingAddon")) return
                    if (getView() != null) getView()!!.topNotificationEventStarted(
                        TopPopupNotificationManager.TopPopupEventB.OOP)
                }
            }
            DalDataTypeEnum.SuspectedTripEnd -> {
                val isSuspected = arg as Boolean
                if (isSuspected) {
                    getView()?.showTripEndSuspectPopup()
                } else {
                    getView()?.hideTripEndSuspectPopup()
                }
            }
            // Vehicle movement always dismisses the suspected-trip-end popup.
            DalDataTypeEnum.VehicleInMotion, DalDataTypeEnum.VehicleStartedMoving -> getView()?.hideTripEndSuspectPopup()
            else -> {}
        }
    }

    override fun returnCallbackMethod(): DalCallbackReturnMethod? {
        // Asks the Dal to deliver updates on the UI thread, which the direct view calls in
        // update() rely on.
        return DalCallbackReturnMethod.UiThread
    }

    // endregion Dal Updates

    // region UI Callbacks
    fun onTripStarted() {
        // Sets up the top notifications and clears the stored rest-alert phase for the new trip.
        FeatureLogger.log(FeatureLoggerType.FeatureDebug, getTAG(this), "onTripStarted() called")
        if (getView() != null) {
            getView()!!.initTopNotification()
        }
        resetStates()
    }

    fun onTripFinished() {
        // Releases the view, removes the coffee cup and in-app notifications, lets the screen
        // sleep again, and then navigates back.
        FeatureLogger.log(FeatureLoggerType.FeatureDebug, getTAG(this), "onTripFinished() called")
        if (getView() != null) {
            getView()!!.onDestroy()
        }
        getView()?.hideLottieCoffeeCup()
        mNotificationPublisher.removeNotifications()
        hostingActivity.getWindow().clearFlags(FLAG_KEEP_SCREEN_ON)
        hostingActivity.goBack()
    }

    fun onSettingsClicked() {
        if (getView() != null) {
            getView()!!.showSettingsBottomSheet()
        }
        // Darkens the status bar to match the obscured content; onSettingsWasSwipedToDismiss
        // restores the normal colour.
        hostingActivity.setStatusBarColor(
            if (isDarkMode) {
                R.color.status_bar_color_when_obscured_dark
            } else {
                R.color.status_bar_color_when_obscured_light
            }
        )
    }

    fun onDutyModeClicked() {
        // The click is reported to analytics before the checks, so it is counted even when no
        // dialog follows. The dialog appears only if the Passenger state is offered and the
        // current state is OnDuty; confirming it calls dutyModeChangedYes.
        AnalyticsAgent.getInstance().reportEvent("InTrip_OnDutyMode_ChangeToPassenger_Click")
        if (!DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Passenger)) {
            return
        }
        if (currentDutyState != MobileDutyStateEnum.OnDuty) {
            return
        }
        getView()!!.showDutyModeChangeDialog()
    }

    fun onSettingsWasSwipedToDismiss() {
        if (getView() != null) {
            getView()!!.hideModalObscure()
        }
        hostingActivity.setStatusBarColor(if (isDarkMode) "#203654" else "#CFE9FF")
    }

    fun onSettingsEndTripPressed() {
// Log the SDK and app trip states before ending the trip
        try {
            val tripLog = getTripStateForLog()
            FeatureLogger.log(
                FeatureLoggerType.Miscellaneous, getTAG(this),
                "During trip end button click: $tripLog"
            )
        } catch (e: Exception) {
            FeatureLogger.log(
                FeatureLoggerType.Miscellaneous, getTAG(this),
                "Exception during log operation during trip end button click: " + e.message
            )
        }
        Dal.getInstance().onTripManuallyStopped()
        Drive.tripFinished(UserCommandManualTripEndReason.ManualTripEnd)
    }

    private fun getTripStateForLog(): String {
        // The local trip shadows the injected field and comes from the Dal instead. Sample result:
        // "SDK is trip active: [true] | App trip object is trip active: [false]".
        val tripState = Drive.getNativeTripState()
        val trip = Dal.getInstance().trip
        var logMsg: String
        logMsg = if (tripState == null) "nativeTripState is null when tapping trip end button |" else "SDK is trip active: [" + tripState.tripActive + "] |"
        logMsg += if (trip == null) " App trip object is null when tapping trip end button" else (" App trip object is trip active: [" + trip.isActive() + "]")
        return logMsg
    }

    fun dutyModeChangedYes() {
        // Called when the user confirms the dialog. The change is pushed, so the Dal stores it
        // and, unless the user is a BLE user, the server is notified.
        setDutyMode(MobileDutyStateEnum.Passenger, true)
    }

    // endregion UI Callbacks

    // region Internal Methods
    private fun registerToDalEvents() {
        // Subscribes to seven data types; update() receives only these, plus any values the Dal
        // delivers after requestDalUpdates.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateUpdate, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.SafetyScoreChanged, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RestAlertEvent, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DrivingEvent, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.BatteryCriticalStateForUI, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.FixedPositionChanged, this)
        FeatureLogger.log(
            FeatureLoggerType.DrivingScreen, getTAG(this),
            "Registered for dal events"
        )
    }

    private fun requestDalUpdates() {
        // Asks the Dal to deliver current values now rather than waiting for the next change.
        // Position is not requested in playback mode.
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.NetworkConnectivityChangedState)
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.SuspectedTripEnd)
        if (!Configurator.get().getBoolean("isInPlaybackMode")) {
            Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.FixedPositionChanged)
        }
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.BatteryCriticalStateForUI)
    }

    private fun resetStates() {
        restAlertInformState = null
    }

    private fun checkBrightnessForDarkMode(opacity: Int) {
        // Treats brightness on a 0 to 255 scale with a cut-off of 127.5. For example, 200 while in
        // dark mode switches the view to light, 100 while in light mode switches it to dark, and
        // any other combination does nothing.
        if ((opacity.toFloat()) > 255 * 0.5f && isDarkMode) {
            if (getView() != null) {
                getView()!!.doLightModeTheWrongWay(isInSpeedingEvent)
            }
        } else if ((opacity.toFloat()) <= 255 * 0.5f && !isDarkMode) {
            if (getView() != null) {
                getView()!!.doDarkModeTheWrongWay(isInSpeedingEvent)
            }
        }
    }

    /**
     * Cancelled and set to null in onDestroy.
     */
    private var lottieAnimationCancelTimerJob: Job? = null

    /**
     * Maps the score linearly from 0 to 86 onto 0 to 178 degrees, so degrees = score / 86 * 178;
     * oldStart is 0, so its terms add nothing.
     */
    private fun convertScoreToArcDegrees(safetyScore: Double): Double {
        val oldStart = 0.0
        val oldEnd = redValue
        val newEnd = 178.0

        val oldRange = oldEnd - oldStart
        val newRange = newEnd - oldStart
        return ((safetyScore - oldStart) / oldRange) * newRange + oldStart
    }

    /**
     * Starts at -2, which no clamped speed can equal, so the first trip update always logs.
     */
    private var speedForLog = -2

    fun requestDutyNotificationWhenScreenIsReady() {
    }

    /**
     * Does nothing when the requested state is already current. Each state selects its duty button
     * image, with a dark variant when needed, and Passenger and Personal also hide both coffee
     * cups. When updateServer is true, the Dal stores the state; BLE users stop there, and
     * everyone else also sends the trip mode.
     */
    private fun setDutyMode(dutyState: MobileDutyStateEnum, updateServer: Boolean = false) {
        if (currentDutyState === dutyState) {
            return
        }
        currentDutyState = dutyState
        when (dutyState) {
            MobileDutyStateEnum.OnDuty -> if (getView() != null) {
                getView()!!.setDutyModeImg(if (isDarkMode) R.drawable.in_trip_on_duty_btn_dm else R.drawable.in_trip_on_duty_btn)
            }

            MobileDutyStateEnum.Passenger -> {
                if (getView() != null) {
                    getView()!!.setDutyModeImg(if (isDarkMode) R.drawable.in_trip_passenger_duty_btn_dm else R.drawable.in_trip_passenger_duty_btn)
                }
                getView()?.hideLottieCoffeeCup()
                getView()?.hideStaticCoffeeCup()
            }

            MobileDutyStateEnum.Personal -> {
                if (getView() != null) {
                    getView()!!.setDutyModeImg(if (isDarkMode) R.drawable.in_trip_personal_duty_btn_dm else R.drawable.in_trip_personal_duty_btn)
                }
                getView()?.hideLottieCoffeeCup()
                getView()?.hideStaticCoffeeCup()
            }

            else -> {
                if (getView() != null) {
                    getView()!!.setDutyModeImg(if (isDarkMode) R.drawable.in_trip_on_duty_btn_dm else R.drawable.in_trip_on_duty_btn)
                }
            }
        }

        if (updateServer) {
            Dal.getInstance().setDutyState(dutyState)
            if (Configurator.get().getBoolean("isBleUser")) {
                return
            }
            updateServerWithNewMode()
        }
    }

    private fun updateServerWithNewMode() {
        // Skipped when the developer flag is set. Otherwise it sends the trip start timestamp
        // together with the duty mode currently held by MobileDutyStatusModel.
        if (!Configurator.get().getBoolean("developersPreventTripModeMsg")) {
            if (trip != null) {
                val startTime = trip.state.startTimestamp
                val dutyModeInServer = MobileDutyStatusModel.getDutyMode()
                V5CommFactory.getAppToEventAdapter().sendTripMode(startTime, dutyModeInServer)
            }
        }
    }
    // endregion Internal Methods
}
