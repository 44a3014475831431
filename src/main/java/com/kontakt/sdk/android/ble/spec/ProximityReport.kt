/*
 * Parcelable distance, in centimetres, and accuracy reported for a device address.
 */
package com.kontakt.sdk.android.ble.spec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProximityReport(
    val mac: String,
    val distanceCm: Int,
    val accuracy: Int
) : Parcelable
