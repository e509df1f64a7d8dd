/*
 * Describes where a tap should lead: a content type plus a value string, optional tracking and
 * event IDs, and an optional product. It is Parcelable, with CREATOR reading fields in the order
 * writeToParcel writes them, and equality built from the first four fields only.
 */
package com.renlelio.android.core.models.destination

import android.os.Parcel
import android.os.Parcelable

open class Destination(open val contentType: ContentType, open val value: String, open var trackingID: String? = null,
                       open var customEventID: String? = null, var destinationProduct: DestinationProduct? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Destination> = object : Parcelable.Creator<Destination> {
            override fun createFromParcel(parcel: Parcel) = Destination(
                    contentType = ContentType.CREATOR.createFromParcel(parcel),
                    value = parcel.readString()!!,
                    trackingID = parcel.readString(),
                    customEventID = parcel.readString(),
                    destinationProduct = if (parcel.readInt() == 0) null else DestinationProduct.CREATOR.createFromParcel(parcel)
                    )
            override fun newArray(size: Int) = arrayOfNulls<Destination>(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        // Any Destination subclass passes the is check, so subclass-only fields and
        // destinationProduct don't affect the result.
        return if (other is Destination)
            contentType == other.contentType && value == other.value && trackingID == other.trackingID && customEventID == other.customEventID
        else
            false
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal objects hash alike; null IDs add 0.
        var result = contentType.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (trackingID?.hashCode() ?: 0)
        result = 31 * result + (customEventID?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        contentType.writeToParcel(dest, flags)
        dest.writeString(value)
        dest.writeString(trackingID)
        dest.writeString(customEventID)
        if (destinationProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            destinationProduct!!.writeToParcel(dest, flags)
        }
    }
}
