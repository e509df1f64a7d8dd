/*
 * Pairs a CategoryId with the usual Destination fields and flattens them to a Parcel in its own
 * layout: category name, content type name, value, tracking ID, custom event ID. CREATOR reads
 * them back in exactly that order, since the Parcel holds no field names.
 */
package com.renlelio.android.core.models.destination

import android.os.Parcel
import android.os.Parcelable

class CategoryDestination(
    val categoryId: CategoryId,
    override val contentType: ContentType,
    override val value: String,
    override var trackingID: String?,
    override var customEventID: String?,
) : Destination(contentType, value, trackingID, customEventID) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDestination> = object : Parcelable.Creator<CategoryDestination> {
            override fun createFromParcel(parcel: Parcel): CategoryDestination {
                return CategoryDestination(
                    categoryId = CategoryId.valueOf(parcel.readString()!!),
                    contentType = ContentType.CREATOR.createFromParcel(parcel),
                    value = parcel.readString()!!,
                    trackingID = parcel.readString(),
                    customEventID = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryDestination>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId.name)
        contentType.writeToParcel(dest, flags)
        dest.writeString(value)
        dest.writeString(trackingID)
        dest.writeString(customEventID)
    }
}
