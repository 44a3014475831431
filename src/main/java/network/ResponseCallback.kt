package network

import com.elrelia.sdk.drive.sdkWrapper.entities.networkRequest.GenereicCoreNetworkRequest
import errors.ErrorResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Answers one core request: the body on success, an ErrorResponse JSON for an HTTP error or a
 * failed call, always under the request's id.
 */
class ResponseCallback(
    private val handler: NetworkRequestHandler,
    private val request: GenereicCoreNetworkRequest
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = it.body?.string() ?: ""
            val error = if (it.isSuccessful) "" else handler.gson.toJson(ErrorResponse("HTTP ${it.code}"))
            handler.responseListener.onResponse(body, error, request.requestID)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        handler.responseListener.onResponse("", handler.gson.toJson(ErrorResponse(e.toString())), request.requestID)
    }
}
