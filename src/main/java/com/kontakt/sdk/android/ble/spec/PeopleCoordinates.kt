/*
 * Parcelable people count with seconds since detection and separate x and y coordinate lists.
 */
package com.kontakt.sdk.android.ble.spec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PeopleCoordinates(
        val peopleCount: Int,
        val secondsSinceDetection: Int,
        val xs: List<Int>,
        val ys: List<Int>
) : Parcelable
