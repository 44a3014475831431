/*
 * Gson model for one dynamic attribute: a numeric attribute id paired with its value as a string.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes

import com.google.gson.annotations.SerializedName

data class DynamicAttributes (
        @SerializedName("attributeId")
        val attributeId : Int,

        @SerializedName("value")
        val value : String
)
