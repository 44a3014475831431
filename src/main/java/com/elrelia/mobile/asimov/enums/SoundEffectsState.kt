/*
 * Reads the soundEffectsState setting as On, Off or Alerts and gives a string label for analytics.
 */
package com.elrelia.mobile.asimov.enums

import com.elrelia.mobile.asimov.core.database.Configurator

enum class SoundEffectsState(val typeId: Int) {
    On(0), Off(1), Alerts(2);

    companion object {
        fun fromTypeId(typeId: Int): SoundEffectsState {
            // Uses first without a default, so an id outside 0, 1 and 2 throws
            // NoSuchElementException, and so do currentSelectedState and
            // getCurrentStateForAnalytics.
            return entries.first { it.typeId == typeId }
        }

        fun getCurrentTypeId(): Int {
            return Configurator.get().getInteger( "soundEffectsState")
        }

        val currentSelectedState: SoundEffectsState
            get() = fromTypeId(getCurrentTypeId())

        fun getCurrentStateForAnalytics(): String {
            return when(currentSelectedState) {
                On -> "voice"
                Off -> "mute"
                Alerts -> "beeps"
            }
        }

        @JvmStatic
        fun isCurrentStateAlerts(): Boolean {
            // These checks compare the raw integer directly, so an unknown stored value yields
            // false instead of throwing.
            return Configurator.get().getInteger( "soundEffectsState") == Alerts.typeId
        }

        fun isSoundEffectsEnabled(): Boolean {
            return Configurator.get().getInteger( "soundEffectsState") == On.typeId
        }

        fun isSoundEffectsDisabled(): Boolean {
            return Configurator.get().getInteger( "soundEffectsState") == Off.typeId
        }
    }
}
