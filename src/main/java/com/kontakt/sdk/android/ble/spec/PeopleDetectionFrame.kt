/*
 * Carries the same fields as PeopleCoordinates but implements Parcelable by hand, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.kontakt.sdk.android.ble.spec

import android.os.Parcel
import android.os.Parcelable

data class PeopleDetectionFrame(
    val peopleCount: Int,
    val secondsSinceDetection: Int,
    val xs: List<Int>,
    val ys: List<Int>
) : Parcelable {

    /**
     * Reads in write order: two ints, then xs and ys as length-prefixed int arrays. writeToParcel
     * never writes null arrays, so the !! holds for parcels it produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.createIntArray()!!.toList(),
        parcel.createIntArray()!!.toList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(peopleCount)
        parcel.writeInt(secondsSinceDetection)
        parcel.writeIntArray(xs.toIntArray())
        parcel.writeIntArray(ys.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PeopleDetectionFrame> {
        override fun createFromParcel(parcel: Parcel): PeopleDetectionFrame {
            return PeopleDetectionFrame(parcel)
        }

        override fun newArray(size: Int): Array<PeopleDetectionFrame?> {
            return arrayOfNulls(size)
        }
    }
}
