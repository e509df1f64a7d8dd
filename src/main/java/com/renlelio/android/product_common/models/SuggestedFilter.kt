/*
 * Describes a suggested filter facet, read by Gson from JSON and passed through a Parcel as four
 * strings in a fixed order. Equality and the hash cover all four fields, while sorting looks at
 * the id alone.
 */
package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SuggestedFilter(
    @field:SerializedName("facetId")
    var id: String = "",
    @field:SerializedName("trackingId")
    var trackingId: String = "",
    @field:SerializedName("display")
    var display: String = "",
    @field:SerializedName("facetName")
    var facetName: String = ""
) : Parcelable, Comparable<SuggestedFilter> {

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Combines the four hashes with multiplier 31, using every field the data-class equals
        // uses, so equal filters hash alike.
        var result = id.hashCode()
        result = 31 * result + trackingId.hashCode()
        result = 31 * result + display.hashCode()
        result = 31 * result + facetName.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append("SuggestedFilter(").append("id=").append(id).append(", ")
            .append("trackingId=").append(trackingId).append(", ")
            .append("display=").append(display).append(", ")
            .append("facetName=").append(facetName).append(")")
        return builder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(trackingId)
        parcel.writeString(display)
        parcel.writeString(facetName)
    }

    // Orders by the length of the id, shortest first
    override fun compareTo(other: SuggestedFilter): Int {
        // For ids "ab" and "abcd" this yields 2 - 4 = -2; ids of equal length compare as 0
        // whatever the other fields hold.
        return id.length.minus(other.id.length)
    }

    companion object CREATOR : Parcelable.Creator<SuggestedFilter> {
        override fun createFromParcel(parcel: Parcel): SuggestedFilter {
            return SuggestedFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SuggestedFilter?> {
            return arrayOfNulls(size)
        }
    }
}
