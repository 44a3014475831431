/*
 * Parcelable scan summary for one address: RSSI average, standard deviation and sample count.
 */
package com.kontakt.sdk.android.ble.spec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BleScanResult(
        val mac: String,
        val rssiAvg: Int,
        val rssiStandardDeviation: Int,
        val rssiCount: Int
) : Parcelable
