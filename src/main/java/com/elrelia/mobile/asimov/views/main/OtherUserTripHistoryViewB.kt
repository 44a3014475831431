/*
 * Shows another user's trip history for a chosen date range in a pull-to-refresh list, switching
 * between a shimmer placeholder, the list and an empty state. setArgumentsBundle must run after
 * construction: it passes the user id and private-data flag to the TripHistoryAdapter, requests a
 * date header update and registers with Dal for token-refresh and connectivity events, which
 * onPause removes. Pull-to-refresh, those Dal events and the first request all call
 * requestDateHeaderUpdate with the screen's selected range. dateChanged is the only place that
 * asks the adapter to load trips. The adapter reports back through onRefreshFinished or
 * onEmptyStateNeeded, which restore the list or show the empty state.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.DateHeaderView
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryAdapter
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemsGroupHeaderModel
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.databinding.OtherUserTripHistoryBBinding
import com.elrelia.mobile.asimov.enums.OriginSource
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter
import com.elrelia.mobile.asimov.enums.TripSummarySource
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.TripSummaryArgumentsBundle
import com.elrelia.mobile.asimov.screens.main.OtherUserTripHistoryScreenB
import com.elrelia.mobile.asimov.screens.main.TripSummaryScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType

class OtherUserTripHistoryViewB : BaseScreenView<OtherUserTripHistoryScreenB>, DateHeaderView.TripHistoryDateHeaderViewInterface, DalUpdatableInterface {

    private var bundle: TripHistoryArgumentsBundle? = null
    /**
     * True only when the signed-in driver is the user being viewed. Recomputed in
     * setArgumentsBundle and passed to the adapter there.
     */
    private var shouldShowPrivateTripData: Boolean = false
    private var userName: String? = null
    /**
     * Stays -1 until setArgumentsBundle supplies a user id. It also stays -1 when the bundle is
     * null.
     */
    private var userId: Int = -1

    /**
     * Fixed to All, so every load sends this same identifier.
     */
    private val tripHistoryTypeFilter = TripHistoryTypeFilter.All

    private val binding: OtherUserTripHistoryBBinding
    var recyclerView: RecyclerView
    private val refreshLayout: SwipeRefreshLayout

    private val adapter: TripHistoryAdapter

    private var headerView: DateHeaderView? = null

    /**
     * Loads run only through this callback. This view registers itself as the header's listener in
     * the constructor, and every reload path ends in a header update request.
     */
    override fun dateChanged(
        currentWeekDescription: String,
        fromDate: String,
        toDate: String,
        isLastWeek: Boolean
    ) {
        startShimmer()
        // The shimmer now covers the list, so the pull-to-refresh spinner is cleared and not shown
        // as well.
        refreshLayout.isRefreshing = false
        // The adapter finishes by calling onRefreshFinished or onEmptyStateNeeded on the listener
        // given in the constructor.
        adapter.loadTrips(fromDate, toDate, tripHistoryTypeFilter.identifier, OriginSource.OtherTripHistory)
    }

    /**
     * Property initializers run before this body, so the adapter is built with userId -1 and
     * private data hidden. setArgumentsBundle later corrects both through the adapter's setters.
     */
    constructor(context: Context?, safeAreaInsets: Insets?) : super(context) {
        binding = OtherUserTripHistoryBBinding.inflate(LayoutInflater.from(context), this,  true)
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // A null insets argument leaves a bottom margin of 0.
            bottomMargin = safeAreaInsets?.bottom ?: 0
        }
        recyclerView = binding.tripHistoryFragmentsRecyclerView
        refreshLayout = binding.refreshSwiper.apply {
            setOnRefreshListener {
                // A pull does not load directly. It goes through the header, which then reports
                // dates back through dateChanged.
                requestDateHeaderUpdate(screen?.selectedDateRange)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(getContext())
        adapter = TripHistoryAdapter(getContext(), userId, R.layout.item_trip_history_list_b, R.layout.items_group_header_trip_history_list_b, shouldShowPrivateTripData, OriginSource.OtherTripHistory, object :
            TripHistoryAdapter.DataRefreshListener {
            override fun onEmptyStateNeeded(state: EmptyStateType) {
                onEmptyState(state)
            }

            // Ends both loading indicators: the pull spinner and the shimmer placeholder.
            override fun onRefreshFinished() {
                refreshLayout.isRefreshing = false
                stopShimmer()
            }
        })
        // Passing this makes the view the header's date listener.
        headerView = DateHeaderView(getContext(), this, false)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object: OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Trips of a blind profile do not open a summary
                Dal.getInstance().driverInfo?.let { if (it.isUserBlindProfile(userId)) return }

                val item = adapter.getItem(position) as TripHistoryItemsGroupHeaderModel
                // Rows without a trip, where t is null, ignore taps.
                val trip = item.t ?: return

                val args = TripSummaryArgumentsBundle(
                    TripSummarySource.OtherTripHistory,
                    trip.tripId,
                    userName,
                    trip
                )
                args.setShouldShowXToCollapseToNewDashboard(true)
                // The summary screen is looked up by its class tag together with the arguments and
                // then opened through the hosting activity.
                val summaryScreen = (screen?.activity as MainActivity).getScreenByScreenClassTagName(TripSummaryScreen.CLASS_TAG, args)
                (screen?.hostingActivity as MainActivity?)?.goTo(summaryScreen)
            }

        })
    }

    private fun requestData(){
        // Registration happens after the first header request, so Dal events can only trigger
        // reloads from this point on.
        requestDateHeaderUpdate(screen?.selectedDateRange)
         Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this)
         Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this)
    }

    private fun startShimmer() {
        // The loading state uses its own container background, and stopShimmer restores the light
        // gray one.
        binding.viewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.others_container_bg_color))
        // The list and any earlier empty state are hidden while the shimmer shows.
        binding.refreshSwiper.isVisible = false
        binding.emptyState.visibility = View.GONE
        binding.otherTripHistoryShimmer.startShimmer()
        binding.otherTripHistoryShimmer.visibility = View.VISIBLE
    }

    private fun stopShimmer() {
        binding.viewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.very_light_gray))
        binding.otherTripHistoryShimmer.stopShimmer()
        binding.otherTripHistoryShimmer.visibility = View.GONE
        // Only the list is shown again; the empty state stays hidden from startShimmer.
        binding.refreshSwiper.isVisible = true
    }

    fun onEmptyState(state: EmptyStateType) {
        // Any other state type keeps the title, image and message from earlier.
        when(state) {
            EmptyStateType.NoNetwork -> {
                binding.emptyState.setTitle(R.string.no_active_connection)
                binding.emptyState.setImage(R.drawable.no_network_empty_state)
                binding.emptyState.setMessage(R.string.please_check_your_connection)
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
            EmptyStateType.ServerError -> {
                binding.emptyState.setTitle(R.string.oops_dot_dot)
                binding.emptyState.setImage(R.drawable.my_score_empty_state_car_mountains)
                binding.emptyState.setMessage(R.string.general_error)
            }
            else -> {}
        }
        binding.otherTripHistoryShimmer.stopShimmer()
        binding.otherTripHistoryShimmer.visibility = View.GONE
        // The shimmer and the list are both hidden, so only the empty state is visible.
        binding.refreshSwiper.isVisible = false
        binding.emptyState.removeBackground()
        binding.emptyState.visibility = View.VISIBLE
    }

    fun onPause() {
        // Stops token and connectivity callbacks. setArgumentsBundle registers them again.
        Dal.getInstance().unregister(this)
    }

    fun requestDateHeaderUpdate(range: SelectedDashboardDateRange?) {
        headerView?.requestDateHeaderUpdateWithDates(range)
    }

    override fun returnCallbackMethod(): DalCallbackReturnMethod? {
        // Dal is asked to call update on the UI thread, and update ends in view changes.
        return DalCallbackReturnMethod.UiThread
    }

    fun setArgumentsBundle(bundle: TripHistoryArgumentsBundle?) {
        this.bundle = bundle
        userId = bundle?.userId ?: -1
        userName = bundle?.userName
        adapter.setUserId(userId)
        val driverInfo = Dal.getInstance().driverInfo
        // For example, driver user id 42 and bundle userId 42 give true. A different id, or no
        // driver info, gives false.
        this.shouldShowPrivateTripData = driverInfo != null && driverInfo.`realmGet$userId`() == userId
        adapter.setIsAllowPrivateTripDataToBeDisplayed(this.shouldShowPrivateTripData)
        // Each call registers again with Dal and requests a new header update.
        requestData()
    }

    override fun update(dataType: DalDataTypeEnum, obj: Any) {
        if (dataType == DalDataTypeEnum.RefreshTokenSuccessful) {
            requestDateHeaderUpdate(screen?.selectedDateRange)
            return
        }
        // A connectivity change reloads only when its payload is true. The payload is cast to
        // Boolean. Other data types are ignored.
        if (dataType == DalDataTypeEnum.NetworkConnectivityChangedState && obj as Boolean) {
            requestDateHeaderUpdate(screen?.selectedDateRange)
        }
    }

    companion object{
        @JvmField
        val CLASS_TAG = OtherUserTripHistoryViewB::class.java.name
    }


}
