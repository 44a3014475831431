/*
 * An onboarding slide that lets the user move on only once activity recognition permission is
 * granted and the app is exempt from battery optimisation. When the user presses next too early,
 * it asks for the permission first, and only after that opens the system screen to ignore battery
 * optimisation. A permission result either dismisses a waiting denial dialog and advances through
 * communicator, or shows a new denial dialog kept in oopsDialogs. Each resume sets the bottom
 * button and registers with Dal, and an ActivityOnDestroy update runs onTutorialFinished to tear
 * down dialogs, animations and the Dal registration.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS

import androidx.appcompat.app.AlertDialog

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.appintro.ISlidePolicy
import com.elrelia.mobile.asimov.be.ed.tripManagement.CriticalConditionsInfo
import com.elrelia.mobile.asimov.runTimePermissions.OopsDialogFragmentB
import com.elrelia.mobile.asimov.runTimePermissions.PermissionRequestListener
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager
import com.elrelia.mobile.asimov.utilities.capitalizeWords

    class TutorialMotionAndFitness : TutorialBaseFragment(), ISlidePolicy, DalUpdatableInterface {

        /**
         * Host callbacks set by setOnBoardingListener. It is nulled in onDestroy, onDestroyView,
         * onDetach and onTutorialFinished, so every use goes through a null-safe call.
         */
        private var communicator: OnBoardingInterface? = null
        private var fitnessDialog: AlertDialog? = null
        private var batteryRationalDialog: AlertDialog? = null
        private var alertDialogWithTwoButtonsMessage: AlertDialog? = null
        /**
         * Denial dialogs keyed by purpose; only "ACTIVITY_DETECTION" is used here, so a new denial
         * replaces the earlier entry under that key.
         */
        private val oopsDialogs = HashMap<String, OopsDialogFragmentB>()
        private var androidQGpsPermissionRequestDialog: Dialog? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Skipped in UI test mode. The power saver intent starts only when driver info exists
            // and the driver is none of manager-only, V5 or quick locator; null driver info skips
            // it.
            if (!Application.IS_IN_UI_TEST_MODE.get()) {
                val driverInfo = Dal.getInstance().driverInfo
                if (driverInfo != null && !driverInfo.isManagerOnly && !driverInfo.isV5User && !driverInfo.isQuickLocator) {
                    ChinesePowerManagmentIntentConstants.startPowerSaverIntent(context)
                }
            }
        }

        /**
         * Dismisses and nulls three of the dialog fields; batteryRationalDialog is cleared in
         * onDetach instead.
         */
        private fun destroyDialogs() {
            alertDialogWithTwoButtonsMessage?.let {
                it.dismiss()
                alertDialogWithTwoButtonsMessage = null
            }

            androidQGpsPermissionRequestDialog?.let {
                it.dismiss()
                androidQGpsPermissionRequestDialog = null
            }

            fitnessDialog?.let {
                it.dismiss()
                fitnessDialog = null
            }
        }

        private fun dismissOopsDialogs() {
            // Only visible dialogs are dismissed, but every entry is removed from the map.
            if (oopsDialogs.size > 0) {
                for (d in oopsDialogs.values) {
                    d.let {
                        if (it.isVisible()) it.dismiss()
                    }

                }

                oopsDialogs.clear()
            }
        }

        override fun onDestroy() {
            communicator = null
            super.onDestroy()
        }

        override fun onDestroyView() {
            communicator = null
            super.onDestroyView()
        }

        override fun onDetach() {
            communicator = null
            batteryRationalDialog?.dismiss()
            batteryRationalDialog = null
            super.onDetach()
        }

        override fun getFragmentLayoutResId() = R.layout.tutorial_motion_and_fitness_fragment

        /**
         * Both conditions must hold. For example, with the permission granted but battery
         * optimisation still on, this is false and onUserIllegallyRequestedNextPage runs.
         */
        override fun isPolicyRespected() = PermissionsManager.isActivityRecognitionPermissionGranted() && CriticalConditionsInfo.get().isIgnoringBatteryOptimisation

        override fun onUserIllegallyRequestedNextPage() {
            // The permission comes first, and the battery screen opens only once it is granted, so
            // each press opens at most one system screen.
            PermissionsManager.let {
                if (!it.isActivityRecognitionPermissionGranted()) {
                    it.requestActivityRecognitionPermission(permissionRequestCallback)
                } else if (!CriticalConditionsInfo.get().isIgnoringBatteryOptimisation) {
                    try {
                        val packageName = Application.getContextFromApplicationClass().getPackageName()
                        val intent = Intent(ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        // The request screen takes a "package:" URI naming this app.
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    } catch (e: Exception) {
                        Logger.log("TutorialWelcomeFragment", "Failed to launch Battery optimization screen with exception: ${e.message}", Logger.ERROR)
                        batteryRationalDialog?.dismiss()
                    }
                }
            }
        }

        /**
         * Each step nulls or clears what it touches, so a repeated call finds nothing left to
         * dismiss.
         */
        override fun onTutorialFinished() {
            communicator = null
            destroyDialogs()
            dismissOopsDialogs()
            clearAnimationsContainer()
            unregisterDal()
        }

        override fun doOnResume() {
            super.doOnResume()
            // Falls back to "Allow" when communicator or its activity is null.
            val cta = communicator?.getActivity()?.getString(R.string.onboarding_motion_and_fitness_cta)?.capitalizeWords() ?: "Allow"
            communicator?.updateBottomButtonWithText(cta)
            communicator?.setBottomButtonBackgroundColor(R.color.login_btn_bg_enabled)

            //Listen to GPS provider state changes
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this)
            // Registration happens on every resume; unregisterDal removes this listener.
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.ActivityOnDestroy, this)
        }

        /**
         * Only ActivityOnDestroy is acted on; GpsProviderStateChange updates fall through with no
         * effect.
         */
        override fun update(dataType: DalDataTypeEnum?, dataParam: Any) {
            if (dataType == DalDataTypeEnum.ActivityOnDestroy) {
                onTutorialFinished()
            }
        }

        /**
         * Asks Dal to deliver update on the UI thread, where onTutorialFinished dismisses dialogs.
         */
        override fun returnCallbackMethod(): DalCallbackReturnMethod {
            return DalCallbackReturnMethod.UiThread
        }

        fun setOnBoardingListener(listener: OnBoardingInterface) {
            communicator = listener
        }

        private val permissionRequestCallback = object : PermissionRequestListener {
            override fun onPermissionsRequestResult(permission: String?, isGranted: Boolean, isHideAll: Boolean?) {
                if (isGranted) {
                    // On a grant, a stored denial dialog gets the current communicator, and it is
                    // dismissed and removed only if it is visible.
                    if (oopsDialogs.size > 0 && oopsDialogs.containsKey("ACTIVITY_DETECTION")) {
                        oopsDialogs["ACTIVITY_DETECTION"]?.let {
                            it.setOnBoardingListener(communicator)
                            if (it.isVisible()) {
                                it.dismiss()
                                oopsDialogs.remove("ACTIVITY_DETECTION")
                            }
                        }
                    }
                    // The slide advances only if battery optimisation is already ignored;
                    // otherwise the next press opens the battery screen. With a null communicator
                    // it returns quietly.
                    if (CriticalConditionsInfo.get().isIgnoringBatteryOptimisation) {
                        communicator?.goToNextSlide() ?: return
                    }
                } else {
                    // A new denial dialog is made for each refusal and replaces the stored one.
                    val oopsDialog = OopsDialogFragmentB.getInstance(10007, false)
                    oopsDialog.setOnBoardingListener(communicator)
                    oopsDialogs["ACTIVITY_DETECTION"] = oopsDialog

                    if (getActivity() != null) {
                        // showNow throws once the fragment manager has saved its state, so a
                        // commit that allows state loss is used then.
                        if (!childFragmentManager.isStateSaved) {
                            oopsDialog.showNow(childFragmentManager, "OopsDialogFragment")
                        } else {
                            childFragmentManager.beginTransaction().add(oopsDialog, "OopsDialogFragment").commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

        /**
         * Removes this fragment from every Dal registration made in doOnResume.
         */
        override fun unregisterDal() {
            Dal.getInstance().unregister(this)
        }
    }
