/*
 * Carries the optional street date message of a pre-order, mapped from the JSON key
 * streetDateMessage by Gson and sent through a Parcel as one nullable string.
 */
package com.renlelio.android.core.models.product

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PreOrder(
        @field:SerializedName("streetDateMessage")
        val streetDateMessage: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PreOrder> {
        override fun createFromParcel(parcel: Parcel): PreOrder {
            return PreOrder(parcel)
        }

        override fun newArray(size: Int): Array<PreOrder?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the single string written by writeToParcel, so a null message survives the round
     * trip.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetDateMessage)
    }

}
