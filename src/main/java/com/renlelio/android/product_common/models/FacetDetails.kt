/*
 * Holds one facet entry (id, label, count, color, selection flag and tracking id) that Gson fills
 * from the JSON keys named in SerializedName. Android can pass it between components as a
 * Parcelable. The nested Creator rebuilds an instance by reading the parcel in the same field
 * order that writeToParcel writes.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An implementation of comparable so it can be sorted by the length of its id, shortest first
 */
data class FacetDetails(
    @field:SerializedName("facetId")
    var id: String = "",
    @field:SerializedName("label")
    var label: String = "",
    @field:SerializedName("qty")
    var quantity: Long = 0,
    @field:SerializedName("color")
    var color: String = "",
    @field:SerializedName("isSelected")
    var isSelected: Boolean = false,
    @field:SerializedName("trackingId")
    var trackingId: String = ""
) : Parcelable, Comparable<FacetDetails> {

    override fun compareTo(other: FacetDetails): Int {
        // Subtracting the lengths means ids of 2 and 5 characters give -3, so the shorter id sorts
        // first. Equal lengths give 0 whatever the text.
        return id.length - other.id.length
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeLong(quantity)
        parcel.writeString(color)
        // The flag is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(trackingId)
    }

    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<FacetDetails> {
        override fun createFromParcel(parcel: Parcel): FacetDetails {
            // Each readString result is asserted with !!, so a null in any string slot throws
            // here.
            return FacetDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FacetDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacetDetails> = Creator()
    }
}
