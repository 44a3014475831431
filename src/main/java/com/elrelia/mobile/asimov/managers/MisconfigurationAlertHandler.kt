/*
 * Shows an alert icon while the critical-conditions check fails, and opens a popup that lists
 * those conditions when the icon is tapped; tapping a list item opens the matching settings
 * screen. While resumed, battery and GPS updates from Dal arrive on the UI thread, and each one
 * runs evaluate. evaluate fades the icon in or out, then refreshes or closes the popup. The
 * activity calls onSaveInstanceState, onRestoreInstanceState and restoreAfterRotation so both can
 * come back after recreation, and it calls onResume, onPause and onDestroy to match its own
 * lifecycle.
 */
package com.elrelia.mobile.asimov.managers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.entities.NotificationEntity
import com.elrelia.mobile.asimov.enums.CriticalConditionNotification
import com.elrelia.mobile.asimov.runTimePermissions.PermissionRequestListener
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.SystemUtils
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.views.viewAdapters.MisconfigurationPopupAdapter
import java.lang.ref.WeakReference

/**
 * Lightweight host for the Misconfiguration alert icon and its popup.
 */
class MisconfigurationAlertHandler(
    activity: AppCompatActivity,
    private val alertIcon: ImageView
) : DalUpdatableInterface {

    /**
     * Held weakly so this handler does not keep a destroyed activity alive; the popup and item
     * clicks do nothing once it is gone.
     */
    private val activityRef = WeakReference(activity)

    /**
     * Set as soon as a fade starts, not when it ends, so repeated show or hide calls return early
     * and saved state matches the target.
     */
    private var isAlertVisible = false
    /**
     * The popup flag, adapter and popupBundle are set together when the popup opens and cleared
     * together on every close path.
     */
    private var isPopupShowing = false
    private var adapter: MisconfigurationPopupAdapter? = null
    private var popupBundle: AlertDialogHelper.MisconfigurationPopupBundle? = null

    // ── Constants ───────────────────────────────────────────────────────────────

    companion object {
        private const val KEY_ALERT_VISIBLE = "misconfig_alert_visible"
        private const val KEY_POPUP_SHOWING = "misconfig_popup_showing"

        /**
         * Milliseconds, as passed to ViewPropertyAnimator.setDuration.
         */
        private const val FADE_IN_DURATION = 80L
        private const val FADE_OUT_DURATION = 60L
    }

    // ── State saving ────────────────────────────────────────────────────────────

    private var wasAlertVisible = false
    /**
     * Hold restored values until restoreAfterRotation uses them; it resets each to false so a
     * later resume does not replay the restore.
     */
    private var wasPopupShowing = false

    /**
     * Call from [Activity.onSaveInstanceState] to persist misconfiguration UI state.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_ALERT_VISIBLE, isAlertVisible)
        outState.putBoolean(KEY_POPUP_SHOWING, isPopupShowing)
    }

    /**
     * Call from [Activity.onRestoreInstanceState] to read back the saved state.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // A null bundle, as on a first launch, yields false through the == true comparison.
        wasAlertVisible = savedInstanceState?.getBoolean(KEY_ALERT_VISIBLE, false) == true
        wasPopupShowing = savedInstanceState?.getBoolean(KEY_POPUP_SHOWING, false) == true
    }

    /**
     * Call from [Activity.onResume] after [evaluate] to restore the alert and popup
     * if they were visible before an orientation change.
     */
    fun restoreAfterRotation() {
        if (wasAlertVisible) {
            wasAlertVisible = false
            // Re-checks live conditions instead of trusting the saved flag, so conditions resolved
            // during recreation leave the icon hidden.
            evaluate()
            if (wasPopupShowing) {
                wasPopupShowing = false
                // The popup is reopened only if the fresh evaluate actually showed the alert.
                if (isAlertVisible) showMisconfigurationPopup()
            }
        }
    }

    // ── Click listener with double-click protection ─────────────────────────────

    private val clickListener = object : SingleTapOnClickListener() {
        override fun onSingleClick(v: android.view.View) {
            // A tap re-checks first, so an icon left over from stale state hides itself instead of
            // opening an empty popup.
            evaluateAndShowPopupIfNeeded()
        }
    }

    // ── Public API ──────────────────────────────────────────────────────────────

    fun onResume() {
        // These two data types are what trigger update, and so evaluate, while the activity is
        // resumed.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.BatteryCriticalStateForUI, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this)
    }

    fun onPause() {
        // Pairs with onResume so no evaluations run while paused.
        Dal.getInstance().unregister(this)
    }

    fun onDestroy() {
        // Releases the popup only; the icon and its animation state are left as they are.
        popupBundle?.destroy()
        popupBundle = null
        adapter = null
        isPopupShowing = false
    }

    /**
     * Unlike a tap, this never opens the popup; it only refreshes an open popup's list or closes
     * it.
     */
    fun evaluate() {
        val hasCriticalConditions = checkConditions()
        if (hasCriticalConditions) {
            showAlert()
            refreshPopupListIfShowing()
        } else {
            hideAlert()
            dismissPopupIfShowing()
        }
    }

    // ── Animation ───────────────────────────────────────────────────────────────

    private fun showAlert() {
        // Prevents restarting the fade and re-attaching the listener when conditions stay critical
        // across updates.
        if (isAlertVisible) {
            return
        }
        isAlertVisible = true
        // Visibility is set in the start action so the fade is seen; the click listener is
        // attached only when the fade-in ends.
        alertIcon.animate()
            .alpha(1f)
            .setDuration(FADE_IN_DURATION)
            .withStartAction {
                alertIcon.visibility = android.view.View.VISIBLE
            }
            .withEndAction {
                alertIcon.setOnClickListener(clickListener)
            }
    }

    private fun hideAlert() {
        if (!isAlertVisible) return
        isAlertVisible = false
        // The listener is removed only at the end of the fade, so the icon stays tappable while it
        // fades out.
        alertIcon.animate()
            .alpha(0f)
            .setDuration(FADE_OUT_DURATION)
            .withEndAction {
                alertIcon.visibility = android.view.View.GONE
                alertIcon.setOnClickListener(null)
            }
    }

    private fun evaluateAndShowPopupIfNeeded() {
        if (checkConditions()) {
            showAlert()
            showMisconfigurationPopup()
        } else {
            hideAlert()
            dismissPopupIfShowing()
        }
    }

    // ── Popup ───────────────────────────────────────────────────────────────────

    private fun showMisconfigurationPopup() {
        // Returns without opening anything if the activity has been collected.
        val activity = activityRef.get() ?: return

        // If already showing, just refresh data
        if (isPopupShowing) {
            refreshPopupListIfShowing()
            return
        }

        // A new adapter is made for each popup and routes item taps to
        // onMisconfigurationItemClicked.
        adapter = MisconfigurationPopupAdapter { item ->
            onMisconfigurationItemClicked(item)
        }

        // The trailing lambda puts the flag, adapter and bundle back into their closed state.
        popupBundle = AlertDialogHelper.get().makeMisconfigurationPopupDialog(activity) {
            isPopupShowing = false
            adapter = null
            popupBundle = null
        }

        // The adapter is attached and filled before show, so the dialog opens with its list
        // already populated.
        popupBundle?.binding?.misconfigPopupRecyclerView?.adapter = adapter
        adapter?.setItems(getCriticalConditionsList())

        isPopupShowing = true
        popupBundle?.dialog?.show()
    }

    private fun refreshPopupListIfShowing() {
        // Does nothing unless a popup is open with an adapter.
        if (!isPopupShowing || adapter == null) return
        val list = getCriticalConditionsList()
        // If all conditions have been resolved, dismiss the popup
        if (list.isEmpty()) {
            // Closes the popup rather than leaving it open with an empty list.
            dismissPopupIfShowing()
            return
        }
        adapter?.setItems(list)
    }

    private fun dismissPopupIfShowing() {
        if (!isPopupShowing) return
        // Fields are cleared here directly, so later checks see the popup as closed right away.
        popupBundle?.dialog?.dismissIfShown()
        popupBundle = null
        adapter = null
        isPopupShowing = false
    }

    // ── Conditions ──────────────────────────────────────────────────────────────

    private fun checkConditions(): Boolean {
        // Builds the result with &&, so the manual-trip visibility query runs only when the first
        // check returns true. setDependencies returns the manager, which is then chained.
        return CriticalConditionsDBManager.getInstance()
            .setDependencies(Dal.getInstance(), CriticalConditionsInfo.get())
            .performCriticalConditionsCheckUp()
        &&
        CriticalConditionsDBManager.getInstance()
            .areThereCriticalConditionsForManualTripVisibility()
    }

    /**
     * Returns the list of critical conditions that should be shown in the popup.
     * Excludes entries without a type and [CriticalConditionNotification.NotificationsPermission].
     */
    private fun getCriticalConditionsList(): List<NotificationEntity> {
        // Only typed entries reach the popup, and NotificationsPermission is excluded even when
        // present.
        return NotificationEntity.getAllCriticalConditions(false).filter { entity ->
            entity.criticalConditionEnumType != null &&
                entity.criticalConditionEnumType != CriticalConditionNotification.NotificationsPermission
        }
    }

    // ── Item click ──────────────────────────────────────────────────────────────

    private fun onMisconfigurationItemClicked(item: NotificationEntity) {
        val activity = activityRef.get() ?: return
        // Entries without a type do nothing.
        val resolution = item.criticalConditionEnumType ?: return

        when (resolution) {
            // Both GPS accuracy and GPS disabled send the user to the location settings.
            CriticalConditionNotification.GpsAccuracy,
            CriticalConditionNotification.GpsDisabled -> launchDeviceSettings(activity, Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            CriticalConditionNotification.GpsPermission,
            CriticalConditionNotification.BluetoothScanningPermission,
            CriticalConditionNotification.ActivityRecognitionPermission,
            CriticalConditionNotification.NotificationsPermission -> SystemUtils.goToAppInfoSettings(activity)
            CriticalConditionNotification.BleDisabled -> launchDeviceSettings(activity, Settings.ACTION_BLUETOOTH_SETTINGS)
            // Asks the system to exempt this package from battery optimisation; any failure to
            // start it is swallowed.
            CriticalConditionNotification.BatteryWhiteList -> {
                try {
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(intent)
                } catch (e: Exception) { /* ignore */ }
            }
            // Targets an explicit component and starts it only if the application's PackageManager
            // resolves at least one activity for it, so other devices do nothing.
            CriticalConditionNotification.SamsungPowerSaveMode -> {
                try {
                    val intent = Intent().apply {
                        setClassName(
                            "com.samsung.android.lool",
                            "com.samsung.android.sm.ui.battery.BatteryActivity"
                        )
                    }
                    val packageManager = Application.getContextFromApplicationClass().packageManager
                    val samsungSettingsIsAvailable = packageManager.queryIntentActivities(intent, 0)
                    if (samsungSettingsIsAvailable.isNotEmpty()) {
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) { /* ignore */ }
            }
            CriticalConditionNotification.UiOverlayPermission -> {
                // The listener ignores the result; the icon and list change only on the next
                // evaluate.
                PermissionsManager.requestOverlayPermissionWithCallback(object : PermissionRequestListener {
                    override fun onPermissionsRequestResult(
                        permission: String?,
                        grantedPermission: Boolean,
                        result: Boolean?
                    ) { /* no-op */ }
                })
            }
            else -> {
                // Other conditions open the app info settings
                SystemUtils.goToAppInfoSettings(activity)
            }
        }
    }

    private fun launchDeviceSettings(activity: AppCompatActivity, action: String) {
        try {
            val intent = Intent(action)
            // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // A missing settings screen is swallowed instead of crashing the activity.
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Ignore
        }
    }

    // ── DAL updates ─────────────────────────────────────────────────────────────

    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        // UI-thread delivery lets update animate the icon and touch the dialog directly.
        return DalCallbackReturnMethod.UiThread
    }

    override fun update(dataType: DalDataTypeEnum, `object`: Any?) {
        // The data type and payload are ignored; any registered change re-evaluates everything.
        evaluate()
    }
}
