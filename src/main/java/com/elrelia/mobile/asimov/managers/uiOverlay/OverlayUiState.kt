/*
 * Reads the overlay setting stored as an integer for the current driver user, maps it to one of
 * three states, and reports whether the overlay is enabled in either non-Off state.
 */
package com.elrelia.mobile.asimov.managers.uiOverlay

import com.elrelia.mobile.asimov.DAL.Dal

enum class OverlayUiState{
    Off,
    OnlyInOnDuty,
    Always;

    companion object {

        /**
         * Any stored value outside 0 to 2, such as -1 or 5, falls back to Off.
         */
        private fun getStateByOrdinal(ordinal:Int): OverlayUiState {
            return when(ordinal){
                0 -> Off
                1 -> OnlyInOnDuty
                2 -> Always
                else ->Off
            }
        }

        fun getCurrentSavedState(): OverlayUiState {
            val ordinal:Int =  UiOverlayEntity.getUiCurrentState(Dal.getInstance().driverUserId)
            return getStateByOrdinal(ordinal)
        }
        /**
         * True for Always or OnlyInOnDuty, so only a stored 1 or 2 counts as on.
         */
        fun getIsTurnedOn():Boolean{
            val ordinal: Int =  UiOverlayEntity.getUiCurrentState(Dal.getInstance().driverUserId)
            return (getStateByOrdinal(ordinal) ==Always || getStateByOrdinal(ordinal )==
                    OnlyInOnDuty)
        }
    }
}
