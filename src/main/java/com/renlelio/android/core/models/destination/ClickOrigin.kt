/*
 * Records where a click came from, such as the section and how the item was found, and carries it
 * between Android components as a Parcel. writeToParcel and CREATOR must keep the same six-field
 * order, since the Parcel holds no field names.
 */
package com.renlelio.android.core.models.destination

import android.os.Parcel
import android.os.Parcelable

data class ClickOrigin(
    val sectionId: String?,
    val trackingId: String? = null,
    val type: String,
    val sectionTitle: String = "",
    val findingMethod: String? = null,
    val findingReferenceValue: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickOrigin> = object : Parcelable.Creator<ClickOrigin> {
            override fun createFromParcel(parcel: Parcel): ClickOrigin {
                return ClickOrigin(
                    sectionId = parcel.readString(),
                    trackingId = parcel.readString(),
                    type = parcel.readString()!!,
                    sectionTitle = parcel.readString()!!,
                    findingMethod = parcel.readString(),
                    findingReferenceValue = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClickOrigin?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionId)
        dest.writeString(trackingId)
        dest.writeString(type)
        dest.writeString(sectionTitle)
        dest.writeString(findingMethod)
        dest.writeString(findingReferenceValue)
    }
}
