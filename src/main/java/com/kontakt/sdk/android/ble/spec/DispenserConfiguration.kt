/*
 * Maps a raw configuration value to a dispenser state.
 */
package com.kontakt.sdk.android.ble.spec

enum class DispenserConfiguration {
    NORMAL,
    AWAITING_DISPENSE,
    LOCKED;

    companion object {

        @JvmStatic
        fun fromConfigBits(bits: Int): DispenserConfiguration {
            // Only exact values match: 0 is NORMAL, 32 is LOCKED, and anything else, such as 33,
            // is AWAITING_DISPENSE.
            return when (bits) {
                0 -> NORMAL
                32 -> LOCKED
                else -> AWAITING_DISPENSE
            }
        }

    }
}
