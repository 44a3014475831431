/*
 * Shows another driver's dashboard inside MainActivity. A caller hands in a
 * DashboardArgumentsBundle, and the view receives it on resume. requestDataForDate puts the view
 * into its loading state, registers with Dal for NewUiMyScoreView and asks newUiDal for that
 * driver's data. The result comes back to update on the UI thread, where failure outcomes become
 * empty states and a data model is shown with the bundle's score.
 */
package com.elrelia.mobile.asimov.screens.main

import android.content.Context
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.DAL.newUi.MyScoreViewDataModel
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import com.elrelia.mobile.asimov.views.main.OtherUserDashboardViewB
import com.elrelia.mobile.asimov.views.main.newui.EmptyStateType
import com.elrelia.mobile.asimov.views.main.newui.MyRankItemModel

class OtherUserDashboardScreenB :
    GRBaseScreen<OtherUserDashboardViewB, MainActivity>(), DalUpdatableInterface {
    companion object {
        @JvmField
        val CLASS_TAG: String = OtherUserDashboardScreenB::class.java.name
    }

    /**
     * Cached so that createView reuses one view per screen instance; the analytics open event is
     * reported only when this field is first filled.
     */
    private var view: OtherUserDashboardViewB? = null

    private val dal: Dal = Dal.getInstance()

    private var selectedDashboardDateRange: SelectedDashboardDateRange? = null

    /**
     * Set through setArgumentBundle; read on each resume and for the score passed to setData.
     */
    private var bundle: DashboardArgumentsBundle? = null

    override fun createView(context: Context): OtherUserDashboardViewB {
        if (view == null) {
            view = OtherUserDashboardViewB(context, hostingActivity?.cachedInsets)
            AnalyticsAgent.getInstance()
                .reportEvent("Dash_MyRank_MiniDash_Open")
        }
        return view ?: OtherUserDashboardViewB(
            context,
            hostingActivity?.cachedInsets
        )
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    override fun handleBack(): Boolean {
        hostingActivity?.goBack()
        return true
    }

    override fun onPause(context: Context) {
        super.onPause(context)
    }

    /**
     * Drops the DAL registration so that no more NewUiMyScoreView updates reach this screen after
     * it is destroyed.
     */
    override fun onDestroy() {
        dal.unregister(DalDataTypeEnum.NewUiMyScoreView, this)
        super.onDestroy()
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        view?.setArgumentsBundle(bundle)
    }


    fun requestDataForDate(
        selectedDashboardDateRange: SelectedDashboardDateRange,
        myRankItemModel: MyRankItemModel?
    ) {
        view?.onLoading()

        this.selectedDashboardDateRange = selectedDashboardDateRange

        // Registers before the fetch so that the response is delivered to update.
        dal.registerForUpdates(
            DalDataTypeEnum.NewUiMyScoreView,
            this@OtherUserDashboardScreenB
        )


        // The branch is chosen by matching the display label against the localized last-seven-days
        // string. That label fetches by period with only the entity id, and any other label sends
        // the from and to network values. With a null myRankItemModel no fetch is made, and the
        // loading state stays.
        when (selectedDashboardDateRange.textForDashboard) {
            hostingActivity?.getString(R.string.date_header_last_seven_days) -> {
                dal.newUiDal.let { dal ->
                    myRankItemModel?.let {
                        dal.getOtherDriverDashboardDataByPeriod(it.entityId)
                    }
                }
            }

            else -> {
                dal.newUiDal.let { dal ->
                    myRankItemModel?.let {
                        dal.getOtherDriverDashboardDataByDate(
                            it.entityId,
                            selectedDashboardDateRange.fromDateValueForNetworkCall,
                            selectedDashboardDateRange.toDateValueForNetworkCall
                        )
                    }
                }
            }
        }
    }


    /**
     * Only NewUiMyScoreView is handled. A network failure maps to the NoNetwork empty state and an
     * empty response maps to NoDataThisWeek, and both keep the registration; other outcomes do
     * nothing.
     */
    override fun update(dataType: DalDataTypeEnum?, value: Any?) {
        if (dataType == DalDataTypeEnum.NewUiMyScoreView) {
            if (value is DalOutcomes) {
                when (value) {
                    DalOutcomes.REQUEST_NETWORK_FAILED -> {
                        view?.onEmptyState(EmptyStateType.NoNetwork)
                        return
                    }
                    DalOutcomes.RESPONSE_EMPTY -> {
                        view?.onEmptyState(EmptyStateType.NoDataThisWeek)
                        return
                    }
                    else -> {

                    }
                }
            } else {
                //unregister for updates
                dal.unregister(DalDataTypeEnum.NewUiMyScoreView, this)

                // Any value that is not a DalOutcomes is taken to be a MyScoreViewDataModel. The
                // registration was dropped just before, so one result ends listening until the
                // next request.
                val myScoreViewDataModel = value as MyScoreViewDataModel

                val eventDistribution =
                    myScoreViewDataModel.eventDistribution?.categoryEventsCount
                // A missing or empty category count shows NoDataThisWeek instead of data.
                if (eventDistribution.isNullOrEmpty()) {
                    view?.onEmptyState(EmptyStateType.NoDataThisWeek)
                    return
                }

                // The score falls back to 0 when the bundle, its rank item or the score is absent.
                view?.setData(myScoreViewDataModel, bundle?.myRankItemModel?.score ?: 0)
            }
        }
    }

    fun setArgumentBundle(bundle: DashboardArgumentsBundle?) {

        this@OtherUserDashboardScreenB.bundle = bundle

    }
    /**
     * update touches the view, so callbacks are delivered on the UI thread.
     */
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }


}
