/*
 * Runs the new-UI dashboard screen. It builds a paged dashboard whose pages and section buttons
 * depend on the user type read from dal.driverInfo, asks for safety-score data for the chosen date
 * range and renders the results when Dal calls back. On each resume it refreshes the toolbar, the
 * section buttons and the selected page. For each data type it registers this screen with Dal
 * before asking newUiDal for it, and update sends every delivery through the section-button
 * handler and the center-content handler. The selected date range is shared state: onViewCreated
 * seeds it with the last seven days, the calendar picker replaces it, and every pull checks
 * whether it is still the seven-day preset to choose between period and explicit-date requests.
 * createView must run before onResume, since that range is lateinit.
 */
package com.elrelia.mobile.asimov.screens.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.DAL.newUi.MyRankViewDataModel
import com.elrelia.mobile.asimov.DAL.newUi.MyScoreViewDataModel
import com.elrelia.mobile.asimov.DAL.newUi.MyTeamViewDataModel
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.DashboardSectionInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.enums.ScreensType
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager
import com.elrelia.mobile.asimov.managers.CriticalConditionsPopupManager
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle
import com.elrelia.mobile.asimov.utilities.DeepLinkRouter
import com.elrelia.mobile.asimov.utilities.TAG
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.utilities.lastSevenDays
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import com.elrelia.mobile.asimov.views.main.LocalUserDashboardViewB
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType
import com.elrelia.mobile.asimov.views.main.newui.MyRankItemModel
import com.elrelia.mobile.asimov.views.main.newui.MyRankView
import com.elrelia.mobile.asimov.views.main.newui.MySafetyScoreView
import com.elrelia.mobile.asimov.views.main.newui.MyTeamView
import com.elrelia.mobile.asimov.views.main.newui.SectionButtonViewVisibilityType
import com.elrelia.sdk.drive.Drive
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements DalUpdatableInterface so Dal can push results into update. Registrations are made per
 * data type, and only the NotificationsUpdate one is removed in onActivityDestroy.
 */
class LocalUserDashboardScreenB :
    GRBaseScreen<LocalUserDashboardViewB, MainActivity>(),
    DalUpdatableInterface {

    // region Constants
    companion object {
        @JvmField
        var CLASS_TAG: String = LocalUserDashboardScreenB::class.java.name
    }
    // endregion Constants


    // region Deps
    lateinit var selectedDashboardDateRange : SelectedDashboardDateRange
    /**
     * Singletons fetched once at construction. Dal is both the data source and the callback
     * registry this screen subscribes to.
     */
    private val dal: Dal = Dal.getInstance()
    private val configurator: Configurator = Configurator.get()
    private val driveSdk = Drive
    private val analytics = AnalyticsAgent.getInstance()
    private val deepLinkRouter = DeepLinkRouter.getInstance()
    // endregion Deps


    // region Members
    private var view: LocalUserDashboardViewB? = null
    /**
     * Kept so onActivityDestroy can dismiss a dialog still on screen and drop the reference.
     * offDutyDialog holds whichever two-button dialog showTwoButtonsDialog showed last, not only
     * the off-duty one.
     */
    private var noWhatsappAccountDialog: Dialog? = null
    private var offDutyDialog: Dialog? = null
    /**
     * Dates of the range last applied through the calendar picker. They are passed back to the
     * picker on each open so it starts on the current choice. The field starts as the seven days
     * ending at construction time.
     */
    private var currentlyAppliedDateRangeList: List<Date> = lastSevenDays(Date())
    private var lastUpdateTimeStamp: Long = 0
    // endregion Members


    // region Callbacks
    private var onMyRankItemClicked : MyRankView.OnMyRankViewActions =
        object : MyRankView.OnMyRankViewActions {
            // Packs the tapped rank row and the current date range into the argument bundles for
            // the Others container. It then asks the host for that screen by class tag and
            // navigates to it. Nothing happens if there is no host or the host returns no screen.
            override fun onMyRankItemClicked(itemClicked: MyRankItemModel) {

                // Build the bundles intended for the Others container screen
                val tripHistoryArgumentsBundle =
                    TripHistoryArgumentsBundle(itemClicked.entityId, itemClicked.name)
                val dashboardArgumentsBundle =
                    DashboardArgumentsBundle(itemClicked)
                val othersArgumentsBundle =
                    OthersContainerScreenArgumentBundle(
                        tripHistoryArgumentsBundle,
                        dashboardArgumentsBundle,
                        selectedDashboardDateRange
                    )

                var screenByScreenClassTagName = hostingActivity?.getScreenByScreenClassTagName(
                    OthersContainerScreenB.CLASS_TAG,
                    othersArgumentsBundle,
                )

                if (screenByScreenClassTagName != null) {
                    hostingActivity?.goTo(screenByScreenClassTagName)
                }

            }

            // Lets the rank view read the range held by this screen. It reads the lateinit
            // property, so it is only valid after onViewCreated has set it.
            override fun getSelectedDateRange() = selectedDashboardDateRange
        }
    // endregion Callbacks



    // region Screen's core methods
    override fun createView(context: Context): LocalUserDashboardViewB {

        // The view is built once and cached. Later calls return the same instance, so
        // onViewCreated and its one-time setup run only on the first call.
        if (view == null) {
            view = LocalUserDashboardViewB(context)
            onViewCreated()
        }

        return view!!
    }

    /**
     * One-time setup after the view exists: it seeds the date range, then builds the pages, then
     * sets up the section buttons, manual-trip and duty controls.
     */
    private fun onViewCreated() {

        // Factory clean state of date selector. Set to last 7 days
        val lastSevenDays = lastSevenDays(Date())
        // Falls back to the application context when no host activity is attached. The label text,
        // however, falls back to an empty string in that case.
        val context = (hostingActivity ?: Application.getContextFromApplicationClass())!!
        val last7DaysText = hostingActivity?.getString(R.string.date_header_last_seven_days) ?: ""
        // The bounds come from min and max of a fresh seven-day list. The list passed last is
        // currentlyAppliedDateRangeList, which is also a seven-day list until the picker changes
        // it.
        selectedDashboardDateRange = SelectedDashboardDateRange(
            context,
            last7DaysText,
            lastSevenDays.min(),
            lastSevenDays.max(),
            currentlyAppliedDateRangeList
        )
        // Writes the range label into the calendar button. view is already assigned by createView,
        // so the call is not skipped.
        onDateRangeSelected(selectedDashboardDateRange)

        // Pages must exist before any pull runs, because the pull methods look at the currently
        // selected page to decide what to fetch.
        setupDashboardContent()
        setupSectionButtons()
        setupManualStartTripVisibility()
        setupDutyModeButton()
        // Silent mode follows the silentModeAddon configuration flag alone.
        view?.toggleSilentMode(checkSilentModeNeeded())
    }

    override fun onShow(context: Context) {
        super.onShow(context)
    }

    /**
     * Only the NotificationsUpdate subscription is dropped here. Subscriptions for the score types
     * stay until their handlers unregister them or onUiSwitchedBackToOldUi removes all of them.
     */
    override fun onActivityDestroy() {
        dal.unregister(DalDataTypeEnum.NotificationsUpdate, this)

        noWhatsappAccountDialog?.dismissIfShown()
        noWhatsappAccountDialog = null

        offDutyDialog?.dismissIfShown()
        offDutyDialog = null
    }

    /**
     * Each resume refreshes all data for the current range and reads the duty state from
     * Configurator. It also lets the host check its popups and duty drawer, and subscribes to
     * NotificationsUpdate so manual-trip visibility follows later notifications. Resume relies on
     * selectedDashboardDateRange being set, so createView must have run first.
     */
    override fun onResume(context: Context) {
        super.onResume(context)

        setupTopToolbar()
        pullDataForSectionButtons()

        // dutyUiState is stored as an integer and mapped back with MobileDutyStateEnum.valueOf.
        // The same read appears in setupDutyModeButton and onManualTripStartTapped.
        val currentDutyMode = MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState"))
        updateDutyModeButtonState(currentDutyMode)

        hostingActivity?.checkNewDrivingScreenCPopupNeeded()
        hostingActivity?.criticalConditionsPopupManager?.checkShouldInform()
        hostingActivity?.checkShouldShowDutyModeDrawer()

        // subscribe to new notifications update from dal
        dal.registerForUpdates(DalDataTypeEnum.NotificationsUpdate, this)
        view?.onResume()

    }

    override fun handleBack(): Boolean {

        // Each back press closes one overlay and consumes the event, in this order: calendar
        // picker, then time picker, then duty drawer. Only when none is open does it fall through
        // to the base handling, which is also used when there is no host.
        hostingActivity?.let {

            // Ensure there's no time picker or date picker layers in the way
            if (it.isCalendarPickerModalViewShown) {
                it.hideCalendarPickerModal()
                return true
            }

            if (it.isTimePickerModalViewShown) {
                it.hideTimePickerModal()
                return true
            }

            // Ensure there's no duty state drawer open
            if (it.isDutyStatusBottomViewShown) {
                it.toggleDutyStateBottomView(false)
                return true
            }

            return super.handleBack()
        } ?: return super.handleBack()
    }

    override fun getClassTag(): String = CLASS_TAG
    // endregion Screen's core methods


    // region Dashboard logic

    private fun handleCenterContent(ddte: DalDataTypeEnum?, returnObject: Any?) {

        // Handles responses for the three dashboard pages. A DalOutcomes value means no data:
        // network failure shows the no-network empty state, an empty response shows the no-data
        // state, and any other outcome is ignored. After an outcome the registration is kept, so a
        // later delivery of that type is still handled. Only a real model unregisters before
        // rendering.
        when (ddte) {

            DalDataTypeEnum.NewUiMyTeamView -> {

                if (returnObject is DalOutcomes) {

                    when (returnObject) {
                        DalOutcomes.REQUEST_NETWORK_FAILED -> view?.getCurrentSelectedScreen()?.onEmptyState(
                            EmptyStateType.NoNetwork
                        )
                        DalOutcomes.RESPONSE_EMPTY -> view?.getCurrentSelectedScreen()?.onEmptyState(
                            EmptyStateType.NoDataThisWeek)
                        else -> {
                        }
                    }

                } else {
                    // A delivery that is neither an outcome nor the expected model makes the cast
                    // below throw. update catches that and shows the server-error state on the
                    // current page.
                    dal.unregister(DalDataTypeEnum.NewUiMyTeamView, this)
                    view?.setMyTeamViewContentData(returnObject as MyTeamViewDataModel)
                }

            }

            DalDataTypeEnum.NewUiMyScoreView -> {

                if (returnObject is DalOutcomes) {

                    when (returnObject) {
                        DalOutcomes.REQUEST_NETWORK_FAILED -> view?.getCurrentSelectedScreen()?.onEmptyState(
                            EmptyStateType.NoNetwork
                        )
                        DalOutcomes.RESPONSE_EMPTY -> view?.getCurrentSelectedScreen()?.onEmptyState(
                            EmptyStateType.NoDataThisWeek)
                        else -> {
                        }
                    }

                } else {
                    dal.unregister(DalDataTypeEnum.NewUiMyScoreView, this)
                    val returnModel = returnObject as MyScoreViewDataModel

                    // Content is shown only when the category event counts hold at least one
                    // entry. A null eventDistribution or map makes dailyData null, and both null
                    // and false lead to the no-data state. For example, a model with an empty
                    // category map renders as no data even though the request succeeded.
                    val dailyData = returnModel.eventDistribution?.categoryEventsCount?.isNotEmpty()

                    if (dailyData == true) {
                        view?.setMyScoreViewContentData(returnModel)
                    } else {
                        view?.getCurrentSelectedScreen()?.onEmptyState(
                            EmptyStateType.NoDataThisWeek
                        )
                    }

                }

            }
            DalDataTypeEnum.NewUiMyRankView -> {

                if (returnObject is DalOutcomes) {

                    when (returnObject) {
                        DalOutcomes.REQUEST_NETWORK_FAILED -> view?.getCurrentSelectedScreen()?.onEmptyState(
                            EmptyStateType.NoNetwork
                        )
                        DalOutcomes.RESPONSE_EMPTY -> view?.getCurrentSelectedScreen()?.onEmptyState(
                            EmptyStateType.NoDataThisWeek)
                        else -> {
                        }
                    }

                } else {
                    dal.unregister(DalDataTypeEnum.NewUiMyRankView, this)
                    view?.setMyRankViewContentData(returnObject as MyRankViewDataModel)
                }

            }

            else -> {
                //no-op
            }
        }

    }

    /**
     * Handles the summary data behind the section buttons. A SafetyScore response fills both the
     * score and rank buttons, and a SafetyScoreFleet response fills the team button. Unlike the
     * page handler, each type is unregistered before the result is examined, so one registration
     * yields one handled delivery. Any DalOutcomes value turns the affected buttons into their
     * error state.
     */
    private fun handleSectionButtons(dalDataTypeEnum: DalDataTypeEnum?, returnObject: Any?) {

        when (dalDataTypeEnum) {

            DalDataTypeEnum.SafetyScore -> {
                // Regardless of the result, unregister from this data type
                dal.unregister(DalDataTypeEnum.SafetyScore, this)
                if (returnObject is DalOutcomes) {
                    view?.setMyRankError()
                    view?.setMyScoreError()
                    return
                }

                val safetyScoreResponse: SafetyScoreResponse = returnObject as SafetyScoreResponse

                view?.setMyScoreSectionButtonData(safetyScoreResponse)
                view?.setMyRankSectionButtonData(safetyScoreResponse)


            }
            DalDataTypeEnum.SafetyScoreFleet -> {
                // Regardless of the result, unregister from this data type
                dal.unregister(DalDataTypeEnum.SafetyScoreFleet, this)
                if (returnObject is DalOutcomes) {
                    view?.setMyTeamError()
                    return
                }

                val safetyScoreResponse: SafetyScoreResponse = returnObject as SafetyScoreResponse

                view?.setMyTeamSectionButtonData(safetyScoreResponse)
            }
            else -> {
                //no-op
            }
        }

    }

    /**
     * Entitled only for a driver who is not flagged isV5User and whose configuration does not set
     * hideManualStartTripButton. With no driverInfo the Elvis yields false. The inner return exits
     * the function directly from the let block.
     */
    private fun isUserEvenEntitledToManualTripButton(): Boolean {
        return dal.driverInfo?.let {
            return it.isDriver && !it.isV5User
                    && !configurator.getBoolean("hideManualStartTripButton")
        } ?: false
    }

    /**
     * True only when the duty state is passenger, isBleUser is set and beaconDemoModeEnabled is
     * not. The demo flag alone turns the result back to false.
     */
    private fun isBeaconOnlyAndPassengerMode(): Boolean {
        return MobileDutyStateEnum.isCurrentUserPassengerMode()
                && Configurator.get().getBoolean("isBleUser")
                && !Configurator.get().getBoolean("beaconDemoModeEnabled")
    }

    private fun isValidToRequestNewData(): Boolean {

        if (System.currentTimeMillis() - lastUpdateTimeStamp > TimeUnit.MINUTES.toMillis(10)) {
            lastUpdateTimeStamp = System.currentTimeMillis()
            return true
        }

        return false
    }

    /**
     * Only the calendar button text changes here. Callers that need new data reload it themselves.
     */
    private fun onDateRangeSelected(selectedDashboardDateRange: SelectedDashboardDateRange) {
        view?.setCalendarButtonText(selectedDashboardDateRange.textForDashboard)
    }

    private fun checkSilentModeNeeded(): Boolean {
        return Configurator.get().getBoolean("silentModeAddon")
    }

    /**
     * When only the on-duty state exists, the button is hidden for every user type. Otherwise
     * drivers and manager-drivers see it only when isOnOffDutyAddonEnabled is set and isV5User is
     * false, and managers and quick-locator users never see it. Other user types, or a missing
     * driverInfo, make no visibility call.
     */
    private fun setupDutyModeButton() {

        if (DutyStateElementsResponse.isOnlyOnDutyAvailable()) {
            view?.toggleDutyModeButtonVisibility(false)
            return
        }

        val driverInfo = dal.driverInfo
        val isV5User = driverInfo?.isV5User ?: false
        when(driverInfo?.getUserType()) {

            UserType.NotInitialized -> {
                view?.toggleDutyModeButtonVisibility(false)
            }
            UserType.Driver,
                UserType.ManagerDriver -> {
                    if (Configurator.get().getBoolean("isOnOffDutyAddonEnabled") && !isV5User) {
                        view?.toggleDutyModeButtonVisibility(true)
                        val dutyMode = MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState"))
                        updateDutyModeButtonState(dutyMode)
                    } else {
                        view?.toggleDutyModeButtonVisibility(false)
                    }
                }

            UserType.Manager,
                UserType.QuickLocator -> view?.toggleDutyModeButtonVisibility(false)

            else -> {
                // no-op
            }
        }

    }

    /**
     * Entitlement and the blocking conditions are passed separately. Critical conditions from the
     * database, the off-duty state or beacon-only passenger mode each set the second flag. update
     * calls this again on each NotificationsUpdate.
     */
    private fun setupManualStartTripVisibility() {
        val isUserEvenEntitledToButton = isUserEvenEntitledToManualTripButton()

        val areThereCriticalConditionsForVisibility =
            CriticalConditionsDBManager.getInstance().areThereCriticalConditionsForManualTripVisibility()
                    || MobileDutyStateEnum.isCurrentUserOffDuty() || isBeaconOnlyAndPassengerMode()

        view?.toggleManualStartTrip(isUserEvenEntitledToButton, areThereCriticalConditionsForVisibility)
    }

    /**
     * Configures the section-button row by user type. A missing driverInfo and the remaining user
     * types return without making any view call.
     */
    private fun setupSectionButtons() {

        when (dal.driverInfo?.getUserType()) {

            null -> {
                return
            }

            UserType.Driver -> {
                setupSectionButtonsDriver()
            }
            UserType.ManagerDriver -> {
                setupSectionButtonsDriverManager()
            }
            UserType.Manager -> {
                setupSectionButtonsManager()
            }
            UserType.Contractor,
                UserType.AccountManager,
                UserType.Engineer,
                UserType.QuickLocator,
                UserType.NotInitialized -> {
                return
            }
        }

    }

    /**
     * Drivers get only the score and rank buttons. The team button and its label are hidden, and
     * setHideEyelashes and hideTriangle are applied as well.
     */
    private fun setupSectionButtonsDriver() {

        view?.setSectionButtonsAccordingToUserType(SectionButtonViewVisibilityType.Driver)
        view?.setMyTeamVisibility(View.GONE)
        view?.setMyScoreVisibility(View.VISIBLE, false, SectionButtonViewVisibilityType.Driver)
        view?.setMyRankVisibility(View.VISIBLE, SectionButtonViewVisibilityType.Driver)
        view?.setHideEyelashes()
        view?.hideMyTeamLabel()
        view?.hideTriangle()
    }

    private fun setupSectionButtonsDriverManager() {

        view?.setSectionButtonsAccordingToUserType(SectionButtonViewVisibilityType.DriverManager)
        view?.setMyTeamVisibility(View.VISIBLE)
        view?.setMyScoreVisibility(View.VISIBLE, false, SectionButtonViewVisibilityType.DriverManager)
        view?.setMyRankVisibility(View.VISIBLE, SectionButtonViewVisibilityType.DriverManager)
    }
    
    /**
     * Differs from the driver-manager setup only in the visibility type and the true passed to
     * setMyScoreVisibility.
     */
    private fun setupSectionButtonsManager() {

        view?.setSectionButtonsAccordingToUserType(SectionButtonViewVisibilityType.Manager)
        view?.setMyTeamVisibility(View.VISIBLE)
        view?.setMyScoreVisibility(View.VISIBLE, true, SectionButtonViewVisibilityType.Manager)
        view?.setMyRankVisibility(View.VISIBLE, SectionButtonViewVisibilityType.Manager)

    }

    /**
     * Builds the pager pages by user type. A driver gets only the score page, a manager-driver
     * gets team, score and rank, and every other type gets team and rank, including NotInitialized
     * from a missing driverInfo. Each rank page gets onMyRankItemClicked so row taps open the
     * Others screen.
     */
    private fun setupDashboardContent() {

        val userType: UserType = dal.driverInfo?.getUserType() ?: UserType.NotInitialized

        val dashSectionViews: List<DashboardSectionInterface> =
            when (userType) {
                UserType.Driver -> {
                    val mySafetyScoreView = MySafetyScoreView(activity)
                    mySafetyScoreView.setupByUserType(dal.driverInfo)
                    listOf(mySafetyScoreView)

                }
                UserType.ManagerDriver -> {
                    val mySafetyScoreViewDrivingManager = MySafetyScoreView(activity)
                    mySafetyScoreViewDrivingManager.setupByUserType(dal.driverInfo)

                    val myRankViewDrivingManager = MyRankView(activity)
                    myRankViewDrivingManager.myRankViewActions = onMyRankItemClicked

                    listOf(MyTeamView(activity), mySafetyScoreViewDrivingManager, myRankViewDrivingManager)
                }
                else -> {
                    val myRankView = MyRankView(activity)
                    myRankView.myRankViewActions = onMyRankItemClicked
                    listOf(MyTeamView(activity), myRankView)
                }
            }

        // The driving manager opens on the safety score page
        val defaultSelectedPage: Int
        // Index 1 is the score page in the manager-driver list. Every other list opens on index 0,
        // which is the score page for drivers and the team page otherwise.
        if (userType == UserType.ManagerDriver) {
            defaultSelectedPage = 1
        } else {
            defaultSelectedPage = 0
        }


        view?.setupViewPager(dashSectionViews, defaultSelectedPage)
    }

    /**
     * Dispatches the refresh by user type, with the same early returns as setupSectionButtons.
     * Each branch requests button data and then the data for the currently selected page.
     */
    private fun pullDataForSectionButtons() {

        when (dal.driverInfo?.getUserType()) {

            null -> {
                return
            }

            UserType.Driver -> {
                pullDataForSectionButtonsDriver()
            }
            UserType.ManagerDriver -> {
                pullDataForSectionButtonsDriverManager()
            }
            UserType.Manager -> {
                pullDataForSectionButtonsManager()
            }
            UserType.Contractor,
                UserType.AccountManager,
                UserType.Engineer,
                UserType.QuickLocator,
                UserType.NotInitialized -> {
                return
            }
        }
    }

    /**
     * singleDayOrWeek is true only when the range description equals the last-seven-days string.
     * In that case the period requests are sent with just the id, and any other range sends the
     * from and to network values. With no host activity the string is null, so a non-null
     * description takes the date branch.
     */
    private fun pullDataForSectionButtonsDriver() {

        val singleDayOrWeek = selectedDashboardDateRange.description ==
                hostingActivity?.getString(R.string.date_header_last_seven_days)

        val driverInfo = dal.driverInfo

        // Only an explicit false counts as missing session data; a null driverInfo makes the
        // comparison false and takes the normal branch. Without driver session data the score and
        // rank buttons go straight to error, and only the fleet score for currentOuInfo.ouId is
        // requested.
        if (driverInfo?.driverHasSessionData == false) {

            dal.registerForUpdates(DalDataTypeEnum.SafetyScoreFleet, this)
            view?.setMyScoreError()
            view?.setMyRankError()

            if(singleDayOrWeek) {
                dal.newUiDal.getSafetyScoreForOuByPeriod(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getSafetyScoreForOuByDate(dal.currentOuInfo.ouId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall)
            }

        } else {

            // With session data both buttons show loading, and both the driver score and the fleet
            // score are requested. Each response comes back through handleSectionButtons.
            view?.setMyScoreLoading()
            view?.setMyRankLoading()

            dal.registerForUpdates(DalDataTypeEnum.SafetyScoreFleet, this)
            dal.registerForUpdates(DalDataTypeEnum.SafetyScore, this)

            if(singleDayOrWeek){
                dal.newUiDal.getSafetyScoreForDriverByPeriod(dal.driverUserId)
                dal.newUiDal.getSafetyScoreForOuByPeriod(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getSafetyScoreForDriverByDate(dal.driverUserId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall
                )
                dal.newUiDal.getSafetyScoreForOuByDate(dal.currentOuInfo.ouId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall
                )
            }

        }

        // Page data is requested whichever session branch was taken above.
        pullDataForCenterContentDriver()
    }

    private fun pullDataForSectionButtonsDriverManager() {

        val singleDayOrWeek = selectedDashboardDateRange.description ==
                hostingActivity?.getString(R.string.date_header_last_seven_days)

        val driverInfo = dal.driverInfo

        // Without manager session data all three buttons show errors and no button data is
        // requested. The page pull below still runs and applies its own session checks.
        if (driverInfo?.managerHasSessionData == false) {

            view?.setMyTeamError()
            view?.setMyScoreError()
            view?.setMyRankError()

        } else {

            val driverInfo = dal.driverInfo
            // Mirrors the driver flow. The difference is that the team button always shows
            // loading, because the fleet score is requested in both branches.
            if (driverInfo?.driverHasSessionData == false) {

                dal.registerForUpdates(DalDataTypeEnum.SafetyScoreFleet, this)

                view?.setMyScoreError()
                view?.setMyRankError()
                view?.setMyTeamLoading()

                if (singleDayOrWeek) {
                    dal.newUiDal.getSafetyScoreForOuByPeriod(dal.currentOuInfo.ouId)
                } else {
                    dal.newUiDal.getSafetyScoreForOuByDate(dal.currentOuInfo.ouId,
                        selectedDashboardDateRange.fromDateValueForNetworkCall,
                        selectedDashboardDateRange.toDateValueForNetworkCall)
                }

            } else {
                view?.setMyScoreLoading()
                view?.setMyTeamLoading()
                view?.setMyRankLoading()

                dal.registerForUpdates(DalDataTypeEnum.SafetyScoreFleet, this)
                dal.registerForUpdates(DalDataTypeEnum.SafetyScore, this)
                if (singleDayOrWeek) {
                    dal.newUiDal.getSafetyScoreForDriverByPeriod(dal.driverUserId)
                    dal.newUiDal.getSafetyScoreForOuByPeriod(dal.currentOuInfo.ouId)
                } else {
                    dal.newUiDal.getSafetyScoreForDriverByDate(dal.driverUserId,
                        selectedDashboardDateRange.fromDateValueForNetworkCall,
                        selectedDashboardDateRange.toDateValueForNetworkCall
                    )
                    dal.newUiDal.getSafetyScoreForOuByDate(dal.currentOuInfo.ouId,
                        selectedDashboardDateRange.fromDateValueForNetworkCall,
                        selectedDashboardDateRange.toDateValueForNetworkCall
                    )
                }
            }
        }

        pullDataForCenterContentDriverManager()

    }

    /**
     * Managers have only the team and rank buttons, both fed by the fleet score, so no driver
     * score is requested.
     */
    private fun pullDataForSectionButtonsManager() {

        val singleDayOrWeek = selectedDashboardDateRange.description ==
                hostingActivity?.getString(R.string.date_header_last_seven_days)

        val driverInfo = dal.driverInfo

        if (driverInfo?.managerHasSessionData == false) {

            view?.setMyTeamError()
            view?.setMyRankError()

        } else {

            view?.setMyTeamLoading()
            view?.setMyRankLoading()

            dal.registerForUpdates(DalDataTypeEnum.SafetyScoreFleet, this)

            if (singleDayOrWeek) {
                dal.newUiDal.getSafetyScoreForOuByPeriod(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getSafetyScoreForOuByDate(dal.currentOuInfo.ouId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall
                )
            }
        }

        pullDataForCenterContentManager()

    }

    /**
     * Fetches data for the page currently shown in the pager. Team pages need manager session data
     * and score pages need driver session data; when it is missing, the page shows the no-session
     * empty state and no request is sent. The rank page has no session check and always sends the
     * V2 rank request, with dates only for non-preset ranges.
     */
    private fun pullDataForCenterContentDriver() {

        val singleDayOrWeek = selectedDashboardDateRange.description ==
                hostingActivity?.getString(R.string.date_header_last_seven_days)
        val dashboardScreen = view?.getCurrentSelectedScreen()

        if (dashboardScreen is MyTeamView) {
            val driverInfo = dal.driverInfo
            if(driverInfo?.managerHasSessionData == false) {
                dashboardScreen.onEmptyState(EmptyStateType.NoSessionData)
                return
            }

            // Registration comes before the request, so the response, handled in
            // handleCenterContent, finds this screen subscribed.
            dal.registerForUpdates(DalDataTypeEnum.NewUiMyTeamView, this)
            dashboardScreen.onLoading()

            if(singleDayOrWeek) {
                dal.newUiDal.getMyTeamViewDataForOuPeriod(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getMyTeamViewDataForOuDate(dal.currentOuInfo.ouId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall)
            }

        } else if (dashboardScreen is MySafetyScoreView) {
            val driverInfo = dal.driverInfo
            if(driverInfo?.driverHasSessionData == false) {
                dashboardScreen.onEmptyState(EmptyStateType.NoSessionData)
                return
            }

            dashboardScreen.onLoading()
            dal.registerForUpdates(DalDataTypeEnum.NewUiMyScoreView, this)

            if(singleDayOrWeek) {
                dal.newUiDal.getMyScoreViewDataForDriverPeriod(dal.driverUserId)
            } else {
                dal.newUiDal.getMyScoreViewDataForDriverDate(dal.driverUserId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall)
            }

        } else if (dashboardScreen is MyRankView) {
            dashboardScreen.onLoading()
            dal.registerForUpdates(DalDataTypeEnum.NewUiMyRankView, this)
            if(singleDayOrWeek) {
                dal.newUiDal.getMyRankViewDataV2(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getMyRankViewDataV2(
                    id = dal.currentOuInfo.ouId,
                    safetyStartDate = selectedDashboardDateRange.fromDateValueForNetworkCall,
                    safetyEndDate = selectedDashboardDateRange.toDateValueForNetworkCall)
            }

        }
    }

    /**
     * Same page flow as pullDataForCenterContentDriver. A manager-driver pager holds all three
     * pages, so every branch can apply.
     */
    private fun pullDataForCenterContentDriverManager() {

        val singleDayOrWeek = selectedDashboardDateRange.description ==
                hostingActivity?.getString(R.string.date_header_last_seven_days)
        val dashboardScreen = view?.getCurrentSelectedScreen()

        if (dashboardScreen is MyTeamView) {
            val driverInfo = dal.driverInfo
            if(driverInfo?.managerHasSessionData == false) {
                dashboardScreen.onEmptyState(EmptyStateType.NoSessionData)
                return
            }

            dal.registerForUpdates(DalDataTypeEnum.NewUiMyTeamView, this)
            dashboardScreen.onLoading()

            if(singleDayOrWeek) {
                dal.newUiDal.getMyTeamViewDataForOuPeriod(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getMyTeamViewDataForOuDate(dal.currentOuInfo.ouId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall)
            }

        } else if (dashboardScreen is MySafetyScoreView) {
            val driverInfo = dal.driverInfo
            if(driverInfo?.driverHasSessionData == false) {
                dashboardScreen.onEmptyState(EmptyStateType.NoSessionData)
                return
            }

            dashboardScreen.onLoading()
            dal.registerForUpdates(DalDataTypeEnum.NewUiMyScoreView, this)

            if(singleDayOrWeek) {
                dal.newUiDal.getMyScoreViewDataForDriverPeriod(dal.driverUserId)
            } else {
                dal.newUiDal.getMyScoreViewDataForDriverDate(dal.driverUserId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall)
            }

        } else if (dashboardScreen is MyRankView) {

            dashboardScreen.onLoading()
            dal.registerForUpdates(DalDataTypeEnum.NewUiMyRankView, this)
            if(singleDayOrWeek) {
                dal.newUiDal.getMyRankViewDataV2(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getMyRankViewDataV2(id = dal.currentOuInfo.ouId,
                    safetyStartDate = selectedDashboardDateRange.fromDateValueForNetworkCall,
                    safetyEndDate = selectedDashboardDateRange.toDateValueForNetworkCall)
            }
        }
    }

    /**
     * Manager pagers have no score page, so only the team and rank branches exist. Any other page
     * leads to no request.
     */
    private fun pullDataForCenterContentManager() {

        val singleDayOrWeek = selectedDashboardDateRange.description ==
                hostingActivity?.getString(R.string.date_header_last_seven_days)
        val dashboardScreen = view?.getCurrentSelectedScreen()

        if (dashboardScreen is MyTeamView) {
            val driverInfo = dal.driverInfo
            if(driverInfo?.managerHasSessionData == false) {
                dashboardScreen.onEmptyState(EmptyStateType.NoSessionData)
                return
            }

            dal.registerForUpdates(DalDataTypeEnum.NewUiMyTeamView, this)
            dashboardScreen.onLoading()

            if(singleDayOrWeek) {
                dal.newUiDal.getMyTeamViewDataForOuPeriod(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getMyTeamViewDataForOuDate(dal.currentOuInfo.ouId,
                    selectedDashboardDateRange.fromDateValueForNetworkCall,
                    selectedDashboardDateRange.toDateValueForNetworkCall)
            }

        } else if (dashboardScreen is MyRankView) {

            dashboardScreen.onLoading()
            dal.registerForUpdates(DalDataTypeEnum.NewUiMyRankView, this)
            if(singleDayOrWeek) {
                dal.newUiDal.getMyRankViewDataV2(dal.currentOuInfo.ouId)
            } else {
                dal.newUiDal.getMyRankViewDataV2(id = dal.currentOuInfo.ouId,
                    safetyStartDate = selectedDashboardDateRange.fromDateValueForNetworkCall,
                    safetyEndDate = selectedDashboardDateRange.toDateValueForNetworkCall)
            }
        }
    }

    private fun setLoading() {
        view?.setDataIsLoading()
    }

    /**
     * Tells the host to lay out its toolbars for this screen type, with null as the second
     * argument; runs on each resume.
     */
    private fun setupTopToolbar() {
        hostingActivity?.updateToolBarsByScreen(
            ScreensType.LocalUserDashboardB,
            null
        )
    }

    /**
     * Sets the duty button image for the given state and turns manual start back on. Users not
     * entitled to the manual-trip button have it hidden, and the method returns before the image
     * changes. Off-duty passes true as the second flag, the same flag
     * setupManualStartTripVisibility sets for blocking conditions.
     */
    fun updateDutyModeButtonState(state: MobileDutyStateEnum) {

        if (!isUserEvenEntitledToManualTripButton()) {
            // Override
            view?.toggleManualStartTrip(false, false)
            return
        }

        when(state) {
            MobileDutyStateEnum.Personal -> {
                view?.setDutyModeButtonStateImage(R.drawable.dutymode_personal_selected)
                view?.toggleManualStartTrip(true)
            }
            MobileDutyStateEnum.OnDuty -> {

                // For example, if the duty elements offer neither Personal nor Passenger, on-duty
                // keeps the on-duty image. If either one is offered, the driver image is used.
                if (!DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Personal)&&
                    !DutyStateElementsResponse.isStateElementAvailable(MobileDutyStateEnum.Passenger)) {
                    // If the buttons for any of these is available, then the new duty mode is driver (replaces onduty)
                    view?.setDutyModeButtonStateImage(R.drawable.dutymode_onduty_selected)
                } else {
                    view?.setDutyModeButtonStateImage(R.drawable.dutymode_driver_selected)
                }
                view?.toggleManualStartTrip(true)

            }
            MobileDutyStateEnum.Passenger -> {
                view?.setDutyModeButtonStateImage(R.drawable.dutymode_passenger_selected)
                view?.toggleManualStartTrip(true)
            }
            MobileDutyStateEnum.OffDuty -> {
                view?.setDutyModeButtonStateImage(R.drawable.dutymode_offduty_selected)
                view?.toggleManualStartTrip(true, true)
            }
        }

    }

    private fun doStartTrip() {
        deepLinkRouter.startTrip(null, false)
    }
    // endregion




    // region Trigger funcs
    private fun showTwoButtonsDialog(
        activity: Activity,
        title: String,
        message: String,
        isWarningAlert: Boolean
    ) {

        // Warning alerts use the OK label and other alerts use the go-to-settings label. Both
        // buttons only dismiss the dialog.
        val positiveBtnText = if (isWarningAlert) activity.getString(R.string.ok_uppercase) else activity.getString(R.string.go_to_settings_text)
        val negativeBtnText = activity.getString(R.string.permissions_popup_later)

        // The dialog is stored in offDutyDialog so onActivityDestroy can dismiss it. The trailing
        // arguments pass the warning flag and the warning-triangle drawable to the helper.
        offDutyDialog = AlertDialogHelper.get().getNewUITwoButtonsDialog(activity, title, message, positiveBtnText, negativeBtnText, object: AlertDialogHelper.TwoButtonsDialogClickListener {
            override fun onPositiveClicked(dialog: Dialog) {
                dialog.dismiss()
            }
            override fun onNegativeClicked(dialog: Dialog) {
                dialog.dismiss()
            }
        }, false, false, isWarningAlert, R.drawable.popup_warning_triangle).dialog
        offDutyDialog?.show()
    }
    // endregion Trigger funcs




    // region View callbacks
    fun onUiSwitchedBackToOldUi() {
        // Drops every Dal registration held by this screen, for all data types at once.
        dal.unregister(this)
    }

    /**
     * Selecting any section reruns the full refresh for the user type, which also reloads the
     * current page. The analytics event is reported only after that; also receives the Unit result
     * of the pull.
     */
    fun onMyTeamSectionSelected() = pullDataForSectionButtons().also {
        AnalyticsAgent.getInstance().reportEvent("Dash_Click_MyTeam")
    }

    fun onMyScoreSectionSelected() = pullDataForSectionButtons().also {
        AnalyticsAgent.getInstance().reportEvent("Dash_Click_MyScore")
    }

    fun onMyRankSectionSelected() = pullDataForSectionButtons().also {
        AnalyticsAgent.getInstance().reportEvent("Dash_Click_MyRank")
    }

    fun onMenuDutyModeBtnTapped() {
        hostingActivity?.let { hostingActivity ->
            val showDrawer = !hostingActivity.isDutyStatusBottomViewShown
            hostingActivity.toggleDutyStateBottomView(showDrawer)
            AnalyticsAgent.getInstance().reportEvent("Dash_Click_DutyMode")
        }
    }

    fun onWhatsAppButtonPressed() {
        // Reads the support number from configuration. An empty value is logged to file and stops
        // the method here.
        val supportNumber = configurator.getString("whatsappSupportPhoneNumber")

        if (supportNumber.isEmpty()) {
            FeatureLogger.log(FeatureLoggerType.WhatsApp, TAG, "Phone number is empty. Aborting.", FeatureLogger.FILE_ONLY)
            return
        }

        // Form the uri
        val uri = "https://wa.me/${supportNumber.replace("+", "")}"

        // Try to open WhatsApp
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        // If starting the view intent throws, for example when no app handles the link, the
        // failure is logged. A single-button dialog is shown instead and kept in
        // noWhatsappAccountDialog, so both its button and onActivityDestroy can dismiss it.
        try {
            hostingActivity?.startActivity(intent)
        } catch (e: Exception) {
            FeatureLogger.log(FeatureLoggerType.WhatsApp, TAG, "Exception when trying to launch WhatsApp: ${e.message}", FeatureLogger.FILE_ONLY)
            val title    = hostingActivity?.getString(R.string.whatsapp_no_account_title)
            val message  = hostingActivity?.getString(R.string.whatsapp_no_account_msg)

            val alertDialogHelper = AlertDialogHelper.get()
            hostingActivity?.let {
                val dialog = alertDialogHelper.makeNewUISingleButtonDialog(it, title, message) { dialog ->
                    noWhatsappAccountDialog?.dismiss()
                }
                noWhatsappAccountDialog = dialog
                dialog?.show()
            }
        }
    }

    /**
     * Toggles the calendar picker. On a selection the callback replaces the shared range and the
     * list given to the picker next time. It then updates the label, refreshes all data for the
     * new range and restores the status bar color.
     */
    fun onCalendarPickerButtonPressed() {

        hostingActivity?.let { mainActivity ->
            if (mainActivity.isCalendarPickerModalViewShown) {
                mainActivity.hideCalendarPickerModal()
            } else {

                mainActivity.showCalendarPickerModal(
                    {

                        selectedDashboardDateRange = it
                        currentlyAppliedDateRangeList = it.selectedTimeRangeList
                        onDateRangeSelected(selectedDashboardDateRange)
                        pullDataForSectionButtons()
                        mainActivity.setStatusBarColor(R.color.new_gradient_top_color)
                    },
                    currentlyAppliedDateRangeList
                )
                AnalyticsAgent.getInstance().reportEvent("Dash_Click_DatePicker")
            }
        }

    }

    /**
     * Decides what a manual-start tap does. The duty state and the precondition errors are both
     * read before the decision, though the errors list is used only by the third case.
     */
    fun onManualTripStartTapped() {
        val currentDutyState = MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState"))
        val isDutyStateOffDuty = MobileDutyStateEnum.OffDuty == currentDutyState
        val errors = dal.tripPreconditionErrors()

        val noCriticalConditions =
            !CriticalConditionsDBManager.getInstance().areThereCriticalConditionsForManualTripVisibility()
                    && !isDutyStateOffDuty

        // Cases are checked in order. A trip starts only when there are no critical conditions and
        // the user is not off duty. Off duty then wins over any precondition error. Next, only the
        // first error code is compared with the literal, and later entries are ignored. Anything
        // else defers to CriticalConditionsPopupManager with false. For example, off duty with no
        // critical conditions still shows the off-duty dialog.
        when {
            // No critical conditions
            noCriticalConditions -> {
                // The flag on DriveSdkExternalLogicManager is set before the SDK is told a trip
                // started, and the deep-link router then starts the trip.
                DriveSdkExternalLogicManager.manualStartTripTapped = true
                driveSdk.tripStarted()
                doStartTrip()
                analytics.reportEvent("Dashboard_Manual_tripStart_tap")
            }
            // Duty state offDuty
            isDutyStateOffDuty -> {
                val activity = activity
                val title = activity.getString(R.string.ftue_duty_status_title)
                val message = activity.getString(R.string.currently_in_off_duty_mode)
                showTwoButtonsDialog(activity, title, message, true)
            }
            // GPS Critical condition
            errors.isNotEmpty() && errors[0] == "421" -> {
                val activity = activity
                val title = activity.getString(R.string.gps_fixed_critical_condition_title)
                val message = activity.getString(R.string.gps_fixed_critical_condition_title)
                showTwoButtonsDialog(activity, title, message, true)
            }
            else -> {
                CriticalConditionsPopupManager.checkShouldInform(false)
            }
        }
    }
    // endregion View callbacks


    // region Dal callbacks
    override fun update(ddte: DalDataTypeEnum?, returnObject: Any?) {

        // Each delivery goes through both handlers, and each acts only on its own data types and
        // ignores the rest. NotificationsUpdate, owned by neither handler, only recomputes
        // manual-trip visibility.
        try {
            handleSectionButtons(ddte, returnObject)
            handleCenterContent(ddte, returnObject)

            if (ddte == DalDataTypeEnum.NotificationsUpdate) {
                setupManualStartTripVisibility()
                return
            }

        } catch (e: Exception) {
            // Any exception from the handlers, such as a failed cast on an unexpected object, is
            // logged to file. The current page then shows the server-error state, even when the
            // failure came from a section-button type.
            FeatureLogger.log(FeatureLoggerType.NewUi, TAG,"Exception during dal onUpdate: ${e.message}", FeatureLogger.FILE_ONLY)
            view?.getCurrentSelectedScreen()?.onEmptyState(EmptyStateType.ServerError)
        }
    }

    /**
     * Dal is asked to deliver updates on the UI thread, which is what lets update touch the views
     * directly.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    // endregion Dal callbacks
}
