/*
 * Decodes a status byte into the set of flags whose bit is set, with one enum constant per bit.
 */
package com.kontakt.sdk.android.ble.spec

import java.util.EnumSet

enum class DispenserStatus(val mask: Int) {
    LOCKOUT(0b10000000),
    LOW_REFILL(0b01000000),
    MECHANICAL_FAULT(0b00100000),
    LOW_BACKUP_BATTERY(0b00010000),
    INCOMPLETE_DISPENSE(0b00001000),
    WRONG_EKEY_DISTRIBUTOR_CODE(0b00000100),
    EKEY_COMMUNICATION_ERROR(0b00000010),
    NO_EOS_SIGNAL(0b00000001);

    companion object {

        @JvmStatic
        fun split(bits: Int): EnumSet<DispenserStatus> {
            // For example, 0b10000001 yields {LOCKOUT, NO_EOS_SIGNAL}. EnumSet.copyOf rejects an
            // empty collection, so noneOf is used when no bit matches.
            return values().filter { it.mask and bits != 0 }.toList().run {
                if (isEmpty()) EnumSet.noneOf(DispenserStatus::class.java) else EnumSet.copyOf(this)
            }
        }
    }
}
