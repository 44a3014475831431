/*
 * Implements the live map dashboard as a custom ConstraintLayout. It shows three counter buttons
 * (moving, no-GPS and parking vehicles), a driver/vehicle tab row, a search field and a result
 * list, and the last three slide in and out with view animations. A counter tap goes to
 * handleClick, which chains the animations through their end callbacks: first the tab row, then
 * the search field. Typing is debounced by a Timer into performSearch, which queries Persistence
 * and drives the result list. Shared AtomicBoolean flags record which parts are expanded and which
 * are mid-animation, and each show or hide method checks them before acting. The host sets a
 * listener, calls onShow when the view appears, and calls onBackPressed or onDestroy when leaving.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.databinding.LiveMapDashboardBinding
import com.elrelia.mobile.asimov.enums.AppApiQueryMode
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.animation.NullableAnimatorListenerAdapter
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.hideSoftKeyboard
import com.elrelia.mobile.asimov.utilities.showSoftKeyboard
import com.elrelia.mobile.asimov.views.cutomeVIews.SimpleDividerItemDecoration
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardState.MovingVehicles
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardState.NoGpsVehicles
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardState.None
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardState.ParkingVehicles
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardState.Visibility
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view keeps its own UI state (the selected dashboard type and the expansion flags) and
 * reports user choices only through ILiveMapDashboardListener.
 */
class LiveMapDashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :  ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflates live_map_dashboard with attachToRoot true, so the layout's views become children of
     * this ConstraintLayout and the binding is bound to that inflated tree.
     */
    private val binding = LiveMapDashboardBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.live_map_dashboard
            , this
            , true
        )
    )

    /**
     * Animation length in milliseconds for the search field and the result list. The tab row uses
     * this value minus 50, which is 70 ms.
     */
    private val ANIMATION_DURATION = 120L

    /**
     * Null until setListener is called; every call goes through ?., so events before then are
     * dropped.
     */
    private var listener: ILiveMapDashboardListener? = null

    private var visibilityAlertDialog: AlertDialog? = null

    /**
     * The expanded flags become true only in an animation's end callback and false only in a hide
     * animation's end callback. While a part is sliding, its flag still shows the old state.
     */
    private val isSearchExpanded = AtomicBoolean()
    private val isResultListExpanded = AtomicBoolean()
    private val isSearchContextExpanded = AtomicBoolean()

    /**
     * The counter type whose search is open, or None. fullCollapseIfNeeded resets it to None
     * before the hide animations end, and performSearch passes it to the query.
     */
    private var currentSelectedDashboardType: LiveMapDashboardState = None
    private val uiUtils: UiUtils = UiUtils.get()
    private val configurator: Configurator = Configurator.get()

    /**
     * Each in-progress flag is claimed with compareAndSet(false, true) before an animation starts
     * and cleared in its end callback. A show or hide request that arrives while the same view is
     * animating is ignored, together with its callback.
     */
    private val isSearchViewAnimationInProgress = AtomicBoolean()
    private val isSearchContextViewAnimationInProgress = AtomicBoolean()
    private val isResultListViewAnimationInProgress = AtomicBoolean()

    /**
     * Holds the debounce Timer for typed searches. Each keystroke replaces it, and onBackPressed
     * cancels it and sets it to null.
     */
    private var timer: Timer? = Timer()
    /**
     * Main-thread handler. TimerTask callbacks run on the Timer's own thread, so UI work from them
     * is posted here.
     */
    private val uiThread: Handler = Handler(Looper.getMainLooper())
    private val searchAdapter = LiveMapDashboardAdapter()
    private val persistence = Persistence.get()
    /**
     * Row height in dp. The "no results" list is 1 row (56 dp) and the full list is 4 rows (56 × 4
     * = 224 dp).
     */
    private val singleViewRowHeightInDp = 56
    private val searchResultNoResultHeight = singleViewRowHeightInDp
    private val searchResultFullHeight = singleViewRowHeightInDp * 4
    private val searchContextAnimationHeight = singleViewRowHeightInDp
    /**
     * The search field slides by 56 dp for driver-only users and by 112 dp otherwise. This matches
     * animationOffset on the next line, which the result list uses for its slide.
     */
    private val searchViewAnimationHeight = if (isUserDriverOnly()) singleViewRowHeightInDp else singleViewRowHeightInDp * 2
    val animationOffset = if (isUserDriverOnly()) 56 else 112
    /**
     * Passed unchanged into every search query and cleared to null by onBackPressed.
     */
    var filteredOus: List<Int>? = null

    private lateinit var tabsSelectedListener: TabLayout.OnTabSelectedListener

    init {
        // Skips listeners and setup in the layout editor preview, where Configurator, Persistence
        // and Dal data are not used.
        if (!isInEditMode) {
            binding.movingVehicles.setOnClickListener(object : SingleTapOnClickListener() {
                override fun onSingleClick(v: View) {
                    // Tapping a counter restores its full opacity and stores its visibility
                    // setting as true before the search opens. So tapping a category dimmed by the
                    // visibility popup turns it back on.
                    v.enableButton()
                    configurator.updateConfigurationAndSyncToDB("liveMapVisibilityMovingVehicles", true)
                    handleClick(MovingVehicles)
                }
            })
            binding.gpsNaVehicles.setOnClickListener(object : SingleTapOnClickListener() {
                override fun onSingleClick(v: View) {
                    v.enableButton()
                    configurator.updateConfigurationAndSyncToDB("liveMapVisibilityNoGpsVehicles", true)
                    handleClick(NoGpsVehicles)
                }
            })
            binding.parkingVehicles.setOnClickListener(object : SingleTapOnClickListener() {
                override fun onSingleClick(v: View) {
                    v.enableButton()
                    configurator.updateConfigurationAndSyncToDB("liveMapVisibilityParkingVehicles", true)
                    handleClick(ParkingVehicles)
                }
            })

            // Kept in a field so setupSearchContextTabs can add it and onBackPressed can remove
            // the same instance.
            tabsSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Maps the tab index to a query mode and makes it the global mode, which
                    // performSearch later reads through isInDriverApiQueryMode.
                    val newAppApiQueryMode = AppApiQueryMode.getEnumType(tab!!.position)
                    AppApiQueryMode.setMode(newAppApiQueryMode)

                    // A hint id of 0 means the type has no hint (None has none), so the current
                    // hint is left as is. Resource lookup failures are logged to file only instead
                    // of being thrown.
                    currentSelectedDashboardType.hintAccordingToSearchContext.takeIf { it != 0 }?.let { hintId ->
                        try {
                            binding.searchEditText.hint = context.getString(hintId)
                        } catch (e: Exception) {
                            Logger.log(
                                "LiveMapDashboardView",
                                "Failed to set hint in Quick Search edit text with exception: ${e.message}",
                                Logger.FILE_ONLY
                            )
                        }
                    }

                    // Reruns the search with the new mode over the current text. With empty text
                    // this only hides the result list.
                    performSearch()

                    // Reports one analytics event per mode and counter type pair. When no counter
                    // is selected (None), no event is sent.
                    when (newAppApiQueryMode) {
                        AppApiQueryMode.Vehicle -> {
                            when (currentSelectedDashboardType) {
                                MovingVehicles -> AnalyticsAgent.getInstance().reportEvent("LiveMap_Moving_Vehicle_tap")
                                NoGpsVehicles -> AnalyticsAgent.getInstance().reportEvent("LiveMap_GPSUnavailable_Vehicle_tap")
                                ParkingVehicles -> AnalyticsAgent.getInstance().reportEvent("LiveMap_Parking_Vehicle_tap")
                                else -> {}
                            }
                        }
                        AppApiQueryMode.Driver -> {
                            when (currentSelectedDashboardType) {
                                MovingVehicles -> AnalyticsAgent.getInstance().reportEvent("LiveMap_Moving_Driver_tap")
                                NoGpsVehicles -> AnalyticsAgent.getInstance().reportEvent("LiveMap_GPSUnavailable_Driver_tap")
                                ParkingVehicles -> AnalyticsAgent.getInstance().reportEvent("LiveMap_Parking_Driver_tap")
                                else -> {}
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            }

            setupSearchList()
            setupButtons()
            setupSearchContextTabs()
        }
    }

    /**
     * A null driverInfo counts as not driver-only.
     */
    private fun isUserDriverOnly() = Dal.getInstance().driverInfo?.isDriverOnly == true

    /**
     * Disabled and enabled differ only in alpha (0.4 against 1). Clicks still reach the button
     * either way.
     */
    private fun View.disableButton() {
        alpha = 0.4f
    }

    private fun View.enableButton() {
        alpha = 1f
    }

    /**
     * Collapses the expanded elements, if any. [auxAnimationListener] is called after the search view is
     * hidden, or right away if the search view was not expanded.
     * Function returns [Boolean] value: `true`, if collapsing was needed and was performed, and `false`
     * if no elements were expanded.
     */
    private fun fullCollapseIfNeeded(auxAnimationListener: (() -> Unit)? = null): Boolean {
        // Computed before any hide starts, because the hide methods flip the flags only at
        // animation end. This value is the return value.
        val isCollapsingNeeded = isResultListExpanded.get() || isSearchExpanded.get() || isSearchContextExpanded.get()

        if (isResultListExpanded.get()) hideResultList()
        if (isSearchContextExpanded.get()) hideSearchContext()
        if (isSearchExpanded.get()) hideSearch(auxAnimationListener)

        // Cleared right away, so a tap that comes during the collapse animation is treated as a
        // fresh selection.
        currentSelectedDashboardType = None

        // If the search field is expanded, hideSearch got the callback and runs it at its
        // animation end. Otherwise the callback runs here immediately, since the flag is still
        // true while the search hides.
        if (!isCollapsingNeeded || !isSearchExpanded.get()) {
            auxAnimationListener?.invoke()
        }

        return isCollapsingNeeded
    }

    private fun handleClick(dashboardType: LiveMapDashboardState) {
        // All indicators are cleared first. Only the paths that reach setButtonIndicator at the
        // end show one again.
        resetButtonsIndicator()
        // The toolbar visibility action closes everything first and opens the popup only after the
        // search field has finished hiding.
        if (dashboardType == Visibility) {
            hideKeyboard()
            fullCollapseIfNeeded {
                showVisibilityPopup()
            }
            return
        }

        if (currentSelectedDashboardType != None && dashboardType != currentSelectedDashboardType) {
            // User clicked on a different button from the one active in search mode.
            when(dashboardType) {
                // Switching counters while searching hides the list, then the search field, then
                // reopens the search with the new hint. The tab row stays open, and hideResultList
                // runs its callback at once if the list was not open.
                MovingVehicles, NoGpsVehicles, ParkingVehicles -> {
                    hideResultList {
                        hideSearch {
                            val hint = context.getString(dashboardType.hintAccordingToSearchContext)
                            showSearch(hint)
                        }
                    }
                    listener?.onVisibilityFilterUpdate()
                }
                else -> {}
            }
        } else {
            // Tapping the active counter again, or any counter while the search is still open,
            // toggles the dashboard closed. The early return leaves every indicator hidden and the
            // type already reset to None.
            if (isSearchExpanded.get()) {
                fullCollapseIfNeeded()
                hideKeyboard()
                return
            } else {
                val hintId = dashboardType.hintAccordingToSearchContext
                // A hint id of 0 means no hint, so an empty string is used instead of a resource
                // lookup.
                val hint = if (hintId == 0) {
                    ""
                } else {
                    context.getString(hintId)
                }

                // Opens the tab row first. Its end callback then slides in the search field, so
                // the two animate one after the other. If the tab row is already open, the
                // callback runs at once with a null animation.
                showDriverVehicleSearchContextButtons(
                    auxAnimationListener = object : NullableAnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showSearch(hint)
                        }
                    }
                )
                listener?.onVisibilityFilterUpdate()
            }
        }
        setButtonIndicator(dashboardType)
        currentSelectedDashboardType = dashboardType
    }

    /**
     * Hides the soft keyboard using the root view.
     */
    private fun hideKeyboard() = hideSoftKeyboard(rootView)

    private fun hideResultList(auxAnimationListener: (() -> Unit)? = null) {
        if (!isResultListExpanded.get()) {
            auxAnimationListener?.invoke()
            return
        }

        // Slides the list up by its height plus animationOffset. This is the reverse of
        // showResultList's yBy, and because yBy is relative the two must stay paired or the list
        // drifts.
        if (isResultListViewAnimationInProgress.compareAndSet(false, true)) {
            binding.recyclerView.animate().setListener( object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Elevation drops to 0 when hiding starts and returns to 8 dp when showing
                        // ends, so the list casts no shadow while it slides.
                        binding.recyclerView.elevation = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isResultListViewAnimationInProgress.set(false)
                        isResultListExpanded.set(false)

                        auxAnimationListener?.invoke()
                    }
                }
            ).yBy(-(binding.recyclerView.height + uiUtils.convertDpToPx(ctx = context, dp = animationOffset)).toFloat())
            .setDuration(ANIMATION_DURATION)
        }
    }

    private fun hideSearch(auxAnimationListener: (() -> Unit)? = null) {
        if (!isSearchExpanded.get()) {
            auxAnimationListener?.invoke()
            return
        }

        if (isSearchViewAnimationInProgress.compareAndSet(false, true)) {
            binding.searchContainer.animate()
                .setInterpolator(LinearInterpolator())
                .setListener( object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isSearchViewAnimationInProgress.set(false)
                        // The container is set to GONE only after it finishes sliding up, so it
                        // stays visible during the animation.
                        binding.searchContainer.visibility = View.GONE
                        isSearchExpanded.set(false)

                        auxAnimationListener?.invoke()
                    }
                })
                .yBy(UiUtils.get().convertDpToPx(context, -searchViewAnimationHeight).toFloat())
                .setDuration(ANIMATION_DURATION)

            // Clearing the text fires the text watcher with an empty Editable, which hides the
            // result list as well.
            binding.searchEditText.text.clear()
        }
    }

    /**
     * Uses NullableAnimatorListenerAdapter because the callback gets null when there was no
     * animation to run. Unlike the other hide methods it is public and takes an adapter rather
     * than a lambda.
     */
    fun hideSearchContext(auxAnimationListener: NullableAnimatorListenerAdapter? = null) {
        if (!isSearchContextExpanded.get()) {
            auxAnimationListener?.onAnimationEnd(null)
            return
        }

        if (isSearchContextViewAnimationInProgress.compareAndSet(false, true)) {
            with(binding) {
                driverVehicleTabs.container.animate().setListener( object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.driverVehicleTabs.container.visibility = View.GONE
                        isSearchContextViewAnimationInProgress.set(false)
                        isSearchContextExpanded.set(false)

                        auxAnimationListener?.onAnimationEnd(animation)
                    }
                }
                ).yBy( UiUtils.get().convertDpToPx(context, -searchContextAnimationHeight).toFloat() )
                .setDuration(ANIMATION_DURATION)
            }
        }
    }

    /**
     * Searches the live vehicles of the selected dashboard type by the text in the search field, and posts
     * the result list update to the main thread using the [uiThread] handler.
     */
    internal fun performSearch() {
        // Empty text never reaches the database. It only closes the result list.
        val searchText = binding.searchEditText.text.toString()
        if (searchText.isEmpty()) {
            hideResultList()
            return
        }

        // The query runs synchronously, filtered by the selected counter type, the current driver
        // or vehicle mode and filteredOus.
        val vehicleSearchResults = persistence.getLiveVehiclesByTypeAndSearchTerm(currentSelectedDashboardType, searchText, AppApiQueryMode.isInDriverApiQueryMode(), filteredOus)

        // The query runs on the caller's thread, the main thread; the Timer posts its call there.
        // The list changes are posted to the main looper.
        uiThread.post {

            // There are four cases, decided by whether the new results and the adapter's current
            // data are empty. Empty after non-empty: the list shrinks to 56 dp, hides, then shows
            // with the empty view. Empty after empty: it shrinks and updates in place. Non-empty
            // after non-empty: data is swapped with no resize. Non-empty after empty: it grows to
            // 224 dp, hides, then reappears.
            if (vehicleSearchResults.isEmpty()) {

                // The adapter still holds the previous search's results at this point.
                val isEmptyResults = searchAdapter.data.isEmpty()
                if (!isEmptyResults) {
                    // Wrap list to no results size
                    uiUtils.setViewHeight(
                        view = binding.recyclerView,
                        heightInPixels = uiUtils.convertDpToPx(context, searchResultNoResultHeight)
                    )

                    // Start animation sequence, on end, will update UI list and re-animate
                    hideResultList {
                        searchAdapter.setNewData(vehicleSearchResults)
                        showResultList()
                    }

                } else {
                    // Wrap list to no results size
                    uiUtils.setViewHeight(
                        view = binding.recyclerView,
                        heightInPixels = uiUtils.convertDpToPx(context, searchResultNoResultHeight)
                    )

                    // showResultList returns at once if the list is already open, so here only the
                    // data changes.
                    searchAdapter.setNewData(vehicleSearchResults)
                    showResultList()
                }
            } else {

                val isEmptyResults = searchAdapter.data.isEmpty()
                if (!isEmptyResults) {
                    // Both the old and new results are non-empty, so the list keeps its current
                    // height and position and only its data is replaced.
                    searchAdapter.setNewData(vehicleSearchResults)
                    showResultList()

                } else {
                    // Set list to full results size
                    uiUtils.setViewHeight(
                        view = binding.recyclerView,
                        heightInPixels = uiUtils.convertDpToPx(context, searchResultFullHeight)
                    )

                    // Start animation sequence, on end, will update UI list and re-animate
                    hideResultList {
                        searchAdapter.setNewData(vehicleSearchResults)
                        showResultList()
                    }
                }
            }
        }
    }

    private fun resetButtonsIndicator() {
        binding.movingVehiclesIndicator.visibility = View.GONE
        binding.parkingVehiclesIndicator.visibility = View.GONE
        binding.noGpsVehiclesIndicator.visibility = View.GONE
    }

    /**
     * Types other than the three counters, such as None and Visibility, show no indicator.
     */
    private fun setButtonIndicator(dashboardType: LiveMapDashboardState) {
        when(dashboardType){
            MovingVehicles -> binding.movingVehiclesIndicator.visibility = View.VISIBLE
            NoGpsVehicles -> binding.noGpsVehiclesIndicator.visibility = View.VISIBLE
            ParkingVehicles -> binding.parkingVehiclesIndicator.visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * Sets up the tabs within the search context menu.
     */
    private fun setupSearchContextTabs() {
        // Driver-only users are forced into Vehicle mode before the tab is chosen.
        if(isUserDriverOnly()) {
            AppApiQueryMode.setMode(AppApiQueryMode.Vehicle)
        }
        // The tab is selected before tabsSelectedListener is added. On the call from init, this
        // first selection therefore does not trigger a search or an analytics event.
        binding.driverVehicleTabs.searchContextTabs.let { searchContextTabs ->
            searchContextTabs.getTabAt(AppApiQueryMode.getCurrentApQueryModeOrdinal())?.select()
            searchContextTabs.addOnTabSelectedListener(tabsSelectedListener)
        }
    }



    private fun setupSearchList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SimpleDividerItemDecoration(context))
        // The empty view is inflated without a parent and shown by the adapter when its data is
        // empty, as after a search with no results.
        searchAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.live_map_dashboard_search_item_empty_view, null))

        // The list is collapsed first, and the host is told about the tapped item only after the
        // search field has hidden. The item is cast to LiveVehicleResponse, the type the listener
        // expects.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            fullCollapseIfNeeded {
                hideKeyboard()
                listener?.onItemClickedInSearch(adapter.getItem(position) as LiveVehicleResponse)
            }
        }

        binding.recyclerView.adapter = searchAdapter
    }

    private fun setupSwitchColors(context: Context, vararg switch: SwitchCompat?) {
        uiUtils.setupSwitchColors(context, *switch)
    }

    /**
     * For driver-only users the tab row is set to GONE when the animation starts, but the
     * animation still runs and marks the context expanded. This keeps the search field's open
     * sequence the same for every user.
     */
    private fun showDriverVehicleSearchContextButtons(auxAnimationListener: NullableAnimatorListenerAdapter? = null) {
        if (isSearchContextExpanded.get()) {
            auxAnimationListener?.onAnimationEnd(null)
            return
        }

        if (isSearchContextViewAnimationInProgress.compareAndSet(false, true)) {
            with(binding) {
                driverVehicleTabs.container.animate().setInterpolator(LinearInterpolator())
                    .setListener( object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (isUserDriverOnly()) {
                                binding.driverVehicleTabs.container.visibility = View.GONE
                            } else {
                                binding.driverVehicleTabs.container.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            isSearchContextViewAnimationInProgress.set(false)
                            isSearchContextExpanded.set(true)

                            auxAnimationListener?.onAnimationEnd(animation)
                        }
                    }
                ).yBy( UiUtils.get().convertDpToPx(context, searchContextAnimationHeight).toFloat() )
            }
            .setDuration(ANIMATION_DURATION - 50)
        }
    }

    private fun showKeyboard() {
        showSoftKeyboard(binding.searchEditText)
    }

    /**
     * Called repeatedly by performSearch. When the list is already expanded it only passes a null
     * animation to the callback.
     */
    private fun showResultList(auxAnimationListener: NullableAnimatorListenerAdapter? = null) {
        if (isResultListExpanded.get()) {
            auxAnimationListener?.onAnimationEnd(null)
            return
        }

        if (isResultListViewAnimationInProgress.compareAndSet(false, true)) {
            binding.recyclerView.animate().setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isResultListExpanded.set(true)
                    isResultListViewAnimationInProgress.set(false)

                    binding.recyclerView.elevation = uiUtils.convertDpToPx(context, 8).toFloat()

                    auxAnimationListener?.onAnimationEnd(animation)
                }
            }
            ).yBy(binding.recyclerView.height + uiUtils.convertDpToPx(ctx = context, dp = animationOffset).toFloat())
            .setDuration(ANIMATION_DURATION)
        }
    }

    /**
     * The hint is set when the field opens. A text watcher and an editor action listener are
     * attached each time the field actually starts to open.
     */
    private fun showSearch(hint: String, auxAnimationListener: NullableAnimatorListenerAdapter? = null) {
        if (isSearchExpanded.get()) {
            auxAnimationListener?.onAnimationEnd(null)
            return
        }

        if (isSearchViewAnimationInProgress.compareAndSet(false, true)) {

            binding.searchEditText.let {
                it.hint = hint
                it.requestFocus()
                it.addTextChangedListener(object : SimpleOnTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the text hides the list right away, without waiting for a
                        // debounce.
                        if (s == null || s.isEmpty()) {
                            hideResultList()
                            return
                        }

                        // Debounce: each change cancels the pending Timer and schedules a new one
                        // 300 ms ahead. If "abc" is typed with gaps under 300 ms, only one search
                        // runs, for "abc". The Timer thread posts the search to the main thread.
                        timer?.cancel()
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                uiThread.post { performSearch() }
                            }
                        }, 300)
                    }
                })
                // The keyboard's search action skips the debounce and searches at once. Returning
                // true consumes the action, and other actions return false.
                it.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch()
                        return@OnEditorActionListener true
                    }
                    return@OnEditorActionListener false
                })
            }

            binding.searchContainer.animate().setListener( object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The container becomes visible when sliding starts, since hideSearch left it
                    // GONE.
                    binding.searchContainer.visibility = View.VISIBLE
                    // Request focus on editText before animation starts
                    binding.searchEditText.requestFocus()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Show SoftKeyboard after animation finished.
                    showKeyboard()

                    // The flags are updated only after the keyboard request, at the end of the
                    // slide.
                    isSearchViewAnimationInProgress.set(false)
                    isSearchExpanded.set(true)

                    auxAnimationListener?.onAnimationEnd(animation)
                }
            })
                .yBy(UiUtils.get().convertDpToPx(context, searchViewAnimationHeight).toFloat())
                .setDuration(ANIMATION_DURATION)
        }
    }

    private fun showVisibilityPopup() {
        val dialog = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(
            R.layout.live_map_dashboard_visiblity_popup
            , null
        )

        // The popup layout must contain these five ids, because !! throws if any one is missing.
        val movingVehicleSwitch = view.findViewById<SwitchCompat>(R.id.movingVehicleSwitch)!!
        val noGpsVehicleSwitch = view.findViewById<SwitchCompat>(R.id.noGpsVehicleSwitch)!!
        val parkingVehicleSwitch = view.findViewById<SwitchCompat>(R.id.parkingVehicleSwitch)!!

        val cancelButton = view.findViewById<TextView>(R.id.cancelButton)!!
        val applyButton = view.findViewById<TextView>(R.id.applyButton)!!

        // Cancel only closes the dialog. Switch changes are already stored, and the counter
        // buttons are refreshed only by Apply or the next onShow.
        cancelButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                visibilityAlertDialog?.dismissIfShown()
            }
        })

        applyButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                // Apply re-reads the stored flags into the button alphas, clears the indicators
                // and notifies the host to refilter the map.
                setupButtons()
                listener?.onVisibilityFilterUpdate()
                visibilityAlertDialog?.dismissIfShown()
            }
        })


        // The switches are initialized from the stored flags before their listeners are attached,
        // so this setup writes nothing back.
        movingVehicleSwitch.isChecked = configurator.getBoolean("liveMapVisibilityMovingVehicles")
        noGpsVehicleSwitch.isChecked = configurator.getBoolean("liveMapVisibilityNoGpsVehicles")
        parkingVehicleSwitch.isChecked = configurator.getBoolean("liveMapVisibilityParkingVehicles")

        // Each toggle is written to Configurator and synced to the database immediately.
        movingVehicleSwitch.setOnCheckedChangeListener { _, isChecked ->
            configurator.updateConfigurationAndSyncToDB("liveMapVisibilityMovingVehicles", isChecked)
        }
        noGpsVehicleSwitch.setOnCheckedChangeListener { _, isChecked ->
            configurator.updateConfigurationAndSyncToDB("liveMapVisibilityNoGpsVehicles", isChecked)
        }
        parkingVehicleSwitch.setOnCheckedChangeListener { _, isChecked ->
            configurator.updateConfigurationAndSyncToDB("liveMapVisibilityParkingVehicles", isChecked)
        }

        setupSwitchColors(context, movingVehicleSwitch, noGpsVehicleSwitch, parkingVehicleSwitch)

        dialog.setView(view)
        visibilityAlertDialog = dialog.create()

        // The popup closes on an outside touch or on back. The show listener colors the dialog's
        // positive and negative buttons, and the ?. calls skip any that are absent.
        with(visibilityAlertDialog) {
            this?.setCanceledOnTouchOutside(true)
            this?.setCancelable(true)
            this?.setOnShowListener {
                visibilityAlertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.live_map_dash_visibility_popup_positive_btn))
                visibilityAlertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, R.color.live_map_dash_visibility_popup_negative_btn))
            }
        }


        visibilityAlertDialog?.show()
    }

    /**
     * Removes the tabs listener, cancels the pending search, dismisses the visibility popup and collapses
     * the expanded elements.
     */
    fun onBackPressed(){
        // Detaching the tab listener stops later tab changes from starting searches.
        // setupSearchContextTabs, run again by onShow, adds it back.
        binding.driverVehicleTabs.searchContextTabs.removeOnTabSelectedListener(tabsSelectedListener)
        filteredOus = null
        timer?.cancel()
        // Set to null so no pending search survives. The next keystroke creates a new Timer.
        timer = null
        hideKeyboard()
        visibilityAlertDialog?.dismissIfShown()
        // Collapses all open parts and resets the selected type to None, with no callback.
        fullCollapseIfNeeded()
    }

    /**
     * Destruction does the same cleanup as leaving the screen.
     */
    fun onDestroy() {
        onBackPressed()
    }

    /**
     * Call this from fragment onShow() so actions will happen on every onShow
     */
    fun onShow() {
        // Reapplies the stored visibility flags to the buttons and reselects the tab for the
        // current query mode.
        setupButtons()
        setupSearchContextTabs()
    }

    /**
     * Routes the toolbar icon through handleClick with Visibility, which collapses the dashboard
     * and then opens the popup.
     */
    fun onVisibilityIconPressedInToolbar() {
        handleClick(Visibility)
    }

    /**
     * The counts are shown as the button labels.
     */
    fun setCounters(data: LiveMapDashboardData) {
        binding.movingVehicles.text = data.movingVehicles.toString()
        binding.gpsNaVehicles.text = data.noGpsVehicles.toString()
        binding.parkingVehicles.text = data.parkingVehicles.toString()
    }

    /**
     * @param listener
     * Set listener to notify when user made a choice to filtered or searched results
     */
    fun setListener(listener: ILiveMapDashboardListener) {
        this.listener = listener
    }

    /**
     * Reads all three stored visibility flags and sets full opacity for visible categories and 0.4
     * for hidden ones. It then hides every indicator.
     */
    fun setupButtons() {
        if (configurator.getBoolean("liveMapVisibilityMovingVehicles")) {
            binding.movingVehicles.enableButton()
        } else {
            binding.movingVehicles.disableButton()
        }
        if (configurator.getBoolean("liveMapVisibilityNoGpsVehicles")) {
            binding.gpsNaVehicles.enableButton()
        } else {
            binding.gpsNaVehicles.disableButton()
        }
        if (configurator.getBoolean("liveMapVisibilityParkingVehicles")) {
            binding.parkingVehicles.enableButton()
        } else {
            binding.parkingVehicles.disableButton()
        }
        resetButtonsIndicator()
    }

}
