/*
 * Gathers the inputs and side effects the overlay logic needs behind one object: configuration
 * flags, duty mode, trip and permission status, the saved overlay state and position, dialogs and
 * in-app notifications. Every property is a getter that re-reads its source on each access, so
 * nothing is cached here. Position and state reads and writes go through UiOverlayEntity, keyed by
 * the current driver's user id. It also turns a driving event into a CategoryEventsCount with a
 * numeric category id.
 */
package com.elrelia.mobile.asimov.managers.uiOverlay

import android.app.Dialog
import android.content.Context

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.SpeedView
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.di.DI
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.domain.DrivingEventType
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.events.DrivingEvent
import com.elrelia.mobile.asimov.runTimePermissions.PermissionRequestListener
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager

class UiOverlayManagerHelper {
    val currentDutyMode: MobileDutyStateEnum
        get() = MobileDutyStateEnum.getCurrentDutyMode()

    val currentState: UiOverlayState
        get() = UiOverlayState.currentSavedState

    val dal: Dal
        get() = Dal.getInstance()

    /**
     * Reads the stored position for the current driver each time, so a non-positive driver id
     * yields (0, 0).
     */
    val displayPosition: Pair<Int, Int>
        get() = UiOverlayEntity.getDisplayPosition(Dal.getInstance().driverUserId)

    /**
     * Builds a new view object on every access, so callers that need the same instance must keep
     * the one they get.
     */
    val draggableBackgroundSafetyEventUi: DraggableBackgroundSafetyEventUi
        get() = DraggableBackgroundSafetyEventUi(context)

    /**
     * Prefers the current activity context and falls back to the application context when no
     * activity is set.
     */
    val context: Context
        get() = (Application.getContextFromApplicationClass() as Application).activityContext ?: Application.getContextFromApplicationClass()

    /**
     * This and the flags below read boolean keys from Configurator on each access, so the key
     * strings must match the ones the rest of the app writes.
     */
    val isAddonEnabled: Boolean
        get() {
            return Configurator.get().getBoolean("overlayAddonEnabled")
        }

    val isAppInForeground: Boolean
        get() = Configurator.get().getBoolean("inForeground")

    val isBlindProfile: Boolean
        get() = Configurator.get().getBoolean("blindProfile")

    val isDutyModeStatePassenger: Boolean
        get() = MobileDutyStateEnum.isCurrentUserPassengerMode()

    val isInSilentMode: Boolean
        get() = Configurator.get().getBoolean("silentModeAddon")

    val isPermissionGranted: Boolean
        get() = PermissionsManager.isOverlayPermissionGranted()

    val isTripActive: Boolean
        get() = Dal.getInstance().isTripActive

    val isToggleTurnedOn: Boolean
        get() = UiOverlayState.getIsTurnedOn()

    /**
     * Resolves the context the same way as the context property, and takes the title and message
     * from string resources.
     */
    fun getManualInstructionsDialog(callback: AlertDialogHelper.OneButtonDialogClickListener): Dialog {
        val context = (Application.getContextFromApplicationClass() as Application).activityContext
            ?: Application.getContextFromApplicationClass()
        val title = context?.getString(R.string.overlay_instructions)
        val message = context?.getString(R.string.overlay_instructions_msg)

        return AlertDialogHelper.get().makeNewUISingleButtonDialog(context, title, message, callback)
    }

    fun getRequestRationalDialog(callback: AlertDialogHelper.TwoButtonsDialogClickListener): AlertDialogHelper.NewUiTwoButtonDialogBundle {
        val context = (Application.getContextFromApplicationClass() as Application).activityContext
            ?: Application.getContextFromApplicationClass()
        val title = context?.getString(R.string.overlay_permission)
        val message = context?.getString(R.string.overlay_permission_msg)
        val button1 = context?.getString(R.string.permissions_popup_later)
        val button2 = context?.getString(R.string.go_to_settings_text)

        // The go-to-settings label is passed ahead of the later label in the helper's argument
        // list.
        return AlertDialogHelper.get().getNewUITwoButtonsDialog(
            context,
            title,
            message,
            button2,
            button1,
            callback,
            false,
            false
        )
    }


    /**
     * Maps the event's type through its category to a SpeedView event type, then to a fixed id:
     * Braking 1, Speeding 2, LaneHandling 3, Acceleration 4, either cornering direction 5,
     * anything else -1.
     */
    fun convertDrivingEventToCategoryEvent(drivingEvent: DrivingEvent): CategoryEventsCount {
        val drivingEventType = drivingEvent.state
        val eventTypeEnum = drivingEventType.type.category.getNewEventType(drivingEventType)
        val categoryEventCount = CategoryEventsCount()
        // The safety level is copied unchanged from the event's severity value.
        categoryEventCount.safetyLevel = drivingEventType.severity.value
        categoryEventCount.categoryId = when (eventTypeEnum) {
            SpeedView.EventType.Braking -> 1
            SpeedView.EventType.Speeding -> {
                val eventType = DrivingEventType.UNKNOWN
                2
            }
            SpeedView.EventType.LaneHandling -> 3
            SpeedView.EventType.Acceleration -> 4
            SpeedView.EventType.CorneringRight,
            SpeedView.EventType.CorneringLeft -> 5
            else -> -1
        }

        return categoryEventCount
    }

    /**
     * Both persist methods use the driver's user id at call time, and a non-positive id makes the
     * entity skip the write.
     */
    fun persistDisplayPosition(x: Int, y: Int) {
        UiOverlayEntity.saveDisplayPosition(Dal.getInstance().driverUserId, x, y)
    }

    fun persistNewState(newState: Int) {
        UiOverlayEntity.saveNewState(Dal.getInstance().driverUserId, newState)
    }

    /**
     * The publisher may be absent from the injector, in which case nothing is removed or shown.
     */
    fun removeNotification() {
        DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)
            ?.removeUiOverlayNotValidNotification()
    }

    fun requestPermission(listener: PermissionRequestListener) {
        PermissionsManager.requestOverlayPermissionWithCallback(listener)
    }

    fun showNotification() {
        DI.getRootInjector().getInstance(InAppNotificationPublisher::class.java)
            ?.showUiOverlayNotValidNotification()
    }
}
