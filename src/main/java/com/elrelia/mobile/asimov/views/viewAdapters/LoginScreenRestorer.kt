/*
 * Keeps the login screen's UI state across screen recreation. saveState writes the live text
 * fields and the tracked flags into a Bundle, and restoreStateFromBundle reads them back with
 * defaults. applyStateToView then pushes that state onto a LoginView. Callers update the flags
 * through the setters while the screen is in use, and restore must run before apply for the saved
 * values to appear.
 */
package com.elrelia.mobile.asimov.views.viewAdapters

import android.os.Bundle
import android.view.ViewGroup
import com.elrelia.mobile.asimov.screens.interfaces.ScreenStateRestorer
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.views.LoginView

class LoginScreenRestorer : ScreenStateRestorer {

    private var username: String? = null
    private var password: String? = null
    var showLangPicker: Boolean = false
        private set
    var isLoginButtonEnabled: Boolean = false
    private var showForgotPwdDialog: Boolean = false
    var isLoginInProgress: Boolean = false

    /**
     * Only LoginView screens are handled. While a login is in progress, just the text and the
     * progress bar are restored, and the picker, dialog and button state are left alone.
     */
    override fun applyStateToView(screen: Screen<*>) {
        when (val view = screen.view) {
            is LoginView -> {
                view.restoreTextFields(username ?: "",
                    password ?: "")
                if (!isLoginInProgress) {
                    if (showLangPicker) {
                        view.showLanguagePicker()
                    } else {
                        view.hideLanguagePicker()
                    }

                    if (showForgotPwdDialog) {
                        // Posting defers the dialog to the view's message queue instead of showing
                        // it during restoration.
                        view.post {
                            view.showForgotPasswordDialog()
                        }
                    }

                    view.setEnableLoginButton(isLoginButtonEnabled)
                } else {
                    val loginScreen = screen.view as? LoginView
                    loginScreen?.showProgressBar()
                }
            }
        }
    }

    /**
     * A null bundle gives empty text fields on apply, a hidden picker and dialog, no login in
     * progress and an enabled login button. The true default for the button differs from the
     * field's initial false.
     */
    override fun restoreStateFromBundle(bundle: Bundle?) {
        username = bundle?.getString("username_text")
        password = bundle?.getString("password_text")
        showLangPicker = bundle?.getBoolean("isLanguagePickerShown", false) ?: false
        showForgotPwdDialog = bundle?.getBoolean("isForgotPasswordDialogVisible", false) ?: false
        this.isLoginButtonEnabled = bundle?.getBoolean("isLoginButtonEnabled", true) ?: true
        this.isLoginInProgress = bundle?.getBoolean("isLoginInProgress", false) ?: false
    }

    /**
     * Does nothing for other view types; text comes from the view as it is now, while the flags
     * come from this object's fields.
     */
    override fun saveState(screen: Screen<*>, out: Bundle) {
        val view = screen.view
        if (view !is LoginView) return

        out.putString("username_text", view.getUserNameFromView())
        out.putString("password_text", view.getPasswordFromView())
        out.putBoolean("isLanguagePickerShown", showLangPicker)
        out.putBoolean("isForgotPasswordDialogVisible", showForgotPwdDialog)
        out.putBoolean("isLoginButtonEnabled", isLoginButtonEnabled)
        out.putBoolean("isLoginInProgress", isLoginInProgress)
    }

    fun setForgotPasswordDialogVisible(showForgotPwdDialog: Boolean) {
        this.showForgotPwdDialog = showForgotPwdDialog
    }

    fun setShowLangPicker(langPickerShown: Boolean) {
        showLangPicker = langPickerShown
    }

    /**
     * Has the same effect as setShowLangPicker.
     */
    fun setLangPickerShown(langPickerShown: Boolean) {
        showLangPicker = langPickerShown
    }
}
