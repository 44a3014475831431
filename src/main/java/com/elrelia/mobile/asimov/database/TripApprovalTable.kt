/*
 * Stores the next trip's approval as a Realm record with a timestamp. The companion reads the
 * stored record once, maps it to a TripApprovalStateEnum ordinal, and deletes it.
 */
package com.elrelia.mobile.asimov.database

import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.lang.TimeUnit
import com.elrelia.mobile.asimov.enums.TripApprovalStateEnum
import io.realm.RealmObject

open class TripApprovalTable : RealmObject {
    constructor() : super()

    var timeStamp: Long = 0

    /*
    * This value is only valid if TimeStamp is valid
    * */
    var isApproved: Boolean = false

    companion object {
        @JvmStatic
        fun getApprovalState(): Int? {
            // Returns null before touching persistence when the addon flag is off, so the record
            // is kept.
            if (!Configurator.get().getBoolean("safeJourneyAddon")) return null

            val persistence = Persistence.get()

            val approval = persistence.nextTripApproval
            val approvalState = approval?.let {
                // A record saved 16 minutes ago counts as stale and gives NotSubmitted. One saved
                // 10 minutes ago gives Approved or Declined from isApproved.
                val isStale = System.currentTimeMillis() - it.timeStamp >= TimeUnit.MINUTE.toMillis(15)
                if (isStale) {
                    //The submission is stale
                    TripApprovalStateEnum.NotSubmitted.ordinal
                } else {
                    if (approval.isApproved) TripApprovalStateEnum.Approved.ordinal
                    else TripApprovalStateEnum.Declined.ordinal
                }
            } ?: TripApprovalStateEnum.NotSubmitted.ordinal


            //Reset the record, even if it's Approved
            persistence.deleteNextTripApproval()

            // The record has already been deleted, so an immediate second call returns
            // NotSubmitted.
            return approvalState
        }
    }
}
