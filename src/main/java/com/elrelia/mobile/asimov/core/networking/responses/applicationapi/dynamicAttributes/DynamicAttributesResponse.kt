/*
 * Gson model pairing a user id with that user's list of dynamic attribute id and value pairs.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes

import com.google.gson.annotations.SerializedName

data class DynamicAttributesResponse (
        @SerializedName("userId")
        val userId : Int,

        @SerializedName("dynamicAttributes")
        val dynamicAttributes : List<DynamicAttributes>
)
