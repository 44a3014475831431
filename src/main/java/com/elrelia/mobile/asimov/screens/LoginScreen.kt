/*
 * Runs the two-step login screen. In the first step the user enters a username and the screen asks
 * the Dal whether SSO is needed. The answer comes back through update() as SsoCheckResult and
 * moves loginStates to SSO, which loads a web page, or to NORMAL, which asks for a password and
 * calls dal.login. In the SSO path, WebView callbacks pass each URL to handleTokenSchemeResponse,
 * which pulls tokens from an elrelia-scheme redirect and stores them. A successful Login result
 * runs doLoginSuccessful and then goToNextScreen, which picks the next screen or activity from
 * Configurator flags. Dal registration happens in onResume and is dropped in onPause, and restorer
 * carries UI state across onSave/onRestore.
 */
package com.elrelia.mobile.asimov.screens

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.EnvProperties
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager
import com.elrelia.mobile.asimov.be.services.LifecycleService
import com.elrelia.mobile.asimov.core.database.ConfigurationDB
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.SsoResponse
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse
import com.elrelia.mobile.asimov.core.utilities.CrashReporter
import com.elrelia.mobile.asimov.core.utilities.SystemUtils
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory
import com.elrelia.mobile.asimov.enums.LoginStates
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.managers.FtueManager
import com.elrelia.mobile.asimov.managers.RtaManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.argumentBundles.LoginScreenArgumentsBundle
import com.elrelia.mobile.asimov.screens.digitalEdge.HardwareIssuesScreen
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions
import com.elrelia.mobile.asimov.utilities.DeviceHelper
import com.elrelia.mobile.asimov.utilities.FeatureFlag
import com.elrelia.mobile.asimov.utilities.NetworkUtils
import com.elrelia.mobile.asimov.utilities.SplitHandler
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.views.LoginView
import com.elrelia.mobile.asimov.views.viewAdapters.LoginScreenRestorer
import com.yariksoffice.lingver.Lingver

import io.realm.Realm

import javax.annotation.Nonnull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jdeferred.multiple.MultipleResults
import org.jdeferred.multiple.OneReject

/**
 * Screen presenter for the login flow; its collaborators come from factory in the init block, and
 * Dal results reach it through update() on the UI thread.
 */
class LoginScreen(var factory: ScreenDependencyFactory) : GRBaseScreen<LoginView?, GatewayActivity?>(), DalUpdatableInterface, ScreenFunctions {
    //region Properties
    private var argumentsBundle: LoginScreenArgumentsBundle? = null
    /**
     * Set true once SSO tokens are parsed and saved; while true, page-finished events leave the
     * progress spinner up. Every Login outcome in update() sets it back to false.
     */
    private var ssoProcessDone = false
    /**
     * Guards handleTokenSchemeResponse so an elrelia redirect is processed only once. It is set
     * before parsing, whether parsing succeeds or not, and only onActivityDestroyed clears it.
     */
    private var ssoProcessStarted = false
    /**
     * UNKNOWN means the username step, SSO means the web login page, and NORMAL means the password
     * step. onLoginButtonClicked treats every state other than UNKNOWN as the password step.
     */
    var loginStates = LoginStates.UNKNOWN
        private set
    /**
     * Tracks whether the login history list is open, so onLoginHistoryButtonClick can toggle it.
     */
    private var isLoginHistoryShown = false
    /**
     * Mirrored into restorer, so onResume can bring the picker state back after recreation.
     */
    private var isLanguagePickerShown = false
    private val alertDialogHelper: AlertDialogHelper
    private val networkUtils: NetworkUtils
    private val deviceHelper: DeviceHelper
    private val uiUtils: UiUtils
    private val dal: Dal
    /**
     * Username length from the previous text change, so a length change can be told apart from
     * other text events.
     */
    private var userNameLastTextSize = 0
    /**
     * Holds UI state (dialogs, picker, progress flag), which onSave, onRestore and onResume write
     * and apply.
     */
    val restorer = LoginScreenRestorer()
    //endregion

    //region public methods
    fun ssoWebViewOnPageFinished(view: WebView?, url: String?) {
        // After a successful token parse the progress bar must stay visible, so later page loads
        // do not dismiss it.
        if (ssoProcessDone)
            return

        getView()?.dismissSpinner()
    }

    /**
     * Always returns false, so the WebView keeps loading every URL itself; token handling happens
     * only as a side effect when the scheme matches.
     */
    fun ssoWebViewShouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        handleTokenSchemeResponse(Uri.parse(request.url.toString()))
        return false
    }

    /**
     * String-URL overload with the same behaviour as the request-based one above.
     */
    fun ssoWebViewShouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        handleTokenSchemeResponse(Uri.parse(url))
        return false
    }

    fun setArgumentsBundle(bundle: LoginScreenArgumentsBundle?) {
        argumentsBundle = bundle
    }

    /**
     * Goes back to the username step and redraws the view for that state.
     */
    fun resetState() {
        loginStates = LoginStates.UNKNOWN
        handleLoginState()
    }

    fun convertDpToPx(dp: Int): Int {
        return uiUtils.convertDpToPx(getActivity(), dp)
    }

    /**
     * Clearing the guard lets a new activity instance handle a later SSO redirect.
     */
    override fun onActivityDestroyed() {
        ssoProcessStarted = false
        getView()?.onActivityDestroyed()
    }

    /**
     * An empty name only shows an error. Otherwise the screen registers for ResetPassword before
     * sending the request, so the result reaches update(), which then removes that registration.
     */
    fun requestForgotPassword(userName: String) {
        if (userName.isEmpty()) {
            getView()?.showErrorDialog(getActivity().getString(R.string.forgot_password_empty_field_error))
        } else {
            UiUtils.get().hideSoftKeyboard(getHostingActivity()!!)
            dal.registerForUpdates(DalDataTypeEnum.ResetPassword, this)
            dal.resetPasswordFacade(userName)
        }
    }

    /**
     * Editing the username during the password step sends the flow back to the username step. For
     * example, going from "abc" to "abcd" resets it, while swapping one character for another at
     * length 3 does not.
     */
    fun onUserNameTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (loginStates === LoginStates.NORMAL && userNameLastTextSize != s.length) {
            resetState()
        }
        userNameLastTextSize = s.length
        // A non-empty field swaps the history button for the clear button; an empty field lets
        // determineLoginHistoryVisibility decide.
        if (s.length > 0) {
            getView()?.hideLoginHistoryButton()
            getView()?.showClearUserNameButton()
        } else {
            getView()?.hideClearUserNameButton()
            determineLoginHistoryVisibility()
        }
    }

    fun onLoginHistoryButtonClick() {
        // Toggles the list; opening it first clears the typed username so a history entry can fill
        // it.
        if (isLoginHistoryShown) {
            hideLoginHistoryList()
        } else {
            getView()?.setSelectedUserNameText("")
            showLoginHistoryList()
        }
    }

    fun onUserSelectedInHistoryList(userName: String) {
        // Closes the list before filling the field with the chosen name.
        hideLoginHistoryList()
        getView()?.setSelectedUserNameText(userName)
    }

    fun onCleanUsernameTapped() {
        // Clearing the username also clears the password and disables login until new input
        // arrives.
        getView()?.userNameGetFocus()
        getView()?.setPassword("")
        getView()?.setSelectedUserNameText("")
        getView()?.setEnableLoginButton(false)
        determineLoginHistoryVisibility()
    }

    fun onForgotPasswordCancelClicked() {
        getView()?.onForgotPasswordCancelClicked()
        // Recording visibility in restorer lets the forgot-password dialog state survive a save
        // and restore.
        restorer.setForgotPasswordDialogVisible(false)
    }

    fun onForgotPasswordClicked() {
        getView()?.showForgotPasswordDialog()
        restorer.setForgotPasswordDialogVisible(true)
    }

    fun onElreliaLongClick() {
        // Store builds ignore this gesture; other builds can switch the backend environment.
        if (deviceHelper.isStoreVersion(getActivity())) return
        alertDialogHelper.showList(getActivity(), "Choose a flavor:", arrayOf("Production", "Mobile Dev - Staging", "Custom - port numbers"), true, DialogInterface.OnClickListener { dialog: DialogInterface, which ->
            when (which) {
                // Choices 0 and 1 set the environment map directly, then fall through to the
                // shared tail: refresh the indicator, reset endpoints, close the list.
                0 -> EnvProperties.initMap4Prod()
                1 -> EnvProperties.initMap4MobileDevStaging()
                // Choice 2 asks for port numbers first; the refresh, endpoint reset and dismissal
                // run only when a value is entered, and cancelling leaves the list open and the
                // environment unchanged.
                2 -> {
                    AlertDialogHelper.get().showCustomPortNumbersInputDialog(getActivity(), "", "Port numbers", object : AlertDialogHelper.InputCallback {
                        override fun inputValue(value: String?) {
                            EnvProperties.initWithIpAddress(value)
                            determineEnvironmentIndicator()
                            (Application.getContextFromApplicationClass() as Application).resetEndpoints()
                            dialog.dismiss()
                        }

                        override fun canceled() {}
                    })
                    // Skips the shared tail below, because the input callback does that work
                    // itself after the user answers.
                    return@OnClickListener
                }
            }
            determineEnvironmentIndicator()
            (Application.getContextFromApplicationClass() as Application).resetEndpoints()
            dialog.dismiss()
        })
    }

    /**
     * One button serves both steps; loginStates decides whether this click checks SSO for the
     * username or submits the password.
     */
    fun onLoginButtonClicked(userName: String, password: String) {
        var userName = userName
        // Trimming with it <= ' ' removes leading and trailing spaces and control characters as
        // well.
        userName = userName.trim { it <= ' ' }
        getHostingActivity()?.disableLanguageBtb()
        // Set here and cleared on each early exit below; update() clears it when any Dal result
        // arrives.
        restorer.isLoginInProgress = true
        if (loginStates === LoginStates.UNKNOWN) {
            //Got here after onClick in username view.
            AnalyticsAgent.getInstance().reportEvent("Login_UsernameStep")
            // An empty username stops here with an error dialog, and no Dal call is made.
            if (TextUtils.isEmpty(userName)) {
                restorer.isLoginInProgress = false
                getView()?.showErrorDialog(getActivity().getString(R.string.login_invalid_username_error))
            } else if (!networkUtils.isNetworkingAvailable()) {
                getView()?.showErrorDialog(getActivity().getString(R.string.login_new_password_no_internet_error))
                // A failed network check resets the SSO-done flag so a later attempt starts fresh.
                ssoProcessDone = false
                restorer.isLoginInProgress = false
            } else {
                getView()?.showProgressBar()
                uiUtils.hideSoftKeyboard(getActivity())
                getHostingActivity()?.disableLanguageBtb()
                // The answer comes back through update() as SsoCheckResult, which onResume
                // registered for.
                dal.checkSsoNeeded(userName)
            }
        } else {
            //Got here after onClick in userPasswordView.
            AnalyticsAgent.getInstance().reportEvent("Login_PasswordStep")
            // validateInput shows its own error dialogs, so this branch only has to stop.
            if (!validateInput(userName, password)) {
                //Abort
                restorer.isLoginInProgress = false
                return
            }
            // The offline check comes after validation, so empty fields are reported before
            // connectivity.
            if (!networkUtils.isNetworkingAvailable()) {
                getView()?.showErrorDialog(getActivity().getString(R.string.login_new_password_no_internet_error))
                restorer.isLoginInProgress = false
                return
            }
            getView()?.showProgressBar()
            uiUtils.hideSoftKeyboard(getActivity())
            // The configuration realm is wiped before each password login attempt.
            handleCorruptedRealms()
            getHostingActivity()?.disableLanguageBtb()
            // The username was already trimmed above, so only the password trim changes anything
            // here.
            dal.login(userName.trim { it <= ' ' }, password.trim { it <= ' ' })
        }
    }

    /**
     * Asks for Dal results on the UI thread, because update() touches views directly.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    override fun createView(context: Context): LoginView {
        return LoginView(context)
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    /**
     * This is the implementation for the android back press functionality.
     * We have only one version for each Forgot password and login views and that version is happening all the time
     * when the pressed view is being shown (send to back). But we prefer to do the back action only if the user is in the login view.
     * when the forgot password view is being pressed we're using a callback to the View to handle that back press.
     * @return - return false if the callback activate the back press of the activity, otherwise return tru if we are handling it by ourself.
     */
    override fun handleBack(): Boolean {
        //Check if the language picker shown.
        if (isLanguagePickerShown) {
            // An open language picker takes priority: back closes it and nothing else happens.
            isLanguagePickerShown = false
            restorer.setLangPickerShown(false)
            getView()?.hideLanguagePicker()
            return true
        }

        //call the callback of the view.
        return if (getView() != null && getView()!!.shouldHandleBack()) {
            // The view handles back itself, for example while the forgot-password view is showing,
            // and the screen reports it as consumed.
            getView()?.handleBack()
            true
        } else {
            // Returning false leaves the back press to the activity.
            false
        }
    }

    override fun onSave(outState: Bundle) {
        super.onSave(outState)
        // The SSO state is not kept; it falls back to UNKNOWN
        val stateToSave = if (loginStates === LoginStates.SSO) LoginStates.UNKNOWN else loginStates
        // The "loginStates" key must match the one onRestore reads.
        outState.putSerializable("loginStates", stateToSave)
        restorer.saveState(this, outState)
    }

    override fun onRestore(savedInstanceState: Bundle) {
        super.onRestore(savedInstanceState)
        // The bundle must come from onSave; if the key is missing the cast fails on null.
        loginStates = savedInstanceState.getSerializable("loginStates") as LoginStates
        restorer.restoreStateFromBundle(savedInstanceState)
    }

    override fun onShow(context: Context) {
        // Deep-link arguments are handled on each show: an auto-SSO request goes through token
        // parsing, which ssoProcessStarted limits to one run, and a password request logs in with
        // query credentials.
        super.onShow(context)
        if (getView() != null) {
            determineLoginHistoryVisibility()
            if (argumentsBundle != null) {
                val args = argumentsBundle
                if (args!!.isAutoSsoLoginRequested) {
                    handleTokenSchemeResponse(args.ssoAppLinkData)
                } else if (args.isPWDLoginRequested) {
                    handlePWDRequest(args.ssoAppLinkData)
                }
            }
        }
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        // Shows the language button and adjusts the host card layout, then refreshes the
        // environment indicator.
        getHostingActivity()?.showLanguageBtn()
        getHostingActivity()?.adjustMaterialCardView(2)
        getView()?.handleDynamicFirebase()
        getView()?.handleDynamicLinks()
        determineEnvironmentIndicator()
        // Both registrations are removed in onPause by dal.unregister(this), so they are renewed
        // on each resume.
        dal.registerForUpdates(DalDataTypeEnum.SsoCheckResult, this)
        dal.registerForUpdates(DalDataTypeEnum.Login, this)
        // The picker flag is read back from restorer before the view is redrawn for the current
        // login state.
        isLanguagePickerShown = restorer.showLangPicker
        handleLoginState()
        // Restorer state is applied after handleLoginState has set up the view for the current
        // state.
        restorer.applyStateToView(this)
        // Text listeners are attached last, so restoring text above does not trigger
        // onUserNameTextChanged.
        getView()?.registerTextChangeListeners()
    }

    override fun onPause(context: Context) {
        // Listeners come off before the Dal registration, in the reverse order of onResume.
        getView()?.unregisterTextChangeListeners()
        dal.unregister(this)
        super.onPause(context)
    }

    fun onLanguageChanged(selectedLanguage: String) {
        // Reloads GatewayActivity with SHOULD_SKIP_SPLASH set, so the reload comes back to this
        // screen path without the splash.
        val bundle = Bundle()
        bundle.putBoolean("SHOULD_SKIP_SPLASH", true)
        val intent = GatewayActivity.generateIntent(Application.getContextFromApplicationClass())
        intent.putExtras(bundle)
        UserConfigurationChangesHelper.get().doActivityReload(intent)
    }

    fun toggleLanguagePicker() {
        // Flips the picker and records the new state in restorer, so handleBack and onResume see
        // the same value.
        if (isLanguagePickerShown) getView()?.hideLanguagePicker() else getView()?.showLanguagePicker()
        isLanguagePickerShown = !isLanguagePickerShown
        restorer.setLangPickerShown(isLanguagePickerShown)
    }

    //endregion
    //region private methods
    private fun determineEnvironmentIndicator() {
        // "Prod" hides the indicator; any other flavor key is shown as a label.
        val key = EnvProperties.getCurrentFlavorForIndication()
        if (key == "Prod") {
            getView()?.hideEnvironmentIndicator()
        } else {
            getView()?.showEnvironmentIndicator(key)
        }
    }

    private fun determineLoginHistoryVisibility() {
        // The history button appears only with at least two saved names; with zero or one the
        // field shows no history button.
        if (Persistence.get().userLoginHistoryNames.size >= 2) {
            getView()?.showLoginHistoryButton()
            getView()?.hideClearUserNameButton()
        } else {
            getView()?.hideLoginHistoryButton()
        }
    }

    /**
     * Reapplies the current Lingver locale to the host activity each time, then draws the view for
     * loginStates. isSSO is passed only to the UNKNOWN handler and is true only after a successful
     * token parse.
     */
    private fun handleLoginState(isSSO: Boolean = false) {
        getHostingActivity()?.let {
            val locale = Lingver.getInstance().getLocale()
            Lingver.getInstance().setLocale(it, locale)
        }

        // The locale is applied even when no view is attached; only the view update is skipped.
        if (getView() == null) return

        when (loginStates) {
            LoginStates.UNKNOWN -> getView()?.handleStateUnknown(isSSO)
            LoginStates.SSO -> {
                getView()?.handleStateSSO()
            }
            LoginStates.NORMAL -> {
                getView()?.handleStateNormal()
            }
        }
    }

    /**
     * Moves to the password step and hands the user_name and password query parameters to the view
     * for login.
     */
    private fun handlePWDRequest(data: Uri?) {
        if (getView() != null) {
            loginStates = LoginStates.NORMAL
            (this.getView() as LoginView).doPWDLogin(data!!.getQueryParameter("user_name"), data.getQueryParameter("password"))
        }
    }

    /**
     * Acts only on the first URI whose scheme is elrelia, ignoring case; a null URI or any other
     * scheme does nothing. The WebView cache is cleared before parsing.
     */
    private fun handleTokenSchemeResponse(data: Uri?) {
        if (!ssoProcessStarted && data?.scheme.equals("elrelia", ignoreCase = true)) {
            getView()?.clearCache()
            ssoProcessStarted = true
            var accessToken: String? = null
            var refreshToken: String? = null
            // -1 marks an expiry that was never parsed, which the failure log reports as "-1".
            var expiresIn: Long = -1
            var expires: String? = ""
            val parsed = try {
                accessToken = data?.getQueryParameter("access_token")
                refreshToken = data?.getQueryParameter("refresh_token")
                // Without an expiry the response is treated as a parse failure
                expiresIn = data?.getQueryParameter("expires_in")?.toLong() ?: throw IllegalArgumentException("expires_in missing")
                expires = data?.getQueryParameter("expires")
                // The date result is not kept; the call only validates the expires string, and any
                // exception it throws counts as a parse failure.
                SystemUtils.getUTCDateFromString(expires, "EEE, d MMM yyyy HH:mm:ss z")
                true
            } catch (e: Exception) {
                // Tokens are logged only as "<hidden>" or "null", so their values never reach the
                // crash log.
                val nonEmptyAccessTokenToLog = if (!TextUtils.isEmpty(accessToken?.trim { it <= ' ' })) "<hidden>" else "null"
                val nonEmptyRefreshTokenToLog = if (!TextUtils.isEmpty(refreshToken?.trim { it <= ' ' })) "<hidden>" else "null"
                // A parsed expiry is logged as its number; a value below zero is logged as "-1".
                val expiresToLog: Any = if (expiresIn >= 0) expiresIn else "-1"
                val expiredToLog: Any = "null"
                val logValues = String.format("%s = %s, %s = %s, %s = %s, %s = %s",
                        "AccessToken", nonEmptyAccessTokenToLog,
                        "RefreshToken", nonEmptyRefreshTokenToLog,
                        "ExpiresIn", expiresToLog,
                        "Expires", expiredToLog)
                // The exception is reported, then the values summary is attached to the crash log
                // and written to the local log.
                CrashReporter.reportCrash(e)
                val message = "Failed to parse Server response with exception: " + e.message + "...." + " Values we got from the server: " + logValues
                CrashReporter.enhanceCrashWithLog(message)
                Logger.log("Login", message, Logger.ERROR)
                false
            }
            if (parsed) {
                // Tokens are stored before getInitialInfoAfterLogin is requested.
                TokenResponse.saveToDb(TokenResponse(accessToken, expiresIn, refreshToken, expires))
                dal.getInitialInfoAfterLogin()
                // Returns to UNKNOWN with isSSO true; ssoProcessDone keeps the progress bar shown
                // here from being dismissed by later page loads.
                loginStates = LoginStates.UNKNOWN
                ssoProcessDone = true
                handleLoginState(true)
                getView()?.showProgressBar()
            } else {
                // On failure the flow falls back to the password step, with login enabled and a
                // network-failure dialog.
                loginStates = LoginStates.NORMAL
                getView()?.dismissSpinner()
                getView()?.setEnableLoginButton(true)
                getView()?.showErrorDialog(DalOutcomes.REQUEST_NETWORK_FAILED)
                handleLoginState()
            }
        }
    }

    /**
     * Keeps isLoginHistoryShown in step with the view so the history button toggles correctly.
     */
    private fun hideLoginHistoryList() {
        isLoginHistoryShown = false
        getView()?.hideLoginHistoryList()
    }

    private fun showLoginHistoryList() {
        isLoginHistoryShown = true
        getView()?.showLoginHistoryList()
    }

    private fun goToNextScreen() {
        // Marks the device as registered before routing. The checks below run in a fixed order:
        // hardware, terms, password change, onboarding, then the main activity.
        Configurator.get().updateConfigurationAndSyncToDBNow("registered", true)
        // Digital Edge users whose hardware check fails go to the hardware-issues screen first.
        if (Configurator.get().getBoolean("isDigitalEdgeUser") && hardwareInvalid()) {
            val hardwareIssuesScreen = HardwareIssuesScreen()
            getHostingActivity()?.replace(hardwareIssuesScreen)
        } else {
            val shouldAgreeToTermsOfService = Configurator.get().getBoolean("shouldAgreeToTermsOfService")

            // Digital Edge users skip the terms screen.
            if (shouldAgreeToTermsOfService && !Configurator.get().getBoolean("isDigitalEdgeUser")) {
                val termsScreen = (getActivity() as GatewayActivity).getScreenByScreenTagName(TermsScreen.CLASS_TAG)
                val termsScreenInstance = termsScreen as TermsScreen
                // The typed password is passed on so the next screen can use it.
                termsScreenInstance.setTempPassword(getView()?.getPasswordFromView())
                getHostingActivity()?.replace(termsScreen)
            } else if (Configurator.get().getBoolean("changePassword") && !Configurator.get().getBoolean("isSsoUser") && !Configurator.get().getBoolean("isForbiddenChangePassword")) {
                val changePasswordScreen = (getActivity() as GatewayActivity).getScreenByScreenTagName(ChangePasswordScreen.CLASS_TAG)
                val changePasswordScreenInstance = changePasswordScreen as ChangePasswordScreen
                changePasswordScreenInstance.setTmpPassword(getView()?.getPasswordFromView())
                getHostingActivity()?.replace(changePasswordScreen)
            } else {
                val driverInfo = Dal.getInstance().driverInfo

                // Onboarding is shown only before it has been completed, and only to drivers with
                // isMobileEditionOn set.
                if(!FtueManager.get().isAfterOnboarding()) {
                    if (driverInfo != null && driverInfo.isDriver() && Configurator.get().getBoolean("isMobileEditionOn")) {
                        val onBoardingScreen = (getActivity() as GatewayActivity).getScreenByScreenTagName(OnBoardingScreen.CLASS_TAG)
                        getHostingActivity()?.replace(onBoardingScreen)
                        // Returning leaves the after-onboarding flag unset, so the onboarding
                        // screen manages it from here.
                        return
                    }
                    // Users who skip onboarding are marked done, so later logins do not check
                    // again.
                    FtueManager.get().setAfterOnboarding(true)
                }

                Dal.getInstance().sendDutyModeUpdateIfNeeded(1)
                if(Configurator.get().getBoolean("isDigitalEdgeUser")) {
                    getActivity().startActivity(DigitalEdgeActivity.getLaunchIntent(getActivity()))
                }
                else {
                    getActivity().startActivity(MainActivity.getLaunchIntent(getActivity()))
                }
                // Finishing the gateway activity means back from the next activity does not return
                // to login.
                getActivity().finish()
            }
        }
    }

    /**
     * Runs after any successful Login result: prepares user data and services, sets the duty
     * state, then navigates.
     */
    private fun doLoginSuccessful() {
        getView()?.dismissDeepLinkLoginProgress()
        var driverInfo = dal.driverInfo
        // With no driverInfo the alias becomes the text "null".
        AnalyticsAgent.getInstance().aliasing(driverInfo?.userId.toString())
        // When RtaManager says it is needed, the names are decrypted and the decrypted record is
        // saved back.
        if (RtaManager.isRtaNeeded() && driverInfo != null) {
            driverInfo.firstName = RtaManager.decrypt(driverInfo.firstName)
            driverInfo.lastName = RtaManager.decrypt(driverInfo.lastName)
            Persistence.get().saveOrUpdate(driverInfo)
        }

        FeatureFlag.getInstance().fetchData()
        SplitHandler.setupSplit()

        getHostingActivity()?.hideLanguageBtn()
        val userLoginHistory = UserLoginHistory()
        // The username is read from the view on the main thread; only the save runs on the IO
        // coroutine, which may finish after navigation.
        userLoginHistory.setUserName(getView()?.getUserNameFromView())
        CoroutineScope(Dispatchers.IO).launch {
            Persistence.get().saveUserLoginHistory(userLoginHistory)
        }
        MonitorMessageManager.getInstance().sendGeneralEvent("Login")

        // V5, quick-locator and manager-only users start off duty; all other users start on duty,
        // including when driverInfo is null.
        driverInfo?.let {
            if(it.shouldSkipOnboarding) FtueManager.get().setAfterOnboarding(true)
            CrashReporter.setUserIdentifier(it.userId.toString())
            if (it.isV5User() || it.isQuickLocator() || it.isManagerOnly()) {
                dal.setDutyState(MobileDutyStateEnum.OffDuty)
            } else {
                dal.setDutyState(MobileDutyStateEnum.OnDuty)
            }
        } ?: run {
            dal.setDutyState(MobileDutyStateEnum.OnDuty)
        }
        // LOG_IN is sent to LifecycleService before goToNextScreen runs.
        LifecycleService.sendMessage(LifecycleService.LOG_IN, 1000L)
        goToNextScreen()
    }

    /**
     * Both fields are always checked, with no short-circuit, so two empty fields show two error
     * dialogs.
     */
    private fun validateInput(userName: String?, password: String?): Boolean {
        var success = true
        if (TextUtils.isEmpty(userName)) {
            getView()?.showErrorDialog(getActivity().getString(R.string.login_invalid_username_error))
            success = false
        }
        if (TextUtils.isEmpty(password)) {
            getView()?.showErrorDialog(getActivity().getString(R.string.login_invalid_password_error))
            success = false
        }
        return success
    }

    private fun handleCorruptedRealms() {
        try {
            // use closes the realm after the transaction, and deleteAll removes every object in
            // the configuration realm.
            ConfigurationDB.getConfigurationRealm().use { cfgRealm -> cfgRealm.executeTransaction { realm: Realm -> realm.deleteAll() } }
        } catch (e: Exception) {
            // A failure is only logged, and the login request still goes ahead.
            FeatureLogger.log(FeatureLoggerType.Miscellaneous, "LoginScreen", "Failed to clear ConfigurationDB realm before login with exception: " + e.message)
        }
    }

    //endregion
    //region DalUpdatableInterface & ScreenFunc Implementations

    override fun update(dataType: DalDataTypeEnum, data: Any) {
        // Every result first clears the in-progress flag and dismisses the spinner, whatever its
        // type.
        restorer.isLoginInProgress = false
        val view = getView()
        view?.dismissSpinner()

        when (dataType) {
            // The login result can be MultipleResults (success), OneReject, Boolean, DalOutcomes
            // or Throwable; any other type gets only the spinner dismissal above.
            DalDataTypeEnum.Login -> {
                if(data is MultipleResults) {
                    ssoProcessDone = false
                    doLoginSuccessful()
                } else if (data is OneReject) {
                    ssoProcessDone = false
                    if (view != null) {
                        data.getReject().let {
                            // The reject value must be a DalOutcomes for this cast and dialog.
                            view.showErrorDialog(it as DalOutcomes)
                            val key = it
                            val message = java.lang.String.format("Login fail %s: %s", getView()!!.getUserNameFromView(), key)
                            CrashReporter.enhanceCrashWithLog(message)
                        }
                    }
                    getHostingActivity()?.enableLanguageBtb()
                    view?.setEnableLoginButton(true)
                } else if (data is Boolean) {
                    // true counts as success and returns early, since the screen is leaving; false
                    // means the vehicle-parameters call failed.
                    if (data) {
                        ssoProcessDone = false
                        doLoginSuccessful()
                        return
                    } else {
                        view?.let {
                            it.showErrorDialog(DalOutcomes.REQUEST_NETWORK_FAILED)
                            val message = java.lang.String.format("Login fail %s: This means the last call to get parameters for vehicle has failed", getView()!!.getUserNameFromView())
                            CrashReporter.enhanceCrashWithLog(message)
                        }
                    }
                    getHostingActivity()?.enableLanguageBtb()
                    view?.setEnableLoginButton(true)
                } else if (data is DalOutcomes) {
                    // Only the listed outcomes show a dialog; any other outcome just re-enables
                    // the login and language buttons.
                    when (data) {
                        DalOutcomes.REQUEST_NETWORK_FAILED,
                        DalOutcomes.RESPONSE_EMPTY,
                        DalOutcomes.RESPONSE_FAILED,
                        DalOutcomes.UNIQUE_TREATMENT,
                        DalOutcomes.NO_BLE_HARDWARE -> {
                            view?.let{
                                it.showErrorDialog(data)
                                val message = java.lang.String.format("Login fail %s: %s", getView()?.getUserNameFromView(), data)
                                CrashReporter.enhanceCrashWithLog(message)
                            }
                        }
                        else -> {}
                    }
                    ssoProcessDone = false
                    view?.setEnableLoginButton(true)
                    getHostingActivity()?.enableLanguageBtb()
                } else if (data is Throwable) {
                    ssoProcessDone = false
                    view?.let{
                        it.showErrorDialog(DalOutcomes.REQUEST_NETWORK_FAILED)
                        val message = java.lang.String.format("Login fail %s: %s", getView()!!.getUserNameFromView(), data.message)
                        CrashReporter.enhanceCrashWithLog(message)
                    }
                    getHostingActivity()?.enableLanguageBtb()
                    view?.setEnableLoginButton(true)
                }
            }
            DalDataTypeEnum.SsoCheckResult -> {
                getHostingActivity()?.enableLanguageBtb()
                view?.setEnableLoginButton(true)
                // Anything other than an SsoResponse falls back to the password step.
                if (data !is SsoResponse) {
                    loginStates = LoginStates.NORMAL
                    handleLoginState()
                    return
                }
                // The SSO flag is persisted, and goToNextScreen later reads it for the
                // password-change rule.
                Configurator.get().updateConfigurationAndSyncToDBNow("isSsoUser", data.isSsoNeeded)
                if (data.isSsoNeeded) {
                    // The SSO state is drawn before the web page starts loading the returned link.
                    loginStates = LoginStates.SSO
                    handleLoginState()
                    view?.let{
                        it.ssoWebLoadUrl(data.link)
                    }
                } else {
                    loginStates = LoginStates.NORMAL
                    handleLoginState()
                }
            }
            DalDataTypeEnum.ResetPassword -> {
                getHostingActivity()?.enableLanguageBtb()
                // Only the ResetPassword registration is dropped here, so SsoCheckResult and Login
                // stay registered.
                dal.unregister(DalDataTypeEnum.ResetPassword, this)
                view?.hideForgotPasswordLoader()
                if (data is DalOutcomes) {
                    val message: String
                    // A network failure gets the no-internet text; every other DalOutcomes gets
                    // the server-failure text.
                    message = if (data == DalOutcomes.REQUEST_NETWORK_FAILED) {
                        getActivity().getString(R.string.login_new_password_no_internet_error)
                    } else {
                        getActivity().getString(R.string.reset_password_server_failed_error)
                    }
                    view?.showErrorDialog(
                        message
                    ) { dialog: Dialog ->
                        view.onChangePasswordFail()
                        dialog.dismiss()
                    }
                } else {
                    // Any non-DalOutcomes result counts as a successful reset.
                    view?.onChangePasswordSuccessful()
                }
            }
            else -> {
                // Any other data type is treated as a network error and also sets isSsoUser back
                // to false.
                getHostingActivity()?.enableLanguageBtb()
                // error
                Configurator.get().updateConfigurationAndSyncToDBNow("isSsoUser", false)
                view?.let {
                    it.showErrorDialog(DalOutcomes.REQUEST_NETWORK_FAILED)
                    CrashReporter.enhanceCrashWithLog("Login fail " + getView()?.getUserNameFromView()?.toString() + ": Network error")
                }

            }
        }
    }

    //endregion
    companion object {
        /**
         * The fully qualified class name serves as this screen's tag, and getClassTag returns it.
         */
        @Nonnull
        @JvmField
        val CLASS_TAG = LoginScreen::class.java.name
    }

    /**
     * These vals have no initializer, so they must be assigned here from factory before any method
     * uses them.
     */
    init {
        alertDialogHelper = factory.alertDialogHelper
        networkUtils = factory.networkUtils
        deviceHelper = factory.deviceHelper
        uiUtils = factory.uiUtils
        dal = factory.dal
    }
}
