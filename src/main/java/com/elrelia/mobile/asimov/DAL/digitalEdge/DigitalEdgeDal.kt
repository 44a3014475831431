/*
 * Fetches associated-driver information for a personal id through the data provider and reports
 * the outcome to the shared Dal under the DriverAssociation data type. On success the response is
 * persisted first and then dispatched, so the stored copy exists by the time the dispatch runs.
 */
package com.elrelia.mobile.asimov.DAL.digitalEdge

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.networking.NetworkManager

import java.net.UnknownHostException

class DigitalEdgeDal(private val dal: Dal, private var dataProvider: IDataProvider) {

    fun getAssociatedDriverInfo(personalId: String) {
        dataProvider.getAssociatedDriverInfo(
            personalId,
            object : NetworkManager.GeneralNetworkCallback<AssociatedDriverInfoResponse> {
                override fun onSuccess(response: AssociatedDriverInfoResponse) {
                    // Persisting before dispatching keeps the saved driver association current
                    // when the update reaches the Dal.
                    AssociatedDriverInfoResponse.persistAssociatedDriver(response)
                    dal.dispatchUpdateForDataType(
                        DalDataTypeEnum.DriverAssociation,
                        response
                    )
                }

                override fun onFail(e: Throwable?) {
                    // UnknownHostException means the host name could not be resolved, which is
                    // reported as a network failure; a null or any other throwable is reported as
                    // RESPONSE_FAILED.
                    if (e is UnknownHostException)
                        dal.dispatchUpdateForDataType(
                            DalDataTypeEnum.DriverAssociation,
                            DalOutcomes.REQUEST_NETWORK_FAILED
                        )
                    else
                        dal.dispatchUpdateForDataType(
                            DalDataTypeEnum.DriverAssociation,
                            DalOutcomes.RESPONSE_FAILED
                        )
                }
            })
    }
}
