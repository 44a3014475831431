/*
 * Requests a breakdown of events limited to the extreme-braking and extreme-acceleration type ids,
 * for a driver or an ou, either between two dates or for a period. Each request chooses between a
 * vehicle-oriented and a driver-oriented provider endpoint. Driver requests take the vehicle path
 * only when the Dal allows vehicle-oriented APIs and the caller also passes useVehicleApi. Ou
 * requests follow the Dal flag alone. All requests share one callback, which reports to the Dal
 * under ExtremeEvents. None of the methods return the request, so callers learn the result only
 * through the Dal dispatch.
 */
package com.elrelia.mobile.asimov.DAL.extremeEvents

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventsByTypeBreakdown.EventsByTypeBreakDownResponse
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.networking.NetworkManager

class ExtremeEventsDal(private val dal: Dal, private val dataProvider: IDataProvider) {

    /**
     * The list is built once per instance and sent with every request, so both event types are
     * always fetched together in a single call.
     */
    private val eventTypeIds: List<Int> = arrayListOf(
        EventType.EventTypeCategoryEnum.ExtremeBraking.eventTypeId,
        EventType.EventTypeCategoryEnum.ExtremeAcceleration.eventTypeId
    )

    private val callback: NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> =
        object : NetworkManager.GeneralNetworkCallback<ArrayList<EventsByTypeBreakDownResponse>> {
            override fun onSuccess(list: ArrayList<EventsByTypeBreakDownResponse>?) {

                // Only the first breakdown in the reply is dispatched. An empty list or a null
                // reply dispatches null rather than RESPONSE_EMPTY, so the Dal receives a null
                // payload in that case.
                dal.dispatchUpdateForDataType(
                    DalDataTypeEnum.ExtremeEvents,
                    list?.getOrNull(0)
                )
            }

            override fun onFail(e: Throwable?) {
                dal.dispatchUpdateForDataType(
                    DalDataTypeEnum.ExtremeEvents,
                    DalOutcomes.RESPONSE_FAILED
                )
            }
        }

    fun getEventsBreakdownByTypeForDriverForDate(driverId: Int, fromDate: String, toDate: String, useVehicleApi: Boolean) {
        // For example, flag true and useVehicleApi false selects the driver endpoint. Both true
        // selects the vehicle endpoint, which still receives driverId as its id.
        if(dal.shouldUseVehicleOrientedApis() && useVehicleApi)
            dataProvider.eventsBreakdownByTypeForVehicleForDate(
                eventTypeIds,
                driverId,
                fromDate,
                toDate,
                callback
            )
        else
            dataProvider.eventsBreakdownByTypeForDriverForDate(
                eventTypeIds,
                driverId,
                fromDate,
                toDate,
                callback
            )
    }

    fun getEventsBreakdownByTypeForDriverForPeriod(driverId: Int, period: Int, useVehicleApi: Boolean) {
        // The same two-condition choice as the date variant, with period passed in place of the
        // date range.
        if(dal.shouldUseVehicleOrientedApis() && useVehicleApi)
            dataProvider.eventsBreakdownByTypeForVehicleForPeriod(
                eventTypeIds,
                driverId,
                period,
                callback
            )
        else
            dataProvider.eventsBreakdownByTypeForDriverForPeriod(
                eventTypeIds,
                driverId,
                period,
                callback
            )
    }

    fun getEventsBreakdownByTypeForOuForDate(ouId: Int, fromDate: String, toDate: String) {
        // Ou requests have no useVehicleApi switch, so only the Dal flag decides the path. The
        // leading true is passed unchanged on both paths.
        if(dal.shouldUseVehicleOrientedApis())
            dataProvider.eventsBreakdownByTypeForOuForVehicleForDate(
                true,
                eventTypeIds,
                ouId,
                fromDate,
                toDate,
                callback
            )
        else
            dataProvider.eventsBreakdownByTypeForOuForDriverForDate(
                true,
                eventTypeIds,
                ouId,
                fromDate,
                toDate,
                callback
            )
    }

    fun getEventsBreakdownByTypeForOuForPeriod(ouId: Int, period: Int) {
        // The same flag-only choice as the ou date variant, with period passed in place of the
        // date range.
        if(dal.shouldUseVehicleOrientedApis())
            dataProvider.eventsBreakdownByTypeForOuForVehicleForPeriod(
                true,
                eventTypeIds,
                ouId,
                period,
                callback
            )
        else
            dataProvider.eventsBreakdownByTypeForOuForDriverForPeriod(
                true,
                eventTypeIds,
                ouId,
                period,
                callback
            )
    }
}
