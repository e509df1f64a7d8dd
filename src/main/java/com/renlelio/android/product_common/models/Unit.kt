/*
 * Holds a quantity and its measure as two optional strings, filled from JSON by Gson through the
 * serialized names and sent between Android components as a Parcelable.
 */
package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class Unit(@SerializedName("quantity") val quantity: String? = null,
           @SerializedName("measure") val measure: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Unit> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Fields are written in the order createFromParcel reads them, and swapping either side
        // would mix up the two values.
        dest.writeString(quantity)
        dest.writeString(measure)
    }

    class Creator : Parcelable.Creator<Unit> {
        override fun createFromParcel(parcel: Parcel) = Unit(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Unit?>(size)
    }
}
