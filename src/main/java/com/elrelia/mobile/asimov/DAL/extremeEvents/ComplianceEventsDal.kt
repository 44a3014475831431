/*
 * Requests compliance events for a driver or an ou, either between two dates or for a period
 * value. All four request methods hand the same callback to the data provider and return the
 * provider's Retrofit Call, which the caller can keep or cancel. Each reply reaches the shared Dal
 * under the ComplianceEvents data type as the response itself, as RESPONSE_EMPTY for a null body,
 * or as RESPONSE_FAILED on any error.
 */
package com.elrelia.mobile.asimov.DAL.extremeEvents

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.networking.NetworkManager

import retrofit2.Call

class ComplianceEventsDal(private val dal: Dal, private val dataProvider: IDataProvider) {

    /**
     * One callback serves every request, so replies to overlapping requests all arrive under the
     * same data type, and the callback cannot tell which request produced them.
     */
    private val callback: NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> =
        object : NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> {
            override fun onSuccess(response: ComplianceEventsResponse?) {
                // A null body is reported as RESPONSE_EMPTY rather than as a failure, so the Dal
                // can tell "no data" apart from a failed request.
                if (response != null) {
                    dal.dispatchUpdateForDataType(
                        DalDataTypeEnum.ComplianceEvents,
                        response
                    )
                } else {
                    dal.dispatchUpdateForDataType(
                        DalDataTypeEnum.ComplianceEvents,
                        DalOutcomes.RESPONSE_EMPTY
                    )
                }
            }

            override fun onFail(e: Throwable?) {
                dal.dispatchUpdateForDataType(
                    DalDataTypeEnum.ComplianceEvents,
                    DalOutcomes.RESPONSE_FAILED
                )
            }
        }

    fun getComplianceEventsForDriverByDate(
        driverId: Int,
        fromDate: String?,
        toDate: String?
    ): Call<ComplianceEventsResponse> {
        // fromDate and toDate are forwarded unchanged, including null, and their format is left to
        // the provider.
        return dataProvider.getComplianceEventsForDriverByDate(driverId, fromDate, toDate, callback)
    }

    fun getComplianceEventsForDriverByPeriod(
        driverId: Int,
        period: Int
    ): Call<ComplianceEventsResponse> {
        return dataProvider.getComplianceEventsForDriverByPeriod(driverId, period, callback)
    }

    fun getComplianceEventsForOuByDate(
        ouId: Int,
        fromDate: String?,
        toDate: String?
    ): Call<ComplianceEventsResponse> {
        return dataProvider.getComplianceEventsForOuByDate(ouId, fromDate, toDate, callback)
    }

    fun getComplianceEventsForOuByPeriod(ouId: Int, period: Int): Call<ComplianceEventsResponse> {
        return dataProvider.getComplianceEventsForOuByPeriod(ouId, period, callback)
    }
}
