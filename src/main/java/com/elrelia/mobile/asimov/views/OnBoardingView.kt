/*
 * Drives a swipe-locked onboarding slideshow whose slides depend on the stored driver info, config
 * flags and OS API level, then hands off to a dashboard activity. The screen must call finishSetup
 * once it is attached: that clears old fragments, builds the adapter over the slide list, fills
 * the slides, wires pager listeners and sets up the dot indicator. Next and Done taps, Enter-style
 * keys and slide callbacks through OnBoardingInterface all pass the current slide's ISlidePolicy
 * check before the pager moves. Each page selection deselects and pauses the old slide, then
 * selects and resumes the new one. Finishing or logging out notifies the slides, sets the duty
 * state and clears the per-session analytics set.
 */
package com.elrelia.mobile.asimov.views

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.OSScreens.Tutorial.IFragmentLifeCycle
import com.elrelia.mobile.asimov.OSScreens.Tutorial.OnBoardingInterface
import com.elrelia.mobile.asimov.OSScreens.Tutorial.TutorialIdentifyVehicleFragment
import com.elrelia.mobile.asimov.OSScreens.Tutorial.TutorialMotionAndFitness
import com.elrelia.mobile.asimov.OSScreens.Tutorial.TutorialNotificationsFragment
import com.elrelia.mobile.asimov.OSScreens.Tutorial.TutorialSafetyFragment
import com.elrelia.mobile.asimov.OSScreens.Tutorial.TutorialSettingsFragment
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.DigitalEdgeActivity
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.appintro.AppIntroViewPager
import com.elrelia.mobile.asimov.appintro.DefaultIndicatorController
import com.elrelia.mobile.asimov.appintro.ISlideBackgroundColorHolder
import com.elrelia.mobile.asimov.appintro.ISlidePolicy
import com.elrelia.mobile.asimov.appintro.ISlideSelectionListener
import com.elrelia.mobile.asimov.appintro.IndicatorController
import com.elrelia.mobile.asimov.appintro.PagerAdapter
import com.elrelia.mobile.asimov.appintro.util.LayoutUtil
import com.elrelia.mobile.asimov.be.ed.processors.ModulesConfigurator
import com.elrelia.mobile.asimov.be.services.SdkObserversManager
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.databinding.IntroLayoutBinding
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.managers.FtueManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.OnBoardingScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.SystemUtils
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.capitalizeWord
import com.elrelia.mobile.asimov.utilities.capitalizeWords
import com.elrelia.sdk.drive.Drive
import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import java.util.Vector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnBoardingView(context: Context) : BaseScreenView<OnBoardingScreen>(context), OnBoardingInterface {
    private var timeoutJob: Job? = null
    private var currentDriver: DriverInfo? = null
    private val argbEvaluator = ArgbEvaluator()
    /**
     * Slides in display order, handed to the PagerAdapter in finishSetup; in RTL mode addSlide
     * inserts at the front, so the list is reversed.
     */
    private val fragments: MutableList<Fragment> = Vector()
    val pager: AppIntroViewPager
    /**
     * Indicator colors are compared with DEFAULT_COLOR in initController, and resize calls are
     * skipped for a color equal to it.
     */
    private var selectedIndicatorColor: Int = ContextCompat.getColor(getContext(), R.color.new_on_boarding_selected_dot)
    private var unselectedIndicatorColor: Int = ContextCompat.getColor(getContext(), R.color.new_on_boarding_unselected_dot)
    private val indicatorDotSize: Float = resources.getDimension(R.dimen.onboarding_indicator_dot_size_b)
    private val indicatorDotSizeUnselected: Float = resources.getDimension(R.dimen.onboarding_indicator_dot_unselected_size_b)
    private var mController: IndicatorController? = null
    private var indicatorContainer: FrameLayout? = null
    /**
     * Holds the progress-button state captured when swiping was locked, restored when forward
     * paging is re-enabled in onPageSelected.
     */
    private var baseProgressButtonEnabled = true
    private var progressButtonEnabled = true
    private var isPagerIndicatorEnabled = true
    /**
     * Counts slides added through addSlide. It decides which page shows Done and whether the
     * indicator dot is moved.
     */
    private var slidesNumber = 0
    /**
     * Stays -1 until the first onPageSelected, so the first change is reported with no old
     * fragment.
     */
    private var currentlySelectedItem = -1
    private var savedCurrentItem = 0
    private var areColorTransitionsEnabled = false
    private var attemptsFailed = 0
    private var shouldSwitchToSecondaryIndicator = false

    // Reference to DataBinding Object of this View.
    private val binding: IntroLayoutBinding

    /**
     * Set only in finishSetup; slides, currentSlide, onResume, onPause and every click path read
     * it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mPagerAdapter: PagerAdapter

    // Analytics events already reported during this on-boarding session.
    private val analyticsEventsSent: HashSet<String> = HashSet()

    /**
     * Done goes through the same SDK init and policy check as Next, but then finishes the tutorial
     * instead of paging.
     */
    private val doneClickListener = OnClickListener {
        initDriveSdkOnSettingsSlide()
        preformGeneralDoneClickedActions()
    }

    /**
     * Runs only when the isDigitalEdgeUser flag is set and the settings slide is showing. It runs
     * before the slide policy check, so the SDK is started even if the slide then blocks the move.
     */
    private fun initDriveSdkOnSettingsSlide() {
        if (Configurator.get().getBoolean("isDigitalEdgeUser") && currentSlide is TutorialSettingsFragment) {

            // Digital Edge users: initialize the SDK before leaving the settings slide.
            Drive.setExternalVehicleConfiguration(ModulesConfigurator.getDriveSdkContextConfiguration())
                .setSensorsProviderType(SensorsProviderType.Internal)
                .setLogLevel(Logger.getLogLevelForSDK())
                .setLogObserver(SdkObserversManager.logEventObserver)
                .setTripManagerModuleEnabled(false)
                .init()

            // Work mode and trip-manager state are applied after init; the trip manager is
            // disabled both in the builder chain and here.
            Drive.setWorkMode(WorkModeState.PROCESS_ALL_MODULES)

            Drive.setTripManagerModuleEnabled(false)
        }
    }
    /**
     * Wired to the bottom button by showNextAsButton and setProgressButtonEnabled on every
     * non-final page; the 200L is passed straight to SingleTapOnClickListener.
     */
    private val nextButtonOnClickListener: SingleTapOnClickListener = object : SingleTapOnClickListener(
        200L
    ) {
        override fun onSingleClick(v: View) {
            initDriveSdkOnSettingsSlide()

            reportAnalyticsEvent()

            // Checks if it's legal to switch to the next slide.
            if (handleBeforeSlideChanged()) {
                // isDone is false, so the pager advances and the screen's stored index is synced
                // from the pager's new position.
                changeSlide(false)
            } else {
                handleIllegalSlideChangeAttempt()
            }
        }
    }

    /**
     * Swipe paging is locked from the start, so pages change only through the button, keys,
     * goToNextSlide or setCurrentSlideIndex. The duty state is OffDuty until determineDutyStatus
     * runs at the end of the tutorial.
     */
    init {
        binding = IntroLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setShowNextButton(true)
        binding.nextAsButtonB.isLongClickable = false
        pager = binding.viewPager
        setScrollDurationFactor(DEFAULT_SCROLL_DURATION_FACTOR)

        Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty)

        showNextAsButton()
        setSwipeLock(true)
    }

    /**
     * Slides are unregistered from the Dal on the calling thread. The duty-mode update runs on a
     * new Default-dispatcher coroutine that nothing keeps a handle to.
     */
    fun onActivityDestroyed() {
        unregisterSlidesFromDal()

        CoroutineScope(Dispatchers.Default).launch {
            Dal.getInstance().sendDutyModeUpdateIfNeeded(1)
        }
    }

    /**
     * Enter, D-pad center and gamepad A act as the Next/Done button. The last page is index 0 in
     * RTL and count - 1 otherwise; for example, with 3 slides in LTR, pressing Enter on page 2
     * finishes and on page 1 moves to page 2. Returns false after handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            val viewPager: ViewPager = binding.viewPager
            if (viewPager.currentItem == (if (isRtl) 0 else viewPager.adapter!!.count - 1)) {
                onDonePressed()
            } else {
                viewPager.currentItem = viewPager.currentItem + (if (isRtl) -1 else 1)
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Example in RTL: adding A, B, C gives [C, B, A], so the first slide added sits at the highest
     * index, which onPostCreate selects first.
     */
    private fun addSlide(fragment: Fragment) {
        // If we're in RTL mode - we're always adding a slide to the top.
        if (isRtl) fragments.add(
            0,
            fragment
        )
        else fragments.add(fragment)
        slidesNumber++
    }

    /**
     * Progresses to the next slide.
     *
     * @param isDone `true` if the Done button is pressed.
     */
    private fun changeSlide(isDone: Boolean) { // Finish up the tutorial after the DoneButton is pressed.
        // The current fragment is passed as old with no new one, so it is deselected and paused
        // before the tutorial finishes.
        if (isDone) {
            handleSlideChanged(mPagerAdapter.getItem(pager.currentItem), null)
            onDonePressed()
        } else {
            pager.goToNextSlide()
            screen?.setCurrentSlideIndex(pager.currentItem)
            onNextPressed()
        }
    }

    /**
     * Removes every fragment still held by the activity's FragmentManager,
     * unless its state has already been saved.
     */
    private fun clearOldFragments() {
        // Removes fragments left in the activity's FragmentManager so the new adapter starts from
        // an empty set. commitNowAllowingStateLoss applies the removal at once, before the adapter
        // is built. When state is already saved, nothing is removed.
        val fm: FragmentManager = screen!!.activity.supportFragmentManager
        if (!fm.isStateSaved)
        {
            val fragmentTransaction = fm.beginTransaction()
            val fragmentsList = fm.fragments
            for (f in fragmentsList) {
                fragmentTransaction.remove(f)
            }
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Missing driver info gives OnDuty. With driver info, OnDuty needs all three of isV5User,
     * isQuickLocator and isManagerOnly to be false; any one true gives OffDuty.
     */
    private fun determineDutyStatus() {
        val driverInfo = Dal.getInstance().driverInfo
        if (driverInfo != null) {
            if (!driverInfo.isV5User && !driverInfo.isQuickLocator && !driverInfo.isManagerOnly) {
                Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty)
                return
            }
            Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty)
            return
        }
        Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty)
    }

    /**
     * Prevents the ViewPager in this Activity from switching to the next slide if any of the [ISlidePolicy] permission requirements are not met.
     *
     * @return `true` if it's legal to switch to the next slide.
     */
    private fun handleBeforeSlideChanged(): Boolean {
        // Slides that don't implement ISlidePolicy never block a move; the others block while
        // isPolicyRespected is false.
        val currentFragment = mPagerAdapter.getItem(pager.currentItem)
        return (currentFragment !is ISlidePolicy
                || currentFragment.isPolicyRespected)
    }

    /**
     * Lets a slide that blocked the move react, but only if its policy is still unmet when this
     * runs.
     */
    private fun handleIllegalSlideChangeAttempt() {
        val currentFragment = mPagerAdapter.getItem(pager.currentItem)
        if (currentFragment is ISlidePolicy) {
            val policy = currentFragment
            if (!policy.isPolicyRespected) {
                policy.onUserIllegallyRequestedNextPage()
            }
        }
    }

    /**
     * Order matters: selection callbacks run first, then the IFragmentLifeCycle pause/resume in
     * onSlideChanged, then the indicator visibility is refreshed. Either fragment may be null, and
     * null skips its callbacks.
     */
    private fun handleSlideChanged(oldFragment: Fragment?, newFragment: Fragment?) {
        if (oldFragment is ISlideSelectionListener) {
            val oldSlide: ISlideSelectionListener = oldFragment
            oldSlide.onSlideDeselected()
        }
        if (newFragment is ISlideSelectionListener) {
            val newSlide: ISlideSelectionListener = newFragment
            newSlide.onSlideSelected()
        }
        onSlideChanged(oldFragment, newFragment)
        updatePagerIndicatorState()
    }

    /**
     * Only slides implementing IFragmentLifeCycle are told; the others are skipped.
     */
    private fun informSlidesTutorialIsFinished() {
        val slides = slides
        for (slide in slides) {
            if (slide is IFragmentLifeCycle) {
                slide.onTutorialFinished()
            }
        }
    }

    /**
     * A DefaultIndicatorController is created once and reused. The container is the secondary
     * indicator only when shouldSwitchToSecondaryIndicator is set, which showNextAsButton does
     * during init. The dot count comes from slidesNumber, so slides must be added before this
     * runs. The start position is currentlySelectedItem, which may still be -1.
     */
    private fun initController() {
        if (mController == null) {
            mController = DefaultIndicatorController()
        }
        if (shouldSwitchToSecondaryIndicator) {
            indicatorContainer = binding.secondaryIndicator
            indicatorContainer?.visibility = VISIBLE
        } else {
            indicatorContainer?.visibility = GONE
        }
        indicatorContainer?.addView(mController?.newInstance(screen.activity))
        mController?.initialize(slidesNumber, indicatorDotSize)
        if (selectedIndicatorColor != DEFAULT_COLOR) {
            mController?.setSelectedIndicatorColorWithResize(selectedIndicatorColor, indicatorDotSize)
        }
        if (unselectedIndicatorColor != DEFAULT_COLOR) {
            mController?.setUnSelectedIndicatorColorWithResize(unselectedIndicatorColor, indicatorDotSizeUnselected)
        }
        mController?.selectPositionWithDotResize(currentlySelectedItem, indicatorDotSize, indicatorDotSizeUnselected)
    }

    /**
     * Read from the activity on each access, so the screen must be attached whenever this is used.
     */
    private val isRtl: Boolean
        get() = LayoutUtil.isRtl(screen!!.activity)

    private val slides: List<Fragment>
        get() = mPagerAdapter.getFragments()

    /**
     * The isDigitalEdgeUser flag picks the target activity. The onboarding activity is finished
     * afterwards, so back doesn't return here.
     */
    private fun goToDashboard() {
        if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
            screen?.activity?.startActivity(
                DigitalEdgeActivity.getLaunchIntent(screen?.activity ?: Application.getContextFromApplicationClass())
            )
        } else {
            screen?.activity?.startActivity(MainActivity.getLaunchIntent(screen?.activity))
        }

        screen?.activity?.finish()
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps the settings activity out of the back stack once the user
     * leaves it.
     */
    private fun launchDeviceSettingsForAction(action: String) {
        val intent = Intent(action).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        screen.activity.startActivity(intent)
    }

    /**
     * Tells the notifier that another slide has been added.
     */
    private fun onDoneAddingFragment() {
        // Needed because slides are added to the list after the adapter was built over it in
        // finishSetup.
        mPagerAdapter.notifyDataSetChanged()
    }

    /**
     * The after-onboarding flag is set before the quit steps and the dashboard launch.
     */
    private fun onDonePressed() {
        FtueManager.get().isAfterOnboarding = true

        preformQuitTutorial()

        // Go into the main activity.
        goToDashboard()
    }

    /**
     * Index 0 is selected in LTR. In RTL, size - savedCurrentItem is used; with 3 slides that is
     * 3, and ViewPager clamps it to the last page, 2, which holds the first-added slide.
     * setProgressButtonEnabled then labels the button for that page. The controller must exist
     * before dot spacing is set, so initController runs first.
     */
    private fun onPostCreate() {
        initController()
        if (isRtl) {
            pager.currentItem = fragments.size - savedCurrentItem
        } else {
            pager.currentItem = savedCurrentItem
        }
        setProgressButtonEnabled(progressButtonEnabled)
        setDotHorizontalSpacingInPageIndicator(context.resources.getDimension(R.dimen.onboarding_indicator_dots_spacing).toInt())
    }

    // Pauses the slide being left and resumes the slide being shown.
    private fun onSlideChanged(oldFragment: Fragment?, newFragment: Fragment?) {
        if (oldFragment is IFragmentLifeCycle) {
            val oldSlide: IFragmentLifeCycle = oldFragment
            oldSlide.doOnPause()
        }
        if (newFragment is IFragmentLifeCycle) {
            val newSlide: IFragmentLifeCycle = newFragment
            newSlide.doOnResume()
        }
    }

    /**
     * Shared by the Done button and mimicDoneClicked. The analytics event is reported before the
     * policy check, so a blocked attempt is still counted once.
     */
    private fun preformGeneralDoneClickedActions() {
        reportAnalyticsEvent()

        // Checks if it's legal to finish the tutorial.
        if (handleBeforeSlideChanged()) {
            changeSlide(true)
        } else {
            handleIllegalSlideChangeAttempt()
        }
    }

    /**
     * The slides are notified first, then the duty state is set, and the analytics set is reset so
     * a new session can report events again.
     */
    private fun preformQuitTutorial() {
        informSlidesTutorialIsFinished()
        determineDutyStatus()
        analyticsEventsSent.clear()
    }

    /**
     * Maps the slide being left to an event name by type. Other slide types report nothing, and
     * each name is sent at most once per session.
     */
    private fun reportAnalyticsEvent() {
        var eventToSend: String? = null

        val previousFragment = mPagerAdapter.getItem(pager.currentItem)
        if (previousFragment is TutorialMotionAndFitness) {
            eventToSend = "onboarding_allow_motion_tap"
        } else if (previousFragment is TutorialNotificationsFragment) {
            eventToSend = "onboarding_allow_coaching_tap"
        } else if (previousFragment is TutorialSafetyFragment) {
            eventToSend = "onboarding_allow_location_tap"
        } else if (previousFragment is TutorialIdentifyVehicleFragment) {
            eventToSend = "onboarding_allow_bluetooth_tap"
        } else if (previousFragment is TutorialSettingsFragment) {
            eventToSend =
                "OneMoreStepTab_LetsGo_tap"
        }
        if (eventToSend != null && !analyticsEventsSent.contains(eventToSend)) {
            analyticsEventsSent.add(eventToSend)
            AnalyticsAgent.getInstance().reportEvent(eventToSend)
        }
    }

    private fun setDotHorizontalSpacingInPageIndicator(spacing: Int) {
        mController!!.setDotSpacing(spacing)
    }

    private fun setNextAsButtonText(text: String?) {
        binding.nextAsButtonB.text = text?.capitalizeWord()
    }

    private fun setScrollDurationFactor(durationFactor: Int) {
        pager.setScrollDurationFactor(durationFactor)
    }

    /**
     * Locking saves the current button state into baseProgressButtonEnabled. Unlocking restores
     * that saved state before paging is turned back on.
     */
    private fun setSwipeLock(setLock: Boolean) {
        if (setLock) {
            baseProgressButtonEnabled = progressButtonEnabled
        } else {
            setProgressButtonEnabled(baseProgressButtonEnabled)
        }
        pager.setPagingEnabled(!setLock)
    }

    private fun setupPager() {
        pager.adapter = mPagerAdapter
        pager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Blending runs only while transitions are on and a next page exists. When on,
                    // every adjacent pair must implement ISlideBackgroundColorHolder, otherwise
                    // scrolling throws.
                    if (areColorTransitionsEnabled && position < mPagerAdapter.count - 1) {
                        if (mPagerAdapter.getItem(
                                position
                            ) is ISlideBackgroundColorHolder && mPagerAdapter.getItem(
                                position + 1
                            ) is ISlideBackgroundColorHolder
                        ) {
                            val currentFragment = mPagerAdapter.getItem(position)
                            val nextFragment = mPagerAdapter.getItem(position + 1)
                            val currentSlide = currentFragment as ISlideBackgroundColorHolder
                            val nextSlide = nextFragment as ISlideBackgroundColorHolder

                            // Colors are blended only when both fragments are attached.
                            if (currentFragment.isAdded && nextFragment.isAdded) {
                                val color = argbEvaluator.evaluate(
                                    positionOffset,
                                    currentSlide.defaultBackgroundColor,
                                    nextSlide.defaultBackgroundColor
                                ) as Int
                                currentSlide.setBackgroundColor(color)
                                nextSlide.setBackgroundColor(color)
                            }
                        } else {
                            throw IllegalStateException("Color transitions are only available if all slides implement ISlideBackgroundColorHolder.")
                        }
                    }
                }

                override fun onPageSelected(position: Int) {

                    // With one slide or none, the dot is not moved.
                    if (slidesNumber > 1) {
                        mController!!.selectPositionWithDotResize(position, indicatorDotSize, indicatorDotSizeUnselected)
                    }

                    // Re-enable forward paging once the pager has left the locked page.
                    if (!pager.isNextPagingEnabled) {
                        val lockPage = pager.lockPage
                        if (pager.currentItem != lockPage) {
                            setProgressButtonEnabled(baseProgressButtonEnabled)
                            pager.setNextPagingEnabled(true)
                        } else {
                            setProgressButtonEnabled(progressButtonEnabled)
                        }
                    } else {
                        setProgressButtonEnabled(progressButtonEnabled)
                    }

                    // Handle slide transitions.
                    if (slidesNumber > 0) {
                        // The old fragment is taken from currentlySelectedItem before it is
                        // overwritten below, so the slide being left gets its deselect and pause
                        // callbacks.
                        if (currentlySelectedItem == -1) {
                            handleSlideChanged(null, mPagerAdapter.getItem(position))
                        } else {
                            handleSlideChanged(
                                mPagerAdapter.getItem(currentlySelectedItem),
                                mPagerAdapter.getItem(pager.currentItem)
                            )
                        }
                    }
                    currentlySelectedItem = position
                    updatePagerIndicatorState()
                }
            }
        )
        pager.setOnNextPageRequestedListener(
            object : AppIntroViewPager.OnNextPageRequestedListener {
                // Lets the pager ask the same slide policy when it handles a next-page request
                // itself.
                override fun onCanRequestNextPage(): Boolean {
                    return handleBeforeSlideChanged()
                }

                override fun onIllegallyRequestedNextPage() {
                    handleIllegalSlideChangeAttempt()
                }
            }
        )
    }

    /**
     * Slide order is motion and fitness (API Q and up), notifications (API TIRAMISU and up),
     * safety (always), then vehicle identification and settings, each behind its own config flag.
     * Drivers without the isMobileEditionOn flag, non-drivers and missing driver info go straight
     * to the dashboard with no slides. finishSetup still runs setupPager and onPostCreate
     * afterwards.
     */
    private fun setupSlides() {

        // ================
        // TUTORIALS
        // ================
            val driverInfo = Dal.getInstance().driverInfo

        currentDriver = driverInfo

        if (driverInfo != null) {
            if (driverInfo.isDriver && Configurator.get().getBoolean("isMobileEditionOn")) { // If Application User is a driver, show the driver's tutorials.
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion >= Build.VERSION_CODES.Q) {
                    val motionAndFitness = TutorialMotionAndFitness()
                    motionAndFitness.setOnBoardingListener(this)
                    addSlide(motionAndFitness)
                }
                if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    val notifications = TutorialNotificationsFragment()
                    notifications.communicator = this
                    addSlide(notifications)
                }
                val locationDrl = TutorialSafetyFragment()
                locationDrl.setOnBoardingListener(this)
                addSlide(locationDrl)
                if (Configurator.get().getBoolean("isBleUser")) {
                    val searchCamera = TutorialIdentifyVehicleFragment()
                    searchCamera.setOnBoardingListener(this)
                    addSlide(searchCamera)
                }
                if (Configurator.get().getBoolean("isDigitalEdgeUser")) {
                    val tutorialSettingsFragment = TutorialSettingsFragment()
                    tutorialSettingsFragment.communicator = this
                    addSlide(tutorialSettingsFragment)
                }
            } else { // Tutorial slides are skipped if Application User is not a driver, or if the Mobile edition is turned off.
                FtueManager.get().isAfterOnboarding = true

                goToDashboard()
                return
            }
        } else {
            FeatureLogger.log(
                FeatureLoggerType.FeatureDebug,
                TAG,
                "Failed to obtain DriverInfo object. Cannot decide which screens to add to On-Boarding flow.... going straight to Dashboard.",
                FeatureLogger.ERROR
            )
            FtueManager.get().isAfterOnboarding = true

            goToDashboard()
            return
        }
        // Reached only when slides were added, so the adapter is notified only for a real slide
        // list.
        onDoneAddingFragment()
    }

    private fun showNextAsButton() {
        // Makes initController use the secondary indicator container.
        shouldSwitchToSecondaryIndicator = true
        val tv = binding.nextAsButtonB

        tv.setOnClickListener(nextButtonOnClickListener)
        if (tv.visibility == GONE) {
            tv.visibility = VISIBLE
        }
    }

    private fun unregisterSlidesFromDal() {
        for (slide in slides) {
            if (slide is IFragmentLifeCycle) {
                slide.unregisterDal()
            }
        }
    }

    private fun updatePagerIndicatorState() {
        if (isPagerIndicatorEnabled) {
            indicatorContainer?.visibility = VISIBLE
        } else {
            indicatorContainer?.visibility = INVISIBLE
        }
    }

    /**
     * Must be called once the screen and its activity are reachable; each later step depends on
     * the previous one.
     */
    fun finishSetup() {
        clearOldFragments()
        mPagerAdapter = PagerAdapter(screen.activity.supportFragmentManager, fragments)
        setupSlides()
        setupPager()
        onPostCreate()
    }

    // region OnBoardingInterface Members
    override fun doLogout() {
        preformQuitTutorial()

        screen.onLogOut()
        // Hide the on-boarding UI while logging out.
        val childCount = binding.onBoardingContainer.childCount
        for (i in 0 until childCount) {
            binding.onBoardingContainer.getChildAt(i).visibility = GONE
        }
    }

    override fun getActivity(): Activity? {
        return screen.activity
    }

    /**
     * Reads the adapter at the pager's position, so it needs finishSetup to have run.
     */
    val currentSlide: Fragment
        get() = mPagerAdapter.getItem(pager.currentItem)

    override fun getScreenAccess(): OnBoardingScreen {
        return screen
    }

    override fun goToAppInfoSettings() {
        SystemUtils.goToAppInfoSettings(screen!!.activity)
    }

    override fun goToDeviceBTSettings() {
        launchDeviceSettingsForAction(Settings.ACTION_BLUETOOTH_SETTINGS)
    }

    override fun goToDeviceGPSSettings() {
        launchDeviceSettingsForAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    /**
     * Unlike changeSlide, this bumps the screen's stored index from its own last value before
     * moving the pager, and it skips the policy check and analytics.
     */
    override fun goToNextSlide() {
        screen!!.setCurrentSlideIndex(screen!!.currentSlideIndexValue + 1)
        pager.goToNextSlide()
    }

    /**
     * Lets a slide finish the tutorial through the same analytics and policy path as tapping Done.
     */
    override fun mimicDoneClicked() {
        preformGeneralDoneClickedActions()
    }

    /**
     * colorId is a color resource id. The color changes only if the button's background is a
     * GradientDrawable; other backgrounds are left as is.
     */
    override fun setBottomButtonBackgroundColor(colorId: Int) {
        val bgDrawable = binding.nextAsButtonB.background
        if (bgDrawable is GradientDrawable) {
            val shapeDrawable = bgDrawable
            shapeDrawable.setColor(ContextCompat.getColor(context, colorId))
            binding.nextAsButtonB.background = shapeDrawable
        }
    }

    /**
     * The package: URI names this app's own package as the battery optimisation request target.
     */
    override fun showAllowBatteryOptimisationWhiteListOptIn() {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + Application.getContextFromApplicationClass().packageName)
        screen!!.activity.startActivity(intent)
    }

    override fun updateBottomButtonWithText(text: String) {
        setNextAsButtonText(text)
    }
    // endregion

    /**
     * Called after the pager moved to the next slide.
     */
    fun onNextPressed() { /* Does nothing. */
    }

    fun onPause() {
        val slides = slides
        for (slide in slides) {
            if (slide is TutorialSafetyFragment) {
                val securityDialogFragment: TutorialSafetyFragment = slide
                securityDialogFragment.doOnPause()
            }
        }
    }

    /**
     * Only a safety or vehicle identification slide showing on the current page is resumed. A null
     * adapter item leads to the dashboard.
     */
    fun onResume() {
        val currentFragment = mPagerAdapter.getItem(pager.currentItem)
        if (currentFragment == null) {
            goToDashboard()
        }
        if (currentFragment is TutorialSafetyFragment) {
            currentFragment.doOnResume()
        }
        if (currentFragment is TutorialIdentifyVehicleFragment) {
            currentFragment.doOnResume()
        }
    }

    /**
     * Sets the current visible slide by index, with or without a scroll animation.
     *
     * @param index The index to set the slide to.
     * @param smoothScroll `true` if you want the Pager to scroll, `false` if you want it to change instantly.
     */
    fun setCurrentSlideIndex(index: Int, smoothScroll: Boolean = false) {
        // Posted so the page change and dot update run on a later pass of the pager's message
        // queue rather than within the caller's stack.
        pager.post {
            pager.setCurrentItem(index, smoothScroll)
            mController?.selectPositionWithDotResize(index, indicatorDotSize, indicatorDotSizeUnselected)
        }
    }

    /**
     * The flag is always stored. Label and listener change only when enabling. The last page is
     * slidesNumber - 1 in LTR and 0 in RTL; with 3 LTR slides, page 2 shows Done with
     * doneClickListener and pages 0 and 1 show Next.
     */
    fun setProgressButtonEnabled(progressButtonEnabled: Boolean) {
        this.progressButtonEnabled = progressButtonEnabled
        if (progressButtonEnabled) {
            if (!isRtl && pager.currentItem == slidesNumber - 1 || isRtl && pager.currentItem == 0) {
                binding.nextAsButtonB.text = context.getString(R.string.onboarding_done).capitalizeWord()
                binding.nextAsButtonB.setOnClickListener(doneClickListener)
            } else {
                binding.nextAsButtonB.text = context.getString(R.string.onboarding_next).capitalizeWords()
                binding.nextAsButtonB.setOnClickListener(nextButtonOnClickListener)
            }
        }
    }

    fun setShowNextButton(show: Boolean) {
        // Hiding uses INVISIBLE, so the button keeps its space in the layout.
        binding.nextAsButtonB.visibility = if (show) VISIBLE else INVISIBLE
    }

    companion object {

        private const val CALIBRATION_TIMEOUT_MS: Long = 30000

        private const val DEFAULT_COLOR = 1
        private const val DEFAULT_SCROLL_DURATION_FACTOR = 1
    }
}
