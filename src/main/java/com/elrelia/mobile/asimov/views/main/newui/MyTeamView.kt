/*
 * Drives the team section of the dashboard through three states. onLoading hides every content box
 * and starts the shimmer placeholder. onEmptyState stops the shimmer, hides the boxes and fills
 * the empty-state view for the given type. setData fills the safety-event, safety-level,
 * compliance and idling boxes and then reveals them. Each state call sets visibility on all of
 * these views, so whichever runs last decides what is shown, and Configurator flags and the
 * driver's V5 status decide which boxes setData reveals.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.newUi.MyTeamViewDataModel
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse
import com.elrelia.mobile.asimov.databinding.MyTeamViewBinding
import com.elrelia.mobile.asimov.utilities.filteredSortedForUi

class MyTeamView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes)
                                                                                                                                         , DashboardSectionInterface{

    /**
     * Inflated without attaching to this layout, so the content appears only once a host adds the
     * view returned by getView to its own hierarchy.
     */
    val binding: MyTeamViewBinding = MyTeamViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Both onEmptyState and setData call this, so the shimmer animation is stopped whenever the
     * placeholder is hidden.
     */
    private fun shutdownShimmer() {
        binding.myTeamViewShimmerContainer.stopShimmer()
        binding.myTeamViewShimmerContainer.visibility = GONE
    }

    /**
     * Defers to the interface's default; this view keeps no field holding the data it displays.
     */
    override fun <T> getCurrentlyDisplayedData(): T? {
        return super.getCurrentlyDisplayedData()
    }
    override fun getView(): View = binding.root

    override fun onEmptyState(type: EmptyStateType) {
        shutdownShimmer()
        binding.myTeamViewShimmerContainer.visibility = GONE
        binding.safetyEventBox.visibility = GONE
        binding.complianceBox.visibility = GONE
        binding.safetyLevelsBox.visibility = GONE
        binding.idlingBox.visibility = GONE
        // A type not listed here keeps the title, image and message from the previous call, and
        // the empty state is still made visible below.
        when (type) {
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
            EmptyStateType.NoSessionData -> {
                binding.emptyState.setTitle(R.string.no_safety_data_available)
                binding.emptyState.setImage(R.drawable.no_network_empty_state_no_car_desert)
                binding.emptyState.setMessage(R.string.your_team_has_yet_to_begin_driving)
            }
            EmptyStateType.NoDataThisWeek -> {
                binding.emptyState.setTitle(R.string.no_business_trips_capital)
                binding.emptyState.setImage(R.drawable.my_team_empty_state_beach_no_car)
                binding.emptyState.setMessage(R.string.no_trips_recorded_in_time_frame)
            }
            else -> {}
        }
        binding.emptyState.visibility = VISIBLE
    }

    override fun onLoading() {
        binding.safetyLevelsBox.visibility = GONE
        binding.safetyEventBox.visibility = GONE
        binding.complianceBox.visibility = GONE
        binding.emptyState.visibility = GONE
        binding.idlingBox.visibility = GONE
        binding.myTeamViewShimmerContainer.visibility = VISIBLE
        binding.myTeamViewShimmerContainer.startShimmer()
    }

    /**
     * Lifecycle callbacks do nothing here; every content change comes through the state methods.
     */
    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun setData(data: Any?, isModuleStartDateEqualsEndDate: Boolean, isOlderThan45Days: Boolean) {
        // Anything that is not a MyTeamViewDataModel, null included, becomes a null model, and
        // every box below then falls back to default or mock data.
        val model = data as? MyTeamViewDataModel
        // Lane handling adjusts the event list when the configuration flag is on or, with the flag
        // off, for V5 users; missing driver info counts as not V5.
        val shouldAdjustUi: Boolean = if (!Configurator.get().getBoolean("shouldShowLaneHandlingInUi")) {
                                            Dal.getInstance().getDriverInfo()?.isV5User?:false
                                      } else {
                                          true
                                      }
        // The lambda lets filteredSortedForUi turn string resource ids into text through this
        // view's context.
        val categoryEventsCount = model?.eventDistribution?.categoryEventsCount?.let { list -> filteredSortedForUi(list, shouldAdjustUi) {
                                      str: Int -> context.getString(str.toInt())
                                  } }
        // With no model, no distribution or an empty list, five dots are shown.
        binding.safetyEventBox.setNumberOfDots(categoryEventsCount?.takeIf { it.isNotEmpty() }?.size ?: 5)
        // An empty or missing list is replaced by the mock category counts, so the box never
        // receives an empty list.
        binding.safetyEventBox.setData(categoryEventsCount?.ifEmpty { EventDistributionResponse.getCategoryEventsCountMock() } ?: EventDistributionResponse.getCategoryEventsCountMock())
        binding.safetyLevelsBox.setData(model?.safetyLevels)

        //if the tenant is v5
        if (Dal.getInstance().getDriverInfo()?.isV5User == true) {
            // V5 tenants never see the compliance box, whatever the model holds; everyone else
            // gets the model's events or a default-constructed response.
            binding.complianceBox.visibility = GONE
        } else {
            binding.complianceBox.setData(model?.complianceEvents?: ComplianceEventsResponse())
            binding.complianceBox.visibility = VISIBLE
        }

        // show or hide IDLING component
        val isIdlingDetectionEnabled: Boolean? = Configurator.get().getBoolean("idlingDetectionEnabledByCentral")
        // Only an explicit true shows the idling box; false or null hides it, and the team wording
        // of its title is chosen here.
        if (isIdlingDetectionEnabled == true) {
            binding.idlingBox.setData(model?.idlingRate?: IdlingRateResponse())
            binding.idlingBox.setIsTeamIdlingRate(true)
            binding.idlingBox.visibility = VISIBLE
        } else {
            binding.idlingBox.visibility = GONE
        }

        // These run last so the content replaces both the loading shimmer and any empty state
        // shown earlier.
        binding.emptyState.visibility = GONE
        shutdownShimmer()
        binding.safetyEventBox.visibility = VISIBLE
        binding.safetyLevelsBox.visibility = VISIBLE
    }

    override fun showContentForTeamsView() {
        super.showContentForTeamsView()
    }
}
