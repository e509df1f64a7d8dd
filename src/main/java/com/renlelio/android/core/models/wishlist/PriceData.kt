/*
 * Price fields bound by Gson to JSON keys of the same names, all defaulting to empty strings. They
 * are parcelled as six strings in a fixed order.
 */
package com.renlelio.android.core.models.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceData(
    @SerializedName("was")
    var was: String = "",

    @SerializedName("then1")
    var then1: String = "",

    @SerializedName("then2")
    var then2: String = "",

    @SerializedName("now")
    var now: String = "",

    @SerializedName("uom")
    var uom: String = "",

    @SerializedName("currency")
    var currency: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * createFromParcel reads these six strings back by position, so adding or reordering a field
     * needs the same change in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(was)
        writeString(then1)
        writeString(then2)
        writeString(now)
        writeString(uom)
        writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<PriceData> {
        /**
         * Each read is forced non-null with !!. Because every field is a non-null String, a parcel
         * written by writeToParcel gives six non-null reads.
         */
        override fun createFromParcel(parcel: Parcel) = PriceData(
            was = parcel.readString()!!,
            then1 = parcel.readString()!!,
            then2 = parcel.readString()!!,
            now = parcel.readString()!!,
            uom = parcel.readString()!!,
            currency = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceData>(size)
    }
}
