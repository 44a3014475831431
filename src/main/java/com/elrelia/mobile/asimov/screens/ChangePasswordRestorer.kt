/*
 * Saves the change-password screen's field contents, progress state and dialog flags into a
 * Bundle, reads them back, and reapplies them to the view. saveState writes them from the screen,
 * its view and this object's flags. restoreStateFromBundle loads them into this object's fields
 * with defaults. applyStateToView reads those fields, so it has to run after the restore.
 */
package com.elrelia.mobile.asimov.screens

import android.os.Bundle
import com.elrelia.mobile.asimov.enums.ChangePasswordState
import com.elrelia.mobile.asimov.screens.interfaces.ScreenStateRestorer
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.views.ChangePasswordView

class ChangePasswordRestorer : ScreenStateRestorer {
    var currentPassword: String? = null
    private var newPassword: String? = null
    private var confirmPassword: String? = null
    var isSuccessDialogShown: Boolean = false
    var isErrorDialogShown: Boolean = false
    var changePasswordState: ChangePasswordState = ChangePasswordState.Idle
    var errorMessageMsg: String = ""
    /**
     * A null bundle leaves the passwords null, the flags false and the state Idle. getString with
     * a default also returns that default when the key holds null. valueOf throws if the stored
     * name matches no ChangePasswordState constant.
     */
    override fun restoreStateFromBundle(bundle: Bundle?) {
        currentPassword = bundle?.getString("tmpPassword", "")
        newPassword= bundle?.getString("newPassword", "")
        confirmPassword = bundle?.getString("confirmPassword", "")
        isSuccessDialogShown = bundle?.getBoolean("isSuccessDialogShown", false) ?: false
        isErrorDialogShown = bundle?.getBoolean("isErrorDialogShown", false) ?: false
        errorMessageMsg = bundle?.getString("errorMessageMsg", "") ?: ""
        changePasswordState = ChangePasswordState.valueOf(bundle?.getString("changePasswordState", ChangePasswordState.Idle.name) ?: ChangePasswordState.Idle.name)
    }

    /**
     * Does nothing unless the screen is a ChangePasswordScreen whose view is a ChangePasswordView.
     */
    override fun applyStateToView(screen: Screen<*>) {
        (screen as? ChangePasswordScreen)?.let { changePasswordScreen ->
            (changePasswordScreen.view as? ChangePasswordView)?.let { changePasswordView ->
                changePasswordView.refreshView(currentPassword ?: "")
                changePasswordView.setNewPassword(newPassword ?: "")
                changePasswordView.setConfirmPassword(confirmPassword ?: "")
                when(changePasswordState) {
                    ChangePasswordState.Idle -> {}
                    ChangePasswordState.InProgress -> {
                        (screen.view as? ChangePasswordView)?.showProgressBar()
                    }
                    // Success and Fail show their dialog again only if it was showing when the
                    // state was saved.
                    ChangePasswordState.Success -> {
                        if(isSuccessDialogShown) {
                            changePasswordScreen.showSuccessMessage()
                        }
                    }
                    ChangePasswordState.Fail -> {
                        if(isErrorDialogShown) {
                            changePasswordScreen.showError(errorMessageMsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * The flags and error message come from this object's fields, while the passwords and state
     * come from the screen and its view. A screen of another type writes nulls, which restore
     * turns into empty strings and Idle.
     */
    override fun saveState(screen: Screen<*>, out: Bundle) {
        val screenInstance = screen as? ChangePasswordScreen
        val view = screenInstance?.view as? ChangePasswordView
        out.putString("tmpPassword", screenInstance?.currentPassword)
        out.putString("newPassword", view?.getFirstPasswordFieldContent())
        out.putString("confirmPassword", view?.getSecondPasswordFieldContent())
        out.putBoolean("isSuccessDialogShown", isSuccessDialogShown)
        out.putBoolean("isErrorDialogShown", isErrorDialogShown)
        out.putString("errorMessageMsg", errorMessageMsg)
        out.putString("changePasswordState", screenInstance?.changePasswordState?.name)
    }
}
