/*
 * Mutable holder for one network request's method, URL, headers, JSON body and ID.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.networkRequest

class GenereicCoreNetworkRequest {
    var methodType = ""
    var url: String = ""
    var headersMap: Map<String, String> = mapOf()
    var bodyJson = ""
    var requestID: String = ""
}
