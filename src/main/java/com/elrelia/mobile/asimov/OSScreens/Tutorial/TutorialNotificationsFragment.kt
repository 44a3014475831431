/*
 * An onboarding slide that lets the user move on only once notification permission is granted.
 * Pressing next too early requests the permission, and the result callback advances through
 * communicator whatever the outcome. Each resume sets the bottom button and registers for
 * ActivityOnDestroy, which clears communicator.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.appintro.ISlidePolicy
import com.elrelia.mobile.asimov.runTimePermissions.PermissionRequestListener
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager

import java.util.Locale

    class TutorialNotificationsFragment : TutorialBaseFragment(), ISlidePolicy, DalUpdatableInterface {

        /**
         * Host callbacks assigned from outside; nulled in onDestroy, onDestroyView, onDetach and
         * onTutorialFinished.
         */
        var communicator: OnBoardingInterface? = null

        override fun getFragmentLayoutResId() = R.layout.tutorial_notifications_fragment

        override fun isPolicyRespected() = PermissionsManager.isNotificationPermissionGranted()

        override fun onUserIllegallyRequestedNextPage() {
            PermissionsManager.requestNotificationPermission(permissionRequestCallback)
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
            super.onDetach()
        }

        override fun onTutorialFinished() {
            communicator = null
        }

        override fun doOnResume() {
            super.doOnResume()

            // getString needs an attached context, so nothing is set when the fragment is not
            // added.
            if (!isAdded) return
            // Reuses the motion and fitness text, lowercased with only the first character
            // title-cased in the root locale, e.g. "ALLOW ACCESS" becomes "Allow access".
            communicator?.updateBottomButtonWithText(getString(R.string.onboarding_motion_and_fitness_cta).lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) })
            communicator?.setBottomButtonBackgroundColor(R.color.login_btn_bg_enabled)
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.ActivityOnDestroy, this)
        }

        /**
         * Only clears communicator; the Dal registration stays until unregisterDal is called.
         */
        override fun update(dataType: DalDataTypeEnum?, dataParam: Any?) {
            if(dataType == DalDataTypeEnum.ActivityOnDestroy) {
                onTutorialFinished()
            }
        }

        override fun returnCallbackMethod(): DalCallbackReturnMethod {
            return DalCallbackReturnMethod.UiThread
        }

        private val permissionRequestCallback = object : PermissionRequestListener {
            override fun onPermissionsRequestResult(permission: String?, isGranted: Boolean, isHideAll: Boolean?) {
                // isGranted is ignored, so a refusal also advances; with a null communicator it
                // returns quietly.
                communicator?.goToNextSlide() ?: return
            }
        }

        override fun unregisterDal() {
            Dal.getInstance().unregister(this)
        }
    }
