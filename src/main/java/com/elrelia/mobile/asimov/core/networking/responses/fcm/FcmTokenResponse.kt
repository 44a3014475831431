/*
 * Carries the status and message of a token response.
 */
package com.elrelia.mobile.asimov.core.networking.responses.fcm

import com.google.gson.annotations.SerializedName

data class FcmTokenResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?
) {
    /**
     * Declared in the class body, so equals, hashCode and toString ignore it.
     */
    var registeredToken: String? = null
}
