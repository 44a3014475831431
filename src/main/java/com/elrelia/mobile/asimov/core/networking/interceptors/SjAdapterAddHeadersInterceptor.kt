/*
 * Adds a "request-id" header to each request, using the data or logs id as chosen by isData, and
 * keeps that id until a response comes back successful, so requests after a failure reuse it.
 */
package com.elrelia.mobile.asimov.core.networking.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class SjAdapterAddHeadersInterceptor(private val isData: Boolean) : Interceptor {

    /**
     * Public and mutable, so callers can read or replace the current ids.
     */
    var dataUUID: String = UUID.randomUUID().toString()
    var logsUUID: String = UUID.randomUUID().toString()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        if(isData) {
            builder.addHeader("request-id", dataUUID)
        }else{
            builder.addHeader("request-id", logsUUID)
        }
        val response = chain.proceed(builder.build())
        // A new request id is generated only after a successful response
        if(response.isSuccessful){
            if(isData){
                dataUUID = UUID.randomUUID().toString()
            }else{
                logsUUID = UUID.randomUUID().toString()
            }
        }
        return response
    }
}
