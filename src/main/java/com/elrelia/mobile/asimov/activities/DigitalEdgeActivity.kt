/*
 * Hosts the digital-edge flow in one activity. It builds the navigator with a driver welcome or
 * driver association screen as root, moves to the driving screen when a non-shadow trip starts,
 * and reshapes the central card container between inset-card and edge-to-edge layouts. Window
 * insets are read once from the logo view and kept in fields that later layout changes add to the
 * card margins. Dal trip-state updates are registered in onResume, arrive on the UI thread, and
 * are unregistered in onDestroy. A slide-in settings button opens a drawer over a dimming overlay,
 * and a back press closes that drawer before the navigator sees it.
 */
package com.elrelia.mobile.asimov.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.be.ed.processors.Trip
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Prefernces
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.databinding.DigitalEdgeActivityBinding
import com.elrelia.mobile.asimov.enums.DriverAssociationType
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.TopToolBarListener
import com.elrelia.mobile.asimov.managers.MisconfigurationAlertHandler
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager
import com.elrelia.mobile.asimov.navigation.NavHelper
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenDTO
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreen
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverWelcomeScreen
import com.elrelia.mobile.asimov.screens.interfaces.SharedScreenBehavior
import com.elrelia.mobile.asimov.screens.main.DevelopersScreen
import com.elrelia.mobile.asimov.screens.main.DrivingScreenB
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Direction
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Navigator
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.SingleActivity
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.addKeyboardVisibilityListener
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.utilities.removeKeyboardVisibilityListener
import com.elrelia.mobile.asimov.views.cutomeVIews.digitalEdge.DigitalEdgeSettingsView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Acts as the navigation host for the Magellan-style screens, as a Dal listener for trip-state
 * changes, and as the SharedScreenBehavior that those screens call to change the status bar, the
 * card layout and the navigation.
 */
class DigitalEdgeActivity : SingleActivity(), DalUpdatableInterface, SharedScreenBehavior {

    /**
     * System-bar insets from the first inset pass on the logo view. The value stays null until
     * handleInsets has run. The settings drawer reads it through its listener, and screens read it
     * through getCachedInsetsValues.
     */
    var cachedInsets: Insets? = null
    /**
     * Top system-bar inset plus 10 dp, recorded alongside the other inset values.
     */
    private var calculatedInsetTop: Int = 0
    /**
     * Left and right system-bar insets that adjustMaterialCardView adds to the card and logo side
     * margins. Both stay 0 until the first inset pass.
     */
    private var calculatedInsetLeft: Int = 0
    private var calculatedInsetRight: Int = 0
    private var calculatedInsetBottom: Int = 0

    /**
     * Created in createNavigator. Until then, the navigation helpers that go through it do nothing
     * and return null.
     */
    private var navHelper: NavHelper? = null
    /**
     * Main-thread scope for delayed UI work. It is cancelled in onDestroy.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)
    private lateinit var misconfigurationAlertHandler: MisconfigurationAlertHandler
    /**
     * Last trip state that update acted on. It starts as FINISHED, so a first FINISHED update is
     * ignored and only a start triggers navigation.
     */
    private var currentTripState = Trip.TripStateChanged.TripChangeEnum.FINISHED
    /**
     * Card layout style last applied by adjustMaterialCardView. The value -1 matches none of the
     * styles 1 to 3, so the first request for any style always lays out.
     */
    private var currentCardState = -1

    /**
     * Callbacks handed to the settings drawer while it is shown. hideSettingsDrawer clears the
     * drawer's reference once the overlay fade-out ends.
     */
    private val digitalEdgeSettingsViewListener =
        object : DigitalEdgeSettingsView.DigitalEdgeSettingsViewListener {
        // Lets the drawer pad itself with the same system-bar insets the activity captured.
        override val cachedWindowInsets: Insets?
            get() = cachedInsets

        override fun onLanguageSelected() {
            // Language selection needs no handling here
        }
        // Closing the drawer runs the same path as tapping the overlay or pressing back.
        override fun onBackArrowClicked() {
            hideSettingsDrawer()
        }
        // Opens the developers screen. hostingActivity is set before goTo so the screen can reach
        // this activity once it is shown, and then the drawer is closed behind it.
        override fun onVersionTapped() {
            val developersScreen = getScreenByScreenClassTagName(ScreensType.Developers.classTag,
            null) as DevelopersScreen
            developersScreen.hostingActivity = this@DigitalEdgeActivity
            goTo(developersScreen)
            hideSettingsDrawer()
        }
    }

    private lateinit var binding: DigitalEdgeActivityBinding

    companion object {
        /**
         * Plain explicit intent with no extras. Any screen restoration comes only from saved
         * instance state.
         */
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, DigitalEdgeActivity::class.java)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without a leading '#'.
     */
    override fun setStatusBarColor(colorHexValue: String) {
        window.statusBarColor = Color.parseColor(colorHexValue)
    }

    override fun setStatusBarColor(colorResId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorResId)
    }

    /**
     * The binding is inflated before setContentView, and the misconfiguration handler is created
     * only after that, because it is given a view from the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DigitalEdgeActivityBinding.inflate(LayoutInflater.from(this))
        // Writes the flag and syncs it to the database right away, rather than waiting for a later
        // sync.
        Configurator.get().updateConfigurationAndSyncToDBNow(
            "readyForFcmRegistration",
            true
        )
        setContentView(binding.root)
        setStatusBarColor(R.color.digital_edge_status_bar)
        addKeyboardListener()
        handleInsets()
        misconfigurationAlertHandler = MisconfigurationAlertHandler(this, binding.misconfigAlert)
        // The handler's saved state is restored first, and then it re-shows any alert that was
        // visible before a rotation.
        misconfigurationAlertHandler.onRestoreInstanceState(savedInstanceState)

        misconfigurationAlertHandler.restoreAfterRotation()

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Reverses the onResume registration and onCreate setup: it stops trip updates, cancels
     * pending delayed navigation work in activityScope, and detaches the keyboard layout listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        Dal.getInstance().unregister(this)
        activityScope.cancel()
        removeKeyboardListener()
        misconfigurationAlertHandler.onDestroy()
        UiOverlayManager.onActivityDestroyed()
    }

    override fun onPause() {
        super.onPause()
        misconfigurationAlertHandler.onPause()
    }

    /**
     * Registers for trip-state changes and then asks Dal to push the current state. This lets a
     * trip that started while the activity was in the background still route to the driving screen
     * through update.
     */
    override fun onResume() {
        super.onResume()
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this)
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.TripStateChange)

        misconfigurationAlertHandler.onResume()
        misconfigurationAlertHandler.evaluate()
        UiOverlayManager.onForeground()
        // The vehicle label is refreshed on every resume, so changes to preferences or vehicle
        // info made elsewhere show up when the activity returns.
        setVehicleIdValue()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key that createNavigator reads to pick the root screen after
        // recreation. The tag is null when no screen is current.
        val lastScreenClassTag = getNavigator().currentScreen()?.classTag
        outState.putString("last_screen_class_tag", lastScreenClassTag)
        misconfigurationAlertHandler.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Alerts are re-evaluated only when focus is gained, for example after a system dialog
        // closes.
        if (hasFocus) {
            misconfigurationAlertHandler.evaluate()
        }
    }

    /**
     * While the keyboard is shown, the screen container slides up by half the keyboard height, and
     * it slides back by the same amount when the keyboard hides. For an 800 px keyboard that is
     * -400 px, then +400 px. Because translationYBy is relative, the two events have to alternate
     * for the container to return to its place.
     */
    private fun addKeyboardListener() {
        globalListener =
            addKeyboardVisibilityListener { keyboardShowing: Boolean, keyboardHeight: Int ->
                if (keyboardShowing)
                    binding.screensContainerCV.animate()
                        .translationYBy(-(keyboardHeight.toFloat().div(2)))
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setDuration(80)
                else
                    binding.screensContainerCV.animate()
                        .translationYBy(keyboardHeight.toFloat().div(2))
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setDuration(80)
            }
    }

    /**
     * Holds the layout listener returned by addKeyboardVisibilityListener so that onDestroy can
     * detach the same instance.
     */
    private var globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun removeKeyboardListener() {
        globalListener?.let {
            removeKeyboardVisibilityListener(it)
        }
    }

    /**
     * Chooses which vehicle identifier to show. The organisation preference picks VIN (1), label
     * (2) or registration plate (0). If that value is blank or the method is unknown, it falls
     * back to label, then plate, then VIN. For example, method 1 with VIN "  " trims to empty and
     * shows the label. If preferences or vehicle info are missing, or every field is blank, the
     * unavailable string is shown.
     */
    private fun setVehicleIdValue() {
        val pref = Prefernces.getOuPreferencesUnmannaged()
        val vehicle = Dal.getInstance().loadVehicleInfo()
        val hasOuPref = pref != null
        val hasVehicleInfo = vehicle != null

        val vehicleId: String? = if (hasOuPref && hasVehicleInfo) {
            // Any other method value gives null here and goes straight to the fallback chain.
            val preferred: String? = when (pref!!.vehicleIdentMethod) {
                1 -> vehicle!!.vin
                2 -> vehicle!!.label
                0 -> vehicle!!.registrationPlate
                else -> null
            }?.trim()?.ifEmpty { null }

            // vehicle is smart-cast to non-null after the !! above, so the rest of the chain needs
            // no further assertions.
            preferred ?: vehicle!!.label.trim().ifEmpty { null }
                ?: vehicle.registrationPlate.trim().ifEmpty { null }
                ?: vehicle.vin.trim().ifEmpty { null }
        } else null

        binding.digitalEdgeVehicleId.text =
            getString(R.string.de_vehicle_id, vehicleId ?: getString(R.string.unavailable))

    }

    /**
     * Style options as follows:
     * 1: Initial state, when the screensContainer is inset by gateway_activity_card_margin_start_wide-start, gateway_activity_card_margin_end_wide-end and has a fixed height (digital_edge_initial_screen_container_height unless a height is given)
     * 2: Same as 1 but the material Card gets resized by margin-changes instead of height changes.
     * 3: The screensContainer is in an edge to edge state.
     */
    fun adjustMaterialCardView(currentCardState: Int,
                               startMargin: Int? = resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_wide),
                               endMargin: Int? = resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_wide),
                               height: Int? = null,
                               width: Int? = null,
                               animationDuration: Long = 80L,
                               animationStart: (()->Unit)? = null,
                               animationEnd: (()->Unit)? = null) {
        // Asking again for the current style with no explicit size skips the layout change. Both
        // callbacks still fire at once, so callers that wait on animationEnd keep going.
        if (currentCardState == this.currentCardState && height == null && width == null) {
            animationStart?.invoke()
            animationEnd?.invoke()
            return
        }
        // The state is recorded before the parent check. If the parent is not a ConstraintLayout,
        // the method returns here, no layout is applied and neither callback fires.
        this.currentCardState = currentCardState

        val rootLayout = binding.screensContainerCV.parent as? ConstraintLayout ?: return
        val constraintSet = ConstraintSet()

        // Cloning copies the layout's current constraints, so only the ones changed below differ
        // when the set is applied.
        constraintSet.clone(rootLayout)

        when (currentCardState) {
            1 -> {
                // In style 1, the height is fixed from resources unless the caller passes one. A
                // width of 0 means match constraints, so the card spans between its start and end
                // margins.
                val initialHeight = height ?: resources.getDimensionPixelSize(R.dimen.digital_edge_initial_screen_container_height)
                val initialWidth = width ?: 0
                constraintSet.constrainHeight(binding.screensContainerCV.id, initialHeight)
                constraintSet.constrainWidth(binding.screensContainerCV.id, initialWidth)
                // Side margins add the system-bar side insets to the wide resource margins, which
                // keeps the card clear of a landscape cutout or navigation bar.
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.START,
                    resources.getDimensionPixelSize( R.dimen.gateway_activity_card_margin_start_wide) + calculatedInsetLeft)
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.TOP,
                    resources.getDimensionPixelSize( R.dimen.gateway_activity_card_margin_top))
                // The logo's start margin gets the same inset-adjusted value, so the logo lines up
                // with the card's left edge.
                constraintSet.setMargin(
                    binding.loginLogo.id,
                    ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_wide) + calculatedInsetLeft
                )
                constraintSet.setMargin(
                    binding.screensContainerCV.id,
                    ConstraintSet.END,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_wide) + calculatedInsetRight
                )
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_bottom))
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                // The card's top is anchored to the logo's bottom, so the card sits below the logo
                // rather than under it.
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.TOP, binding.loginLogo.id, ConstraintSet.BOTTOM)
                binding.screensContainerCV.radius = resources.getDimensionPixelSize( R.dimen.gateway_activity_card_corners_rad).toFloat()
                binding.screensContainerCV.cardElevation = 0F
                // This overwrites the radius set two lines above, using the unrounded float
                // dimension.
                binding.screensContainerCV.radius = resources.getDimension(R.dimen.gateway_activity_card_corners_rad)
                binding.screensContainerCV.setCardBackgroundColor(resources.getColor(R.color.transparent, null))
            }
            2 -> {
                // Style 2 uses match constraints for both height and width, so the card's size
                // comes only from its margins.
                constraintSet.constrainHeight(binding.screensContainerCV.id,0)
                constraintSet.constrainWidth(binding.screensContainerCV.id,0)
                // A given margin has the side inset added to it. For example, a 24 px start margin
                // with a 48 px left inset gives 72 px. A null margin falls back to the resource
                // value with no inset added.
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.START,
                    startMargin?.let { it + calculatedInsetLeft }
                        ?: resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_wide))
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.END,
                    endMargin?.let { it + calculatedInsetRight }
                        ?: resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_wide))
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.TOP,
                    resources.getDimensionPixelSize( R.dimen.gateway_activity_card_margin_top))
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize( R.dimen.gateway_activity_card_margin_bottom))
                // In this style, the logo uses its own start-margin resource instead of the card's
                // wide margin.
                constraintSet.setMargin(
                    binding.loginLogo.id,
                    ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.gateway_activity_logo_margin_start) + calculatedInsetLeft
                )
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.TOP, binding.loginLogo.id, ConstraintSet.BOTTOM)
                binding.screensContainerCV.radius = resources.getDimensionPixelSize( R.dimen.gateway_activity_card_corners_rad).toFloat()
                binding.screensContainerCV.cardElevation = 0F
                binding.screensContainerCV.radius = resources.getDimension(R.dimen.gateway_activity_card_corners_rad)
                binding.screensContainerCV.setCardBackgroundColor(resources.getColor(R.color.transparent, null))
            }
            // Style 3 is edge to edge: zero margins and corners, and all four sides attached to
            // the parent. The driving screen uses this style. Any value other than 1, 2 or 3
            // leaves the cloned constraints unchanged, though they are still re-applied with a
            // transition.
            3 -> {
                binding.screensContainerCV.radius = 0F
                constraintSet.constrainHeight(binding.screensContainerCV.id,0)
                constraintSet.constrainWidth(binding.screensContainerCV.id,0)
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.START,
                    0)
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.TOP,
                    0)
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.END,
                    0)
                constraintSet.setMargin(binding.screensContainerCV.id,
                    ConstraintSet.BOTTOM,
                    0)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(binding.screensContainerCV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }

        // Card changes animate as a bounds change. The start and end callbacks are tied to the
        // transition, and a cancelled transition does not call animationEnd.
        val transition = ChangeBounds()
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                animationStart?.invoke()
            }

            override fun onTransitionEnd(transition: Transition) {
                animationEnd?.invoke()
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
        transition.duration = animationDuration

        // beginDelayedTransition has to run before applyTo so it can capture the old bounds before
        // the constraints change.
        TransitionManager.beginDelayedTransition(rootLayout, transition)
        constraintSet.applyTo(rootLayout)
    }

    /**
     * Runs once, on the first inset dispatch to the logo view. It saves the system-bar insets,
     * pushes the logo below the status bar plus 10 dp, and adds the insets to the card's existing
     * margins.
     */
    private fun handleInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.loginLogo) { view, insets ->
            val windowInsetCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            cachedInsets = windowInsetCompat
            calculatedInsetLeft = windowInsetCompat.left
            calculatedInsetRight = windowInsetCompat.right
            calculatedInsetTop = windowInsetCompat.top + UiUtils.get().convertDpToPxNew(this, 10)
            calculatedInsetBottom = windowInsetCompat.bottom
            val layoutParams =
                (view.layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.topMargin =
                windowInsetCompat.top + UiUtils.get().convertDpToPxNew(this, 10)
            // The side and card margins are added to their current values rather than replacing
            // them. That is why the listener removes itself below: a second pass would add the
            // insets again.
            layoutParams.leftMargin = layoutParams.leftMargin + windowInsetCompat.left
            layoutParams.rightMargin = layoutParams.rightMargin + windowInsetCompat.right
            view.layoutParams = layoutParams

            val screensContainer = binding.screensContainerCV
            val screensContainerCurrentLayoutParams =
                (screensContainer.layoutParams as ViewGroup.MarginLayoutParams)
            screensContainerCurrentLayoutParams.leftMargin =
                screensContainerCurrentLayoutParams.leftMargin + windowInsetCompat.left
            screensContainerCurrentLayoutParams.rightMargin =
                screensContainerCurrentLayoutParams.rightMargin + windowInsetCompat.right
            screensContainerCurrentLayoutParams.topMargin =
                screensContainerCurrentLayoutParams.topMargin + windowInsetCompat.top
            screensContainerCurrentLayoutParams.bottomMargin =
                screensContainerCurrentLayoutParams.bottomMargin + windowInsetCompat.bottom

            screensContainer.layoutParams = screensContainerCurrentLayoutParams
            // Detaching the listener means later inset changes, such as a rotation without
            // recreation, do not update these margins or the cached values.
            ViewCompat.setOnApplyWindowInsetsListener(binding.loginLogo, null)
            // Returning CONSUMED stops the insets from being dispatched further from the logo
            // view.
            WindowInsetsCompat.CONSUMED
        }

    }

    override fun configureScreenContainerSizeForDrivingScreen() {
        adjustMaterialCardView(3)
    }

    /**
     * When the settings drawer is open, back only closes it and reports the press as handled.
     * Otherwise the navigator handles the press.
     */
    override fun onNavigatorHandleBack(): Boolean {
        if (binding.settingsDrawer.isViewShown) {
            hideSettingsDrawer()
            return true
        }
        return super.onNavigatorHandleBack()
    }

    /**
     * Rebuilds the root from the tag saved in onSaveInstanceState. A welcome or association tag
     * recreates that screen without its argument bundle, and anything else, including a fresh
     * start, uses fallbackScreen.
     */
    override fun createNavigator(savedInstanceState: Bundle?): Navigator {
        val lastScreenClassTag = savedInstanceState?.getString("last_screen_class_tag")
        val rootScreen = when (lastScreenClassTag) {
            ScreensType.DigitalEdgeDriverWelcomeScreen.classTag -> DriverWelcomeScreen()
            ScreensType.DriverAssociation.classTag -> DriverAssociationScreen()
            else -> fallbackScreen()
        }

        val navigator = Navigator.withRoot(rootScreen).build()
        // NavHelper has to be wired to the navigator here, because goToAndSetAsRoot and
        // getScreenByScreenClassTagName return nothing until it exists.
        navHelper = NavHelper(Dal.getInstance(), Persistence.get()).also {
            it.setNavigator(navigator)
        }
        // Keep the fallback screen in the back stack behind a restored driver association screen
        if(lastScreenClassTag==ScreensType.DriverAssociation.classTag){
            val fallbackScreen = fallbackScreen()
            navigator.backStack.addLast(fallbackScreen)
        }
        return navigator
    }

    /**
     * Always builds a DriverWelcomeScreen and varies only its bundle. Manual association with a
     * stored associated driver passes that driver's data. Manual association without one passes
     * null data. Automatic association passes false and null.
     */
    private fun fallbackScreen(): Screen<*>?{
        return if (DriverAssociationType.isManualDriverAssociation()) {
            AssociatedDriverInfoResponse.getAssociatedDriver()?.let { driver ->
                DriverWelcomeScreen().apply {
                    argumentBundle = (
                        DriverWelcomeScreenBundle(
                            isManualAssociate = true,
                            DriverWelcomeScreenDTO.fromRealmObject(driver)
                        )
                    )
                }
            } ?: DriverWelcomeScreen().apply {
                argumentBundle = (
                    DriverWelcomeScreenBundle(
                        isManualAssociate = true,
                        null
                    )
                )
            }
        }
        else{
            DriverWelcomeScreen().apply {
                argumentBundle = (
                    DriverWelcomeScreenBundle(
                        false,
                        null
                    )
                )
            }
        }
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Replaces the back stack with the tagged screen and animates it as a backward move. It does
     * nothing if createNavigator has not run yet.
     */
    override fun goToAndSetAsRoot(screenTag: String?, argumentsData: Any?) {
        navHelper?.doScreenChangeIntoBackStackRoot(
            Direction.BACKWARD,
            screenTag,
            argumentsData
        )
    }

    override fun getScreenByScreenClassTagName(
        classTagName: String,
        argumentData: Any?
    ): Screen<*>? {
        return navHelper?.getScreenByClassTagName(classTagName, argumentData)
    }

    override fun getStatusBarColor(): Int {
        return window.statusBarColor
    }

    /**
     * Asks Dal to deliver update on the UI thread. update relies on this because it touches views
     * and the navigator directly.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    /**
     * Only acts on trip-state changes when a trip manager exists and is not in a shadow trip. A
     * null manager makes the check not equal to false, so the update is ignored.
     */
    override fun update(theUpdatedDataType: DalDataTypeEnum?, data: Any?) {
        if (theUpdatedDataType != DalDataTypeEnum.TripStateChange || Dal.getInstance().tripManager?.isInShadowTrip != false) return

        // ACTIVE and STARTED count as one "driving" state, so moving between them does not
        // navigate again. A repeated FINISHED is ignored too. For example, STARTED then ACTIVE
        // causes only one transition.
        val newState = data as Trip.TripStateChanged.TripChangeEnum
        if ((newState == Trip.TripStateChanged.TripChangeEnum.ACTIVE || newState == Trip.TripStateChanged.TripChangeEnum.STARTED)
            &&( currentTripState == Trip.TripStateChanged.TripChangeEnum.ACTIVE || currentTripState == Trip.TripStateChanged.TripChangeEnum.STARTED)
        ) return

        if (newState == Trip.TripStateChanged.TripChangeEnum.FINISHED && currentTripState == Trip.TripStateChanged.TripChangeEnum.FINISHED) return

        currentTripState = newState
        val activity = this

        when (newState) {
            Trip.TripStateChanged.TripChangeEnum.ACTIVE,
            Trip.TripStateChanged.TripChangeEnum.STARTED -> {
                // Before the driving screen appears, the keyboard is hidden and an open settings
                // drawer is closed. The screen change itself waits one second.
                UiUtils.get().hideSoftKeyboard(this)
                if (binding.settingsDrawer.isViewShown) hideSettingsDrawer()
                activityScope.launchInMillis(delay = 1000L) {
                    val drivingScreen = getScreenByScreenClassTagName(ScreensType.DrivingB.classTag, null) as DrivingScreenB
                    // The reference to the activity is captured outside the coroutine, and the
                    // driving screen is handed to it before goTo.
                    drivingScreen.hostingActivity = activity
                    goTo(drivingScreen)
                }

            }
            // Only a DrivingScreenB that is currently shown is told the trip finished. Another
            // current screen, or no screen, gets no call.
            Trip.TripStateChanged.TripChangeEnum.FINISHED -> {
                getNavigator().currentScreen().let { currentScreen ->
                    if (currentScreen is DrivingScreenB) currentScreen.onTripFinished()

                }
                // Registers again for trip-state changes, in the same way as onResume.
                Dal.getInstance()
                    .registerForUpdates(DalDataTypeEnum.TripStateChange, this)

            }
            else -> {}
        }
    }

    /**
     * Does nothing in this activity.
     */
    override fun updateToolBarsByScreen(drivingB: ScreensType, toolbarsListener: TopToolBarListener?) {
    }

    /**
     * Slides the button fully off the right edge: its x becomes the screen width plus its own
     * width. It is hidden only when the slide ends.
     */
    override fun hideSettingsButton() {
        binding.settingsButtonContainer.animate()
            .x(resources.displayMetrics.widthPixels.toFloat() + binding.settingsButtonContainer.width)
            .setDuration(80)
            .withEndAction {
                binding.settingsButtonContainer.visibility = View.INVISIBLE
            }
    }

    /**
     * Slides the button in so its right edge meets the screen's right edge, and makes it visible
     * as the animation starts. Each call also installs the tap handler that opens the drawer.
     */
    fun showSettingsButton() {
        binding.settingsButtonContainer.animate()
            .x(resources.displayMetrics.widthPixels.toFloat() - binding.settingsButtonContainer.width)
            .setDuration(250).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.settingsButtonContainer.visibility = View.VISIBLE
                }
            })
        binding.settingsButtonContainer.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                // The overlay's tap-to-close handler is set on every button tap, just before the
                // drawer opens.
                binding.settingsObscure.setOnClickListener(object : SingleTapOnClickListener() {
                    override fun onSingleClick(v: View) {
                        hideSettingsDrawer()
                    }
                })
                showSettingsDrawer()
                AnalyticsAgent.getInstance().reportEvent("AssociationTab_employeeid_settings_tap")
            }
        })
    }

    /**
     * Darkens the status bar to match the overlay, fades the overlay in, and gives the drawer its
     * listener before refreshing and showing it.
     */
    fun showSettingsDrawer() {
        setStatusBarColor(R.color.digital_edge_status_bar_obscure)
        binding.settingsObscure.animate().alpha(1f).setListener(object: AnimatorListenerAdapter(){
            override fun onAnimationStart(animation: Animator) {
                binding.settingsObscure.visibility = View.VISIBLE
            }
        }).setDuration(80)
        binding.settingsDrawer.digitalEdgeSettingsViewListener = digitalEdgeSettingsViewListener
        binding.settingsDrawer.updateUi()
        binding.settingsDrawer.showDrawer(digitalEdgeSettingsViewListener)
    }

    /**
     * Restores the normal status bar color. The overlay is set to GONE and the drawer's listener
     * is cleared only when the fade-out finishes.
     */
    fun hideSettingsDrawer(){
        setStatusBarColor(R.color.digital_edge_status_bar)
        binding.settingsObscure.animate().alpha(0f).setListener(object: AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                binding.settingsObscure.visibility = View.GONE
                binding.settingsDrawer.digitalEdgeSettingsViewListener = null
            }
        }).setDuration(80)
        binding.settingsDrawer.hideDrawer()
    }

    override fun getCachedInsetsValues(): Insets? {
        return cachedInsets
    }
    /**
     * Does nothing in this activity.
     */
    override fun toggleDutyStateBottomView(showView: Boolean) {}
}
