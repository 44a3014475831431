/*
 * Drives a drill-down board of ranked entities. The TeamsBoardView is built once, and the toolbar
 * title is set from the search-mode flag in argumentBundle. Tapping a driver saves the current
 * title and opens OthersContainerScreenB with trip-history and dashboard bundles. Tapping an OU or
 * submitting a search registers this screen for NewUiMyRankView updates, shows a loader and calls
 * getMyRankViewDataV2. update() then unregisters and turns the outcome into an empty state, search
 * results or a step into the next OU. argumentBundle must be assigned before the first createView,
 * because onViewCreated reads it.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.DAL.newUi.MyRankViewDataModel
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.TeamsBoardArgumentBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle
import com.elrelia.mobile.asimov.utilities.hideSoftKeyboard
import com.elrelia.mobile.asimov.utilities.isKeyboardVisible
import com.elrelia.mobile.asimov.utilities.launchInMillis
import com.elrelia.mobile.asimov.utilities.KeyboardUtil
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType
import com.elrelia.mobile.asimov.views.main.newui.MyRankItemModel
import com.elrelia.mobile.asimov.views.main.newui.TeamsBoardView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TeamsBoardScreen : GRBaseScreen<TeamsBoardView, MainActivity>(), DalUpdatableInterface {


    /**
     * Must be set before the first createView, because onViewCreated reads it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var argumentBundle: TeamsBoardArgumentBundle

    /**
     * Copied from argumentBundle in onViewCreated. It picks the toolbar title and whether onResume
     * hides the X button and opens search.
     */
    private var isSearchMode = false
    /**
     * True from onSearchRequested until the next update(). It decides between search results and a
     * drill-down, and between NoSearchResults and NoDataThisWeek.
     */
    private var isSearchRequested = false
    /**
     * Holds the toolbar title saved before opening a driver's mini dash. createView restores it
     * once and clears it, so an empty value means there is nothing to restore.
     */
    private var currentOuNameUponReturningFromMiniDash = ""

    companion object {
        @JvmField
        var CLASS_TAG = TeamsBoardScreen::class.java.name
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }


    /**
     * Cached so that later createView calls reuse the same view and onViewCreated runs only on the
     * first one.
     */
    private var view: TeamsBoardView? = null

    override fun createView(context: Context): TeamsBoardView {
        if (view == null) {
            view = TeamsBoardView(context = context, insets = hostingActivity?.cachedInsets)
            onViewCreated()
        }
        // Applies only on the first createView after coming back from a driver screen, because the
        // saved title is cleared right after it is restored.
        if (currentOuNameUponReturningFromMiniDash.isNotEmpty()) {
            hostingActivity?.topToolbarTitle = currentOuNameUponReturningFromMiniDash
            currentOuNameUponReturningFromMiniDash = ""
        }
        return view!!
    }

    /**
     * Cancels every pending newUiDal call and removes all of this screen's Dal registrations, so
     * no late update() reaches a screen that is being left.
     */
    private fun cancelRequestData() {
        Dal.getInstance().newUiDal.cancelAllNetworkCalls()
        Dal.getInstance().unregister(this)
    }

    private fun onViewCreated() {
        isSearchMode = argumentBundle.isSearchMode
        hostingActivity?.apply {
            // Search mode shows the leaderboard title and normal mode shows the teams title; both
            // strings come from resources.
            topToolbarTitle = if (isSearchMode) {
                hostingActivity?.getString(R.string.leaderboard_capital)
            } else {
                hostingActivity?.getString(R.string.teams_capital)
            }
        }
        view?.setupViewPager(argumentBundle.ous, isSearchMode)
        view?.setupSearchView(isSearchMode)
    }

    override fun onResume(context: Context?) {
        super.onResume(context)
        hostingActivity?.updateToolBarsByScreen(
            ScreensType.TeamsBoard,
            object : SimpleTopToolBarListener() {

                override fun onBackArrowPressed() {
                    AnalyticsAgent.getInstance()
                        .reportEvent("Dash_MyRank_Leaderboard_tap_back")
                    // Requests are cancelled before the view handles back, so a drill-down
                    // response cannot arrive after navigation.
                    cancelRequestData()
                    view?.onBackPressed()
                    return
                }

                override fun onCloseNewUiButtonPressed() {
                    // Hide soft keyboard if showing
                    if (view?.isKeyboardVisible() == true) {
                        view?.let { hideSoftKeyboard(it) }
                    }

                    // The keyboard hide is requested first. doGoBack and the analytics event run
                    // 250 ms later on the main dispatcher.
                    val immediateScope = CoroutineScope(Dispatchers.Main)
                    launchInMillis(immediateScope, 250) {
                        doGoBack()
                        AnalyticsAgent.getInstance()
                            .reportEvent("Dash_MyRank_Leaderboard_tap_X")
                    }
                }
            }
        )

        // In search mode the close-X is hidden and disabled and the search field is opened on
        // every resume.
        if (isSearchMode) {
            hostingActivity?.hideAndDisableXToCloseNewUi()
            view?.showSearch()
        }
    }

    override fun handleBack(): Boolean {
        // Back is always reported as handled; the view alone decides what back does.
        view?.onBackPressed()
        return true
    }

    fun onMyRankItemClicked(clickedItem: MyRankItemModel) {
        if (clickedItem.isEntityDriver()) {
            // Saved so that createView can put this title back when the user returns from the mini
            // dash.
            currentOuNameUponReturningFromMiniDash = hostingActivity?.getTopToolbarTitle() ?: ""
            KeyboardUtil.hideSoftKeyboard(hostingActivity)
            val tripHistoryBundle = TripHistoryArgumentsBundle(
                clickedItem.entityId,
                clickedItem.name
            )
            val dashboardBundle = DashboardArgumentsBundle(clickedItem)
            val containerBundle = OthersContainerScreenArgumentBundle(
                tripHistoryBundle,
                dashboardBundle,
                argumentBundle.mainDashBoardTimeRange
            )
            // The lookup may return null, in which case no navigation happens.
            val miniDashScreen = hostingActivity?.getScreenByScreenClassTagName(
                OthersContainerScreenB.CLASS_TAG,
                containerBundle
            )
            miniDashScreen?.let {
                hostingActivity?.goTo(miniDashScreen)
            }
        } else if (clickedItem.isEntityOu()) {
            UiUtils.get().hideSoftKeyboard(view)
            view?.collapseAndDisableSearch()
            view?.showLoader()
            // Registration must come before the request so that the response reaches update(),
            // which unregisters after a single callback.
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.NewUiMyRankView, this)
            // For the last-7-days range the shorter overload is used. Any other range passes an
            // empty search term plus the from and to dates of the main dashboard range.
            if (argumentBundle.mainDashBoardTimeRange.isLast7DaysPeriod) {
                Dal.getInstance().newUiDal.getMyRankViewDataV2(
                    clickedItem.entityId,
                    clickedItem.name
                )
            } else {
                Dal.getInstance().newUiDal.getMyRankViewDataV2(
                    clickedItem.entityId,
                    clickedItem.name,
                    "",
                    argumentBundle.mainDashBoardTimeRange.fromDateValueForNetworkCall,
                    argumentBundle.mainDashBoardTimeRange.toDateValueForNetworkCall
                )
            }
            // The title switches to the tapped OU's name straight away, before its data arrives.
            updateTopToolBarTitle(clickedItem.name)
        }
    }

    fun doGoBack() {
        cancelRequestData()
        hostingActivity?.goBack()
    }

    fun onSearchRequested(term: String) {
        // Set before the request so that update() treats the response as search results rather
        // than a drill-down.
        isSearchRequested = true
        view?.showLoader()
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NewUiMyRankView, this)
        if (argumentBundle.mainDashBoardTimeRange.isLast7DaysPeriod) {
            // The search runs inside the current OU from Dal, using the current toolbar title as
            // the OU name. The date range is picked the same way as for an OU tap.
            Dal.getInstance().newUiDal.getMyRankViewDataV2(
                Dal.getInstance().currentOuInfo.ouId,
                hostingActivity?.topToolbarTitle ?: "",
                term
            )
        } else {
            Dal.getInstance().newUiDal.getMyRankViewDataV2(
                Dal.getInstance().currentOuInfo.ouId,
                hostingActivity?.topToolbarTitle ?: "",
                term, argumentBundle.mainDashBoardTimeRange.fromDateValueForNetworkCall,
                argumentBundle.mainDashBoardTimeRange.toDateValueForNetworkCall
            )
        }
    }

    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        // Callbacks are delivered on the UI thread, which update() needs because it changes views
        // directly.
        return DalCallbackReturnMethod.UiThread
    }

    override fun update(dataType: DalDataTypeEnum?, payload: Any?) {
        // Unregistering first means each registration yields exactly one update() call.
        Dal.getInstance().unregister(DalDataTypeEnum.NewUiMyRankView, this)
        if (payload is DalOutcomes) {
            when (payload) {
                DalOutcomes.REQUEST_NETWORK_FAILED -> {
                    view?.onEmptyState(EmptyStateType.NoNetwork)
                }
                DalOutcomes.RESPONSE_EMPTY -> {
                    if (isSearchRequested) {
                        view?.onEmptyState(EmptyStateType.NoSearchResults)
                    } else {
                        view?.onEmptyState(EmptyStateType.NoDataThisWeek)
                    }
                }
                else -> {

                }
            }
        } else {
            // Any payload that is not a DalOutcomes is cast straight to MyRankViewDataModel.
            val myRankViewDataModel = payload as MyRankViewDataModel
            val paginatedListResponse = myRankViewDataModel.data
            // An empty state is shown only when both the paginated response and its list are
            // non-null and the list is empty. This applies to drill-downs too. A null response or
            // null list falls through to the else branch.
            if (paginatedListResponse != null && paginatedListResponse.data != null && paginatedListResponse.data?.isEmpty()!!) {
                view?.onEmptyState(EmptyStateType.NoSearchResults)
            } else {
                if (isSearchRequested) {
                    view?.updateViewWithSearchResults(myRankViewDataModel)
                } else {
                    view?.goToNextOu(myRankViewDataModel, myRankViewDataModel.ouNameForDrillDown)
                }
            }
            // Search is re-enabled only after a data payload, not after a DalOutcomes result.
            view?.enableSearch()
        }
        // Reset after every callback, so the next request is treated as a drill-down unless
        // onSearchRequested sets the flag again.
        isSearchRequested = false
    }

    fun updateTopToolBarTitle(title: String) {
        hostingActivity?.topToolbarTitle = title
    }
}
