/*
 * Persists one overlay record per user in Realm, holding the overlay's on/off state as an integer
 * and its on-screen position in pixels. Readers open a realm, look the row up by userId and copy
 * it out before the realm closes. They fall back to defaults when the id is not positive, the row
 * is missing or an exception occurs. Writers run inside a transaction and create the row, keyed by
 * userId, when it is absent. Errors are written to the log file only and never reach the caller.
 */
package com.elrelia.mobile.asimov.managers.uiOverlay

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.database.CommonDB
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UiOverlayEntity() : RealmObject() {
    @PrimaryKey
    var userId: Int = 0
    var uiCurrentState: Int = 0
    var displayX: Int = 0
    var displayY: Int = 0

    init {
        userId = Dal.getInstance().driverInfo?.userId ?: 0
    }

    companion object {
        /**
         * Coordinates of the last successful position write, with -1 meaning nothing has been
         * saved yet in this process.
         */
        private var lastSavedX: Int = -1
        private var lastSavedY: Int = -1
        fun getDisplayPosition(userId: Int): Pair<Int, Int> {
            // A non-positive id returns (0, 0) directly, whereas a missing row or a failed read
            // returns the bottom-right default below.
            if (userId <= 0) return Pair(0, 0)
            try {
                val realm = CommonDB.getRealm()
                realm.use {
                    val entity = it.where(UiOverlayEntity::class.java).equalTo("userId", userId)
                        .findFirst()
                    entity?.let { notNullEntity ->
                        val copy = it.copyFromRealm(notNullEntity)
                        return Pair(copy.displayX, copy.displayY)
                    }
                }
            } catch (e: Exception) {
                FeatureLogger.log(
                    FeatureLoggerType.UiOverlay,
                    getTAG(),
                    "Failed to get display position with exception: ${e.message}",
                    FeatureLogger.FILE_ONLY
                )
            }
            // Reached only when no row exists for the id or the read threw.
            return getDefaultPosition()
        }

        fun getUiCurrentState(userId: Int): Int {
            if (userId <= 0) return UiOverlayState.Off.ordinal
            try {
                val realm = CommonDB.getRealm()
                realm.use {
                    val entity = it.where(UiOverlayEntity::class.java).equalTo("userId", userId)
                        .findFirst()
                    entity?.let { notNullEntity ->
                        val copy = it.copyFromRealm(notNullEntity)
                        return copy.uiCurrentState
                    }
                }
            } catch (e: Exception) {
                FeatureLogger.log(
                    FeatureLoggerType.UiOverlay,
                    getTAG(),
                    "Failed to get uiCurrentState with exception: ${e.message}",
                    FeatureLogger.FILE_ONLY
                )
            }
            // A missing row, a non-positive id or a failure all read as Off, whose ordinal is 0.
            return UiOverlayState.Off.ordinal
        }

        fun saveDisplayPosition(userId: Int, x: Int, y: Int) {
            // Skips the write when the coordinates equal the last ones stored, so a drag that ends
            // twice at (300, 500) writes once.
            if (userId <= 0 || (x == lastSavedX && y == lastSavedY)) return
            try {
                val realm = CommonDB.getRealm()
                realm.use {
                    it.executeTransaction { realmStace ->
                        var entityStace =
                            realmStace.where(UiOverlayEntity::class.java).equalTo("userId", userId)
                                .findFirst()
                        if (entityStace == null) {
                            entityStace =
                                realmStace.createObject(UiOverlayEntity::class.java, userId)
                        }

                        entityStace?.displayX = x
                        entityStace?.displayY = y
                    }
                }
                // Updated only after the transaction commits, so a write that threw is tried again
                // on the next identical call.
                lastSavedX = x
                lastSavedY = y
            } catch (e: Exception) {
                FeatureLogger.log(
                    FeatureLoggerType.UiOverlay,
                    getTAG(),
                    "Failed to persist display position with exception: ${e.message}",
                    FeatureLogger.FILE_ONLY
                )
            }
        }

        fun saveNewState(userId: Int, newState: Int) {
            if (userId <= 0) return
            try {
                val realm = CommonDB.getRealm()
                realm.use {
                    it.executeTransaction { realmStace ->
                        var entityStace =
                            realmStace.where(UiOverlayEntity::class.java).equalTo("userId", userId)
                                .findFirst()
                        if (entityStace == null) {
                            entityStace =
                                realmStace.createObject(UiOverlayEntity::class.java, userId)
                            // A row first created by a state change gets the default corner
                            // position, so a later getDisplayPosition returns that stored value
                            // rather than recomputing it.
                            val defaultPos = getDefaultPosition()
                            entityStace?.displayX = defaultPos.first
                            entityStace?.displayY = defaultPos.second
                        }

                        entityStace?.uiCurrentState = newState
                    }
                }
            } catch (e: Exception) {
                FeatureLogger.log(
                    FeatureLoggerType.UiOverlay,
                    getTAG(),
                    "Failed to persist uiCurrentState with exception: ${e.message}",
                    FeatureLogger.FILE_ONLY
                )
            }
        }

        private fun getDefaultPosition(): Pair<Int, Int> {
            // Set initial position to bottom right corner.
            val screenWidth: Int = Application.getContextFromApplicationClass().resources.displayMetrics.widthPixels
            val screenHeight: Int = Application.getContextFromApplicationClass().resources.displayMetrics.heightPixels

            // Places the overlay 130 pixels in from the right and bottom edges of the current
            // display metrics; a 1080x1920 screen gives (950, 1790). The metrics are read on each
            // call, so the result follows the screen size at that moment.
            return Pair(screenWidth - 130, screenHeight - 130)
        }
    }
}
