/*
 * Displays another user's dashboard: a safety score, a list of event-distribution rows, and either
 * an idling box for V5 drivers or compliance cards for everyone else. The owning screen drives it
 * through onLoading, onEmptyState and setData. Loading hides every data view and runs a shimmer.
 * The empty state shows a configured message and stops the shimmer. setData fills the score, the
 * list and the compliance or idling part, then stops the shimmer. Every path goes through
 * hideAllDataViews, or sets visibility directly, so that only one of the shimmer, the empty state
 * or the data is meant to show.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.newUi.MyScoreViewDataModel
import com.elrelia.mobile.asimov.OSScreens.CustomViews.RecyclerSpaceItemDecoration
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse
import com.elrelia.mobile.asimov.databinding.OtherUserDashboardBBinding
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle
import com.elrelia.mobile.asimov.screens.main.OtherUserDashboardScreenB
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.filteredSortedForUi
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType

class OtherUserDashboardViewB(context: Context, insets: Insets?) :
    BaseScreenView<OtherUserDashboardScreenB>(context) {

    /**
     * Inflates the layout and attaches it straight into this view.
     */
    private val binding = OtherUserDashboardBBinding.inflate(LayoutInflater.from(context), this, true)
    private val eventsDistributionAdapter = OtherDashboardSafetyEventsListAdapter()
    private var bundle: DashboardArgumentsBundle? = null

    init {
        // Adds the system insets to the margins already set in the layout. A null insets value
        // adds 0 to each side.
        val layoutParams = (binding.otherDashboardContainer.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.topMargin += insets?.top ?: 0
        layoutParams.bottomMargin += insets?.bottom ?: 0
        binding.otherDashboardContainer.layoutParams = layoutParams

        setupSafetyEventList()
        startShimmer()
        determineComplianceOrIdlingComponent()
    }

    /**
     * Uses integer division and remainder. For example, 125 seconds gives 2 minutes and 5 seconds,
     * shown as "2:05".
     */
    private fun convertSecondsToMinutesFormat(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // Format the seconds part to ensure it displays two digits.
        val formattedSeconds = String.format("%02d", remainingSeconds)
        return "$minutes:$formattedSeconds"
    }

    /**
     * For V5 drivers, the idling box is shown only when the central flag is true; otherwise its
     * current visibility is left alone, and the compliance views are not touched. All other
     * drivers, including when driverInfo is null, get the idling box hidden and both compliance
     * cards and their title shown.
     */
    private fun determineComplianceOrIdlingComponent() {
        val dal = Dal.getInstance()
        val driverInfo = dal.driverInfo

        if (driverInfo != null && driverInfo.isV5User) {
            if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral"))
                binding.idlingBox.visibility = VISIBLE

        } else {
            binding.idlingBox.visibility = GONE
            binding.complianceContinuous.root.visibility = VISIBLE
            binding.complianceDistracted.root.visibility = VISIBLE
            binding.complianceEventsTitle.visibility = VISIBLE
        }
    }

    /**
     * Hides the distribution group, the empty state, the compliance cards and title, and the
     * idling box. It does not touch the shimmer.
     */
    private fun hideAllDataViews() {
        binding.eventsDistroGroup.visibility = GONE
        binding.emptyState.visibility = GONE
        binding.complianceDistracted.root.visibility = GONE
        binding.complianceContinuous.root.visibility = GONE
        binding.complianceEventsTitle.visibility = GONE
        binding.idlingBox.visibility = GONE
    }

    private fun setDataToComplianceEvents(response: ComplianceEventsResponse) {
        val distractionRate = response.distractionRate.rate // -1 = NA

        binding.complianceDistracted.complianceEventTitle.text = context.getString(R.string.device_movement_time)
        binding.complianceDistracted.complianceEventImage.setImageResource(R.drawable.device_movement_dsahboard_icn)
        // A rate of -1 shows the "--%" placeholder instead of a rate and duration.
        if (distractionRate == -1) {
            binding.complianceDistracted.complianceEventSubtitle.text = "--%"
        } else {
            // For example, a rate of 12 with 125 distracted seconds passes "12" and "2:05" to the
            // format string.
            binding.complianceDistracted.complianceEventSubtitle.text = context.getString(
                R.string.compliance_events_distracted_driving,
                response.distractionRate.rate.toString(),
                convertSecondsToMinutesFormat(response.distractionRate.distractedDrivingSeconds)
            )
        }

        // The continuous-driving card shows only when a rest-alert count is present and the
        // rest-alert add-on is available. This overrides the VISIBLE set earlier by
        // determineComplianceOrIdlingComponent.
        if (response.restAlertCount != null &&
                RestAlertHandlerHelper.isRestAlertAddonAvailable()) {
            binding.complianceContinuous.complianceEventImage.setImageResource(R.drawable.continuous_driving_dashboard_icn)
            binding.complianceContinuous.complianceEventTitle.text = context.getString(R.string.continuous_driving_time)
            binding.complianceContinuous.complianceEventSubtitle.text =
                context.getString(
                    R.string.compliance_occurrences,
                    response.restAlertCount?.restAlertCount.toString()
                )
            binding.complianceContinuous.root.visibility = VISIBLE
        } else {
            binding.complianceContinuous.root.visibility = GONE
        }
    }

    private fun setupSafetyEventList() {
        binding.eventsList.layoutManager = LinearLayoutManager(context)
        // Puts a 6dp gap between the event rows.
        binding.eventsList.addItemDecoration(
            RecyclerSpaceItemDecoration(
                UiUtils.get().convertDpToPx(
                    context,
                    6
                )
            )
        )
        // The adapter is attached once here, and later data reaches it only through its setData.
        binding.eventsList.adapter = eventsDistributionAdapter
    }

    private fun shutdownShimmer() {
        binding.otherDashboardShimmer.stopShimmer()
        binding.otherDashboardShimmer.visibility = GONE
    }

    private fun startShimmer() {
        hideAllDataViews()

        binding.otherDashboardShimmer.visibility = VISIBLE
        binding.otherDashboardShimmer.startShimmer()
    }

    /**
     * States not listed fall to the else branch and keep whatever title, image and message were
     * set before.
     */
    fun onEmptyState(state: EmptyStateType) {
        when (state) {
            EmptyStateType.NoNetwork -> {
                binding.emptyState.setTitle(R.string.no_active_connection)
                binding.emptyState.setImage(R.drawable.no_network_empty_state)
                binding.emptyState.setMessage(R.string.please_check_your_connection)
            }
            EmptyStateType.ServerError -> {
                binding.emptyState.setTitle(R.string.oops_dot_dot)
                binding.emptyState.setImage(R.drawable.my_score_empty_state_car_mountains)
                binding.emptyState.setMessage(R.string.general_error)
            }
            EmptyStateType.NoDataThisWeek -> {
                binding.emptyState.setTitle(R.string.no_business_trips_capital)
                binding.emptyState.setImage(R.drawable.my_team_empty_state_beach_no_car)
                binding.emptyState.setMessage(R.string.no_trips_recorded_in_time_frame)
            }
            EmptyStateType.NoSessionData -> {
                binding.emptyState.setTitle(R.string.no_safety_score_capitals)
                binding.emptyState.setImage(R.drawable.my_score_empty_state_car_mountains)
                binding.emptyState.setMessage(R.string.dashboard_empty_state_driver_no_trips)
            }
            else -> {}
        }

        // Data views are hidden before the empty state is shown, so data from an earlier setData
        // does not stay visible.
        hideAllDataViews()
        binding.emptyState.removeBackground()

        binding.emptyState.visibility = VISIBLE
        shutdownShimmer()
    }

    fun onLoading() = startShimmer()

    fun setArgumentsBundle(bundle: DashboardArgumentsBundle?) {
        this.bundle = bundle
    }

    fun setData(rawData: MyScoreViewDataModel, defaultScore: Int) {
        // V5 items are shown when the config flag is on or the current driver is a V5 user. A null
        // driverInfo counts as not V5.
        val showV5Items = Configurator.get()
            .getBoolean("shouldShowLaneHandlingInUi") || Dal.getInstance().driverInfo?.isV5User == true
        // The list is filtered and sorted with a resolver that turns string resource ids into
        // text. data stays null when there is no distribution or no counts.
        val data = rawData.eventDistribution?.categoryEventsCount?.let { list -> filteredSortedForUi(list, showV5Items) {
                id -> context.getString(id)
        } }

        // Falls back to defaultScore when either the safety score or its value is null.
        binding.scoreValue.text = rawData.safetyScore?.score?.toString() ?: defaultScore.toString()
        val background = binding.scoreValue.background as GradientDrawable
        // Draws a 1px ring whose colour the data model picks from its own severity.
        background.setStroke(
            1, ContextCompat.getColor(
                context,
                rawData.getColorResIdBySeverity()
            )
        )

        // When there is no distribution data, the list falls back to the counts from
        // getCategoryEventsCountMock.
        eventsDistributionAdapter.setData(
            data ?: EventDistributionResponse.getCategoryEventsCountMock()
        )

        binding.emptyState.visibility = GONE
        binding.eventsDistroGroup.visibility = VISIBLE

        // Runs again because hideAllDataViews, called during loading or the empty state, hid these
        // views.
        determineComplianceOrIdlingComponent()
        val dal = Dal.getInstance()
        val driverInfo = dal.driverInfo
        // V5 drivers fill the idling box and everyone else fills the compliance cards. An empty
        // response object is used in place of null data, so each part is still filled.
        if (driverInfo != null && driverInfo.isV5User) {
            binding.idlingBox.setData(rawData.idlingRate ?: IdlingRateResponse())
        } else {
            setDataToComplianceEvents(rawData.complianceEvents ?: ComplianceEventsResponse())
        }

        // Stopping the shimmer last means it covers the view until all the fields above are set.
        shutdownShimmer()

    }

}
