package com.elrelia.mobile.asimov.managers

import android.view.View
import android.widget.TextView

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.entities.NotificationEntity
import com.elrelia.mobile.asimov.enums.CriticalConditionNotification
import com.elrelia.mobile.asimov.screens.main.DrivingScreenC
import com.elrelia.mobile.asimov.screens.main.NotificationCenterScreen
import com.elrelia.mobile.asimov.utilities.ToolBarsHandler

/**
 * Decides whether the critical bubble is shown, and fades it in or out when its visibility
 * changes.
 */
class CriticalConditionsBubbleHandler(
    private val context: MainActivity,
    private val toolBarsHandler: ToolBarsHandler,
    private val criticalBubble: TextView
) {

    fun checkIsCriticalBubbleNeeded() {
        // Skip on the notification center, the driving screen, or when the bottom toolbar is hidden
        val currentScreen = context.navigator?.currentScreen()
        if (currentScreen is NotificationCenterScreen ||
            currentScreen is DrivingScreenC ||
            !toolBarsHandler.isBottomToolBarShown()
        ) {
            return
        }

        val allNotificationsAfterFilter = NotificationEntity.getAllCriticalConditions(false)

        // Get all for critical bubble filter
        val notificationsForCriticalBubble = allNotificationsAfterFilter.filter { notification ->
            val type = notification.criticalConditionEnumType
            // Conditions with these type codes never raise the bubble. Null types are also dropped
            // here.
            type != null && type?.type != -15 &&
                    type?.type != -14 &&
                    type?.type != -5
                    && type?.type != -6 &&
                    type?.type != -7
        }.filter { notification ->
            val type = notification.criticalConditionEnumType!!
            !shouldBlockDueToDefaultVehicleForBeaconUser(type)
        }

        // Check if there where any filtered
        if (notificationsForCriticalBubble.isNotEmpty()) {
            showCriticalBubble()
        } else {
            hideCriticalBubble()
        }
    }

    private fun shouldBlockDueToDefaultVehicleForBeaconUser(type: CriticalConditionNotification): Boolean {
        // When beacon demo mode is off, nothing is blocked.
        if (!Configurator.get().getBoolean("beaconDemoModeEnabled")) return false
        // If the trip manager or vehicles manager is null, this stays false and the beacon
        // conditions below are blocked.
        val qualifies = Dal.getInstance().tripManager?.vehiclesManager?.isDefaultVehicleAvailableForBeaconUser == false
        if (qualifies) return false
        return type == CriticalConditionNotification.BleDisabled ||
                type == CriticalConditionNotification.BluetoothScanningPermission ||
                type == CriticalConditionNotification.NoBeacons ||
                type == CriticalConditionNotification.MultiBeacons ||
                type == CriticalConditionNotification.NoValidBeacons
    }

    fun hideCriticalBubble() {

        if (criticalBubble.visibility == View.VISIBLE) {

            // Fades to transparent first and only then sets INVISIBLE. The visibility check stops
            // a repeated call from restarting the fade.
            criticalBubble.animate().setDuration(80).alpha(0f).withEndAction {
                criticalBubble.visibility = View.INVISIBLE

            }

        }
    }

    fun onBottomToolbarIsHidden() {
        hideCriticalBubble()
    }

    fun showCriticalBubble() {
        if (criticalBubble.visibility == View.INVISIBLE ||
            (criticalBubble.visibility == View.VISIBLE && criticalBubble.alpha < 1f)
        ) {

            // Sets VISIBLE at the start so the fade-in can be seen. Only an INVISIBLE bubble or one
            // still fading is shown, so a GONE bubble stays hidden. A running fade-out is cancelled
            // so its end action does not hide the bubble again.
            criticalBubble.animate().cancel()
            criticalBubble.animate().setDuration(120).alpha(1f).withStartAction {
                criticalBubble.visibility = View.VISIBLE
            }

        }
    }
}
