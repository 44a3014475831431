/*
 * Connects the login screen's widgets to LoginScreen in both directions. Taps, text edits and SSO
 * web-view events are passed to the screen, and the screen calls the public methods here to switch
 * between the user-name-only, SSO and password layouts and to show dialogs and spinners. The login
 * button's enabled state is recomputed from the text fields and the password card's visibility,
 * and is also recorded in the screen's restorer. The error dialog and the forgot-password popup
 * are held in fields, so a second one of either is not stacked and both can be closed when the
 * activity is destroyed.
 */
package com.elrelia.mobile.asimov.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.databinding.LoginFragmentLayoutBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher
import com.elrelia.mobile.asimov.managers.branchio.BranchIoManager
import com.elrelia.mobile.asimov.managers.fbDynamicLinks.FirebaseDynamicLinkManager
import com.elrelia.mobile.asimov.screens.LoginScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

/**
 * The login form: user name first, then (after the SSO check) either the SSO web page or the
 * password field. The forgot-password popup, the login history list and the language picker
 * open over it. Every action goes to LoginScreen.
 */
class LoginView(context: Context) : BaseScreenView<LoginScreen>(context) {

    /**
     * Inflated and attached to this view at construction, so every widget reference below can be
     * used from init onward.
     */
    private val binding = LoginFragmentLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so showErrorDialog can close a previous error before opening a new one, and so
     * onActivityDestroyed can close it.
     */
    private var errorDialog: Dialog? = null
    /**
     * Non-null while the forgot-password popup exists. Its binding is read when the popup's submit
     * action fires, and showForgotPasswordDialog checks its dialog before building another.
     */
    private var forgotPasswordBundle: AlertDialogHelper.NewUiForgotPasswordBundle? = null
    /**
     * Spinner shown over the activity while a Branch refresh token is used to log in;
     * dismissDeepLinkLoginProgress removes it.
     */
    private val deepLinkProgress = ProgressBarHelper()
    /**
     * Whether the password shows as plain text; it starts hidden and flips on each tap of
     * showPassword.
     */
    private var isPasswordShown = false

    /**
     * Passes each user-name edit to the screen first, then re-evaluates the login button.
     */
    private val userNameWatcher = object : SimpleOnTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            screen?.onUserNameTextChanged(s, start, before, count)
            updateLoginButtonState()
        }
    }

    /**
     * Only afterTextChanged does anything, because the password affects nothing here except the
     * login button's enabled state.
     */
    private val passwordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = updateLoginButtonState()
    }

    init {
        binding.loginButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View?) {
                // Both fields are read at tap time, and the password text is passed even when its
                // field is hidden.
                screen?.onLoginButtonClicked(getUserNameFromView(), getPasswordFromView())
            }
        })
        binding.forgotPasswordTV.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View?) {
                screen?.onForgotPasswordClicked()
            }
        })
        binding.clearUsername.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View?) {
                screen?.onCleanUsernameTapped()
            }
        })
        binding.loginHistoryBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View?) {
                screen?.onLoginHistoryButtonClick()
            }
        })
        binding.showPassword.setOnClickListener { togglePasswordVisibility() }
        // Returning true consumes the long press, so no ordinary click follows it.
        binding.elreliaTV.setOnLongClickListener {
            screen?.onElreliaLongClick()
            true
        }
        // A null user name from the list is passed on as an empty string.
        binding.loginHistoryList.setItemClickedListener { userName ->
            screen?.onUserSelectedInHistoryList(userName ?: "")
        }
        // The elvis gives the lambda a Unit result even when no screen is attached.
        binding.languagePickerView.onLanguageChange = { language -> screen?.onLanguageChanged(language) ?: Unit }
        // The overlays, the spinner and the environment label start hidden; the show methods below
        // reveal them on request.
        binding.loginHistoryList.visibility = View.GONE
        binding.languagePickerView.visibility = View.GONE
        binding.loadingIndicator.visibility = View.GONE
        binding.envIndicator.visibility = View.GONE
        initSsoWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSsoWebView() {
        // The SSO page starts hidden, and handleStateSSO reveals it.
        binding.ssoWebView.visibility = View.GONE
        // The SSO page runs with JavaScript enabled, which is why the lint warning is suppressed
        // on this method.
        binding.ssoWebView.settings.javaScriptEnabled = true
        binding.ssoWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page load shows the spinner, which also disables the login button. Hiding
                // the spinner again is left to the screen, through dismissSpinner.
                showProgressBar()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                screen?.ssoWebViewOnPageFinished(view, url)
            }

            // Both overloads defer to the screen. When no screen is attached they return false, so
            // the WebView loads the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
                screen?.ssoWebViewShouldOverrideUrlLoading(view, request) ?: false

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                screen?.ssoWebViewShouldOverrideUrlLoading(view, url) ?: false
        }
    }

    //region Texts
    fun getUserNameFromView(): String = binding.username.text?.toString() ?: ""

    fun getPasswordFromView(): String = binding.password.text?.toString() ?: ""

    /**
     * The cursor moves to the end, so typing continues after a name picked from the history list.
     */
    fun setSelectedUserNameText(userName: String) {
        binding.username.setText(userName)
        binding.username.setSelection(userName.length)
    }

    fun setPassword(password: String) = binding.password.setText(password)

    /**
     * When the watchers are registered, these setText calls fire them, so the screen and the
     * button state follow the restored text.
     */
    fun restoreTextFields(userName: String, password: String) {
        binding.username.setText(userName)
        binding.password.setText(password)
    }

    fun userNameGetFocus() {
        binding.username.requestFocus()
    }

    /**
     * Pair each call with unregisterTextChangeListeners, because every call adds the watchers
     * again.
     */
    fun registerTextChangeListeners() {
        binding.username.addTextChangedListener(userNameWatcher)
        binding.password.addTextChangedListener(passwordWatcher)
    }

    fun unregisterTextChangeListeners() {
        binding.username.removeTextChangedListener(userNameWatcher)
        binding.password.removeTextChangedListener(passwordWatcher)
    }

    /**
     * The button is enabled when the user name is non-blank and, if the password card is visible,
     * the password is non-empty. For example, a user name of only spaces stays disabled, and "ann"
     * with a visible empty password stays disabled. A password of spaces counts as filled.
     */
    private fun updateLoginButtonState() {
        val passwordNeeded = binding.passwordCV.visibility == View.VISIBLE
        setEnableLoginButton(getUserNameFromView().isNotBlank() && (!passwordNeeded || getPasswordFromView().isNotEmpty()))
    }

    /**
     * Only the input variation is swapped; the text class stays. The cursor is then put back at
     * the end of the password.
     */
    private fun togglePasswordVisibility() {
        isPasswordShown = !isPasswordShown
        binding.password.inputType = InputType.TYPE_CLASS_TEXT or
                if (isPasswordShown) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password.setSelection(getPasswordFromView().length)
    }
    //endregion

    //region Login states
    /**
     * User name only: the SSO check decides what comes next.
     */
    fun handleStateUnknown(isSSO: Boolean) {
        binding.ssoWebView.visibility = View.GONE
        setLoginElementsVisibility(View.VISIBLE)
        setPasswordElementsVisibility(View.GONE)
        // For an SSO user the button state is left as it is. Otherwise it is recomputed with the
        // password card now hidden, so only the user name counts.
        if (!isSSO) {
            updateLoginButtonState()
        }
    }

    fun handleStateSSO() {
        // Both the user-name and the password groups are hidden, leaving only the web view.
        setLoginElementsVisibility(View.GONE)
        setPasswordElementsVisibility(View.GONE)
        binding.ssoWebView.visibility = View.VISIBLE
    }

    fun handleStateNormal() {
        binding.ssoWebView.visibility = View.GONE
        setLoginElementsVisibility(View.VISIBLE)
        setPasswordElementsVisibility(View.VISIBLE)
        // Focus goes to the password field, the next input in this layout.
        binding.password.requestFocus()
        // Recomputed after the password card becomes visible, so an empty password now disables
        // the button.
        updateLoginButtonState()
    }

    private fun setLoginElementsVisibility(visibility: Int) {
        binding.usernameCV.visibility = visibility
        binding.usernameTV.visibility = visibility
        binding.username.visibility = visibility
        binding.loginButton.visibility = visibility
        binding.welcomeTo.visibility = visibility
    }

    private fun setPasswordElementsVisibility(visibility: Int) {
        binding.passwordCV.visibility = visibility
        binding.passwordTV.visibility = visibility
        binding.password.visibility = visibility
        binding.showPassword.visibility = visibility
        binding.forgotPasswordTV.visibility = visibility
    }

    /**
     * Forces the password layout and fills both fields, with null arguments becoming empty
     * strings. It then logs in with the values read back from the views.
     */
    fun doPWDLogin(userName: String?, password: String?) {
        handleStateNormal()
        restoreTextFields(userName ?: "", password ?: "")
        screen?.onLoginButtonClicked(getUserNameFromView(), getPasswordFromView())
    }

    /**
     * The state is also recorded in the screen's restorer when there is one. showProgressBar
     * disables the button without recording it.
     */
    fun setEnableLoginButton(enabled: Boolean) {
        binding.loginButton.isEnabled = enabled
        screen?.restorer?.isLoginButtonEnabled = enabled
    }
    //endregion

    //region Progress and errors
    fun showProgressBar() {
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.loadingIndicator.show()
        binding.loginButton.isEnabled = false
    }

    fun dismissSpinner() {
        binding.loadingIndicator.hide()
        binding.loadingIndicator.visibility = View.GONE
    }

    /**
     * Clears both the Firebase dynamic-link spinner and the Branch login spinner held in
     * deepLinkProgress.
     */
    fun dismissDeepLinkLoginProgress() {
        FirebaseDynamicLinkManager.killLoginSpinner()
        deepLinkProgress.removeProgressBar()
    }

    fun showErrorDialog(outcome: DalOutcomes) {
        showErrorDialog(context.getString(getErrorMessageResId(outcome)))
    }

    @JvmOverloads
    fun showErrorDialog(message: String, onDismiss: ((Dialog) -> Unit)? = null) {
        // A newer error replaces any open one instead of stacking on top of it.
        errorDialog?.dismiss()
        // Without onDismiss, the dialog's button just closes it. With onDismiss, closing the
        // dialog is left to that callback.
        errorDialog = AlertDialogHelper.get().makeNewUIErrorDialog(context, "", message) { dialog ->
            if (onDismiss != null) onDismiss(dialog) else dialog.dismiss()
        }.also { it.show() }
    }
    //endregion

    //region Forgot password
    fun showForgotPasswordDialog() {
        // A second request while the popup is showing does nothing.
        if (forgotPasswordBundle?.dialog?.isShowing == true) return
        // The submit action reads the user name from the popup's own field, trimmed, not from the
        // login form. It shows the popup's spinner until hideForgotPasswordLoader hides it.
        val bundle = AlertDialogHelper.get().makeNewUIForgotPasswordDialog(context) {
            forgotPasswordBundle?.binding?.loadingIndicator?.visibility = View.VISIBLE
            screen?.requestForgotPassword(forgotPasswordBundle?.binding?.username?.text?.toString()?.trim() ?: "")
        }
        bundle.binding.loadingIndicator.visibility = View.GONE
        // Prefilled with whatever the login form holds at the moment the popup opens.
        bundle.binding.username.setText(getUserNameFromView())
        // Closing is routed through the screen instead of dismissing the popup here.
        bundle.binding.xToClose.setOnClickListener { screen?.onForgotPasswordCancelClicked() }
        forgotPasswordBundle = bundle
        bundle.dialog.show()
    }

    fun onForgotPasswordCancelClicked() {
        forgotPasswordBundle?.dialog?.dismiss()
        // Dropping the bundle lets the next showForgotPasswordDialog build a fresh popup.
        forgotPasswordBundle = null
    }

    fun hideForgotPasswordLoader() {
        forgotPasswordBundle?.binding?.loadingIndicator?.visibility = View.GONE
    }

    fun onChangePasswordSuccessful() {
        // Closes the popup through the screen, then reuses the error dialog to show the success
        // message.
        screen?.onForgotPasswordCancelClicked()
        showErrorDialog(context.getString(R.string.login_new_password_sent_message))
    }

    fun onChangePasswordFail() {
        // Re-enables the popup's submit button so the request can be sent again.
        forgotPasswordBundle?.binding?.popupPositiveBtn?.isEnabled = true
    }
    //endregion

    //region Login history, clear button, language picker, environment
    fun showLoginHistoryButton() {
        binding.loginHistoryBtn.visibility = View.VISIBLE
    }

    fun hideLoginHistoryButton() {
        binding.loginHistoryBtn.visibility = View.GONE
    }

    fun showClearUserNameButton() {
        binding.clearUsername.visibility = View.VISIBLE
    }

    fun hideClearUserNameButton() {
        binding.clearUsername.visibility = View.GONE
    }

    fun showLoginHistoryList() {
        binding.loginHistoryList.visibility = View.VISIBLE
    }

    fun hideLoginHistoryList() {
        binding.loginHistoryList.visibility = View.GONE
    }

    fun showLanguagePicker() {
        binding.languagePickerView.visibility = View.VISIBLE
    }

    fun hideLanguagePicker() {
        binding.languagePickerView.visibility = View.GONE
    }

    fun showEnvironmentIndicator(key: String?) {
        binding.envIndicator.text = key
        binding.envIndicator.visibility = View.VISIBLE
    }

    fun hideEnvironmentIndicator() {
        binding.envIndicator.visibility = View.GONE
    }
    //endregion

    //region SSO and deep links
    fun ssoWebLoadUrl(link: String?) {
        // A null link is ignored.
        if (link != null) binding.ssoWebView.loadUrl(link)
    }

    fun clearCache() {
        // Passing true removes the cached files on disk as well as the in-memory cache.
        binding.ssoWebView.clearCache(true)
    }

    fun handleDynamicFirebase() {
        // Does nothing until the screen has an activity.
        screen?.activity?.let { FirebaseDynamicLinkManager.checkDynamicLinks(it) }
    }

    /**
     * A Branch link may carry a refresh token: it logs the user in through SSO, unless already
     * logged in.
     */
    fun handleDynamicLinks() {
        // Without an activity, no link is checked.
        val activity = screen?.activity ?: return
        BranchIoManager.getTokenOrFetch(activity) { refreshToken ->
            if (refreshToken != null && !Configurator.get().getBoolean("registered")) {
                deepLinkProgress.showProgressBar(activity, activity.getString(R.string.login_authenticating_message))
                // The user is marked as an SSO user before Dal is asked to refresh with the token.
                Configurator.get().updateConfigurationAndSyncToDBNow("isSsoUser", true)
                Dal.getInstance().refreshTokenByRefreshTokenVal(refreshToken)
            }
        }
    }
    //endregion

    //region Back and lifecycle
    fun shouldHandleBack(): Boolean =
        forgotPasswordBundle?.dialog?.isShowing == true ||
                binding.loginHistoryList.visibility == View.VISIBLE ||
                binding.ssoWebView.visibility == View.VISIBLE

    /**
     * Checks run in the same order as in shouldHandleBack. The popup is closed first; then a
     * visible history list is toggled through the screen's history-button handler; otherwise
     * resetState leaves the SSO page. Call this only after shouldHandleBack returned true, because
     * the else branch resets the state in every other case.
     */
    fun handleBack() {
        when {
            forgotPasswordBundle?.dialog?.isShowing == true -> screen?.onForgotPasswordCancelClicked()
            binding.loginHistoryList.visibility == View.VISIBLE -> screen?.onLoginHistoryButtonClick()
            else -> screen?.resetState()
        }
    }

    fun onActivityDestroyed() {
        // The open dialogs and both deep-link spinners are closed here, so none outlives the
        // destroyed activity.
        errorDialog?.dismiss()
        errorDialog = null
        forgotPasswordBundle?.dialog?.dismiss()
        forgotPasswordBundle = null
        dismissDeepLinkLoginProgress()
    }
    //endregion

    companion object {
        /**
         * The message of a failed login: the server's reason when Dal names one, else no network
         * or the general failure.
         */
        @JvmStatic
        fun getErrorMessageResId(outcome: DalOutcomes): Int = when {
            // Checked first, so these two outcomes show the no-internet text whatever their
            // message is.
            outcome == DalOutcomes.REQUEST_NETWORK_FAILED || outcome == DalOutcomes.REQUEST_NO_NETWORK ->
                R.string.login_new_password_no_internet_error
            // Messages are compared by exact text; any other message, including null, falls
            // through to the general failure.
            outcome.message == "user_locked" -> R.string.user_locked_error_message
            outcome.message == "expired" -> R.string.user_expired_error_message
            else -> R.string.general_login_failed_error
        }
    }
}
