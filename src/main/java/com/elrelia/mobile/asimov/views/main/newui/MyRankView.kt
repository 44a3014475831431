/*
 * MyRankView is a dashboard section that shows a ranked list of drivers and teams in a
 * RecyclerView and switches between a shimmer placeholder, an empty-state panel and the list. The
 * host calls onLoading first, which hides everything and starts the shimmer, then either setData
 * or onEmptyState, each of which stops the shimmer and reveals its own content. setData splits the
 * model's entries into those flagged isDriver and those flagged isOU, fills the adapter and wires
 * the teams and search buttons to open TeamsBoardScreen. Item taps and the date range sent to that
 * screen both come from myRankViewActions. The layout is inflated without attaching, so hosts must
 * place the view returned by getView.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.DAL.newUi.MyRankViewDataModel
import com.elrelia.mobile.asimov.OSScreens.CustomViews.RecyclerSpaceItemDecorationVariedGap
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity
import com.elrelia.mobile.asimov.databinding.MyRankViewBinding
import com.elrelia.mobile.asimov.screens.argumentBundles.TeamsBoardArgumentBundle
import com.elrelia.mobile.asimov.screens.main.TeamsBoardScreen
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import java.util.Date

class MyRankView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DashboardSectionInterface{

    /* === Binding === */

    val binding = MyRankViewBinding.inflate(LayoutInflater.from(context), this, false)

    /* === Accessories === */

    val list: List<List<MyRankItemModel>> = ArrayList()
    /**
     * Item taps are forwarded to myRankViewActions; while it is null the tap is silently dropped.
     */
    val adapter: MyRankViewAdapter = MyRankViewAdapter {clickedItem ->
        myRankViewActions?.let {
            it.onMyRankItemClicked(clickedItem)
        }
    }

    /**
     * Only non-update calls to setData replace this, so after later updates
     * getCurrentlyDisplayedData still returns the model from the last full load, or null before
     * any.
     */
    private var currentlyDisplayedData: MyRankViewDataModel? = null
    /**
     * Besides item taps, this supplies the date range passed to TeamsBoardScreen; when it is null
     * the buttons fall back to getDefaultSelectedDateTimeRange.
     */
    var myRankViewActions: OnMyRankViewActions? = null

    /* === Lifecycle === */

    init {
        val layoutManager = LinearLayoutManager(context)
        binding.recycler.layoutManager = layoutManager
        // Both gaps are given in dp and converted to pixels for the current screen density.
        binding.recycler.addItemDecoration(RecyclerSpaceItemDecorationVariedGap(
                UiUtils.get().convertDpToPx(context, 8),
                UiUtils.get().convertDpToPx(context, 32)))

        binding.recycler.adapter = adapter
    }

    /**
     * The range carries the last-seven-days label, but both of its dates are the moment of the
     * call and its list is empty.
     */
    private fun getDefaultSelectedDateTimeRange(): SelectedDashboardDateRange
    {
        val defaultDate = Date()
        return SelectedDashboardDateRange(context, context.getString(R.string.date_header_last_seven_days),
                defaultDate, defaultDate, ArrayList())
    }

    /* === Functions === */

    private fun setTeamsBtnVisibility(visibility: Int){
        // With the teams button gone, searchBtn gets a 24dp margin to take up the freed space;
        // otherwise that margin is set from a converted value of 0.
        binding.teamsBtn.visibility = visibility
        if(visibility == View.GONE) {
            UiUtils.get().setMargins(binding.searchBtn, 0, 0, UiUtils.get().convertDpToPx(context, 24), 0)

        } else {
            UiUtils.get().setMargins(binding.searchBtn, 0, 0, UiUtils.get().convertPxToDp(context, 0), 0)

        }
    }

    /**
     * Safe to call repeatedly; every path that leaves the loading state goes through here.
     */
    private fun shutdownShimmer(){
        binding.myRankShimmer.visibility = View.GONE
        binding.myRankShimmer.stopShimmer()
    }

    /**
     * The cast to T is unchecked because of type erasure, so asking for anything but
     * MyRankViewDataModel fails with ClassCastException only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getCurrentlyDisplayedData(): T {
        return currentlyDisplayedData as T
    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * Only the list is hidden; the header and buttons keep whatever state they had. An unmatched
     * type keeps the previous title, image and message but still shows the panel.
     */
    override fun onEmptyState(type: EmptyStateType) {
        shutdownShimmer()
        binding.recycler.visibility = View.GONE
        when(type){
            EmptyStateType.NoDataThisWeek -> {
                binding.emptyState.setTitle(R.string.no_trips_capital)
                binding.emptyState.setImage(R.drawable.my_score_empty_state_car_mountains)
                binding.emptyState.setMessage(R.string.no_trips_recorded_in_time_frame)
            }
            EmptyStateType.NoSessionData -> {
                binding.emptyState.setTitle(R.string.no_safety_data_available)
                binding.emptyState.setImage(R.drawable.no_network_empty_state_no_car_desert)
                binding.emptyState.setMessage(R.string.your_team_has_yet_to_begin_driving)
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

    /**
     * The header stays hidden until a setData call with isUpdate false shows it again.
     */
    override fun onLoading() {
        binding.searchBtn.visibility = View.GONE
        setTeamsBtnVisibility(View.GONE)
        binding.emptyState.visibility = View.GONE
        binding.myRankHeader.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.myRankShimmer.startShimmer()
        binding.myRankShimmer.visibility = View.VISIBLE
    }

    override fun onPause() {}
    override fun onResume() {}

    override fun setData(obj: Any?, isTeamsView: Boolean, isUpdate: Boolean) {
        // A wrong type becomes null rather than throwing, which yields an empty list below.
        val item = obj as? MyRankViewDataModel

        // Updates keep the stored model and leave the header as it is.
        if(!isUpdate){
            currentlyDisplayedData = item
            binding.myRankHeader.visibility = View.VISIBLE
        }
        binding.emptyState.visibility = View.GONE
        binding.searchBtn.visibility = View.VISIBLE

        shutdownShimmer()

        var list = ArrayList<MyRankItemModel>()
        var salesEntitiesList = ArrayList<OuEntity>()
        var teamsList = ArrayList<MyRankItemModel>()
        var teamsNoScoreList = ArrayList<MyRankItemModel>()
        // Null entries and entries with neither flag are skipped, and a missing score becomes 0.
        // Example: a driver with no score and a team scored 80 give list = [driver, 0] and
        // teamsList = [team, 80].
        item?.data?.data?.let {
            for (driver in it){
                driver?.let {
                        if(it.isDriver){
                        list.add(MyRankItemModel(it.getDisplayName(), it.safetyScore?:0, it.safetyLevel, it.id.toInt(), it.entityType))
                    } else if (it.isOU){
                        teamsList.add(MyRankItemModel(it.getDisplayName(), it.safetyScore?:0, it.safetyLevel, it.id.toInt(), it.entityType))
                        teamsNoScoreList.add(MyRankItemModel(it.getDisplayName(), 0,it.safetyLevel, it.id.toInt(), it.entityType))
                    }
                }
            }
        }

        // In ranking mode the adapter shows drivers only, and the teams button appears only when
        // at least one team entry exists.
        if (!isTeamsView) {
            if (teamsList.isNotEmpty()) {
                setTeamsBtnVisibility(View.VISIBLE)
                binding.teamsBtn.setOnClickListener(object : SingleTapOnClickListener() {
                    override fun onSingleClick(v: View) {
                        AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_Leaderboard_tap_Teams")

                        // Requires the view's context to be MainActivity; any other context throws
                        // ClassCastException here. item!! cannot fail, because teamsList is
                        // non-empty only when item was non-null.
                        val context = context as MainActivity
                        // This button passes false as the second bundle argument, while search
                        // passes true.
                        context.goTo(context.getScreenByScreenClassTagName(TeamsBoardScreen.CLASS_TAG, TeamsBoardArgumentBundle(item!!, false, myRankViewActions?.getSelectedDateRange()?:getDefaultSelectedDateTimeRange())))
                    }
                })
            } else {
                binding.teamsBtn.setOnClickListener(null)
                setTeamsBtnVisibility(View.GONE)
            }

            binding.searchBtn.setOnClickListener(object : SingleTapOnClickListener() {
                override fun onSingleClick(v: View) {
                    AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_Leaderboard_tap_search")
                    // The analytics event is still reported when there is no model to navigate
                    // with.
                    if (item == null) return
                    val context = context as MainActivity
                    context.goTo(context.getScreenByScreenClassTagName(TeamsBoardScreen.CLASS_TAG, TeamsBoardArgumentBundle(item, true, myRankViewActions?.getSelectedDateRange()?: getDefaultSelectedDateTimeRange())))
                }
            })
            adapter.setData(list)
        } else {
            // In teams mode teams come first and drivers follow. Example: teams [B], drivers [A]
            // gives the adapter [B, A].
            binding.searchBtn.visibility = View.GONE
            teamsList.addAll(list)
            adapter.setData(teamsList)
        }

        binding.recycler.visibility = View.VISIBLE

    }

    /**
     * Shows the list without the header or teams button. The search button is left as it is.
     */
    override fun showContentForTeamsView() {
        binding.emptyState.visibility = View.GONE
        shutdownShimmer()
        binding.myRankHeader.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        setTeamsBtnVisibility(View.GONE)
    }

    /* === Supporting Types === */

    interface OnMyRankViewActions{
        /**
         * Called with the adapter row that was tapped.
         */
        fun onMyRankItemClicked(myRankItemModel: MyRankItemModel)
        /**
         * Read each time a teams or search tap navigates, so it should reflect the current
         * selection.
         */
        fun getSelectedDateRange(): SelectedDashboardDateRange
    }

    /* === Builder === */

    companion object {
        /**
         * Builds the view in teams mode. Because only two arguments are passed, isUpdate takes the
         * default declared by DashboardSectionInterface.
         */
        fun getMyRankViewInstance(context: Context, items: MyRankViewDataModel): DashboardSectionInterface{
            val view = MyRankView(context)
            view.setData(items, true)
            return view
        }
    }


}
