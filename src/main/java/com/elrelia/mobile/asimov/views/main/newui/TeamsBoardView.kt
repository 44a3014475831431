/*
 * Drills down through team leaderboards, one level per page. Each level is a MyRankView page,
 * pushed into TeamsBoardAdapter together with a title on its title stack. Back presses pop pages
 * until only one is left, and then hand control to the screen. Search terms go to the screen, and
 * results are written into the current page in place. Collapsing or disabling search re-applies
 * that page's displayed data. A shimmer loader, the pager and an empty-state view take turns being
 * visible, and each public method sets the visibility it needs.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import com.elrelia.mobile.asimov.DAL.newUi.MyRankViewDataModel
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.databinding.TeamsBoardViewBinding
import com.elrelia.mobile.asimov.screens.main.TeamsBoardScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.KeyboardUtil
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.hideSoftKeyboard
import com.elrelia.mobile.asimov.utilities.isKeyboardVisible
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.utilities.removeOverScroll
import com.elrelia.mobile.asimov.views.cutomeVIews.ExpandableSearchView
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import com.elrelia.mobile.asimov.views.viewAdapters.TeamsBoardAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TeamsBoardView(context: Context, insets: Insets?) : BaseScreenView<TeamsBoardScreen>(context) {

    val binding = TeamsBoardViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val teamsBoardAdapter = TeamsBoardAdapter()

    init {
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // System-bar insets are added on top of the margins the layout already declares, and null
        // insets add 0. For example, a top margin of 16 with an inset top of 24 becomes 40.
        params.topMargin += insets?.top ?: 0
        params.bottomMargin += insets?.bottom ?: 0
        binding.root.layoutParams = params
        binding.expandableSearch.expandableSearchViewListener = object :
            ExpandableSearchView.ExpandableSearchViewListener {
            override fun onSearchTerm(term: String) {
                screen.onSearchRequested(term)
            }

            override fun onViewCollapsing() {
                UiUtils.get().hideSoftKeyboard(binding.expandableSearch)
                // When no term was entered, collapsing only hides the keyboard. The page data, the
                // header and the toolbar title are left as they are.
                if (binding.expandableSearch.currentSearchTerm.isEmpty()) return
                binding.myRankHeader.visibility = View.VISIBLE
                // Re-applies the current page's displayed data with both flags true. The title
                // then comes from the top of the title stack, which must not be empty.
                // setupViewPager always pushes a first title, so the stack has at least one entry.
                teamsBoardAdapter.getRankViewByPosition(binding.teamsBoardViewPager.currentItem).also {
                    it.setData(it.getCurrentlyDisplayedData<Any>(), true, true)
                }
                screen.updateTopToolBarTitle(teamsBoardAdapter.titleStack.last())
            }

            override fun onViewExpanding() {
                AnalyticsAgent.getInstance().reportEvent("Dash_MyRank_TeamsLeaderboard_tap_search")
                binding.myRankHeader.visibility = View.INVISIBLE
            }
        }
        // Swiping is turned off, so pages change only through setCurrentItem in goToNextOu and
        // onBackPressed.
        binding.teamsBoardViewPager.isUserInputEnabled = false
        binding.teamsBoardViewPager.removeOverScroll()
    }

    /**
     * Builds the page for one drill-down level. The date range is read from the screen's argument
     * bundle each time it is requested, not when the page is built. Item clicks are forwarded to
     * the screen. The cast assumes getMyRankViewInstance returns a MyRankView.
     */
    private fun createMyRankViewWithDataForDrillDown(data: MyRankViewDataModel): DashboardSectionInterface {
        val myRankView = MyRankView.getMyRankViewInstance(context, data).also {
            it.showContentForTeamsView()
            (it as MyRankView).myRankViewActions = object : MyRankView.OnMyRankViewActions {
                override fun getSelectedDateRange(): SelectedDashboardDateRange =
                    screen.argumentBundle.mainDashBoardTimeRange

                override fun onMyRankItemClicked(itemClicked: MyRankItemModel) {
                    screen?.onMyRankItemClicked(itemClicked)
                }
            }
        }
        return myRankView
    }

    private fun shutdownShimmer() {
        binding.teamsBoardShimmer.visibility = View.GONE
        binding.teamsBoardShimmer.stopShimmer()
        binding.teamsBoardViewPager.visibility = View.VISIBLE
    }

    /**
     * The rest runs only when collapseAndDisable reports true. The cast requires this view to be
     * hosted by a MainActivity. The page is re-applied with setData's default arguments, unlike
     * the two true flags used when the view collapses.
     */
    fun collapseAndDisableSearch() {
        if (binding.expandableSearch.collapseAndDisable()) {
            binding.teamsEmptyState.visibility = View.GONE
            KeyboardUtil.hideSoftKeyboard(context as MainActivity)
            if (binding.expandableSearch.currentSearchTerm.isEmpty()) return
            teamsBoardAdapter.getRankViewByPosition(binding.teamsBoardViewPager.currentItem).also {
                it.setData(it.getCurrentlyDisplayedData())
            }
        }
    }

    fun enableSearch() = binding.expandableSearch.enableSearch()

    fun goToNextOu(data: MyRankViewDataModel, ouName: String) {
        binding.teamsEmptyState.visibility = View.GONE
        // The shimmer is hidden through launchInMillis with 2000, on a new main-dispatcher scope.
        // It is not cancelled if the view goes away first.
        launchInMillis(CoroutineScope(Dispatchers.Main), 2000) {
            shutdownShimmer()
        }

        teamsBoardAdapter.addView(createMyRankViewWithDataForDrillDown(data), ouName)
        // Detaching and then reattaching the adapter makes the pager rebuild its pages, so the
        // page just added is picked up.
        binding.teamsBoardViewPager.adapter = null
        binding.teamsBoardViewPager.adapter = teamsBoardAdapter
        // itemCount minus 1 is the index of the page just pushed. For example, after a second page
        // is added, the pager moves to index 1.
        binding.teamsBoardViewPager.setCurrentItem(teamsBoardAdapter.itemCount.minus(1), true)
    }

    /**
     * The checks run in a fixed order. A visible keyboard is only hidden, and nothing else
     * happens. Otherwise an expanded search is collapsed and handling goes on. Next, a visible
     * empty state is dismissed. Failing that, a page is popped if more than one exists, and with a
     * single page the screen goes back.
     */
    fun onBackPressed() {
        if (binding.root.isKeyboardVisible()) {
            binding.root.hideSoftKeyboard()
            return
        } else if (binding.expandableSearch.isExpanded) {
            binding.expandableSearch.collapseSearchView(false)
        }
        if (binding.teamsEmptyState.isVisible) {
            binding.teamsEmptyState.visibility = View.GONE
            binding.teamsBoardViewPager.visibility = View.VISIBLE
            binding.myRankHeader.visibility = View.VISIBLE
            screen.updateTopToolBarTitle(teamsBoardAdapter.titleStack.last())
        } else if (teamsBoardAdapter.itemCount > 1) {
            // Pops the deepest page and shows the new last one. For example, 3 pages become 2 and
            // the pager moves to index 1.
            teamsBoardAdapter.removeView()
            binding.teamsBoardViewPager.setCurrentItem(teamsBoardAdapter.itemCount.minus(1), true)
            binding.myRankHeader.visibility = View.VISIBLE
            if (teamsBoardAdapter.titleStack.size > 1) {
                screen.updateTopToolBarTitle(teamsBoardAdapter.titleStack.last())
            }
            // After the pop, the toolbar shows the title now on top of the stack.
            screen.updateTopToolBarTitle(teamsBoardAdapter.titleStack[teamsBoardAdapter.titleStack.size - 1])
        } else {
            screen.doGoBack()
        }
    }

    fun onEmptyState(type: EmptyStateType) {
        // shutdownShimmer makes the pager visible, so the pager is hidden again further down,
        // after the empty-state content is set.
        shutdownShimmer()
        when (type) {
            EmptyStateType.NoNetwork -> {
                binding.teamsEmptyState.setTitle(R.string.no_active_connection)
                binding.teamsEmptyState.setImage(R.drawable.no_network_empty_state)
                binding.teamsEmptyState.setMessage(R.string.please_check_your_connection)
            }
            EmptyStateType.NoDataThisWeek -> {
                binding.teamsEmptyState.setTitle(R.string.no_trips_capital)
                binding.teamsEmptyState.setImage(R.drawable.my_score_empty_state_car_mountains)
                binding.teamsEmptyState.setMessage(R.string.no_trips_recorded_in_time_frame)
            }
            EmptyStateType.NoSessionData -> {
                binding.teamsEmptyState.setTitle(R.string.no_safety_data_available)
                binding.teamsEmptyState.setImage(R.drawable.no_network_empty_state_no_car_desert)
                binding.teamsEmptyState.setMessage(R.string.your_team_has_yet_to_begin_driving)
            }
            EmptyStateType.ServerError -> {
                binding.teamsEmptyState.setTitle(R.string.oops_dot_dot)
                binding.teamsEmptyState.setImage(R.drawable.my_score_empty_state_car_mountains)
                binding.teamsEmptyState.setMessage(R.string.general_error)
            }
            // Search misses get no title, and their message is set with the extra true flag.
            EmptyStateType.NoSearchResults -> {
                binding.teamsEmptyState.hideTitle()
                binding.teamsEmptyState.setImage(R.drawable.no_network_empty_state_no_car_desert)
                binding.teamsEmptyState.setMessage(R.string.search_no_results, true)
            }
        }
        binding.teamsEmptyState.removeBackground()
        binding.teamsBoardViewPager.visibility = View.GONE
        binding.teamsEmptyState.visibility = View.VISIBLE
    }

    fun setupSearchView(isDrivers: Boolean) {
        // Clearing the search minimizes it only for non-driver lists.
        binding.expandableSearch.setMinimizeOnClear(!isDrivers)
    }

    fun setupViewPager(initialGroupList: MyRankViewDataModel, skipToDriversData: Boolean) {
        binding.teamsBoardViewPager.adapter = teamsBoardAdapter
        // The first page holds either drivers or OUs, and its title is the teams string. This page
        // becomes the bottom of the stack that onBackPressed will not pop.
        goToNextOu(
            data = if (skipToDriversData) initialGroupList.getDriversFromList() else initialGroupList.getOusFromList(),
            context.getString(R.string.teams_capital)
        )
    }

    /**
     * Both the pager and the empty state are hidden, so only the shimmer is shown.
     */
    fun showLoader() {
        binding.teamsEmptyState.visibility = View.GONE
        binding.teamsBoardViewPager.visibility = View.GONE
        binding.teamsBoardShimmer.startShimmer()
        binding.teamsBoardShimmer.visibility = View.VISIBLE
    }

    fun showSearch() {
        // Search is re-enabled first, since collapseAndDisableSearch may have disabled it.
        enableSearch()
        binding.expandableSearch.expandSearchView()
        binding.expandableSearch.focusSearch()
    }

    /**
     * Replaces the data of the page currently shown, without pushing a new page or title. The
     * shimmer is cleared through launchInMillis with 1000.
     */
    fun updateViewWithSearchResults(myTeamDataModel: MyRankViewDataModel) {
        binding.teamsEmptyState.visibility = View.GONE
        launchInMillis(CoroutineScope(Dispatchers.Main), 1000) {
            shutdownShimmer()
        }

        teamsBoardAdapter.getRankViewByPosition(binding.teamsBoardViewPager.currentItem).also {
            it.setData(myTeamDataModel, true, true)
            it.showContentForTeamsView()
        }
    }
}
