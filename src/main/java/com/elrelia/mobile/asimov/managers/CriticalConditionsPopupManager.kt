package com.elrelia.mobile.asimov.managers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.entities.NotificationEntity
import com.elrelia.mobile.asimov.enums.CriticalConditionNotification
import com.elrelia.mobile.asimov.enums.DriverAwarenessIssueType
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen
import com.elrelia.mobile.asimov.utilities.SystemUtils
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages the display of critical condition popups (app in foreground) and
 * driver awareness notifications (app in background).
 *
 * Subscribes to NotificationsUpdate events from Dal and shows the popup or notification
 * for the highest priority critical condition.
 */
object CriticalConditionsPopupManager : DalUpdatableInterface {

    private const val TAG = "CriticalConditionsPopupManager"

    /**
     * Held weakly because this object lives for the whole process and must not keep a destroyed
     * activity alive.
     */
    private var activityRef: WeakReference<MainActivity>? = null
    private var currentDialog: Dialog? = null
    /**
     * Recorded together with currentDialog. Both are cleared together whenever the popup is
     * dismissed.
     */
    private var currentlyShowingPopup: CriticalConditionNotification? = null

    /**
     * Tracks if the "Later" (or "OK") button was clicked in the current session.
     * Flag is reset when the manager is cleaned up.
     */
    private var isLaterChecked = false

    /**
     * Prevents concurrent checks of the critical conditions.
     */
    private val isInCheckingState = AtomicBoolean(false)

    // ==================== CONFIGURATION ====================

    data class CriticalConditionConfig(
        val priority: Int,
        val titleResId: Int,
        val messageResId: Int,
        val hasTwoButtons: Boolean
    )

    /**
     * Tracks which conditions have been dismissed via the "Later" or "OK" button in this session.
     * A dismissed condition is skipped by manual checks until cleanup.
     */
    internal val dismissedForSession = mutableSetOf<CriticalConditionNotification>()

    /**
     * Maps CriticalConditionNotification to DriverAwarenessIssueType
     * for in-app notification scheduling
     */
    private val criticalConditionToIssueTypeMap = mapOf(
        CriticalConditionNotification.GpsDisabled to DriverAwarenessIssueType.GpsEnabled,
        CriticalConditionNotification.GpsPermission to DriverAwarenessIssueType.GpsPermission,
        CriticalConditionNotification.BleDisabled to DriverAwarenessIssueType.BtEnabled,
        CriticalConditionNotification.BluetoothScanningPermission to DriverAwarenessIssueType.BluetoothScanningPermission,
        CriticalConditionNotification.ActivityRecognitionPermission to DriverAwarenessIssueType.ActivityRecognitionPermission,
        CriticalConditionNotification.CriticalBattery to DriverAwarenessIssueType.CriticalBattery,
        CriticalConditionNotification.BatteryWhiteList to DriverAwarenessIssueType.BatteryWhiteList,
        CriticalConditionNotification.SamsungPowerSaveMode to DriverAwarenessIssueType.SamsungPowerSaveMode,
        CriticalConditionNotification.GpsAccuracy to DriverAwarenessIssueType.GpsAccuracy,
        CriticalConditionNotification.GpsReception to DriverAwarenessIssueType.GpsReception,
        CriticalConditionNotification.NoBeacons to DriverAwarenessIssueType.NoBeacons,
        CriticalConditionNotification.MultiBeacons to DriverAwarenessIssueType.MultiBeacons,
        CriticalConditionNotification.NoValidBeacons to DriverAwarenessIssueType.NoValidBeacons,
        CriticalConditionNotification.UiOverlayPermission to DriverAwarenessIssueType.UiOverlayPermission
    )

    /**
     * Priority mapping for CriticalConditionNotification types.
     * Lower number = higher priority.
     */
    private val popupConfigMap = mutableMapOf(
        CriticalConditionNotification.CriticalBattery to CriticalConditionConfig(
            priority = 1,
            titleResId = R.string.battey_power_is_too_low,
            messageResId = R.string.battery_power_too_low_msg,
            hasTwoButtons = false
        ),
        CriticalConditionNotification.BleDisabled to CriticalConditionConfig(
            priority = 2,
            titleResId = R.string.bluetooth_is_disabled,
            messageResId = R.string.bluetooth_is_turned_off_msg,
            hasTwoButtons = true
        ),
        CriticalConditionNotification.BluetoothScanningPermission to CriticalConditionConfig(
            priority = 3,
            titleResId = R.string.bluetooth_permission,
            messageResId = R.string.bluetooth_permission_msg,
            hasTwoButtons = true // user is asked to go to settings and enable from there
        ),
        CriticalConditionNotification.ActivityRecognitionPermission to CriticalConditionConfig(
            priority = 4,
            titleResId = R.string.physical_activity_permission,
            messageResId = R.string.physical_activity_permission_msg,
            hasTwoButtons = true
        ),
        CriticalConditionNotification.GpsDisabled to CriticalConditionConfig(
            priority = 5,
            titleResId = R.string.device_location_disabled,
            messageResId = R.string.device_location_disabled_msg,
            hasTwoButtons = true
        ),
        CriticalConditionNotification.GpsPermission to CriticalConditionConfig(
            priority = 6,
            titleResId = R.string.location_permission,
            messageResId = R.string.location_permission_msg,
            hasTwoButtons = true
        ),
        CriticalConditionNotification.BatteryWhiteList to CriticalConditionConfig(
            priority = 7,
            titleResId = R.string.battery_usage_unrestricted_state,
            messageResId = R.string.battery_usage_unrestricated_msg,
            hasTwoButtons = true
        ),
        CriticalConditionNotification.SamsungPowerSaveMode to CriticalConditionConfig(
            priority = 8,
            titleResId = R.string.power_save_mode,
            messageResId = R.string.power_save_mode_disable_rationale,
            hasTwoButtons = true
        )
    )

    // ==================== PUBLIC API ====================

    private var inAppNotificationPublisher: InAppNotificationPublisher? = null

    init {
        // Can be replaced by setNotificationPublisher(). After cleanup() it is looked up again
        // lazily.
        inAppNotificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)
    }

    /**
     * Manually trigger check for critical conditions popup logic.
     * Re-evaluates critical conditions and shows appropriate popup if needed.
     */
    @JvmOverloads
    fun checkShouldInform(isManualRefresh: Boolean = true) {
        // A call made while another check is running is dropped, not queued. The update() callback
        // and onPopupDismissed reach handleCriticalConditionsUpdate without passing through this
        // guard.
        if (isInCheckingState.compareAndSet(false, true)) {
            try {
                doLog("checkShouldInform called manually")
                handleCriticalConditionsUpdate(isManualRefresh)
            } finally {
                // Cleared in finally so that an exception during the check cannot leave every
                // later manual check blocked.
                isInCheckingState.set(false)
            }
        }
    }

    /**
     * Shows the background notification for the condition if its schedule allows it
     */
    private fun checkAndShowNotificationForCondition(criticalCondition: CriticalConditionNotification) {
        val issueType = criticalConditionToIssueTypeMap[criticalCondition]

        if (issueType == null) {
            doLog("Condition ${criticalCondition.name} not mapped to DriverAwarenessIssueType, skipping notification")
            return
        }

        val scheduler = DriverAwarenessSchedulerEntity.getDriverAwarenessSchedulerByTypeUnmannaged(issueType)

        // With no scheduler row the condition has never been notified since the schedule was last
        // cleared, so it shows at once.
        if (scheduler == null) {
            // First occurrence, show immediately
            doLog("First occurrence of ${criticalCondition.name}, showing notification immediately")
            showNotificationForCondition(criticalCondition, issueType)
        } else if (shouldShowNotification(scheduler)) {
            doLog("Showing notification for ${criticalCondition.name}, occurrence count: ${scheduler.issueShownCount + 1}")
            showNotificationForCondition(criticalCondition, issueType)
        } else {
            doLog("Notification for ${criticalCondition.name} not due yet, last shown: ${scheduler.lastShownDate}")
        }
    }

    /**
     * Removes every issue's schedule, not only resolved ones.
     */
    private fun clearNotificationsSchedule() {
        DriverAwarenessSchedulerEntity.removeAllIssues()
    }

    private fun doLog(s: String, level: Int = 0) {
        FeatureLogger.log(FeatureLoggerType.CriticalConditions, TAG, s, level)
    }

    /**
     * Filters out beacon-related critical conditions when beacon demo mode is enabled,
     * unless the default vehicle is reported as not available for the beacon user.
     *
     * @param notifications List of critical condition notifications to filter
     * @return Filtered list with beacon conditions removed if blocking should apply
     */
    private fun filterOutBlockedBeaconConditions(notifications: List<NotificationEntity>): List<NotificationEntity> {

        //return immediately if demo mode is not on
        if (!Configurator.get().getBoolean("beaconDemoModeEnabled")) return notifications

        val tripManager = Dal.getInstance().getTripManager()
        val vehiclesManager = tripManager?.vehiclesManager

        // Only an explicit false from the vehicles manager turns blocking off. A missing trip
        // manager or vehicles manager makes the comparison true, so beacon conditions are removed.
        val isBackgroundBlockingConfiguredAndActive = vehiclesManager?.isDefaultVehicleAvailableForBeaconUser() != false

        // Early return if no blocking logic applies
        if (!isBackgroundBlockingConfiguredAndActive) {
            return notifications
        }

        // Keep this set in step with the list in shouldBlockDueToDefaultVehicleForBeaconUser.
        val beaconConditions = setOf(
            CriticalConditionNotification.BleDisabled,
            CriticalConditionNotification.BluetoothScanningPermission,
            CriticalConditionNotification.NoBeacons,
            CriticalConditionNotification.MultiBeacons,
            CriticalConditionNotification.NoValidBeacons
        )

        // Entries whose enum type is null are kept.
        return notifications.filter { it.criticalConditionEnumType !in beaconConditions }
    }

    private fun findHighestPriorityCondition(
        notificationsList: List<NotificationEntity>,
        isManualCheck:Boolean = true): CriticalConditionNotification? {
        // Entries without an enum type are dropped and can never be chosen.
        var criticalConditions = notificationsList.mapNotNull { it.criticalConditionEnumType }

        //If checking manually we skip session-dismissed items
        if(isManualCheck) {
            // Only manual checks skip conditions dismissed this session. Background evaluation
            // passes false.
            criticalConditions = criticalConditions.filter { it !in dismissedForSession }
        }

        // Conditions missing from popupConfigMap rank at Int.MAX_VALUE, so they are picked only
        // when no configured condition is present. Ties go to the first in list order. For
        // example, GpsPermission (6) and BleDisabled (2) pick BleDisabled.
        return criticalConditions.minByOrNull { condition ->
            popupConfigMap[condition]?.priority ?: Int.MAX_VALUE
        }
    }


    /**
     * Gets notification publisher
     */
    private fun getNotificationPublisher(): InAppNotificationPublisher? {
        if (inAppNotificationPublisher == null) {
            inAppNotificationPublisher = DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)
        }

        return inAppNotificationPublisher
    }

    /**
     * Handles background notification logic
     * Filters critical conditions, removes resolved issues from the schedule, shows highest priority
     */
    private fun handleBackgroundNotifications(notifications: List<NotificationEntity>) {
        doLog("App in background, checking notification schedule")

        // Addon enabled
        if (Configurator.get().getBoolean("driverAwarenessAddonEnabled") == false) {
            doLog("Driver Awareness addon not enabled, skipping notification")
            return
        }

        // User on duty
        val isOnDuty = MobileDutyStateEnum.isOnDuty(Configurator.get().getInteger("dutyUiState"))

        if (!isOnDuty) {
            doLog("User not on duty, skipping notification")
            return
        }

        // Filter for critical conditions (excluding NoBeacons, NoValidBeacons, MultiBeacons, UiOverlayPermission, NotificationsPermission)
        val hasActualCriticalConditions = notifications.mapNotNull { it.criticalConditionEnumType }.toSet()

        // These are compared against NotificationEntity.type, the raw key, not against
        // criticalConditionEnumType.
        val excludedNotificationKeys = setOf(
            CriticalConditionNotification.NoBeacons.type,
            CriticalConditionNotification.NoValidBeacons.type,
            CriticalConditionNotification.MultiBeacons.type,
            CriticalConditionNotification.NotificationsPermission.type,
            CriticalConditionNotification.UiOverlayPermission.type
        )

        val backgroundFilteredNotifications = notifications.filter {
            it.type !in excludedNotificationKeys
        }

        // Returning here also skips the schedule pruning below, so rows are only pruned when at
        // least one condition survives the exclusion.
        if (backgroundFilteredNotifications.isEmpty()) {
            doLog("All critical conditions filtered out for background notifications")
            return
        }

        // Clean up resolved issues from the schedule
        val resolvedIssueTypesList = DriverAwarenessSchedulerEntity.getDriverAwarenessSchedulerUnmanaged()
        // issueType is stored as an ordinal of DriverAwarenessIssueType, so reordering that enum
        // changes what stored rows mean. Ordinals out of range are skipped and never removed.
        resolvedIssueTypesList.forEach { issueScheduler ->
            DriverAwarenessIssueType.entries.getOrNull(issueScheduler.issueType)?.let { issueType ->
                val isStillActive = criticalConditionToIssueTypeMap.any { (condition, mappedType) ->
                    mappedType == issueType && condition in hasActualCriticalConditions
                }
                if (!isStillActive) {
                    DriverAwarenessSchedulerEntity.removeIssueByType(issueType)
                    doLog("Removed resolved issue from scheduler: ${issueType.name}")
                }
            }
        }

        // Apply beacon filtering
        val conditionsToShow = filterOutBlockedBeaconConditions(backgroundFilteredNotifications)

        if (conditionsToShow.isEmpty()) {
            doLog("All conditions filtered out (beacon blocking)")
            return
        }

        // Show highest priority that's due
        val highestPriorityCondition = findHighestPriorityCondition(conditionsToShow, false)

        if (highestPriorityCondition == null) {
            doLog("No valid condition for notification")
            return
        }

        checkAndShowNotificationForCondition(highestPriorityCondition)
    }

    /**
     * Handle critical conditions updates from DAL
     * Determines if popup should be shown/updated/dismissed
     */
    private fun handleCriticalConditionsUpdate(isManualRefresh: Boolean = true) {

        val notificationsList = NotificationEntity.getAllCriticalConditions(false)

        if (notificationsList.isEmpty()) {
            doLog("No critical conditions present")
            dismissCurrentPopup()
            currentlyShowingPopup = null
            //remove the critical condition notification that might already be shown
            getNotificationPublisher()?.removeNotificationById(1011)
            activityRef?.get()?.updateNotificationsDotIndicatorVisibility(false)
            return
        }
        // Set before the foreground/background split, so the dot reflects present conditions even
        // when no popup is shown.
        activityRef?.get()?.updateNotificationsDotIndicatorVisibility(true)

        if(SystemUtils.isInForeground()){
            // Once Later or OK has been pressed, every foreground popup is suppressed until
            // cleanup(), not just the dismissed condition. Background notifications and the dot
            // indicator still update.
            if (isLaterChecked) {
                doLog("User clicked Later button, not showing popup this session")
                return
            }
            handleForegroundPopups(notificationsList, isManualRefresh)
        }
        else{
            handleBackgroundNotifications(notificationsList)
        }
    }

    /**
     * Handle foreground popup display logic
     */
    private fun handleForegroundPopups(notificationsList: List<NotificationEntity>, isManualRefresh: Boolean = true){
        // Filter out beacon-related conditions (demo mode)
        val filteredConditionsMap = filterOutBlockedBeaconConditions(notificationsList)

        if (filteredConditionsMap.isEmpty()) {
            doLog("All conditions filtered out (beacon blocking)")
            dismissCurrentPopup()
            currentlyShowingPopup = null
            return
        }

        val highestPriority = findHighestPriorityCondition(filteredConditionsMap, isManualRefresh)
            ?: run {
                doLog("Could not determine highest priority condition (all filtered out)")
                dismissCurrentPopup()
                currentlyShowingPopup = null
                return
            }

        // Check if should keep existing popup or show new one
        val shouldUpdate = if (currentlyShowingPopup != null) {
            // Check dialog is still visible or active
            currentDialog?.let { dialog ->
                dialog.isShowing
            } == true
        } else {
            false
        }

        // Same condition and its dialog still visible: nothing is done, so the dialog is not shown
        // a second time.
        if (currentlyShowingPopup == highestPriority && shouldUpdate) {
            doLog("Already showing popup for ${highestPriority.name}")
            return
        }
        // dismissCurrentPopup() clears both fields, which are then set again for the new
        // condition.
        if (currentlyShowingPopup != null && currentDialog?.isShowing == true) {
            // dismiss current and show the new one
            dismissCurrentPopup()
        }
        doLog("Showing popup for ${highestPriority.name}")
        currentlyShowingPopup = highestPriority
        showPopupForCondition(highestPriority)
    }

    /**
     * Uses the default time zone. Last shown at 22:30 makes it due from 08:00:00.000 the next day,
     * inclusive.
     */
    private fun isTimeForNextDay8AM(lastShown: Date, now: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = lastShown
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Equality is included so the exact boundary instant counts as due.
        return now.after(calendar.time) || now == calendar.time
    }

    /**
     * Adds one week and then moves to the Monday of that week, so the wait is not a fixed seven
     * days. For a Wednesday the due time is 5 days later, at Monday 8:00. The week boundary
     * follows the default locale's first day of week. With Monday-first weeks, a Sunday moves to
     * the very next day at 8:00.
     */
    private fun isTimeForNextMonday8AM(lastShown: Date, now: Date): Boolean {
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = lastShown

        currentCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        currentCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        currentCalendar.set(Calendar.HOUR_OF_DAY, 8)
        currentCalendar.set(Calendar.MINUTE, 0)
        currentCalendar.set(Calendar.SECOND, 0)
        currentCalendar.set(Calendar.MILLISECOND, 0)

        return now.after(currentCalendar.time) || now == currentCalendar.time
    }

    internal fun navigateToSettings(activity: Activity, notification: CriticalConditionNotification) {
        // Any failure in a branch, including a failed fallback inside the battery branches, ends
        // in the app details settings fallback below.
        try {
            when (notification) {
                CriticalConditionNotification.GpsDisabled -> {
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    doLog("Navigating to Location settings for GPS toggle")
                }

                CriticalConditionNotification.GpsPermission -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(intent)
                    doLog("Navigating to App Info > Permissions for Location permission")
                }

                CriticalConditionNotification.BleDisabled -> {
                    activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                    doLog("Navigating to Bluetooth settings for BT toggle")
                }

                CriticalConditionNotification.BluetoothScanningPermission -> {
                    //need to enable from the app settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(intent)
                    doLog("Navigating to App Info > Permissions for Nearby devices/Bluetooth permission")
                }

                CriticalConditionNotification.ActivityRecognitionPermission -> {
                    //need to enable from the app settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(intent)
                    doLog("Navigating to App Info > Permissions for Physical Activity permission")
                }

                // CriticalBattery is configured with a single OK button, so the dialog never
                // routes it here.
                CriticalConditionNotification.CriticalBattery -> {
                    doLog("Critical battery - no settings navigation needed")
                }

                CriticalConditionNotification.BatteryWhiteList -> {
                    // startActivity throws when no activity handles the request intent, which
                    // triggers the list fallback.
                    try {
                        // Primary: Request to ignore battery optimizations (system dialog)
                        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        intent.data = Uri.parse("package:${activity.packageName}")
                        activity.startActivity(intent)
                        doLog("Navigating to Battery Optimization request dialog")
                    } catch (e: Exception) {
                        // Fallback: Open battery optimization settings list
                        activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                        doLog("Navigating to Battery Optimization settings list (fallback)")
                    }
                }

                CriticalConditionNotification.SamsungPowerSaveMode -> {
                    // This action exists only where the vendor provides it. Otherwise
                    // startActivity throws and battery saver settings are opened.
                    try {
                        // Samsung-specific Power Save Mode settings
                        val intent = Intent("com.samsung.android.sm.ACTION_OPEN_CHECKABLELISTACTIVITY")
                        intent.putExtra("app_name", activity.packageName)
                        activity.startActivity(intent)
                        doLog("Navigating to Samsung Power Save Mode settings")
                    } catch (e: Exception) {
                        // Fallback: Try standard battery settings
                        activity.startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
                        doLog("Navigating to Battery Saver settings (fallback for Samsung)")
                    }
                }

                CriticalConditionNotification.GpsAccuracy, CriticalConditionNotification.GpsReception -> {
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    doLog("Navigating to Location settings for GPS accuracy/reception")
                }

                CriticalConditionNotification.NoBeacons, CriticalConditionNotification.MultiBeacons, CriticalConditionNotification.NoValidBeacons -> {
                    activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                    doLog("Navigating to Bluetooth settings for beacon issues")
                }

                else -> {
                    doLog("Navigation to device settings not supported for ${notification.name}")
                }
            }
        } catch (e: Exception) {
            doLog("Failed to navigate to settings for ${notification.name}: ${e.message}")
            // Fallback to app info settings instead of generic settings
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intent)
                doLog("Opened general app settings as fallback")
            } catch (e2: Exception) {
                doLog("Fallback navigation also failed: ${e2.message}")
            }
        }
    }

    /**
     * Callback when popup is dismissed
     * Resets popup state
     */
    internal fun onPopupDismissed(notification: CriticalConditionNotification,
                                  isManualRefresh: Boolean = true) {
        doLog("Popup dismissed for ${notification.name}")
        currentlyShowingPopup = null
        currentDialog = null

        // true re-evaluates at once, so the next condition by priority can be shown after a
        // dismissal.
        if (isManualRefresh) {
            handleCriticalConditionsUpdate()
        }
    }

    /**
     * Checks if notification should be blocked for beacon-specific critical conditions when beacon
     * demo mode is enabled, unless the default vehicle is reported as not available for the beacon user
     *
     * @param notification The critical condition notification to check
     * @return true if notification should be blocked
     */
    private fun shouldBlockDueToDefaultVehicleForBeaconUser(notification: CriticalConditionNotification): Boolean {
        // Early return if not in demo mode
        if (!Configurator.get().getBoolean("beaconDemoModeEnabled")) return false

        val tripManager = Dal.getInstance().getTripManager()
        val vehiclesManager = tripManager?.getVehiclesManager()

        // Same rule as filterOutBlockedBeaconConditions: a missing trip manager or vehicles
        // manager counts as blocking.
        val isBackgroundBlockingConfiguredAndActive =
            vehiclesManager?.isDefaultVehicleAvailableForBeaconUser() != false

        // Early return if no blocking logic applies
        if (!isBackgroundBlockingConfiguredAndActive) {
            return false
        }

        // Return true for beacon-specific conditions
        return notification == CriticalConditionNotification.BleDisabled
                || notification == CriticalConditionNotification.BluetoothScanningPermission
                || notification == CriticalConditionNotification.NoBeacons
                || notification == CriticalConditionNotification.MultiBeacons
                || notification == CriticalConditionNotification.NoValidBeacons
    }

    /**
     * Determines if notifications should be shown based on the schedule
     * - Occurrence 0: Show immediately
     * - Occurrence 1: Next day 8 AM, if last shown more than 8 hours ago
     * - Occurrence 2: Next day 8 AM
     * - Occurrence 3+: Next Monday 8 AM
     */
    private fun shouldShowNotification(scheduler: DriverAwarenessSchedulerEntity): Boolean {
        // Example for occurrence 1: last shown at 23:00 and now the next day at 08:00. That is 9
        // hours later and at next-day 8 AM, so it is due. Any negative count falls to the Monday
        // rule.
        val occurrenceNumber = scheduler.issueShownCount
        val lastShownDate = scheduler.lastShownDate
        val now = Date()

        return when {
            occurrenceNumber == 0 -> true
            occurrenceNumber == 1 -> {
                //occurrence 1: Show from 8AM next day
                val lastHandshake = Calendar.getInstance().apply {
                    time = now
                    // A moment 8 hours before now. The last show must be earlier than this.
                    add(Calendar.HOUR_OF_DAY, -8) // 8 hours ago
                }

                val lastWasMoreThan8HoursAgo = lastShownDate.before(lastHandshake.time)
                if(lastWasMoreThan8HoursAgo) {
                    isTimeForNextDay8AM(lastShownDate, now)
                } else false
            }
            occurrenceNumber == 2 -> {
                //occurrence 2: Show from 8AM next day
                isTimeForNextDay8AM(lastShownDate, now)
            }
            occurrenceNumber in 3..6 -> {
                //occurrence 3-6: Show from next Monday 8AM
                isTimeForNextMonday8AM(lastShownDate, now)
            }
            else -> {
                //occurrence 7+: Show from next Monday 8AM
                isTimeForNextMonday8AM(lastShownDate, now)
            }
        }
    }

    private fun showButtonsDialog(
        activity: Activity,
        title: String,
        message: String,
        notification: CriticalConditionNotification,
        shouldShowOnlyOkButton: Boolean
    ) {
        val positiveButtonName = if (shouldShowOnlyOkButton) {
            activity.getString(R.string.ok_uppercase)
        } else {
            activity.getString(R.string.go_to_settings_text)
        }

        val dialog = AlertDialogHelper.get().getNewUITwoButtonsDialog(
            activity,
            title,
            message,
            positiveButtonName,
            activity.getString(R.string.permissions_popup_later),
            object : AlertDialogHelper.TwoButtonsDialogClickListener {
                // The flags are set before onPopupDismissed re-evaluates. Otherwise the
                // re-evaluation could immediately show the same popup again.
                override fun onNegativeClicked(dialog: Dialog) {
                    dialog.dismiss()
                    isLaterChecked = true
                    // Track dismissed condition for this session
                    dismissedForSession.add(notification)
                    doLog("Condition ${notification.name} dismissed for session via Later button")
                    onPopupDismissed(notification)
                }

                override fun onPositiveClicked(dialog: Dialog) {
                    if (shouldShowOnlyOkButton) {
                        dialog.dismiss()
                        isLaterChecked = true
                        // Track dismissed condition for this session
                        dismissedForSession.add(notification)
                        doLog("Condition ${notification.name} dismissed for session via OK button")
                        onPopupDismissed(notification)
                    }
                    // For Go to Settings button:
                    // Do NOT dismiss the popup first.
                    // Only navigate to settings.
                    else {
                        // The dialog is left open while settings are shown. Only a later
                        // re-evaluation or dismissCurrentPopup() replaces or closes it.
                        navigateToSettings(activity, notification)
                        doLog("Navigated to settings for ${notification.name}, popup remains visible")
                    }
                }
            },
            false,
            false,
            shouldShowOnlyOkButton,
            R.drawable.popup_warning_triangle)


        // The Dialog is kept so isShowing checks and dismissCurrentPopup() can act on it later.
        currentDialog = dialog.dialog
        currentDialog?.show()
    }

    /**
     * Shows notification for the given condition directly
     */

    private fun showNotificationForCondition(criticalCondition: CriticalConditionNotification, issueType: DriverAwarenessIssueType) {
        val publisher = getNotificationPublisher()
        // The issue type is passed as its ordinal, the same encoding stored in scheduler rows.
        publisher?.showDriverAwarenessNotification(issueType.ordinal)
        doLog("Notification shown for ${criticalCondition.name}")

        // Create scheduler entries if they don't exist
        if (DriverAwarenessSchedulerEntity.getDriverAwarenessSchedulerByTypeUnmannaged(issueType) == null) {
            DriverAwarenessSchedulerEntity.insertToDbIfNeeded(
                DriverAwarenessSchedulerEntity(issueType.ordinal, Date())
            ) { type ->
                doLog("Created new scheduler entity for ${type.name}")
            }
        }

        // Increment occurrence count
        DriverAwarenessSchedulerEntity.updateOccurenceByType(issueType)
    }

    /**
     * Shows popup for the given critical condition using its configuration
     */
    private fun showPopupForCondition(notification: CriticalConditionNotification) {
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing) {
            doLog("Activity not available for showing popup")
            return
        }

        // Skip the popup while the notification center screen is in view
        if(activity.getNavigator().currentScreen() is NotificationCenterScreen){
            doLog("NotificationCenter screen is in view. Not showing popup")
            return
        }

        // Conditions without a config, such as GpsAccuracy or the beacon conditions, never get a
        // popup.
        val config = popupConfigMap[notification]
        if (config == null) {
            doLog("No configuration found for ${notification.name}")
            return
        }

        val title = activity.getString(config.titleResId)
        // A message id of 0 gives an empty message instead of a resource lookup.
        val message = if (config.messageResId != 0) activity.getString(config.messageResId) else ""

        if (config.hasTwoButtons) {
            showButtonsDialog(activity, title, message, notification, shouldShowOnlyOkButton = false)
        }
        //dialog with single ok button
        else {
            showButtonsDialog(activity, title, message, notification, shouldShowOnlyOkButton = true)
        }
    }

    // ==================== CALLBACKS ====================

    /**
     * Bind activity to show popups.
     * If activityRef already exists, update it (activity was recreated).
     * If activityRef is null, initialize it.
     */
    fun bindActivity(activity: MainActivity) {
        activityRef = WeakReference(activity)
        //reset the popup state when activity re-binds, unless the popup is still showing
        if(currentDialog?.isShowing != true) {
            currentlyShowingPopup = null
            currentDialog = null
        }
        doLog("Activity bound for foreground popups")

        // Call initializeEarly to ensure the listener is registered
        initializeEarly()
    }

    /**
     * Cleanup on app close/logout.
     * Resets state and dismisses any open popup.
     */
    fun cleanup() {
        // Remains registered with Dal. onLogout() unregisters.
        dismissCurrentPopup()
        activityRef = null
        dismissedForSession.clear()
        // The next getNotificationPublisher() call fetches a publisher from DI again.
        inAppNotificationPublisher = null
        //reset the variables for next login
        isInCheckingState.set(false)
        isLaterChecked = false
        //remains subscribed to Dal
        doLog("CriticalConditionsPopupManager cleaned up (Activity unbound)")
    }

    fun dismissCurrentPopup() {
        currentDialog?.dismissIfShown()
        currentDialog = null
        currentlyShowingPopup = null
        doLog("Dismissing current popup (if present)")
    }

    // ==================== EVENT HANDLERS ====================

    /**
     * Initialize popup manager early (before Activity is available)
     * Subscribes to DAL events to track critical conditions state
     * Popup display deferred until Activity binds via bindActivity()
     */
    fun initializeEarly() {
        // Evaluates current conditions at once, without waiting for the next NotificationsUpdate
        // event.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NotificationsUpdate, this)
        doLog("CriticalConditionsPopupManager early initialization - registered for DAL events")
        checkShouldInform()
    }

    fun onEnterForeground() {
        doLog("App entered foreground")
        // Clearing all schedule rows makes the next background occurrence of every issue count as
        // a first occurrence and notify immediately.
        clearNotificationsSchedule()
    }

    fun onLogout() {
        Dal.getInstance().unregister(this)
    }

    /**
     * DAL callback: Handle notification updates
     * Re-evaluates critical conditions when they change
     */
    override fun update(dataType: DalDataTypeEnum, data: Any?) {
        when (dataType) {
            DalDataTypeEnum.NotificationsUpdate -> {
                doLog("Received NotificationsUpdate event")
                handleCriticalConditionsUpdate()
            }
            else -> {
                // Ignore other update types
            }
        }
    }

    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        // Callbacks are requested on the UI thread because they show and dismiss dialogs.
        return DalCallbackReturnMethod.UiThread
    }

    /**
     * Update activity reference without re-registering or resetting the popup state.
     */
    fun updateActivity(activity: MainActivity) {
        // Unlike bindActivity, this neither registers with Dal nor resets popup state.
        activityRef = WeakReference(activity)
    }

    /**
     * Set or update the priority of a critical condition notification.
     *
     * This allows dynamic reordering of alert priorities at runtime.
     *
     * @param condition The notification condition to reorder
     * @param newPriority The new priority value (lower = higher priority)
     *
     * Example usage:
     * ```
     * // Make Bluetooth permission higher priority
     * CriticalConditionsPopupManager.setPriority(CriticalConditionNotification.BluetoothScanningPermission, 2)
     * ```
     *
     */
    fun setPriority(condition: CriticalConditionNotification, newPriority: Int) {
        // Only conditions already in popupConfigMap can be reprioritised. Others are ignored
        // without a log.
        val currentConfig = popupConfigMap[condition] ?: return

        val updatedConfig = currentConfig.copy(priority = newPriority)

        // Update the map
        popupConfigMap[condition] = updatedConfig

        CriticalConditionsPopupManager.doLog("Priority updated for ${condition.name} to $newPriority")
    }

    /**
     * Set the notification publisher for background notifications
     */
    fun setNotificationPublisher(publisher: InAppNotificationPublisher) {
        inAppNotificationPublisher = publisher
        doLog("InAppNotificationPublisher set")
    }
}
