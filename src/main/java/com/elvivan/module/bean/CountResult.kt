package com.elvivan.module.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One object found by counting: its box, its name and the detection score (0..1; boxes added by
 * hand get 1.0).
 */
data class CountResult(
    var locationiInfo: LocationiInfo,
    var name: String,
    var score: Double
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
        LocationiInfo(parcel),
        parcel.readString() ?: "",
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locationiInfo.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeDouble(score)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountResult> {
        override fun createFromParcel(parcel: Parcel): CountResult = CountResult(parcel)

        override fun newArray(size: Int): Array<CountResult?> = arrayOfNulls(size)
    }
}
