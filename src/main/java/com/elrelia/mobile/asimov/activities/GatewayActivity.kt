/*
 * Hosts the pre-login flow (splash, login, onboarding, terms, password change and hardware-issue
 * screens) inside a single-activity navigator, or skips it entirely. onCreate first checks
 * configuration and onboarding flags. If the user can go straight in, it starts the main or
 * digital-edge activity and finishes before any layout is inflated. Otherwise it inflates the
 * gateway layout, applies system-bar insets, may show an unexpected-logout dialog, routes deep
 * links and animates the screen card when the keyboard appears. createNavigator picks the root
 * screen from a saved class tag, and NavHelper wraps that navigator for the public helpers that
 * screens call.
 */
package com.elrelia.mobile.asimov.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.databinding.GatewayActivityBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.managers.FtueManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.navigation.NavHelper
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager
import com.elrelia.mobile.asimov.screens.ChangePasswordScreen
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.LoginScreen
import com.elrelia.mobile.asimov.screens.OnBoardingScreen
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory
import com.elrelia.mobile.asimov.screens.SplashScreen
import com.elrelia.mobile.asimov.screens.TermsScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.SplashScreenArgumentsBundle
import com.elrelia.mobile.asimov.screens.digitalEdge.HardwareIssuesScreen
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Direction
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity
import com.elrelia.mobile.asimov.utilities.DeepLinkRouter
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.addKeyboardVisibilityListener
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.utilities.removeKeyboardVisibilityListener

class GatewayActivity : SingleActivity() {

    /**
     * Only initialized when onCreate does not forward and finish, so the button and card helpers
     * below assume the gateway layout is showing.
     */
    private lateinit var binding: GatewayActivityBinding

    /**
     * Created in createNavigator; while it is null, doScreenChangeIntoBackStackRoot does nothing
     * and getScreenByScreenTagName falls back to a new LoginScreen.
     */
    private var navHelper: NavHelper? = null
    /**
     * Set from the launch intent before super.onCreate runs, and handed to any SplashScreen that
     * createNavigator builds as the root.
     */
    private var shouldSkipSplashIntentExtra = false
    /**
     * Kept so onDestroy can release the dialog it holds.
     */
    private var unexpectedLogoutDialogBundle: AlertDialogHelper.NewUiTwoButtonDialogBundle? = null

    /**
     * The card's resting y, recorded after the first layout pass; the keyboard-hidden animation
     * returns the card here. A value of 0 means nothing has been recorded yet.
     */
    private var currentScreenContainerYForAnimation = 0f

    /**
     * Handle returned when the keyboard listener is registered, kept so it can be removed in
     * onDestroy.
     */
    private var globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Builds a fresh screen for the saved class tag and makes it the navigator's root. With no
     * saved state the tag is null, and like any unknown tag it falls through to a SplashScreen.
     */
    override fun createNavigator(savedInstanceState: Bundle?) : Navigator {
        val restoredCurrentScreen: GRBaseScreen<*, *>

        val restoredScreenClassTag = savedInstanceState?.getString("last_screen_class_tag")
        if (LoginScreen.CLASS_TAG == restoredScreenClassTag) {
            restoredCurrentScreen = LoginScreen(ScreenDependencyFactory.get())
        } else if (SplashScreen.CLASS_TAG == restoredScreenClassTag) {
            val splashScreen = SplashScreen(ScreenDependencyFactory.get())
            splashScreen.setArgumentsBundle(
                SplashScreenArgumentsBundle(
                    shouldSkipSplashIntentExtra)
            )
            restoredCurrentScreen = splashScreen
        } else if (OnBoardingScreen.CLASS_TAG == restoredScreenClassTag) {
            restoredCurrentScreen = OnBoardingScreen(ScreenDependencyFactory.get())
        } else if (TermsScreen.CLASS_TAG == restoredScreenClassTag) {
            restoredCurrentScreen = TermsScreen(ScreenDependencyFactory.get())
        } else if (ChangePasswordScreen.CLASS_TAG == restoredScreenClassTag) {
            restoredCurrentScreen = ChangePasswordScreen(ScreenDependencyFactory.get())
        } else if (ScreensType.HardwareIssues.classTag == restoredScreenClassTag) {
            // Matched through the ScreensType tag rather than a CLASS_TAG constant, and built
            // without the dependency factory.
            restoredCurrentScreen = HardwareIssuesScreen()
        } else {
            val splashScreen = SplashScreen(ScreenDependencyFactory.get())
            splashScreen.setArgumentsBundle(
                SplashScreenArgumentsBundle(
                    shouldSkipSplashIntentExtra)
            )
            restoredCurrentScreen = splashScreen
        }

        // The navigator starts from this single root screen.
        val navigator = Navigator.withRoot(restoredCurrentScreen).build()

        // Wires the helper to the new navigator so that screens can navigate through this
        // activity's public methods.
        navHelper = NavHelper(Dal.getInstance(), Persistence.get()).apply {
            setNavigator(navigator)
        }

        return navigator
    }

    /**
     * Re-lays out the screens card: 1 - fixed height below the logo, 2 - stretched below the logo,
     * 3 - full screen without rounded corners.
     */
    fun adjustMaterialCardView(
        cardState: Int,
        marginStart: Int? = resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_wide),
        marginEnd: Int? = resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_wide),
        marginBottom: Int? = resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_bottom),
        height: Int? = null,
        animationDuration: Long = 80L,
        animationStart: (() -> Unit)? = null,
        animationEnd: (() -> Unit)? = null
    ) {
        // If the card's parent is not a ConstraintLayout, nothing changes and neither animation
        // callback runs.
        val layout = binding.screensContainerCV.parent as? ConstraintLayout ?: return

        // Cloning copies the layout's current constraints, so only the card's entries below are
        // changed before the set is applied back.
        val set = ConstraintSet()
        set.clone(layout)

        // Any cardState other than 1, 2 or 3 leaves the cloned constraints as they were, so
        // applying them produces no change.
        when (cardState) {
            1 -> {
                // State 1 uses the height argument if one is given; its margins always come from
                // dimens, and the margin arguments are ignored.
                val cardHeight = height
                    ?: resources.getDimensionPixelSize(R.dimen.digital_edge_initial_screen_container_height)
                set.constrainHeight(binding.screensContainerCV.id, cardHeight)
                // A width of 0 means match-constraint, so the card spans from the start margin to
                // the end margin.
                set.constrainWidth(binding.screensContainerCV.id, 0)
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_wide))
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.END,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_wide))
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.TOP,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_top))
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_bottom))
                set.connect(binding.screensContainerCV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.connect(binding.screensContainerCV.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(binding.screensContainerCV.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                // Anchoring the top to the logo's bottom keeps the logo visible above the card.
                set.connect(binding.screensContainerCV.id, ConstraintSet.TOP, binding.loginLogo.id, ConstraintSet.BOTTOM)
                binding.screensContainerCV.radius =
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_corners_rad).toFloat()
                binding.screensContainerCV.cardElevation = 0f
                binding.screensContainerCV.radius = resources.getDimension(R.dimen.gateway_activity_card_corners_rad)
                binding.screensContainerCV.setCardBackgroundColor(resources.getColor(R.color.transparent, null))
            }
            2 -> {
                // A height of 0, with the top tied to the logo and the bottom tied to the parent,
                // stretches the card over all the space between them. A null margin argument falls
                // back to the same dimen that the default value uses.
                set.constrainHeight(binding.screensContainerCV.id, 0)
                set.constrainWidth(binding.screensContainerCV.id, 0)
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.START,
                    marginStart ?: resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_wide))
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.END,
                    marginEnd ?: resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_wide))
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.TOP,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_top))
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.BOTTOM,
                    marginBottom ?: resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_bottom))
                set.connect(binding.screensContainerCV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.connect(binding.screensContainerCV.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(binding.screensContainerCV.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(binding.screensContainerCV.id, ConstraintSet.TOP, binding.loginLogo.id, ConstraintSet.BOTTOM)
                binding.screensContainerCV.radius =
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_corners_rad).toFloat()
                binding.screensContainerCV.cardElevation = 0f
                binding.screensContainerCV.radius = resources.getDimension(R.dimen.gateway_activity_card_corners_rad)
                binding.screensContainerCV.setCardBackgroundColor(resources.getColor(R.color.transparent, null))
            }
            3 -> {
                // Zero corner radius and zero margins on all four parent edges make the card cover
                // the whole screen, including the logo. Elevation and background are left as
                // earlier states set them.
                binding.screensContainerCV.radius = 0f
                set.constrainHeight(binding.screensContainerCV.id, 0)
                set.constrainWidth(binding.screensContainerCV.id, 0)
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.START, 0)
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.TOP, 0)
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.END, 0)
                set.setMargin(binding.screensContainerCV.id, ConstraintSet.BOTTOM, 0)
                set.connect(binding.screensContainerCV.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(binding.screensContainerCV.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(binding.screensContainerCV.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(binding.screensContainerCV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }

        // ChangeBounds animates the card from its old bounds to the ones applied below. Only start
        // and end are forwarded, so a cancelled transition never calls animationEnd.
        val transition = ChangeBounds().apply {
            setDuration(animationDuration)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    animationEnd?.invoke()
                }

                override fun onTransitionStart(transition: Transition) {
                    animationStart?.invoke()
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }
        // The delayed transition has to begin before applyTo so that the constraint change is
        // captured and animated rather than jumping into place.
        TransitionManager.beginDelayedTransition(layout, transition)
        set.applyTo(layout)
    }

    /**
     * Greys out and disables the language button, returning it so the caller can chain further
     * changes.
     */
    fun disableLanguageBtb(): ImageButton {
        return binding.languageBtn.apply {
            alpha = 0.5f
            isEnabled = false
        }
    }

    /**
     * Asks the helper to move forward to the screen for this tag, making it the back-stack root.
     */
    fun doScreenChangeIntoBackStackRoot(screenTag: String?) {
        navHelper?.doScreenChangeIntoBackStackRoot(Direction.FORWARD, screenTag, null)
    }

    /**
     * Returns a new LoginScreen when the helper is absent or finds no screen for the tag.
     */
    fun getScreenByScreenTagName(screenClassTag: String?): Screen<*> {
        return navHelper?.getScreenByClassTagName(screenClassTag, null) ?: LoginScreen(ScreenDependencyFactory.get())
    }

    /** The gateway's layout has no top toolbar, so no screen of it has a toolbar to set up. */
    fun handleTopToolBarByScreen(screenClassTag: String) {}

    fun enableLanguageBtb(): ImageButton {
        return binding.languageBtn.apply {
            alpha = 1f
            isEnabled = true
        }
    }

    fun hideLanguageBtn(): ImageButton {
        return binding.languageBtn.apply {
            visibility = View.INVISIBLE
        }
    }

    /**
     * An SSO deep link is passed on only while the splash screen is current; at any other time it
     * is dropped.
     */
    fun informAutoSsoIsNeeded(data: Uri?) {
        val currentScreen = navigator.currentScreen()
        if (currentScreen is SplashScreen) currentScreen.informSsoNeeded(data) else return
    }

    /**
     * Same rule as informAutoSsoIsNeeded, for the password flow.
     */
    fun informPWDIsNeeded(data: Uri?) {
        val currentScreen = navigator.currentScreen()
        if (currentScreen is SplashScreen) currentScreen.informPWDNeeded(data) else return
    }

    /**
     * Reads the skip-splash flag before super.onCreate so it is already set when the base class
     * sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        handlePreOnCreateIntent(intent)
        super.onCreate(savedInstanceState)
        val configurator = Configurator.get()

        val isSsoUser = configurator.getBoolean("isSsoUser")
        val shouldAgreeToTermsOfService = configurator.getBoolean("shouldAgreeToTermsOfService")
        val isAfterOnboarding = FtueManager.get().isAfterOnboarding
        val isTermsAndConditionsInterferingAllowed =
            UserConfigurationChangesHelper.get().getIsTermsAndConditionsInterferingAllowed()
        // Counts as logged in only if a token exists and the registered flag is also true.
        val isLoggedIn = Dal.getInstance().token != null && configurator.getBoolean("registered")
        val shouldChangePassword = configurator.getBoolean("changePassword")

        // Example: an SSO user with shouldAgreeToTermsOfService false who is past onboarding goes
        // straight in, whatever the token state. For a non-SSO user,
        // isTermsAndConditionsInterferingAllowed false forwards immediately. If it is true, a
        // logged-in user with changePassword true stays here.
        val shouldGoToMainActivity = if (isSsoUser) {
            !shouldAgreeToTermsOfService && isAfterOnboarding
        } else {
            !isTermsAndConditionsInterferingAllowed ||
                (isLoggedIn && !shouldChangePassword && !shouldAgreeToTermsOfService && isAfterOnboarding)
        }

        // Writes every input of the decision to the log file only.
        FeatureLogger.log(
            FeatureLoggerType.LogoutBug,
            this.getTAG(),
            "shouldGoToMainActivity: $shouldGoToMainActivity [(isUserSSO: $isSsoUser shouldAgreeToTerms: $shouldAgreeToTermsOfService isAfterOnBoarding: $isAfterOnboarding)] " +
                "[isTermsAndConditionsInterferingAllowed: $isTermsAndConditionsInterferingAllowed (isLoggedIn: $isLoggedIn shouldChangePassword: $shouldChangePassword isAfterOnBoarding: $isAfterOnboarding)]]",
            FeatureLogger.FILE_ONLY
        )

        if (shouldGoToMainActivity) {
            val isDigitalEdgeUser =
                configurator.getBoolean("isDigitalEdgeUser")

            // Digital-edge users go to DigitalEdgeActivity, and any deep-link URI is not passed
            // along on that path.
            if (isDigitalEdgeUser) {
                startActivity(DigitalEdgeActivity.getLaunchIntent(this))
            } else {
                // Only an ACTION_VIEW intent's data is forwarded, as a string extra under
                // INTENT_URI_EXTRA.
                val uri = intent?.let { intent ->
                    if (Intent.ACTION_VIEW != intent.action)
                        null
                    else
                        intent.data
                }

                if (uri != null)
                    startActivity(
                        MainActivity.getLaunchIntent(this,
                            Bundle().apply { putString(INTENT_URI_EXTRA, uri.toString()) }, false)
                    )
                else
                    startActivity(MainActivity.getLaunchIntent(this))
            }

            // Returning here skips the layout, so binding stays uninitialized for this instance.
            finish()
            return
        }

        binding = GatewayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this@GatewayActivity, R.color.digital_edge_status_bar)

        // The language button acts only while LoginScreen is current.
        binding.languageBtn.setOnClickListener {
            val currentScreen = navigator.currentScreen()
            if (currentScreen is LoginScreen) {
                currentScreen.toggleLanguagePicker()
            }
        }

        handleInsets()
        handleUnexpectedLogout(intent)
        handleIntent(intent)

        // Called after setContentView, so the layout listener it registers sees the card's first
        // real position.
        setCurrentScreenContainerYForAnimation()
        addKeyboardListener()
    }


    /**
     * This also runs on the early forward-and-finish path. There globalListener is still null, so
     * removeKeyboardListener returns without doing anything.
     */
    override fun onDestroy() {
        unexpectedLogoutDialogBundle?.destroy()
        unexpectedLogoutDialogBundle = null

        Dal.getInstance().onActivityDestroy(this)
        PermissionsManager.onDestroy()
        (navigator?.currentScreen() as? ScreenFunctions)?.onActivityDestroyed()

        super.onDestroy()

        removeKeyboardListener()
        destroyNavigator()
    }

    /**
     * Leaving the activity while the splash screen is current finishes the gateway.
     */
    override fun onPause() {
        super.onPause()
        val currentScreen = navigator.currentScreen()
        if (currentScreen is SplashScreen) finish()
    }

    fun showLanguageBtn(): ImageButton {
        return binding.languageBtn.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * When the keyboard opens, the card slides up to the logo's y and covers the logo. When the
     * keyboard closes, the card slides back to the stored resting y. Each move lasts 80 ms, for
     * every screen.
     */
    private fun addKeyboardListener() {
        globalListener = addKeyboardVisibilityListener { isVisible, keyboardHeight ->
            if (isVisible) {
                if (navigator.currentScreen() is LoginScreen ||
                        navigator.currentScreen() is ChangePasswordScreen) {
                    binding.screensContainerCV.apply {
                        animate()
                            .y(binding.loginLogo.y)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(80L)
                    }
                } else {
                    binding.screensContainerCV.apply {
                        animate()
                            .y(binding.loginLogo.y)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(80L)
                    }
                }
            } else {
                if (navigator.currentScreen() is LoginScreen ||
                        navigator.currentScreen() is ChangePasswordScreen) {
                    binding.screensContainerCV.apply {
                        animate()
                            .y(currentScreenContainerYForAnimation)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(80L)
                    }
                } else {
                    binding.screensContainerCV.apply {
                        animate()
                            .y(currentScreenContainerYForAnimation)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(80L)
                    }
                }
            }
        }
    }

    private fun setCurrentScreenContainerYForAnimation() {
        // Once a y greater than 0 has been recorded, no new listener is registered.
        if (currentScreenContainerYForAnimation > 0f) return

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself at once, so only the first layout's position is
                // recorded.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                currentScreenContainerYForAnimation = binding.screensContainerCV.y
            }
        })
    }

    private fun removeKeyboardListener() {
        val globalListener = globalListener ?: return

        this.removeKeyboardVisibilityListener(globalListener)
    }

    /**
     * The logo's top margin is replaced by the status-bar inset, while the side and bottom margins
     * are added to. Example: with a 48 px bottom inset and 10 dp converted to 30 px, the language
     * button's bottom margin grows by 78 px.
     */
    private fun handleInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.loginLogo) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
                leftMargin += insets.left
                rightMargin += insets.right
            }

            binding.screensContainerCV.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin += insets.left
                rightMargin += insets.right
            }

            binding.languageBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin += insets.bottom + UiUtils.get().convertDpToPxNew(this@GatewayActivity, 10)
                rightMargin += insets.right + UiUtils.get().convertDpToPxNew(this@GatewayActivity, 10)
                leftMargin += insets.left + UiUtils.get().convertDpToPxNew(this@GatewayActivity, 10)
            }

            // Unregistering after the first dispatch stops later inset passes from adding the
            // insets to the margins again.
            ViewCompat.setOnApplyWindowInsetsListener (binding.loginLogo, null)

            // Returning CONSUMED stops the insets from being dispatched further down to the logo's
            // children.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Two routes are possible. With extras present, the data is routed only if the auto-login key
     * is among them. With no extras at all, any ACTION_VIEW intent that carries data is routed. A
     * view intent with other extras but no auto-login key is not routed.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.let {
            if (it.extras != null) {
                if (it.extras!!.containsKey(AUTO_LOGIN_INTENT_EXTRA_KEY)) {
                    it.data?.let { uri ->
                        DeepLinkRouter
                            .getInstance()
                            .handlePendingLink(uri, this@GatewayActivity)
                    }
                }
            } else {
                val action = it.action
                val data = it.data
                if (Intent.ACTION_VIEW == action && data != null) {
                    DeepLinkRouter
                        .getInstance()
                        .handlePendingLink(data, this@GatewayActivity)
                }
            }
        }
    }

    /**
     * The flag keeps its default of false unless the intent carries the SHOULD_SKIP_SPLASH key.
     */
    private fun handlePreOnCreateIntent(intent: Intent?) {
        if (intent?.extras != null) {
            val bundle = intent.extras

            if (bundle?.containsKey(SHOULD_SKIP_SPLASH) == true) {
                shouldSkipSplashIntentExtra = bundle.getBoolean(SHOULD_SKIP_SPLASH)
            }
        }
    }

    /**
     * The dialog appears only when the logout key is present and set to true. Its positive button
     * dismisses it and its negative callback does nothing.
     */
    private fun handleUnexpectedLogout(intent: Intent?) {
        if (intent?.extras != null) {
            val bundle = intent.extras
            if (bundle == null || !bundle.containsKey(UN_EXPECTED_LOGOUT_INTENT_EXTRA_KEY)) return
            if (bundle.getBoolean(UN_EXPECTED_LOGOUT_INTENT_EXTRA_KEY, false)) {
                unexpectedLogoutDialogBundle = AlertDialogHelper.get().getNewUITwoButtonsDialog(
                    this,
                    getString(R.string.login_notif_title),
                    getString(R.string.login_notif_message),
                    getString(R.string.ok_uppercase),
                    null,
                    object : AlertDialogHelper.TwoButtonsDialogClickListener {
                        override fun onNegativeClicked(dialog: Dialog?) {}

                        override fun onPositiveClicked(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    },
                    false,
                    false,
                    true,
                    0)?.apply {
                        dialog?.show()
                    }
            }
        }
    }

    companion object {
        /**
         * Extra keys shared between the intent builders below and the readers in this activity.
         */
        const val SHOULD_SKIP_SPLASH = "SHOULD_SKIP_SPLASH"
        const val INTENT_URI_EXTRA = "INTENT_URI_EXTRA"
        const val AUTO_LOGIN_INTENT_EXTRA_KEY = "AUTO_SSO"
        const val UN_EXPECTED_LOGOUT_INTENT_EXTRA_KEY = "UN_EXPECTED_LOGOUT"

        private val TAG = GatewayActivity::class.java.simpleName

        @JvmStatic
        fun generateIntentAutoLogin(data: Uri?, context: Context?): Intent {
            val bundle = Bundle().apply {
                putBoolean(AUTO_LOGIN_INTENT_EXTRA_KEY, true)
            }
            return Intent(context, GatewayActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(bundle)
                this.data = data
            }
        }

        @JvmStatic
        @JvmOverloads
        fun generateIntent(
            context: Context?,
            logoutFromServer: Boolean = false
        ): Intent {
            return Bundle().run {
                putBoolean(UN_EXPECTED_LOGOUT_INTENT_EXTRA_KEY, logoutFromServer)
                Intent(context, GatewayActivity::class.java).apply {
                    putExtras(this@run)
                }
            }
        }
    }
}
