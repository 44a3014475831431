/*
 * Drives a dashboard with three section buttons (team, score, rank) above a ViewPager2 whose pages
 * are DashboardSectionInterface sections. Tapping a button slides a triangle selection marker
 * under it, switches the pager page and notifies the screen. A page-change callback records the
 * shown section in currentSelectedScreen and shows the matching "eyelashes" group. The content
 * setters pass data only to that section, and only when it has the expected type. setupViewPager
 * must run before any page is selected, because the callback casts the pager's adapter, and window
 * insets pad and push the top controls down.
 */
package com.elrelia.mobile.asimov.views.main

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.elrelia.mobile.asimov.DAL.newUi.MyRankViewDataModel
import com.elrelia.mobile.asimov.DAL.newUi.MyScoreViewDataModel
import com.elrelia.mobile.asimov.DAL.newUi.MyTeamViewDataModel
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse
import com.elrelia.mobile.asimov.databinding.LocalUserDashboardBBinding
import com.elrelia.mobile.asimov.enums.UiState
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.views.main.newui.FadePageTransform
import com.elrelia.mobile.asimov.views.main.newui.MyRankView
import com.elrelia.mobile.asimov.views.main.newui.MySafetyScoreView
import com.elrelia.mobile.asimov.views.main.newui.MyTeamView
import com.elrelia.mobile.asimov.views.main.newui.SectionButtonViewVisibilityType
import com.elrelia.mobile.asimov.views.viewAdapters.DashboardAdapterB

@SuppressLint("ViewConstructor")
class LocalUserDashboardViewB(context: Context) :
    BaseScreenView<LocalUserDashboardScreenB>(context) {

    /**
     * Guards the one-time marker placement in onLayout, which needs measured widths.
     */
    private var isSectionMarkerInit = false
    /**
     * Passed as the smoothScroll flag to setCurrentItem; it starts false, so button taps switch
     * pages without sliding.
     */
    private var shouldAnimate = false
    /**
     * Set by hideTriangle so that the first onLayout does not make the marker visible again.
     */
    private var shouldTriangleIndicationBeHidden = false
    /**
     * Once true, updateEyeLashes does nothing, which also stops it from moving the selection
     * marker.
     */
    private var shouldEyelashesBeHidden = false

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view.
     */
    val binding = LocalUserDashboardBBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The section object at the current pager position; the content setters and setDataIsLoading
     * act only on it.
     */
    private var currentSelectedScreen: DashboardSectionInterface? = null

    /**
     * Owns the section list; pager positions index into dashboardSections.
     */
    private var dashboardAdapterB = DashboardAdapterB()

    /**
     * Kept as a field so toggleManualStartTrip can attach the same listener again after it was
     * removed.
     */
    private val manualTripButtonClickListener = object : SingleTapOnClickListener() {
        override fun onSingleClick(v: View) {
            getScreen().onManualTripStartTapped()
        }
    }

    init {
        setupButtonsClickListeners()
        binding.viewPager.setPageTransformer(FadePageTransform())
        // The cast in onPageSelected needs the adapter that setupViewPager sets.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Mark the selected screen for matching eyelashes display
                currentSelectedScreen =
                    (binding.viewPager.adapter as DashboardAdapterB).dashboardSections[position]

                updateEyeLashes()
            }
        })
    }

    /**
     * The target is the button's centre in parent coordinates minus half the marker width, using
     * integer halves. For example, x 100, width 61 and marker width 20 give 100 + 30 - 10 = 120.
     * The move is animated over 80 ms.
     */
    private fun animateSelectionMarker(marker: View) {
        binding.selectionMarker.animate()
            .translationX((marker.x + (marker.width / 2)) - binding.selectionMarker.width / 2)//X coordinate of center
            .setDuration(80)
    }

    /**
     * The listener removed here is not restored by this method; only setupButtonsClickListeners
     * attaches one.
     */
    fun setMyScoreVisibility(
        visibility: Int,
        isDisabled: Boolean = false,
        type: SectionButtonViewVisibilityType
    ) {
        binding.myScoreSquare.visibility = visibility

        // Disabled means a Disabled UI state, no tap handling and a greyed title.
        if (isDisabled) {
            binding.myScoreSquare.setNewUiState(
                UiState.Disabled
            )
            binding.myScoreSquare.setOnClickListener(null)
            binding.myScoreTV.setTextColor(
                binding.myScoreTV.rootView.context.getColor(
                    R.color.disabled_dashboard_section_button_title
                )
            )
        }
        // Drivers get a fixed 100 by 100 square, an 87 dp arc and a non-clickable button.
        if (type == SectionButtonViewVisibilityType.Driver) {
            binding.myScoreSquare.setCustomViewWidthAndHeightAndTopMargin(100, 100)
            binding.myScoreSquare.setCustomArcViewSize(
                UiUtils.get().convertDpToPx(context, 87),
                UiUtils.get().convertDpToPx(context, 87)
            )
            binding.myScoreSquare.setOnClickListener(null)
        }
    }

    /**
     * Each section tap moves the marker, switches the pager without smooth scrolling and then
     * tells the screen. The page indices must match the order of the sections passed to
     * setupViewPager.
     */
    private fun setupButtonsClickListeners() {
        binding.myTeamSquare.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                animateSelectionMarker(binding.myTeamSquare)
                binding.viewPager.setCurrentItem(0, shouldAnimate)
                getScreen().onMyTeamSectionSelected()
            }
        })

        binding.myScoreSquare.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                animateSelectionMarker(binding.myScoreSquare)
                binding.viewPager.setCurrentItem(1, shouldAnimate)
                getScreen().onMyScoreSectionSelected()
            }
        })

        binding.myRankSquare.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                animateSelectionMarker(binding.myRankSquare)
                binding.viewPager.setCurrentItem(3, shouldAnimate)
                getScreen().onMyRankSectionSelected()
            }
        })

        binding.manualStartTripBtn.setOnClickListener(manualTripButtonClickListener)

        binding.dutyModeBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                getScreen().onMenuDutyModeBtnTapped()
            }
        })

        binding.lastSevenDaysTv.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                getScreen().onCalendarPickerButtonPressed()
            }
        })
    }

    /**
     * When no second argument is given, the default is read from CriticalConditionsDBManager at
     * each call.
     */
    fun toggleManualStartTrip(
        shouldShow: Boolean,
        areThereCriticalConditionsForVisibility: Boolean =
            CriticalConditionsDBManager.getInstance()
                .areThereCriticalConditionsForManualTripVisibility()
    ) {
        if (shouldShow) {
            binding.manualStartTripBtn.setOnClickListener(manualTripButtonClickListener)
            binding.manualStartTripBtn.visibility = View.VISIBLE
            // Critical conditions only change the image to the disabled one; the click listener
            // stays attached.
            if (areThereCriticalConditionsForVisibility) {
                binding.manualStartTripBtn.setImageResource(R.drawable.manual_start_trip_btn_disabled)
            } else {
                binding.manualStartTripBtn.setImageResource(R.drawable.manual_start_trip_btn_enabled)
            }
        } else {
            // Removing the listener as well as hiding the button keeps taps from starting a trip
            // while it is hidden.
            binding.manualStartTripBtn.setOnClickListener(null)
            binding.manualStartTripBtn.visibility = View.GONE
        }
    }

    /**
     * Showing silent mode hides the manual-trip button and pins the duty-mode button's end to the
     * parent's end. Passing false leaves the manual button's visibility as it is, and this method
     * does not remove that constraint.
     */
    fun toggleSilentMode(shouldShow: Boolean = false) {
        binding.manualStartTripBtn.visibility =
            if (shouldShow) View.GONE else binding.manualStartTripBtn.visibility
        binding.silentModeGroup.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // Cloning the current layout first keeps every other constraint when applyTo runs.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        if (shouldShow) constraintSet.connect(
            R.id.dutyModeBtn,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            resources.getDimensionPixelSize(R.dimen.duty_mode_btn_margin_end)
        )
        constraintSet.applyTo(binding.root)
    }

    /**
     * Shows the eyelash group of the current section, hides the other two and moves the marker
     * under its button. A section of another type, or null, changes nothing.
     */
    private fun updateEyeLashes() {
        if (!shouldEyelashesBeHidden) {
            when (currentSelectedScreen) {
                is MyTeamView -> {
                    binding.myTeamEyeLashesGroup.visibility = View.VISIBLE
                    binding.myScoreEyeLashesGroup.visibility = View.GONE
                    binding.myRankEyeLashesGroup.visibility = View.GONE
                    animateSelectionMarker(binding.myTeamSquare)
                }

                is MySafetyScoreView -> {
                    binding.myTeamEyeLashesGroup.visibility = View.GONE
                    binding.myScoreEyeLashesGroup.visibility = View.VISIBLE
                    binding.myRankEyeLashesGroup.visibility = View.GONE

                    animateSelectionMarker(binding.myScoreSquare)
                }

                is MyRankView -> {
                    binding.myTeamEyeLashesGroup.visibility = View.GONE
                    binding.myScoreEyeLashesGroup.visibility = View.GONE
                    binding.myRankEyeLashesGroup.visibility = View.VISIBLE

                    animateSelectionMarker(binding.myRankSquare)
                }
            }
        }

    }

    /**
     * The bottom inset becomes root padding for the navigation bar, and the top inset is added to
     * the top controls' margins. Returning CONSUMED stops the insets from reaching the children.
     */
    override fun customApplyWindowInsets(insets: Insets): WindowInsetsCompat {
        // Apply padding to bottom for navigation bar space
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.bottom
        )

        // Apply top margin for status bar space
        binding.manualStartTripBtn.layoutParams =
            (binding.manualStartTripBtn.layoutParams as MarginLayoutParams).also {
                // The base margin comes from this view's own layout params, not the button's.
                // Repeated calls, such as from onResume, therefore set the same value instead of
                // stacking it: a base of 0 with an inset top of 24 gives 24 each time.
                it.topMargin =
                    ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + insets.top
            }

        binding.dutyModeBtn.layoutParams =
            (binding.dutyModeBtn.layoutParams as MarginLayoutParams).also {
                it.topMargin =
                    ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + insets.top
            }


        binding.lastSevenDaysTv.layoutParams =
            (binding.lastSevenDaysTv.layoutParams as MarginLayoutParams).also {
                it.topMargin =
                    ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + insets.top
            }

        binding.gradientBG.layoutParams =
            (binding.gradientBG.layoutParams as MarginLayoutParams).also {
                // The gradient grows by the status bar height so it still reaches below it.
                it.height =
                    context.resources.getDimensionPixelSize(R.dimen.local_dashboard_b_gradient_bg_height) + insets.top
            }

        binding.silentModeLogo.layoutParams =
            (binding.silentModeLogo.layoutParams as MarginLayoutParams).also {
                it.topMargin =
                    ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + insets.top
            }

        return WindowInsetsCompat.CONSUMED
    }

    fun hideMyTeamLabel() {
        binding.myTeamTV.visibility = View.GONE
    }

    fun hideTriangle() {
        shouldTriangleIndicationBeHidden = true
        binding.selectionMarker.visibility = View.GONE
    }

    /**
     * Widths are only known after layout, so the marker is first centred on the score square.
     * updateEyeLashes then animates it to the section the pager actually shows.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!isSectionMarkerInit) {
            isSectionMarkerInit = true
            binding.selectionMarker.x =
                binding.myScoreSquare.x + (binding.myScoreSquare.width / 2) - (binding.selectionMarker.width / 2)
            updateEyeLashes()//Updates indicator according to current viewPager2 page
            if (!shouldTriangleIndicationBeHidden) {
                binding.selectionMarker.visibility = View.VISIBLE
            }
        }
    }

    fun onResume() {
        (screen?.hostingActivity as MainActivity?)?.cachedInsets?.let { customApplyWindowInsets(it) }
    }

    /**
     * The text is put inside underline tags and parsed as HTML without escaping, so any markup in
     * the argument is interpreted.
     */
    fun setCalendarButtonText(underlinedText: String) {
        binding.lastSevenDaysTv.text =
            Html.fromHtml("<u>" + underlinedText + "</u>", 0)
    }

    /**
     * Puts all three buttons and the visible section into a loading state; the other sections are
     * left as they are.
     */
    fun setDataIsLoading() {
        setMyTeamLoading()
        setMyScoreLoading()
        setMyRankLoading()
        currentSelectedScreen?.onLoading()
    }

    fun setDutyModeButtonStateImage(imageResId: Int) {
        binding.dutyModeBtn.setImageResource(imageResId)
    }

    fun setHideEyelashes() {
        shouldEyelashesBeHidden = true
    }

    fun setMyRankError() {
        binding.myRankSquare.setNewUiState(UiState.Empty)
    }

    fun setMyRankLoading() {
        binding.myRankSquare.setNewUiState(UiState.Loading)
    }

    /**
     * A rank is shown only when teamSize is above 2. For example, position 3 of 5 calls setRank(3,
     * 5), while a team of 2 falls back to the empty state.
     */
    fun setMyRankSectionButtonData(myScoreData: SafetyScoreResponse) {
        val numberOfDrivers = myScoreData.teamSize
        if (numberOfDrivers > 2) {
            binding.myRankSquare.setRank(myScoreData.position, numberOfDrivers)
        } else {
            setMyRankError()
        }
    }

    /**
     * Data for another section type is dropped, so the caller must send it again after the user
     * switches sections.
     */
    fun setMyRankViewContentData(myRankDataModel: MyRankViewDataModel) {
        currentSelectedScreen?.let { selectedScreen ->
            if (selectedScreen is MyRankView) {
                selectedScreen.setData(myRankDataModel)
            }
        }
    }

    /**
     * Drivers lose tap handling, DriverManager is left unchanged, and Manager gets a Disabled
     * state but keeps its listener.
     */
    fun setMyRankVisibility(
        visibility: Int,
        type: SectionButtonViewVisibilityType
    ) {
        binding.myRankSquare.visibility = visibility
        when (type) {
            SectionButtonViewVisibilityType.Driver -> {
                binding.myRankSquare.setOnClickListener(null)
            }

            SectionButtonViewVisibilityType.DriverManager -> {

            }

            SectionButtonViewVisibilityType.Manager -> {
                binding.myRankSquare.setNewUiState(UiState.Disabled)
            }
        }

    }

    fun setMyScoreError() {
        binding.myScoreSquare.setNewUiState(UiState.Empty)

    }

    fun setMyScoreLoading() {
        binding.myScoreSquare.setNewUiState(UiState.Loading)
    }

    /**
     * The score goes to the button with fixed arc values.
     */
    fun setMyScoreSectionButtonData(myScoreData: SafetyScoreResponse) {
        binding.myScoreSquare.updateArcsAndScoreData(20F, 50F, myScoreData.score)
    }

    /**
     * Delivered only when the score section is the visible one.
     */
    fun setMyScoreViewContentData(data: MyScoreViewDataModel) {
        currentSelectedScreen?.let { selectedScreen ->
            if (selectedScreen is MySafetyScoreView) {
                selectedScreen.setData(data)
            }
        }
    }

    fun setMyTeamError() {
        binding.myTeamSquare.setNewUiState(UiState.Empty)
    }

    fun setMyTeamLoading() {
        binding.myTeamSquare.setNewUiState(UiState.Loading)
    }

    /**
     * Uses the same fixed arc values as the score button.
     */
    fun setMyTeamSectionButtonData(myTeamData: SafetyScoreResponse) {
        binding.myTeamSquare.updateArcsAndScoreData(20F, 50F, myTeamData.score)
    }

    /**
     * Delivered only when the team section is the visible one.
     */
    fun setMyTeamViewContentData(myTeamDataModel: MyTeamViewDataModel) {
        currentSelectedScreen?.let { selectedScreen ->
            if (selectedScreen is MyTeamView) {
                selectedScreen.setData(myTeamDataModel)
            }
        }
    }

    fun setMyTeamVisibility(visibility: Int) {
        binding.myTeamSquare.visibility = visibility
    }

    /**
     * Driver and DriverManager get identical labels; Manager gets team-oriented ones for the first
     * and third buttons.
     */
    fun setSectionButtonsAccordingToUserType(type: SectionButtonViewVisibilityType) {

        when (type) {
            SectionButtonViewVisibilityType.Driver -> {
                binding.myTeamTV.text =
                    context.getString(R.string.driverSafetyScoreboardViewExtended_MyTeam)
                binding.myScoreTV.text =
                    context.getString(R.string.driverSafetyScoreboardView_Score)
                binding.myRankTV.text =
                    context.getString(R.string.driverSafetyScoreboardViewExtended_Rank)
            }

            SectionButtonViewVisibilityType.DriverManager -> {
                binding.myTeamTV.text =
                    context.getString(R.string.driverSafetyScoreboardViewExtended_MyTeam)
                binding.myScoreTV.text =
                    context.getString(R.string.driverSafetyScoreboardView_Score)
                binding.myRankTV.text =
                    context.getString(R.string.driverSafetyScoreboardViewExtended_Rank)
            }

            SectionButtonViewVisibilityType.Manager -> {
                binding.myTeamTV.text = context.getString(R.string.team_score_capital)
                binding.myScoreTV.text = context.getString(R.string.driverSafetyScoreboardView_Score)
                binding.myRankTV.text = context.getString(R.string.team_rank_capital)
            }
        }
    }


    /**
     * Sections are appended, not replaced, so a second call would duplicate pages. Swiping is
     * disabled, so only the section buttons change pages. defaultActivatedSectionIndex must lie
     * inside the list, or the last line throws. currentSelectedScreen is set directly so the
     * content setters have a target before any page-change callback.
     */
    fun setupViewPager(
        dashboardSections: List<DashboardSectionInterface>,
        defaultActivatedSectionIndex: Int
    ) {
        dashboardAdapterB.dashboardSections.addAll(dashboardSections)

        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = dashboardAdapterB
        binding.viewPager.setCurrentItem(defaultActivatedSectionIndex, false)

        currentSelectedScreen = dashboardSections[defaultActivatedSectionIndex]
    }

    fun toggleDutyModeButtonVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            binding.dutyModeBtn.visibility = View.VISIBLE
        } else {
            binding.dutyModeBtn.visibility = View.GONE
        }
    }

    /**
     * Exposes the section the content setters would currently update; it is null before
     * setupViewPager.
     */
    fun getCurrentSelectedScreen(): DashboardSectionInterface? {
        return currentSelectedScreen
    }
}
