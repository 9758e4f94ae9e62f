/*
 * Parcelable event record whose six nullable fields are written and read in one fixed order.
 * amount crosses the parcel as a plain decimal string and is rebuilt with BigDecimal, so a null
 * amount stays null.
 */
package com.elvivan.export_module_servicecenter.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A custom statistics event: its name, where it came from, the paid amount and pay type, and two
 * free attributes. Passed between screens as the "cs_event_data" extra.
 */
class CSCustomEventBean() : Parcelable {
    var eventName: String? = null
    var eventSource: String? = null
    var amount: BigDecimal? = null
    var payType: String? = null
    var extendAttribute1: String? = null
    var extendAttribute2: String? = null

    constructor(parcel: Parcel) : this() {
        eventName = parcel.readString()
        eventSource = parcel.readString()
        // A null string means the amount was null; a non-null one is parsed back into a
        // BigDecimal.
        amount = parcel.readString()?.let { BigDecimal(it) }
        payType = parcel.readString()
        extendAttribute1 = parcel.readString()
        extendAttribute2 = parcel.readString()
    }

    /**
     * The write order must match the read order in the Parcel constructor, field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(eventSource)
        // toPlainString avoids exponent notation, so 1E+2 is written as "100".
        parcel.writeString(amount?.toPlainString())
        parcel.writeString(payType)
        parcel.writeString(extendAttribute1)
        parcel.writeString(extendAttribute2)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion object named CREATOR is the creator Android looks up when it rebuilds the
     * object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CSCustomEventBean> {
        override fun createFromParcel(parcel: Parcel): CSCustomEventBean = CSCustomEventBean(parcel)

        override fun newArray(size: Int): Array<CSCustomEventBean?> = arrayOfNulls(size)
    }
}
