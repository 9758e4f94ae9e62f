/*
 * Stores a box as left, top, width and height and lets it pass through a Parcel as four ints; the
 * counting result writes these four ints first in its own parcel.
 */
package com.elvivan.module.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One counted object's box in image pixels.
 */
data class LocationiInfo(
    var left: Int,
    var top: Int,
    var width: Int,
    var height: Int
) : Parcelable, Serializable {

    /**
     * Reads the four ints in the order writeToParcel writes them; if either side changed its
     * order, a box (10, 20, 30, 40) would come back with its values swapped.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(left)
        parcel.writeInt(top)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationiInfo> {
        override fun createFromParcel(parcel: Parcel): LocationiInfo = LocationiInfo(parcel)

        override fun newArray(size: Int): Array<LocationiInfo?> = arrayOfNulls(size)
    }
}
