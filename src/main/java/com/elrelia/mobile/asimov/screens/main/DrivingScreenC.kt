/*
 * Drives the in-trip screen. A periodic tick on the main thread runs a state machine that moves
 * the view through entry, splash and tripping, and through timed overlays for safety events, rest
 * alerts, category improvements and trip-score changes. DAL callbacks reach update() on the UI
 * thread. They write speed, banners and dialog state straight to the view, and they set flags that
 * the next tick's handler reads to choose a transition. Each handler runs its entry branch once,
 * when the current state differs from the last one, and then polls timers and flags on later
 * ticks. Most of the state lives in drivingScreenCRestorer, which onSave and onRestore pass
 * through the bundle; onResume starts the tick and the banner collector, and onHide,
 * onActivityDestroy and onTripFinished stop them.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.DAL.RestAlertDalData
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.SpeedView
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.analytics.EventsAnalyticsHelper
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager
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
import com.elrelia.mobile.asimov.entities.DeviceMetadata
import com.elrelia.mobile.asimov.enums.DrivingScreenState
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.RestAlertInformState
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.enums.SoundEffectsState
import com.elrelia.mobile.asimov.enums.TopBanner
import com.elrelia.mobile.asimov.enums.TopBannerType
import com.elrelia.mobile.asimov.ftue.listener.AnimationListener
import com.elrelia.mobile.asimov.managers.LiveCoachingManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior
import com.elrelia.mobile.asimov.screens.models.SafetyEventItem
import com.elrelia.mobile.asimov.services.LocalizationService
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.utilities.launchPeriodic
import com.elrelia.mobile.asimov.views.main.DrivingScreenCRestorer
import com.elrelia.mobile.asimov.views.main.DrivingViewC
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.sdkWrapper.entities.cradleState.CradleStatusEvent
import com.elrelia.sdk.drive.sdkWrapper.enums.CradleStatusEnum
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.time.DurationFormatUtils
import java.util.concurrent.TimeUnit

/**
 * Gets DAL callbacks through DalUpdatableInterface. Registration happens only when the state
 * machine first enters Tripping or enters DeadCoaching, and onHide, onActivityDestroy and
 * onTripFinished unregister it.
 */
class DrivingScreenC : GRBaseScreen<DrivingViewC, SingleActivity>(), DalUpdatableInterface {

    /**
     * Never given a non-null value inside this class. It is read for window flags, toolbars,
     * context strings and navigation, and it is cleared on destroy and trip end, so every use goes
     * through ?.
     */
    @JvmField
    var hostingActivity: SharedScreenBehavior? = null

    /**
     * Process-wide DAL singleton, also used for the sound-permission check, duty state and the
     * manual trip-stop call.
     */
    private val dal = Dal.getInstance()

    /**
     * Its GPS-fix check decides whether the UI gets the computed speed or -1.
     */
    private val androidSensorsProvider = DI.getRootInjector().getInstance(AndroidSensorsProvider::class.java)
    /**
     * Its status is compared with the restorer's speedingEventState, so the check-your-speed
     * banner changes only when the status changes.
     */
    private val mSpeedIdentification = DI.getRootInjector().getInstance(SpeedIdentification::class.java)
    /**
     * Its notifications are removed on destroy and on trip end.
     */
    private val notificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)
    /**
     * Formats trip distance for the bottom bar, both at ScreenEnter and on each trip update.
     */
    private val localizationService = DI.getRootInjector().getInstance(LocalizationService::class.java)

    /**
     * Epoch milliseconds of the last events-list refresh in Tripping. Starting at 0 makes the
     * first check pass at once.
     */
    private var lastTrippingUpdate = 0L

    /**
     * Holds the current and last state, the per-state timestamps, the flags and the events list.
     * onSave and onRestore pass it through the bundle, so these survive recreation.
     */
    val drivingScreenCRestorer = DrivingScreenCRestorer()

    /**
     * Refers to a Kotlin object, not a new instance. It gates rest-alert handling on add-on
     * availability and on whether the user is to be informed.
     */
    private val restAlertHelper = RestAlertHandlerHelper


    /**
     * Set together with safetyEventOccurred for each accepted event, but only handleEvent reads
     * it, to replace the card already on screen. Both flags are private, so
     * drivingScreenCRestorer.saveState cannot reach them.
     */
    private var anotherSafetyEventOccurred = false

    /**
     * Set for each accepted event. Tripping, CategoryImprovement, RestAlertNeeded, the two
     * trip-improvement states and TripConfetti clear it and switch to Event.
     */
    private var safetyEventOccurred = false

    /**
     * Owns the tick loop and the banner collector. It is cancelled as a whole on destroy and trip
     * end, and after that anything launched on it is cancelled at once.
     */
    private val mainScope = MainScope()

    /**
     * Cleared at the start of each processState pass; setNewDrivingScreenState copies its runAgain
     * argument here.
     */
    private var runStateMachineAgain = false

    /**
     * Last speed written to the log, so a line is logged only when the truncated speed changes.
     * Because it starts at 0, a first speed of 0 logs nothing.
     */
    private var speedForLog = 0
    /**
     * Started in onResume, replacing the loop of an earlier resume; cancelled and cleared in onHide,
     * onActivityDestroy and onTripFinished.
     */
    private var processLoopJob: Job? = null

    /**
     * Collects banner changes; it is restarted in onResume and cancelled in onHide.
     */
    private var topNotificationPusherJob: Job? = null


    override fun allowCriticalConditionBubble(): Boolean {
        return false
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    /**
     * Returns true for every back press, whatever the state.
     */
    override fun handleBack(): Boolean {
        return true
    }

    /**
     * Same teardown as onTripFinished but without navigating back. isTripValidForProcessing goes
     * false first, which stops the routine Tripping updates and the mock helpers.
     */
    override fun onActivityDestroy() {
        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "onActivityDestroy() called", FeatureLogger.FILE_ONLY)
        drivingScreenCRestorer.isTripValidForProcessing = false

        // Cancelling the scope stops the tick and the banner collector together. processLoopJob is
        // still nulled so later checks see no job.
        mainScope.cancel()
        processLoopJob?.cancel()
        processLoopJob = null

        notificationPublisher.removeNotifications()
        dal.unregister(this)
        view?.onDestroy()
        hostingActivity = null
        super.onActivityDestroy()
    }

    /**
     * Stops the work tied to visibility: the tick, the banner collector, the keep-screen-on flag
     * and DAL updates. Restorer state is kept. DAL registration is redone only on entering
     * DeadCoaching or the first Tripping, not in onResume.
     */
    override fun onHide(context: Context?) {
        super.onHide(context)
        processLoopJob?.cancel()
        processLoopJob = null
        topNotificationPusherJob?.cancel()
        topNotificationPusherJob = null
        hostingActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dal.unregister(this)
    }

    /**
     * The "No" answer in the trip-end dialog reports the choice and closes the dialog; the trip
     * goes on.
     */
    fun onManualTripEndNoPressedInDialog() {
        AnalyticsAgent.getInstance().reportEvent("InTrip_HaveYouCompletedYourTrip_Off")
        hideManualTripEndDialog()
    }

    /**
     * Shows the trip-end dialog only once. The restorer flag blocks repeat requests, for example
     * repeated SuspectedTripEnd true updates, until hideManualTripEndDialog clears it. The
     * off-duty button is offered only when validForEndTripWithDutyModeButton holds.
     */
    fun onManualTripEndPressed() {
        if (!drivingScreenCRestorer.isManualTripEndDialogShown) {
            drivingScreenCRestorer.isManualTripEndDialogShown = true
            view?.showManualTripEndRequest(validForEndTripWithDutyModeButton())
        }
    }

    /**
     * Ends the trip and switches to off duty. The stored flag asks for the duty mode selector
     * drawer to be presented.
     */
    fun onManualTripEndWithOffDutyPressedInDialog() {
        AnalyticsAgent.getInstance().reportEvent("switch_activity_mode_selected")
        Configurator.get().updateConfigurationAndSyncToDB("shouldPresentDutyModeSelectorDrawer", true)
        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "User pressed End trip and OffDuty in manual trip end dialog", FeatureLogger.FILE_ONLY)
        MonitorMessageManager.getInstance().sendGeneralEvent("OffDuty", "Duty state is set to OFF DUTY | ")
        // The DAL learns of the manual stop before the SDK finishes the trip, and the duty state
        // is set only after that.
        dal.onTripManuallyStopped()

        Drive.tripFinished(UserCommandManualTripEndReason.ManualTripEnd)
        dal.setDutyState(MobileDutyStateEnum.OffDuty)

        hideManualTripEndDialog()
    }

    /**
     * The "Yes" answer ends the trip in the same order as the off-duty path, without the duty
     * change or the drawer flag.
     */
    fun onManualTripEndYesPressedInDialog() {
        AnalyticsAgent.getInstance().reportEvent("InTrip_HaveYouCompletedYourTrip_On")

        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "User pressed End trip in manual trip end dialog", FeatureLogger.FILE_ONLY)
        dal.onTripManuallyStopped()
        Drive.tripFinished(UserCommandManualTripEndReason.ManualTripEnd)
        hideManualTripEndDialog()
    }

    /**
     * Toggles mute. Muting writes the Off sound state; unmuting writes back the value stored under
     * soundEffectsStatePrevious. Both writes sync at once, and isMuteOn tracks which icon is
     * shown.
     */
    fun onMutePressed() {
        if (drivingScreenCRestorer.isMuteOn) {
            view?.showMuteButton(false)
            val soundEffectsState = Configurator.get().getInteger("soundEffectsStatePrevious")

            Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", soundEffectsState)
            drivingScreenCRestorer.isMuteOn = false
            AnalyticsAgent.getInstance().reportEvent("InTrip_Unmute_Button_Clicked")
        } else {
            view?.showMuteButton(true)
            Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.Off.typeId)
            drivingScreenCRestorer.isMuteOn = true
            AnalyticsAgent.getInstance().reportEvent("InTrip_Mute_Button_Clicked")
        }
    }

    /**
     * Restores the restorer's fields, which onResume then applies to the view.
     */
    override fun onRestore(bundle: Bundle?) {
        super.onRestore(bundle)
        drivingScreenCRestorer.restoreStateFromBundle(bundle)
    }

    /**
     * Runs on every show. It marks the popup as seen for the driver, sets window flags and
     * toolbars, replays the restorer state onto the view, restarts the banner collector and starts
     * the 400 ms tick.
     */
    override fun onResume(context: Context?) {
        super.onResume(context)
        DeviceMetadata.setNewDrivingScreenCPopupSeen(Dal.getInstance().getDriverUserId(), true)
        hostingActivity?.setStatusBarColor(R.color.black)
        // The motorcycle profile lets the screen turn off; every other profile keeps it on while
        // shown.
        if (Configurator.get().getBoolean("isMotorcycle")) {
            hostingActivity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        } else {
            hostingActivity?.window?.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        hostingActivity?.updateToolBarsByScreen(ScreensType.DrivingC, null)
        hostingActivity?.configureScreenContainerSizeForDrivingScreen()
        hostingActivity?.hideSettingsButton()
        drivingScreenCRestorer.applyStateToView(this)

        launchTopNotificationPusher()
        // checkSilentMode runs after checkMuteButtonState, so the silent add-on hides the button
        // even when the mute check showed it.
        checkMuteButtonState()
        checkSilentMode()

        // Refreshed on each resume. Splash reads it to choose Tripping or DeadCoaching, and DAL
        // registration and the cradle icon depend on it too.
        drivingScreenCRestorer.isLiveCoachingEnabled = LiveCoachingManager.isLiveCoachingEnabled()

        // Cancelling first means a second resume never leaves two loops running the state machine.
        processLoopJob?.cancel()
        processLoopJob = mainScope.launchPeriodic(400L) { processState() }
    }

    /**
     * The restorer receives this screen and writes its state into the bundle.
     */
    override fun onSave(outState: Bundle) {
        super.onSave(outState)
        drivingScreenCRestorer.saveState(this, outState)
    }

    /**
     * Called from update() on FINISHED. It stops everything as onActivityDestroy does and then
     * navigates back; goBack runs before hostingActivity is cleared because it needs that
     * reference.
     */
    fun onTripFinished() {
        drivingScreenCRestorer.isTripValidForProcessing = false

        mainScope.cancel()
        processLoopJob?.cancel()
        processLoopJob = null

        notificationPublisher.removeNotifications()
        dal.unregister(this)
        view?.onDestroy()
        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "onTripFinished() called", FeatureLogger.FILE_ONLY)
        hostingActivity?.goBack()
        hostingActivity = null
    }

    fun onTripStarted() {
        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "onTripStarted() called", FeatureLogger.FILE_ONLY)
    }

    fun requestDutyNotificationWhenScreenIsReady() {
    }

    /**
     * Asks for delivery on the UI thread, the thread mainScope's tick also runs on.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod = DalCallbackReturnMethod.UiThread

    /**
     * Dispatches on the update type. Payloads are cast without a type check, so data of another
     * type throws ClassCastException. Each branch either updates the view at once or sets restorer
     * flags that the next tick acts on.
     */
    override fun update(type: DalDataTypeEnum?, data: Any?) {
        when (type) {
            DalDataTypeEnum.TripStateChange -> {
                // Only FINISHED acts; every other trip change is ignored.
                when (data as Trip.TripStateChanged.TripChangeEnum) {
                    Trip.TripStateChanged.TripChangeEnum.FINISHED -> onTripFinished()
                    else -> { // ignore
                    }
                }
            }
            DalDataTypeEnum.TripStateUpdate -> {
                val isGpsAvailable = androidSensorsProvider.hasGpsFix()

                val tripState = data as TripState
                // Zero or negative speed shows as 0; positive values are truncated, so 57.9
                // becomes 57.
                val speed = if (tripState.currentSpeed > 0) tripState.currentSpeed.toInt() else 0
                // With no GPS fix and outside playback mode, the UI gets -1 instead of the
                // computed speed.
                if (!isGpsAvailable && !Configurator.get().getBoolean("isInPlaybackMode")) {
                    if (speedForLog != speed) {
                        speedForLog = speed;
                        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "hasGpsFix [false], setting speed [-1] in ui", FeatureLogger.FILE_ONLY);
                    }
                    drivingScreenCRestorer.lastSpeed = -1
                } else {
                    if (speedForLog != speed) {
                        speedForLog = speed
                        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "hasGpsFix [true], setting speed [" + speed + "] in ui", FeatureLogger.FILE_ONLY);
                    }
                    drivingScreenCRestorer.lastSpeed = speed
                }

                // The banner follows the speed-limit status only when neither the blind profile
                // nor the silent add-on is set, the DAL allows sound for this limit type, and the
                // status differs from the last one acted on. Storing the status first means each
                // change is handled once.
                if (!isValidToShowEvent() &&
                        Dal.getInstance().canPlaySound(tripState.speedLimitType) &&
                        drivingScreenCRestorer.speedingEventState != mSpeedIdentification.status) {

                    drivingScreenCRestorer.speedingEventState = mSpeedIdentification.status
                    when (mSpeedIdentification.status) {
                        SpeedLimitStatus.NORMAL -> {
                            view?.hideCheckYourSpeed()
                        }
                        // Both over-limit statuses show the banner, with the limit truncated to an
                        // Int.
                        SpeedLimitStatus.OVER_LIMIT, SpeedLimitStatus.SPEEEDING -> {
                            view?.showCheckYourSpeed(tripState.speedLimit.toInt())
                        }
                        else -> {
                            Unit
                        }
                    }
                }

                val distance = localizationService.getDistanceFormattedDrivingScreenC(tripState.tripDistance)
                // Throws if the formatter returns null.
                view?.updateDistance(distance!!)

                // A missing native trip state counts as 0 seconds.
                val duration = Drive.getNativeTripState()?.currentTripDurationSec ?: 0L
                // For example, 4500 s becomes 4,500,000 ms, formats as "1:15" and shows as "1:15
                // h". Hours are not padded; minutes are.
                val formattedDuration: String = DurationFormatUtils.formatDuration(TimeUnit.SECONDS.toMillis(duration), "H:mm")
                view?.updateDuration("$formattedDuration h")
            }

            DalDataTypeEnum.DrivingEvent -> {
                // Events are dropped under the blind profile or the silent add-on, the cases where
                // isValidToShowEvent returns true.
                if (isValidToShowEvent()) return

                val eventState = (data as com.elrelia.mobile.asimov.events.DrivingEvent).state

                // The event's category maps its state to a SpeedView.EventType; the switch below
                // turns that into the category id the restorer uses.
                val eventType = eventState.type.category.getNewEventType(eventState)
                val safetyEventCount = CategoryEventsCount()

                safetyEventCount.safetyLevel = eventState.severity.getValue()
                // -1 marks an event with no shown category, and processNewEvent drops it. This
                // covers lane handling when shouldShowLaneHandlingInUi is off and any type not
                // listed.
                var categoryId = -1

                when (eventType) {
                    SpeedView.EventType.Braking -> {
                        categoryId = 1
                    }
                    SpeedView.EventType.Speeding -> {
                        // The end of an overspeed does not count as a new event.
                        if (eventState.type == DrivingEventType.OVERSPEED_END) return
                        categoryId = 2
                    }
                    SpeedView.EventType.LaneHandling -> {
                        if (Configurator.get().getBoolean("shouldShowLaneHandlingInUi")) {
                            categoryId = 3
                        }
                    }
                    SpeedView.EventType.Acceleration -> {
                        categoryId = 4
                    }
                    // Left and right cornering share category 5.
                    SpeedView.EventType.CorneringRight, SpeedView.EventType.CorneringLeft -> {
                        categoryId = 5
                    }
                    else -> {
                        Unit
                    }
                }
                safetyEventCount.categoryId = categoryId
                processNewEvent(safetyEventCount)
            }

            DalDataTypeEnum.RestAlertEvent -> {
                if (isValidToShowEvent()) return
                // Needs both the rest-alert add-on and the setting to inform the user.
                if (!restAlertHelper.isRestAlertAddonAvailable() || !restAlertHelper.shouldInformUserUX()) return

                data as RestAlertDalData
                when (data.phase) {
                    RestAlertInformState.ToleranceReached, RestAlertInformState.RestAlertLimitReached -> {
                        // Only a change of phase counts. A repeat of the stored phase raises
                        // nothing, so each phase shows once until a different handled phase
                        // arrives.
                        if (drivingScreenCRestorer.restAlertInformState != data.phase) {
                            drivingScreenCRestorer.restAlertInformState = data.phase
                            drivingScreenCRestorer.restAlertMsg = data.msg
                            // Tripping, Event or CategoryImprovement consume this flag to switch
                            // to RestAlertNeeded.
                            drivingScreenCRestorer.restAlertEventOccurred = true

                        }
                    }
                    else -> {
                        Unit
                    }
                }
            }

            DalDataTypeEnum.NetworkConnectivityChangedState -> {
                // The silent add-on suppresses the no-data banner in both directions.
                if (isSilentModeAddon()) return

                data as Boolean
                // true means connected and hides NO_DATA. false shows it and reports an analytics
                // event for each false update.
                if (data) {
                    drivingScreenCRestorer.topBannerManager.hide(TopBannerType.NO_DATA)
                } else {
                    val topBanner = TopBannerType.NO_DATA
                    drivingScreenCRestorer.topBannerManager.show(TopBanner(topBanner, topBanner.messageRes, topBanner.iconRes))
                    AnalyticsAgent.getInstance().reportEvent("InTrip_No_Internet_Connection_Triggered")
                }
            }
            DalDataTypeEnum.FixedPositionChanged -> {
                // Unlike the connectivity case, this is also skipped under the blind profile.
                // false shows the OOP banner.
                if (isValidToShowEvent()) return
                data as Boolean
                if (data) {
                    drivingScreenCRestorer.topBannerManager.hide(TopBannerType.OOP)
                } else {
                    AnalyticsAgent.getInstance().reportEvent("InTrip_Phone_Is_Unstable")
                    val topBanner = TopBannerType.OOP
                    drivingScreenCRestorer.topBannerManager.show(TopBanner(topBanner, topBanner.messageRes, topBanner.iconRes))
                }
            }
            DalDataTypeEnum.CradleStatusChangeEvent -> {
                if (isSilentModeAddon()) return
                when ((data as CradleStatusEvent).currentCradleStatusEnum) {
                    // The calibration result is written to configuration at once; being in the
                    // cradle hides both the banner and the icon.
                    CradleStatusEnum.CradleStatusDeviceInCradle -> {
                        Configurator.get().updateConfigurationAndSyncToDBNow("isCradleCalibrated", true)
                        hideCradleNotCalibrated()
                    }
                    CradleStatusEnum.CradleStatusDeviceNotInCradle,
                    CradleStatusEnum.CradleStatusDeviceCloseToCradle,
                    CradleStatusEnum.CradleStatusCradleNotDefined -> {
                        Configurator.get().updateConfigurationAndSyncToDBNow("isCradleCalibrated", false)
                        // The banner is always shown here; the cradle icon appears only with live
                        // coaching.
                        showCradleNotCalibrated(drivingScreenCRestorer.isLiveCoachingEnabled)
                        AnalyticsAgent.getInstance().reportEvent("InTrip_Device_Is_Not_In_Position_Cradle")
                    }
                }
            }
            DalDataTypeEnum.SuspectedTripEnd -> {
                data as Boolean
                // true opens the trip-end dialog, at most once (see onManualTripEndPressed), and
                // reports it; false closes the dialog.
                if (data) {
                    onManualTripEndPressed()
                    AnalyticsAgent.getInstance().reportEvent("InTrip_HaveYouCompletedYourTripTriggered")
                } else {
                    hideManualTripEndDialog()
                }
            }
            // Vehicle movement closes any open trip-end dialog.
            DalDataTypeEnum.VehicleStartedMoving,
            DalDataTypeEnum.VehicleInMotion -> {
                hideManualTripEndDialog()
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * Shows the cradle banner only when calibration checking is on and the stored state is not
     * calibrated; otherwise it hides it.
     */
    private fun checkCradleCalibrationState() {
        if (Configurator.get().getBoolean("isCradleCalibrationEnabled")) {
            if (Configurator.get().getBoolean("isCradleCalibrated")) {
                hideCradleNotCalibrated()
            } else {
                showCradleNotCalibrated(drivingScreenCRestorer.isLiveCoachingEnabled)
            }
        } else {
            hideCradleNotCalibrated()
        }
    }

    /**
     * Digital-edge users never see the mute button. Everyone else sees the icon that matches
     * isMuteOn.
     */
    private fun checkMuteButtonState() {
        if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
            view?.hideMuteButton()
        } else {
            if (drivingScreenCRestorer.isMuteOn) {
                view?.showMuteButton(true)
            } else {
                view?.showMuteButton(false)
            }
        }
    }

    private fun checkSilentMode() {
        if (Configurator.get().getBoolean("silentModeAddon")) {
            view?.hideMuteButton()
        }
    }

    /**
     * Handles CategoryImprovement. On entry it takes the category changes, and none means straight
     * back to Tripping. Otherwise it shows the last change for 5000 ms, leaving early for a rest
     * alert first and then for a safety event.
     */
    private fun handleCategoryImprovement() {
        if (isEnteringState()) {
            printStateStatistics()
            resetDrivingScreenState()
            val changes = drivingScreenCRestorer.consumeOrPeekCategorySeverityChanges()
            if (changes.isEmpty()) {
                setNewDrivingScreenState(DrivingScreenState.Tripping)
                return
            }
            // The timer starts on entry, before the hide callback below shows the popup.
            drivingScreenCRestorer.improvementStateStartTS = System.currentTimeMillis()
            val lastChange = changes.last()
            // The popup is built in the hide callback so it appears after the old one is gone.
            // Only the last change in the list is shown.
            view?.hideCategoryImprovement(80) {
                val categoryType = EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(lastChange.categoryId)
                val displayMessage = when (categoryType) {
                    // The English fallbacks apply when there is no host context.
                    EventType.EventTypeCategoryEnum.Braking -> hostingActivity?.getContext()?.getString(R.string.braking_score_improved)
                            ?: "Braking score improved"
                    EventType.EventTypeCategoryEnum.Speeding -> hostingActivity?.getContext()?.getString(R.string.speeding_score_improved)
                            ?: "Speeding score improved"
                    EventType.EventTypeCategoryEnum.LaneHandling -> hostingActivity?.getContext()?.getString(R.string.lane_handling_score_improved)
                            ?: "Lane Handling score improved"
                    EventType.EventTypeCategoryEnum.Acceleration -> hostingActivity?.getContext()?.getString(R.string.acceleration_score_improved)
                            ?: "Acceleration score improved"
                    EventType.EventTypeCategoryEnum.Cornering -> hostingActivity?.getContext()?.getString(R.string.cornering_score_improved)
                            ?: "Cornering score improved"
                    else -> "Score improved!"
                }

                view?.showImprovementPopup(displayMessage, lastChange.from, lastChange.to)
                // Logs only the first word, for example "Lane" from the fallback "Lane Handling
                // score improved".
                FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "Category score improved [${displayMessage.split(" ").first()}]", FeatureLogger.FILE_ONLY)
            }
        } else {
            // The rest alert is checked before the safety event. If both flags are set,
            // safetyEventOccurred stays set and is handled by the next state.
            if (drivingScreenCRestorer.restAlertEventOccurred) {
                drivingScreenCRestorer.restAlertEventOccurred = false
                view?.hideCategoryImprovement(80)
                setNewDrivingScreenState(DrivingScreenState.RestAlertNeeded)
                return
            }
            if (safetyEventOccurred) {
                safetyEventOccurred = false
                view?.hideCategoryImprovement(80)
                setNewDrivingScreenState(DrivingScreenState.Event)
                return
            }
            // With 400 ms ticks, the popup closes on the first tick past 5000 ms, about 5200 ms
            // after entry.
            val elapsed = System.currentTimeMillis() - drivingScreenCRestorer.improvementStateStartTS
            if (elapsed > CATEGORY_IMPROVEMENT_DISPLAY_MS) {
                view?.hideCategoryImprovement()
                setNewDrivingScreenState(DrivingScreenState.Tripping)
                return
            }
        }
    }

    /**
     * Handles DeadCoaching, used when live coaching is off. It registers without DrivingEvent and
     * RestAlertEvent, shows the minimal UI and then only refreshes the speed each tick; this
     * handler never changes state.
     */
    private fun handleDeadCoaching() {
        if (isEnteringState()) {
            printStateStatistics()
            resetDrivingScreenState()
            registerToDalEvents(drivingScreenCRestorer.isLiveCoachingEnabled)
            view?.showMinimalUi()
        } else {
            view?.updateSpeed(drivingScreenCRestorer.lastSpeed)
        }
    }

    /**
     * Handles Event. Entry shows the latest occurrence and clears both flags, so the event that
     * caused the switch is not taken as a second one. Later ticks check, in order, another event,
     * a rest alert, pending category changes and then the 5000 ms timeout to Tripping.
     */
    private fun handleEvent() {
        if (isEnteringState()) {
            safetyEventOccurred = false
            anotherSafetyEventOccurred = false
            view?.showSafetyEvent(drivingScreenCRestorer.safetyEventOccurrence)

            printStateStatistics()
            resetDrivingScreenState()
            drivingScreenCRestorer.safetyEventStateTS = System.currentTimeMillis()
        } else {
            if (anotherSafetyEventOccurred) {
                safetyEventOccurred = false
                anotherSafetyEventOccurred = false
                // The replacement card is shown in the hide callback. safetyEventStateTS is not
                // reset, so the replacement shares the 5000 ms window counted from entry.
                view?.let { v ->
                    v.hideSafetyEvent(80) {
                        view?.showSafetyEvent(drivingScreenCRestorer.safetyEventOccurrence)
                    }
                }
                return
            }
            if (drivingScreenCRestorer.restAlertEventOccurred) {
                drivingScreenCRestorer.restAlertEventOccurred = false
                view?.hideSafetyEvent(80)
                setNewDrivingScreenState(DrivingScreenState.RestAlertNeeded)
                return
            }
            // Called with true here, as in every exit check. CategoryImprovement's entry calls it
            // without the argument and uses the list it returns.
            val unreviewedChanges = drivingScreenCRestorer.consumeOrPeekCategorySeverityChanges(true)
            if (unreviewedChanges.isNotEmpty()) {
                view?.hideSafetyEvent(80)
                setNewDrivingScreenState(DrivingScreenState.CategoryImprovement)
                return
            }
            val elapsed = System.currentTimeMillis() - drivingScreenCRestorer.safetyEventStateTS
            if (elapsed > SAFETY_EVENT_DISPLAY_MS) {
                view?.hideSafetyEvent()
                setNewDrivingScreenState(DrivingScreenState.Tripping)
                return
            }
        }

    }

    /**
     * Handles RestAlertNeeded. Entry starts the timer and shows the tolerance or limit message
     * stored by update(). Later ticks check a safety event, then category changes, then the 5000
     * ms timeout.
     */
    private fun handleRestAlertNeeded() {
        if (isEnteringState()) {
            drivingScreenCRestorer.restAlertMessageTS = System.currentTimeMillis()
            when (drivingScreenCRestorer.restAlertInformState) {
                RestAlertInformState.ToleranceReached -> {
                    view?.restAlertToleranceReached(drivingScreenCRestorer.restAlertMsg)
                }
                RestAlertInformState.RestAlertLimitReached -> {
                    view?.restAlertLimitReached(drivingScreenCRestorer.restAlertMsg)
                }
                else -> {

                    // Any other phase shows nothing, but the state still runs its timer.
                    Unit
                }
            }
            printStateStatistics()
            resetDrivingScreenState()
            return
        }
        if (safetyEventOccurred) {
            safetyEventOccurred = false
            view?.hideRestAlerts(80)
            setNewDrivingScreenState(DrivingScreenState.Event)
            return
        }
        val unreviewedChanges = drivingScreenCRestorer.consumeOrPeekCategorySeverityChanges(true)
        if (unreviewedChanges.isNotEmpty()) {
            view?.hideRestAlerts(80)
            setNewDrivingScreenState(DrivingScreenState.CategoryImprovement)
            return
        }
        val elapsed = System.currentTimeMillis() - drivingScreenCRestorer.restAlertMessageTS
        if (elapsed > REST_ALERT_DISPLAY_MS) {
            view?.hideRestAlerts()
            setNewDrivingScreenState(DrivingScreenState.Tripping)
            return
        }
    }

    /**
     * Handles ScreenEnter. Entry zeroes the bottom values and logs the thresholds; after 2000 ms
     * the logo hides and Splash follows.
     */
    private fun handleScreenEnter() {
        if (isEnteringState()) {
            printStateStatistics()

            resetDrivingScreenState()
            drivingScreenCRestorer.screenEnterStateTS = System.currentTimeMillis()
            initBottomValuesUnitType()
            logSafetyThresholds()
        } else {
            val elapsed = System.currentTimeMillis() - drivingScreenCRestorer.screenEnterStateTS

            if (elapsed > SCREEN_ENTER_DISPLAY_MS) {
                view?.hideLogo()
                setNewDrivingScreenState(DrivingScreenState.Splash)
            }
        }
    }

    /**
     * Handles Splash. After 3000 ms it goes to Tripping with live coaching and to DeadCoaching
     * without it, using the flag from the last resume.
     */
    private fun handleSplash() {
        if (isEnteringState()) {
            printStateStatistics()
            resetDrivingScreenState()
            drivingScreenCRestorer.welcomeSplashTS = System.currentTimeMillis()
            view?.showSplash()
        } else {
            val elapsed = System.currentTimeMillis() - drivingScreenCRestorer.welcomeSplashTS
            if (elapsed > SPLASH_DISPLAY_MS) {
                view?.hideSplash()
                if (drivingScreenCRestorer.isLiveCoachingEnabled) {
                    setNewDrivingScreenState(DrivingScreenState.Tripping)
                } else {
                    setNewDrivingScreenState(DrivingScreenState.DeadCoaching)
                }
            }
        }

    }

    /**
     * Handles TripConfetti, reached only from TripFinalImprovement. It sets the badge to green,
     * runs for 8000 ms and leaves early only for a safety event.
     */
    private fun handleTripConfetti() {
        if (isEnteringState()) {
            printStateStatistics()
            resetDrivingScreenState()
            drivingScreenCRestorer.confettiStartTS = System.currentTimeMillis()
            view?.updateTopBadgeSeverity(DrivingEventSeverity.GREEN)
            view?.showTripConfetti()
        } else {
            if (safetyEventOccurred) {
                safetyEventOccurred = false
                view?.hideConfetti(80)
                setNewDrivingScreenState(DrivingScreenState.Event)
                return
            }
            val currentTime = System.currentTimeMillis()
            val elapsed = currentTime - drivingScreenCRestorer.confettiStartTS
            if (elapsed > FINAL_IMPROVEMENT_MESSAGE_DISPLAY_MS) {
                view?.hideTopBadge()
                view?.hideConfetti(40)
                setNewDrivingScreenState(DrivingScreenState.Tripping)
                return
            }
        }
    }

    /**
     * Handles TripFinalImprovement, YELLOW to GREEN. Entry consumes the trip changes and shows the
     * badge and message for the last one. It moves on to TripConfetti after
     * SEMI_IMPROVEMENT_MESSAGE_DISPLAY_MS (5000 ms), or to Event on a safety event.
     */
    private fun handleTripFinalImprovement() {
        if (isEnteringState()) {
            FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "Trip score improved YELLOW -> GREEN", FeatureLogger.FILE_ONLY)
            printStateStatistics()
            resetDrivingScreenState()
            val changes = drivingScreenCRestorer.consumeTripSeverityChanges()
            if (changes.isEmpty()) {
                return
            }
            val lastChange = changes.last()
            drivingScreenCRestorer.finalImprovementStateMessageStartTS = System.currentTimeMillis()
            view?.updateTopBadgeSeverity(lastChange.to)
            view?.showTripScoreFinalImprovementMessage()
        } else {
            if (safetyEventOccurred) {
                safetyEventOccurred = false
                view?.hideFinalImprovementMessage(80)
                setNewDrivingScreenState(DrivingScreenState.Event)
                return
            }
            val currentTime = System.currentTimeMillis()
            val elapsed = currentTime - drivingScreenCRestorer.finalImprovementStateMessageStartTS

            if (elapsed > SEMI_IMPROVEMENT_MESSAGE_DISPLAY_MS) {
                view?.hideFinalImprovementMessage()
                setNewDrivingScreenState(DrivingScreenState.TripConfetti)
                return
            }
        }
    }

    /**
     * Handles TripSemiImprovement, RED to YELLOW, the same way as the final improvement, but
     * returns to Tripping after 5000 ms.
     */
    private fun handleTripSemiImprovement() {
        if (isEnteringState()) {
            FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "Trip score improved RED -> YELLOW", FeatureLogger.FILE_ONLY)
            printStateStatistics()
            resetDrivingScreenState()
            val changes = drivingScreenCRestorer.consumeTripSeverityChanges()
            if (changes.isEmpty()) {
                return
            }
            val lastChange = changes.last()
            drivingScreenCRestorer.semiImprovementStateMessageStartTS = System.currentTimeMillis()
            view?.updateTopBadgeSeverity(lastChange.to)
            view?.showTripScoreSemiImprovementMessage()
        } else {
            if (safetyEventOccurred) {
                safetyEventOccurred = false
                view?.hideSemiImprovementMessage(80)
                setNewDrivingScreenState(DrivingScreenState.Event)
                return
            }
            val currentTime = System.currentTimeMillis()
            val elapsed = currentTime - drivingScreenCRestorer.semiImprovementStateMessageStartTS
            if (elapsed > SEMI_IMPROVEMENT_MESSAGE_DISPLAY_MS) {
                view?.hideSemiImprovementMessage()
                setNewDrivingScreenState(DrivingScreenState.Tripping)
                return
            }
        }
    }

    /**
     * Handles Tripping. Entry differs on the first visit. Later ticks check, in order, a safety
     * event, pending category changes, a rest alert and a trip-score change, and the routine
     * speed, list and scoring work runs only when none of these is pending.
     */
    private fun handleTripping() {
        if (isEnteringState()) {
            printStateStatistics()
            resetDrivingScreenState()
            // One-time setup for the trip: it seeds the restorer with the current per-category
            // event counts, registers for DAL updates and shows the badge with an enter animation.
            if (drivingScreenCRestorer.isInitialTripping) {
                drivingScreenCRestorer.isInitialTripping = false
                val currentEventCountPerCategory = EventsAnalyticsHelper.getCurrentCategoryEventsCounts()
                drivingScreenCRestorer.seedInitialSafetyStateMachines(currentEventCountPerCategory)
                registerToDalEvents(drivingScreenCRestorer.isLiveCoachingEnabled)
                view?.showTopBadge(object : AnimationListener {
                    override fun onEnterAnimationEnd() {
                        // The routine updates below and the mock helpers stay off until the
                        // badge's enter animation ends.
                        drivingScreenCRestorer.isTripValidForProcessing = true
                        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "Top badge animation finished. Setting isTripValidForProcessing to true", FeatureLogger.FILE_ONLY)
                    }

                    override fun onExitAnimationEnd() {}
                })
                view?.showInitialTripping()
                view?.updateEventsList(safetyEventListAccordingToMaxAvailableRows())

            } else {
                view?.showTopBadge()
                view?.showTrippingAfterAnyEvent()
                view?.updateEventsList(safetyEventListAccordingToMaxAvailableRows())
            }
        } else {
            if (safetyEventOccurred) {
                safetyEventOccurred = false
                view?.hideTopBadge()
                view?.hideTripping()
                setNewDrivingScreenState(DrivingScreenState.Event)
                return
            }
            val unreviewedChanges = drivingScreenCRestorer.consumeOrPeekCategorySeverityChanges(true)
            if (unreviewedChanges.isNotEmpty()) {
                view?.hideTopBadge()
                view?.hideTripping()
                setNewDrivingScreenState(DrivingScreenState.CategoryImprovement)
                return
            }
            if (drivingScreenCRestorer.restAlertEventOccurred) {
                drivingScreenCRestorer.restAlertEventOccurred = false
                view?.hideTopBadge()
                view?.hideTripping()

                setNewDrivingScreenState(DrivingScreenState.RestAlertNeeded)
                return
            }
            // Assumes that a pending change means the peeked list is not empty, since last()
            // throws on an empty list.
            if (drivingScreenCRestorer.hasTripScoreChange()) {
                val tripScoreChanges = drivingScreenCRestorer.peekTripSeverityChanges()
                val lastTripScoreChange = tripScoreChanges.last()
                // Any drop from GREEN, or YELLOW to RED, only recolours the badge, consumes the
                // changes and stays in Tripping. For example, GREEN to RED reports
                // InTrip_SafetyLevelIncreased, then logs and reports InTrip_Redscore.
                if ((lastTripScoreChange.from == DrivingEventSeverity.GREEN && lastTripScoreChange.to != DrivingEventSeverity.GREEN) ||
                        (lastTripScoreChange.from == DrivingEventSeverity.YELLOW && lastTripScoreChange.to == DrivingEventSeverity.RED)) {
                    view?.updateTopBadgeSeverity(lastTripScoreChange.to)
                    drivingScreenCRestorer.consumeTripSeverityChanges()
                    AnalyticsAgent.getInstance().reportEvent("InTrip_SafetyLevelIncreased")
                    if (lastTripScoreChange.from == DrivingEventSeverity.GREEN && lastTripScoreChange.to == DrivingEventSeverity.YELLOW) {
                        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "Trip score worsened GREEN -> YELLOW (${drivingScreenCRestorer.tripScoreForLogs})", FeatureLogger.FILE_ONLY)
                        AnalyticsAgent.getInstance().reportEvent("InTrip_Amberscore")
                        return
                    }
                    if (lastTripScoreChange.to == DrivingEventSeverity.RED) {
                        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "Trip score worsened ${lastTripScoreChange.from} -> RED (${drivingScreenCRestorer.tripScoreForLogs})", FeatureLogger.FILE_ONLY)
                        AnalyticsAgent.getInstance().reportEvent("InTrip_Redscore")
                        return
                    }
                    return
                }
                // Improvements are not consumed here; the next state's entry consumes them. RED to
                // YELLOW leads to the semi message.
                if (lastTripScoreChange.from == DrivingEventSeverity.RED && lastTripScoreChange.to == DrivingEventSeverity.YELLOW) {
                    view?.hideTopBadge()
                    view?.hideTripping()
                    setNewDrivingScreenState(DrivingScreenState.TripSemiImprovement)

                    AnalyticsAgent.getInstance().reportEvent("InTrip_SafetyLevelDecreased")
                    AnalyticsAgent.getInstance().reportEvent("InTrip_Amberscore")
                    return
                }
                // YELLOW to GREEN leads to the final message and then to confetti.
                if (lastTripScoreChange.from == DrivingEventSeverity.YELLOW && lastTripScoreChange.to == DrivingEventSeverity.GREEN) {
                    view?.hideTopBadge()
                    view?.hideTripping()
                    setNewDrivingScreenState(DrivingScreenState.TripFinalImprovement)

                    AnalyticsAgent.getInstance().reportEvent("InTrip_SafetyLevelDecreased")
                    AnalyticsAgent.getInstance().reportEvent("InTrip_Greenscore")
                    return
                }
            } else {
                if (drivingScreenCRestorer.isTripValidForProcessing) {
                    view?.updateSpeed(drivingScreenCRestorer.lastSpeed)
                    // Speed updates every tick. The list is re-sorted most severe first, ties broken
                    // by the longer cooldown left, at most once per 1000 ms.
                    if (System.currentTimeMillis() - lastTrippingUpdate > UI_UPDATE_INTERVAL_MS) {
                        lastTrippingUpdate = System.currentTimeMillis()

                        val sortedEventList = drivingScreenCRestorer.eventsData
                                .sortedWith(HandleTrippingThenByDescendingComparator<SafetyEventItem>(HandleTrippingDescendingComparator<SafetyEventItem>()))

                        drivingScreenCRestorer.eventsData = sortedEventList

                        view?.updateEventsList(safetyEventListAccordingToMaxAvailableRows())
                    }

                    // Runs on every tick while the trip is valid and no trip-score change is
                    // pending, after the throttled list refresh.
                    drivingScreenCRestorer.processSafetyEventsListState()
                    drivingScreenCRestorer.processTripScore()
                }
            }
        }
    }

    /**
     * Hides the cradle banner and the cradle icon together.
     */
    private fun hideCradleNotCalibrated() {
        drivingScreenCRestorer.topBannerManager.hide(TopBannerType.CRADLE_NOT_DETECTED)

        view?.hideCradleIcon()
    }

    /**
     * Clearing the flag lets onManualTripEndPressed show the dialog again.
     */
    private fun hideManualTripEndDialog() {
        view?.hideManualTripEndRequest()
        drivingScreenCRestorer.isManualTripEndDialogShown = false
    }

    /**
     * Zeroes speed and distance at ScreenEnter, so the bottom bar has values before the first trip
     * update.
     */
    private fun initBottomValuesUnitType() {
        view?.updateSpeed(0)
        view?.updateDistance(localizationService.getDistanceFormattedDrivingScreenC(0.0))
    }

    private fun isBlindProfile(): Boolean {
        return Configurator.get().getBoolean("blindProfile")
    }

    /**
     * True on the first tick after a state change. setNewDrivingScreenState makes current and last
     * differ, and each entry branch calls resetDrivingScreenState to make them equal again. An
     * entry branch that skipped that reset would rerun its entry on every tick.
     */
    private fun isEnteringState(): Boolean {
        return drivingScreenCRestorer.currentDrivingScreenState !=
                drivingScreenCRestorer.lastDrivingScreenState
    }

    private fun isSilentModeAddon(): Boolean {
        return Configurator.get().getBoolean("silentModeAddon")
    }

    /**
     * True when events must not be shown, that is under the blind profile or the silent add-on;
     * callers return early when it is true.
     */
    private fun isValidToShowEvent(): Boolean {
        if (isBlindProfile()) return true
        if (isSilentModeAddon()) return true
        return false
    }

    /**
     * The collector runs on mainScope and ends when it is cancelled; every emitted banner is
     * recorded and shown, and null hides the banner.
     */
    private fun launchTopNotificationPusher() {
        topNotificationPusherJob?.cancel()
        topNotificationPusherJob = mainScope.launch {
            drivingScreenCRestorer.topBannerManager.current.collect(LaunchTopNotificationPusherCollector<TopBanner>(this@DrivingScreenC))
        }
    }

    /**
     * Logged once for each ScreenEnter entry.
     */
    private fun logSafetyThresholds() {
        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG,
                "Using safety thresholds: Yellow: ${Configurator.get().getInteger("yellowSafetyThreshold")}, Red: ${Configurator.get().getInteger("redSafetyThreshold")}", FeatureLogger.FILE_ONLY)
    }

    private fun printStateStatistics() {
        FeatureLogger.log(
            FeatureLoggerType.DrivingScreenC, TAG,
            "Current state: ${drivingScreenCRestorer.currentDrivingScreenState.name} - Last state: ${drivingScreenCRestorer.lastDrivingScreenState.name}",
            FeatureLogger.FILE_ONLY
        )
    }

    /**
     * Drops events with category -1. Any other event goes to the restorer and raises both flags
     * for the next tick.
     */
    private fun processNewEvent(event: CategoryEventsCount) {
        if (event.categoryId != -1) {
            drivingScreenCRestorer.onSafetyViolation(event)
            safetyEventOccurred = true
            anotherSafetyEventOccurred = true
        }
    }

    /**
     * This is the main state machine engine.
     * It is called every 400 milliseconds and performs the proper state machine actions.
     * The idea is that based on the current and last state, we do the appropriate handling action.
     * The handle actions (i.e., handleScreenEnter) trigger state changes, mostly on time out of the current state.
     * The runStateMachineAgain flag is used to let the state machine run additional time without waiting  for the next loop
     * It is useful when as result of a current state, we want the current state to exit and the second state handling to be
     * invoked immediately after.
     */
    private fun processState() {
        // A handler that changes state returns at once, so the new state's entry runs on the next
        // tick. For example, Splash timing out on one tick enters Tripping about 400 ms later.
        do {
            runStateMachineAgain = false
            when (drivingScreenCRestorer.currentDrivingScreenState) {
                DrivingScreenState.DeadCoaching -> handleDeadCoaching()
                DrivingScreenState.Event -> handleEvent()
                DrivingScreenState.RestAlertNeeded -> handleRestAlertNeeded()
                DrivingScreenState.Init -> {}
                DrivingScreenState.CategoryImprovement -> handleCategoryImprovement()
                DrivingScreenState.ScreenEnter -> handleScreenEnter()
                DrivingScreenState.Splash -> handleSplash()
                DrivingScreenState.TripConfetti -> handleTripConfetti()
                DrivingScreenState.TripFinalImprovement -> handleTripFinalImprovement()
                DrivingScreenState.TripSemiImprovement -> handleTripSemiImprovement()
                DrivingScreenState.Tripping -> handleTripping()
            }
        } while (runStateMachineAgain)
    }

    /**
     * Always registers for trip, connectivity and position updates. Trip-end and movement updates
     * are added only for users who are not digital-edge, and rest alerts and driving events only
     * with live coaching. It then calls getUpdateForDataType for the trip-end, position and
     * connectivity types.
     */
    private fun registerToDalEvents(isLiveCoachingEnabled: Boolean = true) {
        dal.registerForUpdates(DalDataTypeEnum.TripStateChange, this)
        dal.registerForUpdates(DalDataTypeEnum.TripStateUpdate, this)
        dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this)
        dal.registerForUpdates(DalDataTypeEnum.FixedPositionChanged, this)
        if (!Configurator.get().getBoolean("isDigitalEdgeUser")) {
            dal.registerForUpdates(DalDataTypeEnum.SuspectedTripEnd, this)
            dal.registerForUpdates(DalDataTypeEnum.VehicleInMotion, this)
            dal.registerForUpdates(DalDataTypeEnum.VehicleStartedMoving, this)
        }
        if (isLiveCoachingEnabled) {
            dal.registerForUpdates(DalDataTypeEnum.RestAlertEvent, this)
            dal.registerForUpdates(DalDataTypeEnum.DrivingEvent, this)
        }
        dal.getUpdateForDataType(DalDataTypeEnum.SuspectedTripEnd)
        dal.getUpdateForDataType(DalDataTypeEnum.FixedPositionChanged)
        dal.getUpdateForDataType(DalDataTypeEnum.NetworkConnectivityChangedState)
        FeatureLogger.log(FeatureLoggerType.DrivingScreenC, TAG, "Registered for dal events", FeatureLogger.FILE_ONLY)
    }

    /**
     * Marks the entry as done by making the last state equal to the current one.
     */
    private fun resetDrivingScreenState(): DrivingScreenC {
        drivingScreenCRestorer.lastDrivingScreenState = drivingScreenCRestorer.currentDrivingScreenState
        return this
    }

    /**
     * Caps the list at the view's row limit, so 7 items with 4 rows give the first 4. With no
     * view, the whole list is returned.
     */
    private fun safetyEventListAccordingToMaxAvailableRows(): List<SafetyEventItem> {
        val list = drivingScreenCRestorer.eventsData
        val allowedRows = view?.maxVisibleRows(list.size) ?: list.size
        return list.take(allowedRows)
    }

    /**
     * Records the current state as last and sets the new one, so the next handler sees a change
     * and runs its entry branch.
     */
    private fun setNewDrivingScreenState(
            newState: DrivingScreenState, runAgain: Boolean = false) {
        runStateMachineAgain = runAgain
        drivingScreenCRestorer.lastDrivingScreenState = drivingScreenCRestorer.currentDrivingScreenState
        drivingScreenCRestorer.currentDrivingScreenState = newState
    }

    /**
     * The cradle banner gets a 5000 ms display time; the icon is added only when asked.
     */
    private fun showCradleNotCalibrated(shouldAddIcon: Boolean = true) {
        val type = TopBannerType.CRADLE_NOT_DETECTED
        drivingScreenCRestorer.topBannerManager.show(TopBanner(type, type.messageRes, type.iconRes, CRADLE_CALIBRATION_TOP_NOTIFICATION_DISPLAY_MS))
        if (shouldAddIcon) {
            view?.showCradleIcon()
        }
    }

    /**
     * The off-duty button needs both the add-on flag and an off-duty state among the UI elements.
     */
    private fun validForEndTripWithDutyModeButton(): Boolean {
        return Configurator.get().getBoolean("isOnOffDutyAddonEnabled") && MobileDutyStateEnum.hasOffDutyStateInUiElements()
    }

    /*
        Test helper: fires an Acceleration event and, 3 seconds later, a Cornering event.
     */
    fun mock_event_overlap() {
        // Needs a valid trip, the same condition routine processing uses.
        if (!drivingScreenCRestorer.isTripValidForProcessing) return
        val eventCount = CategoryEventsCount.getMock(EventType.EventTypeCategoryEnum.Acceleration.getEventCategory(), DrivingEventSeverity.RED.ordinal)
        processNewEvent(eventCount!!)
        // Uses a new Main scope, not mainScope, so this call is not cancelled with the screen. The
        // 3000 ms gap is shorter than SAFETY_EVENT_DISPLAY_MS, so if the first event has moved the
        // screen to Event, the second arrives while its card is up and replaces it.
        CoroutineScope(Dispatchers.Main).launchInMillis(3000) {
            val eventCount = CategoryEventsCount.getMock(EventType.EventTypeCategoryEnum.Cornering.getEventCategory(), DrivingEventSeverity.YELLOW.ordinal)
            processNewEvent(eventCount!!)
        }
    }

    /*
        Test helper: fires Braking, Speeding, LaneHandling, Cornering and Acceleration events,
        7 seconds apart.
     */
    fun mock_event_successive() {
        if (!drivingScreenCRestorer.isTripValidForProcessing) return
        // Also runs on a new Main scope, outside the screen's lifecycle. Each 7000 ms gap is
        // longer than the 5000 ms event display, so each card can time out before the next event
        // arrives.
        CoroutineScope(Dispatchers.Main).launch {
            var eventCount = CategoryEventsCount.getMock(EventType.EventTypeCategoryEnum.Braking.getEventCategory(), DrivingEventSeverity.RED.ordinal)
            processNewEvent(eventCount!!)
            delay(7000)
            eventCount = CategoryEventsCount.getMock(EventType.EventTypeCategoryEnum.Speeding.getEventCategory(), DrivingEventSeverity.RED.ordinal)
            processNewEvent(eventCount!!)
            delay(7000)
            eventCount = CategoryEventsCount.getMock(EventType.EventTypeCategoryEnum.LaneHandling.getEventCategory(), DrivingEventSeverity.RED.ordinal)
            processNewEvent(eventCount!!)
            delay(7000)
            eventCount = CategoryEventsCount.getMock(EventType.EventTypeCategoryEnum.Cornering.getEventCategory(), DrivingEventSeverity.RED.ordinal)
            processNewEvent(eventCount!!)
            delay(7000)
            eventCount = CategoryEventsCount.getMock(EventType.EventTypeCategoryEnum.Acceleration.getEventCategory(), DrivingEventSeverity.RED.ordinal)
            processNewEvent(eventCount!!)
        }
    }

    /**
     * Passes the host's cached insets, or null when no host is set.
     */
    protected override fun createView(context: Context): DrivingViewC {
        return DrivingViewC(context, hostingActivity?.cachedInsetsValues)
    }

    companion object {
        /**
         * Display times in milliseconds, checked against the 400 ms tick. Each state leaves on the
         * first tick past its value, so up to one tick late.
         */
        const val CATEGORY_IMPROVEMENT_DISPLAY_MS = 5000L
        const val CRADLE_CALIBRATION_TOP_NOTIFICATION_DISPLAY_MS = 5000L
        const val FINAL_IMPROVEMENT_MESSAGE_DISPLAY_MS = 8000L
        const val REST_ALERT_DISPLAY_MS = 5000L
        const val SAFETY_EVENT_DISPLAY_MS = 5000L
        const val SCREEN_ENTER_DISPLAY_MS = 2000L
        const val SEMI_IMPROVEMENT_MESSAGE_DISPLAY_MS = 5000L
        const val SPLASH_DISPLAY_MS = 3000L
        /**
         * An Int, compared with a Long time difference in handleTripping.
         */
        const val UI_UPDATE_INTERVAL_MS = 1000

        /**
         * The full class name, returned by getClassTag.
         */
        @JvmField
        var CLASS_TAG: String = DrivingScreenC::class.java.name
    }
}
