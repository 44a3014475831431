package network

import com.google.gson.Gson
import drive.DriveSdkImpl
import listeners.WorkModeListener
import okhttp3.OkHttpClient
import util.Logger

/**
 * Makes the HTTP calls the core asks for (NETWORK_REQUEST events) and hands each answer back to
 * the core through DriveSdkImpl.setNetworkResponse.
 */
class NetworkRequestHandler(private val handler: DriveSdkImpl) : WorkModeListener {

    fun interface ResponseListener {
        fun onResponse(response: String, error: String, requestID: String)
    }

    val gson = Gson()
    val okHttpClient = OkHttpClient()
    val responseListener = ResponseListener { response, error, requestID ->
        handler.setNetworkResponse(response, error, requestID)
    }

    /**
     * Calls still running are cancelled; their answers never reach the core.
     */
    fun stop() {
        okHttpClient.dispatcher.cancelAll()
        Logger.log("NetworkRequestHandler", "Module stopped", 900)
    }
}
