/*
 * A two-value overlay state whose saved value is read again from UiOverlayEntity for the current
 * driver on each access, with any stored integer other than 1 treated as Off.
 */
package com.elrelia.mobile.asimov.managers.uiOverlay

import com.elrelia.mobile.asimov.DAL.Dal

enum class UiOverlayState {
    Off, On;

    companion object {

        val currentSavedState: UiOverlayState
            get() = getStateByOrdinal(
                UiOverlayEntity.getUiCurrentState(
                    Dal.getInstance().driverUserId
                )
            )

        fun getIsTurnedOn(): Boolean {
            return getStateByOrdinal(
                UiOverlayEntity.getUiCurrentState(
                    Dal.getInstance().driverUserId
                )
            ) == UiOverlayState.On
        }

        fun getStateByOrdinal(ordinal: Int): UiOverlayState {
            // Out-of-range values such as 2 or -1 both fall to Off.
            return when (ordinal) {
                0 -> Off
                1 -> On
                else -> Off
            }
        }
    }
}
