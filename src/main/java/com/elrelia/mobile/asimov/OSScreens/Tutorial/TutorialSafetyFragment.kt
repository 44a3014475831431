/*
 * Keeps an onboarding slide closed until location is ready: GPS accuracy must be high or the
 * driver's account flags must exempt it, location permission must be granted, and the GPS provider
 * must be on. The slide framework calls isPolicyRespected to check. When the user asks for the
 * next page before that passes, onUserIllegallyRequestedNextPage raises the first unmet
 * requirement as a dialog or a permission request. Results arrive through Dal updates, which
 * update routes by type: doOnResume subscribes to provider changes and activity destruction, and
 * the next-page attempt subscribes to the permission result. The communicator set from outside
 * drives the bottom button and navigation.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial

import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.appintro.ISlidePolicy
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.runTimePermissions.OopsDialogFragmentB
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsRequestResult
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity
import com.elrelia.mobile.asimov.utilities.capitalizeWord
import com.elrelia.mobile.asimov.utilities.capitalizeWords
import com.elrelia.mobile.asimov.utilities.dismissIfShown

import java.util.Locale

class TutorialSafetyFragment : TutorialBaseFragment(), ISlidePolicy, DalUpdatableInterface {
    /**
     * True when the accuracy mode reads 3 or the driver is isV5User, isQuickLocator or
     * isManagerOnly. It is recomputed on attach, resume, the policy check and each next-page
     * attempt, and only while driver info is non-null.
     */
    private var isGpsAccuracyHigh = false
    private var gpsGrantedPermission = false
    private var communicator: OnBoardingInterface? = null
    private var alertDialogWithTwoButtonsMessage: AlertDialog? = null
    private var androidQGpsPermissionRequestDialog: Dialog? = null
    private var gpsDisabledErrorDialogBundle: AlertDialogHelper.NewUiTwoButtonDialogBundle? = null
    private var gpsAccuracyErrorDialog: Dialog? = null
    private var gpsPermissionRationalDialog: AlertDialog? = null
    /**
     * Only the GPS key is ever written, so a newer oops dialog replaces the older entry in the map
     * without dismissing it.
     */
    private val oopsDialogs = HashMap<String, OopsDialogFragmentB>()

    /**
     * Dismisses each held dialog and drops the reference so no window outlives the slide. The
     * GPS-off dialog is released through its bundle's destroy.
     */
    private fun destroyDialogs() {
        alertDialogWithTwoButtonsMessage?.dismissIfShown()
        alertDialogWithTwoButtonsMessage = null

        androidQGpsPermissionRequestDialog?.dismissIfShown()
        androidQGpsPermissionRequestDialog = null

        gpsAccuracyErrorDialog?.dismissIfShown()
        gpsAccuracyErrorDialog = null

        gpsDisabledErrorDialogBundle?.destroy()
        gpsDisabledErrorDialogBundle = null
    }

    /**
     * Only visible fragments are dismissed, but the map is cleared either way, so hidden entries
     * are simply forgotten.
     */
    private fun dismissOopsDialogs() {
        if (oopsDialogs.size > 0) {
            for (oopsDialogFragmentB in oopsDialogs.values) {
                if (oopsDialogFragmentB.isVisible) {
                    oopsDialogFragmentB.dismiss()
                }
            }
            oopsDialogs.clear()
        }
    }

    /**
     * On a grant, the GPS oops dialog is cleared and the bottom button becomes "next" for BLE
     * users and "done" for everyone else. A denial shows an oops dialog instead.
     */
    private fun handleGpsPermissions(permissionsRequestResult: PermissionsRequestResult) {
        if (permissionsRequestResult.isGranted) {
            gpsPermissionGranted()
            val btnText: String = getString(if (Configurator.get().getBoolean("isBleUser")) R.string.onboarding_next else R.string.onboarding_done)
            // Falls back to the current navigator screen's view when no communicator is set, for
            // example after a teardown callback has nulled it.
            val slide: OnBoardingInterface? = communicator ?: ((context as? SingleActivity)?.navigator?.currentScreen()?.view as? OnBoardingInterface)
            slide?.updateBottomButtonWithText(btnText)
        } else {
            showGpsNotGrantedOopsDialog(permissionsRequestResult)
        }
    }

    private fun isGpsEnabled(): Boolean {
        // Reads through the application context, so the check still works when the fragment has no
        // context.
        val gpsProviderStatusManager = Application.getContextFromApplicationClass().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return gpsProviderStatusManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Updates arrive on the UI thread, which update relies on because it shows and dismisses
     * dialogs.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    private fun showGpsNotGrantedOopsDialog(permissionsRequestResult: PermissionsRequestResult) {
        // A permanent denial maps to oops type 10003 and any other denial maps to 10002.
        val oopsType: Int = if (permissionsRequestResult.isPermanentlyDenied) 10003 else 10002
        val oopsDialogFragment = OopsDialogFragmentB.getInstance(oopsType, false)
        oopsDialogFragment.setOnBoardingListener(communicator)
        oopsDialogs[GPS] = oopsDialogFragment
        if (activity != null) {
            // showNow commits synchronously and would throw once state is saved. In that case the
            // dialog is added with a commit that allows state loss, so it still attaches.
            if (!childFragmentManager.isStateSaved) {
                oopsDialogFragment.showNow(childFragmentManager, "OopsDialogFragment")
            } else {
                childFragmentManager.beginTransaction().add(oopsDialogFragment, "OopsDialogFragment").commitAllowingStateLoss()
            }
        }
    }

    override fun getFragmentLayoutResId(): Int {
        return R.layout.tutorial_safety_fragment
    }

    /**
     * With null driver info, the last stored accuracy flag is used. Because of short-circuiting, a
     * low accuracy flag skips the permission check and leaves gpsGrantedPermission stale.
     */
    override fun isPolicyRespected(): Boolean {
        Dal.getInstance().getDriverInfo()?.let {
            isGpsAccuracyHigh = CriticalConditionsInfo.get().getGpsAccuracyMode() == 3
                    || it.isV5User
                    || it.isQuickLocator
                    || it.isManagerOnly
        }
        // All three conditions must hold. For example, high accuracy with permission granted but
        // GPS off returns false.
        return isGpsAccuracyHigh && arePermissionsGranted() && isGpsEnabled()

    }

    private fun arePermissionsGranted(): Boolean {
        gpsGrantedPermission = PermissionsManager.isLocationPermissionGranted()
        return gpsGrantedPermission
    }

    /**
     * In UI test mode nothing is computed, so both flags stay false. Exempt drivers set the
     * accuracy flag without reading the permission state here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!Application.IS_IN_UI_TEST_MODE.get()) {
            val driverInfo = Dal.getInstance().getDriverInfo()
            driverInfo?.let {
                if (it.isManagerOnly || it.isV5User || it.isQuickLocator) {
                    isGpsAccuracyHigh = true
                }
                else {
                    isGpsAccuracyHigh = CriticalConditionsInfo.get().getGpsAccuracyMode() == 3
                    gpsGrantedPermission = PermissionsManager.isLocationPermissionGranted()
                }
            }
        }
    }

    override fun onDestroy() {
        communicator = null
        super.onDestroy()
    }

    /**
     * The communicator is nulled again at each teardown stage, so no callback reaches the host
     * after the view is gone.
     */
    override fun onDestroyView() {
        communicator = null
        super.onDestroyView()
    }

    override fun onDetach() {
        communicator = null
        super.onDetach()
    }

    /**
     * Full cleanup, reached directly or through an ActivityOnDestroy update. It also drops every
     * Dal subscription.
     */
    public override fun onTutorialFinished() {
        communicator = null
        destroyDialogs()
        dismissOopsDialogs()
        clearAnimationsContainer()
        unregisterDal()
    }

    /**
     * Subscribes before any request is made, so the result of requestLocationPermission reaches
     * update. After that, only the first failing check acts: GPS off, then low accuracy, then
     * missing permission. When none fail, navigation moves to the next slide.
     */
    override fun onUserIllegallyRequestedNextPage() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GPSPermissionRequest, this)

        Dal.getInstance().getDriverInfo()?.let {
            isGpsAccuracyHigh = CriticalConditionsInfo.get().getGpsAccuracyMode() == 3
                    || it.isV5User
                    || it.isQuickLocator
                    || it.isManagerOnly
        }
        val isGpsEnabled = isGpsEnabled()
        if (!isGpsEnabled) {
            gpsDisabledErrorDialogBundle = AlertDialogHelper.get().getNewUITwoButtonsDialog(activity,
                    activity?.getString(R.string.onboarding_turn_on_gps_dialog_title),
                    activity?.getString(R.string.onboarding_gps_on_request_rationale),
                    activity?.getString(R.string.onboarding_settings)?.capitalizeWord(),
                    activity?.getString(R.string.cancel_capitalized),
                    object : AlertDialogHelper.TwoButtonsDialogClickListener {
                        override fun onPositiveClicked(dialog: Dialog?) {
                            communicator?.goToDeviceGPSSettings()
                            dialog?.dismiss()
                        }

                        // Cancel stores an oops dialog of type 10001 under the GPS key. It is
                        // shown only while the fragment still has an activity.
                        override fun onNegativeClicked(dialog: Dialog?) {
                            val oopsDialogFragment = OopsDialogFragmentB.getInstance(10001, false)
                            oopsDialogFragment.setOnBoardingListener(communicator)
                            oopsDialogs[GPS] = oopsDialogFragment
                            if (activity != null) {
                                oopsDialogFragment.show(childFragmentManager, "OopsDialogFragment")
                            }
                        }
                    }, false, false
            )
            gpsDisabledErrorDialogBundle?.dialog?.show()
        } else if (!isGpsAccuracyHigh) {
            if (context != null) {
                // The title string is formatted with Build.MANUFACTURER.
                gpsAccuracyErrorDialog = AlertDialogHelper.get().makeNewUISingleButtonDialog(
                        activity,
                        activity?.getString(R.string.protected_apps_postfix, Build.MANUFACTURER),
                        activity?.getString(R.string.high_accuracy_mode_rationale)
                ) { dialog ->
                    communicator?.goToDeviceGPSSettings()
                    dialog?.dismiss()
                }
                gpsAccuracyErrorDialog?.let {
                    it.show()
                }
            }

        } else if (!PermissionsManager.isLocationPermissionGranted()) {
            // From API level R up, the request is bound to the hosting activity when there is one.
            // Otherwise it falls back to the unbound request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.let {
                    PermissionsManager
                        .withActivityContext(it as AppCompatActivity)
                        .requestLocationPermission(null)
                } ?: PermissionsManager.requestLocationPermission(null)
            } else {
                PermissionsManager.requestLocationPermission(null)
            }
        } else {
            communicator?.goToNextSlide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the first occurrence of "Last step, s" with "S", so "Last step, set X" reads
        // "Set X". Text without that phrase is left unchanged.
        view.findViewById<TextView>(R.id.msg)!!.text = context?.getString(R.string.onboarding_location_subtitle)?.replaceFirst("Last step, s", "S")
    }

    fun setOnBoardingListener(onBoardingInterface: OnBoardingInterface?) {
        this.communicator = onBoardingInterface
    }

    /**
     * The GPS oops dialog is dismissed and removed only if visible; a hidden one stays in the map
     * until dismissOopsDialogs. Unregistering also drops the provider-change and destroy
     * subscriptions until the next resume.
     */
    private fun gpsPermissionGranted() {
        if (oopsDialogs.size > 0 && oopsDialogs.containsKey(GPS)) {
            val oopsDialogFragmentB = oopsDialogs[GPS]
            if (oopsDialogFragmentB != null && oopsDialogFragmentB.isVisible) {
                oopsDialogFragmentB.dismiss()
                oopsDialogs.remove(GPS)
            }
        }
        gpsGrantedPermission = true
        unregisterDal()
    }

    override fun update(dataType: DalDataTypeEnum, data: Any) {
        when (dataType) {
            DalDataTypeEnum.GPSPermissionRequest -> handleGpsPermissions(data as PermissionsRequestResult)
            DalDataTypeEnum.GpsProviderStateChange -> {
                // Only the switch to enabled is handled; turning GPS off is ignored. Once on, the
                // GPS-off dialog closes, and the button relabels only if accuracy and permission
                // also pass.
                val isGpsEnabled: Boolean = data as Boolean
                if (isGpsEnabled) {
                    if (alertDialogWithTwoButtonsMessage != null && alertDialogWithTwoButtonsMessage!!.isShowing()) {
                        alertDialogWithTwoButtonsMessage!!.dismiss()
                    }
                    gpsDisabledErrorDialogBundle?.dialog?.let { if (it.isShowing) it.dismiss() }
                    if (isPolicyRespected()) {
                        updateBottomButtonTextToDone()
                    }
                }
            }
            DalDataTypeEnum.ActivityOnDestroy -> onTutorialFinished()
            else -> {}
        }
    }

    /**
     * BLE users return early and keep the label set elsewhere. For other users, the literal
     * fallbacks apply when the host activity or its string is unavailable.
     */
    private fun updateBottomButtonTextToDone() {
        if (Configurator.get().getBoolean("isBleUser")) {
            return
        }
        val isHwOverWifiUser = Configurator.get().getBoolean("isDigitalEdgeUser")
        if (isHwOverWifiUser) {
            communicator?.updateBottomButtonWithText(communicator?.activity?.getString(R.string.allow_capital)?.capitalizeWords() ?: "Allow")
        } else {
            communicator?.updateBottomButtonWithText(communicator?.activity?.getString(R.string.onboarding_lets_go)?.capitalizeWords() ?: "Let's go")
        }
        communicator?.setBottomButtonBackgroundColor(R.color.login_btn_bg_enabled)
    }

    override fun unregisterDal() {
        Dal.getInstance().unregister(this)
    }

    /**
     * Re-evaluates all three conditions each time the slide shows, so changes made in system
     * settings take effect on return. The button color is set on both branches.
     */
    override fun doOnResume() {
        super.doOnResume()
        Dal.getInstance().getDriverInfo()?.let {
            isGpsAccuracyHigh = CriticalConditionsInfo.get().getGpsAccuracyMode() == 3
                    || it.isV5User
                    || it.isQuickLocator
                    || it.isManagerOnly
        }
        gpsGrantedPermission = PermissionsManager.isLocationPermissionGranted()
        val isGpsEnabled = isGpsEnabled()
        if (isGpsAccuracyHigh && gpsGrantedPermission && isGpsEnabled) {
            updateBottomButtonTextToDone()
        } else {
            // Lowercases and then capitalizes the first letter, so "ALLOW LOCATION" becomes "Allow
            // location".
            communicator?.updateBottomButtonWithText(
                    communicator?.activity?.getString(R.string.onboarding_location_cta)?.lowercase(Locale.ROOT)?.capitalize()
                            ?: "Allow")
            communicator?.setBottomButtonBackgroundColor(R.color.login_btn_bg_enabled)
        }
        // These subscriptions are repeated on every resume. doOnPause removes only the
        // provider-change one, so the destroy subscription persists while paused.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.ActivityOnDestroy, this)
    }

    companion object {
        /**
         * Key for the GPS entry in the oops-dialog map.
         */
        const val GPS: String = "GPS"
        const val ACTIVITY_DETECTION: String = "ACTIVITY_DETECTION"
    }

    override fun doOnPause() {
        super.doOnPause()
        Dal.getInstance().unregister(DalDataTypeEnum.GpsProviderStateChange, this)
    }
}
