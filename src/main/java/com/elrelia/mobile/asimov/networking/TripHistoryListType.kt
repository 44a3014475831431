/*
 * Wraps the generic type List<TripHistoryResponse> so Gson can deserialize a JSON array of trip
 * history entries.
 */
package com.elrelia.mobile.asimov.networking

import com.google.gson.reflect.TypeToken
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.TripHistoryResponse

class TripHistoryListType : TypeToken<List<TripHistoryResponse>>()
