/*
 * Parcelable gas reading that pairs a gas type with a ppm value, built from a numeric type code by
 * newInstance.
 */
package com.kontakt.sdk.android.ble.spec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GasSensor(
    val gasType: GasType,
    val ppm: Int
) : Parcelable {

    companion object {
        @JvmStatic
        fun newInstance(typeCode: Int, ppm: Int): GasSensor {
            // Codes 1 to 8 map to named types, and 0, negatives or anything above 8 fall back to
            // GENERIC; ppm passes through unchanged.
            val gasType = when (typeCode) {
                1 -> GasType.CARBON_MONOXIDE
                2 -> GasType.ETHANOL
                3 -> GasType.VOLATILE_ORGANIC_COMPOUNDS
                4 -> GasType.PM_1
                5 -> GasType.PM_2_5
                6 -> GasType.PM_10
                7 -> GasType.CARBON_DIOXIDE
                8 -> GasType.GAS_RESISTANCE
                else -> GasType.GENERIC
            }
            return GasSensor(gasType, ppm)
        }
    }
}
