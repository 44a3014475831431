/*
 * Runs the live fleet filter screen, which keeps the set of vehicle dashboard states to show, the
 * OU chosen in the tree dialog, and delayed searches over vehicles, drivers and landmarks. Each
 * switch change writes its key to the Configurator and updates the state set under a lock, because
 * Timer threads read that set. Each search call cancels the previous Timer and schedules a new
 * task 300 ms later. That task queries Persistence off the main thread and posts the results
 * through a main-looper Handler. A picked vehicle, driver or landmark becomes a
 * LiveFleetArgumentsBundle set on LiveFleetScreen before the activity goes back. onShow registers
 * with the Dal for OU hierarchy updates, and releaseScreen unregisters, cancels the timers and
 * forwards any chosen sub-OUs.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.enums.AppApiQueryMode
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory
import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle
import com.elrelia.mobile.asimov.utilities.hideSoftKeyboard
import com.elrelia.mobile.asimov.utilities.isKeyboardVisible
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardState
import com.elrelia.mobile.asimov.views.main.LiveFleetFilterView
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class LiveFleetFilterScreen(screenDependencyFactory: ScreenDependencyFactory) :
    GRBaseScreen<LiveFleetFilterView, MainActivity>(), DalUpdatableInterface {

    /**
     * Switch callbacks write this set and search Timer threads read it, so every access
     * synchronizes on the set itself; performSearch reads a copy taken under the lock.
     */
    private val currentSelectedDashboardType: HashSet<LiveMapDashboardState> = HashSet()
    private var ouTreeSelectedName: String? = null
    private var ouTreeSelectedOuId: Int? = null
    /**
     * Sub-OU ids from the tree dialog. They are passed to the vehicle query as a filter, forwarded
     * to LiveFleetScreen on teardown when non-empty, and cleared by resetFilteredSubOus.
     */
    private var ouTreeSelectedOuSubUnits: ArrayList<Int>? = null
    private val persistence: Persistence = screenDependencyFactory.gePersistenceManager()
    /**
     * Main-looper Handler, so results built on Timer threads reach the view on the UI thread.
     */
    private val uiThread: Handler
    /**
     * One Timer per search kind, so each delays on its own. Each non-empty term replaces it,
     * teardown sets it to null, and the ?. calls accept null.
     */
    private var vehicleSearchTimer: Timer? = Timer()
    private var driverSearchTimer: Timer? = Timer()
    private var landmarksSearchTimer: Timer? = Timer()
    private val configurator: Configurator = screenDependencyFactory.getConfigurator()
    private val uiUtils: UiUtils = screenDependencyFactory.getUiUtils()
    private val dal:Dal = screenDependencyFactory.getDal()


    init {
        uiThread = Handler(Looper.getMainLooper())
    }


    override fun createView(context: Context): LiveFleetFilterView {
        return LiveFleetFilterView(context, hostingActivity?.cachedInsets)
    }

    /**
     * Only a non-empty list is forwarded. For example, a selection of [12, 15] becomes a bundle
     * set on the LiveFleetScreen instance fetched by its class tag.
     */
    private fun checkIfOuFilterWasSelected() {
        if (ouTreeSelectedOuSubUnits != null && ouTreeSelectedOuSubUnits!!.isNotEmpty()) {
            val liveFleetArgumentsBundle = LiveFleetArgumentsBundle(ouTreeSelectedOuSubUnits)
            val liveFleetScreen = hostingActivity?.getScreenByScreenClassTagName(
                LiveFleetScreen.CLASS_TAG, liveFleetArgumentsBundle
            ) as LiveFleetScreen
            liveFleetScreen.setArgumentBundle(liveFleetArgumentsBundle)
        }
    }

    /**
     * With no cached tree the switch is disabled, with sub OUs it is enabled, and with an empty
     * list it is disabled. A tree whose subOus is null leaves the switch as it was.
     */
    private fun checkSubUnitSwitchValid() {
        val ouTreeHierarchy = persistence.ouHierarchyTree

        if (ouTreeHierarchy == null) {
            view?.disableSubUnitSwitchSwitch()
            return
        }

        if (ouTreeHierarchy.subOus != null) {
            if (ouTreeHierarchy.subOus.size > 0) {
                view?.enableSubUnitSwitch()
            } else {
                view?.disableSubUnitSwitchSwitch()
            }
        }
    }

    /**
     * Gives false when there is no view, and handleBack returns that value to its caller.
     */
    private fun hideKeyboard(): Boolean {
        return view?.let { hideSoftKeyboard(it) } ?: false
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    /**
     * Seeds the selected dashboard types from the stored visibility switches.
     *
     */
    private fun initCurrentSelectedDashboardTypes() = synchronized(currentSelectedDashboardType) {
        if (isMovingVehiclesSwitchEnabled()) {
            currentSelectedDashboardType.add(LiveMapDashboardState.MovingVehicles)
        }
        if (isParkingVehiclesSwitchEnabled()) {
            currentSelectedDashboardType.add(LiveMapDashboardState.ParkingVehicles)
        }
        if (isNoGpsVehiclesSwitchEnabled()) {
            currentSelectedDashboardType.add(LiveMapDashboardState.NoGpsVehicles)
        }
    }

    /**
     * With the keyboard open, back only hides it and the screen keeps all its state. Otherwise it
     * tears down: DAL registration, timers, the OU selection and the dashboard type set. onHide
     * and onActivityDestroy run the same teardown whether or not the keyboard is open.
     */
    override fun handleBack(): Boolean {
        if (view!!.isKeyboardVisible()) {
            return hideKeyboard()
        } else {
            return releaseScreen()
        }
    }

    /**
     * checkIfOuFilterWasSelected must run before resetFilteredSubOus, or the selection is already
     * null and nothing is forwarded. Timer.cancel does not stop a task that is already running, so
     * that task may still post results. Returns the base class handleBack result.
     */
    private fun releaseScreen(): Boolean {
        dal.unregister(this)
        vehicleSearchTimer?.cancel()
        driverSearchTimer?.cancel()
        landmarksSearchTimer?.cancel()
        vehicleSearchTimer = null
        driverSearchTimer = null
        landmarksSearchTimer = null

        view?.onDestroy()
        checkIfOuFilterWasSelected()
        resetFilteredSubOus()
        synchronized(currentSelectedDashboardType) { currentSelectedDashboardType.clear() }
        return super.handleBack()
    }

    /**
     * These keys are the ones written by the matching switch callbacks, so the set rebuilt in
     * onShow follows the last switch positions.
     */
    private fun isMovingVehiclesSwitchEnabled(): Boolean {
        return configurator.getBoolean("liveMapVisibilityMovingVehicles")
    }

    private fun isNoGpsVehiclesSwitchEnabled(): Boolean {
        return configurator.getBoolean("liveMapVisibilityNoGpsVehicles")
    }

    private fun isParkingVehiclesSwitchEnabled(): Boolean {
        return configurator.getBoolean("liveMapVisibilityParkingVehicles")
    }

    /**
     * Reads the stored sub-unit and vehicle-mode switch states; this class never writes either
     * key.
     */
    fun isSubUnitSwitchEnabled(): Boolean {
        return configurator.getBoolean("liveMapFilterSubUnitSwitch")
    }

    fun isVehicleModeSwitchEnabled(): Boolean {
        return configurator.getBoolean("liveMapFilterVehicleModeSwitch")
    }

    override fun onActivityDestroy() {
        this.releaseScreen()
    }

    /**
     * handleBack runs first: with the keyboard open it only hides it, otherwise it tears the
     * screen down. The picked vehicleId becomes the id of an OuEntity in a QuickLocator bundle,
     * which is set on LiveFleetScreen before going back.
     */
    fun onDriverPickedInSearch(pickedLiveVehicleResponse: LiveVehicleResponse) {
        handleBack()
        val vehicleId = pickedLiveVehicleResponse.vehicleId
        val vehicleOwner = OuEntity()
        vehicleOwner.id = vehicleId
        val liveFleetArgumentsBundle = LiveFleetArgumentsBundle(1, UserType.QuickLocator, vehicleOwner)
        val liveFleetScreen = hostingActivity?.getScreenByScreenClassTagName(
            LiveFleetScreen.CLASS_TAG,
            liveFleetArgumentsBundle
        ) as LiveFleetScreen
        liveFleetScreen.setArgumentBundle(liveFleetArgumentsBundle)
        hostingActivity?.goBack()
    }

    /**
     * Typing "a", "ab", "abc" within 300 ms cancels the first two tasks, so only "abc" is
     * searched. A null or empty term cancels the pending task and hides the list.
     */
    fun onDriverSearch(term: String?) {
        if (term == null || term.isEmpty()) {
            driverSearchTimer?.cancel()
            view?.hideDriverResultList()
            return
        }

        driverSearchTimer?.cancel()

        driverSearchTimer = Timer()
        driverSearchTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread and sets the query mode to Driver just before the
                // query; vehicle searches set Vehicle the same way.
                AppApiQueryMode.setMode(AppApiQueryMode.Driver)
                performSearch(term, true) { setDriverSearchDataInView(it) }
            }
        }, 300L)
    }

    /**
     * Called on a Timer thread. The copy taken under the lock lets switch changes go on during the
     * query without touching the set being read. Only onComplete is posted to the main thread.
     */
    private fun performSearch(
        term: String,
        isDriverMode: Boolean, onComplete: (List<LiveVehicleResponse>) -> Unit
    ) {
        val dashboardTypes = synchronized(currentSelectedDashboardType) {
            HashSet(currentSelectedDashboardType)
        }
        val results = persistence.getLiveVehiclesByTypeAndSearchTermAndSubOus(
            dashboardTypes,
            term,
            isDriverMode,
            ouTreeSelectedOuSubUnits
        )
        uiThread.post {
            onComplete(results)
        }
    }

    /**
     * Hiding runs the same teardown as a back press with the keyboard closed.
     */
    override fun onHide(context: Context) {
        this.releaseScreen()
    }

    /**
     * Unlike vehicle and driver picks, this does not call handleBack before building the bundle.
     */
    fun onLandmarkPickedInSearch(landmarkToDraw: Landmark) {
        val liveFleetArgumentsBundle = LiveFleetArgumentsBundle(landmarkToDraw)
        val liveFleetScreen = hostingActivity?.getScreenByScreenClassTagName(
            LiveFleetScreen.CLASS_TAG,
            liveFleetArgumentsBundle
        ) as LiveFleetScreen
        liveFleetScreen.setArgumentBundle(liveFleetArgumentsBundle)
        hostingActivity?.goBack()
    }

    /**
     * Uses the same 300 ms cancel-and-reschedule pattern as the other searches. The landmark query
     * takes the Dal's current OU id and ignores the dashboard types and sub-OU selection.
     */
    fun onLandmarksSearch(term: String) {
        if (term.isNotEmpty() && term.length > 0) {
            landmarksSearchTimer?.cancel()

            landmarksSearchTimer = Timer()
            landmarksSearchTimer?.schedule(object : TimerTask() {
                override fun run() {
                    performLandmarkSearch(term = term)
                }
            }, 300L)
        } else {
            landmarksSearchTimer?.cancel()
            view?.hideLandMarksResultList()
            return
        }
    }

    /**
     * Both the Persistence query and the Dal OU lookup run on the Timer thread; only the view
     * update is posted.
     */
    private fun performLandmarkSearch(term: String) {
        val searchTermResults = persistence.getLandmarksBySearchTerm(
            term,
            dal.currentOuInfo.ouId
        )
        uiThread.post {
            view?.setLandmarksSearchData(searchTermResults)
        }
    }

    /**
     * Stores the switch value and then updates the set, so a search scheduled afterwards uses the
     * new state. The parking and no-GPS handlers below follow the same steps.
     */
    fun onMovingVehicleSwitchChanged(isChecked: Boolean) {
        this.configurator.updateConfigurationAndSyncToDB(
            "liveMapVisibilityMovingVehicles",
            isChecked
        )
        synchronized(currentSelectedDashboardType) {
            if (isChecked) {
                currentSelectedDashboardType.add(LiveMapDashboardState.MovingVehicles)
            } else {
                currentSelectedDashboardType.remove(LiveMapDashboardState.MovingVehicles)
            }
        }
    }

    fun onNoGpsVehicleSwitchChanged(isChecked: Boolean) {
        this.configurator.updateConfigurationAndSyncToDB(
            "liveMapVisibilityNoGpsVehicles",
            isChecked
        )
        synchronized(currentSelectedDashboardType) {
            if (isChecked) {
                currentSelectedDashboardType.add(LiveMapDashboardState.NoGpsVehicles)
            } else {
                currentSelectedDashboardType.remove(LiveMapDashboardState.NoGpsVehicles)
            }
        }
    }

    /**
     * All three fields are overwritten, nulls included. The label changes only for a non-null
     * name, so a null name leaves the previous label on screen.
     */
    fun onOuSelectedInOuTrees( ouTreeSelectedName:String?,
                               ouTreeSelectedOuId:Int?,
                               ouTreeSelectedOuSubUnits:ArrayList<Int>?) {
        this.ouTreeSelectedName = ouTreeSelectedName
        this.ouTreeSelectedOuId = ouTreeSelectedOuId
        this.ouTreeSelectedOuSubUnits = ouTreeSelectedOuSubUnits
        this.view?.let { ouTreeSelectedName?.let { name-> it.setSelectedOuName(name) } }
    }

    fun onParkingVehicleSwitchChanged(isChecked: Boolean) {
        this.configurator.updateConfigurationAndSyncToDB(
            "liveMapVisibilityParkingVehicles",
            isChecked
        )
        synchronized(currentSelectedDashboardType) {
            if (isChecked) {
                currentSelectedDashboardType.add(LiveMapDashboardState.ParkingVehicles)
            } else {
                currentSelectedDashboardType.remove(LiveMapDashboardState.ParkingVehicles)
            }
        }
    }

    /**
     * If handleBack returns false from the toolbar back arrow, the activity navigates back itself.
     */
    override fun onShow(context: Context) {
        hostingActivity?.updateToolBarsByScreen(ScreensType.LiveFleetFilter,
            object : SimpleTopToolBarListener() {
                override fun onBackArrowPressed() {
                    if (!handleBack()) {
                        hostingActivity?.goBack()
                    }
                }
            })
        // Pairs with dal.unregister in releaseScreen. Because onShow runs on every show, the
        // registration is renewed after each teardown.
        this.dal.registerForUpdates(DalDataTypeEnum.OuHierarchy, this)
        view?.onShow()
        this.checkSubUnitSwitchValid()
        // The teardown cleared the set, so it is rebuilt from the stored switches on every show. The
        // HashSet ignores repeated adds.
        this.initCurrentSelectedDashboardTypes()
    }

    /**
     * Passes the cached tree as it is, which may be null.
     */
    fun onSubUnitClicked(): Unit? {
        return view?.showOuTreeDialog(persistence.ouHierarchyTree)
    }

    /**
     * Turning the switch off drops the selection, so later searches and teardown no longer use it.
     */
    fun onSubUnitSwitchClicked(isChecked: Boolean) {
        if (!isChecked) {
            resetFilteredSubOus()
        }
        view?.toggleSubUnitView(isChecked)
    }

    fun onVehicleModeSwitchClicked(isChecked: Boolean): Unit? {
        return view?.toggleVehicleModeView(isChecked)
    }

    /**
     * Same steps as onDriverPickedInSearch: teardown through handleBack, then a QuickLocator
     * bundle keyed by vehicleId.
     */
    fun onVehiclePickedInSearch(pickedLiveVehicleResponse: LiveVehicleResponse) {
        handleBack()
        val vehicleId = pickedLiveVehicleResponse.vehicleId
        val vehicleOwner = OuEntity()
        vehicleOwner.id = vehicleId
        val liveFleetArgumentsBundle = LiveFleetArgumentsBundle(1, UserType.QuickLocator, vehicleOwner)
        val liveFleetScreen = hostingActivity?.getScreenByScreenClassTagName(
            LiveFleetScreen.CLASS_TAG,
            liveFleetArgumentsBundle
        ) as LiveFleetScreen
        liveFleetScreen.setArgumentBundle(liveFleetArgumentsBundle)
        hostingActivity?.goBack()
    }

    /**
     * Clears the name, id and sub-unit list together, so no partial selection remains.
     */
    private fun resetFilteredSubOus() {
        ouTreeSelectedName = null
        ouTreeSelectedOuId = null
        ouTreeSelectedOuSubUnits = null
    }

    /**
     * Same 300 ms cancel-and-reschedule as driver search, but the query runs in Vehicle mode with
     * isDriverMode false.
     */
    fun onVehiclesSearch(term: String) {
        if (term.isNotEmpty() && term.length > 0) {
            vehicleSearchTimer?.cancel()

            vehicleSearchTimer = Timer()
            vehicleSearchTimer?.schedule(object : TimerTask() {
                override fun run() {
                    AppApiQueryMode.setMode(AppApiQueryMode.Vehicle)
                    performSearch(term, false) { setVehicleSearchDataInView(it) }
                }
            }, 300L)
        } else {
            vehicleSearchTimer?.cancel()
            view?.hideVehicleResultList()
            return
        }
    }

    /**
     * The Dal calls update() on the UI thread, so update() touches the view directly without
     * posting.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    /**
     * hostingActivity must be set when this is called, because the !! throws if it is null.
     */
    fun setupSwitchColors(vararg switches: SwitchCompat?) {
        uiUtils.setupSwitchColors(hostingActivity!!, *switches)
    }

    /**
     * Enables the sub unit switch only when the updated OU hierarchy has sub units.
     *
     */
    override fun update(dataTypeEnum: DalDataTypeEnum?, dataResult: Any?) {
        if (dataTypeEnum == DalDataTypeEnum.OuHierarchy) {
            if (dataResult is OuHierarchyResponse) {
                if (dataResult.subOus != null && dataResult.subOus.isNotEmpty()) {
                    view?.enableSubUnitSwitch()
                } else {
                    view?.disableSubUnitSwitchSwitch()
                }
            }
        }
    }

    /**
     * Returns null when no view is attached, so results posted after teardown are dropped.
     */
    private fun setVehicleSearchDataInView(list: List<LiveVehicleResponse>): Unit? {
        return view?.setVehicleSearchData(list)
    }

    private fun setDriverSearchDataInView(list: List<LiveVehicleResponse>): Unit? {
        return view?.setDriverSearchData(list)
    }

    /**
     * The fully qualified class name, returned by getClassTag.
     */
    companion object {
        @JvmField
        val CLASS_TAG: String =
            LiveFleetFilterScreen::class.java.name
    }
}
