/*
 * Copies a driver info response's user id, first and last name and personal id into a serializable
 * value that can travel between screens. Both factory methods copy the same four fields and return
 * null for a null response, so callers must handle a missing driver.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles

import com.elrelia.mobile.asimov.core.networking.responses.digitalEdge.AssociatedDriverInfoResponse
import java.io.Serializable

data class DriverWelcomeScreenDTO(val userId:Int,
                                  val firstName:String,
                                  val lastName:String,
                                  val personalId:String) : Serializable{
    companion object {
        fun fromAssociatedDriverInfoResponse(response: AssociatedDriverInfoResponse?): DriverWelcomeScreenDTO? {
            if (response == null) return null
            return DriverWelcomeScreenDTO(response.userId,
                    response.firstName,
                    response.lastName,
                    response.personalId)
        }

        /**
         * Performs exactly the same mapping as the response factory and accepts the same response
         * type.
         */
        fun fromRealmObject(response: AssociatedDriverInfoResponse?): DriverWelcomeScreenDTO? {
            if (response == null) return null
            return DriverWelcomeScreenDTO(response.userId,
                                            response.firstName,
                                            response.lastName,
                                            response.personalId)
        }
    }
    /**
     * Joins the two names with one space, so "A" and "B" give "A B"; an empty first name leaves a
     * leading space.
     */
    fun getFullName():String {return "$firstName $lastName"}
}
