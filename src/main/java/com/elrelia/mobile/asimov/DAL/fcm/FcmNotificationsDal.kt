/*
 * Registers and unregisters a push-notification token with the backend through the data provider,
 * then reports the result through the shared Dal under the FcmTokenRegistered or
 * FcmTokenUnregistered data type. Each method builds a request, hands it to the provider with an
 * anonymous callback and returns at once, so listeners learn the outcome only from the later
 * dispatch. Success dispatches a response object and failure dispatches a DalOutcomes value, so
 * listeners of either type must handle both kinds of payload.
 */
package com.elrelia.mobile.asimov.DAL.fcm

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmRegisterTokenRequest
import com.elrelia.mobile.asimov.core.networking.requestEntities.fcm.FcmUnregisterTokenRequest
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.fcm.FcmTokenResponse
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.networking.NetworkManager

import java.io.IOException
import java.util.TimeZone

class FcmNotificationsDal(private val dal: Dal, private var dataProvider: IDataProvider) {

    fun registerFcmToken(token: String, deviceId: String) {
        // Read on every call, so a change of the device time zone reaches the server with the next
        // registration.
        val timeZone = TimeZone.getDefault().id

        // The third constructor argument is left at its default value
        val request = FcmRegisterTokenRequest(token, deviceId, appVersion = "11.1.0", timeZone = timeZone)
        dataProvider.registerFcmToken(request, object : NetworkManager.GeneralNetworkCallback<FcmTokenResponse> {
            override fun onSuccess(response: FcmTokenResponse?) {
                // A null body still counts as success: a placeholder response with status
                // "success" is built so listeners get a non-null object.
                val data = response ?: FcmTokenResponse("success", null)
                // The token stamped on the result is the one that was sent, not anything returned
                // by the server.
                data.registeredToken = request.fcmToken
                dal.dispatchUpdateForDataType(DalDataTypeEnum.FcmTokenRegistered, data)
            }

            override fun onFail(e: Throwable?) {
                // An IOException maps to REQUEST_NO_NETWORK; any other throwable, including null,
                // maps to REQUEST_NETWORK_FAILED.
                val outcome = if (e is IOException) {
                    DalOutcomes.REQUEST_NO_NETWORK
                } else {
                    DalOutcomes.REQUEST_NETWORK_FAILED
                }

                dal.dispatchUpdateForDataType(DalDataTypeEnum.FcmTokenRegistered, outcome)
            }
        })
    }

    fun unregisterFcmToken(token: String, deviceId: String) {
        val request = FcmUnregisterTokenRequest(token, deviceId)

        dataProvider.unregisterFcmToken(request, object : NetworkManager.GeneralNetworkCallback<FcmTokenResponse> {
            override fun onSuccess(response: FcmTokenResponse?) {
                // Unlike registration, the response is passed on as is, so listeners may receive
                // null here.
                dal.dispatchUpdateForDataType(DalDataTypeEnum.FcmTokenUnregistered, response)
            }

            override fun onFail(e: Throwable?) {
                val outcome = if (e is IOException) {
                    DalOutcomes.REQUEST_NO_NETWORK
                } else {
                    DalOutcomes.REQUEST_NETWORK_FAILED
                }
                dal.dispatchUpdateForDataType(DalDataTypeEnum.FcmTokenUnregistered, outcome)
            }
        })
    }

}
