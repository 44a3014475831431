/*
 * Shows the splash view inside the gateway activity and, once the splash ends or is skipped, sends
 * the user to the next screen or activity. onShow calls decideNextAction, which either runs
 * onSplashEnded at once or starts the view's animation. onSplashEnded reads the Dal token and
 * Configurator flags in a fixed priority: hardware issues, terms, password login, onboarding, then
 * the main or digital-edge activity. informPWDNeeded and informSsoNeeded only store values, and
 * those values reach the login screen only in the branch taken when there is no token or no
 * registration.
 */
package com.elrelia.mobile.asimov.screens

import android.content.Context
import android.net.Uri

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.FtueManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.argumentBundles.LoginScreenArgumentsBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.SplashScreenArgumentsBundle
import com.elrelia.mobile.asimov.screens.digitalEdge.HardwareIssuesScreen
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.views.SplashView

class SplashScreen(
    factory: ScreenDependencyFactory
) : GRBaseScreen<SplashView, GatewayActivity>(), ScreenFunctions {
    companion object {
        @JvmField
        val CLASS_TAG =  SplashScreen::class.java.name
    }

    var factory: ScreenDependencyFactory = factory
    private val configurator: Configurator
    private val dal: Dal
    private var view: SplashView? = null
    /**
     * Starts as a default bundle; decideNextAction reads skipSplash at show time, so
     * setArgumentsBundle must run before onShow to take effect.
     */
    private var bundle = SplashScreenArgumentsBundle()
    /**
     * These three fields are read only when building the LoginScreenArgumentsBundle in
     * onSplashEnded's unregistered branch.
     */
    private var isPWDLoginRequested: Boolean = false
    private var isAutoSsoLoginRequested = false
    private var ssoAppLinkData: Uri? = null

    init {
        configurator = factory.configurator
        dal = factory.dal
    }

    fun setArgumentsBundle(packetOfData: SplashScreenArgumentsBundle){
        bundle = packetOfData
    }

    override fun getClassTag(): String = CLASS_TAG

    /**
     * The view is cached, so every call after the first returns the same SplashView instance.
     */
    override fun createView(context: Context): SplashView {
        if (view == null) {
            view = SplashView(context)
        }
        return view!!
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        hostingActivity?.adjustMaterialCardView(2,
                context.resources?.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_thin),
                context.resources?.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_thin))
    }

    override fun onActivityDestroyed() {}

    override fun onShow(context: Context) {
        super.onShow(context)
        decideNextAction()
    }

    /**
     * Runs on every onShow, so showing the screen again repeats the skip-or-animate decision.
     */
    private fun decideNextAction() {
        if (bundle.skipSplash){
            onSplashEnded()
        }else {
            view?.startSplashAnimation()
        }

    }

    fun onSplashEnded() {
        // Fragments are cleared before the hostingActivity check, so this step runs even when
        // there is no hosting activity to route from.
        clearPossibleOnBoardingFragments()
        hostingActivity?.let{
            // Both a non-null token and the persisted "registered" flag are needed; if either is
            // missing, the user goes to login.
            if (dal.getToken() != null && configurator.getBoolean("registered")) {
                if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
                    // Only digital-edge users are checked for hardware problems, and a failed
                    // check stops all further routing.
                    if (hardwareInvalid()) {
                        it.replace(HardwareIssuesScreen())
                        return
                    }
                }

                // Digital-edge users skip the terms screen even when "shouldAgreeToTermsOfService"
                // is set.
                if (configurator.getBoolean("shouldAgreeToTermsOfService") && !configurator.getBoolean("isDigitalEdgeUser")) {
                    it.replace(TermsScreen(ScreenDependencyFactory.get()))
                    return
                }

                // A non-SSO user whose "changePassword" flag is set is sent back to login, and the
                // reason is logged to file only.
                if (!configurator.getBoolean("isSsoUser") && configurator.getBoolean("changePassword")) {
                    FeatureLogger.log(
                        FeatureLoggerType.LogoutBug, getTAG(this),
                        "Showing Login Screen after splash: Configurator.IS_SSO_USER [" + configurator.getBoolean(
                            "isSsoUser"
                        ) + "] configurator.CHANGE_PASSWORD [" + configurator.getBoolean(
                            "changePassword"
                        ) + "]",
                        FeatureLogger.FILE_ONLY
                    )
                    it.replace(LoginScreen(ScreenDependencyFactory.get()))
                    return
                }

                // The onboarding check runs until the FtueManager flag is set. A driver with
                // mobile edition on returns here without setting it, so the onboarding screen is
                // chosen again on every later splash until the flag is set elsewhere.
                if (!FtueManager.get().isAfterOnboarding) {
                    val driverInfo = dal.driverInfo
                    if (driverInfo?.isDriver == true && configurator.getBoolean("isMobileEditionOn")) {
                        it.replace(OnBoardingScreen(ScreenDependencyFactory.get()))
                        return
                    }
                    FtueManager.get().setAfterOnboarding(true)
                }
                // Written and synced before the activity switch, so "registered" is already stored
                // when the next activity starts.
                configurator.updateConfigurationAndSyncToDBNow("registered", true)
                if (configurator.getBoolean("isDigitalEdgeUser")) {
                    it.startActivity(DigitalEdgeActivity.getLaunchIntent(it))
                } else {
                    it.startActivity(MainActivity.getLaunchIntent(it))
                }
                // Finishing removes the gateway activity, so going back from the new activity does
                // not return to the splash.
                it.finish()
            } else {
                FeatureLogger.log(
                    FeatureLoggerType.LogoutBug, getTAG(this),
                    "Showing Login Screen after splash: dal.token [" + dal.getToken() + "] configurator.REGISTERED [" + configurator.getBoolean(
                        "registered"
                    ) + "]",
                    FeatureLogger.FILE_ONLY
                )
                val screen = LoginScreen(ScreenDependencyFactory.get())
                screen.setArgumentsBundle(
                    LoginScreenArgumentsBundle(
                        isAutoSsoLoginRequested,
                        isPWDLoginRequested,
                        ssoAppLinkData
                    )
                )
                it.replace(screen)
                // The language button is shown only on this login path.
                it.showLanguageBtn()
            }
        }
    }

    /**
     * Removes every fragment in the activity's support fragment manager, one transaction each.
     * commitNowAllowingStateLoss applies each removal at once and does not fail if state has
     * already been saved.
     */
    private fun clearPossibleOnBoardingFragments() {
        val activity = this.activity
        activity?.let{
            with(it.supportFragmentManager){
                fragments.forEach{
                    beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Both inform methods write the same ssoAppLinkData, so the later call's link wins, while both
     * request flags can end up true.
     */
    fun informPWDNeeded(ssoAppLinkData: Uri?) {
        isPWDLoginRequested = true
        this@SplashScreen.ssoAppLinkData = ssoAppLinkData
    }

    fun informSsoNeeded(ssoAppLinkData: Uri?) {
        isAutoSsoLoginRequested = true
        this@SplashScreen.ssoAppLinkData = ssoAppLinkData
    }
}
