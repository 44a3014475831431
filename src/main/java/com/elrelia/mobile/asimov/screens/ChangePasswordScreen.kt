/*
 * Runs the password-change step of initial setup inside GatewayActivity. Text-change handlers from
 * the view toggle the show-password buttons and the done button. onDoneButtonClicked validates the
 * input locally and then sends the request through the Dal. The reply comes back in update(), but
 * only between onResume, which registers for ChangePassword updates, and onPause, which
 * unregisters. A success stores configuration flags and shows a dialog whose button moves on to
 * onboarding or MainActivity; a failure maps server codes to an error dialog. The current
 * password, state and dialog flags are mirrored into a ChangePasswordRestorer so onSave, onRestore
 * and onResume can rebuild the screen, and back press logs the user out.
 */
package com.elrelia.mobile.asimov.screens

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.ChangePasswordState
import com.elrelia.mobile.asimov.managers.FtueManager
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.NetworkUtils
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.views.ChangePasswordView

/**
 * The screen in charge of handling the user change of password for initial setup
 *
 */
class ChangePasswordScreen(factory: ScreenDependencyFactory) :
    GRBaseScreen<ChangePasswordView, GatewayActivity>(), DalUpdatableInterface,
    ScreenFunctions {
    //region Properties
    private val alertDialogHelper: AlertDialogHelper = factory.getAlertDialogHelper()

    /**
     * Used to check for internet availability
     */
    private val networkUtils: NetworkUtils = factory.networkUtils

    /**
     * Used to determine to persist "registered"
     */
    private val configurator: Configurator = factory.configurator

    /**
     * Used to hide the soft keyboard
     */
    private val uiUtils: UiUtils = factory.uiUtils

    /**
     * Dal used to change the password
     */
    private val dal: Dal = factory.dal
    /**
     * Written by setTmpPassword, showError, showSuccessMessage and hideError. onResume copies its
     * currentPassword and changePasswordState back onto this screen, so the values held here
     * override those set on the screen directly.
     */
    private val changePasswordRestorer = ChangePasswordRestorer()
    /**
     * The dialog that informs the user that the password was changed
     */
    private var successDialog: Dialog? = null
    /**
     * Holds the alert dialog that is presented to the user in case of an error
     */
    private var errorDialog: Dialog? = null
    /**
     * The current password used to identify the user
     */
    var currentPassword: String? = null


    /**
     * Handles processing and "changing password" state:
     */
    var changePasswordState =
        ChangePasswordState.Idle

    //endregion Properties

    //region Life Cycle
    override fun createView(context: Context): ChangePasswordView {
        return ChangePasswordView(context)
    }

    //endregion Life Cycle

    //region Instance Methods
    /**
     * Handles the "back button" press and attempt to log out the user
     */
    private fun doHandleBack() {
        // Sets "registered" to false, the opposite of what goToNextScreen stores, then logs out
        // and makes the splash screen the root of the back stack.
        uiUtils.hideSoftKeyboard(activity)
        configurator.updateConfigurationAndSyncToDBNow(
            "registered",
            false
        )
        (Application.getContextFromApplicationClass() as Application).logout()
        (activity as GatewayActivity).doScreenChangeIntoBackStackRoot(
            SplashScreen.CLASS_TAG
        )
    }

    /**
     * Handles a successful password reset
     */
    private fun goToNextScreen() {
        // The onboarding check below runs only while FtueManager reports onboarding as not yet
        // done.
        configurator.updateConfigurationAndSyncToDBNow(
            "registered",
            true
        )
        val driverInfo = Dal.getInstance().driverInfo
        if (!FtueManager.get().isAfterOnboarding) {
            // A driver with "isMobileEditionOn" is sent to OnBoardingScreen and returns early
            // without starting MainActivity. Anyone else, for example when driverInfo is null,
            // gets isAfterOnboarding set to true, so this check is skipped on later visits, and
            // falls through to MainActivity.
            if (driverInfo != null && driverInfo.isDriver && configurator.getBoolean("isMobileEditionOn")
            ) {
                hostingActivity!!.replace(
                    OnBoardingScreen(
                        ScreenDependencyFactory.get()
                    )
                )
                return
            } else {
                FtueManager.get().isAfterOnboarding = true
            }
        }

        activity.startActivity(MainActivity.getLaunchIntent(activity))
        // Finishing the gateway activity removes this screen from the task once MainActivity
        // starts.
        activity.finish()
    }

    private fun hideError() {
        if (errorDialog != null) {
            dismissIfShown(errorDialog!!)
        }

        errorDialog = null
        // Clears the restorer flag too, so a later restore does not bring back a dialog that the
        // user already closed.
        changePasswordRestorer.isErrorDialogShown = false
    }

    /**
     * Enable password reset only if [ChangePasswordView.getFirstPasswordFieldContent] and [ChangePasswordView.getSecondPasswordFieldContent]
     * are not blank
     */
    private fun shouldEnableDoneButton() {
        // Blank means empty or whitespace only, so "   " in either field keeps the button
        // disabled.
        if ((view.firstPasswordFieldContent.isBlank() == false) && (view.secondPasswordFieldContent.isBlank() == false)
        ) {
            view.enableDoneButton()
        } else {
            view.disableDoneButton()
        }
    }

    /**
     * Valiudates the input fields
     */
    private fun validateInput(
        currentPass: String,
        newPass1: String,
        newPass2: String
    ): Boolean {
        //validate old password:
        if (TextUtils.isEmpty(currentPass)) {
            // Checks run in a fixed order and the first failure shows one error and returns false,
            // so an empty current password is reported before any problem with the new one.
            showError(activity.getString(R.string.change_password_field_empty_error))
            return false
        }

        //validate new password
        if (TextUtils.isEmpty(newPass1)) {
            showError(activity.getString(R.string.change_password_field_empty_error))
            return false
        }
        // Example: "abc1234" is 7 chars, below MIN_PASS_LENGTH of 8, so it fails here with a
        // different message than an empty field.
        if (newPass1.length < MIN_PASS_LENGTH) {
            showError(activity.getString(R.string.change_password_password_bad))
            return false
        }
        // Runs after the length check, so a short password that also does not match is reported as
        // too short.
        if (newPass1 != newPass2) {
            showError(activity.getString(R.string.change_password_passwords_do_not_match_error))
            return false
        }

        //validate connection:
        if (networkUtils!!.isNetworkingAvailable == false) {
            // The network check comes last, so "no internet" appears only when the input is
            // otherwise valid.
            showError(activity.getString(R.string.login_new_password_no_internet_error))
            return false
        }
        return true
    }

    /**
     * Dal callbacks for this screen are delivered on the UI thread
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        // update() shows dialogs and changes the view, which depends on this.
        return DalCallbackReturnMethod.UiThread
    }

    /**
     * Sets the temporary password which is valid for password operations
     */
    fun setTmpPassword(tmpPassword:String?) {
        // A non-empty password already held by the restorer, such as one brought back from saved
        // state, wins over tmpPassword. For example, restorer "abc" and tmp "xyz" gives "abc".
        // Otherwise tmpPassword is taken even if it is null, and the result is written back to the
        // restorer in both cases.
        if (changePasswordRestorer.currentPassword.isNullOrEmpty() == false) {
            currentPassword = changePasswordRestorer.currentPassword
        }
        else {
            currentPassword = tmpPassword
        }
        changePasswordRestorer.currentPassword = currentPassword
    }

    /**
     * Shows an alert dialog with an error message
     */
    fun showError(msg: String?) {
        // Only one error dialog shows at a time: a new error that arrives while one is visible is
        // dropped, and its message is not recorded.
        if (errorDialog != null && errorDialog!!.isShowing) {
            return
        }

        errorDialog = AlertDialogHelper
            .get()
            .makeNewUIErrorDialog(
                activity,
                activity.getString(R.string.error),
                msg
            ) {
                // When the dialog is dismissed, the error state is cleared and the done button is
                // re-enabled so the user can submit again.
                hideError()
                val view: ChangePasswordView? = view
                if (view != null) {
                    view.setEnableDoneButton(true)
                }
            }

        errorDialog?.show()
        changePasswordRestorer.isErrorDialogShown = true
        // A null msg is stored as "Error", while the dialog itself was built with the null
        // message.
        changePasswordRestorer.errorMessageMsg = msg ?: "Error"
    }

    /**
     * Shows an alert dialog with an success message
     */
    fun showSuccessMessage() {
        if (successDialog != null && successDialog!!.isShowing) {
            return
        }

        successDialog = alertDialogHelper!!.makeNewUISingleButtonDialog(
            activity,
            activity.getString(R.string.success),
            activity.getString(R.string.change_password_success_message)
        ) {
            // The button closes the dialog and clears the flag before navigating, so a restore
            // does not show the success dialog again.
            if (successDialog != null) {
                successDialog!!.dismiss()
            }
            changePasswordRestorer.isSuccessDialogShown = false
            goToNextScreen()
        }

        successDialog?.show()
        changePasswordRestorer.isSuccessDialogShown = true
    }
    //endregion Instance Methods

    //region Overridden Methods
    override fun handleBack(): Boolean {
        // Always consumes the back press, which logs out instead of going back a screen.
        doHandleBack()
        return true
    }

    override fun onActivityDestroyed() {
        // Dismisses both dialogs and drops their references, so none stays attached to the
        // destroyed activity.
        if (successDialog != null) {
            dismissIfShown(successDialog!!)
        }
        successDialog = null
        hideError()
        view.onActivityDestroyed()
    }

    fun onCurrentPasswordTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Any edit to the current password closes an open error dialog.
        hideError()
    }

    /**
     * Handles validation and dispatching the request to the server (though [.dal]) to
     * change the password
     */
    fun onDoneButtonClicked(
        currentPassword: String,
        newPassword1: String,
        newPassword2: String
    ) {
        //Submit change password request to server:
        if (validateInput(currentPassword, newPassword1, newPassword2)) {

            //Update state to InProgress
            changePasswordState =
                ChangePasswordState.InProgress
            //hide soft keyboard to expose a progress bar:
            uiUtils.hideSoftKeyboard(activity)
            (view as ChangePasswordView).showProgressBar()
            // The reply arrives asynchronously in update() as DalDataTypeEnum.ChangePassword,
            // which is where the progress bar is dismissed.
            dal.changePassword(currentPassword, newPassword1)
        }
    }

    fun onFirstPasswordTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The show-password button is visible only while the field has text; the done button is
        // then re-evaluated against both fields.
        if (s != null && s.isNotEmpty()) {
            view.showDisplayFirstPasswordButton()
        } else {
            view.hideDisplauFirstPasswordButton()
        }
        shouldEnableDoneButton()
    }

    override fun onPause(context: Context) {
        // Stops Dal updates to this screen; onResume registers again.
        dal.unregister(this)
        super.onPause(context)
    }

    override fun onRestore(savedInstanceState: Bundle) {
        super.onRestore(savedInstanceState)
        // The restorer only reads the bundle here; its values reach the screen and view in
        // onResume.
        changePasswordRestorer.restoreStateFromBundle(savedInstanceState)

    }

    override fun onResume(context: Context) {
        super.onResume(context)
        // Order matters: fields are copied from the restorer first, then the view is refreshed
        // with the password ("" when null), then the restorer applies its state to the view.
        // Registration with the Dal comes last.
        currentPassword = changePasswordRestorer.currentPassword
        changePasswordState = changePasswordRestorer.changePasswordState
        view.refreshView(currentPassword ?: "")
        changePasswordRestorer.applyStateToView(this)
        dal.registerForUpdates(
            DalDataTypeEnum.ChangePassword,
            this
        )
    }

    override fun onSave(outState: Bundle) {
        super.onSave(outState)
        // The restorer writes this screen's state into the bundle for onRestore to read back.
        changePasswordRestorer.saveState(this, outState)
    }

    fun onSecondPasswordTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Same rule as the first field: the button is shown only with text, then the done button
        // is re-checked.
        if (s != null && s.isNotEmpty()) {
            view.showDisplaySecondPasswordButton()
        } else {
            view.hideDisplaySecondPasswordButton()
        }
        shouldEnableDoneButton()
    }

    override fun update(dataType: DalDataTypeEnum, obj: Any) {
        // Runs for every data type, before the type is checked.
        view.dismissProgressBar()
        when (dataType) {
            DalDataTypeEnum.ChangePassword -> {
                run {
                    val response = obj as ChangePasswordResponse
                    if (response!!.isChanged) {

                        changePasswordState = ChangePasswordState.Success
                        // On success, "changePassword" is stored as false and "registered" as true
                        // before the success dialog appears.
                        configurator!!.updateConfigurationAndSyncToDB(
                            "changePassword",
                            false
                        )
                        configurator!!.updateConfigurationAndSyncToDB(
                            "registered",
                            true
                        )
                        showSuccessMessage()
                    } else {
                        changePasswordState =
                            ChangePasswordState.Fail
                        // Starts with the generic message, and known server codes replace it. For
                        // example, "10006" gives the reuse error, while an unknown code such as
                        // "10004" or a null message keeps the generic text.
                        // PASSWORD_STRUCTURE_INVALID maps to that same generic text.
                        var error =
                            activity.getString(R.string.change_password_server_failed_error)
                        if (response.message != null) {
                            when (response.message) {
                                CURRENT_PASSWORD_IS_NOT_VALID -> error =
                                    activity.getString(R.string.old_password_not_valid)
                                PASSWORD_STRUCTURE_INVALID -> error =
                                    activity.getString(R.string.change_password_server_failed_error)
                                OLD_PASSWORD_REUSE_ERROR -> error =
                                    activity.getString(R.string.change_password_server_failed_password_reuse_error)
                                NO_NETWORK -> error =
                                    activity.getString(R.string.login_new_password_no_internet_error)
                            }
                        }
                        showError(error)
                    }
                    return
                }
            }
            else -> return
        }
    }

    override fun getClassTag(): String {
        return ChangePasswordScreen.CLASS_TAG
    }

    //endregion Overridden Methods

    companion object {
        /**
         * The fully qualified class name, returned by getClassTag and used as the screen's tag.
         */
        @JvmField
        val CLASS_TAG = ChangePasswordScreen::class.java.name

        //region Static Fields
        const val NO_NETWORK = "Network exception"
        /**
         * Values compared against ChangePasswordResponse.message in update().
         */
        const val CURRENT_PASSWORD_IS_NOT_VALID = "10003"
        const val PASSWORD_STRUCTURE_INVALID = "10005"
        const val OLD_PASSWORD_REUSE_ERROR = "10006"
        @JvmField
        val MIN_PASS_LENGTH = 8
        const val APP_MODE = 2
        const val LOGIN_MODE = 1
    }
    //endregion Static Fields
}
