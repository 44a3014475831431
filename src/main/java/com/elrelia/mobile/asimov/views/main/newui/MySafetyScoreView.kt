/*
 * MySafetyScoreView is a dashboard section with three boxes: safety event distribution, compliance
 * and idling rate. It also has a shimmer placeholder and an empty-state panel, driven in the same
 * order as other sections: onLoading hides the boxes and starts the shimmer, then setData or
 * onEmptyState stops it. Which boxes appear is decided at call time from the Configurator flags
 * and from whether Dal's current DriverInfo is a V5 user, not from the data model. setupByUserType
 * applies a similar visibility rule from a given DriverInfo without touching any data, and calling
 * it after setData can override what setData chose.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.newUi.MyScoreViewDataModel
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse
import com.elrelia.mobile.asimov.databinding.MySafetyScoreViewBinding
import com.elrelia.mobile.asimov.utilities.filteredSortedForUi

class MySafetyScoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
        DashboardSectionInterface {

    /* === Binding === */

    val binding = MySafetyScoreViewBinding.inflate(LayoutInflater.from(context), this, false)

    /* === Functions === */

    private fun shutdownShimmer(){
        binding.mySafetyScoreShimmer.stopShimmer()
        binding.mySafetyScoreShimmer.visibility = View.GONE
    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * All three boxes are hidden. An unmatched type keeps the previous title, image and message
     * but still shows the panel.
     */
    override fun onEmptyState(type: EmptyStateType) {
        shutdownShimmer()
        binding.safetyEventBox.visibility = View.GONE
        binding.complianceBox.visibility = View.GONE
        binding.idlingBox.visibility = View.GONE
        when(type){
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
            else -> {}
        }
        binding.emptyState.visibility = View.VISIBLE
    }

    override fun onLoading() {
        binding.safetyEventBox.visibility = View.GONE
        binding.complianceBox.visibility = View.GONE
        binding.idlingBox.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
        binding.mySafetyScoreShimmer.visibility = View.VISIBLE
        binding.mySafetyScoreShimmer.startShimmer()
    }

    override fun onPause() {}

    override fun onResume() {}

    /**
     * isTeamsView and isUpdate are ignored, and a wrong type of obj becomes null rather than
     * throwing.
     */
    override fun setData(obj: Any?, isTeamsView: Boolean, isUpdate: Boolean) {

        val item = obj as? MyScoreViewDataModel
        // Lane handling is shown when enabled by configuration or for V5 users
        val shouldShowLaneHandling = Configurator.get().getBoolean("shouldShowLaneHandlingInUi")
                || Dal.getInstance().getDriverInfo()?.isV5User == true

        // Null when item, its eventDistribution or categoryEventsCount is missing. The resolver
        // turns string resource ids into text for filteredSortedForUi.
        val allDriverSafetyDataList = item?.eventDistribution?.categoryEventsCount?.let { list -> filteredSortedForUi(list, shouldShowLaneHandling) {
            context.getString(it)
        } }
        // The dot count follows the filtered list, so three categories give three dots. Without a
        // list, five dots and getCategoryEventsCountMock data are used.
        binding.safetyEventBox.setNumberOfDots(allDriverSafetyDataList?.size ?: 5)
        binding.safetyEventBox.setData(allDriverSafetyDataList ?: EventDistributionResponse.getCategoryEventsCountMock())

        // V5 users never see the compliance box. Others get the model's events or a
        // default-constructed ComplianceEventsResponse when they are absent.
        if (Dal.getInstance().getDriverInfo()?.isV5User == true) {
            binding.complianceBox.visibility = View.GONE
        } else {
            binding.complianceBox.setData(item?.complianceEvents ?: ComplianceEventsResponse())
            binding.complianceBox.visibility = View.VISIBLE
        }
        // Idling visibility depends only on the central flag, not on the user type; missing data
        // falls back to a default IdlingRateResponse.
        if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
            binding.idlingBox.setData(item?.idlingRate ?: IdlingRateResponse())
            binding.idlingBox.setIsTeamIdlingRate(false)
            binding.idlingBox.visibility = View.VISIBLE
        } else {
            binding.idlingBox.visibility = View.GONE
        }

        binding.emptyState.visibility = View.GONE
        shutdownShimmer()

        // The safety event box is shown last, after the empty state and shimmer are cleared.
        binding.safetyEventBox.visibility = View.VISIBLE
    }

    /**
     * A null userInfo counts as non-V5. Non-V5 users always lose the idling box here, even when
     * the flag is on, unlike in setData. For V5 users with the flag off, the idling box keeps its
     * current visibility.
     */
    fun setupByUserType(userInfo: DriverInfo?){
        if (userInfo?.isV5User == true) {
            binding.complianceBox.visibility = View.GONE
            if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
                binding.idlingBox.visibility = View.VISIBLE
            }
        } else {
            binding.complianceBox.visibility = View.VISIBLE
            binding.idlingBox.visibility = View.GONE
        }

    }

}
