/*
 * Parcelable so that category lists can travel in bundles, as CSSenceTabFragment1 does with its
 * tab list.
 */
package com.elvivan.lib_common_new.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A category (tab or special) of a scene: its id, name and cover picture.
 */
class SenceCategroyBean() : Parcelable, Serializable {
    var id: Long = 0
    var name: String? = null
    var thumbnail: String? = null

    /**
     * Reads in the order writeToParcel writes: id, name, thumbnail. Changing one side alone
     * scrambles the fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        thumbnail = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    /**
     * The CREATOR companion is the factory that Android's Parcelable contract looks for.
     */
    companion object CREATOR : Parcelable.Creator<SenceCategroyBean> {
        override fun createFromParcel(parcel: Parcel): SenceCategroyBean = SenceCategroyBean(parcel)

        override fun newArray(size: Int): Array<SenceCategroyBean?> = arrayOfNulls(size)
    }
}
