/*
 * Reads the Date header of each HTTP response, parses it against several HTTP date patterns and
 * passes that server time, with the stored token, to TokenTTLManager.updateFromServerTime, so
 * remaining TTL is measured against server time rather than the device clock. The response is
 * returned unchanged, and a missing or unparseable header leaves TTL state as it was.
 */
package com.elrelia.mobile.asimov.core.networking.interceptors

import com.elrelia.mobile.asimov.core.networking.TokenTTLManager
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.getTAG

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to read the "Date" header from HTTP responses
 * to extract server time for TTL calculation
 */
class ServerTimeInterceptor : Interceptor {

    companion object {
        /**
         * Patterns are tried in order; all use GMT and Locale.US so day and month names parse
         * whatever the device locale.
         */
        private val HTTP_DATE_FORMATS = arrayOf(
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US),
            SimpleDateFormat("EEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US),
            SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US)
        ).apply {
            forEach { it.timeZone = TimeZone.getTimeZone("GMT") }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { res ->
            val dateHeader = res.header("Date") ?: return@also

            val serverTime = parseHttpDate(dateHeader)
            if (serverTime != null) {
                // With no stored token the server time is dropped; updateFromServerTime also
                // ignores tokens without an expiry date and non-positive results.
                TokenResponse.getTokenUnmanaged()?.apply {
                    TokenTTLManager.updateFromServerTime(serverTime, this)
                    doFeatureLog(
                        "Updated TTL from server time header: $dateHeader (${serverTime}ms)",
                        FeatureLoggerType.TokenInterceptor,
                        getTAG(this@ServerTimeInterceptor),
                        0
                    )
                }
            }
        }

    private fun parseHttpDate(dateString: String): Long? {
        for (format in HTTP_DATE_FORMATS) {
            try {
                // Shared SimpleDateFormat instances hold mutable state, so each is locked while
                // parsing; an exception moves on to the next pattern and the first success wins.
                synchronized(format) { format.parse(dateString) }?.let { return it.time }
            } catch (_: Exception) {
                // Try next format
            }
        }
        doFeatureLog(
            "Failed to parse server time from Date header: $dateString",
            FeatureLoggerType.TokenInterceptor,
            getTAG(this),
            0
        )
        return null
    }
}
