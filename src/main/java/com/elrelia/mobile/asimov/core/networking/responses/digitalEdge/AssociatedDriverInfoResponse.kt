/*
 * Keeps one associated driver record, parsed from JSON by Gson and stored in the default Realm
 * database. Each companion helper opens its own Realm instance and closes it when done. Writes run
 * inside a transaction. Any exception is caught and its message logged to file only, so nothing is
 * thrown to the caller. Reads return a detached copy or null, so the result stays usable after the
 * Realm closes.
 */
package com.elrelia.mobile.asimov.core.networking.responses.digitalEdge

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

open class AssociatedDriverInfoResponse : RealmObject () {
    /**
     * userId is the primary key, so saving a driver with an existing userId replaces that stored
     * row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("userId")
    var userId: Int = 0

    @Expose
    @SerializedName("firstName")
    var firstName: String = ""

    @Expose
    @SerializedName("lastName")
    var lastName: String = ""

    @Expose
    @SerializedName("personalId")
    var personalId: String = ""

    /**
     * Joins the names with one space, so "Driver" and "Fast" give "Driver Fast", and two empty
     * names give a single space.
     */
    fun getFullName(): String = "$firstName $lastName"

    companion object {
        fun persistAssociatedDriver(valueToPersist: AssociatedDriverInfoResponse) {
            try {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // insertOrUpdate overwrites only the row with the same userId, and rows
                        // with other userIds are kept.
                        it.insertOrUpdate(valueToPersist)
                    }
                }
            } catch (e: Exception) {
                FeatureLogger.log(
                    FeatureLoggerType.DigitalEdge,
                    getTAG(),
                    "Failed to save AssociatedDriverInfoResponse with exception: ${e.message}",
                    FeatureLogger.FILE_ONLY)
            }
        }

        fun clearAssociatedDriver() {
            try {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // Removes every stored row of this type, whatever its userId.
                        it.delete(AssociatedDriverInfoResponse::class.java)
                    }
                }
            } catch (e: Exception) {
                FeatureLogger.log(
                    FeatureLoggerType.DigitalEdge,
                    getTAG(),
                    "Failed to delete AssociatedDriverInfoResponse with exception: ${e.message}",
                    FeatureLogger.FILE_ONLY)
            }

        }

        fun getAssociatedDriver(): AssociatedDriverInfoResponse? {
            var associatedDriver: AssociatedDriverInfoResponse? = null
            try {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<AssociatedDriverInfoResponse>().findFirst()?.let {
                        // The object is copied out of Realm because a managed object becomes
                        // unusable once use closes the instance.
                        associatedDriver = realm.copyFromRealm(it)
                    }
                }
            } catch (e: Exception) {
                FeatureLogger.log(
                    FeatureLoggerType.DigitalEdge,
                    getTAG(),
                    "Failed to get AssociatedDriverInfoResponse with exception: ${e.message}",
                    FeatureLogger.FILE_ONLY)
            }

            // Null both when no row is stored and when the read threw.
            return associatedDriver
        }

        fun getMock() = AssociatedDriverInfoResponse().apply {
            this.userId = 237942
            this.firstName = "Driver"
            this.lastName = "Fast"
            this.personalId = "11223344"
        }
    }
}
